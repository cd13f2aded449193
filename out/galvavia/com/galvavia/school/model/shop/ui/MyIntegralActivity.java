/*
 * Sets up two BaseQuickAdapter lists, a horizontal one for check-in records and a vertical one for
 * products, then starts an automatic refresh whose listener begins the request chain. Each
 * response callback replaces a list field and hands that list to its adapter, so the field and the
 * adapter's data stay in step. Tapping a product opens a detail screen chosen by the product's
 * type code, and the back button finishes the activity.
 */
package com.galvavia.school.model.shop.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.bean.CheckIntegralInfo;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.IntegralAppServerUrl;
import com.galvavia.school.data.url.ShopServerUrl;
import com.galvavia.school.databinding.ActivityMyIntegralBinding;
import com.galvavia.school.model.shop.bean.ProductList;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.SpannableStringUtils;
import com.galvavia.school.widget.CustomAnimation;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the user's points, a horizontal strip of check-in records and the first page of new
 * products. A refresh runs three requests in a fixed order: points, then check-in records, then
 * products. Each step starts the next only if its own response was handled without an exception,
 * and finishRefresh is reached at the end of the last step, or when a step fails.
 */
public class MyIntegralActivity extends XYDBaseActivity<ActivityMyIntegralBinding> implements View.OnClickListener, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Null until the first check-in response is parsed; the adapter is constructed with this null
     * value and later receives each non-empty parsed list.
     */
    private List<CheckIntegralInfo> mList;
    private BaseQuickAdapter<CheckIntegralInfo, BaseViewHolder> mAdapter;
    /**
     * The item click listener reads this list by adapter position, so it must be the same list
     * most recently given to mProductAdapter.
     */
    private List<ProductList> mProductList;
    private BaseQuickAdapter<ProductList, BaseViewHolder> mProductAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void initListener() {
        bindingView.headerBackBtn.setOnClickListener(this);
        bindingView.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        initAdapter();
        // autoRefresh notifies the OnRefreshListener set in initListener, so the request chain
        // runs once on entry without a pull gesture.
        bindingView.refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<CheckIntegralInfo, BaseViewHolder>(R.layout.rv_item_integral_sign_in, mList) {
            @Override
            protected void convert(BaseViewHolder helper, CheckIntegralInfo item) {
                SuperButton view = helper.getView(R.id.tv_integral);
                // A record with a createTime shows its points total; a record without one shows
                // "+?" on a transparent shape with white text.
                if (ObjectHelper.isNotEmpty(item.createTime)) {
                    // Joda's string constructor expects ISO form, so the space between date and
                    // time is replaced, turning "yyyy-MM-dd HH:mm:ss" into "yyyy-MM-ddTHH:mm:ss".
                    DateTime dateTime = new DateTime(item.createTime.replace(" ", "T"));
                    DateTime dateTime2 = new DateTime();
                    // Comparing only the formatted day strings, both in the default zone, matches
                    // any time on the current calendar day; that record gets the light fill and
                    // grey text.
                    if (dateTime.toString("yyyy-MM-dd").equals(dateTime2.toString("yyyy-MM-dd"))) {
                        view.setShapeSolidColor(Color.parseColor("#b2ebf1")).setUseShape();
                        view.setTextColor(Color.parseColor("#666666"));
                    } else {
                        view.setShapeSolidColor(Color.parseColor("#00000000")).setUseShape();
                        view.setTextColor(Color.parseColor("#ffffff"));
                    }
                    view.setText("+" + (item.integral + item.extraIntegral));
                } else {
                    view.setShapeSolidColor(Color.parseColor("#00000000")).setUseShape();
                    view.setTextColor(Color.parseColor("#ffffff"));
                    view.setText("+?");
                }
                // Unlike createTime, date is not checked before parsing, so every record needs a
                // parseable date; it is shown as month and day only.
                helper.setText(R.id.tv_date, new DateTime(item.date.replace(" ", "T")).toString("MM.dd"));
            }
        };
        bindingView.rvIntegral.setHasFixedSize(true);
        // Horizontal and not reversed, so records appear left to right in response order.
        bindingView.rvIntegral.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false));
        mAdapter.openLoadAnimation(new CustomAnimation());
        bindingView.rvIntegral.setAdapter(mAdapter);

        mProductAdapter = new BaseQuickAdapter<ProductList, BaseViewHolder>(R.layout.rv_item_shop_new_exchange, mProductList) {
            @Override
            protected void convert(BaseViewHolder helper, ProductList item) {
                // Glide is tied to this activity, and the same load icon is used both while
                // loading and when the image fails.
                Glide.with((Activity) me).load(item.getMainImgSrc())
                        .placeholder(R.mipmap.load_icon).error(R.mipmap.load_icon)
                        .centerCrop().into((ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_name, item.getProductName());
                helper.setText(R.id.tv_stock, "剩余库存" + item.getStock() + "件");
                helper.setText(R.id.tv_integral, SpannableStringUtils.getBuilder(item.getListPrice())
                        .setForegroundColor(getResources().getColor(R.color.main_color))
                        .setProportion(1.3f).append(" 积分").create());

            }
        };
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        // The only page is loaded by getNewProduct, which calls loadMoreEnd(false) right after
        // setting data to mark that no further pages follow.
        mProductAdapter.setOnLoadMoreListener(this, bindingView.rv);
        mProductAdapter.openLoadAnimation(new CustomAnimation());
        bindingView.rv.setAdapter(mProductAdapter);
        mProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                // Both detail screens read the id from the "productId" key.
                bundle.putString("productId", mProductList.get(i).getId());
                // Type "02" opens VirProductInfoActivity and "01" opens ProductInfoActivity; any
                // other type code opens nothing.
                if ("02".equals(mProductList.get(i).getProductType())) {
                    ActivityUtil.goForward(me, VirProductInfoActivity.class, bundle, false);
                }
                if ("01".equals(mProductList.get(i).getProductType())) {
                    ActivityUtil.goForward(me, ProductInfoActivity.class, bundle, false);
                }

            }
        });


    }


    /**
     * First step of the chain; it continues to requestData only when the balance was shown without
     * an exception.
     */
    private void getIntegral() {
        CommonService service = RetrofitHelper.getCloudInstance().create(CommonService.class);
        Map<String, Object> map = ParameterHelper.getUidMap();
        service.getResultIntData(IntegralAppServerUrl.getMyIntegral(), map).enqueue(new Callback<ResponseBody<Integer>>() {
            @Override
            public void onResponse(Call<ResponseBody<Integer>> call, Response<ResponseBody<Integer>> response) {
                try {
                    // Retrofit gives a null body for non-success HTTP responses, so that case
                    // throws here and ends the chain through the catch.
                    Integer result = response.body().getResult();
                    SpannableStringBuilder builder =
                            SpannableStringUtils.getBuilder("积分值\n")
                                    .append(String.valueOf(result)).setProportion(1.5f).setBold()
                                    .create();
                    // The label and the balance sit on two lines, the balance enlarged 1.5 times
                    // and bold; the view is made visible only after a successful response.
                    bindingView.tvIntegral.setText(builder);
                    bindingView.tvIntegral.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Toasty.error(me, e.getMessage()).show();
                    bindingView.refreshLayout.finishRefresh();
                    return;
                }
                // Placed after the try so the next request runs only when no exception was caught.
                requestData();
            }

            @Override
            public void onFailure(Call<ResponseBody<Integer>> call, Throwable t) {
                Toasty.error(me, t.getMessage()).show();
                bindingView.refreshLayout.finishRefresh();
            }
        });
    }


    private void requestData() {
        CommonService service = RetrofitHelper.getCloudInstance().create(CommonService.class);
        Map<String, Object> map = ParameterHelper.getUidAndSchIdMap();
        service.getArrayData(IntegralAppServerUrl.getCheckInHome(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    // The JsonArray result is serialized back to text and parsed into a list.
                    mList = JsonUtil.jsonToList(response.body().getResult().toString(), CheckIntegralInfo[].class);
                    // An empty array does not clear the strip, so the records from the previous
                    // refresh stay on screen while the chain continues.
                    if (mList.size() > 0) {
                        mAdapter.setNewData(mList);
                    }
                } catch (Exception e) {
                    Toasty.error(me, e.getMessage()).show();
                    bindingView.refreshLayout.finishRefresh();
                    return;
                }
                getNewProduct();
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                Toasty.error(me, t.getMessage()).show();
                bindingView.refreshLayout.finishRefresh();
            }
        });
    }

    private void getNewProduct() {
        CommonService service = RetrofitHelper.getShopInstance().create(CommonService.class);
        // Requests page 1 with 50 items; no other page is ever requested.
        Map<String, Object> map = ParameterHelper.getPageMap(1, 50);
        service.getArrayData(ShopServerUrl.getNewProductList(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    // Called with the whole Response, so the helper reads the body itself.
                    mProductList = JsonUtil.jsonToListJudgeNotEmpty(response, ProductList[].class);
                    if (mProductList.size() > 0) {
                        mProductAdapter.setNewData(mProductList);
                        mProductAdapter.loadMoreEnd(false);
                    } else {
                        // Null data clears the list; the empty view is attached to the
                        // RecyclerView's parent so it can take the list's place.
                        mProductAdapter.setNewData(null);
                        mProductAdapter.setEmptyView(R.layout.view_empty, (ViewGroup) bindingView.rv.getParent());
                    }
                    // Last step of the chain: the refresh indicator is stopped here on success,
                    // and by the catch or onFailure otherwise.
                    bindingView.refreshLayout.finishRefresh();
                } catch (Exception e) {
                    Toasty.error(me, e.getMessage()).show();
                    bindingView.refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                Toasty.error(me, t.getMessage()).show();
                bindingView.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_back_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Every pull restarts the whole chain from the points request.
        getIntegral();

    }

    @Override
    public void onLoadMoreRequested() {

    }
}
