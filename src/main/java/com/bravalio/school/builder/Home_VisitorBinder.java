/*
 * Renders one home-screen card of today's visitor statistics from a Home_FkBean whose first entry
 * in getFkDataInfos() supplies a total, an in/out pair and a JSON list of guest types. bind()
 * writes the total digit by digit into two identical sets of text views, parses the guest-type
 * JSON, gives each type a color and dot drawable from two parallel arrays, and feeds the same
 * percentage entries to a thin ring chart, a full pie chart with value labels and a child list.
 * Tapping the card opens CallerHome2Activity with type 0.
 */
package com.bravalio.school.builder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravalio.school.R;
import com.bravalio.school.activity.CallerHome2Activity;
import com.bravalio.school.adapter.Home_VisitorChildAdapter;
import com.bravalio.school.bean.GuestTypeBean;
import com.bravalio.school.bean.Home_FkBean;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class Home_VisitorBinder extends ItemBinder<Home_FkBean, Home_VisitorBinder.ViewHolder> {

    /**
     * Used to resolve color resources, build the child list's layout manager and adapter, and
     * start navigation; the click handler casts it to Activity, so it must be one.
     */
    private Context context;
    /**
     * Chart slice colors as resource ids, cycled by guest-type index; must stay the same length as
     * dots because both are indexed with i % colors.length.
     */
    private int[] colors = new int[]{R.color.color_00cc99,
            R.color.color_3097c1,
            R.color.orange_ff9b42,
            R.color.color_bfc9ff,
            R.color.color_44b5df,
            R.color.common_color3};

    /**
     * Dot drawables parallel to colors, so the legend row for a type shows the same color as its
     * slice.
     */
    private int[] dots = new int[]{R.drawable.shape_oval_00cc99,
            R.drawable.shape_oval_3097c1,
            R.drawable.shape_oval_ff9b42,
            R.drawable.shape_oval_bfc9ff,
            R.drawable.shape_oval_44b5df,
            R.drawable.shape_oval_333333};

    public Home_VisitorBinder(Context context) {
        this.context = context;
    }

    @Override
    public Home_VisitorBinder.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new Home_VisitorBinder.ViewHolder(inflater.inflate(R.layout.home_today_visitors_item, parent, false));
    }

    @Override
    public void bind(Home_VisitorBinder.ViewHolder holder, final Home_FkBean item) {

        // Precondition: getFkDataInfos() is non-empty, since every read uses get(0).
        String count =item.getFkDataInfos().get(0).getSumCount()+"";

        // Below 10 only the units view is filled; a negative total also lands here and shows whole
        // in the units view.
        if(item.getFkDataInfos().get(0).getSumCount()<10){//个位数

            holder.tvHundred.setText("");
            holder.tvDecade.setText("");
            holder.tvBit.setText(count);

            holder.tvVisitorHundred.setText("");
            holder.tvVisitorDecade.setText("");
            holder.tvVisitorBit.setText(count);
        }else if(item.getFkDataInfos().get(0).getSumCount()>=10&&item.getFkDataInfos().get(0).getSumCount()<100){

            // For example, 57 gives tens "5" and units "7".
            holder.tvHundred.setText("");
            holder.tvDecade.setText(count.substring(0,1));
            holder.tvBit.setText(count.substring(1));

            holder.tvVisitorHundred.setText("");
            holder.tvVisitorDecade.setText(count.substring(0,1));
            holder.tvVisitorBit.setText(count.substring(1));
        }else if(item.getFkDataInfos().get(0).getSumCount()>=100){

            // substring(2) keeps everything past the first two digits, so 1234 shows "1", "2" and
            // "34".
            holder.tvHundred.setText(count.substring(0,1));
            holder.tvDecade.setText(count.substring(1,2));
            holder.tvBit.setText(count.substring(2));

            holder.tvVisitorHundred.setText(count.substring(0,1));
            holder.tvVisitorDecade.setText(count.substring(1,2));
            holder.tvVisitorBit.setText(count.substring(2));
        }

        holder.tvIn.setText(item.getFkDataInfos().get(0).getInCount()+"");
        holder.tvOut.setText(item.getFkDataInfos().get(0).getOutCount()+"");

        // 饼图
        holder.pieChart1.setUsePercentValues(false);
        // Ring chart: the 90% hole leaves a thin band, and values, legend, rotation and tap
        // highlight are off, so it only shows proportions.
        holder.pieChart1.getDescription().setEnabled(false);
        holder.pieChart1.setDragDecelerationEnabled(false);
        holder.pieChart1.setDragDecelerationFrictionCoef(1f);
        holder.pieChart1.setDrawHoleEnabled(true);
        holder.pieChart1.setHoleColor(Color.WHITE);
        holder.pieChart1.setHoleRadius(90f);

        holder.pieChart1.setDrawCenterText(false);

        holder.pieChart1.setRotationEnabled(false);
        holder.pieChart1.setHighlightPerTapEnabled(false);

        Legend legend1 = holder.pieChart1.getLegend();
        legend1.setEnabled(false);

        // 数据转换
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        String json=item.getFkDataInfos().get(0).getGuestTypeStr();

        Gson gson=new Gson();
        // Gson yields null for null or empty JSON, which skips all chart and list setup below; the
        // click listener is still attached.
        List<GuestTypeBean> list = gson.fromJson(json, new TypeToken<List<GuestTypeBean>>() {
        }.getType());

        if(list!=null){
            int count2=0;
            for (int i = 0; i < list.size(); i++) {
                LogUtil.d("HomeFragment","i%colors.length = "+i%colors.length);
                // Colors repeat after six types, e.g. the seventh type (i = 6) reuses index 0.
                list.get(i).setColor(colors[i%colors.length]);
                list.get(i).setDrawableRes(dots[i%colors.length]);
                count2+=list.get(i).getNum();
            }

            LogUtil.d("HomeFragment","解析结果："+list);

            for (GuestTypeBean bean : list) {
                // Entries hold percentages computed here, e.g. nums 1 and 3 give 25 and 75; a zero
                // total makes every slice 0 rather than dividing by zero.
                pieEntries.add(new PieEntry(count2==0?0f:((float)bean.getNum()/count2)*100f,""));
            }

            //饼图设置数据
            PieDataSet pieDataSet1 = new PieDataSet(pieEntries,"");
            pieDataSet1.setDrawIcons(false);
            pieDataSet1.setDrawValues(false);
            // Resolves each resource id through the context; slice i gets colors[i % length], the
            // same color stored on list item i.
            pieDataSet1.setColors(colors,context);

            PieData pieData1 = new PieData(pieDataSet1);
            pieData1.setValueTextColor(Color.WHITE);

            // invalidate() forces a redraw, since a recycled holder may already show older data.
            holder.pieChart1.setData(pieData1);
            holder.pieChart1.invalidate();


            // 图例（逻辑）

            holder.pieChart2.setUsePercentValues(false);
            // Second chart is a solid pie without a hole, used to show the value labels.
            holder.pieChart2.getDescription().setEnabled(false);
            holder.pieChart2.setDragDecelerationEnabled(false);
            holder.pieChart2.setDragDecelerationFrictionCoef(1f);

            holder.pieChart2.setDrawHoleEnabled(false);

            holder.pieChart2.setDrawCenterText(false);

            holder.pieChart2.setRotationEnabled(false);
            holder.pieChart2.setHighlightPerTapEnabled(false);

            Legend legend2 = holder.pieChart2.getLegend();
            legend2.setEnabled(false);


            // Shares pieEntries with the ring chart, so both charts show the same slices in the
            // same order.
            PieDataSet pieDataSet2 = new PieDataSet(pieEntries,"");
            pieDataSet2.setDrawIcons(false);
            pieDataSet2.setColors(colors,context);

            PieData pieData2 = new PieData(pieDataSet2);
            // Values are already percentages, so usePercentValues stays false and the formatter
            // only adds the percent sign to the precomputed numbers.
            pieData2.setValueFormatter(new PercentFormatter());
            pieData2.setValueTextSize(12f);
            pieData2.setValueTextColor(Color.WHITE);
            holder.pieChart2.setData(pieData2);
            holder.pieChart2.invalidate();

            // 图例（显示UI）

            Home_VisitorChildAdapter adapter=new Home_VisitorChildAdapter(context);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            holder.recyclerView.setAdapter(adapter);

            // Receives the list after colors and drawables were set on each item, so the legend
            // rows match the slices.
            adapter.setList(list);

        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type",0);
                // Bundle key "type" set to 0 tells the target screen which mode to open in.
                ActivityUtil.goForward((Activity) context, CallerHome2Activity.class,bundle,false);
            }
        });

    }

    /**
     * Looks up all child views once per inflated layout so bind() can reuse them when the row is
     * recycled.
     */
    static class ViewHolder extends BaseViewHolder<Home_FkBean> {

        private TextView tvHundred,tvDecade,tvBit,tvVisitorHundred,tvVisitorDecade,tvVisitorBit,tvIn,tvOut;
        private PieChart pieChart1,pieChart2;
        private RecyclerView recyclerView;


        public ViewHolder(View itemView) {
            super(itemView);

            tvHundred=itemView.findViewById(R.id.tv_hundred);
            tvDecade = itemView.findViewById(R.id.tv_decade);
            tvBit = itemView.findViewById(R.id.tv_bit);
            tvVisitorHundred=itemView.findViewById(R.id.tv_hundred_visitor);
            tvVisitorDecade = itemView.findViewById(R.id.tv_decade_visitor);
            tvVisitorBit = itemView.findViewById(R.id.tv_bit_visitor);
            tvIn = itemView.findViewById(R.id.tv_in_num);
            tvOut = itemView.findViewById(R.id.tv_out_num);

            pieChart1 = itemView.findViewById(R.id.pie_chart1);
            // The id is spelled pei_chart2 in the layout and must stay in step with it.
            pieChart2 = itemView.findViewById(R.id.pei_chart2);

            recyclerView = itemView.findViewById(R.id.rv);

        }
    }

    @Override
    public boolean canBindData(Object item) {
        // The multi-view adapter calls this to pick this binder for Home_FkBean items only.
        return item instanceof Home_FkBean;
    }
}
