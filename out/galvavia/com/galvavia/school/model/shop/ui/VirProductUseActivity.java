/*
 * Redeems a ticket after the user enters a phone number. initData reads the rules, ticket id and
 * image URL from the extras set by VirProductOrderInfoActivity and displays the rules and image.
 * The button checks the phone number before showing the loading indicator. commit then posts the
 * ticket id and phone number, and moves to the recharge success screen when the result code is 1.
 */
package com.galvavia.school.model.shop.ui;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.ShopServerUrl;
import com.galvavia.school.databinding.ActivityVirtualProductOrderBinding;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.MyTools;
import com.galvavia.school.util.ObjectHelper;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 虚拟商品立即使用页面
 */

public class VirProductUseActivity extends XYDBaseActivity<ActivityVirtualProductOrderBinding>
        implements View.OnClickListener {
    private String sRules;
    private String sTicketId;
    private String sImgUrl;
    /**
     * Set from the input field on each click, just before commit reads it.
     */
    private String sPhoneNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_virtual_product_order;
    }

    @Override
    protected void initData() {
        initTopView("票券使用");
        Bundle bundle = getIntent().getExtras();
        // Without extras, nothing is shown and sTicketId stays null when commit builds its map.
        if (bundle != null) {
            sRules = bundle.getString("rules");
            sTicketId = bundle.getString("ticketId");
            sImgUrl = bundle.getString("imgUrl");
            bindingView.tvRules.setText(sRules);
            Glide.with(me)
                    .load(sImgUrl)
                    .placeholder(R.mipmap.load_icon)
                    .error(R.mipmap.load_icon)
                    .centerCrop()
                    .into(bindingView.ivInfo);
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
                // The phone number is checked only for emptiness and a length of exactly 11
                // characters. For example, a 10-character entry gets the second warning, and no
                // request is sent.
                sPhoneNum = MyTools.getEdittextStr(bindingView.edPhoneNum);
                if (ObjectHelper.isEmpty(sPhoneNum)) {
                    Toasty.warning(me, "请输入手机号码!").show();
                    return;
                }
                if (sPhoneNum.length() != 11) {
                    Toasty.warning(me, "请输入11位手机号码!").show();
                    return;
                }
                // The loading indicator is shown only after validation passes. Every callback path
                // in commit dismisses it.
                showLoading();
                commit();
                break;
        }
    }

    private void commit() {
        CommonService commonService = RetrofitHelper.getShopInstance().create(CommonService.class);
        Map map = new HashMap<>();
        map.put("id", sTicketId);
        map.put("phone", sPhoneNum);
        commonService.getResultStringData(ShopServerUrl.useVirtualProduct(), map)
                .enqueue(new Callback<ResponseBody<String>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<String>> call, Response<ResponseBody<String>> response) {
                        try {
                            // A result code of 1 shows the server's message as a success toast
                            // before navigating. Other codes, and exceptions such as a null body,
                            // show an error toast instead.
                            if (response.body().getResultCode() == 1) {
                                dismissLoading();
                                Toasty.success(me, response.body().getMessage()).show();
                                ActivityUtil.goForward(me, RechargeSucceedActivity.class, null, true);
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

}
