/*
 * Adds another account to the local account list by logging in with the entered credentials. The
 * save button calls doLogin, which posts the login, password, ANDROID_ID and device type. On
 * success, the returned user gets the typed password and cleared selection flags. It is then
 * checked against ObjectBox by uid and saved, and a refresh event is posted before the screen
 * closes. The loading indicator is shown before the request and hidden in both callbacks.
 */
package com.bravalio.school.activity

import android.provider.Settings
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.databinding.AccountAddBinding
import com.bravalio.school.db.DbUserInfo
import com.bravalio.school.db.DbUserInfo_
import com.bravalio.school.db.ObjectBox
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.util.MyTextUtils
import com.bravalio.school.util.ToastUtil
import io.objectbox.query.QueryBuilder
import org.greenrobot.eventbus.EventBus
import rxhttp.RxHttp
import rxhttp.toObservableResultResp
import rxhttp.RxHttpJsonParam

class AccountAddActivity : XYDBaseActivity<AccountAddBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.account_add
    }

    override fun initData() {
        initTopBarQmui("添加账号")
        val mAccountAddBinding=bindingView as AccountAddBinding
        mAccountAddBinding.btnSave.setChangeAlphaWhenPress(true)
    }

    override fun initListener() {
        val mAccountAddBinding=bindingView as AccountAddBinding
        mAccountAddBinding.btnSave.setOnClickListener {
            doLogin()
        }

    }

    private fun doLogin(){
        val mAccountAddBinding=bindingView as AccountAddBinding
        val login=mAccountAddBinding.userNameEt.text.toString()
        val password=mAccountAddBinding.passwordEt.text.toString()
        // Only the login field is checked here, so an empty password is still sent.
        if(MyTextUtils.isBlank(login)){
            ToastUtil.warning("密码不能为空")
            return
        }
        showLoading()
        RxHttp.postJson("security/app/login")
            .add("login",login)
            .add("password",password)
            .add("deviceId", Settings.Secure.getString(me.contentResolver, Settings.Secure.ANDROID_ID)?:"")
            .add("deviceType","Android")
            .setAssemblyEnabled(false)
            .toObservableResultResp<DbUserInfo>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<DbUserInfo>>(){
                override fun onSuccess(data: ResponseBean<DbUserInfo>) {
                    dismissLoading()
                    if(data.success){
                        val mUser=data.result
                        // The stored record keeps the password typed into the form. Clearing both
                        // flags means a newly added account starts neither checked nor current.
                        mUser?.password=password
                        mUser?.isChecked=false
                        mUser?.isCurrentUser=false

                        // The uid is matched case-insensitively. A null uid is queried as an empty
                        // string.
                        val existingUser = ObjectBox.getBoxUser().query().equal(DbUserInfo_.uid, mUser?.uid ?: "", QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst()
                        // This returns before saving, so a duplicate leaves the screen open and
                        // the database unchanged.
                        if (existingUser != null && mUser?.uid == existingUser.uid) {
                            // 账号已存在
                            ToastUtil.info("该账号已存在，无需重复添加")
                            return
                        }
                        ToastUtil.success("添加成功")
                        ObjectBox.saveUser(mUser)
                        // Subscribers that match this exact string refresh their account lists.
                        EventBus.getDefault().post("userChooseAccount_RefreshData")
                        finish()
                    }else{
                        // Falls back to fixed text when the server sends no message.
                        ToastUtil.error(data.message ?: "登录名或者密码错误")
                    }
                }

                // Failures only hide the loading indicator. No toast is shown here.
                override fun onFail(errMessage: String) {
                    dismissLoading()
                }
            })
    }
}
