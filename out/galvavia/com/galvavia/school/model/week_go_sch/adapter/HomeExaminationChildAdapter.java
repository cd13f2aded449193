/*
 * Binds each WaitExaminationBean to one list row, showing the student name, the apply time and the
 * reserve name.
 */
package com.galvavia.school.model.week_go_sch.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvavia.school.R;
import com.galvavia.school.model.week_go_sch.bean.WaitExaminationBean;

import java.util.List;

public class HomeExaminationChildAdapter extends BaseQuickAdapter<WaitExaminationBean, BaseViewHolder> {
    /**
     * The layout id and the list go straight to BaseQuickAdapter, which calls convert once for
     * each item.
     */
    public HomeExaminationChildAdapter(int layoutResId, List<WaitExaminationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WaitExaminationBean bean) {
        holder.setText(R.id.tv_name, bean.getStuName());

        holder.setText(R.id.tv_time, bean.getApplyTime());
        holder.setText(R.id.tv_content, bean.getReserveName());

    }
}
