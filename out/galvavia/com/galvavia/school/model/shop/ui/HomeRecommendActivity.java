/*
 * Shows the recommended-product list as a two-column pull-to-refresh grid with image, name,
 * remaining stock and points price, and opens a product detail screen on tap. initData sets the
 * title, creates the adapter and calls autoRefresh. initListener makes this activity the refresh
 * listener, so a refresh runs requestData. The response handler replaces the data when mPageIndex
 * is 1 and otherwise appends a page, ending the refresh indicator or the load-more state on each
 * path.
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
import com.galvavia.school.databinding.ActivityRecommendBinding;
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
 * 首页-推荐兑换
 */
public class HomeRecommendActivity extends XYDBaseActivity<ActivityRecommendBinding> implements OnRefreshListener{
    private List<ProductList> mList;
    private BaseQuickAdapter<ProductList, BaseViewHolder> mAdapter;
    /**
     * Page number sent to the server; at 1 a response replaces the grid's data, and any other
     * value appends to it.
     */
    private int mPageIndex = 1;
    /**
     * Rows requested per call; a shorter later page, e.g. 7 of 50, is treated as the last one.
     */
    private int page_size = 50;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void initData() {
        initTopView("推荐兑换");
        initAdapter();
        bindingView.refreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        bindingView.refreshLayout.setOnRefreshListener(this);
    }


    private void initAdapter() {
        // mList is still null here, so the grid is empty until the first response hands a list to
        // setNewData.
        mAdapter = new BaseQuickAdapter<ProductList, BaseViewHolder>(R.layout.rv_item_shop_home_recommend, mList) {
            @Override
            protected void convert(BaseViewHolder helper, ProductList item) {
                // The load icon serves both as the placeholder during loading and as the fallback
                // on error.
                Glide.with(mContext)
                        .load(item.getMainImgSrc())
                        .placeholder(R.mipmap.load_icon)
                        .error(R.mipmap.load_icon)
                        .centerCrop()
                        .into((ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_name, item.getProductName());
                // Stock is wrapped in fixed text, e.g. stock 8 shows as "剩余库存8件".
                helper.setText(R.id.tv_stock, "剩余库存" + item.getStock() + "件");
                // The list price is placed as given into the points field.
                helper.setText(R.id.tv_integral, item.getListPrice());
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
                Bundle bundle=new Bundle();
                // The product id is passed under productId; positions index mList because that
                // list is the one given to setNewData.
                bundle.putString("productId",mList.get(position).getId());

                //票券
                if ("02".equals(productType)){
                    // Type 02 opens the virtual-product page and type 01 below opens the physical
                    // one; any other type does nothing.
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
        // Only the paging parameters from ParameterHelper.getPageMap are sent, with no type
        // filter.
        Map<String, Object> map = ParameterHelper.getPageMap(mPageIndex, page_size);
        // The call runs without blocking, and Retrofit on Android calls back on the main thread,
        // so the views can be updated directly.
        mService.getArrayData(ShopServerUrl.getRecommendProductList(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    if (mPageIndex == 1) {
                        // First page: the parsed list becomes both mList and the adapter data; an
                        // empty result clears the grid and shows the empty layout inside the
                        // grid's parent.
                        mList = JsonUtil.jsonToListJudgeNotEmpty(response, ProductList[].class);
                        if (mList.size() > 0) {
                            mAdapter.setNewData(mList);
                        } else {
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                        }
                        bindingView.refreshLayout.finishRefresh();
                    } else {
                        // Later page: the load-more footer is closed and the rows are added; fewer
                        // rows than page_size calls loadMoreEnd, which ends further paging.
                        mAdapter.loadMoreComplete();
                        List list = JsonUtil.jsonToListJudgeNotEmpty(response, ProductList[].class);
                        mAdapter.addData(list);
                        if (list.size() < page_size) {
                            //加载完成
                            mAdapter.loadMoreEnd(false);
                        }
                    }
                } catch (Exception e) {
                    // A parse or adapter error shows its message and ends the refresh so the
                    // indicator does not stay visible.
                    Toasty.error(me, e.getMessage()).show();
                    bindingView.refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // A network failure leaves the grid as it was, shows the error message and ends
                // the refresh.
                Toasty.error(me, t.getMessage()).show();
                bindingView.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each pull, including autoRefresh, reloads with the current mPageIndex.
        requestData();
    }


}
