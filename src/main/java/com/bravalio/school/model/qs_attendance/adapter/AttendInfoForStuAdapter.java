/*
 * Binds each student attendance record to a list row showing the student's name, grade plus class
 * name, and the time part of the check time. When dayNum is nonzero, tapping a row opens
 * PhotoViewsAct with the student's id, dayDate, dayNum and type 1. The constructor or setters set
 * dayDate and dayNum, which every row shares.
 */
package com.bravalio.school.model.qs_attendance.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.activity.PhotoViewsAct;
import com.bravalio.school.model.qs_attendance.bean.CheckDataInfoForStu;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.ObjectHelper;

import java.util.List;

public class AttendInfoForStuAdapter extends BaseQuickAdapter<CheckDataInfoForStu, BaseViewHolder> {

    private String dayDate;
    private int dayNum;

    public void setDayDate(String date){
        this.dayDate = date;
    }
    public void setDayNum(int dayNum){
        this.dayNum = dayNum;
    }

    public AttendInfoForStuAdapter(int layoutResId, List<CheckDataInfoForStu> data, String date, int dayNum) {
        super(layoutResId, data);
        this.dayDate = date;
        this.dayNum = dayNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CheckDataInfoForStu item) {
        helper.setText(R.id.tv_name, item.getStuName());
        // A null grade or class name becomes an empty string, so the text never shows "null".
        helper.setText(R.id.tv_class_name, (item.getGradeName() == null ? "" : item.getGradeName()) + (item.getClazzName() == null ? "" : item.getClazzName()));
        // Only the second space-separated token of the check time is shown.
        helper.setText(R.id.tv_check_time, ObjectHelper.isEmpty(item.getCheckTime()) ? "" : "考勤时间:"+ item.getCheckTime().split(" ")[1]);
        // With dayNum 0 any listener from an earlier binding is cleared.
        if(0 == dayNum){
            Log.d("AttendInfoForStuAdapter","dayNum=0");
            helper.itemView.setOnClickListener(null);
        }else {
            // The listener reads the dayDate and dayNum fields when tapped, not when bound, so a
            // later setter call changes already bound rows.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("stuId", item.getStuId());
                    bundle.putString("dayDate", dayDate);//某一天的日期
                    bundle.putInt("dayNum", dayNum);
                    bundle.putInt("type", 1);
                    // The adapter's context is cast to Activity, so the list must be hosted in an
                    // Activity.
                    ActivityUtil.goForward((Activity) mContext, PhotoViewsAct.class, bundle, false);
                }
            });
        }

    }
}
