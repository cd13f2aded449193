/*
 * Shows the login screen, which requires the user to accept the agreement, checks the input
 * fields, sends the credentials through Retrofit and handles three kinds of result. `initData`
 * loads the stored agreement flag and, if it is false, opens a dialog that cannot be cancelled.
 * The dialog, the checkbox and the login handler all share `isCheckedAgreement`. When the server
 * returns resultCode 0, the handler saves the user info and credentials, writes the agreement flag
 * to MMKV, opens the home screen and finishes. The focus listener swaps the background of
 * whichever field container gains or loses focus.
 */
package com.galvavia.school.base

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import com.google.gson.JsonObject
import com.galvavia.school.R
import com.galvavia.school.activity.ResetPasswordActivity
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.data.RetrofitHelper
import com.galvavia.school.data.service.UserService
import com.galvavia.school.data.url.UserAppServerUrl
import com.galvavia.school.databinding.LoginBinding
import com.galvavia.school.sys.ActivityNav
import com.galvavia.school.util.ActivityUtil
import com.galvavia.school.util.DeviceUtil
import com.galvavia.school.util.LogUtil
import com.galvavia.school.util.MyTextUtils
import com.galvavia.school.util.SharedpreferencesUtil
import com.galvavia.school.widget.AgreementDialogBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.tencent.mmkv.MMKV
import es.dmoral.toasty.Toasty
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginActivity : XYDBaseActivity<LoginBinding>(), View.OnClickListener,
    View.OnFocusChangeListener {

    /**
     * Follows the agreement checkbox. It is loaded from MMKV in `initData`, set by the dialog
     * actions and read again from the checkbox at login time, but it is only written back to
     * storage after a successful login.
     */
    private var isCheckedAgreement = false

    /**
     * Default MMKV store. Key "isAgreement" records whether the user accepted before.
     */
    private val kv: MMKV = MMKV.defaultMMKV()

    override fun getLayoutId(): Int {
        return R.layout.login
    }


    override fun initData() {
        bindingView.versionText.text = "版本号:" + DeviceUtil.getVersionName(me)
        bindingView.agreementText.paint.flags= Paint.UNDERLINE_TEXT_FLAG
        bindingView.tvPrivacyPolicy.paint.flags= Paint.UNDERLINE_TEXT_FLAG
        // Defaults to false, so on a fresh install the key is absent and the dialog appears.
        isCheckedAgreement = kv.decodeBool("isAgreement", false)
        bindingView.ckAgreement.isChecked = isCheckedAgreement
        //是否同意过协议
        if (!isCheckedAgreement) {
            //显示同意协议弹框
            showAgreementDialog()
        }
    }

    //监听
    override fun initListener() {
        bindingView.resetPwdBtn.setOnClickListener(this) //重置密码
        bindingView.loginBtn.setOnClickListener(this)
        bindingView.userNameEt.onFocusChangeListener = this
        bindingView.passwordEt.onFocusChangeListener = this
        bindingView.agreementText.setOnClickListener(this)
        bindingView.tvPrivacyPolicy.setOnClickListener(this)
    }


    /**
     * Routes clicks by view id. Ids not handled here are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.reset_pwd_btn -> {
                ActivityUtil.goForward(me, ResetPasswordActivity::class.java, false)
            }
            R.id.tv_privacy_policy-> {
                // The current millis value is added as a query parameter, so each open builds a
                // different URL.
                val timestamp = System.currentTimeMillis()
                ActivityNav.startCommonWebNoHeadActivity(
                    me,
                    "https://privacy.schoolapp.example/privacy-jiao.html?time=$timestamp"
                )
            }
            R.id.agreement_text -> {
                val timestamp = System.currentTimeMillis()
                ActivityNav.startCommonWebNoHeadActivity(
                    me, "https://privacy.schoolapp.example/agreement-jiao.html?time=$timestamp")
            }
            R.id.login_btn -> {
                //必须勾选才可以继续
                isCheckedAgreement = bindingView.ckAgreement.isChecked
                if (!isCheckedAgreement) {
                    Toasty.warning(me, "请仔细阅读协议并勾选同意").show()
                    return
                }

                // Trimming characters `<= ' '` strips spaces and control characters at both ends.
                // For example, " abc\t" becomes "abc".
                val loginStr: String = bindingView!!.userNameEt.text.toString().trim { it <= ' ' }
                val passwordStr: String = bindingView!!.passwordEt.text.toString().trim { it <= ' ' }
                if (MyTextUtils.isBlank(loginStr)) {
                    Toasty.warning(me, "帐号不能为空").show()
                    return
                }
                // The password has already been trimmed, so an input made only of spaces is empty
                // here and is rejected.
                if (TextUtils.isEmpty(passwordStr)) {
                    Toasty.warning(me, "密码不能为空").show()
                    return
                }
                // Every callback branch below calls `dismissLoading`, so the spinner never stays
                // up.
                showLoading()
                // Posts a form map with the keys "login" and "password" to the path in
                // `UserAppServerUrl.LOGIN`.
                val call: Call<ResponseBody<JsonObject>> = RetrofitHelper.getSchoolInstance().create(
                    UserService::class.java).doLogin(UserAppServerUrl.LOGIN,HashMap<String,String>().apply {
                    this["login"] = loginStr
                    this["password"] = passwordStr
                })
                call.enqueue(object : Callback<ResponseBody<JsonObject>> {
                    override fun onResponse(
                        call: Call<ResponseBody<JsonObject>>,
                        response: Response<ResponseBody<JsonObject>>,
                    ) {

                        // Retrofit returns a null body for non-2xx responses. Such responses fall
                        // through to the final else branch.
                        val mExpressListInfo = response.body()
                        LogUtil.d(TAG, "登录成功")
                        //成功
                        if (mExpressListInfo != null && mExpressListInfo.resultCode == 0) {
                            SharedpreferencesUtil.getInstance(me)
                                .setUserInfo(response.body()!!.result.toString())
                            getAppHelper().setUserLoginInfo(loginStr, passwordStr)
                            dismissLoading()
                            // The agreement flag is saved only here. A user who agreed in the
                            // dialog but failed to log in will see the dialog again on the next
                            // launch.
                            kv.encode("isAgreement", isCheckedAgreement)
                            ActivityNav.startHomeActivity(me)
                            finish()
                        } else if (mExpressListInfo != null && mExpressListInfo.resultCode == 999) {
                            Toasty.error(me,
                                response.body()!!.result!!["message"].asString)
                                .show()
                            dismissLoading()
                        } else {

                            // Covers any other resultCode and a null body. It uses the body
                            // message if there is one, otherwise the fallback text.
                            Toasty.error(me,
                                mExpressListInfo?.message ?: "未知错误").show()
                            dismissLoading()
                        }

                    }

                    // Called for network or conversion errors, where no response body exists.
                    override fun onFailure(call: Call<ResponseBody<JsonObject>>, t: Throwable) {
                        Toasty.error(me, t.message ?: "未知错误").show()
                        dismissLoading()
                    }
                })
            }
        }
    }

    /**
     * 同意协议弹框
     */
    private fun showAgreementDialog() {
        // Back-press cancelling and outside-touch cancelling are both disabled, so only the two
        // actions can close the dialog.
        AgreementDialogBuilder(me)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setTitle("服务协议和隐私政策")
            .addAction(
                0,
                "不同意", 2,
                object : QMUIDialogAction.ActionListener {
                    override fun onClick(dialog: QMUIDialog?, index: Int) {
                        // Declining only clears the checkbox. The user stays on this screen and
                        // can still tick the box by hand before logging in.
                        isCheckedAgreement = false
                        bindingView.ckAgreement.isChecked = isCheckedAgreement
                        dialog?.dismiss()
                    }
                })
            .addAction("同意并接受", object : QMUIDialogAction.ActionListener {
                override fun onClick(dialog: QMUIDialog?, index: Int) {
                    isCheckedAgreement = true
                    bindingView.ckAgreement.isChecked = isCheckedAgreement
                    dialog?.dismiss()
                }
            })
            .create().show()
    }

    /** 文本框  */
    override fun onFocusChange(v: View, isFocus: Boolean) {
        when (v.id) {
            R.id.user_name_et -> {
                if (isFocus) {
                    bindingView!!.userNameLayout.setBackgroundResource(R.mipmap.login_focus_bg)
                } else {
                    bindingView!!.userNameLayout.setBackgroundResource(R.drawable.shape_login_blur_bg)
                }
            }
            R.id.password_et -> {
                if (isFocus) {
                    bindingView!!.passwordLayout.setBackgroundResource(R.mipmap.login_focus_bg)
                } else {
                    bindingView!!.passwordLayout.setBackgroundResource(R.drawable.shape_login_blur_bg)
                }
            }
        }
    }


}
