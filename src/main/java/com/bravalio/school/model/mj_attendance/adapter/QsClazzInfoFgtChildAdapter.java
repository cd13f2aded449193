/*
 * Binds one entry per nested row: the name, class name, check time, an in/out arrow, and a status
 * icon with its label. The parent adapter supplies dataType, which chooses which isLate codes are
 * labelled and whether tv_time shows. The in/out icon mapping is the reverse of
 * MjClazzInfoFgtChildAdapter's.
 */
package com.bravalio.school.model.mj_attendance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.mj_attendance.bean.MjClazzInfoBean;

import java.util.List;

public class QsClazzInfoFgtChildAdapter extends BaseQuickAdapter<MjClazzInfoBean, BaseViewHolder> {

    /**
     * Only "zc", "yc", "qj" and "wd" are handled. A null value would throw in the switch.
     */
    private String dataType;

    public QsClazzInfoFgtChildAdapter(int layoutResId, List<MjClazzInfoBean> data, String dataType) {
        super(layoutResId, data);
        this.dataType = dataType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MjClazzInfoBean item) {
        helper.setText(R.id.tv_name, item.getStuName());
        // Here inOrOut 0 shows qs_out_icon and 1 shows qs_in_icon. Any other value hides the arrow
        // but keeps its space.
        if(item.getInOrOut() == 0){
            helper.setVisible(R.id.iv_in_or_out,true);
            helper.setImageResource(R.id.iv_in_or_out,R.mipmap.qs_out_icon);
        }else if (item.getInOrOut() == 1){
            helper.setVisible(R.id.iv_in_or_out,true);
            helper.setImageResource(R.id.iv_in_or_out,R.mipmap.qs_in_icon);
        }else {
            helper.setVisible(R.id.iv_in_or_out,false);
        }

        // In BRVAH, setGone(id, true) makes the view visible. So tv_time shows for "zc", "yc" and
        // "qj" and is GONE for "wd". Other values leave its visibility untouched.
        switch (dataType){
            case "zc":
                helper.setGone(R.id.tv_time,true);
                // Codes 1, 7 and 9 are labelled normal; other codes leave iv_type and tv_type
                // unchanged. Code 9 is also matched by "qj".
                if(item.getIsLate() == 1 || item.getIsLate() == 7
                        || item.getIsLate() == 9){
                    helper.setImageResource(R.id.iv_type, R.mipmap.mj_attend_normal_icon);
                    helper.setText(R.id.tv_type, "正常");
                }
                break;
            case "yc":
                helper.setGone(R.id.tv_time,true);
                if(item.getIsLate() == 2){//晚出
                    helper.setImageResource(R.id.iv_type, R.mipmap.icon_late_red);
                    helper.setText(R.id.tv_type, "晚出");
                }else if(item.getIsLate() == 8){//晚归
                    helper.setImageResource(R.id.iv_type, R.mipmap.xm_late_icon);
                    helper.setText(R.id.tv_type, "晚归");
                }else if(item.getIsLate() == 29){
                    helper.setImageResource(R.id.iv_type, R.mipmap.icon_leave);
                    helper.setText(R.id.tv_type, "晚出请假");
                }else if(item.getIsLate() == 89){
                    helper.setImageResource(R.id.iv_type, R.mipmap.icon_leave);
                    helper.setText(R.id.tv_type, "晚归请假");
                }
                break;
            case "qj":
                helper.setGone(R.id.tv_time,true);
                if(item.getIsLate() == 29 || item.getIsLate() == 89
                        || item.getIsLate() == 9){
                    helper.setImageResource(R.id.iv_type, R.mipmap.icon_leave);
                    helper.setText(R.id.tv_type, "请假");
                }
                break;
            case "wd":
                helper.setGone(R.id.tv_time,false);
                if(item.getIsLate() == 3){//缺勤
                    helper.setImageResource(R.id.iv_type, R.mipmap.attend_no_clock_ico);
                    helper.setText(R.id.tv_type, "未考勤");
                }else{
                    helper.setImageResource(R.id.iv_type, R.mipmap.icon_leave);
                    helper.setText(R.id.tv_type, "请假未考勤");
                }
                break;
        }

        // The time is set after the switch and is filled even while "wd" keeps the view GONE.
        helper.setText(R.id.tv_time,item.getCheckFmTime());
        helper.setText(R.id.tv_clazz_name,item.getGradeClazzName());
    }

}
