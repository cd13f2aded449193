/*
 * Shows one virtual product and lets the user redeem it with points. The product id comes from the
 * launching intent; the code fetches the user's points, then the product details, and enables the
 * exchange button only when the points cover the price. Tapping the button posts an order,
 * broadcasts a refresh string over EventBus on success and moves to the success screen. The
 * requests run as a chain: getIntegral ends by calling requestData whether it succeeds or fails,
 * so the details may render while the user's points are still unknown.
 */
package com.galvavia.school.model.shop.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.IntegralAppServerUrl;
import com.galvavia.school.data.url.ShopServerUrl;
import com.galvavia.school.databinding.ActivityVirtualProductInfoBinding;
import com.galvavia.school.model.shop.bean.VirProductInfo;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.SpannableStringUtils;
import com.galvavia.school.util.ViewTipModule;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 虚拟商品信息页面
 */
public class VirProductInfoActivity extends XYDBaseActivity<ActivityVirtualProductInfoBinding> implements View.OnClickListener {

    /**
     * Product id read from the "productId" extra. It is sent as "productId" when ordering and as
     * "id" when loading details.
     */
    private String sId;
    /**
     * myInteger holds the user's points and stays null until a points response parses. sIntegral
     * holds the product's list price in points and is reset on every details load.
     */
    private BigDecimal myInteger, sIntegral;
    /**
     * Built only when extras exist. Its retry callback reruns the whole points-then-details chain,
     * not just the details request.
     */
    private ViewTipModule mViewTipModule;

    /**
     * EventBus registration happens inside the layout lookup and is paired with the unregister in
     * onDestroy.
     */
    @Override
    protected int getLayoutId() {
        //注册订阅者
        EventBus.getDefault().register(this);
        return R.layout.activity_virtual_product_info;
    }

    @Override
    protected void initData() {
        initTopView("兑换商品");
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made and the tip module is never built, so the page stays
        // unfilled.
        if (bundle != null) {
            sId = bundle.getString("productId");
            // The chain starts before mViewTipModule is assigned. This works because Retrofit
            // delivers enqueued callbacks on the main thread only after initData returns, so
            // showSuccessState finds the field set.
            getIntegral();
            mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
                @Override
                public void getData() {
                    getIntegral();
                }
            });
        }
    }

    @Override
    protected void initListener() {
        bindingView.btnExchange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exchange:
                // Loading is shown before the order request, and every branch of commit's
                // callbacks dismisses it.
                showLoading();
                commit();
                break;
        }
    }

    /**
     * 虚拟商品兑换订单生成
     */
    private void commit() {
        CommonService commonService = RetrofitHelper.getShopInstance().create(CommonService.class);
        // The uid parameters come from the helper map, and the product id and user name are added
        // to them.
        Map<String, Object> map = ParameterHelper.getUidMap();
        map.put("productId", sId);
        map.put("uname", AppHelper.getInstance().getUserName());
        commonService.getResultStringData(ShopServerUrl.createVirOrder(), map)
                .enqueue(new Callback<ResponseBody<String>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<String>> call, Response<ResponseBody<String>> response) {
                        try {
                            // A result code of 1 counts as success. A null body throws here, and
                            // the catch shows the exception's message instead.
                            if (response.body().getResultCode() == 1) {
                                dismissLoading();
                                // Posts a plain string to any subscriber. This activity's own
                                // onRefresh ignores it because it only reacts to the close string.
                                EventBus.getDefault().post("refreshActionShopActivity");
                                ActivityUtil.goForward(me, ExchangeSucceedActivity.class, null, true);
                            } else {
                                dismissLoading();
                                Toasty.error(me, response.body().getMessage()).show();
                            }
                        } catch (Exception e) {
                            dismissLoading();
                            Toasty.error(me, e.getMessage()).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<String>> call, Throwable t) {
                        dismissLoading();
                        Toasty.error(me, t.getMessage()).show();
                    }
                });
    }

    /**
     * 请求前先获取用户积分 再请求商品信息
     */
    private void getIntegral() {
        CommonService myService = RetrofitHelper.getCloudInstance().create(CommonService.class);
        Map<String, Object> myParams = ParameterHelper.getUidMap();
        myService.getResultIntData(
                IntegralAppServerUrl.getMyIntegral(),
                myParams)
                .enqueue(new Callback<ResponseBody<Integer>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<Integer>> call, Response<ResponseBody<Integer>> response) {
                        try {
                            // If the result is null, unboxing throws and the empty catch swallows
                            // it. myInteger then keeps its earlier value, which is null on the
                            // first load.
                            myInteger = BigDecimal.valueOf(response.body().getResult());
                        } catch (Exception e) {
                        }
                        // The details are requested even when the points could not be read.
                        requestData();
                    }

                    // On failure the error is shown and product details still load.
                    @Override
                    public void onFailure(Call<ResponseBody<Integer>> call, Throwable t) {
                        Toasty.error(me, t.getMessage()).show();
                        requestData();
                    }
                });
    }

    /**
     * 请求商品信息
     */
    private void requestData() {
        CommonService commonService = RetrofitHelper.getShopInstance().create(CommonService.class);
        // A raw map carrying only the product id, without the uid parameters used by the other
        // requests.
        Map map = new HashMap<>();
        map.put("id", sId);
        commonService.getObjData(ShopServerUrl.getProductInfo(), map)
                .enqueue(new Callback<ResponseBody<JsonObject>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                        try {
                            VirProductInfo bean = JsonUtil.toBean(response.body(), VirProductInfo.class);
                            // If the parsed bean is empty, nothing is rendered and the success
                            // state is never shown.
                            if (ObjectHelper.isNotEmpty(bean)) {
                                Glide.with((Activity) me)
                                        .load(bean.getImg())
                                        .placeholder(R.mipmap.load_icon)
                                        .error(R.mipmap.load_icon)
                                        .into(bindingView.ivInfo);
                                bindingView.tvName.setText(bean.getProductName());
                                SpannableStringBuilder priceBuilder = SpannableStringUtils
                                        .getBuilder("RMB:" + bean.getOrgPrice() + "元")
                                        .setStrikethrough()
                                        .create();
                                bindingView.tvPrice.setText(priceBuilder);
                                // A list price the BigDecimal constructor rejects throws here and
                                // jumps to the catch. The button and the tip state are then left
                                // untouched.
                                sIntegral = new BigDecimal(bean.getListPrice());
                                SpannableStringBuilder builder = SpannableStringUtils
                                        .getBuilder(sIntegral.toString())
                                        .setForegroundColor(getResources().getColor(R.color.main_color))
                                        .setProportion(1.5f)
                                        .append(" 积分")
                                        .create();
                                bindingView.tvIntegral.setText(builder);
                                bindingView.tvRules.setText(bean.getRules());
                                // compareTo ignores scale, so 300 points against a price of 300.0
                                // gives 0 and enables the button. 500 against 300 gives 1, also
                                // enabled. 200 against 300, or a null myInteger, falls to the
                                // disabled branch.
                                if (myInteger != null && myInteger.compareTo(sIntegral) >= 0){
                                    bindingView.btnExchange.setText("立即兑换");
                                    bindingView.btnExchange.setTextColor(getResources().getColor(R.color.white));
                                    bindingView.btnExchange.setShapeGradientEndColor(Color . parseColor("#13edb6"));
                                    bindingView.btnExchange.setShapeGradientStartColor(Color . parseColor("#00cc99"));
                                    bindingView.btnExchange.setShapeGradientOrientation(0);
                                    bindingView.btnExchange.setUseShape();
                                    // Both branches make the button visible; only the styling and
                                    // the enabled state differ.
                                    bindingView.btnExchange.setVisibility(View.VISIBLE);
                                    bindingView.btnExchange.setEnabled(true);
                                }else {
                                    bindingView.btnExchange.setText("积分不够");
                                    bindingView.btnExchange.setTextColor(getResources().getColor(R.color.common_color2));
                                    bindingView.btnExchange.setShapeSolidColor(getResources().getColor(R.color.gray_cc));
                                    bindingView.btnExchange.setUseShape();
                                    bindingView.btnExchange.setVisibility(View.VISIBLE);
                                    // Disabling the button is what keeps commit from running when
                                    // the points are short.
                                    bindingView.btnExchange.setEnabled(false);
                                }
                                // Reached only after every field is set, so the content switches
                                // in fully rendered.
                                mViewTipModule.showSuccessState();
                            }
                        } catch (Exception e) {
                            Toasty.error(me, e.getMessage()).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                        // A failed details request only shows a toast; the tip module's state is
                        // not changed here.
                        Toasty.error(me, t.getMessage()).show();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String data) {
        // Only the exact close string finishes the page; the refresh string and any other string
        // are ignored.
        if (data.equals("closeVirProductInfoActivity")) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the registration in getLayoutId, so the activity stops getting
        // EventBus strings once it is destroyed.
        super.onDestroy();
        //解除订阅者
        EventBus.getDefault().unregister(this);
    }
}
