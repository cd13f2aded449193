/*
 * Binds each student of a QsRateHomeList entry to a row showing the name in bold gray, the grade
 * and class names, and the score in orange followed by a gray 分 label. QsRateHomeAdapter creates
 * one of these for each outer row.
 */
package com.galvavia.school.model.qs_score.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvavia.school.R;
import com.galvavia.school.model.qs_score.bean.QsRateHomeList;
import com.galvavia.school.util.SpannableStringUtils;

import java.util.List;

/**
 * 轮播页面的适配器
 */

public class QsRateHomeInfoAdapter extends BaseQuickAdapter<QsRateHomeList.StuListBean, BaseViewHolder> {

    public QsRateHomeInfoAdapter(int layoutResId, List<QsRateHomeList.StuListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, QsRateHomeList.StuListBean item) {

        //轮播页面的二级列表样式
        helper.setText(R.id.tv_name, SpannableStringUtils.getBuilder(item.getStuName()).setForegroundColor(mContext.getResources().getColor(R.color.common_color2)).setBold().create());
        // Grade and class names are joined with no separator between them.
        helper.setText(R.id.tv_class_name, item.getGradeName() + item.getClazzName());
        // Appending "" turns the score into text whatever its type; the two leading spaces in the
        // suffix separate the number from 分.
        helper.setText(R.id.tv_deduct_marks,
                SpannableStringUtils.getBuilder(item.getScore() + "").setForegroundColor(mContext.getResources().getColor(R.color.main_orange)).setBold()
                        .append("  分").setForegroundColor(mContext.getResources().getColor(R.color.common_color2)).setBold().create());

    }

}
