/*
 * Shows the details of one exchange order. initData takes an id string from the "productId" extra
 * and sends it as "id" to the order-info endpoint. The callback maps the delivery status code to a
 * label, fills the product, price, quantity and total fields, and formats the creation date. The
 * tip module's retry callback repeats the same request.
 */
package com.galvavia.school.model.shop.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.ShopServerUrl;
import com.galvavia.school.databinding.ActivityProductOrderInfoBinding;
import com.galvavia.school.model.shop.bean.OrderInfo;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.SpannableStringUtils;
import com.galvavia.school.util.ViewTipModule;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>Title:订单详情</p>
 */
public class ProductOrderInfoActivity extends XYDBaseActivity<ActivityProductOrderInfoBinding> {
    /**
     * Order id from the intent; every request and retry sends it as the "id" parameter.
     */
    private String sId;
    private ViewTipModule mViewTipModule;

    @Override
    protected int getLayoutId() {
        // No EventBus use here, so getLayoutId only supplies the layout.
        return R.layout.activity_product_order_info;
    }

    @Override
    protected void initData() {
        initTopView("兑换商品详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sId = bundle.getString("productId");
            requestData();
            mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout,
                    new ViewTipModule.Callback() {
                        @Override
                        public void getData() {
                            requestData();
                        }
                    });
        }
    }

    @Override
    protected void initListener() {

    }

    private void requestData() {
        CommonService service = RetrofitHelper.getShopInstance().create(CommonService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("id", sId);
        service.getObjData(ShopServerUrl.orderInfo(), params)
                .enqueue(new Callback<ResponseBody<JsonObject>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                        try {
                            // A missing or empty result and any exception thrown while binding
                            // both end in the same generic error toast.
                            OrderInfo orderInfo = JsonUtil.toBean(response.body(), OrderInfo.class);
                            if (ObjectHelper.isNotEmpty(orderInfo)) {
                                Glide.with((Activity) me)
                                        .load(orderInfo.getImgSrc())
                                        .placeholder(R.mipmap.load_icon)
                                        .error(R.mipmap.load_icon)
                                        .into(bindingView.ivProduct);
                                //订单状态
                                String exchangeState = "";
                                if ("1".equals(orderInfo.getExpressStatus())) {
                                    exchangeState = "待发货";
                                }
                                if ("2".equals(orderInfo.getExpressStatus())) {
                                    exchangeState = "已发货";
                                }
                                if ("3".equals(orderInfo.getExpressStatus())) {
                                    exchangeState = "已收货";
                                }
                                // The color is set after the status is appended, so only the
                                // status text takes the main color, not the prefix.
                                SpannableStringBuilder builder = SpannableStringUtils.getBuilder("订单状态:  ")
                                        .append(exchangeState)
                                        .setForegroundColor(getResources().getColor(R.color.main_color)).create();
                                bindingView.tvState.setText(builder);
                                bindingView.tvOrderNum.setText(orderInfo.getOrderNum());
                                bindingView.tvName.setText(orderInfo.getProductName());
                                bindingView.tvPrice.setText(orderInfo.getUnitPrice() + "积分");
                                bindingView.tvNum.setText(orderInfo.getNum());
                                bindingView.tvTotalPrice.setText(orderInfo.getTotalPrice() + "积分");
                                // Joda-Time accepts the createDate value as given and formats it
                                // as year, month and day with Chinese unit characters.
                                DateTime dateTime = new DateTime(orderInfo.getCreateDate());
                                bindingView.tvOrderCreateDate.setText(dateTime.toString("yyyy年MM月dd日"));
                                // Reached only after all fields are bound, so a failure part way
                                // leaves the tip module on its previous state.
                                mViewTipModule.showSuccessState();
                            } else {
                                Toasty.error(me, "出现异常，请稍后再试！").show();
                            }

                        } catch (Exception e) {
                            Toasty.error(me, "出现异常，请稍后再试！").show();
                        }


                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                        Toasty.error(me, t.getMessage()).show();
                    }
                });
    }
}
