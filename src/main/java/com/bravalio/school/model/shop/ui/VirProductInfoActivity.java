/*
 * Shows one virtual product that is bought with points and lets the user exchange it. After the
 * product id is read from the intent, initData fetches the user's point balance and only then,
 * from that callback, fetches the product details, fills the views and enables the exchange button
 * when the balance covers the price. A click posts an order; on success a string event is
 * broadcast through EventBus and the success screen opens. The activity registers with EventBus in
 * getLayoutId, unregisters in onDestroy, and finishes itself on a close event.
 */
package com.bravalio.school.model.shop.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.IntegralAppServerUrl;
import com.bravalio.school.data.url.ShopServerUrl;
import com.bravalio.school.databinding.ActivityVirtualProductInfoBinding;
import com.bravalio.school.model.shop.bean.VirProductInfo;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.GlideImgManager;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.SpannableStringUtils;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.util.ViewTipModule;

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
 * 描述：虚拟商品兑换展示页面 <br>
 */
public class VirProductInfoActivity extends XYDBaseActivity<ActivityVirtualProductInfoBinding> implements View.OnClickListener {


    /**
     * Switches between the loading/error tip and the data layout; its retry callback restarts the
     * whole chain from getIntegral, and requestData's callback marks success on it.
     */
    private ViewTipModule mViewTipModule;

    /**
     * Product id from the "productId" extra; it stays null when the intent has no extras and is
     * sent as "productId" for the order and as "id" for the details.
     */
    private String sId;

    /**
     * User's point balance; it stays null if the points request fails or its body can't be read,
     * which leaves the button disabled.
     */
    private BigDecimal myInteger;

    /**
     * Product price in points, set from listPrice each time details load.
     */
    private BigDecimal sIntegral;


    @Override
    protected int getLayoutId() {
        // Registering here pairs with the unregister in onDestroy and is what lets onRefresh
        // receive events.
        EventBus.getDefault().register(this);
        return R.layout.activity_virtual_product_info;
    }

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        // Without extras sId stays null, and both requests then send a null id.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            sId = mBundle.getString("productId");
        }
    }

    @Override
    protected void initData() {
        initTopView("兑换商品");
        // The first request of the chain; product details are requested only from inside its
        // callbacks.
        getIntegral();
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                getIntegral();
            }
        });
    }

    @Override
    protected void initListener() {
        bindingView.btnExchange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_exchange) {
            // The loading indicator is dismissed on every path of commit's callbacks: success,
            // server error, exception and network failure.
            showLoading();
            commit();


        }
    }

    private void commit() {
        CommonService service = RetrofitHelper.getShopInstance().create(CommonService.class);
        // Starts from the map getUidMap returns, then adds the product id and the user name.
        Map<String, Object> map = ParameterHelper.getUidMap();
        map.put("productId", sId);
        map.put("uname", AppHelper.getInstance().getUserName());
        service.getResultStringData(ShopServerUrl.createVirOrder(), map)
                .enqueue(new Callback<ResponseBody<String>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<String>> call, Response<ResponseBody<String>> response) {
                        try {
                            // A null body throws here and lands in the catch, which shows the
                            // exception message instead of a server message.
                            if (response.body().getResultCode() == 1) {
                                dismissLoading();
                                // Broadcasts a plain string; this activity receives it too but
                                // ignores it in onRefresh.
                                EventBus.getDefault().post("refreshActionShopActivity");
                                ActivityUtil.goForward(me, ExchangeSucceedActivity.class, null, true);
                            } else {
                                dismissLoading();
                                ToastUtil.INSTANCE.error(response.body().getMessage(), Toast.LENGTH_SHORT);
                            }

                        } catch (Exception e) {
                            dismissLoading();
                            ToastUtil.INSTANCE.error(e.getMessage(), Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<String>> call, Throwable throwable) {
                        dismissLoading();
                        ToastUtil.INSTANCE.error(throwable.getMessage(), Toast.LENGTH_SHORT);
                    }
                });

    }


    /**
     * Product details load only after the points answer arrives. On network failure the error is
     * shown and product details still load.
     */
    private void getIntegral() {
        CommonService service = RetrofitHelper.getCloudInstance().create(CommonService.class);
        Map<String, Object> map = ParameterHelper.getUidMap();
        service.getResultIntData(IntegralAppServerUrl.getMyIntegral(), map)
                .enqueue(new Callback<ResponseBody<Integer>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<Integer>> call, Response<ResponseBody<Integer>> response) {
                        try {
                            // A null result fails while unboxing and the empty catch swallows it,
                            // so myInteger keeps its earlier value (null on first load, the old
                            // balance on a retry).
                            myInteger = BigDecimal.valueOf(response.body().getResult());
                        } catch (Exception e) {

                        }
                        // Details load whether or not the balance was read.
                        requestData();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<Integer>> call, Throwable throwable) {
                        ToastUtil.INSTANCE.error(throwable.getMessage(), Toast.LENGTH_SHORT);
                        requestData();
                    }
                });
    }


    private void requestData() {
        CommonService service = RetrofitHelper.getShopInstance().create(CommonService.class);
        // Unlike the other requests, this map holds only the product id, with no uid parameters.
        Map<String, Object> map = new HashMap<>();
        map.put("id", sId);
        service.getObjData(ShopServerUrl.getProductInfo(), map)
                .enqueue(new Callback<ResponseBody<JsonObject>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonObject>> call,
                                           Response<ResponseBody<JsonObject>> response) {
                        try {
                            VirProductInfo bean = JsonUtil.toBean(response.body(), VirProductInfo.class);
                            // An empty bean skips all view updates, and the tip module is not
                            // moved to its success state.
                            if (ObjectHelper.isNotEmpty(bean)) {

                                GlideImgManager.glideLoader(me, bean.getImg(),
                                        R.mipmap.load_icon, R.mipmap.load_icon, bindingView.ivInfo);
                                bindingView.tvName.setText(bean.getProductName());

                                // Shows the original price struck through; for an orgPrice of 20
                                // the text reads "RMB:20元".
                                SpannableStringBuilder builder = SpannableStringUtils.getBuilder("RMB:" + bean.getOrgPrice() + "元")
                                        .setStrikethrough()
                                        .create();
                                bindingView.tvPrice.setText(builder);


                                // If the BigDecimal constructor throws on this value, the catch
                                // below shows the message and the button and success state stay
                                // untouched.
                                sIntegral = new BigDecimal(bean.getListPrice());
                                // The points figure is drawn 1.5 times larger in the main color,
                                // followed by the " 积分" label.
                                SpannableStringBuilder builder2 = SpannableStringUtils.getBuilder(sIntegral.toString())
                                        .setForegroundColor(getResources().getColor(R.color.main_color))
                                        .setProportion(1.5f)
                                        .append(" 积分").create();
                                bindingView.tvIntegral.setText(builder2);

                                bindingView.tvRules.setText(bean.getRules());


                                // Equal amounts count as enough: 100 points for a 100-point item
                                // enables the button. compareTo ignores scale, so 100 and 100.0
                                // also match. Unknown points (null) are not enough.
                                if (myInteger != null && myInteger.compareTo(sIntegral) >= 0) {
                                    // Enabled look: white text on a horizontal green gradient.
                                    bindingView.btnExchange.setText("立即兑换");
                                    bindingView.btnExchange.setTextColor(getResources().getColor(R.color.white));
                                    bindingView.btnExchange.setShapeGradientEndColor(Color.parseColor("#13edb6"));
                                    bindingView.btnExchange.setShapeGradientStartColor(Color.parseColor("#00cc99"));
                                    bindingView.btnExchange.setShapeGradientOrientation(0);
                                    bindingView.btnExchange.setUseShape();

                                    // The button is shown only from here or the else branch, so it
                                    // appears once details have loaded.
                                    bindingView.btnExchange.setVisibility(View.VISIBLE);
                                    bindingView.btnExchange.setEnabled(true);

                                } else {
                                    // Disabled look: grey solid shape, and the click listener
                                    // cannot fire while disabled.
                                    bindingView.btnExchange.setText("积分不够");
                                    bindingView.btnExchange.setTextColor(getResources().getColor(R.color.common_color2));
                                    bindingView.btnExchange.setShapeSolidColor(getResources().getColor(R.color.gray_cc));
                                    bindingView.btnExchange.setUseShape();

                                    bindingView.btnExchange.setVisibility(View.VISIBLE);
                                    bindingView.btnExchange.setEnabled(false);

                                }


                                // Reached only after every view above is filled, so the data
                                // layout never shows half-filled content.
                                mViewTipModule.showSuccessState();
                            }


                        } catch (Exception e) {
                            // Covers a null body, a failed conversion and a bad price; only a
                            // toast is shown and the tip state is left as it was.
                            ToastUtil.INSTANCE.error(e.getMessage(), Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable throwable) {
                        // Network failure of the details request only toasts; the tip module is
                        // not updated here.
                        ToastUtil.INSTANCE.error(throwable.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String action) {
        // Only "closeVirProductInfoActivity" has an effect; every other string event, including
        // the refresh event this activity posts, falls to default.
        switch (action) {

            case "closeVirProductInfoActivity":
                finish();
                break;

            default:
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in getLayoutId so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }


}
