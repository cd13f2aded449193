/*
 * Lets the user change their password from three text fields, then ends the session. Tapping Save
 * trims the inputs, checks them, and only calls modifyPassword once every check passes. That
 * method posts the change and, on success, clears the cached user details and the request token,
 * unbinds the push alias, then opens login and closes this screen. Any failure only shows a toast.
 */
package com.bravalio.school.activity

import com.igexin.sdk.PushManager
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.App
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.databinding.ActivityPersonModifyPasswordBinding
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.sys.ActivityNav
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.MyTextUtils
import com.bravalio.school.util.ObjectUtils
import com.bravalio.school.util.SharedpreferencesUtil
import com.bravalio.school.util.ToastUtil

import rxhttp.RxHttp
import rxhttp.toObservableResultResp

class UpdatePasswordActivity : XYDBaseActivity<ActivityPersonModifyPasswordBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.activity_person_modify_password
    }

    override fun initData() {
        initTopView("修改密码")
    }

    override fun initListener() {
        bindingView.btnSave.setOnClickListener {
            // The trim predicate strips spaces and control characters from both ends, so "  abc12
            // " becomes "abc12" before the length checks.
            password = bindingView.passwordEt.text.toString().trim { it <= ' ' }
            newPassword = bindingView.newPasswordEt.text.toString().trim { it <= ' ' }
            confirmation = bindingView.confirmationEt.text.toString().trim { it <= ' ' }
            if (!MyTextUtils.isBlank(password) && !MyTextUtils.isBlank(newPassword) && !MyTextUtils.isBlank(confirmation)) {
                // The checks run in order, and the first one that fails shows its warning and
                // stops. For example, a 4-character current password gives the length warning even
                // if the new passwords differ.
                if (password.length < 5 || newPassword.length < 5 || confirmation.length < 5) {
                    ToastUtil.warning("密码长度不能少于5", 0)
                } else if (password.length > 32 || newPassword.length > 32 || confirmation.length > 32) {
                    ToastUtil.warning("密码长度不能超过32", 0)
                } else if (newPassword != confirmation) {
                    ToastUtil.warning("新密码与确认密码不一致，请重新输入", 0)
                } else {
                    modifyPassword()
                }
            } else {
                ToastUtil.warning( "密码不能为空", 0)
            }

        }
    }

    /**
     * These hold the trimmed values from the last Save tap, and modifyPassword reads them, so they
     * must be set before it runs.
     */
    var password = ""
    var newPassword = ""
    var confirmation = ""

    private fun modifyPassword() {
        // The JSON body sends the current password as "password" and the confirmation as
        // "password2".
        RxHttp.postJson("security/app/changePassword").apply {
            add("password", password)
            add("password2", confirmation)
        }.toObservableResultResp<Any?>().lifeOnMain(this).subscribe(object : MyObserver<ResponseBean<Any?>>() {
            override fun onSuccess(t: ResponseBean<Any?>) {
                if (t.success) {
                    ToastUtil.success("修改成功，请重新登录")
                    SharedpreferencesUtil.getInstance(me).removePreferences("userDetailInfo")
                    //重新登录，解绑个推别名
                    val name = AppHelper.getInstance().userLoginInfo.userLoginName
                    // The alias passed to unBindAlias is the MD5 hash of the login name, not the
                    // raw name.
                    val unBindAliasinfo = ObjectUtils.md5(name)
                    Logger.i("个推别名设置加密结果:原始id = %s    加密后 = %s", name, unBindAliasinfo)
                    PushManager.getInstance().unBindAlias(me, unBindAliasinfo, true, unBindAliasinfo)
                    App.requestToken=""
                    ActivityNav.startLoginActivity(me)
                    finish()
                } else {
                    ToastUtil.fail(t.message ?: "修改失败")
                }
            }

            // Here the error text is only printed, and the user sees a generic failure toast.
            override fun onFail(errMessage: String) {
                println(errMessage)
                ToastUtil.error("修改失败")
            }
        })
    }
}
