/*
 * Binds one student row in this attendance detail, much like MjClazzInfoFgtChildAdapter. Two
 * things differ: the in/out icons are swapped for codes 0 and 1, and the abnormal category uses
 * its own labels and icons for codes 2 and 8. The data type fixes which category the row belongs
 * to, and isLate picks the label within it.
 */
package com.galvavia.school.model.mj_attendance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvavia.school.R;
import com.galvavia.school.model.mj_attendance.bean.MjClazzInfoBean;

import java.util.List;

public class QsClazzInfoFgtChildAdapter extends BaseQuickAdapter<MjClazzInfoBean, BaseViewHolder> {

    private String dataType = "";

    public QsClazzInfoFgtChildAdapter(int layoutResId, List<MjClazzInfoBean> data, String _dataType) {
        super(layoutResId, data);
        dataType = _dataType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MjClazzInfoBean item) {
        helper.setText(R.id.tv_name, item.getStuName());

        // Here 0 shows the leaving icon and 1 the entering icon, the reverse of
        // MjClazzInfoFgtChildAdapter; any other value makes the view invisible but keeps its
        // space.
        if (item.getInOrOut() == 0) {
            //出校
            helper.setVisible(R.id.iv_in_or_out, true);
            helper.setImageResource(R.id.iv_in_or_out, R.mipmap.qs_out_icon);
        } else if (item.getInOrOut() == 1) {
            //进校
            helper.setVisible(R.id.iv_in_or_out, true);
            helper.setImageResource(R.id.iv_in_or_out, R.mipmap.qs_in_icon);
        } else {
            helper.setVisible(R.id.iv_in_or_out, false);
        }

        // An unmatched data type runs no case, leaving the status views and the time visibility
        // unchanged.
        switch (dataType) {
            case "yc":
                //异常
                helper.setGone(R.id.tv_time, true);
                // Only codes 2, 8, 29 and 89 get a label in this category; any other code sets
                // neither icon nor label.
                if (item.getIsLate() == 2) {
                    //晚出
                    helper.setImageResource(R.id.iv_type, R.mipmap.icon_late_red);
                    helper.setText(R.id.tv_type, "晚出");
                } else if (item.getIsLate() == 8) {
                    //晚归
                    helper.setImageResource(R.id.iv_type, R.mipmap.xm_late_icon);
                    helper.setText(R.id.tv_type, "晚归");
                } else if (item.getIsLate() == 29) {
                    //晚出请假
                    helper.setImageResource(R.id.iv_type, R.mipmap.icon_leave);
                    helper.setText(R.id.tv_type, "晚出请假");
                } else if (item.getIsLate() == 89) {
                    //晚归请假
                    helper.setImageResource(R.id.iv_type, R.mipmap.icon_leave);
                    helper.setText(R.id.tv_type, "晚归请假");
                }
                break;
            case "zc":
                helper.setGone(R.id.tv_time, true);
                // Codes 1, 7 and 9 share the normal label; 9 is also matched by the qj case below.
                if(item.getIsLate()==1||item.getIsLate()==7||item.getIsLate() == 9){
                    //正常
                    helper.setImageResource(R.id.iv_type,R.mipmap.mj_attend_normal_icon);
                    helper.setText(R.id.tv_type,"正常");
                }
                break;
            case "qj":
                helper.setGone(R.id.tv_time, true);
                if (item.getIsLate() == 29 || item.getIsLate() == 89 || item.getIsLate() == 9 ) {
                    //请假、晚出请假、晚归请假
                    helper.setImageResource(R.id.iv_type,R.mipmap.icon_leave);
                    helper.setText(R.id.tv_type,"请假");
                }
                break;
            case "wd": //未到
                // Passing false to setGone removes the time view for this category only.
                helper.setGone(R.id.tv_time, false);
                if(item.getIsLate()==3){
                    //未考勤
                    helper.setImageResource(R.id.iv_type, R.mipmap.attend_no_clock_ico);
                    helper.setText(R.id.tv_type, "未考勤");
                }else{
                    //请假未考勤
                    helper.setImageResource(R.id.iv_type, R.mipmap.icon_leave);
                    helper.setText(R.id.tv_type, "请假未考勤");
                }
                break;
        }

        // The time and class name are written for every category, after the switch.
        helper.setText(R.id.tv_time, item.getCheckFmTime());
        helper.setText(R.id.tv_clazz_name, item.getGradeClazzName());
    }
}
