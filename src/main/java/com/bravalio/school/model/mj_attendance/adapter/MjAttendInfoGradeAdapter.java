/*
 * Binds one row per class for a single grade. It shows the class name, the grade string fixed at
 * construction, and, for the morning, afternoon and night sessions, the counts of normal, late and
 * missed check-ins and of normal, early-leave and missed check-outs. All counts are read from the
 * item's getDataInfo() session objects. The grade text is the only state the adapter adds to its
 * list.
 */
package com.bravalio.school.model.mj_attendance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.mj_attendance.bean.MjAttendInfoList;

import java.util.List;

public class MjAttendInfoGradeAdapter extends BaseQuickAdapter<MjAttendInfoList, BaseViewHolder> {
    /**
     * Set once in the constructor with no setter, so every row shows the same grade. Changing it
     * needs a new adapter.
     */
    private String grade;

    public MjAttendInfoGradeAdapter(int layoutResId, List<MjAttendInfoList> data, String grade) {
        super(layoutResId, data);
        this.grade = grade;
    }

    @Override
    protected void convert(BaseViewHolder helper, MjAttendInfoList item) {
        helper.setText(R.id.tv_clazz, item.getName());
        // The grade comes from the adapter rather than the item, so MjAttendInfoList rows need not
        // carry their grade.
        helper.setText(R.id.tv_grade, grade);

        // getDataInfo and each session object are used without null checks, so all three sessions
        // must be present for every class.
        helper.setText(R.id.tv_morning_in_normal_num, item.getDataInfo().getMorningInfo().getInNormalCount());
        helper.setText(R.id.tv_morning_in_late_num, item.getDataInfo().getMorningInfo().getInLateCount());
        helper.setText(R.id.tv_morning_in_no_clock_num, item.getDataInfo().getMorningInfo().getInNoClockCount());

        helper.setText(R.id.tv_afternoon_in_normal_num, item.getDataInfo().getAfternoonInfo().getInNormalCount());
        helper.setText(R.id.tv_afternoon_in_late_num, item.getDataInfo().getAfternoonInfo().getInLateCount());
        helper.setText(R.id.tv_afternoon_in_no_clock_num, item.getDataInfo().getAfternoonInfo().getInNoClockCount());

        helper.setText(R.id.tv_night_in_normal_num, item.getDataInfo().getNightInfo().getInNormalCount());
        helper.setText(R.id.tv_night_in_late_num, item.getDataInfo().getNightInfo().getInLateCount());
        helper.setText(R.id.tv_night_in_no_clock_num, item.getDataInfo().getNightInfo().getInNoClockCount());

        // The check-out group uses the early-leave count in the middle column where check-ins use
        // the late count.
        helper.setText(R.id.tv_morning_out_normal_num, item.getDataInfo().getMorningInfo().getOutNormalCount());
        helper.setText(R.id.tv_morning_out_early_num, item.getDataInfo().getMorningInfo().getOutLeaveEarlyCount());
        helper.setText(R.id.tv_morning_out_no_clock_num, item.getDataInfo().getMorningInfo().getOutNoClockCount());

        helper.setText(R.id.tv_afternoon_out_normal_num, item.getDataInfo().getAfternoonInfo().getOutNormalCount());
        helper.setText(R.id.tv_afternoon_out_early_num, item.getDataInfo().getAfternoonInfo().getOutLeaveEarlyCount());
        helper.setText(R.id.tv_afternoon_out_no_clock_num, item.getDataInfo().getAfternoonInfo().getOutNoClockCount());

        helper.setText(R.id.tv_night_out_normal_num, item.getDataInfo().getNightInfo().getOutNormalCount());
        helper.setText(R.id.tv_night_out_early_num, item.getDataInfo().getNightInfo().getOutLeaveEarlyCount());
        helper.setText(R.id.tv_night_out_no_clock_num, item.getDataInfo().getNightInfo().getOutNoClockCount());
    }

}
