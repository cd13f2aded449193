/*
 * Binds student records into selectable rows showing name and grade plus class, with the selection
 * icon's selected state mirroring the record's isSelect flag.
 */
package com.bravalio.school.model.qs_manage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.qs_manage.bean.QsManageBean;

public class QsManageAddAdapter extends BaseQuickAdapter<QsManageBean.ListBean, BaseViewHolder> {
    public QsManageAddAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QsManageBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getStuName());
        helper.setText(R.id.tv_class, item.getGradeName() + item.getClassName());
        // Nothing here toggles the flag, so the icon changes only after the bean is updated and
        // the row is bound again.
        helper.getView(R.id.iv_select).setSelected(item.isSelect());
    }
}
