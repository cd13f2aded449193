/*
 * Renders the dormitory attendance home list as sections: header rows carry a period icon, a
 * colored period title and a colored student count, and content rows show one QsAttendHome with
 * its time, title and four counts. The library calls convertHead for entries whose isHeader is
 * true and convert for the rest, so the order of AttendanceSection entries in the data list
 * decides which rows sit under which header. A period keeps the same color in header and content:
 * morning green, noon red, afternoon orange, night blue.
 */
package com.bravalio.school.model.qs_attendance.adapter;

import android.text.SpannableStringBuilder;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.qs_attendance.bean.AttendanceSection;
import com.bravalio.school.model.qs_attendance.bean.QsAttendHome;
import com.bravalio.school.util.SpannableStringUtils;

import java.util.List;

public class AttendHomeAdapter extends BaseSectionQuickAdapter<AttendanceSection, BaseViewHolder> {

    /**
     * data mixes AttendanceSection headers, built with the four-argument constructor, and content
     * entries built from a QsAttendHome; sectionHeadResId is the header layout.
     */
    public AttendHomeAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    //添加头部内容block
    @Override
    protected void convertHead(BaseViewHolder helper, AttendanceSection item) {
        helper.setImageResource(R.id.iv_head,item.getImg());
        // Both builders start null and are filled only when the header key matches a case; for any
        // other key they stay null when passed to setText below.
        SpannableStringBuilder ssb = null;
        SpannableStringBuilder ssb1 = null;
        // Matching is exact and case-sensitive, e.g. "morning" gives a bold green "上午考勤" (morning
        // attendance) title and the student count in the same green.
        switch (item.header) {
            case "morning":
                ssb = SpannableStringUtils.getBuilder("上午考勤").setBold().
                        setForegroundColor(mContext.getResources().getColor(R.color.green_33cc66)).create();
                ssb1 = SpannableStringUtils.getBuilder(item.getStudentNum()).setBold().
                        setForegroundColor(mContext.getResources().getColor(R.color.green_33cc66)).create();
                break;
            case "afternoon":
                ssb = SpannableStringUtils.getBuilder("下午考勤").setBold().
                        setForegroundColor(mContext.getResources().getColor(R.color.orange_ff9900)).create();
                ssb1 = SpannableStringUtils.getBuilder(item.getStudentNum()).setBold().
                        setForegroundColor(mContext.getResources().getColor(R.color.orange_ff9900)).create();
                break;
            case "noon":
                ssb = SpannableStringUtils.getBuilder("中午考勤").setBold().
                        setForegroundColor(mContext.getResources().getColor(R.color.red_cc9999)).create();
                ssb1 = SpannableStringUtils.getBuilder(item.getStudentNum()).setBold().
                        setForegroundColor(mContext.getResources().getColor(R.color.red_cc9999)).create();
                break;
            case "night":
                ssb = SpannableStringUtils.getBuilder("晚上考勤").setBold().
                        setForegroundColor(mContext.getResources().getColor(R.color.blue_6666cc)).create();
                ssb1 = SpannableStringUtils.getBuilder(item.getStudentNum()).setBold().
                        setForegroundColor(mContext.getResources().getColor(R.color.blue_6666cc)).create();
                break;
                default:
                    break;
        }
        helper.setText(R.id.tv_head,ssb);
        helper.setText(R.id.tv_student_num,ssb1);
    }

    //添加布局内容
    @Override
    protected void convert(BaseViewHolder helper, AttendanceSection item) {
        // item.t is the QsAttendHome wrapped by the content constructor of AttendanceSection;
        // header entries are routed to convertHead instead.
        QsAttendHome item1 = item.t;
        helper.setText(R.id.tv_time, item1.getTimeStr());
        // timeFrame 1 to 4 picks the same colors as the matching headers; any other value leaves
        // the time text in whatever color the view already had.
        switch (item1.getTimeFrame()) {
            case 1:
                helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.green_33cc66));
                break;
            case 2:
                helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.red_cc9999));
                break;
            case 3:
                helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.orange_ff9900));
                break;
            case 4:
                helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.blue_6666cc));
                break;
            default:
                break;
        }
        helper.setText(R.id.tv_title, item1.getTitle());
        // The four counts are already strings in QsAttendHome, so they go to setText unchanged.
        helper.setText(R.id.tv_in_qs_num, item1.getInQsNum());
        helper.setText(R.id.tv_no_clock_qs_num_in, item1.getNoClockQsNumIn());
        helper.setText(R.id.tv_out_qs_num, item1.getOutQsNum());
        helper.setText(R.id.tv_no_clock_qs_num_out, item1.getNoClockQsNumOut());
        // Taps on these cells reach the host through the child-click callback, identified by view
        // id.
        helper.addOnClickListener(R.id.ll_in_qs_num)
                .addOnClickListener(R.id.ll_no_clock_qs_num_in)
                .addOnClickListener(R.id.ll_out_qs_num)
                .addOnClickListener(R.id.ll_no_clock_qs_num_out);
    }
}
