/*
 * Binds each WaitExaminationBean to one list row inflated from the layout id given to the
 * constructor. The adapter base class calls convert once per item, and convert copies the student
 * name, apply time and reserve name into three text views.
 */
package com.bravalio.school.model.week_go_sch.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.week_go_sch.bean.WaitExaminationBean;

import java.util.List;

/**
 * 详情适配器
 */

public class HomeExaminationChildAdapter extends BaseQuickAdapter<WaitExaminationBean, com.chad.library.adapter.base.BaseViewHolder> {

    public HomeExaminationChildAdapter(int layoutResId, List<WaitExaminationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitExaminationBean item) {
        helper.setText(R.id.tv_name, item.getStuName());
        helper.setText(R.id.tv_time, item.getApplyTime());
        helper.setText(R.id.tv_content, item.getReserveName());
    }

}
