/*
 * Acts as the splash screen and chooses where the app goes next. If a stored user id is not blank,
 * it logs in again with the saved credentials through RxHttp. Otherwise it opens the login screen
 * after `NAV_DELAY`. A successful re-login stores the token, user info and credentials, then opens
 * home. A rejection or a failure shows a toast and falls back to the same delayed login route.
 */
package com.bravalio.school.base

import android.content.Intent
import android.os.Handler
import android.provider.Settings
import com.bravalio.school.R
import com.bravalio.school.databinding.LaunchBinding
import com.bravalio.school.db.DbUserInfo
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.sys.ActivityNav
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.LogUtil
import com.bravalio.school.util.MyTextUtils
import com.bravalio.school.util.SharedpreferencesUtil
import com.bravalio.school.util.ToastUtil
import com.rxjava.rxlife.lifeOnMain
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.RxHttp

class LaunchActivity : XYDBaseActivity<LaunchBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.launch
    }

    private var deviceType: String? = null
    override fun initData() {
        getAppHelper().getUserId()
        deviceType = "android"
        this.loginVerify()
    }

    override fun initListener() {

    }

    private fun loginVerify() {
        // A non-blank stored user id is treated as proof of an earlier login.
        if (MyTextUtils.isNotBlank(getAppHelper().getUserId())) {
            toHome()
        } else {
            toLogin()
        }
    }

    private fun toLogin() {
        //延迟两秒
        Handler().postDelayed(Runnable {
            startActivity(Intent(me, LoginActivity::class.java))
            finish()
        }, LaunchActivity.NAV_DELAY.toLong())
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun toHome() {
        // Both `onSuccess` and `onFail` dismiss this loading indicator.
        showLoading()
        val userLoginInfo = getAppHelper().getUserLoginInfo()
        val loginStr = userLoginInfo.userLoginName
        val pwdStr = userLoginInfo.userLoginPwd
        RxHttp.postJson("security/app/login")
            .add("login", loginStr)
            .add("password", pwdStr)
            .add("deviceId", Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: "")
            .add("deviceType", "Android")
            .setAssemblyEnabled(false)
            .toObservableResultResp<DbUserInfo?>(typeOf<DbUserInfo?>().javaType)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<DbUserInfo?>>() {
                override fun onSuccess(response: ResponseBean<DbUserInfo?>) {
                    dismissLoading()
                    //成功
                    if (response.success) {
                        LogUtil.d(TAG, "登录成功")
                        // A missing result or token leaves `App.requestToken` as an empty string.
                        App.requestToken = response.result?.token ?: ""
                        SharedpreferencesUtil.getInstance(me).setUserInfo(JsonUtil.toJson(response.result))
                        getAppHelper().setUserLoginInfo(loginStr, pwdStr)
                        ActivityNav.startHomeActivity(me)
                        finish()
                    } else {
                        ToastUtil.error(response.message)
                        // A server rejection sends the user to the login screen instead of home,
                        // after the usual delay.
                        toLogin()
                    }
                }

                override fun onFail(errMessage: String) {
                    ToastUtil.error(errMessage)
                    dismissLoading()
                    toLogin()
                }
            })
    }

    companion object {
        /**
         * Delay in milliseconds before leaving for the login screen.
         */
        private val NAV_DELAY = 2000
    }

}
