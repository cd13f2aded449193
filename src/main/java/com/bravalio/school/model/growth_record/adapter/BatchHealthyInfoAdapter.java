/*
 * Shows one selection icon per UpImageInfo row, drawn filled when the item's del flag is set and
 * empty otherwise.
 */
package com.bravalio.school.model.growth_record.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.clazz_album.bean.UpImageInfo;

import java.util.List;

public class BatchHealthyInfoAdapter extends BaseQuickAdapter<UpImageInfo, BaseViewHolder> {

    public BatchHealthyInfoAdapter(int layoutResId, List<UpImageInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpImageInfo item) {

        // This adapter never changes the flag itself; taps go to the host's item-child listener,
        // and the icon follows the flag only when the row is bound again.
        helper.addOnClickListener(R.id.iv_is_click);
        if (item.isDel()) {
            helper.setImageResource(R.id.iv_is_click, R.mipmap.choosed_icon);
        } else {
            helper.setImageResource(R.id.iv_is_click, R.mipmap.unchoosed_icon);
        }
    }
}
