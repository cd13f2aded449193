/*
 * Shows the details of one physical-goods exchange order. initGetBundle takes the id passed under
 * productId, and initData sets the title, fetches the order from the shop order-info endpoint and
 * creates a ViewTipModule whose retry callback repeats that fetch. A successful response fills in
 * the image, status, order number, name, prices, quantity and creation date, then moves the module
 * to its success state. An empty or unreadable response only shows a toast.
 */
package com.bravalio.school.model.shop.ui;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.ShopServerUrl;
import com.bravalio.school.databinding.ActivityProductOrderInfoBinding;
import com.bravalio.school.model.shop.bean.OrderInfo;
import com.bravalio.school.util.GlideImgManager;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.SpannableStringUtils;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.util.ViewTipModule;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 实物信息
 */
public class ProductOrderInfoActivity extends XYDBaseActivity<ActivityProductOrderInfoBinding> {

    /**
     * Wraps mainLayout and dataLayout; requestData reports success to it, and its callback runs
     * requestData again.
     */
    private ViewTipModule mViewTipModule;
    /**
     * Order id from the starting intent; it stays null when no extras were supplied.
     */
    private String sId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_order_info;
    }

    @Override
    protected void initGetBundle() {
        super.initGetBundle();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // This key matches the one HistoryFragment uses for the tapped history row's id.
            sId = bundle.getString("productId");
        }
    }

    @Override
    protected void initData() {
        initTopView("兑换商品详情");

        // The request is enqueued before mViewTipModule is assigned; Retrofit delivers the
        // response later on the main thread, by which time the module exists for showSuccessState.
        requestData();
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout,
                new ViewTipModule.Callback() {
                    @Override
                    public void getData() {
                        requestData();
                    }
                });
    }

    @Override
    protected void initListener() {

    }

    private void requestData() {
        CommonService service = RetrofitHelper.getShopInstance().create(CommonService.class);
        Map<String, Object> params = new HashMap<>();
        // The order is looked up by this single id parameter.
        params.put("id", sId);
        service.getObjData(ShopServerUrl.orderInfo(), params).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                try {
                    OrderInfo bean = JsonUtil.toBean(response.body(), OrderInfo.class);

                    // An empty bean falls through to the generic error toast, and the screen does
                    // not enter the success state.
                    if (ObjectHelper.isNotEmpty(bean)) {
                        //商品信息
                        GlideImgManager.glideLoader(me, bean.getImgSrc(), R.mipmap.load_icon, R.mipmap.load_icon,
                                bindingView.ivProduct);

                        // Express status 1, 2 and 3 map to awaiting shipment, shipped and
                        // received; any other value leaves only the label with empty status text.
                        String orderStatus = "";
                        if ("1".equals(bean.getExpressStatus())) {
                            orderStatus = "待发货";
                        }
                        if ("2".equals(bean.getExpressStatus())) {
                            orderStatus = "已发货";
                        }
                        if ("3".equals(bean.getExpressStatus())) {
                            orderStatus = "已收货";
                        }

                        SpannableStringBuilder spannableStringBuilder = SpannableStringUtils.getBuilder("订单状态:  ")
                                .append(orderStatus)
                                .setForegroundColor(getResources().getColor(R.color.main_color))
                                .create();

                        bindingView.tvState.setText(spannableStringBuilder);
                        bindingView.tvOrderNum.setText(bean.getOrderNum());
                        bindingView.tvName.setText(bean.getProductName());
                        // Prices are joined to the points unit by string concatenation.
                        bindingView.tvPrice.setText(bean.getUnitPrice() + "积分");
                        bindingView.tvNum.setText(bean.getNum());
                        bindingView.tvTotalPrice.setText(bean.getTotalPrice() + "积分");

                        // createDate is passed straight to Joda and shown as full year, month and
                        // day in Chinese date form.
                        DateTime dateTime = new DateTime(bean.getCreateDate());
                        bindingView.tvOrderCreateDate.setText(dateTime.toString("yyyy年MM月dd日"));

                        // Data is marked as shown only after every field has been set.
                        mViewTipModule.showSuccessState();

                    } else {
                        ToastUtil.INSTANCE.error("出现异常，请稍后再试！", Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    ToastUtil.INSTANCE.error("出现异常，请稍后再试！", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable e) {
                // A network failure shows the raw message, and the screen stays out of the success
                // state.
                ToastUtil.INSTANCE.showToast(e.getMessage(), 4, Toast.LENGTH_SHORT);

            }
        });
    }

}
