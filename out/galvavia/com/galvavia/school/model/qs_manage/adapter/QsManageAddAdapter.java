/*
 * Shows each candidate student's name and joined grade and class. The bean's select flag drives
 * the selected state of the iv_select view, so the highlight comes from the data.
 */
package com.galvavia.school.model.qs_manage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvavia.school.R;
import com.galvavia.school.model.qs_manage.bean.QsManageBean;

public class QsManageAddAdapter  extends BaseQuickAdapter<QsManageBean.ListBean, BaseViewHolder> {


    public QsManageAddAdapter(int layoutResId) {

        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QsManageBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getStuName());
        helper.setText(R.id.tv_class, item.getGradeName() + item.getClassName());
        // Selection lives in the bean rather than the view, so a recycled row redraws correctly
        // after notifyDataSetChanged.
        helper.getView(R.id.iv_select).setSelected(item.isSelect());
    }
}
