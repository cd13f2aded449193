/*
 * Binds one dormitory attendance summary entry into a row of labelled progress bars. The row shows
 * a required time chosen by the entry's in/out type, then a scope bar naming the grade, class or
 * room, then three count bars built from getZcCount, getWrCount plus getWcCount, and getWdCount.
 * Every bar is restyled and refilled on each bind. Tapping the row opens
 * ActionQsAttendForTeacherActivity through the Context given to the constructor.
 */
package com.bravalio.school.builder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.bravalio.school.R;
import com.bravalio.school.bean.Home_QscheckBean;
import com.bravalio.school.model.qs_attendance.ui.for_teacher.ActionQsAttendForTeacherActivity;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.widget.TextProgressBar;

/**
 * @description: 首页宿舍考勤子布局
 */

public class DormChildBinder extends ItemBinder<Home_QscheckBean.HomeXMCheckDataInfosBean ,DormChildBinder.ViewHolder> {

    /**
     * Used only on click, where it is cast to Activity, so passing any other Context makes the
     * click throw ClassCastException.
     */
    private Context context;

    static class ViewHolder extends BaseViewHolder<Home_QscheckBean.HomeXMCheckDataInfosBean>{
        private TextView tvTime;
        private TextProgressBar progressBar_unpunched,progressBar_abnormal,progressBar_normal,progressBar_grade;
        public ViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_chuqin_time);
            progressBar_unpunched = view.findViewById(R.id.progress_unpunched);
            progressBar_abnormal = view.findViewById(R.id.progress_abnormal);
            progressBar_normal = view.findViewById(R.id.progress_normal);
            progressBar_grade = view.findViewById(R.id.progress_grade);
        }
    }

    public DormChildBinder(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder create(LayoutInflater inflater,  ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.home_shushe_item_rv_item, parent, false));
    }

    @Override
    public void bind(ViewHolder holder,  Home_QscheckBean.HomeXMCheckDataInfosBean bean) {

        //入住时间、出寝时间
        if (TextUtils.equals(bean.getInType(), "in")) {
            //入寝规定时间
            if (TextUtils.isEmpty(bean.getGdTime1())) {
                // "in" shows getGdTime1 and "out" shows getGdTime2, each falling back to 00:00
                // when null or empty. Any other getInType leaves tvTime as it was.
                holder.tvTime.setText("规定入寝：" + "00:00");
            } else {
                holder.tvTime.setText("规定入寝：" + bean.getGdTime1());
            }
        } else if (TextUtils.equals(bean.getInType(), "out")) {
            //出寝
            if (TextUtils.isEmpty(bean.getGdTime2())) {
                holder.tvTime.setText("规定出寝：" + "00:00");
            } else {
                holder.tvTime.setText("规定出寝：" + bean.getGdTime2());
            }
        }

        // The scope bar takes the same style every time. Its label follows getDataType: "sch" and
        // "grade" both show getGradeName, "clazz" shows getClazzName and "room" shows getRoomName.
        // A null name shows the text "null".
        holder.progressBar_grade.setProgressType(3);
        holder.progressBar_grade.setCustomDrawable(R.drawable.progress_grade_e6e6e6_bg);
        holder.progressBar_grade.setTextColor(R.color.common_color3);
        //年级班级
        if (TextUtils.equals(bean.getDataType(), "sch") || TextUtils.equals(bean.getDataType(), "grade")) {
            //全部年级
            holder.progressBar_grade.setProgressValue(20, bean.getGradeName() != null ? bean.getGradeName() : "null");
        } else if (TextUtils.equals(bean.getDataType(), "clazz")) {
            holder.progressBar_grade.setProgressValue(20, bean.getClazzName() != null ? bean.getClazzName() : "null");
        } else if (TextUtils.equals(bean.getDataType(), "room")) {
            holder.progressBar_grade.setProgressValue(20, bean.getRoomName() != null ? bean.getRoomName() : "null");
        }
        //正常、异常、未打卡
        holder.progressBar_normal.setProgressType(2);
        holder.progressBar_normal.setCustomDrawable(R.drawable.progress_five_bg);
        holder.progressBar_normal.setTextColor(R.color.color_00cc99);
        // The three count bars get fixed fill values, 46, 72 and the bar's own maximum, rather
        // than values computed from the counts, so only their text varies between entries.
        holder.progressBar_normal.setProgressValue(46, bean.getZcCount() + "/人");
        holder.progressBar_abnormal.setProgressType(2);
        holder.progressBar_abnormal.setCustomDrawable(R.drawable.progress_six_bg);
        holder.progressBar_abnormal.setTextRange(0.85f);
        holder.progressBar_abnormal.setTextColor(R.color.orange_ff9b42);
        // Java evaluates this left to right. If both counts are numbers they are added first, so 2
        // and 3 give "5/人"; if they are strings they are joined, giving "23/人".
        holder.progressBar_abnormal.setProgressValue(72, bean.getWrCount() + bean.getWcCount() + "/人");
        holder.progressBar_unpunched.setProgressType(2);
        holder.progressBar_unpunched.setCustomDrawable(R.drawable.progress_seven_bg);
        holder.progressBar_unpunched.setTextRange(0.85f);
        holder.progressBar_unpunched.setTextColor(R.color.color_3097c1);
        holder.progressBar_unpunched.setProgressValue(holder.progressBar_unpunched.getMax(), bean.getWdCount() + "/人");


        // Every row opens the same teacher attendance screen; nothing from bean is passed along.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.goForward( (Activity) context, ActionQsAttendForTeacherActivity.class,false );
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof Home_QscheckBean.HomeXMCheckDataInfosBean;
    }
}
