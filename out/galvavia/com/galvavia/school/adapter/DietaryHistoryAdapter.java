/*
 * Binds each DietaryHistoryList entry to one BaseQuickAdapter row: the image, name, meal title,
 * foods, order count and a limit label.
 */
package com.galvavia.school.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvavia.school.R;
import com.galvavia.school.bean.DietaryHistoryList;
import com.galvavia.school.util.GlideImgManager;
import com.galvavia.school.util.ObjectHelper;

import java.util.List;

public class DietaryHistoryAdapter extends BaseQuickAdapter<DietaryHistoryList,BaseViewHolder>{


    public DietaryHistoryAdapter(int layoutResId, List<DietaryHistoryList> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, DietaryHistoryList item) {

        // Loads the image through GlideImgManager, with food_default as both the placeholder and
        // the error image.
        GlideImgManager.glideLoader(mContext,item.getImgs(),R.mipmap.food_default,R.mipmap.food_default,(ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_type,item.getMeatTitle());
        helper.setText(R.id.tv_info,item.getFoods());
        // Appending "" turns the count into text before it is passed to setText.
        helper.setText(R.id.tv_num,item.getOrderStuNum()+"");
        // When ObjectHelper.isEmpty reports no maximum, the label reads 限量:不限. Otherwise the
        // number is shown after 限量:.
        if(ObjectHelper.isEmpty(item.getMaxStuNum())){
            helper.setText(R.id.tv_total_num,"限量:不限");
        }else{
            helper.setText(R.id.tv_total_num,"限量:"+item.getMaxStuNum());
        }
    }
}
