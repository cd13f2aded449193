/*
 * Adds another saved login account. The user types a login and password, and the save button sends
 * them to the login endpoint. On success a UserAccountInfo record is built and saved, and an
 * EventBus event tells subscribers to refresh before this screen closes. initData, initListener
 * and getLayoutId are overrides supplied to XYDBaseActivity, and doLogin completes asynchronously
 * through a Retrofit callback.
 */
package com.galvavia.school.activity;

import android.view.View;

import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.bean.UserAccountInfo;
import com.galvavia.school.bean.UserInfo;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.UserService;
import com.galvavia.school.data.url.UserAppServerUrl;
import com.galvavia.school.databinding.AccountAddBinding;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.MyTextUtils;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountAddActivity extends XYDBaseActivity<AccountAddBinding> {

    @Override
    protected void initData() {
        initTopView("添加账号");
    }

    @Override
    protected void initListener() {
        bindingView.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doLogin();
            }
        });
    }

    private void doLogin() {
        // Both strings are final so the anonymous callback can still use them after the request
        // returns.
        final String loginStr = bindingView.userNameEt.getText().toString();
        final String passwordStr = bindingView.passwordEt.getText().toString();
        // Only the login field is checked for blank; an empty password is still sent.
        if (MyTextUtils.isBlank(loginStr)) {
            Toasty.warning(me, "密码不能为空").show();
            return;
        }
        showLoading();
        UserService userService = RetrofitHelper.getSchoolInstance()
                .create(UserService.class);
        Map<String, String> map = new HashMap<>();
        map.put("login", loginStr);
        map.put("password", passwordStr);
        userService.doLogin(UserAppServerUrl.getLOGIN(), map)
                .enqueue(new Callback<ResponseBody<JsonObject>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                        ResponseBody<JsonObject> body = response.body();
                        // Result code 0 means success, and 999 carries a server text in
                        // result.message; a null body or any other code shows the generic error
                        // toast.
                        if (body != null && body.getResultCode() == 0) {
                            //请求成功
                            UserInfo userInfo = JsonUtil.toBean(response.body(), UserInfo.class);
                            UserAccountInfo userAccountInfo = new UserAccountInfo();
                            userAccountInfo.setLogin(loginStr);
                            userAccountInfo.setPassword(passwordStr);
                            userAccountInfo.setSchName(userInfo.getSchName());
                            userAccountInfo.setUsername(userInfo.getUserName());
                            userAccountInfo.setLoginTime(System.currentTimeMillis());
                            userAccountInfo.save();
                            Toasty.success(me, "添加成功").show();
                            // Subscribers match this exact string to know they should refresh.
                            EventBus.getDefault().post("userChooseAccount_RefreshData");
                            // Every branch, and onFailure too, dismisses the loading indicator, so
                            // it is never left showing after the call ends.
                            dismissLoading();
                            finish();
                        } else if (body != null && body.getResultCode() == 999) {
                            //请求数据异常
                            Toasty.error(me, response.body().getResult().get("message").getAsString()).show();
                            dismissLoading();
                        } else {
                            Toasty.error(me, "出现异常，请稍后再试！").show();
                            dismissLoading();
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_add;
    }
}
