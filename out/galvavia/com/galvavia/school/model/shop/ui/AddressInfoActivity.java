/*
 * Edits the user's delivery address and saves it to the shop server. If an AddressInfo arrives
 * under "addressInfo", its values prefill the form and its id is kept, so the save carries that
 * id. Without extras, no id is sent. Saving re-reads the three inputs and validates them. It then
 * posts them marked as default. On success it posts "refreshProductOrderActivity" on EventBus and
 * finishes.
 */
package com.galvavia.school.model.shop.ui;

import android.os.Bundle;
import android.view.View;

import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.ShopServerUrl;
import com.galvavia.school.databinding.ActivityAddressInfoBinding;
import com.galvavia.school.model.shop.bean.AddressInfo;
import com.galvavia.school.util.MyTools;
import com.galvavia.school.util.ObjectHelper;

import es.dmoral.toasty.Toasty;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressInfoActivity extends XYDBaseActivity<ActivityAddressInfoBinding> implements View.OnClickListener {

    private String sName;
    private String sPhoneNum;
    private String sAddress;
    /**
     * Null unless an AddressInfo was passed in. Only a non-null value is sent as "id".
     */
    private String sId;

    private AddressInfo info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_info;
    }

    @Override
    protected void initData() {
        initTopView("地址管理");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Whenever extras exist, they are expected to hold an AddressInfo under this key.
            info = (AddressInfo) extras.getSerializable("addressInfo");
            sName = info.getUserName();
            sPhoneNum = info.getPhoneNum();
            sAddress = info.getAddress();
            sId = info.getId();

            bindingView.edName.setText(sName);
            // Puts the cursor after the prefilled name.
            bindingView.edName.setSelection(sName.length());
            bindingView.edPhoneNum.setText(sPhoneNum);
            bindingView.edAddress.setText(sAddress);
        }
    }

    @Override
    protected void initListener() {
        bindingView.btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_save) {
            // The inputs are re-read here, so user edits override the prefilled values.
            sName = MyTools.getEdittextStr(bindingView.edName);
            sPhoneNum = MyTools.getEdittextStr(bindingView.edPhoneNum);
            sAddress = MyTools.getEdittextStr(bindingView.edAddress);

            if (ObjectHelper.isEmpty(sName)) {
                Toasty.info(me, "请填写收货人!").show();
                return;
            }

            if (ObjectHelper.isEmpty(sPhoneNum)) {
                Toasty.info(me, "请填写手机号码!").show();
                return;
            }

            if (ObjectHelper.isEmpty(sAddress)) {
                Toasty.info(me, "请填写详细地址!").show();
                return;
            }

            // Only numbers shorter than 11 characters are rejected. Longer values, and the
            // characters themselves, are not checked.
            if (sPhoneNum.length() < 11) {
                Toasty.info(me, "检查您的手机号码是否小于11位!").show();
                return;
            }

            // The loading indicator stays up until one of the callback branches dismisses it.
            // Every branch does so, including failures.
            showLoading();
            commit();
        }
    }

    private void commit() {
        CommonService service = RetrofitHelper.getShopInstance().create(CommonService.class);
        Map<String, Object> paramMap = ParameterHelper.getUidMap();
        if (sId != null) {
            paramMap.put("id", sId);
        }
        paramMap.put("userName", sName);
        paramMap.put("phoneNum", sPhoneNum);
        paramMap.put("address", sAddress);
        // Every save marks this address as the default.
        paramMap.put("isDefault", "1");
        service.getResultStringData(ShopServerUrl.saveUserAddr(), paramMap).enqueue(new Callback<ResponseBody<String>>() {
            @Override
            public void onResponse(Call<ResponseBody<String>> call, Response<ResponseBody<String>> response) {
                try {
                    // Only result code 1 counts as saved. Any exception while reading the body,
                    // such as a NullPointerException from an empty body, is caught and its message
                    // shown.
                    if (response.body().getResultCode() == 1) {
                        dismissLoading();
                        Toasty.success(me, "保存成功!").show();
                        // Any subscriber listening for this string reloads. ActionShopActivity
                        // ignores it.
                        EventBus.getDefault().post("refreshProductOrderActivity");
                        finish();
                    } else {
                        dismissLoading();
                        Toasty.error(me, "保存失败，请稍后再试!").show();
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
