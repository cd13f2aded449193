/*
 * Shows an order confirmation screen for one product passed in the launching intent, and places
 * the order against the user's default shipping address. At startup the product fields are drawn,
 * then the default address is fetched from the shop server; that address is kept in a field which
 * decides both what the address row shows and whether submitting is allowed. Tapping submit sends
 * the product, quantity, SKU and address IDs to the order endpoint, and on success posts two
 * string events on the default EventBus before opening the success screen. A
 * "refreshProductOrderActivity" string on the same bus re-fetches the address.
 */
package com.galvavia.school.model.shop.ui;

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
import com.galvavia.school.data.url.ShopServerUrl;
import com.galvavia.school.databinding.ActivityProductOrderBinding;
import com.galvavia.school.model.shop.bean.AddressInfo;
import com.galvavia.school.model.shop.bean.ProductBean;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.SpannableStringUtils;
import com.galvavia.school.util.ViewTipModule;

import es.dmoral.toasty.Toasty;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>Title:商品订单</p>
 */
public class ProductOrderActivity extends XYDBaseActivity<ActivityProductOrderBinding> implements View.OnClickListener {

    /**
     * Product read from the "productInfo" extra; stays null when the intent has no extras, in
     * which case nothing is drawn or requested.
     */
    private ProductBean pb;
    /**
     * Default address from the last fetch, or whatever the JSON mapped to; submitting and the
     * address row both branch on whether it is non-empty.
     */
    private AddressInfo addressInfo;
    /**
     * Created in initData only when extras exist, and used by both request callbacks to switch
     * between loading, success and fail views.
     */
    private ViewTipModule mViewTipModule;

    @Override
    protected int getLayoutId() {
        // Registers for EventBus here, during layout setup, so onRefresh can receive events;
        // onDestroy undoes this.
        EventBus.getDefault().register(this);
        return R.layout.activity_product_order;
    }

    @Override
    protected void initData() {
        initTopView("确认订单");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pb = (ProductBean) bundle.getSerializable("productInfo");
            initView();
            // The request is enqueued before mViewTipModule is assigned; its callbacks read that
            // field, which is set on the very next statement.
            requestData();
            mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout,
                    new ViewTipModule.Callback() {
                        @Override
                        public void getData() {
                            // The tip module's retry hook simply repeats the address fetch.
                            requestData();
                        }
                    });
        }
    }

    private void initView() {
        Glide.with(me)
                .load(pb.getImgSrc())
                .placeholder(R.mipmap.load_icon)
                .error(R.mipmap.load_icon)
                .centerCrop()
                .into(bindingView.ivIcon);
        bindingView.tvProductName.setText(pb.getProductName());
        // Label and value are joined with no separator, so label "颜色" and value "红" give "已选:
        // 颜色红".
        bindingView.tvLabel.setText("已选: " + pb.getLabel() + pb.getValue());
        // The per-item points figure is drawn 1.5 times larger in the main colour, followed by "
        // 积分", e.g. "100 积分".
        SpannableStringBuilder builder = SpannableStringUtils.getBuilder(pb.getIntegral().toString())
                .setForegroundColor(me.getResources().getColor(R.color.main_color))
                .setProportion(1.5f)
                .append(" 积分").create();
        bindingView.tvIntegral.setText(builder);
        bindingView.tvNum.setText("x" + pb.getNum());

        // Builds the total line; a total of 300 reads "合计:  300 积分", with the label in black and
        // the amount and unit in the main colour.
        SpannableStringBuilder builderT = SpannableStringUtils.getBuilder("合计:  ")
                .setForegroundColor(me.getResources().getColor(R.color.black))
                .setProportion(1.2f)
                .append(pb.getTotalIntegral() + " ")
                .setForegroundColor(me.getResources().getColor(R.color.main_color))
                .setProportion(1.2f)
                .append("积分").create();
        bindingView.tvTotalPrice.setText(builderT);

    }

    @Override
    protected void initListener() {
        bindingView.tvCommit.setOnClickListener(this);
        bindingView.llAddress.setOnClickListener(this);
    }

    private void requestData() {
        CommonService service = RetrofitHelper.getShopInstance().create(CommonService.class);
        // Only the user ID map is sent; the server picks the default address for that user.
        Map<String, Object> params = ParameterHelper.getUidMap();
        service.getObjData(ShopServerUrl.getUserDefaultAddr(), params)
                .enqueue(new Callback<ResponseBody<JsonObject>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                        try {
                            // Any mapping problem, or a null body, lands in the catch below and
                            // shows the fail state.
                            addressInfo = JsonUtil.toBean(response.body(), AddressInfo.class);
                            if (ObjectHelper.isNotEmpty(addressInfo)) {
                                SpannableStringBuilder builder = SpannableStringUtils.getBuilder(addressInfo.getUserName())
                                        .setProportion(1.2f)
                                        .append("  " + addressInfo.getPhoneNum()).create();
                                bindingView.tvName.setText(builder);
                                bindingView.ivLocation.setVisibility(View.VISIBLE);
                                bindingView.tvAddress.setVisibility(View.VISIBLE);
                                bindingView.tvAddress.setText(addressInfo.getAddress());
                            } else {
                                bindingView.ivLocation.setVisibility(View.GONE);
                                bindingView.tvAddress.setVisibility(View.GONE);
                                bindingView.tvName.setText("新增收货地址");
                            }
                            mViewTipModule.showSuccessState();
                        } catch (Exception e) {
                            Toasty.error(me, e.getMessage()).show();
                            mViewTipModule.showFailState();
                        }


                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                        Toasty.error(me, t.getMessage()).show();
                        mViewTipModule.showFailState();
                    }
                });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                // An existing address is passed to the editor so it opens pre-filled; otherwise
                // the editor opens empty for a new one.
                if (ObjectHelper.isNotEmpty(addressInfo)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("addressInfo", addressInfo);
                    ActivityUtil.goForward(me, AddressInfoActivity.class, bundle, false);
                } else {
                    ActivityUtil.goForward(me, AddressInfoActivity.class, null, false);
                }
                break;
            case R.id.tv_commit:
                // Submitting requires a loaded address, because commit reads its user name and ID.
                if (ObjectHelper.isNotEmpty(addressInfo)) {
                    // The loading indicator is dismissed on every outcome of the commit callbacks.
                    showLoading();
                    commit();
                } else {
                    Toasty.info(me, "亲，请先填写收货地址噢0_0!").show();
                }
                break;
        }
    }

    private void commit() {
        CommonService service = RetrofitHelper.getShopInstance().create(CommonService.class);
        Map<String, Object> params = ParameterHelper.getUidMap();
        // Adds product, recipient name, quantity, SKU and address ID to the user ID map from
        // ParameterHelper.
        params.put("productId", pb.getProductId());
        params.put("uname", addressInfo.getUserName());
        params.put("num", pb.getNum());
        params.put("skuId", pb.getSkuId());
        params.put("addressId", addressInfo.getId());
        service.getResultStringData(ShopServerUrl.createOrder(), params)
                .enqueue(new Callback<ResponseBody<String>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<String>> call, Response<ResponseBody<String>> response) {
                        try {
                            // Result code 1 is the only value treated as success; any other code
                            // shows the server's message.
                            if (response.body().getResultCode() == 1) {
                                dismissLoading();
                                // These two plain strings are delivered to any subscriber on the
                                // default bus; onRefresh here receives them as well but ignores
                                // them, since they do not match its key.
                                EventBus.getDefault().post("closeProductInfoActivity");
                                EventBus.getDefault().post("refreshActionShopActivity");
                                // The flag passed as true differs from the false used when opening
                                // the address screen.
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
     * Runs on the main thread for every String posted on the default bus, so the string match
     * below filters out unrelated events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String str) {
        if (str.equals("refreshProductOrderActivity")) {
            // Shows the loading state before re-fetching, so the success or fail state from the
            // new response replaces it.
            mViewTipModule.showLodingState();
            requestData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters to pair with the registration in getLayoutId, so the bus no longer delivers
        // events to this destroyed screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
