/*
 * Login screen. On start it shows the app version, restores the saved agreement flag from MMKV,
 * shows the agreement dialog if that flag is false, and asks the server for update info. A login
 * click checks the agreement checkbox and the two fields, then posts the credentials with the
 * device id. On success it stores the token, makes the returned user the only current ObjectBox
 * user, saves its JSON and login data, persists the agreement flag, opens home and finishes.
 * isCheckedAgreement is shared by the dialog buttons, the checkbox and the login handler.
 */
package com.bravalio.school.base

import android.graphics.Paint
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import com.king.app.dialog.AppDialog
import com.king.app.dialog.AppDialogConfig
import com.king.app.updater.AppUpdater
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.rxjava.rxlife.lifeOnMain
import com.tencent.mmkv.MMKV
import com.bravalio.school.R
import com.bravalio.school.activity.ResetPasswordActivity
import com.bravalio.school.bean.AppUpdateInfoBean
import com.bravalio.school.data.BaseAppServerUrl
import com.bravalio.school.databinding.LoginBinding
import com.bravalio.school.db.DbUserInfo
import com.bravalio.school.db.DbUserInfo_
import com.bravalio.school.db.ObjectBox
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.sys.ActivityNav
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.DeviceUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.LogUtil
import com.bravalio.school.util.MyTextUtils
import com.bravalio.school.util.SharedpreferencesUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.widget.AgreementDialogBuilder
import io.objectbox.query.QueryBuilder
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.RxHttp

class LoginActivity : XYDBaseActivity<LoginBinding>(), View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Holds the "isAgreement" flag. It is written only after a successful login, so tapping agree
     * in the dialog alone is not remembered on the next launch.
     */
    private val kv = MMKV.defaultMMKV()

    /**
     * Mirrors the agreement checkbox. It is set from MMKV in initData, by either dialog button,
     * and read again from the checkbox on each login click.
     */
    private var isCheckedAgreement: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.login
    }

    override fun initData() {
        bindingView.versionText.setText("版本号:${DeviceUtil.getVersionName(me)}")
        bindingView.agreementText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        bindingView.tvPrivacyPolicy.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        // The flag must be read before requestPermissons, because that call uses it to decide
        // whether to show the dialog. It defaults to false on first launch, so the dialog appears
        // then.
        isCheckedAgreement = kv.decodeBool("isAgreement", false)
        bindingView.ckAgreement.isChecked = isCheckedAgreement

        requestPermissons()

        //检测更新
        requestUpdate()
    }

    override fun initListener() {
        bindingView.resetPwdBtn.setOnClickListener(this)
        bindingView.loginBtn.setOnClickListener(this)
        // Both input fields share onFocusChange, which swaps their container backgrounds.
        bindingView.userNameEt.onFocusChangeListener = this
        bindingView.passwordEt.onFocusChangeListener = this
        bindingView.agreementText.setOnClickListener(this)
        bindingView.tvPrivacyPolicy.setOnClickListener(this)
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onClick(v: View) {

        when (v.id) {
            R.id.tv_privacy_policy -> {
                //隐私政策
                val url: String = BaseAppServerUrl.getAppServerUrl() + "privacy-jiao.html?time=" + System.currentTimeMillis()
                ActivityNav.startCommonWebNoHeadActivity(me, url)
            }

            R.id.agreement_text -> {
                //用户协议
                val url: String = BaseAppServerUrl.getAppServerUrl() + "agreement-jiao.html?time=" + System.currentTimeMillis()
                ActivityNav.startCommonWebNoHeadActivity(me, url)

            }

            R.id.reset_pwd_btn -> {
                ActivityUtil.goForward(me, ResetPasswordActivity::class.java, false)
            }

            R.id.login_btn -> {

                // The checkbox is read again here because the user can toggle it after the dialog
                // has set it.
                isCheckedAgreement = bindingView.ckAgreement.isChecked
                if (!isCheckedAgreement) {
                    ToastUtil.info("请仔细阅读协议并勾选同意")
                    return
                }

                // The trim predicate drops every char up to and including space from both ends,
                // which covers control chars. For example, " abc\t" becomes "abc".
                val loginStr = bindingView.userNameEt.text.toString().trim { it <= ' ' }
                val passwordStr = bindingView.passwordEt.text.toString().trim { it <= ' ' }

                if (MyTextUtils.isBlank(loginStr)) {
                    ToastUtil.warning("帐号不能为空")
                    return
                }

                // The password is trimmed above, so an all-space password is empty here and is
                // rejected too.
                if (TextUtils.isEmpty(passwordStr)) {
                    ToastUtil.warning("密码不能为空")
                    return
                }

                // Every path out of the request, success or failure, calls dismissLoading.
                showLoading()
                // Posts a JSON body with login, password, deviceId and deviceType. deviceId
                // becomes "" when ANDROID_ID is null. typeOf<...>().javaType needs the
                // ExperimentalStdlibApi opt-in on onClick. lifeOnMain binds the subscription to
                // this activity and delivers callbacks on the main thread.
                RxHttp.postJson("security/app/login")
                    .add("login", loginStr)
                    .add("password", passwordStr)
                    .add("deviceId", Settings.Secure.getString(me.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
                    .add("deviceType", "Android")
                    .setAssemblyEnabled(false)
                    .toObservableResultResp<DbUserInfo?>(typeOf<DbUserInfo?>().javaType)
                    .lifeOnMain(this)
                    .subscribe(object : MyObserver<ResponseBean<DbUserInfo?>>() {
                        override fun onSuccess(response: ResponseBean<DbUserInfo?>) {
                            dismissLoading()
                            // When success is false, only the server message is toasted and
                            // nothing is stored.
                            if (response.success) {
                                LogUtil.d(TAG, "登录成功")

                                val user = response.result
                                // The token falls back to "" when the result is null.
                                App.requestToken = user?.token ?: ""

                                // Clears the current and checked flags on every stored user first,
                                // so after the save below only the newly logged-in user is marked
                                // current.
                                val usersList = ObjectBox.getUsers()
                                if (usersList.isNotEmpty()) {
                                    usersList.forEach { dbUserInfo ->
                                        dbUserInfo.isCurrentUser = false
                                        dbUserInfo.isChecked = false
                                    }
                                    ObjectBox.saveUser(usersList)
                                }

                                // Looks up an existing record by uid, ignoring case. A null user
                                // searches for uid "".
                                val userInfo = ObjectBox.getBoxUser().query().equal(DbUserInfo_.uid, user?.uid ?: "", QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst()
                                // A matching stored record supplies its tabId to the new user
                                // object. Both branches store the password and set the current and
                                // checked flags.
                                if(userInfo != null){
                                    user?.let {
                                        it.tabId = userInfo.tabId
                                        it.password = passwordStr
                                        it.isCurrentUser = true
                                        it.isChecked = true
                                    }
                                }else{
                                    user?.let {
                                        it.password = passwordStr
                                        it.isCurrentUser = true
                                        it.isChecked = true
                                    }
                                }
                                ObjectBox.saveUser(user)

                                Logger.d("用户信息:$user")

                                // The user is serialised as JSON into shared preferences, and
                                // appHelper receives the trimmed login and password.
                                SharedpreferencesUtil.getInstance(me).setUserInfo(JsonUtil.toJson(user))
                                appHelper.setUserLoginInfo(loginStr, passwordStr)

                                // This is the only place the agreement flag is persisted.
                                kv.encode("isAgreement", isCheckedAgreement)

                                ActivityNav.startHomeActivity(me)
                                // finish() removes the login screen, so back from home does not
                                // return here.
                                finish()
                            } else {
                                ToastUtil.error(response.message)
                            }
                        }

                        override fun onFail(errMessage: String) {
                            dismissLoading()
                            // Network or parse failures toast the error text after hiding the
                            // loading view.
                            ToastUtil.error(errMessage)
                        }
                    })
            }

        }
    }

    /**
     * Shows the agreement dialog only when the flag is false, and makes no other request.
     */
    private fun requestPermissons() {

        if (!isCheckedAgreement) {
            showAgreementDialog()
        }

    }

    private fun showAgreementDialog() {
        // The dialog cannot be dismissed by back or an outside touch, so one of the two buttons
        // must be chosen. Neither button writes to MMKV; each only updates the field and the
        // checkbox.
        AgreementDialogBuilder(me)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle("服务协议和隐私政策")
                .addAction(0, "不同意", QMUIDialogAction.ACTION_PROP_NEGATIVE, object : QMUIDialogAction.ActionListener {
                    override fun onClick(dialog: QMUIDialog?, index: Int) {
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

    /**
     * Focused fields get the focus image background, and unfocused fields get the blur shape.
     */
    override fun onFocusChange(v: View, isFocus: Boolean) {
        when (v.id) {
            R.id.user_name_et -> if (isFocus) {
                bindingView.userNameLayout.setBackgroundResource(R.mipmap.login_focus_bg)
            } else {
                bindingView.userNameLayout.setBackgroundResource(R.drawable.shape_login_blur_bg)
            }
            R.id.password_et -> if (isFocus) {
                bindingView.passwordLayout.setBackgroundResource(R.mipmap.login_focus_bg)
            } else {
                bindingView.passwordLayout.setBackgroundResource(R.drawable.shape_login_blur_bg)
            }
        }
    }

    /**
     * The opt-in is needed for typeOf(...).javaType below.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun requestUpdate() {

        RxHttp.postJson("appUpdate/getInfo")
                .add("deviceType", "Android")
                .add("appType", "school")
                .add("versionCode", packageManager.getPackageInfo(packageName, 0).versionCode.toString())
                .toObservableResultResp<AppUpdateInfoBean?>(typeOf<AppUpdateInfoBean?>().javaType)
                .lifeOnMain(this)
                .subscribe(object : MyObserver<ResponseBean<AppUpdateInfoBean?>>() {
                    override fun onSuccess(response: ResponseBean<AppUpdateInfoBean?>) {
                        // resultCode 1 means update info is present; any other code only logs. A
                        // code of 1 with a null result shows nothing.
                        if (response.resultCode == 1) {
                            if (response.result != null) {
                                // isEnforce "1" hides the cancel button, so the only way out of
                                // the dialog is the upgrade button. Any other value adds a "忽略此版本"
                                // cancel.
                                if (response.result?.isEnforce == "1") {
                                    AppDialog.INSTANCE.showDialog(me, AppDialogConfig(me).apply {
                                        setTitle("发现新版本")
                                        setConfirm("升级")
                                        setContent(response.result?.content ?: "")
                                        setHideCancel(true)
                                        setOnClickConfirm {
                                            // Starts the download from updateUrl, or from "" when
                                            // it is missing, then closes the dialog.
                                            AppUpdater.Builder(context).setUrl(response.result?.updateUrl
                                                    ?: "").build().start()
                                            AppDialog.INSTANCE.dismissDialog()
                                        }
                                    })
                                } else {
                                    AppDialog.INSTANCE.showDialog(me, AppDialogConfig(me).apply {
                                        setTitle("发现新版本")
                                        setConfirm("升级")
                                        setContent(response.result?.content ?: "")
                                        setHideCancel(false)
                                        setCancel("忽略此版本")
                                        setOnClickConfirm {
                                            AppUpdater.Builder(context).setUrl(response.result?.updateUrl
                                                    ?: "").build().start()
                                            AppDialog.INSTANCE.dismissDialog()
                                        }
                                    })
                                }
                            }
                        } else {
                            Logger.i("最新版")
                        }
                    }

                    override fun onFail(errMessage: String) {
                        // A failed update check is only logged, so login continues normally.
                        Logger.e(errMessage)
                    }
                })
    }
}
