/*
 * Lets a user reset a password by phone. One button checks the phone number, asks the server for a
 * verification code and starts a 60-second countdown that disables that button. The other button
 * checks all four fields and submits the reset. The code request goes through RxHttp tied to this
 * activity's lifecycle, while the reset uses a Retrofit call. Each handler copies the field text
 * into the properties before use, and the countdown is kept in timer so onDestroy can cancel it.
 */
package com.bravalio.school.activity

import android.graphics.Color
import android.os.CountDownTimer
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.ParameterHelper
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.data.RetrofitHelper
import com.bravalio.school.data.service.CommonService
import com.bravalio.school.data.url.UserAppServerUrl
import com.bravalio.school.databinding.ResetPasswordBinding
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.util.MyTextUtils
import com.bravalio.school.util.ToastUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

class ResetPasswordActivity: XYDBaseActivity<ResetPasswordBinding>() {
    private var phone = ""
    private var verifyCode = ""
    private var newPassword = ""
    private var confirmation = ""
    /**
     * Holds the latest countdown so onDestroy can stop its ticks from updating views after the
     * activity is gone.
     */
    private var timer: CountDownTimer? = null

    override fun getLayoutId(): Int {
        return R.layout.reset_password
    }

    override fun initData() {
        initTopView("重置密码")
    }

    override fun initListener() {
        bindingView.getVerifyBtn.setOnClickListener{onViewClicked()}
        bindingView.btnSave.setOnClickListener{toSave()}
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    private fun requestVerCode() {
        // The phone goes in the query string of a JSON POST. lifeOnMain delivers results on the
        // main thread and ends the subscription with this activity.
        RxHttp.postJson("informate/getMsgCode?phone=$phone")
            .toObservableResultResp<Int?>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Int?>>() {
                override fun onSuccess(data: ResponseBean<Int?>) {
                    // A false success flag means the server answered but refused. Errors reported
                    // by the observer arrive in onFail instead.
                    if (data.success){
                        ToastUtil.success("验证码获取成功!")
                    } else {
                        ToastUtil.fail("验证码获取失败!")
                    }
                }

                override fun onFail(errMessage: String) {
                    ToastUtil.error(errMessage)
                }
            })
    }

    private fun modifyPassword() {
        val schoolService = RetrofitHelper.getSchoolInstance().create(
            CommonService::class.java
        )
        // The uid map is force-unwrapped, so a null result throws here. Phone, code and password
        // are then added to it.
        val map = ParameterHelper.getUidMap()!!
        map["phonenum"] = phone
        map["code"] = verifyCode
        map["password"] = newPassword
        val call =
            schoolService.getResultIntData(UserAppServerUrl.resetPwd(), map)

        call.enqueue(object : Callback<ResponseBody<Int>> {

            override fun onResponse(
                call: Call<ResponseBody<Int>>,
                response: Response<ResponseBody<Int>>
            ) {
                // Only resultCode 1 counts as success. A missing body falls into the else branch.
                if (response.body()?.resultCode == 1) {
                    ToastUtil.success("重置成功，请重新登录")
                } else {
                    ToastUtil.fail(response.body()?.message)
                }
                // The screen closes after any server response, success or not. On onFailure it
                // stays open so the user can retry.
                me.finish()
            }

            override fun onFailure(call: Call<ResponseBody<Int>>, t: Throwable) {
                ToastUtil.error("重置失败")
            }

        })
    }

    /**
     * Checks run in a fixed order and stop at the first failure: blank phone, blank code, blank
     * password, too short, too long, then mismatch.
     */
    private fun toSave() {
        phone = bindingView.phoneEt.text.toString().trim()
        verifyCode = bindingView.verifyEt.text.toString().trim()
        newPassword = bindingView.newPasswordEt.text.toString().trim()
        confirmation = bindingView.confirmationEt.text.toString().trim()

        if (MyTextUtils.isBlank(phone)) {
            ToastUtil.warning("手机号码不能为空")
            return
        }
        if (MyTextUtils.isBlank(verifyCode)) {
            ToastUtil.warning("验证码不能为空")
            return
        }
        if (MyTextUtils.isBlank(newPassword) || MyTextUtils.isBlank(confirmation)) {
            ToastUtil.warning("密码不能为空")
            return
        }
        // Allowed length is 5 to 32 inclusive. For example, "abcd" is rejected and "abcde" passes.
        // The new password is measured on the raw field text, while the confirmation is measured
        // on its trimmed copy.
        if (bindingView.newPasswordEt.length() < 5 || confirmation.length < 5) {
            ToastUtil.warning("密码长度不能少于5")
            return
        }
        if (bindingView.newPasswordEt.length() > 32 || confirmation.length > 32) {
            ToastUtil.warning("密码长度不能超过32")
            return
        }
        if (newPassword != confirmation) {
            ToastUtil.warning("新密码与确认密码不一致，请重新输入")
            return
        }
        modifyPassword()
    }

    private fun onViewClicked() {
        phone = bindingView.phoneEt.text.toString().trim()
        if (MyTextUtils.isBlank(phone)) {
            ToastUtil.info("手机号码不能为空")
            return
        }
        when {
            // Only a minimum length of 11 is checked, so longer input or input with other
            // characters still goes on.
            phone.length < 11 -> {
                ToastUtil.info("请输入正确的手机号码")
                return
            }
            else -> {

                // The code is requested before the countdown starts, and the countdown runs
                // whatever the request returns.
                requestVerCode()

                // Runs 60000 ms with 1000 ms ticks. The label shows whole seconds left, so 59500
                // ms remaining reads as 已发送(59).
                val countDownTimer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        bindingView.getVerifyBtn.isEnabled = false
                        bindingView.getVerifyBtn.setBackgroundResource(R.drawable.shape_corner_gray_ee)
                        bindingView.getVerifyBtn.setTextColor(Color.parseColor("#333333"))
                        bindingView.getVerifyBtn.text = "已发送(" + millisUntilFinished / 1000 + ")"
                    }

                    // Puts the button back to its enabled look so a new code can be requested.
                    override fun onFinish() {
                        bindingView.getVerifyBtn.isEnabled = true
                        bindingView.getVerifyBtn.setBackgroundResource(R.drawable.shape_corner_green_98)
                        bindingView.getVerifyBtn.setTextColor(Color.parseColor("#ffffff"))
                        bindingView.getVerifyBtn.text = "获取验证码"
                    }
                }
                timer = countDownTimer
                countDownTimer.start()
            }
        }
    }
}
