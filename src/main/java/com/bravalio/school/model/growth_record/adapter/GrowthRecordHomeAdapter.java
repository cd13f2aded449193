/*
 * Lists students by name with a fill status, showing "filled in" when myStatus is "1" and "not
 * filled in" for any other value.
 */
package com.bravalio.school.model.growth_record.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.growth_record.bean.StuList;

import java.util.List;

public class GrowthRecordHomeAdapter extends BaseQuickAdapter<StuList, BaseViewHolder> {

    public GrowthRecordHomeAdapter(int layoutResId, List<StuList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StuList item) {

        helper.setText(R.id.tv_name, item.getStuName());
        // Calling equals on the literal keeps a null status from throwing; null falls to "not
        // filled in".
        if ("1".equals(item.getMyStatus())) {
            helper.setText(R.id.tv_status, "已填写");
        } else {
            helper.setText(R.id.tv_status, "未填写");
        }
    }
}
