/*
 * Binds the shop home list, which mixes three row kinds: section headers, recommended products and
 * hot products. Each HomeMultipleItem reports its kind through getItemType, and the constructor
 * maps each kind to its own layout. convert then fills that layout from the item's header fields
 * or its ProductList. Tapping a product row opens a detail screen chosen by product type, passing
 * the product id in a Bundle.
 */
package com.bravalio.school.model.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.shop.bean.HomeMultipleItem;
import com.bravalio.school.model.shop.bean.ProductList;
import com.bravalio.school.model.shop.ui.ProductInfoActivity;
import com.bravalio.school.model.shop.ui.VirProductInfoActivity;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.GlideImgManager;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeMultipleItem, BaseViewHolder> {

    public HomeAdapter(Context mContext, List<HomeMultipleItem> data) {
        super(data);
        // Each registered type pairs a HomeMultipleItem code with a row layout, and the same code
        // later drives the switch in convert.
        addItemType(HomeMultipleItem.HEAD, R.layout.rv_item_shop_home_head);
        addItemType(HomeMultipleItem.RECOMMEND, R.layout.rv_item_shop_home_recommend);
        addItemType(HomeMultipleItem.HOT, R.layout.rv_item_shop_home_hot);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultipleItem item) {
        // The view type is the item's getItemType value, so an item's type code decides which
        // fields are read; header rows never touch getProductList.
        switch (helper.getItemViewType()) {
            case HomeMultipleItem.HEAD:
                helper.setImageResource(R.id.iv_icon, item.getHeadIcon());
                helper.setText(R.id.tv_head_title, item.getHeadTitle());
                // The "more" view is registered as a child click with the quick-adapter library,
                // so a tap is reported to the adapter's item-child click listener rather than
                // handled here.
                helper.addOnClickListener(R.id.tv_more);
                break;
            case HomeMultipleItem.RECOMMEND:
                ProductList recommend = item.getProductList();
                // The product's main image loads into iv_icon, with load_icon used both while
                // loading and if loading fails.
                GlideImgManager.glideLoader(mContext, recommend.getMainImgSrc(),
                        R.mipmap.load_icon, R.mipmap.load_icon, (ImageView) (helper.getView(R.id.iv_icon)));
                helper.setText(R.id.tv_name, recommend.getProductName());
                // Stock is shown as the prefix text, then the number, then the unit suffix; for
                // example a stock of 5 gives the prefix, "5" and the suffix joined together.
                helper.setText(R.id.tv_stock, "剩余库存" + recommend.getStock() + "件");
                helper.setText(R.id.tv_integral, recommend.getListPrice());
                // Type and id are copied into locals so the anonymous listener can capture them
                // for the product bound right now.
                String productType = recommend.getProductType();
                String productId = recommend.getId();
                // The listener is set again on every bind, so a recycled row always opens the
                // product it currently shows.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("productId", productId);
                        // Type "02" opens VirProductInfoActivity and "01" opens
                        // ProductInfoActivity; any other value, or null, opens nothing.
                        if ("02".equals(productType)) {
                            ActivityUtil.goForward((Activity) mContext, VirProductInfoActivity.class, bundle, false);
                        }
                        if ("01".equals(productType)) {
                            ActivityUtil.goForward((Activity) mContext, ProductInfoActivity.class, bundle, false);
                        }

                    }
                });
                break;
            case HomeMultipleItem.HOT:
                ProductList hot = item.getProductList();
                GlideImgManager.glideLoader(mContext, hot.getMainImgSrc(),
                        R.mipmap.load_icon, R.mipmap.load_icon, (ImageView) (helper.getView(R.id.iv_icon)));
                helper.setText(R.id.tv_name, hot.getProductName());
                // Hot rows show the list price in tv_points and show no stock line, unlike
                // recommended rows.
                helper.setText(R.id.tv_points, hot.getListPrice());
                String sType = hot.getProductType();
                String sId = hot.getId();
                // This uses the same type-based routing as recommended rows, with the product id
                // under the "productId" key.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("productId", sId);
                        if ("02".equals(sType)) {
                            ActivityUtil.goForward((Activity) mContext, VirProductInfoActivity.class, bundle, false);
                        }
                        if ("01".equals(sType)) {
                            ActivityUtil.goForward((Activity) mContext, ProductInfoActivity.class, bundle, false);
                        }
                    }
                });
                break;
        }
    }
}
