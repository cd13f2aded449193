/*
 * Binds a list of attendance summary beans into RecyclerView rows, each showing a time label and
 * four TextProgressBar widgets. onCreateViewHolder inflates one row layout and caches its views in
 * the inner ViewHolder. onBindViewHolder reads the bean at that position and fills those views.
 * Every row opens the same attendance activity when clicked. The list and context are set in the
 * constructor and never replaced here.
 */
package com.bravalio.school.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;
import com.bravalio.school.bean.Home_XmcheckBean;
import com.bravalio.school.model.mj_attendance.ui.ActionMjAttendHomeActivity;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.widget.TextProgressBar;

import java.util.List;

/**
 * There is only one view type, so onCreateViewHolder ignores viewType.
 */
public class XmCheckAnotherAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * May be null; getItemCount then reports zero rows, so no bind runs.
     */
    private List<Home_XmcheckBean.HomeXMCheckDataInfosBean> list;

    /**
     * The context inflates rows and is later cast to Activity on click, so it must be an Activity.
     */
    public XmCheckAnotherAdapter(List<Home_XmcheckBean.HomeXMCheckDataInfosBean>  list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the layout's parameters apply while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.home_shushe_item_rv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Home_XmcheckBean.HomeXMCheckDataInfosBean bean = list.get(position);
        if(holder instanceof ViewHolder) {

            // Only the exact values "in" and "out" set the label: "in" uses gdTime2 and "out" uses
            // gdTime1. Any other inType leaves tvTime as it was.
            if (TextUtils.equals(bean.getInType(), "in")) {
                // A null or empty time falls back to 00:00 after the same prefix.
                if (TextUtils.isEmpty(bean.getGdTime2())) {
                    ((ViewHolder) holder).tvTime.setText("规定入校：00:00");
                } else {
                    ((ViewHolder) holder).tvTime.setText("规定入校：" + bean.getGdTime2());
                }
            } else if (TextUtils.equals(bean.getInType(), "out")) {
                if (TextUtils.isEmpty(bean.getGdTime1())) {
                    ((ViewHolder) holder).tvTime.setText("规定出校：00:00");
                } else {
                    ((ViewHolder) holder).tvTime.setText("规定出校：" + bean.getGdTime1());
                }
            }

            ((ViewHolder) holder).progressBar_grade.setProgressType(3);
            // "sch" and "grade" both show the grade name and "clazz" shows the class name; a null
            // name shows the literal text "null". The other bars then get the fixed values 46 and
            // 72, and the unpunched bar gets its own maximum, each with a count followed by "/人".
            // If the two abnormal counts are numbers, they are added before the string join, so 2
            // and 3 give "5/人".
            if (TextUtils.equals(bean.getDataType(), "sch") || TextUtils.equals(bean.getDataType(), "grade")) {
                ((ViewHolder) holder).progressBar_grade.setProgressValue(20, bean.getGradeName() != null ? bean.getGradeName() : "null");
            } else if (TextUtils.equals(bean.getDataType(), "clazz")) {
                ((ViewHolder) holder).progressBar_grade.setProgressValue(20, bean.getClazzName() != null ? bean.getClazzName() : "null");
            }

            ((ViewHolder) holder).progressBar_normal.setProgressType(2);
            ((ViewHolder) holder).progressBar_normal.setProgressValue(46, bean.getZcCount() + "/人");

            ((ViewHolder) holder).progressBar_abnormal.setProgressType(1);
            ((ViewHolder) holder).progressBar_abnormal.setTextRange(0.85f);
            ((ViewHolder) holder).progressBar_abnormal.setProgressValue(72, bean.getZtCount() + bean.getCdCount() + "/人");

            ((ViewHolder) holder).progressBar_unpunched.setProgressType(0);
            ((ViewHolder) holder).progressBar_unpunched.setTextRange(0.85f);
            ((ViewHolder) holder).progressBar_unpunched.setProgressValue(((ViewHolder) holder).progressBar_unpunched.getMax(), bean.getWdCount() + "/人");
        }

        // A new listener is set on each bind and replaces the one left from the holder's previous
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The false flag is passed straight to ActivityUtil, which decides what it does.
                ActivityUtil.goForward((Activity) context, ActionMjAttendHomeActivity.class, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the five views once per inflated row, so later binds avoid repeated findViewById
     * calls.
     */
    private class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvTime;
        private TextProgressBar progressBar_grade, progressBar_unpunched, progressBar_abnormal, progressBar_normal;

        public ViewHolder (View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_chuqin_time);
            progressBar_unpunched = view.findViewById(R.id.progress_unpunched);
            progressBar_abnormal = view.findViewById(R.id.progress_abnormal);
            progressBar_normal = view.findViewById(R.id.progress_normal);
            progressBar_grade = view.findViewById(R.id.progress_grade);
        }
    }

}
