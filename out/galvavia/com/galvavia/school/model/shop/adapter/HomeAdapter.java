/*
 * Binds the shop home list, which mixes section headers with recommended and hot product cards,
 * each drawn from its own layout. The base adapter picks the layout from
 * HomeMultipleItem.getItemType, and convert fills the views from either the item's icon and title
 * or its ProductList. Tapping a product card opens a detail screen chosen by the product's type
 * code. Taps on a header's "more" view are only registered here and reach whatever child-click
 * listener the owner sets on the adapter.
 */
package com.galvavia.school.model.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvavia.school.R;
import com.galvavia.school.model.shop.bean.HomeMultipleItem;
import com.galvavia.school.model.shop.bean.ProductList;
import com.galvavia.school.model.shop.ui.ProductInfoActivity;
import com.galvavia.school.model.shop.ui.VirProductInfoActivity;
import com.galvavia.school.util.ActivityUtil;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeMultipleItem, BaseViewHolder> {

    /**
     * Each addItemType call maps a type constant to the layout that convert receives for items of
     * that type.
     */
    public HomeAdapter(Context context,List data) {
        super(data);
        addItemType(HomeMultipleItem.HEAD, R.layout.rv_item_shop_home_head);
        addItemType(HomeMultipleItem.RECOMMEND, R.layout.rv_item_shop_home_recommend);
        addItemType(HomeMultipleItem.HOT, R.layout.rv_item_shop_home_hot);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeMultipleItem item) {
        // Dispatches on the view type, which the base adapter derives from each item's
        // getItemType.
        switch (helper.getItemViewType()) {
            case HomeMultipleItem.HEAD:
                helper.setImageResource(R.id.iv_icon, item.getHeadIcon());
                helper.setText(R.id.tv_head_title,item.getHeadTitle());
                // Registers tv_more as a child click so the adapter-level child-click listener
                // handles it, instead of binding a listener here.
                helper.addOnClickListener(R.id.tv_more);
                break;
            case HomeMultipleItem.HOT:
                final ProductList productList = item.getProductList();
                Glide.with(mContext)
                        .load(productList.getMainImgSrc())
                        .placeholder(R.mipmap.load_icon)
                        .error(R.mipmap.load_icon)
                        .centerCrop()
                        .into((ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_name,productList.getProductName());
                // Hot cards show the list price text as-is and, unlike recommended cards, no
                // stock.
                helper.setText(R.id.tv_points,productList.getListPrice());

                // Type and id are copied into final locals so the listener keeps this bind's
                // values; a recycled holder gets a fresh listener on its next bind.
                final String sType2 = productList.getProductType();
                final String sId2 = productList.getId();
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("productId",sId2);
                        // "02" opens the virtual product screen and "01" the physical one; any
                        // other code does nothing. Both screens receive only the product id under
                        // "productId".
                        if("02".equals(sType2)){
                            // The cast requires mContext to be an Activity.
                            ActivityUtil.goForward((Activity) mContext, VirProductInfoActivity.class, bundle, false);
                        }
                        if("01".equals(sType2)){//实物
                            ActivityUtil.goForward((Activity) mContext, ProductInfoActivity.class, bundle, false);
                        }
                    }
                });
                break;
            case HomeMultipleItem.RECOMMEND:
                final ProductList productList2 = item.getProductList();
                Glide.with(mContext)
                        .load(productList2.getMainImgSrc())
                        .placeholder(R.mipmap.load_icon)
                        .error(R.mipmap.load_icon)
                        .centerCrop()
                        .into((ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_name,productList2.getProductName());
                // The stock number is placed between a remaining-stock prefix and a pieces suffix,
                // so a stock of 5 shows 5 in the middle.
                helper.setText(R.id.tv_stock,"剩余库存"+productList2.getStock()+"件");
                helper.setText(R.id.tv_integral,productList2.getListPrice());

                final String sType = productList2.getProductType();
                final String sId = productList2.getId();
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("productId",sId);
                        // Same routing by type code as the hot card above.
                        if("02".equals(sType)){
                            ActivityUtil.goForward((Activity) mContext, VirProductInfoActivity.class, bundle, false);
                        }
                        if("01".equals(sType)){//实物
                            ActivityUtil.goForward((Activity) mContext, ProductInfoActivity.class, bundle, false);
                        }
                    }
                });
                break;
        }
    }

}
