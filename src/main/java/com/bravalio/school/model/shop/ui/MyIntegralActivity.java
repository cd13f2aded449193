/*
 * Shows the user's points page: the points total, a horizontal strip of check-in records and a
 * list of new shop products. The points and check-in requests go to the cloud Retrofit instance,
 * and the product request goes to the shop instance. Any failed or unparsable step shows a toast
 * with the error message and stops the steps after it. The product list is fetched as a single
 * page of up to 50 and is then marked as having no more pages. Tapping a product opens the detail
 * screen for a physical or a virtual product.
 */
package com.bravalio.school.model.shop.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.CheckIntegralInfo;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.IntegralAppServerUrl;
import com.bravalio.school.data.url.ShopServerUrl;
import com.bravalio.school.databinding.ActivityMyIntegralBinding;
import com.bravalio.school.model.shop.bean.ProductList;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.GlideImgManager;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.SpannableStringUtils;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.widget.CustomAnimation;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//商城积分页
public class MyIntegralActivity extends XYDBaseActivity<ActivityMyIntegralBinding>
        implements View.OnClickListener, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Adapter for the check-in strip; mList is null when the adapter is built, so rows appear only
     * after setNewData.
     */
    private BaseQuickAdapter<CheckIntegralInfo, BaseViewHolder> mAdapter;
    private List<CheckIntegralInfo> mList;

    /**
     * Besides being shown, mProductList is indexed by the item click handler, so it must be the
     * same list that was given to the adapter.
     */
    private BaseQuickAdapter<ProductList, BaseViewHolder> mProductAdapter;
    private List<ProductList> mProductList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void initListener() {
        // The back button is handled in onClick.
        bindingView.headerBackBtn.setOnClickListener(this);
        bindingView.refreshLayout.setOnRefreshListener(this);
    }

    /**
     * autoRefresh fires onRefresh, which starts a chain: points, then check-in history, then new
     * products. Each step starts only after the previous one succeeds; finishRefresh is called at
     * the end of the chain or when a step fails.
     */
    @Override
    protected void initData() {
        bindingView.refreshLayout.autoRefresh();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mAdapter = new BaseQuickAdapter<CheckIntegralInfo, BaseViewHolder>(R.layout.rv_item_integral_sign_in, mList) {
            @Override
            protected void convert(BaseViewHolder helper, CheckIntegralInfo item) {
                SuperButton superButton = helper.getView(R.id.tv_integral);
                // A record without createTime shows "+?" on a transparent button with white text;
                // one with createTime shows the sum of its two point fields, for example 5 and 2
                // give "+7".
                if (ObjectHelper.isNotEmpty(item.createTime)) {
                    // Replacing the space with "T" turns a "date time" string into the ISO form
                    // that Joda's DateTime constructor parses; only the day parts are compared
                    // with today.
                    String dateStr = new DateTime(item.createTime.replace(" ", "T")).toString("yyyy-MM-dd");
                    if (dateStr.equals(new DateTime().toString("yyyy-MM-dd"))) {
                        // Today's record gets a light fill and grey text, and any other record
                        // gets a transparent fill and white text; both branches set the colours
                        // because row views are reused.
                        superButton.setShapeSolidColor(Color.parseColor("#b2ebf1")).setUseShape();
                        superButton.setTextColor(Color.parseColor("#666666"));
                    } else {
                        superButton.setShapeSolidColor(Color.parseColor("#00000000")).setUseShape();
                        superButton.setTextColor(Color.parseColor("#ffffff"));
                    }
                    superButton.setText("+" + (item.integral + item.extraIntegral));
                } else {
                    superButton.setShapeSolidColor(Color.parseColor("#00000000")).setUseShape();
                    superButton.setTextColor(Color.parseColor("#ffffff"));
                    superButton.setText("+?");
                }

                // The label under each button shows the record's date field as month.day, parsed
                // in the same way.
                helper.setText(R.id.tv_date, new DateTime(item.date.replace(" ", "T")).toString("MM.dd"));
            }
        };

        bindingView.rvIntegral.setHasFixedSize(true);
        // Horizontal layout, so check-in records sit side by side.
        bindingView.rvIntegral.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false));
        mAdapter.openLoadAnimation(new CustomAnimation());
        bindingView.rvIntegral.setAdapter(mAdapter);

        mProductAdapter = new BaseQuickAdapter<ProductList, BaseViewHolder>(R.layout.rv_item_shop_new_exchange, mProductList) {
            @Override
            protected void convert(BaseViewHolder helper, ProductList item) {
                //商品信息
                GlideImgManager.glideLoader(me, item.getMainImgSrc(), R.mipmap.load_icon, R.mipmap.load_icon,
                        helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_name, item.getProductName());
                helper.setText(R.id.tv_stock, "剩余库存" + item.getStock() + "件");
                helper.setText(R.id.tv_integral, SpannableStringUtils.getBuilder(item.getListPrice())
                        .setForegroundColor(getResources().getColor(R.color.main_color))
                        .setProportion(1.3f)
                        .append(" 积分")
                        .create());
            }
        };

        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        // Binds load-more to the product RecyclerView; the adapter then calls onLoadMoreRequested.
        mProductAdapter.setOnLoadMoreListener(this, bindingView.rv);
        mProductAdapter.openLoadAnimation(new CustomAnimation());
        bindingView.rv.setAdapter(mProductAdapter);

        //跳转到商品信息
        mProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Type "02" opens VirProductInfoActivity and type "01" opens ProductInfoActivity,
                // each given the product id; any other type opens nothing.
                Bundle bundle = new Bundle();
                bundle.putString("productId", mProductList.get(i).getId());
                if ("02".equals(mProductList.get(i).getProductType())) {
                    ActivityUtil.goForward(me, VirProductInfoActivity.class, bundle, false);
                }
                if ("01".equals(mProductList.get(i).getProductType())) {
                    ActivityUtil.goForward(me, ProductInfoActivity.class, bundle, false);
                }
            }
        });

    }

    private void getIntegral() {
        CommonService service = RetrofitHelper.getCloudInstance().create(CommonService.class);
        // Only the uid is sent, so the total is for the signed-in user.
        Map<String, Object> params = ParameterHelper.getUidMap();
        service.getResultIntData(IntegralAppServerUrl.getMyIntegral(), params).enqueue(new Callback<ResponseBody<Integer>>() {
            @Override
            public void onResponse(Call<ResponseBody<Integer>> call, Response<ResponseBody<Integer>> response) {
                try {

                    // Retrofit gives a null body for an unsuccessful HTTP response, so this line
                    // then throws and the catch shows the toast.
                    Integer amount = response.body().getResult();
                    // The label line is followed by the amount, which is drawn 1.5 times larger
                    // and in bold.
                    SpannableStringBuilder integral = SpannableStringUtils.getBuilder("积分值\n")
                            .append(String.valueOf(amount))
                            .setProportion(1.5f).setBold()
                            .create();
                    bindingView.tvIntegral.setText(integral);
                    // The total is made visible only after a successful parse.
                    bindingView.tvIntegral.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    ToastUtil.INSTANCE.error(e.getMessage(), Toast.LENGTH_SHORT);
                    bindingView.refreshLayout.finishRefresh();
                    // Returning here keeps the check-in and product requests from running after a
                    // failed step.
                    return;
                }
                //请求签到历史记录
                requestData();
            }

            @Override
            public void onFailure(Call<ResponseBody<Integer>> call, Throwable throwable) {
                ToastUtil.INSTANCE.error(throwable.getMessage(), Toast.LENGTH_SHORT);
                bindingView.refreshLayout.finishRefresh();
            }
        });
    }

    private void requestData() {
        CommonService service = RetrofitHelper.getCloudInstance().create(CommonService.class);
        //发送请求获取数据
        Map<String, Object> params = ParameterHelper.getUidAndSchIdMap();
        service.getArrayData(IntegralAppServerUrl.getCheckInHome(), params)
                .enqueue(new Callback<ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(
                            Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                        try {
                            // The JSON array result is turned back into text and parsed into
                            // records.
                            mList = JsonUtil.jsonToList(response.body().getResult().toString(), CheckIntegralInfo[].class);
                            // An empty result does not call setNewData, so the strip keeps any
                            // records from an earlier refresh.
                            if (mList.size() > 0) {
                                mAdapter.setNewData(mList);
                            }
                        } catch (Exception e) {
                            ToastUtil.INSTANCE.error(e.getMessage(), Toast.LENGTH_SHORT);
                            bindingView.refreshLayout.finishRefresh();
                            return;
                        }
                        //获取新品列表
                        getNewProduct();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonArray>> call,
                                          Throwable e) {
                        ToastUtil.INSTANCE.error(e.getMessage(), Toast.LENGTH_SHORT);
                        bindingView.refreshLayout.finishRefresh();

                    }
                });
    }

    private void getNewProduct() {

        CommonService service = RetrofitHelper.getShopInstance().create(CommonService.class);

        // A single page 1 of 50 products; no later page is ever requested.
        Map params = ParameterHelper.getPageMap(1, 50);

        service.getArrayData(ShopServerUrl.getNewProductList(), params)
                .enqueue(new Callback<ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(
                            Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {

                        try {

                            mProductList = JsonUtil.jsonToListJudgeNotEmpty(response, ProductList[].class);

                            if (mProductList.size() > 0) {
                                mProductAdapter.setNewData(mProductList);
                                // The list is marked as ending right after it is filled, so the
                                // footer reports that no more products exist.
                                mProductAdapter.loadMoreEnd(false);
                            } else {
                                // With no products the rows are cleared and the view_empty layout
                                // is attached to the RecyclerView's parent.
                                mProductAdapter.setNewData(null);
                                mProductAdapter.setEmptyView(R.layout.view_empty, (ViewGroup) bindingView.rv.getParent());
                            }
                            // A successful product load is the only place where the chain ends the
                            // spinner without an error.
                            bindingView.refreshLayout.finishRefresh();

                        } catch (
                                Exception e) {
                            ToastUtil.INSTANCE.error(e.getMessage(), Toast.LENGTH_SHORT);
                            bindingView.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable e) {
                        ToastUtil.INSTANCE.error(e.getMessage(), Toast.LENGTH_SHORT);
                        bindingView.refreshLayout.finishRefresh();

                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Every pull or automatic refresh starts again from the points request.
        getIntegral();
    }

    @Override
    public void onClick(View view) {
        // Only the header back button is handled, and it closes the activity.
        if (view.getId() == R.id.header_back_btn) {
            finish();
        }
    }

}
