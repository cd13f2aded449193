/*
 * Binds one row per day of attendance history. Each row shows the day's date and, for each of the
 * morning, afternoon and night sessions, the counts of normal, late and missed check-ins and of
 * normal, early-leave and missed check-outs. Every figure is read from the item's getDataInfo()
 * session objects. The adapter keeps no state of its own beyond the list given to its constructor.
 */
package com.bravalio.school.model.mj_attendance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.mj_attendance.bean.MjAttendInfoList;

import java.util.List;

import org.joda.time.DateTime;

public class MjAttendHistoryAdapter extends BaseQuickAdapter<MjAttendInfoList, BaseViewHolder> {


    /**
     * The layout must contain every view id written in convert, and data supplies one row per
     * element.
     */
    public MjAttendHistoryAdapter(int layoutResId, List<MjAttendInfoList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MjAttendInfoList item) {
        // Joda builds a DateTime from whatever getDate returns and formats it as a four-digit
        // year, two-digit month and day, then the short weekday name in the default locale.
        helper.setText(R.id.tv_date, new DateTime(item.getDate()).toString("yyyy-MM-dd EE"));
        // getDataInfo, the session getter and the count are each dereferenced without a null
        // check, so every row needs all three sessions present.
        helper.setText(R.id.tv_morning_in_normal_num, item.getDataInfo().getMorningInfo().getInNormalCount());
        helper.setText(R.id.tv_morning_in_late_num, item.getDataInfo().getMorningInfo().getInLateCount());
        helper.setText(R.id.tv_morning_in_no_clock_num, item.getDataInfo().getMorningInfo().getInNoClockCount());

        helper.setText(R.id.tv_afternoon_in_normal_num, item.getDataInfo().getAfternoonInfo().getInNormalCount());
        helper.setText(R.id.tv_afternoon_in_late_num, item.getDataInfo().getAfternoonInfo().getInLateCount());
        helper.setText(R.id.tv_afternoon_in_no_clock_num, item.getDataInfo().getAfternoonInfo().getInNoClockCount());

        helper.setText(R.id.tv_night_in_normal_num, item.getDataInfo().getNightInfo().getInNormalCount());
        helper.setText(R.id.tv_night_in_late_num, item.getDataInfo().getNightInfo().getInLateCount());
        helper.setText(R.id.tv_night_in_no_clock_num, item.getDataInfo().getNightInfo().getInNoClockCount());

        // Check-out counts repeat the same session order, but the middle column holds early leaves
        // rather than late arrivals.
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
