/*
 * Binds a gate-attendance summary bean to one home-list card for school, grade or class scope.
 * bind fills the header labels, the total count, the rule time, the three per-category counts,
 * three weighted bars with percentages and, for school scope only, a nested list of per-entry
 * rows. At school scope the counts are summed over every data entry; otherwise only the first
 * entry is used. Every bind reads entry 0 of getHomeXMCheckDataInfos(), so that list must hold at
 * least one element.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.bumptech.glide.Glide;
import com.bravalio.school.R;
import com.bravalio.school.adapter.XmCheckAnotherAdapter;
import com.bravalio.school.bean.Home_XmcheckBean;
import com.bravalio.school.model.mj_attendance.ui.ActionMjAttendHomeActivity;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.LogUtil;
import com.bravalio.school.util.SpannableStringUtils;
import com.bravalio.school.util.ViewUtils;

/**
 * Item binder registered with a multi-view adapter; canBindData routes Home_XmcheckBean items
 * here, create builds the holder, and bind fills it each time a card is shown or recycled.
 */
public class DoorWayBinder extends ItemBinder<Home_XmcheckBean, DoorWayBinder.ViewHolder> {
    /**
     * Used for Glide loads and the nested list's layout manager, and cast to Activity on click, so
     * it must be an Activity.
     */
    private Context context;

    public DoorWayBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder create(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflating with a null parent means the root's layout_ attributes are not resolved
        // against a parent, so the card's outer size comes from the RecyclerView's default params.
        return new ViewHolder(layoutInflater.inflate(R.layout.home_student_item, null));
    }


    @SuppressLint("DefaultLocale")
    @Override
    public void bind(@NonNull ViewHolder holder, @NonNull Home_XmcheckBean item) {

        // Any other type string leaves both labels as they were; the clazz branch sets only tvType
        // because tvTypeSch sits in the school-only section, hidden for that scope.
        if (TextUtils.equals(item.getXmCheckType(),"sch")) {
            holder.tvType.setText("全校考勤人数:");
            holder.tvTypeSch.setText("全校考勤人数:");
        }else if (TextUtils.equals(item.getXmCheckType(),"grade")){
            holder.tvType.setText("年级考勤人数:");
            holder.tvTypeSch.setText("年级考勤人数:");
        }else if (TextUtils.equals(item.getXmCheckType(),"clazz")){
            holder.tvType.setText("班级考勤人数:");
        }

        // The first entry's in-type picks the late or early-leave icon and label; any value other
        // than "in" falls to the early-leave branch.
        if(TextUtils.equals(item.getHomeXMCheckDataInfos().get(0).getInType(),"in")){
            Glide.with(context).load(R.mipmap.xm_late_white_icon).into(holder.ivLateRetreat);
            holder.tvLateRetreat.setText("迟到");
        }else{
            Glide.with(context).load(R.mipmap.xm_retreat_white_icon).into(holder.ivLateRetreat);
            holder.tvLateRetreat.setText("早退");
        }

        // The count is shown bold in orange followed by the unit in grey; the same span object is
        // set on both the main and the school-section total.
        SpannableStringBuilder numBuilder = SpannableStringUtils.getBuilder(item.getXmSumStuNum()+"")
                .setForegroundColor(Color.parseColor("#ff9b42"))
                .setBold()
                .append("人")
                .setForegroundColor(Color.parseColor("#333333"))
                .create();

        holder.tvKqNum.setText(numBuilder);
        holder.tvTotal.setText(numBuilder);

        if(TextUtils.equals( item.getXmCheckType(),"sch")){
            ViewUtils.gone(holder.layoutTime);
        }else{
            ViewUtils.visible(holder.layoutTime);
            // Cleared first so a recycled card never shows an earlier item's time when the chosen
            // field is empty.
            holder.tvTimeBeginHour.setText("");
            holder.tvTimeBeginMin.setText("");
            if (TextUtils.equals(item.getHomeXMCheckDataInfos().get(0).getInType(),"in")) {
                if(!TextUtils.isEmpty( item.getHomeXMCheckDataInfos().get(0).getGdTime2())){
                    String time = item.getHomeXMCheckDataInfos().get(0).getGdTime2();
                    // The time is expected as "HH:mm", for example "07:30", which splits into "07"
                    // and "30"; a value without a colon leaves str with one element and str[1]
                    // throws.
                    String [] str =time.split(":");
                    holder.tvTimeBeginHour.setText(str[0]);
                    holder.tvTimeBeginMin.setText(str[1]);
                }
            }
            // "in" reads gdTime2 and "out" reads gdTime1; any other in-type keeps the cleared
            // empty fields.
            if (TextUtils.equals(item.getHomeXMCheckDataInfos().get(0).getInType(),"out")){
                if (!TextUtils.isEmpty( item.getHomeXMCheckDataInfos().get(0).getGdTime1())) {
                    String time = item.getHomeXMCheckDataInfos().get(0).getGdTime1();
                    String[] str = time.split(":");
                    holder.tvTimeBeginHour.setText(str[0]);
                    holder.tvTimeBeginMin.setText(str[1]);
                }
            }
        }

        // Floats so the later division by the total yields a fraction instead of integer division
        // truncating to zero.
        float normalCount = 0;
        float lateCount = 0;
        float unpunchedCount = 0;

        // School scope adds up every entry: e.g. two entries with zc 10 and 12 give normalCount
        // 22; other scopes take entry 0 alone.
        if (TextUtils.equals( item.getXmCheckType(),"sch")) {
            for (Home_XmcheckBean.HomeXMCheckDataInfosBean homeXMCheckDataInfosbean : item.getHomeXMCheckDataInfos()) {
                normalCount += homeXMCheckDataInfosbean.getZcCount();
                // This bucket merges early-leave (zt) and late (cd) counts into one figure.
                lateCount += homeXMCheckDataInfosbean.getZtCount() + homeXMCheckDataInfosbean.getCdCount();
                unpunchedCount += homeXMCheckDataInfosbean.getWdCount();
            }
        }else{
            normalCount = item.getHomeXMCheckDataInfos().get(0).getZcCount();
            lateCount  = item.getHomeXMCheckDataInfos().get(0).getZtCount() + item.getHomeXMCheckDataInfos().get(0).getCdCount();
            unpunchedCount = item.getHomeXMCheckDataInfos().get(0).getWdCount();
        }

        // Each count is cast back to int for display, drawn at size 24, then followed by the
        // per-person unit.
        SpannableStringBuilder sbb = SpannableStringUtils.getBuilder((int) normalCount+"")
                .setSize(24)
                .append("/人")
                .create();
        holder.tvNormal.setText(sbb);

        SpannableStringBuilder sb2 = SpannableStringUtils.getBuilder((int) lateCount+"")
                .setSize(24)
                .append("/人")
                .create();
        holder.tvLate.setText(sb2);

        SpannableStringBuilder sb3 = SpannableStringUtils.getBuilder((int) unpunchedCount+"")
                .setSize(24)
                .append("/人")
                .create();
        holder.tvAbnormal.setText(sb3);


        // Each bar's layout weight grows with its share of all students
        float normal_result = (normalCount/ item.getXmSumStuNum());
        // For a total of 40 and normalCount 30 this is 0.75; for a total of 0 float division gives
        // NaN (0/0) or Infinity, neither equal to 0.0.
        LogUtil.d("HomeFragment","normal_result = "+normal_result);

        // The explicit total check is what routes NaN and Infinity to the else branch; the weight
        // adds 1.0 so an empty bucket still keeps weight 1, e.g. 0.75 becomes 1.75.
        if(normal_result != 0.0 && item.getXmSumStuNum() !=0){
            holder.layoutNormal.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,normal_result+1.0f));
            // Formats with the device's default locale, as the DefaultLocale suppression allows,
            // so 0.75 shows as "75.00%" and the decimal mark may vary by locale.
            String normalPercent = String.format("%.2f",normal_result*100)+"%";
            holder.tvNormalPercent.setText(normalPercent);
        }else{
            holder.layoutNormal.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,1.0f));
            holder.tvNormalPercent.setText("0%");
        }

        // Same weight rule as the normal bar: share plus 1.0, or plain 1.0 with "0%" when the
        // share is zero or the total is 0.
        float late_result = (lateCount/item.getXmSumStuNum());
        LogUtil.d("HomeFragment","late_result = "+late_result);

        if(late_result !=0.0 && item.getXmSumStuNum() !=0){
            holder.layoutLate.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,late_result+1.0f));
            String latePercent = String.format("%.2f",late_result*100)+"%";
            holder.tvLatePercent.setText(latePercent);
        }else{
            holder.layoutLate.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,1.0f));
            holder.tvLatePercent.setText("0%");
        }

        // Same rule again for the unpunched bar, using the wd count.
        float no_result = (unpunchedCount/item.getXmSumStuNum());
        LogUtil.d("HomeFragment","abnormal_result = "+no_result);

        if(no_result != 0.0 && item.getXmSumStuNum() != 0){
            holder.layoutAbnormal.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,no_result+1.0f));
            String wdPercent = String.format("%.2f",no_result*100)+"%";
            holder.tvAbnormalPercent.setText(wdPercent);
        }else{
            holder.layoutAbnormal.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,1.0f));
            holder.tvAbnormalPercent.setText("0%");
        }


        if (TextUtils.equals( item.getXmCheckType(),"sch")) {
            ViewUtils.visible(holder.layoutSch);
            // Label for the nested list's merged column follows entry 0's in-type, matching the
            // header label above.
            if(TextUtils.equals(item.getHomeXMCheckDataInfos().get(0).getInType(),"in")){
                holder.tvYc.setText("迟到");
            }else{
                holder.tvYc.setText("早退");
            }
            // A new layout manager and adapter are created on every bind of a school-scope card;
            // nested scrolling is off so the inner list scrolls with the outer one.
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            holder.recyclerView.setNestedScrollingEnabled(false);
            XmCheckAnotherAdapter kAdapter = new XmCheckAnotherAdapter(item.getHomeXMCheckDataInfos(),context);
            holder.recyclerView.setAdapter(kAdapter);
        }else {
            ViewUtils.gone(holder.layoutSch);
        }

        // The whole card opens the gate-attendance home screen; the cast throws ClassCastException
        // if context is not an Activity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.goForward((Activity)context, ActionMjAttendHomeActivity.class,null,false);
            }
        });


    }

    @Override
    public boolean canBindData(Object o) {
        // Lets the multi-view adapter send only Home_XmcheckBean items to this binder.
        return o instanceof Home_XmcheckBean;
    }

    @Override
    public int getSpanSize(int width) {
        // Returning the full span count makes the card fill a whole row in a grid layout.
        return width;
    }

    /**
     * Caches the card's views once per inflated layout so bind needs no repeated lookups.
     */
    static class ViewHolder extends BaseViewHolder<Home_XmcheckBean> {
        private TextView tvType,tvKqNum,tvTimeBeginHour,tvTimeBeginMin;
        private TextView tvNormal,tvLate,tvAbnormal,tvNormalPercent,tvLatePercent,tvAbnormalPercent;
        private LinearLayout layoutTime,layoutNormal,layoutLate,layoutAbnormal;
        private ImageView ivLateRetreat;
        private TextView tvLateRetreat;


        private LinearLayout layoutSch;
        private TextView tvTypeSch,tvTotal,tvYc;
        private RecyclerView recyclerView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_type);
            tvKqNum = itemView.findViewById(R.id.kaoqin_number);
            layoutTime = itemView.findViewById(R.id.layout_time);
            tvTimeBeginHour = itemView.findViewById(R.id.begin_time);
            tvTimeBeginMin = itemView.findViewById(R.id.begin_branch);
            tvNormal = itemView.findViewById(R.id.kaoqin_zc);
            tvLate = itemView.findViewById(R.id.kaoqin_zt);
            tvAbnormal = itemView.findViewById(R.id.kaoqin_wei);
            layoutNormal = itemView.findViewById(R.id.proportion_normal);
            tvNormalPercent = itemView.findViewById(R.id.proportion_normal_text);
            layoutLate = itemView.findViewById(R.id.proportion_late);
            tvLatePercent = itemView.findViewById(R.id.proportion_late_text);
            layoutAbnormal = itemView.findViewById(R.id.proportion_no);
            tvAbnormalPercent = itemView.findViewById(R.id.proportion_no_text);
            ivLateRetreat = itemView.findViewById(R.id.iv_late_retreat);
            tvLateRetreat = itemView.findViewById(R.id.tv_late_retreat);

            // These views belong to the school-scope section, which bind shows only for the "sch"
            // type.
            layoutSch = itemView.findViewById(R.id.layout_sch_grade);
            tvTotal = itemView.findViewById(R.id.kaoqin_number_sch);
            tvTypeSch = itemView.findViewById(R.id.tv_type_sch);
            recyclerView = itemView.findViewById(R.id.kaoqin_sch_grade);
            tvYc = itemView.findViewById(R.id.tv_yc_text);
        }

    }
}
