/*
 * Shows one product's detail page for the id passed under "productId", first loading the user's
 * points balance and then the product, and uses both to decide whether the exchange button is
 * enabled. The balance step continues to the product request even when it fails, so myInteger can
 * still be null when the product arrives, which gives the insufficient-points state. The exchange
 * button copies the fields filled by the product response into a ProductBean for ShopInfoPopup.
 * The activity registers with EventBus in getLayoutId, unregisters in onDestroy, and finishes on
 * the "closeProductInfoActivity" event.
 */
package com.galvavia.school.model.shop.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;

import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.IntegralAppServerUrl;
import com.galvavia.school.data.url.ShopServerUrl;
import com.galvavia.school.databinding.ActivityProductInfoBinding;
import com.galvavia.school.model.shop.ShopInfoPopup;
import com.galvavia.school.model.shop.bean.ProductBean;
import com.galvavia.school.model.shop.bean.ProductInfo;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.SpannableStringUtils;
import com.galvavia.school.util.ViewTipModule;
import com.galvavia.school.widget.GlideImageLoader;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AccordionTransformer;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductInfoActivity extends XYDBaseActivity<ActivityProductInfoBinding> implements View.OnClickListener, OnBannerListener {
    private String sId;
    private ViewTipModule mViewTipModule;
    private String sProductName;
    private String sValue;
    /**
     * Point cost of the selected SKU, compared with myInteger to enable exchange.
     */
    private BigDecimal sIntegral;
    private String sOrgPrice;
    private String sImgSrc;
    private String sLabel;
    private ShopInfoPopup shopInfoPopup;
    /**
     * Screen size in pixels; only width is used, to size embedded videos.
     */
    private int heigth, width;
    private String skuId;
    /**
     * The user's balance, null until a balance response parses without an exception.
     */
    private BigDecimal myInteger;

    @Override
    protected int getLayoutId() {
        // Registration happens whenever getLayoutId is called; onDestroy unregisters.
        EventBus.getDefault().register(this);
        return R.layout.activity_product_info;
    }

    @Override
    protected void initData() {
        initTopView("兑换商品");
        Bundle bundle = getIntent().getExtras();
        WebSettings webSettings = bindingView.webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(false);
        bindingView.webView.getSettings().setDefaultTextEncodingName("UTF -8");
        DisplayMetrics dm = getResources().getDisplayMetrics();
        heigth = dm.heightPixels;
        width = dm.widthPixels;
        // Without extras no request is made and mViewTipModule stays null.
        if (bundle != null) {
            sId = bundle.getString("productId");
            getIntegral();
            // The module is assigned before the getIntegral response arrives because Retrofit
            // delivers Android callbacks on the main thread after this method returns; its retry
            // reruns the chain from the balance.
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
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_exchange:
                // Every value comes from the latest balance and product responses, and a new popup
                // is built on each tap.
                ProductBean bean = new ProductBean();
                bean.setImgSrc(sImgSrc);
                bean.setIntegral(sIntegral);
                bean.setLabel(sLabel);
                bean.setOrgPrice(sOrgPrice);
                bean.setProductId(sId);
                bean.setProductName(sProductName);
                bean.setValue(sValue);
                bean.setSkuId(skuId);
                bean.setMyIntegral(myInteger);
                shopInfoPopup = new ShopInfoPopup(me, bean);
                shopInfoPopup.showPopupWindow();
                break;
        }

    }

    private void getIntegral() {
        CommonService service = RetrofitHelper.getCloudInstance().create(CommonService.class);
        Map<String, Object> map = ParameterHelper.getUidMap();
        service.getResultIntData(IntegralAppServerUrl.getMyIntegral(), map).enqueue(new Callback<ResponseBody<Integer>>() {
            @Override
            public void onResponse(Call<ResponseBody<Integer>> call, Response<ResponseBody<Integer>> response) {
                try {
                    Integer result = response.body().getResult();
                    // A failure here is reported, and requestData still runs with myInteger left
                    // unchanged.
                    myInteger = BigDecimal.valueOf(result.intValue());
                } catch (Exception e) {
                    Toasty.error(me, String.valueOf(e.getMessage())).show();
                }
                requestData();
            }

            @Override
            public void onFailure(Call<ResponseBody<Integer>> call, Throwable t) {
                Toasty.error(me, String.valueOf(t.getMessage())).show();
                // The product still loads after a network failure, leaving myInteger as it was.
                requestData();
            }
        });
    }

    private void requestData() {
        CommonService service = RetrofitHelper.getShopInstance().create(CommonService.class);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", sId);
        service.getObjData(ShopServerUrl.getProductInfo(), map).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                try {
                    ProductInfo productInfo = JsonUtil.toBean(response.body(), ProductInfo.class);
                    // An empty product leaves the screen and the tip module in their previous
                    // state.
                    if (ObjectHelper.isNotEmpty(productInfo)) {
                        showBanner(productInfo.getImgs());
                        sProductName = productInfo.getProductName();
                        bindingView.tvName.setText(sProductName);
                        // Only the first attribute and its first value are used; that value's key
                        // selects the SKU from the skus map. Empty lists throw, and the catch
                        // below turns that into a toast and the no-data state.
                        sValue = productInfo.getData().get(0).getValues().get(0).getValue();
                        bindingView.tvValue.setText(sValue);
                        ProductInfo.SkusInfo skusInfo = productInfo.getSkus().get(productInfo.getData().get(0).getValues().get(0).getKey());
                        // A value that cannot be turned into a BigDecimal throws and falls into
                        // the catch, giving the no-data state.
                        sIntegral = new BigDecimal(skusInfo.getIntegral());
                        skuId = skusInfo.getSkuId();
                        sOrgPrice = "市场价:" + skusInfo.getOrgPrice() + "元";
                        // The banner above takes the whole list; only the first image, if any, is
                        // kept for the popup.
                        sImgSrc = productInfo.getImgs().isEmpty() ? null : productInfo.getImgs().get(0);
                        sLabel = productInfo.getData().get(0).getLabel() + ":";
                        SpannableStringBuilder builder =
                                SpannableStringUtils.getBuilder(sIntegral.toString())
                                        .setForegroundColor(getResources().getColor(R.color.main_color))
                                        .setProportion(1.5f)
                                        .append(" 积分").create();
                        bindingView.tvIntegral.setText(builder);
                        bindingView.tvOrgPrice.setText(sOrgPrice);
                        // The style sets images and videos to full width and videos to a 16:9
                        // height; integer division runs first, so width 1080 gives 1080/16 = 67,
                        // then 67*9 = 603 px. The percentages are passed as arguments because a
                        // bare % in the format string would be read as a specifier.
                        bindingView.webView.loadData(productInfo.getInformation() + String.format(
                                        "<style type=\"text/css\"> img{width:%s} video{width:%s ;height:%spx}</style>",
                                "100%", "100%", (width / 16 * 9) + ""), "text/html; charset=UTF-8", null);
                        // Exchange is enabled when the balance is at least the cost: balance 100
                        // and cost 100 give compareTo 0, so enabled; a null balance always gives
                        // "积分不够" and a disabled button.
                        if (myInteger != null && myInteger.compareTo(sIntegral) >= 0) {
                            bindingView.btnExchange.setText("立即兑换");
                            bindingView.btnExchange.setTextColor(getResources().getColor(R.color.white));
                            bindingView.btnExchange.setShapeGradientEndColor(Color.parseColor("#13edb6"));
                            bindingView.btnExchange.setShapeGradientStartColor(Color.parseColor("#00cc99"));
                            bindingView.btnExchange.setShapeGradientOrientation(0);
                            bindingView.btnExchange.setUseShape();
                            bindingView.btnExchange.setVisibility(View.VISIBLE);
                            bindingView.btnExchange.setEnabled(true);
                        } else {
                            bindingView.btnExchange.setText("积分不够");
                            bindingView.btnExchange.setTextColor(getResources().getColor(R.color.common_color2));
                            bindingView.btnExchange.setShapeSolidColor(getResources().getColor(R.color.gray_cc));
                            bindingView.btnExchange.setUseShape();
                            bindingView.btnExchange.setVisibility(View.VISIBLE);
                            bindingView.btnExchange.setEnabled(false);
                        }
                        mViewTipModule.showSuccessState();
                    }
                } catch (Exception e) {
                    Toasty.error(me, e.getMessage()).show();
                    // Any exception while filling the page shows the no-data state, whose retry
                    // callback reruns getIntegral.
                    mViewTipModule.showNoDataState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // A network failure only shows a toast; the tip module's state is left unchanged.
                Toasty.error(me, t.getMessage()).show();
            }
        });
    }

    private void showBanner(List<String> imgs) {
        bindingView.banner.setImages(imgs)//设置显示图片集合
                .setImageLoader(new GlideImageLoader())//使用图片加载框架
                .setBannerStyle(1)//设置显示样式，有无小圆点，有无指示
                .setBannerAnimation(AccordionTransformer.class)//设置轮播样式
                .setOnBannerListener(this)//设置点击监听事件
                .setDelayTime(5000)//设置轮播时间
                .start();//开始轮播
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String refresh) {
        // Every String posted on the bus reaches this method on the main thread; only this exact
        // text closes the screen.
        if (refresh.equals("closeProductInfoActivity")) {
            finish();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay follows visibility: it starts in onStart and stops in onStop, so the banner
        // does not cycle while the screen is hidden.
        bindingView.banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        bindingView.banner.stopAutoPlay();
    }

    @Override
    public void OnBannerClick(int position) {

    }
}
