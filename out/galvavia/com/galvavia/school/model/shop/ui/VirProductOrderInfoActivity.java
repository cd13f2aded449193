/*
 * Shows one virtual product exchange order, fetched with the id from the "productId" extra, and
 * leads on to the ticket use screen. requestData fills the view from an OrderInfo, shows
 * state-specific parts for the use status values "0", "1" and "-1", and stores the ticket id,
 * image URL and rules in fields. onClick forwards those fields in a Bundle, so they carry values
 * only after a successful response. The ViewTipModule retry callback reruns requestData.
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
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.ShopServerUrl;
import com.galvavia.school.databinding.ActivityVirProductOrderInfoBinding;
import com.galvavia.school.model.shop.bean.OrderInfo;
import com.galvavia.school.util.ActivityUtil;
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
 * 虚拟商品兑换订单详情
 */

public class VirProductOrderInfoActivity extends XYDBaseActivity<ActivityVirProductOrderInfoBinding>
        implements View.OnClickListener {

    /**
     * sTicketId, sImgSrc and sRules are captured from the order response and passed to
     * VirProductUseActivity on click.
     */
    private String sId, sTicketId, sImgSrc, sRules;
    /**
     * Joda-Time pattern for the order creation and use dates. It produces Chinese year-month-day
     * text, unlike the "yyyy-MM-dd" pattern used for the validity range.
     */
    private String formatDateStr = "yyyy年MM月dd日";
    private ViewTipModule mViewTipModule;

    @Override
    protected void initData() {
        initTopView("兑换商品详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sId = bundle.getString("productId");
            // Enqueued before mViewTipModule is assigned. The callback arrives on the main thread
            // after initData returns, so the module is set by then.
            requestData();

            mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
                @Override
                public void getData() {
                    requestData();
                }
            });
        }
    }

    /**
     * 虚拟商品兑换订单详情
     */
    private void requestData() {
        CommonService commonService = RetrofitHelper.getShopInstance().create(CommonService.class);
        Map map = new HashMap<>();
        map.put("id", sId);
        // The order detail endpoint receives the value from the "productId" extra under the key
        // "id".
        commonService.getObjData(ShopServerUrl.orderInfo(), map)
                .enqueue(new Callback<ResponseBody<JsonObject>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                        try {
                            OrderInfo bean = JsonUtil.toBean(response.body(), OrderInfo.class);
                            if (ObjectHelper.isNotEmpty(bean)) {
                                sImgSrc = bean.getImgSrc();
                                sRules = bean.getRules();
                                Glide.with((Activity) me)
                                        .load(sImgSrc)
                                        .placeholder(R.mipmap.load_icon)
                                        .error(R.mipmap.load_icon)
                                        .into(bindingView.ivProduct);
                                String sState = "";
                                DateTime time;
                                DateTime availableTime;
                                // Status "0" means not yet used. The bottom action bar is shown
                                // and the use date is hidden. Validity runs from the creation date
                                // to the available date.
                                if ("0".equals(bean.getUseStatus())) {
                                    sState = "待使用";
                                    bindingView.llBottomLayout.setVisibility(View.VISIBLE);
                                    bindingView.llUseDate.setVisibility(View.GONE);
                                    time = new DateTime(bean.getCreateDate());
                                    availableTime = new DateTime(bean.getAvailableDate());
                                    bindingView.tvEffectiveTime.setText("有效期:" + time.toString("yyyy-MM-dd") + "至" + availableTime.toString("yyyy-MM-dd"));
                                    // A ticket is usable only while its available date is still in
                                    // the future. Otherwise the button reads "已过期" and is
                                    // disabled, so onClick never fires for it.
                                    if (availableTime.isAfter(System.currentTimeMillis())){
                                        bindingView.tvUse.setText("立即使用");
                                        bindingView.tvUse.setTextColor(Color.WHITE);
                                        bindingView.tvUse.setBackgroundColor(getResources().getColor(R.color.main_color));
                                        bindingView.tvUse.setEnabled(true);
                                    }else {
                                        bindingView.tvUse.setText("已过期");
                                        bindingView.tvUse.setTextColor(getResources().getColor(R.color.common_color2));
                                        bindingView.tvUse.setBackgroundColor(getResources().getColor(R.color.gray_cc));
                                        bindingView.tvUse.setEnabled(false);
                                    }
                                }
                                // Status "1" means already used. The action bar is hidden and the
                                // use date is shown, formatted with formatDateStr.
                                if ("1".equals(bean.getUseStatus())) {
                                    sState = "已使用";
                                    bindingView.llBottomLayout.setVisibility(View.GONE);
                                    bindingView.llUseDate.setVisibility(View.VISIBLE);
                                    time = new DateTime(bean.getUseDate());
                                    bindingView.tvOrderUseDate.setText(time.toString(formatDateStr));
                                }
                                // Status "-1" hides both the action bar and the use date. Any
                                // other status leaves sState empty and the layouts as they were,
                                // so the state line shows only its label.
                                if ("-1".equals(bean.getUseStatus())) {
                                    sState = "不使用";
                                    bindingView.llBottomLayout.setVisibility(View.GONE);
                                    bindingView.llUseDate.setVisibility(View.GONE);
                                }
                                SpannableStringBuilder builder = SpannableStringUtils
                                        .getBuilder("订单状态:  ")
                                        .append(sState)
                                        .setForegroundColor(getResources().getColor(R.color.main_color))
                                        .create();
                                bindingView.tvState.setText(builder);
                                bindingView.tvOrderNum.setText(bean.getOrderNum());
                                bindingView.tvName.setText(bean.getProductName());
                                bindingView.tvPrice.setText(bean.getUnitPrice() + "积分");
                                // time is reassigned here to the creation date, whatever branch
                                // ran above.
                                time = new DateTime(bean.getCreateDate());
                                bindingView.tvOrderCreateDate.setText(time.toString(formatDateStr));
                                // Stored for onClick. It becomes the "ticketId" extra that the use
                                // screen submits as "id".
                                sTicketId = bean.getTicketId();
                                mViewTipModule.showSuccessState();
                            } else {
                                // An empty bean and any exception both show the same generic
                                // message. In either case the tip module is not switched to its
                                // success state.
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

    @Override
    protected void initListener() {
        bindingView.tvUse.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_use:
                // These keys must match the ones VirProductUseActivity.initData reads: "ticketId",
                // "imgUrl" and "rules".
                Bundle bundle = new Bundle();
                bundle.putString("productId", sId);
                bundle.putString("ticketId", sTicketId);
                bundle.putString("imgUrl", sImgSrc);
                bundle.putString("rules", sRules);
                ActivityUtil.goForward(me, VirProductUseActivity.class, bundle, true);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vir_product_order_info;
    }
}
