/*
 * Binds one row per student, showing the name, class and optional check-in time, and opens a photo
 * screen when the row is tapped. The row's student id goes into a Bundle together with the
 * adapter's current day date and day number. The adapter starts with no data and is filled later
 * through setNewData.
 */
package com.bravalio.school.model.mj_attendance.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.activity.PhotoViewsAct;
import com.bravalio.school.model.mj_attendance.bean.MjAttendInfoType;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.ObjectHelper;

public class MjAttendInfoTypeAdapter extends BaseQuickAdapter<MjAttendInfoType, BaseViewHolder> {

    /**
     * The listener reads these fields when tapped, not when bound, so calling the setters changes
     * the values sent by rows that are already on screen.
     */
    private String dayDate;
    private int dayNum;

    public MjAttendInfoTypeAdapter(int layoutResId, String dayDate, int dayNum) {
        super(layoutResId);
        this.dayDate = dayDate;
        this.dayNum = dayNum;
    }

    public void setDayDate(String dayDate) {
        this.dayDate = dayDate;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MjAttendInfoType item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_class_name, item.getClassName());
        // When the actual time string is empty, the check-time view is blanked. Otherwise the time
        // is shown after a fixed label.
        helper.setText(R.id.tv_check_time, ObjectHelper.isEmpty(item.getActualTimeStr()) ? "" : "考勤时间:" + item.getActualTimeStr());
        // A new listener is attached on every bind, replacing the one from any earlier item the
        // recycled view showed. The item is captured, so a tap sends that row's student id.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("stuId", item.getStuId());
                bundle.putString("dayDate", dayDate);
                bundle.putInt("dayNum", dayNum);
                bundle.putInt("type", 0);
                // mContext is cast to Activity, so this adapter must be attached within an
                // Activity context or the cast fails on click. type is always 0 from this list.
                ActivityUtil.goForward((Activity) mContext, PhotoViewsAct.class, bundle, false);
            }
        });
    }
}
