/*
 * Binds each DietraryStatisticsRight item into a BaseQuickAdapter row, showing its image, name,
 * meal title, foods and ordered student count.
 */
package com.bravalio.school.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.bean.DietraryStatisticsRight;
import com.bravalio.school.util.GlideImgManager;

import java.util.List;

public class DietaryStatisticsRightAdapter extends BaseQuickAdapter<DietraryStatisticsRight, BaseViewHolder> {

    public DietaryStatisticsRightAdapter(int layoutResId, List<DietraryStatisticsRight> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DietraryStatisticsRight item) {
        // The image is loaded into iv_head, with food_default given for both fallback arguments.
        GlideImgManager.glideLoader(mContext,item.getImgs(),R.mipmap.food_default,R.mipmap.food_default,(ImageView)helper.getView(R.id.iv_head));

        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_type, item.getMeatTitle());
        helper.setText(R.id.tv_info, item.getFoods());
        // The leading "" makes the count a string so it is shown as text.
        helper.setText(R.id.tv_num,""+item.getOrderStuNum());
    }
}
