/*
 * Binds one row per person in a class, showing the actual and scheduled clock times for each
 * session's check-in and check-out. The text is written as actual time, a slash, then scheduled
 * time. showBackground then tints each time cell by the abnormal-type code that goes with it. Both
 * methods read only the item passed in, and the adapter holds no state of its own.
 */
package com.bravalio.school.model.mj_attendance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.mj_attendance.bean.MjAttendInfoClazz;
import com.bravalio.school.model.mj_attendance.bean.MjAttendInfoClazzList;

import java.util.List;

public class MjAttendInfoClazzAdapter extends BaseQuickAdapter<MjAttendInfoClazzList, BaseViewHolder> {


    public MjAttendInfoClazzAdapter(int layoutResId, List<MjAttendInfoClazzList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MjAttendInfoClazzList item) {
        // The morning, afternoon and night objects below are dereferenced without null checks, so
        // each row needs all three.
        helper.setText(R.id.tv_name, item.getName());

        MjAttendInfoClazz morning = item.getMorningInfo();
        // The two strings are simply joined: an actual "07:52" and a rule "08:00" give
        // "07:52/08:00". A null value would appear as the text "null".
        helper.setText(R.id.tv_morning_in_time, morning.getInActualTime() + "/" + morning.getInRuleTime());
        showBackground(helper, R.id.tv_morning_in_time, morning.getInAbnormalType());
        helper.setText(R.id.tv_morning_out_time, morning.getOutActualTime() + "/" + morning.getOutRuleTime());
        showBackground(helper, R.id.tv_morning_out_time, morning.getOutAbnormalType());

        MjAttendInfoClazz afternoon = item.getAfternoonInfo();
        helper.setText(R.id.tv_afternoon_in_time, afternoon.getInActualTime() + "/" + afternoon.getInRuleTime());
        showBackground(helper, R.id.tv_afternoon_in_time, afternoon.getInAbnormalType());
        helper.setText(R.id.tv_afternoon_out_time, afternoon.getOutActualTime() + "/" + afternoon.getOutRuleTime());
        showBackground(helper, R.id.tv_afternoon_out_time, afternoon.getOutAbnormalType());

        MjAttendInfoClazz night = item.getNightInfo();
        helper.setText(R.id.tv_night_in_time, night.getInActualTime() + "/" + night.getInRuleTime());
        showBackground(helper, R.id.tv_night_in_time, night.getInAbnormalType());
        helper.setText(R.id.tv_night_out_time, night.getOutActualTime() + "/" + night.getOutRuleTime());
        showBackground(helper, R.id.tv_night_out_time, night.getOutAbnormalType());
    }

    /**
     * Maps an abnormal-type code from 0 to 3 to one background drawable for the cell with the
     * given id.
     */
    private void showBackground(BaseViewHolder helper, int id, Integer abnormalType) {
        // A null abnormalType throws NullPointerException when the switch unboxes it. A code
        // outside 0 to 3 matches no case and leaves the cell's current background in place.
        switch (abnormalType) {
            case 0://默认
                helper.setBackgroundRes(id, R.drawable.attend_time_default_bg);
                break;
            case 1://迟到
                helper.setBackgroundRes(id, R.drawable.attend_time_late_bg);
                break;
            case 2://早退
                helper.setBackgroundRes(id, R.drawable.attend_time_leave_early_bg);
                break;
            case 3://未打卡
                helper.setBackgroundRes(id, R.drawable.attend_time_no_clock_bg);
                break;
        }
    }

}
