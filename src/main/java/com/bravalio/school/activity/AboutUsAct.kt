/*
 * Shows an about screen with a fixed version label, links to the service agreement and privacy
 * pages, a filing-record link opened in a browser, and a manual update check. initData fills the
 * title bar and text, and initListener wires the rows. Tapping the update row posts the school id,
 * platform, app type and installed version code to the update endpoint. A code of 1 with a
 * parsable body shows an upgrade dialog, forced or skippable by its isEnforce flag, whose confirm
 * button downloads from the returned URL. Any other reply shows an up-to-date toast, and request
 * failures are logged.
 */
package com.bravalio.school.activity

import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.View
import com.google.gson.JsonObject
import com.king.app.dialog.AppDialog
import com.king.app.dialog.AppDialogConfig
import com.king.app.updater.AppUpdater
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.bean.AppUpdateInfoBean
import com.bravalio.school.data.BaseAppServerUrl
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.ActAboutUsBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.sys.ActivityNav
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import io.reactivex.rxjava3.schedulers.Schedulers

class AboutUsAct : XYDBaseActivity<ActAboutUsBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.act_about_us
    }

    override fun initData() {
        initTopBarQmui("关于我们")
        val mActAboutUsBinding=bindingView as ActAboutUsBinding
        // Without LinkMovementMethod, links inside this text would not react to taps.
        mActAboutUsBinding.tvBeiAnWeb.movementMethod = LinkMovementMethod.getInstance();
        // The label is a literal string, while requestUpdate reads the version code from the
        // package manager.
        mActAboutUsBinding.tvVersion.text="v2.8.31"

    }

    override fun initListener() {
        val mActAboutUsBinding=bindingView as ActAboutUsBinding
        mActAboutUsBinding.rlCheckUpdate.setOnClickListener {
            requestUpdate()
        }

        mActAboutUsBinding.rlFwxy.setOnClickListener {
            // The current millis in the time parameter gives each open a distinct URL.
            ActivityNav.startCommonWebNoHeadActivity(me,BaseAppServerUrl.getAppServerUrl() + "agreement-jiao.html?time="+System.currentTimeMillis())
        }
        mActAboutUsBinding.rlPrivacyPolicy.setOnClickListener {
            ActivityNav.startCommonWebNoHeadActivity(me,BaseAppServerUrl.getAppServerUrl() + "privacy-jiao.html?time="+System.currentTimeMillis())
        }
        // 跳转浏览器
        mActAboutUsBinding.tvBeiAnWeb.setOnClickListener {
            // The displayed text itself is parsed as the URI, so the label must hold a full
            // address.
            val uri: Uri = Uri.parse(mActAboutUsBinding.tvBeiAnWeb.text.toString())
            // createChooser makes the system show an app picker on every tap instead of using a
            // default browser.
            startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), "请选择浏览器"));
        }
    }



    private fun requestUpdate() {
        val param=HashMap<String,Any>()
        param["schId"]=AppHelper.getInstance().schId
        param["deviceType"]="Android"
        param["appType"]="school"
        // The installed version code is sent as a string, so 42 becomes "42".
        param["versionCode"]=packageManager.getPackageInfo(packageName, 0).versionCode.toString()
        RxRetrofitManager.getInstance().getApiService().postJsonObj("appUpdate/getInfo",param)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonObject>>(me){
                override fun onSuccess(baseBean: ResponseBody<JsonObject>, code: Int) {
                    // Only code 1 can lead to a dialog; any other code gives the up-to-date toast
                    // below.
                    if(code==1){
                        // A null result, when the body cannot be mapped to the bean, also gives
                        // the up-to-date toast.
                        val appUpdateInfo= JsonUtil.toBean(baseBean,AppUpdateInfoBean::class.java)
                        if(appUpdateInfo!=null){
                            // Only the exact string "1" forces the update; null, "0" or any other
                            // value gives the skippable dialog.
                            val isForce=appUpdateInfo.isEnforce=="1"
                            if(isForce){
                                AppDialogConfig(me).apply {
                                    title = "发现新版本"
                                    confirm = "升级"
                                    content=appUpdateInfo.content?:""
                                    isHideCancel = true // 强制更新隐藏取消按钮
                                    onClickConfirm = View.OnClickListener {
                                        // A null updateUrl becomes an empty string. The download
                                        // is started before the dialog is dismissed.
                                        AppUpdater.Builder(context).setUrl(appUpdateInfo.updateUrl?:"").build().start()
                                        AppDialog.INSTANCE.dismissDialog()
                                    }
                                    // Inside apply, this is the config built above, so the dialog
                                    // uses every field set here.
                                    AppDialog.INSTANCE.showDialog(me ,this)
                                }
                            }else{
                                AppDialogConfig(me).apply {
                                    title = "发现新版本"
                                    confirm = "升级"
                                    content=appUpdateInfo.content?:""
                                    isHideCancel = false
                                    // Unlike the forced branch, a cancel button is shown, so the
                                    // user can close the dialog without upgrading.
                                    cancel = "忽略此版本"
                                    onClickConfirm = View.OnClickListener {
                                        AppUpdater.Builder(context).setUrl(appUpdateInfo.updateUrl?:"").build().start()
                                        AppDialog.INSTANCE.dismissDialog()
                                    }
                                    AppDialog.INSTANCE.showDialog(me ,this)
                                }
                            }
                        }else{
                            ToastUtil.info("已是最新版")
                        }
                    }else{
                        ToastUtil.info("已是最新版")
                    }
                }

                // The base handling runs first, then the message is logged, with fallback text
                // when it is null.
                override fun onFailed(e: Throwable) {
                    super.onFailed(e)
                    Logger.e(e.message ?: "报错了，未知")
                }
            })
    }
}
