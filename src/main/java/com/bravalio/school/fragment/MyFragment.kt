package com.bravalio.school.fragment

import android.os.Bundle
import android.view.View
import com.igexin.sdk.PushManager
import com.king.app.dialog.AppDialog
import com.king.app.dialog.AppDialogConfig
import com.king.app.updater.AppUpdater
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.lifeOnMain
import com.tencent.mmkv.MMKV
import com.bravalio.school.R
import com.bravalio.school.activity.AboutUsAct
import com.bravalio.school.activity.DoorFaceAct
import com.bravalio.school.activity.IntegralDetailActivity
import com.bravalio.school.activity.JFExchangeAct
import com.bravalio.school.activity.UserChooseAccountActivity
import com.bravalio.school.activity.ViewVideoAct
import com.bravalio.school.base.App
import com.bravalio.school.base.CommonWebNoHeadActivity
import com.bravalio.school.base.XYDBaseFragment
import com.bravalio.school.bean.AppUpdateInfoBean
import com.bravalio.school.data.BaseAppServerUrl
import com.bravalio.school.databinding.FragmentMyBinding
import com.bravalio.school.model.property.ui.PropertyHomeActivity
import com.bravalio.school.model.qs_manage.bean.DormPermBean
import com.bravalio.school.model.qs_manage.ui.QsManagerAct
import com.bravalio.school.model.qs_manage.ui.QsMasterAct
import com.bravalio.school.model.shop.ui.ActionShopActivity
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.sys.ActivityNav
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.DeviceUtil
import com.bravalio.school.util.ObjectHelper
import com.bravalio.school.util.ObjectUtils
import com.bravalio.school.util.SharedpreferencesUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.util.ViewUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

/**
 * Shows the user's "my" page: user name, a version label, the points balance, and company and
 * customer service numbers. It also has rows that open account, dorm, shop, help, video, exchange
 * and update screens.
 */
class MyFragment : XYDBaseFragment<FragmentMyBinding>() {

    /**
     * Only queryDormPerm writes this, and only the rlQsManage click reads it. It starts at "0", so
     * a tap before the first response arrives shows the no-permission toast.
     */
    private var dormPerm = "0"    // 0无权限   1 楼长  2 管理员
    /**
     * Holds the customer service number, read by showTelNumber from the MMKV key "csTel". Until a
     * "refreshKFTel" event arrives it stays empty, and the call button passes that empty string.
     */
    private var tel = ""
    /**
     * Holds the company number, read by showTelNumber from the MMKV key "comTel", with a fixed
     * default when the key is missing. It is also empty until the first "refreshKFTel" event.
     */
    private var comTel = ""

    companion object {

        fun newInstance(): MyFragment {
            return MyFragment()
        }
    }

    /**
     * Registers with EventBus first so that a "refreshKFTel" post can reach events(); onDestroy
     * does the matching unregister. The points balance is loaded once here, while the dorm
     * permission is reloaded in every onResume.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        bindingView.tvUserName.text = AppHelper.getInstance().userName
        // The label is the package version name with a fixed suffix appended.
        bindingView.tvVersion.text = "版本号:" + DeviceUtil.getVersionName(mActivity) + "_313"

        listener()
        requestMyScore()
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.fragment_my
    }

    /**
     * Wires every row's click handler. The handlers read dormPerm, tel and comTel when tapped, so
     * later updates to those fields take effect without rewiring.
     */
    private fun listener() {
        bindingView.rlUpdatePwd.setOnClickListener { ActivityNav.startUpdatePwdActivity(mActivity) }
        bindingView.rlChangeAccount.setOnClickListener { ActivityUtil.goForward(mActivity, UserChooseAccountActivity::class.java, null, false) }
        bindingView.rlDoorFace.setOnClickListener { ActivityUtil.goForward(mActivity, DoorFaceAct::class.java, false) }
        bindingView.rlIntegralShop.setOnClickListener { ActivityUtil.goForward(mActivity, ActionShopActivity::class.java, null, false) }
        bindingView.rlHelp.setOnClickListener {
            ActivityNav.startCommonWebNoHeadActivity(mActivity, BaseAppServerUrl.getAppServerUrl() + "app/appHelp/helpIndex?ableType=t")
        }
        bindingView.btnExitLogin.setOnClickListener {
            // Logs out in this order: finish the hosting activity, unbind the push alias, clear
            // the in-memory token and the two stored login records, then open the login screen.
            mActivity.finish()
            val userId = AppHelper.getInstance().userLoginInfo.userLoginName
            // The push alias is the MD5 of the login name, so the unbind sends that hash, not the
            // raw name.
            val id: String = ObjectUtils.md5(userId)
            Logger.i("个推别名设置加密结果:原始id = %s    加密后 = %s", userId, id)
            PushManager.getInstance().unBindAlias(mActivity, id, true, id)
            App.requestToken = ""
            val uid = AppHelper.getInstance().userId

            SharedpreferencesUtil.getInstance(mActivity).removePreferences("userLoginInfo")
            SharedpreferencesUtil.getInstance(mActivity).removePreferences("userDetailInfo")

            ActivityNav.startLoginActivity(mActivity)

        }
        bindingView.llMyIntegral.setOnClickListener {
            ActivityUtil.goForward(mActivity, IntegralDetailActivity::class.java, null, false)
        }
        bindingView.rlStock.setOnClickListener {
            ActivityUtil.goForward(mActivity, PropertyHomeActivity::class.java, false)
        }

        bindingView.rlQsManage.setOnClickListener {

            // Maps dormPerm to a screen. "1" opens the master screen and "2" the manager screen;
            // "0" and any other value get the same no-permission toast.
            when (dormPerm) {
                "0" -> {
                    ToastUtil.forbid("暂无此权限")
                }
                "1" -> {
                    ActivityUtil.goForward(mActivity, QsMasterAct::class.java, false)
                }
                "2" -> {
                    ActivityUtil.goForward(mActivity, QsManagerAct::class.java, false)
                }
                else -> {
                    ToastUtil.forbid("暂无此权限")
                }
            }
        }
        bindingView.rlVideo.setOnClickListener {
            ActivityUtil.goForward(mActivity, ViewVideoAct::class.java, false)
        }
        bindingView.rlEvaluationScore.setOnClickListener {

            val bundle = Bundle()
            // The uid is appended to the query of the hash route, so the web page gets the user id
            // from its URL.
            bundle.putString("webUrl", "${BaseAppServerUrl.getAppServerUrl()}uniapp/#/pages/classAttendance/classList/classList?uid=${AppHelper.getInstance().userId}")
            ActivityUtil.goForward(mActivity, CommonWebNoHeadActivity::class.java, bundle, false)
        }
        bindingView.rlJfExchange.setOnClickListener {
            ActivityUtil.goForward(mActivity, JFExchangeAct::class.java, false)
        }

        bindingView.rlCheckUpdate.setOnClickListener { requestUpdate() }

        // Both call buttons dial the current comTel or tel value, which is empty until
        // showTelNumber has run.
        bindingView.ivCompanyTel.setOnClickListener { DeviceUtil.callPhone(mActivity, comTel) }

        bindingView.ivCustomerServiceTel.setOnClickListener { DeviceUtil.callPhone(mActivity, tel) }

        bindingView.rlAboutUs.setOnClickListener { ActivityUtil.goForward(mActivity, AboutUsAct::class.java, false) }
    }

    /**
     * Fetches the total points for the current uid. The subscription is bound to this fragment by
     * lifeOnMain and delivers on the main thread, so the callbacks can set the label directly. A
     * null result and a failed request both show "0".
     */
    private fun requestMyScore() {
        RxHttp.postJson(BaseAppServerUrl.getCloudServerUrl() + "integral/queryUserSumIntegral")
                .add("uid", AppHelper.getInstance().userId)
                .toObservableResultResp<String>()
                .lifeOnMain(this)
                .subscribe(object : MyObserver<ResponseBean<String>>() {
                    override fun onSuccess(data: ResponseBean<String>) {
                        bindingView.tvUserIntegral.text = data.result ?: "0"
                    }

                    override fun onFail(errMessage: String) {
                        bindingView.tvUserIntegral.text = "0"
                    }
                })
    }

    /**
     * Works out dormPerm from the isMaster and isManager flags in the response. A failed request
     * leaves the previous value unchanged.
     */
    private fun queryDormPerm() {
        RxHttp.postJson(BaseAppServerUrl.getSgUrl() + BaseAppServerUrl.getQueryDormPerm())
                .add("uid", AppHelper.getInstance().userId)
                .toObservableResultResp<DormPermBean>()
                .lifeOnMain(this)
                .subscribe(object : MyObserver<ResponseBean<DormPermBean>>() {
                    override fun onSuccess(data: ResponseBean<DormPermBean>) {

                        // Master wins: isMaster "1" gives "1" even if isManager is also "1". For
                        // example, isMaster "0" with isManager "1" gives "2", and isMaster "0"
                        // with isManager "0" gives "0".
                        if (ObjectHelper.isNotEmpty(data.result?.isMaster)) {
                            dormPerm = if (data.result?.isMaster == "1") {
                                "1"
                            } else {
                                if (data.result?.isManager == "1") "2" else "0"
                            }
                        } else {
                            // When isMaster is empty, only a non-empty isManager changes the
                            // value. If both are empty, or the result is null, dormPerm keeps
                            // whatever it held before.
                            if (ObjectHelper.isNotEmpty(data.result?.isManager)) {
                                dormPerm = if (data.result?.isManager == "1") "2" else "0"
                            }
                        }
                    }

                    override fun onFail(errMessage: String) {
                    }
                })
    }

    /**
     * Asks for an update that matches the school id, platform, app type and installed versionCode.
     * An empty string is sent as schId when none is set.
     */
    private fun requestUpdate() {
        RxHttp.postJson("appUpdate/getInfo")
                .add("schId", AppHelper.getInstance().schId ?: "")
                .add("deviceType", "Android")
                .add("appType", "school")
                .add("versionCode", mActivity.packageManager.getPackageInfo(mActivity.packageName, 0).versionCode.toString())
                .toObservableResultResp<AppUpdateInfoBean>()
                .lifeOnMain(this)
                .subscribe(object : MyObserver<ResponseBean<AppUpdateInfoBean>>() {
                    override fun onSuccess(data: ResponseBean<AppUpdateInfoBean>) {
                        // Only resultCode 1 with a non-null result counts as an available update.
                        // Every other response shows the "latest version" toast.
                        if (data.resultCode == 1) {
                            val result = data.result
                            if (result != null) {
                                // isEnforce "1" hides the cancel button, so the dialog offers only
                                // the upgrade. Any other value builds the same dialog plus a
                                // cancel button labelled to skip this version.
                                if (result.isEnforce == "1") {
                                    val config = AppDialogConfig(mActivity)
                                    config.title = "发现新版本"
                                    config.confirm = "升级"
                                    config.content = result.content ?: ""
                                    config.isHideCancel = true
                                    config.onClickConfirm = View.OnClickListener {
                                        // Starts the download from updateUrl, or from an empty
                                        // string when it is null, and then closes the shared
                                        // dialog instance.
                                        AppUpdater.Builder(config.context)
                                                .setUrl(result.updateUrl ?: "")
                                                .build()
                                                .start()
                                        AppDialog.INSTANCE.dismissDialog()
                                    }
                                    AppDialog.INSTANCE.showDialog(mActivity, config)
                                } else {
                                    val config = AppDialogConfig(mActivity)
                                    config.title = "发现新版本"
                                    config.confirm = "升级"
                                    config.content = result.content ?: ""
                                    // This branch differs from the enforced one only in showing
                                    // the cancel button and setting its label.
                                    config.isHideCancel = false
                                    config.cancel = "忽略此版本"
                                    config.onClickConfirm = View.OnClickListener {
                                        AppUpdater.Builder(config.context)
                                                .setUrl(result.updateUrl ?: "")
                                                .build()
                                                .start()
                                        AppDialog.INSTANCE.dismissDialog()
                                    }
                                    AppDialog.INSTANCE.showDialog(mActivity, config)
                                }
                            } else {
                                ToastUtil.info("已是最新版")
                            }
                        } else {
                            ToastUtil.info("已是最新版")
                        }
                    }

                    // A failed update check is only logged, and the user sees no message.
                    override fun onFail(errMessage: String) {
                        Logger.e(errMessage)
                    }
                })
    }


    /**
     * Events are delivered on the main thread, so the handler can change views. Only the string
     * "refreshKFTel" is acted on, and other strings posted to the bus are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun events(msg: String) {
        when (msg) {
            "refreshKFTel" -> showTelNumber()
        }
    }

    /**
     * Loads both numbers from the default MMKV store into the fields that the call buttons use,
     * then refreshes the labels.
     */
    private fun showTelNumber() {
        val kv = MMKV.defaultMMKV()
        comTel = kv.decodeString("comTel", "02312345678") ?: "02312345678"
        tel = kv.decodeString("csTel", "") ?: ""

        bindingView.tvCompanyTel.text = "公司     $comTel"
        // The customer service row is hidden when no csTel is stored and shown with the number
        // otherwise. The company label is always set, using the default when needed.
        if (tel.isEmpty()) ViewUtils.gone(bindingView.rlCsTel) else {
            ViewUtils.visible(bindingView.rlCsTel)
            bindingView.tvCustomerServiceTel.text = "客服     $tel"
        }

    }

    /**
     * Re-queries the dorm permission on every resume, so a change on the server is picked up the
     * next time this page is shown.
     */
    override fun onResume() {
        super.onResume()
        queryDormPerm()
    }

    /**
     * Unregisters so that the bus stops delivering events to this fragment once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
