/*
 * Binds one student row in the class attendance detail: name, an in/out icon, a status icon and
 * label, the check time and the class name. The data type is fixed for each adapter, so one list
 * shows one category. Within that category, the isLate code picks the icon and label.
 */
package com.galvavia.school.model.mj_attendance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvavia.school.R;
import com.galvavia.school.model.mj_attendance.bean.MjClazzInfoBean;

import java.util.List;

public class MjClazzInfoFgtChildAdapter extends BaseQuickAdapter<MjClazzInfoBean, BaseViewHolder> {

    private String dataType = "";

    public MjClazzInfoFgtChildAdapter(int layoutResId, List<MjClazzInfoBean> data,String _dataType) {
        super(layoutResId,data);
        dataType=_dataType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MjClazzInfoBean item) {
        helper.setText(R.id.tv_name,item.getStuName());

        // inOrOut 0 shows the entering icon and 1 the leaving icon; any other value makes the view
        // invisible, which still keeps its space.
        if(item.getInOrOut()==0){
            //进校
            helper.setVisible(R.id.iv_in_or_out,true);
            helper.setImageResource(R.id.iv_in_or_out,R.mipmap.qs_in_icon);
        }else if(item.getInOrOut()==1){
            //出校
            helper.setVisible(R.id.iv_in_or_out,true);
            helper.setImageResource(R.id.iv_in_or_out,R.mipmap.qs_out_icon);
        }else{
            helper.setVisible(R.id.iv_in_or_out,false);
        }

        // A data type matching no case leaves the status views and the time view's visibility
        // untouched.
        switch (dataType){
            case "yc":
                //异常
                helper.setGone(R.id.tv_time, true);
                // isLate codes other than 2, 8, 29 and 89 set no status icon or label in this
                // category.
                if(item.getIsLate()==2){
                    //迟到
                    helper.setImageResource(R.id.iv_type,R.mipmap.attend_late_ico);
                    helper.setText(R.id.tv_type,"迟到");
                }else if(item.getIsLate()==8){
                    //早退
                    helper.setImageResource(R.id.iv_type,R.mipmap.icon_early);
                    helper.setText(R.id.tv_type,"早退");
                }else if(item.getIsLate()==29){
                    //迟到请假
                    helper.setImageResource(R.id.iv_type,R.mipmap.icon_leave);
                    helper.setText(R.id.tv_type,"迟到请假");
                }else if(item.getIsLate()==89){
                    //早退请假
                    helper.setImageResource(R.id.iv_type,R.mipmap.icon_leave);
                    helper.setText(R.id.tv_type,"早退请假");
                }
                break;
            case "zc":
                helper.setGone(R.id.tv_time, true);
                // Codes 1, 7 and 9 all get the normal label; 9 is also accepted by the qj case.
                if(item.getIsLate()==1||item.getIsLate()==7||item.getIsLate() == 9){
                    //正常
                    helper.setImageResource(R.id.iv_type,R.mipmap.mj_attend_normal_icon);
                    helper.setText(R.id.tv_type,"正常");
                }
                break;
            case "qj":
                helper.setGone(R.id.tv_time, true);
                if (item.getIsLate() == 29 || item.getIsLate() == 89 || item.getIsLate() == 9 ) {
                    //请假、迟到请假、早退请假
                    helper.setImageResource(R.id.iv_type,R.mipmap.icon_leave);
                    helper.setText(R.id.tv_type,"请假");
                }
                break;
            case "wd": //未到
                helper.setGone(R.id.tv_time, false);
                // Every code except 3, unexpected ones included, falls through to the
                // leave-without-check label.
                if(item.getIsLate()==3){
                    //未考勤
                    helper.setImageResource(R.id.iv_type,R.mipmap.attend_no_clock_ico);
                    helper.setText(R.id.tv_type,"未考勤");
                }else{
                    //请假未考勤
                    helper.setImageResource(R.id.iv_type,R.mipmap.icon_leave);
                    helper.setText(R.id.tv_type,"请假未考勤");
                }
                break;
        }

        // The time text is set in every category, even when wd has removed the view.
        helper.setText(R.id.tv_time,item.getCheckFmTime());
        helper.setText(R.id.tv_clazz_name, item.getGradeClazzName());
    }
}
