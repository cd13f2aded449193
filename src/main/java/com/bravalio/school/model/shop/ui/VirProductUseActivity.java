/*
 * Lets the user redeem a ticket (卡券) by entering a phone number. The ticket id, rule text and
 * image arrive as intent extras, and the screen shows the rules and the image. The exchange button
 * checks the number, then posts it with the ticket id to the shop server. Retrofit's enqueue sends
 * the request in the background, and its callback hides the loading indicator on every outcome and
 * shows the server message or error text. A result code of 1 moves on to RechargeSucceedActivity.
 */
package com.bravalio.school.model.shop.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.ShopServerUrl;
import com.bravalio.school.databinding.ActivityVirtualProductOrderBinding;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.GlideImgManager;
import com.bravalio.school.util.MyTools;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能描述: 卡券使用
 *
 */
public class VirProductUseActivity extends XYDBaseActivity<ActivityVirtualProductOrderBinding> implements View.OnClickListener {


    /**
     * Text shown in tvRules, taken from the "rules" extra.
     */
    private String sRules;
    /**
     * Sent as the "id" parameter of the redeem request.
     */
    private String sTicketId;
    /**
     * Read again from the input field on each exchange click and sent as the "phone" parameter.
     */
    private String sPhoneNum;
    private String sImgUrl;

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        Bundle bundle = getIntent().getExtras();
        // Without extras these fields stay null, so the rules text is blank and the request map
        // holds a null id.
        if (bundle != null){
            sRules = bundle.getString("rules");
            sTicketId = bundle.getString("ticketId");
            sImgUrl = bundle.getString("imgUrl");
        }
    }

    @Override
    protected void initData() {
        initTopView("票券使用");
        bindingView.tvRules.setText(sRules);
        GlideImgManager.glideLoader(me, sImgUrl, R.mipmap.load_icon,R.mipmap.load_icon, bindingView.ivInfo);
    }

    @Override
    protected void initListener() {
        bindingView.btnExchange.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exchange:
                sPhoneNum = MyTools.getEdittextStr(bindingView.edPhoneNum);
                if (ObjectHelper.isEmpty(sPhoneNum)){
                    ToastUtil.INSTANCE.info("请输入手机号码!", Toast.LENGTH_SHORT);
                    return;
                }
                // Only the length is checked: a 10-character entry is stopped here with a toast,
                // while any 11-character entry goes on to the request.
                if (sPhoneNum.length() != 11){
                    ToastUtil.INSTANCE.info("请输入11位手机号码!", Toast.LENGTH_SHORT);
                    return;
                }
                // The loading indicator shown here is dismissed in each branch of the callback in
                // commit, including onFailure and the catch.
                showLoading();
                commit();
                break;
        }
    }

    private void commit(){
        CommonService service = RetrofitHelper.getShopInstance().create(CommonService.class);
        Map<String, String> params = new HashMap<>();
        params.put("id", sTicketId);
        params.put("phone", sPhoneNum);
        Call<ResponseBody<String>> call = service.getResultStringData(ShopServerUrl.useVirtualProduct(),params);
        call.enqueue(new Callback<ResponseBody<String>>() {
            @Override
            public void onResponse(Call<ResponseBody<String>> call, Response<ResponseBody<String>> response) {
                try {
                    // A result code of 1 means success; any other code shows the server's message
                    // and keeps the user on this screen. If body() is null, the call on it throws,
                    // and the catch below still hides the loading indicator and shows the
                    // exception text.
                    if (response.body().getResultCode() == 1){
                        dismissLoading();
                        ToastUtil.INSTANCE.success(response.body().getMessage(), Toast.LENGTH_SHORT);
                        ActivityUtil.goForward(me, RechargeSucceedActivity.class, null, true);
                    }else {
                        dismissLoading();
                        ToastUtil.INSTANCE.error(response.body().getMessage(), Toast.LENGTH_SHORT);
                    }

                } catch (Exception e) {
                    dismissLoading();
                    ToastUtil.INSTANCE.error(e.getMessage(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<String>> call, Throwable t) {
                dismissLoading();
                ToastUtil.INSTANCE.error(t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_virtual_product_order;
    }


}
