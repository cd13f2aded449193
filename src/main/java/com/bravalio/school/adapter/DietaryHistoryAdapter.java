/*
 * Binds one dietary history item per row through BaseQuickAdapter, filling the image, name, meal
 * title, foods, ordered student count and a limit label from the item's getters.
 */
package com.bravalio.school.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.bean.DietaryHistoryList;
import com.bravalio.school.util.GlideImgManager;
import com.bravalio.school.util.ObjectHelper;

import java.util.List;

public class DietaryHistoryAdapter extends BaseQuickAdapter<DietaryHistoryList, BaseViewHolder> {

    public DietaryHistoryAdapter(int layoutResId, List<DietaryHistoryList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DietaryHistoryList item) {
        // The same food_default image is passed for both fallback arguments after the image URL.
        GlideImgManager.glideLoader(mContext, item.getImgs(),
                R.mipmap.food_default,
                R.mipmap.food_default,
                (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_type, item.getMeatTitle());
        helper.setText(R.id.tv_info, item.getFoods());
        // Appending to "" turns the numeric count into a string for the text view.
        helper.setText(R.id.tv_num, item.getOrderStuNum() + "");

        // An empty max count shows the limit label with no number; otherwise the max count is
        // appended to the label.
        if (ObjectHelper.isEmpty(item.getMaxStuNum())) {
            helper.setText(R.id.tv_total_num, "限量:不限");
        } else {
            helper.setText(R.id.tv_total_num, "限量:" + item.getMaxStuNum());
        }
    }
}
