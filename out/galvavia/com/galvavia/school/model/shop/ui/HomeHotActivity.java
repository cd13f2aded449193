/*
 * Shows the hot-product list in a two-column pull-to-refresh grid with image, name and points
 * price, and opens a product detail screen when an item is tapped. initData sets the title, builds
 * the adapter and starts an automatic refresh. initListener registers this activity as the refresh
 * listener, so each refresh calls requestData. The async response replaces the grid's data on page
 * 1 or otherwise appends a page, and each path ends either the refresh indicator or the load-more
 * state.
 */
package com.galvavia.school.model.shop.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.ShopServerUrl;
import com.galvavia.school.databinding.ActivityHotBinding;
import com.galvavia.school.model.shop.bean.ProductList;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.widget.CustomAnimation;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页-热门兑换
 */
public class HomeHotActivity extends XYDBaseActivity<ActivityHotBinding> implements OnRefreshListener{
    private List<ProductList> mList;
    private BaseQuickAdapter<ProductList, BaseViewHolder> mAdapter;
    /**
     * Page number sent with each request; 1 means the response replaces the list, and any other
     * value appends.
     */
    private int mPageIndex = 1;
    /**
     * Page length; a later page shorter than this marks the end of the data.
     */
    private int page_size = 50;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot;
    }

    @Override
    protected void initData() {
        initTopView("热门商品");
        initAdapter();
        bindingView.refreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        bindingView.refreshLayout.setOnRefreshListener(this);
    }


    private void initAdapter() {

        // mList is null at this point, so the grid stays empty until the first response calls
        // setNewData.
        mAdapter = new BaseQuickAdapter<ProductList, BaseViewHolder>(R.layout.rv_item_shop_home_hot,mList) {
            @Override
            protected void convert(BaseViewHolder helper, ProductList item) {
                // The load icon is shown both while the image loads and if it fails.
                Glide.with(mContext)
                        .load(item.getMainImgSrc())
                        .placeholder(R.mipmap.load_icon)
                        .error(R.mipmap.load_icon)
                        .centerCrop()
                        .into((ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_name, item.getProductName());
                // The list price is put into the points field exactly as the bean returns it.
                helper.setText(R.id.tv_points, item.getListPrice());
            }
        };


        bindingView.rv.setHasFixedSize(true);
        // Two items per row.
        bindingView.rv.setLayoutManager(new GridLayoutManager(me, 2));
        mAdapter.openLoadAnimation(new CustomAnimation());
        bindingView.rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                /**
                 * 商品类型: 01-实物商品 02-虚拟商品（票券）
                 */
                String productType=mList.get(position).getProductType();
                // The tapped product's id goes into the bundle under productId; mList is the list
                // given to setNewData, so position indexes the items on screen.
                Bundle bundle=new Bundle();
                bundle.putString("productId",mList.get(position).getId());

                //票券
                if ("02".equals(productType)){
                    // Type 02 opens the virtual-product detail and type 01 below opens the
                    // physical one; other types open nothing.
                    ActivityUtil.goForward(me, VirProductInfoActivity.class,bundle,false);
                }

                //实物
                if ("01".equals(productType)){
                    ActivityUtil.goForward(me, ProductInfoActivity.class,bundle,false);
                }
            }
        });
    }



    private void requestData() {
        CommonService mService = RetrofitHelper.getShopInstance().create(CommonService.class);
        // Builds the request with ParameterHelper.getPageMap; no product-type filter is added.
        Map<String, Object> map = ParameterHelper.getPageMap(mPageIndex, page_size);
        // enqueue sends the request without blocking, and Retrofit on Android calls back on the
        // main thread, where the views are changed.
        mService.getArrayData(ShopServerUrl.getHotProductList(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    if (mPageIndex == 1) {
                        // First page: the parsed list replaces mList and the adapter's data; an
                        // empty list clears the grid and shows the empty layout in the grid's
                        // parent.
                        mList = JsonUtil.jsonToListJudgeNotEmpty(response, ProductList[].class);
                        if (mList.size() > 0) {
                            mAdapter.setNewData(mList);
                        } else {
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                        }
                        bindingView.refreshLayout.finishRefresh();
                    } else {
                        // Later page: closes the load-more footer and appends the rows; e.g. 20
                        // rows against a page size of 50 triggers loadMoreEnd, so no more pages
                        // are requested.
                        mAdapter.loadMoreComplete();
                        List list = JsonUtil.jsonToListJudgeNotEmpty(response, ProductList[].class);
                        mAdapter.addData(list);
                        if (list.size() < page_size) {
                            //加载完成
                            mAdapter.loadMoreEnd(false);
                        }
                    }
                } catch (Exception e) {
                    // A parse or adapter error shows its message and still ends the refresh
                    // indicator.
                    Toasty.error(me, e.getMessage()).show();
                    bindingView.refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // On network failure the rows stay unchanged, a toast is shown and the refresh ends.
                Toasty.error(me, t.getMessage()).show();
                bindingView.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each pull reloads with the current mPageIndex.
        requestData();
    }


}
