package com.galvavia.school.base

import android.content.Intent
import android.os.Handler
import com.google.gson.JsonObject
import com.galvavia.school.R
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.data.RetrofitHelper
import com.galvavia.school.data.service.UserService
import com.galvavia.school.data.url.UserAppServerUrl
import com.galvavia.school.databinding.LaunchBinding
import com.galvavia.school.sys.ActivityNav
import com.galvavia.school.util.LogUtil
import com.galvavia.school.util.MyTextUtils
import com.galvavia.school.util.SharedpreferencesUtil
import es.dmoral.toasty.Toasty
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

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

    private fun toHome() {
        showLoading()
        val userLoginInfo = getAppHelper().getUserLoginInfo()
        val loginStr = userLoginInfo.userLoginName
        val pwdStr = userLoginInfo.userLoginPwd
        val call: Call<ResponseBody<JsonObject>> = RetrofitHelper.getSchoolInstance().create(UserService::class.java).doLogin(UserAppServerUrl.LOGIN,HashMap<String,String>().apply {
            this["login"] = loginStr
            this["password"] = pwdStr
        })
        call.enqueue(object : Callback<ResponseBody<JsonObject>>  {

            override fun onResponse(call: Call<ResponseBody<JsonObject>> , response: Response<ResponseBody<JsonObject>> ) {
                val mExpressListInfo = response.body()
                LogUtil.d(TAG, "登录成功")
                //成功
                if (mExpressListInfo != null && mExpressListInfo.resultCode == 0) {

                    SharedpreferencesUtil.getInstance(me).setUserInfo(mExpressListInfo.result.toString())
                    getAppHelper().setUserLoginInfo(loginStr, pwdStr)
                    dismissLoading()
                    ActivityNav.startHomeActivity(me)
                    finish()
                } else if (mExpressListInfo != null && mExpressListInfo.resultCode == 999) {
                    mExpressListInfo.result?.get("message")?.let {
                        Toasty.error(me, it.asString).show()
                    }
                    toLogin()
                    dismissLoading()
                } else {
                    Toasty.error(me, mExpressListInfo?.message ?: "未知错误").show()
                    toLogin()
                    dismissLoading()
                }
            }

            override fun onFailure(call: Call<ResponseBody<JsonObject>> , t: Throwable) {
                Toasty.error(me, t.message ?: "未知错误").show()
                dismissLoading()
            }
        })
    }

    companion object {
        private val NAV_DELAY = 2000
    }

}
