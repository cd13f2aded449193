/*
 * Shows the details of an exchanged virtual product order. requestData loads the order by the id
 * from the "productId" extra, fills the image, status, dates and price, and keeps the image URL,
 * rules and ticket id in fields. The use status decides which bottom area appears. A pending order
 * shows a validity range and a use button that is enabled only before its available date, a used
 * order shows its use date, and an unused order shows neither. The use button opens
 * VirProductUseActivity with the kept fields.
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
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.ShopServerUrl;
import com.bravalio.school.databinding.ActivityVirProductOrderInfoBinding;
import com.bravalio.school.model.shop.bean.OrderInfo;
import com.bravalio.school.util.ActivityUtil;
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
 * 描述：虚拟商品订单详情页面 <br>
 */
public class VirProductOrderInfoActivity extends XYDBaseActivity<ActivityVirProductOrderInfoBinding> implements View.OnClickListener {


    /**
     * Wraps the main and data layouts; its retry callback calls requestData again.
     */
    private ViewTipModule mViewTipModule;

    private String sId;
    /**
     * The ticket id, image and rules are copied from the order response so that onClick can pass
     * them on; until that response arrives they are null.
     */
    private String sTicketId;

    private String sImgSrc;
    private String sRules;

    /**
     * Pattern for the order creation and use dates, while the validity range uses yyyy-MM-dd
     * instead.
     */
    private String formatDateStr = "yyyy年MM月dd日";


    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // The extra is named productId but is sent as the id parameter of the order-info
            // request.
            sId = mBundle.getString("productId");
        }
    }

    @Override
    protected void initData() {
        initTopView("兑换商品详情");
        // Queued before mViewTipModule is created; the response arrives on the main thread after
        // initData returns, so the field is set by then.
        requestData();
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
    }

    private void requestData() {
        CommonService service = RetrofitHelper.getShopInstance().create(CommonService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("id", sId);
        service.getObjData(ShopServerUrl.orderInfo(), map)
                .enqueue(new Callback<ResponseBody<JsonObject>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonObject>> call,
                                           Response<ResponseBody<JsonObject>> response) {
                        try {
                            // Converts the whole body to OrderInfo; an empty result shows the
                            // generic error toast instead of filling the views.
                            OrderInfo bean = JsonUtil.toBean(response.body(), OrderInfo.class);
                            if (ObjectHelper.isNotEmpty(bean)) {
                                sImgSrc = bean.getImgSrc();
                                sRules = bean.getRules();
                                GlideImgManager.glideLoader(me, sImgSrc,
                                        R.mipmap.load_icon, R.mipmap.load_icon, bindingView.ivProduct);

                                //订单状态,0:待使用,1:已使用,-1:不使用
                                String sUse = "";
                                if ("0".equals(bean.getUseStatus())) {
                                    sUse = "待使用";

                                    bindingView.llBottomLayout.setVisibility(View.VISIBLE);
                                    bindingView.llUseDate.setVisibility(View.GONE);

                                    // Built from the raw server values; the range runs from the
                                    // creation date to the available date.
                                    DateTime dateTimeCreate = new DateTime(bean.getCreateDate());
                                    DateTime dateTimeAvailable = new DateTime(bean.getAvailableDate());
                                    bindingView.tvEffectiveTime.setText("有效期:"
                                            + dateTimeCreate.toString("yyyy-MM-dd") + "至"
                                            + dateTimeAvailable.toString("yyyy-MM-dd"));
                                    // Compared with the current time. An available date one day
                                    // ahead enables "立即使用", while one already past shows "已过期" and
                                    // disables the button.
                                    if (dateTimeAvailable.isAfter(System.currentTimeMillis())) {
                                        bindingView.tvUse.setText("立即使用");
                                        bindingView.tvUse.setTextColor(Color.WHITE);
                                        bindingView.tvUse.setBackgroundColor(getResources().getColor(R.color.main_color));
                                        bindingView.tvUse.setEnabled(true);
                                    } else {
                                        bindingView.tvUse.setText("已过期");
                                        bindingView.tvUse.setTextColor(getResources().getColor(R.color.common_color2));
                                        bindingView.tvUse.setBackgroundColor(getResources().getColor(R.color.gray_cc));
                                        bindingView.tvUse.setEnabled(false);
                                    }

                                }
                                // A used order hides the use-button area and shows when it was
                                // used.
                                if ("1".equals(bean.getUseStatus())) {
                                    sUse = "已使用";

                                    bindingView.llBottomLayout.setVisibility(View.GONE);

                                    bindingView.llUseDate.setVisibility(View.VISIBLE);
                                    DateTime dateTime = new DateTime(bean.getUseDate());
                                    bindingView.tvOrderUseDate.setText(dateTime.toString(formatDateStr));
                                }
                                if ("-1".equals(bean.getUseStatus())) {
                                    sUse = "不使用";

                                    bindingView.llBottomLayout.setVisibility(View.GONE);

                                    bindingView.llUseDate.setVisibility(View.GONE);
                                }
                                // The status label is followed by the status text, which is given
                                // the main colour.
                                SpannableStringBuilder builder = SpannableStringUtils.getBuilder("订单状态:  ")
                                        .append(sUse)
                                        .setForegroundColor(getResources().getColor(R.color.main_color))
                                        .create();
                                bindingView.tvState.setText(builder);


                                // These fields are filled for every status, including one that
                                // matched none of the checks above.
                                bindingView.tvOrderNum.setText(bean.getOrderNum());
                                bindingView.tvName.setText(bean.getProductName());
                                bindingView.tvPrice.setText(bean.getUnitPrice() + "积分");
                                DateTime dateTime = new DateTime(bean.getCreateDate());
                                bindingView.tvOrderCreateDate.setText(dateTime.toString(formatDateStr));

                                sTicketId = bean.getTicketId();

                                // Switched to the success state only after the views are filled;
                                // both error paths leave it unchanged.
                                mViewTipModule.showSuccessState();


                            } else {
                                ToastUtil.INSTANCE.error("出现异常，请稍后再试！", Toast.LENGTH_SHORT);
                            }


                        } catch (Exception e) {
                            // Parsing and view errors end in the same generic toast as an empty
                            // result or a network failure.
                            ToastUtil.INSTANCE.error("出现异常，请稍后再试！", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable throwable) {
                        ToastUtil.INSTANCE.error("出现异常，请稍后再试！", Toast.LENGTH_SHORT);
                    }
                });
    }

    @Override
    protected void initListener() {
        bindingView.tvUse.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_use) {
            // Sends the fields copied in requestData; a click before the response arrives sends
            // nulls for ticket, image and rules.
            Bundle mBundle = new Bundle();
            mBundle.putString("productId", sId);
            mBundle.putString("ticketId", sTicketId);
            mBundle.putString("imgUrl", sImgSrc);
            mBundle.putString("rules", sRules);
            ActivityUtil.goForward(me, VirProductUseActivity.class, mBundle, true);


        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vir_product_order_info;
    }


}
