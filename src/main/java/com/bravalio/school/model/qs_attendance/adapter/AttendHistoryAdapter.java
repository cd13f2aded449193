/*
 * Binds one history row per QsAttendHistoryList item: a date-and-weekday label plus sixteen
 * counts, laid out as four periods (am, noon, pm, night) by in/out by regular and no-clock
 * figures. The adapter keeps no state of its own and reads every value from the item at bind time.
 * Each count cell is registered as a clickable child, so the host screen handles taps through the
 * adapter's child-click callback and tells the cells apart by view id.
 */
package com.bravalio.school.model.qs_attendance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.qs_attendance.bean.QsAttendHistoryList;

import java.util.List;

public class AttendHistoryAdapter extends BaseQuickAdapter<QsAttendHistoryList, BaseViewHolder> {

    /**
     * layoutResId is the row layout and must contain every view id used in convert; data is the
     * backing list, shown in order.
     */
    public AttendHistoryAdapter(int layoutResId, List<QsAttendHistoryList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QsAttendHistoryList item) {
        // Date and weekday are joined with one space; a null part prints as the text "null".
        helper.setText(R.id.tv_time,item.getCheckDate() + " " + item.getDateWeek());
        // Appending "" turns each int count into a String, so the CharSequence overload of setText
        // is used rather than the one taking a string resource id; a count of 0 shows as "0".
        helper.setText(R.id.tv_in_qs_num_am, item.getAmInDormitory() + "");
        helper.setText(R.id.tv_in_qs_num_noon, item.getNoonInDormitory() + "");
        helper.setText(R.id.tv_in_qs_num_pm, item.getPmInDormitory() + "");
        helper.setText(R.id.tv_in_qs_num_night, item.getNightInDormitory() + "");
        helper.setText(R.id.tv_in_no_clock_num_am,item.getAmInNoClockDormitory() + "");
        helper.setText(R.id.tv_in_no_clock_num_noon,item.getNoonInNoClockDormitory() + "");
        helper.setText(R.id.tv_in_no_clock_num_pm,item.getPmInNoClockDormitory() + "");
        helper.setText(R.id.tv_in_no_clock_num_night,item.getNightInNoClockDormitory() + "");

        helper.setText(R.id.tv_out_qs_num_am, item.getAmOutDormitory() + "");
        helper.setText(R.id.tv_out_qs_num_noon, item.getNoonOutDormitory() + "");
        helper.setText(R.id.tv_out_qs_num_pm, item.getPmOutDormitory() + "");
        helper.setText(R.id.tv_out_qs_num_night, item.getNightOutDormitory() + "");
        helper.setText(R.id.tv_out_no_clock_num_am,item.getAmOutNoClockDormitory() + "");
        helper.setText(R.id.tv_out_no_clock_num_noon,item.getNoonOutNoClockDormitory() + "");
        helper.setText(R.id.tv_out_no_clock_num_pm,item.getPmOutNoClockDormitory() + "");
        helper.setText(R.id.tv_out_no_clock_num_night,item.getNightOutNoClockDormitory() + "");

        // Runs on every bind; the sixteen ids pair one-to-one with the sixteen text cells above.
        helper.addOnClickListener(R.id.ll_in_qs_num_am)
        .addOnClickListener(R.id.ll_in_qs_num_noon)
        .addOnClickListener(R.id.ll_in_qs_num_pm)
        .addOnClickListener(R.id.ll_in_qs_num_night)
        .addOnClickListener(R.id.ll_in_no_clock_num_am)
        .addOnClickListener(R.id.ll_in_no_clock_num_noon)
        .addOnClickListener(R.id.ll_in_no_clock_num_pm)
        .addOnClickListener(R.id.ll_in_no_clock_num_night)
        .addOnClickListener(R.id.ll_out_qs_num_am)
        .addOnClickListener(R.id.ll_out_qs_num_noon)
        .addOnClickListener(R.id.ll_out_qs_num_pm)
        .addOnClickListener(R.id.ll_out_qs_num_night)
        .addOnClickListener(R.id.ll_out_no_clock_num_am)
        .addOnClickListener(R.id.ll_out_no_clock_num_noon)
        .addOnClickListener(R.id.ll_out_no_clock_num_pm)
        .addOnClickListener(R.id.ll_out_no_clock_num_night);
    }
}
