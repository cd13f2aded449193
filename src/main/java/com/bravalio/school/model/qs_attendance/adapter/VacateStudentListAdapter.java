/*
 * Shows one leave record per row: student name, room name, a compact begin~end period and the
 * leave type text.
 */
package com.bravalio.school.model.qs_attendance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.qs_attendance.bean.VacateStudentList;

import java.util.List;

import org.joda.time.DateTime;

public class VacateStudentListAdapter extends BaseQuickAdapter<VacateStudentList, BaseViewHolder> {

    public VacateStudentListAdapter(int layoutResId, List<VacateStudentList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VacateStudentList item) {
        helper.setText(R.id.tv_vacate_name,item.getStuName());
        helper.setText(R.id.tv_room_num,item.getRoomName());

        // Replacing the space with "T" turns a date and time separated by a space into the
        // ISO-8601 form Joda's DateTime parses; with no zone in the text, the default zone
        // applies.
        DateTime beginDateTime = new DateTime(item.getBeginTime().replace(" ", "T"));
        // Only month, day, hour and minute are kept, zero-padded, so the year and seconds are
        // dropped.
        String beginTime = beginDateTime.toString("MM.dd HH:mm");
        DateTime endDateTime = new DateTime(item.getEndTime().replace(" ", "T"));
        String endTime = endDateTime.toString("MM.dd HH:mm");
        helper.setText(R.id.tv_vacate_time,beginTime + "~" + endTime);
        helper.setText(R.id.tv_vacate_type,item.getQtype());
    }
}
