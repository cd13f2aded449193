/*
 * Binds a RecyclerView list of attendance rows of two kinds, head rows and content rows, each
 * built from an AttendHomeMultipleItem. The item's view type picks the layout and the branch of
 * convert. The item's dataType (1, 3 or 4) picks the icon, title and color within that branch.
 * Head rows show a session title and a student count. Content rows show in and out times plus six
 * bold counts, with "0" in every field when the item carries no AttendCountInfo. Taps on the six
 * count blocks go to the base adapter's child-click listener.
 */
package com.bravalio.school.model.mj_attendance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.mj_attendance.bean.AttendCountInfo;
import com.bravalio.school.model.mj_attendance.bean.AttendHomeMultipleItem;
import com.bravalio.school.util.SpannableStringUtils;

import java.util.List;

/**
 * Holds no state of its own; colors are read through the base class's mContext on every bind.
 */
public class MjAttendHomeMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<AttendHomeMultipleItem, BaseViewHolder> {

    /**
     * Registers one layout per item type, so the base adapter inflates the head layout for HEAD
     * items and the content layout for CONTENT items.
     */
    public MjAttendHomeMultipleItemQuickAdapter(Context context, List data) {
        super(data);

        // 1: head item, 2: content item
        addItemType(AttendHomeMultipleItem.HEAD, R.layout.rv_item_mj_attend_home_head);
        addItemType(AttendHomeMultipleItem.CONTENT, R.layout.rv_item_mj_attend_home_content);
    }

    /**
     * Called by the base adapter for each bound position. The holder may be recycled, so any view
     * that a path leaves unset keeps whatever it showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, AttendHomeMultipleItem item) {
        // dataType is read once and shared by both branches. Only the values 1, 3 and 4 are
        // styled, so any other value falls through every if below.
        int dataType = item.getDataType();
        // The switch uses the holder's view type, the one registered in the constructor, rather
        // than dataType; dataType only selects styling inside a branch.
        switch (helper.getItemViewType()) {
            case AttendHomeMultipleItem.HEAD:
                // Stays null unless one of the three session blocks assigns it, and is applied to
                // tv_student_num after them.
                SpannableStringBuilder timeBuilder = null;
                // Each session block sets the icon, a bold colored title and a bold student count
                // in that same color. For example, dataType 3 gives attend_pm_ico, the title 下午考勤
                // and both texts in red_cc9999.
                if (dataType == 1) {
                    helper.setImageResource(R.id.iv_head, R.mipmap.attend_am_ico);

                    SpannableStringBuilder builder = SpannableStringUtils.getBuilder("上午考勤")
                            .setBold()
                            .setForegroundColor(mContext.getResources().getColor(R.color.green_33cc66))
                            .create();
                    helper.setText(R.id.tv_head, builder);


                    // The count string from getStudentCount is shown exactly as given, with no
                    // formatting or null check here.
                    timeBuilder = SpannableStringUtils.getBuilder(item.getStudentCount())
                            .setBold()
                            .setForegroundColor(mContext.getResources().getColor(R.color.green_33cc66))
                            .create();


                }
                if (dataType == 3) {
                    helper.setImageResource(R.id.iv_head, R.mipmap.attend_pm_ico);

                    SpannableStringBuilder builder = SpannableStringUtils.getBuilder("下午考勤")
                            .setBold()
                            .setForegroundColor(mContext.getResources().getColor(R.color.red_cc9999))
                            .create();
                    helper.setText(R.id.tv_head, builder);


                    timeBuilder = SpannableStringUtils.getBuilder(item.getStudentCount())
                            .setBold()
                            .setForegroundColor(mContext.getResources().getColor(R.color.red_cc9999))
                            .create();
                }
                if (dataType == 4) {
                    helper.setImageResource(R.id.iv_head, R.mipmap.attend_evening_ico);

                    SpannableStringBuilder builder = SpannableStringUtils.getBuilder("晚上考勤")
                            .setBold()
                            .setForegroundColor(mContext.getResources().getColor(R.color.blue_6666cc))
                            .create();
                    helper.setText(R.id.tv_head, builder);

                    timeBuilder = SpannableStringUtils.getBuilder(item.getStudentCount())
                            .setBold()
                            .setForegroundColor(mContext.getResources().getColor(R.color.blue_6666cc))
                            .create();
                }
                // Set after the three blocks so that whichever one ran supplies the text. With
                // dataType 2, for instance, timeBuilder is still null, and the icon and title
                // views are not touched in this pass.
                helper.setText(R.id.tv_student_num, timeBuilder);
                break;
            case AttendHomeMultipleItem.CONTENT:

                // A CONTENT item may carry no count info. In that case the else branch writes "0"
                // into every field, so a recycled holder shows zeros rather than earlier counts.
                AttendCountInfo attendCountInfo = item.getAttendCountInfo();
                if (attendCountInfo != null) {
                    //上班时间
                    if (dataType == 1) {
                        // The in and out times take the session's color, parsed from a hex string
                        // on each bind. The three dataType blocks differ only in that color.
                        SpannableStringBuilder updateBuilder = SpannableStringUtils.getBuilder(attendCountInfo.getInTime())
                                .setForegroundColor(Color.parseColor("#33cc66"))
                                .create();
                        helper.setText(R.id.tv_in_time, updateBuilder);
                        //放学时间
                        SpannableStringBuilder sysBuilder = SpannableStringUtils.getBuilder(attendCountInfo.getOutTime())
                                .setForegroundColor(Color.parseColor("#33cc66"))
                                .create();
                        helper.setText(R.id.tv_out_time, sysBuilder);
                    }
                    if (dataType == 3) {
                        SpannableStringBuilder updateBuilder = SpannableStringUtils.getBuilder(attendCountInfo.getInTime())
                                .setForegroundColor(Color.parseColor("#cc9999"))
                                .create();
                        helper.setText(R.id.tv_in_time, updateBuilder);
                        //放学时间
                        SpannableStringBuilder sysBuilder = SpannableStringUtils.getBuilder(attendCountInfo.getOutTime())
                                .setForegroundColor(Color.parseColor("#cc9999"))
                                .create();
                        helper.setText(R.id.tv_out_time, sysBuilder);
                    }
                    if (dataType == 4) {
                        SpannableStringBuilder updateBuilder = SpannableStringUtils.getBuilder(attendCountInfo.getInTime())
                                .setForegroundColor(Color.parseColor("#6666cc"))
                                .create();
                        helper.setText(R.id.tv_in_time, updateBuilder);
                        //放学时间
                        SpannableStringBuilder sysBuilder = SpannableStringUtils.getBuilder(attendCountInfo.getOutTime())
                                .setForegroundColor(Color.parseColor("#6666cc"))
                                .create();
                        helper.setText(R.id.tv_out_time, sysBuilder);
                    }


                    // The six counts are bold but not colored, so they keep the layout's text
                    // color whatever the session.
                    SpannableStringBuilder builder = SpannableStringUtils.getBuilder(attendCountInfo.getInNormalCount())
                            .setBold()
                            .create();
                    helper.setText(R.id.tv_in_num, builder);


                    SpannableStringBuilder builderAb = SpannableStringUtils.getBuilder(attendCountInfo.getInLateCount())
                            .setBold()
                            .create();
                    helper.setText(R.id.tv_late_num, builderAb);


                    SpannableStringBuilder builderNo = SpannableStringUtils.getBuilder(attendCountInfo.getInNoClockCount())
                            .setBold()
                            .create();
                    helper.setText(R.id.tv_no_clock_in_num, builderNo);


                    SpannableStringBuilder outBuilder = SpannableStringUtils.getBuilder(attendCountInfo.getOutNormalCount())
                            .setBold()
                            .create();
                    helper.setText(R.id.tv_out_num, outBuilder);


                    SpannableStringBuilder outAbBuilder = SpannableStringUtils.getBuilder(attendCountInfo.getOutLeaveEarlyCount())
                            .setBold()
                            .create();
                    helper.setText(R.id.tv_early_num, outAbBuilder);


                    SpannableStringBuilder outNoBuilder = SpannableStringUtils.getBuilder(attendCountInfo.getOutNoClockCount())
                            .setBold()
                            .create();
                    helper.setText(R.id.tv_no_clock_out_num, outNoBuilder);


                    // Registered only in the non-null branch. The distinct container ids let a
                    // child-click handler tell which of the six counts was tapped.
                    helper.addOnClickListener(R.id.ll_in_num)
                            .addOnClickListener(R.id.ll_late_num)
                            .addOnClickListener(R.id.ll_no_clock_in_num)
                            .addOnClickListener(R.id.ll_out_num)
                            .addOnClickListener(R.id.ll_early_num)
                            .addOnClickListener(R.id.ll_no_clock_out_num);

                } else {
                    // Uses the same per-session colors as the non-null branch. One "0" builder
                    // serves both the in and out time views.
                    if (dataType == 1) {
                        SpannableStringBuilder updateBuilder = SpannableStringUtils.getBuilder("0")
                                .setForegroundColor(Color.parseColor("#33cc66"))
                                .create();
                        helper.setText(R.id.tv_in_time, updateBuilder);
                        helper.setText(R.id.tv_out_time, updateBuilder);
                    }
                    if (dataType == 3) {
                        SpannableStringBuilder updateBuilder = SpannableStringUtils.getBuilder("0")
                                .setForegroundColor(Color.parseColor("#cc9999"))
                                .create();
                        helper.setText(R.id.tv_in_time, updateBuilder);
                        helper.setText(R.id.tv_out_time, updateBuilder);
                    }
                    if (dataType == 4) {
                        SpannableStringBuilder updateBuilder = SpannableStringUtils.getBuilder("0")
                                .setForegroundColor(Color.parseColor("#6666cc"))
                                .create();
                        helper.setText(R.id.tv_in_time, updateBuilder);
                        helper.setText(R.id.tv_out_time, updateBuilder);
                    }


                    // Each count view gets its own bold "0", in the same order as the non-null
                    // branch, so every view set there is also set here.
                    SpannableStringBuilder builder = SpannableStringUtils.getBuilder("0")
                            .setBold()
                            .create();
                    helper.setText(R.id.tv_in_num, builder);


                    SpannableStringBuilder builderAb = SpannableStringUtils.getBuilder("0")
                            .setBold()
                            .create();
                    helper.setText(R.id.tv_late_num, builderAb);


                    SpannableStringBuilder builderNo = SpannableStringUtils.getBuilder("0")
                            .setBold()
                            .create();
                    helper.setText(R.id.tv_no_clock_in_num, builderNo);


                    SpannableStringBuilder outBuilder = SpannableStringUtils.getBuilder("0")
                            .setBold()
                            .create();
                    helper.setText(R.id.tv_out_num, outBuilder);


                    SpannableStringBuilder outAbBuilder = SpannableStringUtils.getBuilder("0")
                            .setBold()
                            .create();
                    helper.setText(R.id.tv_early_num, outAbBuilder);


                    SpannableStringBuilder outNoBuilder = SpannableStringUtils.getBuilder("0")
                            .setBold()
                            .create();
                    helper.setText(R.id.tv_no_clock_out_num, outNoBuilder);
                }
                // A view type other than HEAD or CONTENT matches no case and leaves the holder
                // unchanged.
                break;
        }


    }
}
