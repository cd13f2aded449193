/*
 * Builds the "my" profile tab: user name and app version, a set of clickable rows, the user's
 * points total and a dorm-management permission level. initData registers for events, wires every
 * row to onClick, then starts two independent asynchronous requests. requestMyScore fills the
 * points label, and queryDormPerm sets dormPerm, which decides where the dorm-management row
 * leads. An EventsBean message supplies the support phone number that the phone icon dials.
 * Registration in initData is undone in onDestroy.
 */
package com.galvavia.school.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.igexin.sdk.PushManager
import com.galvavia.school.R
import com.galvavia.school.activity.AboutUsAct
import com.galvavia.school.activity.IntegralDetailActivity
import com.galvavia.school.activity.JFExchangeAct
import com.galvavia.school.activity.UserChooseAccountActivity
import com.galvavia.school.activity.ViewVideoAct
import com.galvavia.school.base.CommonWebNoHeadActivity
import com.galvavia.school.base.XYDBaseFragment
import com.galvavia.school.data.BaseAppServerUrl
import com.galvavia.school.data.ParameterHelper
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.data.RetrofitHelper
import com.galvavia.school.data.https.HttpUtils
import com.galvavia.school.data.https.ResultCallback
import com.galvavia.school.data.service.CommonService
import com.galvavia.school.data.url.IntegralAppServerUrl
import com.galvavia.school.databinding.FragmentMyBinding
import com.galvavia.school.model.property.ui.PropertyHomeActivity
import com.galvavia.school.model.qs_manage.bean.DormPermBean
import com.galvavia.school.model.qs_manage.ui.QsManagerAct
import com.galvavia.school.model.qs_manage.ui.QsMasterAct
import com.galvavia.school.model.shop.ui.ActionShopActivity
import com.galvavia.school.sys.ActivityNav
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.sys.EventsBean
import com.galvavia.school.util.ActivityUtil
import com.galvavia.school.util.DeviceUtil
import com.galvavia.school.util.ObjectHelper
import com.galvavia.school.util.ObjectUtils
import com.galvavia.school.util.SharedpreferencesUtil
import com.galvavia.school.util.ViewUtils
import com.orhanobut.logger.Logger
import com.tencent.bugly.beta.Beta
import es.dmoral.toasty.Toasty
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/*
* 我的
* */
class MyFragment: XYDBaseFragment<FragmentMyBinding>(), View.OnClickListener {
    //0没权限1校管2宿管
    private var dormPerm = 0
    override fun getRootLayoutResID(): Int {
        return R.layout.fragment_my
    }

    /**
     * Listeners are wired before the two requests start, so rows are clickable while the requests
     * are still pending.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        bindingView.tvUserName.text = AppHelper.getInstance().userName

        // The version name is read from the installed package through DeviceUtil and prefixed with
        // a fixed label.
        bindingView.tvVersion.text = "版本号:" + DeviceUtil.getVersionName(mActivity)
        bindingView.rlUpdatePwd.setOnClickListener(this)
        bindingView.rlChangeAccount.setOnClickListener(this)
        bindingView.rlIntegralShop.setOnClickListener(this)
        bindingView.rlHelp.setOnClickListener(this)
        bindingView.btnExitLogin.setOnClickListener(this)
        bindingView.llMyIntegral.setOnClickListener(this)
        bindingView.rlStock.setOnClickListener(this)
        bindingView.rlQsManage.setOnClickListener(this)
        bindingView.rlVideo.setOnClickListener(this)
        bindingView.rlEvaluationScore.setOnClickListener(this)
        bindingView.rlJfExchange.setOnClickListener(this)
        bindingView.rlCheckUpdate.setOnClickListener(this)
        bindingView.ivCompanyTel.setOnClickListener(this)
        bindingView.rlAboutUs.setOnClickListener(this)

        requestMyScore()

        queryDormPerm()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_change_account -> ActivityUtil.goForward(mActivity, UserChooseAccountActivity::class.java, null, false)

            // The current activity is finished before the login screen opens. The push alias is
            // the MD5 of the login name, the same value used when the alias was bound, so it must
            // be computed identically to unbind it. Removing the "userDetailInfo" preference drops
            // the stored user details before login.
            R.id.btn_exit_login -> {
                mActivity.finish()
                val userLoginName = AppHelper.getInstance().userLoginInfo.userLoginName
                val s = ObjectUtils.md5(userLoginName)
                Logger.i("个推别名设置加密结果:原始id = %s    加密后 = %s", userLoginName, s)
                PushManager.getInstance().unBindAlias(mActivity, s, true, s)
                AppHelper.getInstance().userId
                SharedpreferencesUtil.getInstance(mActivity).removePreferences("userDetailInfo")
                ActivityNav.startLoginActivity(mActivity)
            }

            R.id.iv_company_tel -> {
                // tel stays "" until a "refreshKFTel" event sets it in events.
                DeviceUtil.callPhone(mActivity, tel)
            }

            R.id.rl_stock -> {
                ActivityUtil.goForward(mActivity, PropertyHomeActivity::class.java, false)
            }

            R.id.rl_integral_shop -> {
                ActivityUtil.goForward(mActivity, ActionShopActivity::class.java, null, false)
            }

            R.id.rl_update_pwd -> {
                ActivityNav.startUpdatePwdActivity(mActivity)
            }

            R.id.rl_about_us -> {
                ActivityUtil.goForward(mActivity, AboutUsAct::class.java, false)
            }

            R.id.rl_help -> {
                ActivityNav.startCommonWebNoHeadActivity(mActivity, "http://a.school.example/app/appHelp/helpIndex?ableType=t")
            }

            R.id.ll_my_integral -> {
                ActivityUtil.goForward(mActivity, IntegralDetailActivity::class.java, null, false)
            }
            R.id.rl_check_update -> {
                // Asks the upgrade SDK to check for a newer version on demand.
                Beta.checkUpgrade()
            }
            R.id.rl_video -> {
                ActivityUtil.goForward(mActivity,ViewVideoAct::class.java,false)
            }
            R.id.rl_qs_manage -> {
                // dormPerm is 0 until queryDormPerm's response arrives, so a tap before then, or
                // for a user without permission, shows the toast. A value of 1 opens QsMasterAct
                // and 2 opens QsManagerAct.
                if (dormPerm == 0) {
                    Toasty.info(mActivity, "暂无此权限").show()
                }
                if (dormPerm == 1) {
                    ActivityUtil.goForward(mActivity, QsMasterAct::class.java, false)
                }
                if (dormPerm == 2) {
                    ActivityUtil.goForward(mActivity, QsManagerAct::class.java, false)
                }
            }
            R.id.rl_evaluationScore -> {
                val bundle = Bundle()
                // The current user id is passed to the web page as the uid query parameter.
                bundle.putString("webUrl", "http://h5.school.example/uniapp/#/pages/classAttendance/classList/classList?uid=${AppHelper.getInstance().userId}")
                ActivityUtil.goForward(mActivity, CommonWebNoHeadActivity::class.java, bundle, false)
            }

            R.id.rl_jf_exchange -> {
                ActivityUtil.goForward(mActivity, JFExchangeAct::class.java, false)
            }
        }
    }

    /**
     * 获取我的积分
     */
    private fun requestMyScore() {
        // The points request is enqueued asynchronously on the cloud Retrofit instance with the
        // standard uid parameters.
        val service = RetrofitHelper.getCloudInstance().create(CommonService::class.java)
        val uidMap = ParameterHelper.getUidMap()
        service.getResultIntData(IntegralAppServerUrl.getMyIntegral(), uidMap).enqueue(object : Callback<ResponseBody<Int>> {
            override fun onResponse(call: Call<ResponseBody<Int>>, response: Response<ResponseBody<Int>>) {
                // A null body returns early, leaving the points label as it was.
                val result = (response.body() ?: return).result
                bindingView.tvUserIntegral.text = result.toString()
            }

            // A failed request is ignored; the points label keeps its layout default.
            override fun onFailure(call: Call<ResponseBody<Int>>, t: Throwable) {

            }
        })
    }

    private fun queryDormPerm() {
        val uidMap = ParameterHelper.getUidMap()
        // The response maps to dormPerm as follows. If isMaster is present, isMaster == 1 gives 1,
        // otherwise isManager == 1 gives 2, otherwise 0. If only isManager is present, 1 gives 2
        // and anything else gives 0. For example, isMaster = 0 and isManager = 1 gives 2. A null
        // response, or one with both fields empty, leaves dormPerm unchanged.
        HttpUtils.post().addBaseUrl(BaseAppServerUrl.getSgUrl()).addUrl(BaseAppServerUrl.getQueryDormPerm()).addRequestBody(uidMap).getCallBack(object : ResultCallback<DormPermBean?>() {
            override fun onResponse(data: DormPermBean?, resultCode: Int) {
                super.onResponse(data, resultCode)
                if (data != null) {
                    //是否校管
                    if (ObjectHelper.isNotEmpty(data.isMaster)) {
                        dormPerm = if (data.isMaster == 1) 1 else if (data.isManager == 1) 2 else 0
                    } else if (ObjectHelper.isNotEmpty(data.isManager)) {
                        //是的话2 否的话0
                        dormPerm = if (data.isManager == 1) 2 else 0
                    }
                }
            }
        })
    }

    /**
     * The support phone number, dialled by the iv_company_tel click and filled only from events.
     */
    private var tel = ""

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun events(msg: EventsBean) {
        // Only the "refreshKFTel" message is handled. A null or empty dataStr hides the phone row.
        // Otherwise the row is shown and its number is stored in tel and displayed in the label.
        if (TextUtils.equals(msg.msg, "refreshKFTel")) {
            if (msg.dataStr == null || TextUtils.isEmpty(msg.dataStr)) {
                ViewUtils.gone(bindingView.rlTel)
            } else {
                ViewUtils.visible(bindingView.rlTel)
                tel = msg.dataStr
                bindingView.tvCompanyTel.text = "客服     $tel"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here matches the registration made in initData.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Takes no arguments; all of the fragment's data comes from AppHelper, network requests
         * and events.
         */
        fun newInstance(): MyFragment {
            return MyFragment()
        }
    }

}
