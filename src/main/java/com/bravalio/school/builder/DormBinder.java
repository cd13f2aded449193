/*
 * Binds a dormitory-attendance summary bean to one home-list card for school, grade, class or room
 * scope. bind sets the scope labels, the total, the required in or out time from the first data
 * entry, and three counts. At school scope it sums counts over all entries and fills a nested list
 * with every entry; other scopes use entry 0 only. Because entry 0 is read before any emptiness
 * check, getHomeXMCheckDataInfos() must be non-empty.
 */
package com.bravalio.school.builder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.bravalio.school.R;
import com.bravalio.school.adapter.DormChildAdapter;
import com.bravalio.school.bean.Home_QscheckBean;
import com.bravalio.school.model.qs_attendance.ui.for_teacher.ActionQsAttendForTeacherActivity;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.SpannableStringUtils;
import com.bravalio.school.util.ViewUtils;

/**
 * Item binder chosen by canBindData for Home_QscheckBean items in a multi-view adapter.
 */
public class DormBinder extends ItemBinder<Home_QscheckBean, DormBinder.ViewHolder> {
    /**
     * Must be an Activity, since the click listener casts it.
     */
    private Context context;

    public DormBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder create(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflating against the parent with attachToRoot false keeps the root's layout_ attributes
        // without adding the view twice.
        return new ViewHolder(layoutInflater.inflate(R.layout.home_shushe_item, viewGroup,false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(@NonNull ViewHolder holder, @NonNull Home_QscheckBean item) {

        // Made visible first because a recycled holder may still have it hidden from an earlier
        // school-scope item; the sch branch then hides it again.
        ViewUtils.visible(holder.layoutTime);
        if (TextUtils.equals(item.getQsCheckType(),"sch")) {
            holder.tvType.setText("全校寝室考勤:");
            holder.tvType2.setText("全校寝室考勤:");
            ViewUtils.gone(holder.layoutTime);
        }else if (TextUtils.equals(item.getQsCheckType(),"grade")){
            holder.tvType.setText("年级寝室考勤:");
            holder.tvType2.setText("年级寝室考勤:");
        }else if (TextUtils.equals(item.getQsCheckType(),"clazz")){
            holder.tvType.setText("班级寝室考勤:");
            holder.tvType2.setText("班级寝室考勤:");
        }else if (TextUtils.equals(item.getQsCheckType(),"room")){
            holder.tvType.setText("宿舍寝室考勤:");
            holder.tvType2.setText("宿舍寝室考勤:");
        }

        // Orange bold count plus grey unit; the same span is reused for the school-section total
        // further down.
        SpannableStringBuilder numBuilder = SpannableStringUtils.getBuilder(item.getQsSumStuNum()+"")
                .setForegroundColor(Color.parseColor("#ff9b42"))
                .setBold()
                .append("人")
                .setForegroundColor(Color.parseColor("#333333"))
                .create();
        holder.tvTotalNum.setText(numBuilder);

        // "in" shows gdTime1 and "out" shows gdTime2; any other in-type leaves these labels and
        // the hour and minute fields as they were.
        if(TextUtils.equals(item.getHomeXMCheckDataInfos().get(0).getInType(),"in")){
            holder.tvInType.setText("规定入寝：");
            holder.tvLate.setText("晚归");

            if(!TextUtils.isEmpty(item.getHomeXMCheckDataInfos().get(0).getGdTime1())){
                String str = item.getHomeXMCheckDataInfos().get(0).getGdTime1();
                // Expects "HH:mm", e.g. "22:30" gives hour "22" and minute "30"; without a colon
                // time[1] throws.
                String [] time = str.split(":");
                holder.tvHour.setText(time[0]);
                holder.tvMinute.setText(time[1]);
            }else{
                // An empty time falls back to "00" and "00" instead of leaving stale text.
                holder.tvHour.setText("00");
                holder.tvMinute.setText("00");
            }
        }else if(TextUtils.equals(item.getHomeXMCheckDataInfos().get(0).getInType(),"out")){
            holder.tvInType.setText("规定出寝：");
            holder.tvLate.setText("晚出");

            if(!TextUtils.isEmpty(item.getHomeXMCheckDataInfos().get(0).getGdTime2())){
                String str = item.getHomeXMCheckDataInfos().get(0).getGdTime2();
                String [] time = str.split(":");
                holder.tvHour.setText(time[0]);
                holder.tvMinute.setText(time[1]);
            }else{
                holder.tvHour.setText("00");
                holder.tvMinute.setText("00");
            }
        }

        // Ints here because the counts are only displayed, with no ratio computed from them.
        int normalCount = 0;
        int abnormalCount = 0;
        int unpunchedCount = 0;



        if (TextUtils.equals(item.getQsCheckType(),"sch")){
            for (Home_QscheckBean.HomeXMCheckDataInfosBean homeXMCheckDataInfosbean : item.getHomeXMCheckDataInfos()) {
                normalCount += homeXMCheckDataInfosbean.getZcCount();
                // The abnormal bucket merges the wr and wc counts; e.g. entries with 2+1 and 0+3
                // give 6 at school scope.
                abnormalCount += homeXMCheckDataInfosbean.getWrCount()+homeXMCheckDataInfosbean.getWcCount();
                unpunchedCount += homeXMCheckDataInfosbean.getWdCount();
            }
        }else{
            normalCount = item.getHomeXMCheckDataInfos().get(0).getZcCount();
            abnormalCount = item.getHomeXMCheckDataInfos().get(0).getWrCount()+
                    item.getHomeXMCheckDataInfos().get(0).getWcCount();
            unpunchedCount = item.getHomeXMCheckDataInfos().get(0).getWdCount();
        }


        // Each count is shown followed by the per-person unit as plain text, without spans.
        holder.tvNormal.setText(normalCount+"/人");
        holder.tvAbnormal.setText(abnormalCount+"/人");
        holder.tvUnpunched.setText(unpunchedCount+"/人");

        if (TextUtils.equals(item.getQsCheckType(),"sch")) {
            ViewUtils.visible(holder.layoutSch);
            holder.tvTotalNum2.setText(numBuilder);
            // Non-empty is already needed by the earlier get(0) calls, so in practice this branch
            // runs whenever the type is "sch".
            if(ObjectHelper.isNotEmpty(item.getHomeXMCheckDataInfos()) && item.getHomeXMCheckDataInfos().size() >0) {
                if (TextUtils.equals(item.getHomeXMCheckDataInfos().get(0).getInType(), "in")) {
                    holder.tvLateSch.setText("晚归");
                } else {
                    holder.tvLateSch.setText("晚出");
                }

                holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                holder.recyclerView.setNestedScrollingEnabled(false);
                // A fresh adapter is attached on every school-scope bind and then given all
                // entries through addDataList.
                DormChildAdapter dormChildAdapter = new DormChildAdapter(context);
                holder.recyclerView.setAdapter(dormChildAdapter);

                dormChildAdapter.addDataList(item.getHomeXMCheckDataInfos());
            }
        }else {
            ViewUtils.gone(holder.layoutSch);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the card opens the teacher dorm-attendance screen; the cast needs an
                // Activity context.
                ActivityUtil.goForward((Activity) context, ActionQsAttendForTeacherActivity.class,null,false);
            }
        });

    }

    @Override
    public boolean canBindData(Object o) {
        // Routes only Home_QscheckBean items to this binder.
        return o instanceof Home_QscheckBean;
    }

    /**
     * Holds the card's views looked up once by id; the second type and total views live in the
     * school-only section.
     */
    static class ViewHolder extends BaseViewHolder<Home_QscheckBean> {

        private TextView tvType, tvTotalNum,tvInType,tvHour,tvMinute;
        private LinearLayout layoutSch,layoutHeadmaster,layoutTime;
        private RecyclerView recyclerView;
        private TextView tvNormal,tvAbnormal, tvUnpunched;
        private TextView tvType2, tvTotalNum2,tvLate,tvLateSch;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_type_text);
            tvTotalNum = itemView.findViewById(R.id.sushe_numble);
            layoutSch = itemView.findViewById(R.id.ll_whole_school);
            recyclerView = itemView.findViewById(R.id.kaoqin_ss);
            layoutHeadmaster = itemView.findViewById(R.id.ll_headmaster);
            tvInType = itemView.findViewById(R.id.tv_in_type);
            tvHour= itemView.findViewById(R.id.tv_hour);
            tvMinute= itemView.findViewById(R.id.tv_minute);

            tvNormal = itemView.findViewById(R.id.kaoqin_zc);
            tvAbnormal = itemView.findViewById(R.id.kaoqin_zt);
            tvUnpunched = itemView.findViewById(R.id.kaoqin_wei);

            tvType2 = itemView.findViewById(R.id.tv_type_text2);
            tvTotalNum2 = itemView.findViewById(R.id.sushe_numble2);
            layoutTime = itemView.findViewById(R.id.layout_time);

            tvLate = itemView.findViewById(R.id.tv_late_text);
            tvLateSch = itemView.findViewById(R.id.tv_late_text2);

        }

    }
}
