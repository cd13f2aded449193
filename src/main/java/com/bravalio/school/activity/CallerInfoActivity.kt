/*
 * Shows one visitor record, fetched by an id from the intent extras, and lets the user reject or
 * accept it with an optional reply. initData reads the id and calls requestData, which fills the
 * bound views from the Retrofit response and switches ViewTipModule between success and fail
 * states. The module's retry action calls requestData again with the stored sId. The reply buttons
 * in initListener show loading and call upDate, which sends the answer and, on result code 0,
 * posts "refresh_caller_home" on EventBus and closes the page.
 */
package com.bravalio.school.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.SinglePhotoViewActivity
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.bean.CallerInfo
import com.bravalio.school.data.BaseAppServerUrl
import com.bravalio.school.data.ParameterHelper
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.data.RetrofitHelper
import com.bravalio.school.data.service.CommonService
import com.bravalio.school.data.url.GuestAppServerUrl
import com.bravalio.school.databinding.ActivityCallerInfoBinding
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.GlideImgManager
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ObjectHelper
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.util.ViewTipModule
import com.bravalio.school.util.ViewUtils
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

class CallerInfoActivity : XYDBaseActivity<ActivityCallerInfoBinding>() {
    /**
     * Stays "" when the intent has no extras; requestData is then never called from initData, and
     * a retry sends an empty id.
     */
    private var sId = ""
    /**
     * Set only from a loaded record; the head-image click reads it to decide whether to open the
     * photo viewer.
     */
    private var imgUrl = ""
    private var mViewTipModule: ViewTipModule? = null

    override fun initData() {
        initTopView("来访详情")

        val bundle = intent.extras
        if (bundle != null) {
            sId = bundle.getString("CallerHomeItem") ?: ""
            // The request goes out before mViewTipModule is assigned below. Retrofit delivers
            // enqueue callbacks later on the main thread, and the ?. calls skip the state change
            // if the module is still null.
            requestData(sId)
        }
        mViewTipModule = ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout) {
            requestData(sId)
        }


    }

    private fun requestData(id: String) {
        val retrofitService = RetrofitHelper.getSchoolInstance().create(CommonService::class.java)
        val paramMap: MutableMap<String, Any>? = ParameterHelper.getSchIdMap()
        // The !! throws if ParameterHelper.getSchIdMap returns null; otherwise the id is added to
        // whatever map it returns.
        paramMap!!["id"] = id
        retrofitService.getObjData(GuestAppServerUrl.getDetail(), paramMap)
            .enqueue(object : Callback<ResponseBody<JsonObject>?> {
                @SuppressLint("SetTextI18n")
                override fun onResponse(call: Call<ResponseBody<JsonObject>?>, response: Response<ResponseBody<JsonObject>?>) {
                    // When the body or its result is null, Kotlin's toString on a null receiver
                    // passes the literal text "null" to JsonUtil.toBean.
                    val callerInfo =
                        JsonUtil.toBean(response.body()?.result.toString(), CallerInfo::class.java)
                    if (!ObjectHelper.isEmpty(callerInfo)) {
                        // 姓名
                        bindingView.activityCallerInfoTvName.text = "姓名:" + callerInfo.guestName
                        // 身份证
                        if (callerInfo.identify.length >= 18) {
                            val pre = callerInfo.identify.substring(0, 6)
                            val suf = callerInfo.identify.substring(
                                callerInfo.identify.length - 4,
                                callerInfo.identify.length
                            )
                            bindingView.activityCallerInfoTvIdNum.text = "证件号:$pre" + "*****" + suf
                        } else {
                            bindingView.activityCallerInfoTvIdNum.text =
                                "证件号:" + callerInfo.identify
                        }
                        // 头像
                        imgUrl = callerInfo.imgUrl
                        GlideImgManager.glideLoader(
                            applicationContext,
                            imgUrl,
                            0,
                            0,
                            bindingView.activityCallerInfoIvHead
                        )
                        //访客类型
                        bindingView.activityCallerInfoTvType.text =
                            "访客类型：" + callerInfo.guestType
                        //拜访人员
                        bindingView.activityCallerInfoTvPerson.text =
                            "拜访人员：" + callerInfo.empName
                        //拜访理由
                        bindingView.activityCallerInfoTvReason.text =
                            "拜访理由：" + callerInfo.guestRemarks
                        //　预约时间
                        if (ObjectHelper.isEmpty(callerInfo.visitingTime)) {
                            // The time row is hidden when empty and made visible otherwise, so its
                            // visibility matches each load rather than the layout default.
                            ViewUtils.gone(bindingView.activityCallerInfoTvVisitingTime)
                        } else {
                            ViewUtils.visible(bindingView.activityCallerInfoTvVisitingTime)
                            bindingView.activityCallerInfoTvVisitingTime.text =
                                "预约时间：" + callerInfo.visitingTime
                        }
                        // 未回复
                        if (callerInfo.status == "0") {
                            // Only an unanswered record shows the reply box and the two buttons.
                            // Any status other than "0", "1" or "2" shows neither these nor the
                            // reply block.
                            bindingView.activityCallerInfoEdReply.visibility = View.VISIBLE
                            bindingView.activityCallerInfoLlYesOrNo.visibility = View.VISIBLE
                        }
                        // 已拒绝
                        if (callerInfo.status == "1") {
                            bindingView.activityCallerInfoLlReply.visibility = View.VISIBLE
                            bindingView.activityCallerInfoIvState.setImageResource(R.mipmap.caller_info_disagree_icon)
                            // An empty remark leaves the state text as it is in the layout, so
                            // only the icon differs between the two answered states.
                            if (!ObjectHelper.isEmpty(callerInfo.remarks)) {
                                bindingView.activityCallerInfoTvState.text = callerInfo.remarks
                            }
                        }
                        // 已同意
                        if (callerInfo.status == "2") {
                            bindingView.activityCallerInfoLlReply.visibility = View.VISIBLE
                            bindingView.activityCallerInfoIvState.setImageResource(R.mipmap.caller_info_agree_icon)
                            if (!ObjectHelper.isEmpty(callerInfo.remarks)) {
                                bindingView.activityCallerInfoTvState.text = callerInfo.remarks
                            }
                        }
                        // Called only after every field is filled, so the data layout is revealed
                        // complete.
                        mViewTipModule?.showSuccessState()
                    } else {
                        mViewTipModule?.showFailState()
                    }
                }

                override fun onFailure(call: Call<ResponseBody<JsonObject>?>, t: Throwable) {
                    mViewTipModule?.showFailState()

                }
            })
    }

    /**
     * 更新是否同意触发
     *
     * @param status 是否同意 1否 2是
     */
    private fun upDate(id: String, status: String, remarks: String) {
        // This service is used only by the second request at the end of the method.
        val retrofitService = RetrofitHelper.getSchoolInstance().create(CommonService::class.java)
        // The path is appended directly to the base server URL, so the base must end with a
        // separator.
        RxHttp.postJson(BaseAppServerUrl.getAppServerUrl() + "guest/updateDetail")
            .add("id", id)
            .add("status", status)
            .add("remarks", remarks)
            .toObservableResultResp<JsonObject?>()
            .lifeOnMain(this)
            .subscribe(
            object : MyObserver<ResponseBean<JsonObject?>>() {
                override fun onSuccess(data: ResponseBean<JsonObject?>) {
                    dismissLoading()
                    // The same update also goes by Retrofit below; once an accepted answer has
                    // closed the page, the other answer tells nothing more.
                    if (isFinishing) return
                    // Code 0 is the only result that refreshes the list and closes the page. Code
                    // 1 and every other code only show a toast with the server message, leaving
                    // the reply box for another try.
                    when (data.resultCode) {
                        0 -> {
                            // 成功
                            ToastUtil.success(data.message ?: "未知错误")
                            // 发送刷新页面的通知
                            EventBus.getDefault().post("refresh_caller_home")
                            this@CallerInfoActivity.finish()
                        }
                        1 -> {
                            ToastUtil.fail(data.message)
                        }
                        else -> {
                            ToastUtil.error(data.message)
                        }
                    }
                }

                override fun onFail(errMessage: String) {
                    dismissLoading()
                    // The error toast is skipped once the page is closing.
                    if (!isFinishing) ToastUtil.error(errMessage)
                }
            })
        // Built fresh rather than from ParameterHelper.getSchIdMap as in requestData, so it
        // carries only these three keys.
        val paramMap: MutableMap<String, Any> = HashMap()
        paramMap["id"] = id
        paramMap["status"] = status
        paramMap["remarks"] = remarks
        retrofitService.getObjData(GuestAppServerUrl.updateDetail(), paramMap)
            .enqueue(object : Callback<ResponseBody<JsonObject>?> {
                override fun onResponse(call: Call<ResponseBody<JsonObject>?>, response: Response<ResponseBody<JsonObject>?>) {
                    dismissLoading()
                    // Only result code 0 is an accepted update; the RxHttp request above tells a
                    // rejection or an error status, and the page stays open. Once the RxHttp
                    // answer has closed the page, this one tells nothing more.
                    if (response.body()?.resultCode != 0 || isFinishing) {
                        return
                    }
                    ToastUtil.success(response.body()?.message ?: "未知错误")

                    // 发送刷新页面的通知
                    EventBus.getDefault().post("refresh_caller_home")
                    this@CallerInfoActivity.finish()
                }

                // A failure here only clears the loading state; error text comes from the RxHttp
                // request.
                override fun onFailure(call: Call<ResponseBody<JsonObject>?>, t: Throwable) {
                    dismissLoading()
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_caller_info
    }


    override fun initListener() {
        // Both buttons send whatever is in the reply box, trimmed of leading and trailing
        // characters at or below a space, including control characters. An empty reply is sent as
        // an empty string.
        bindingView.activityCallerInfoTvNo.setOnClickListener { //否
            showLoading()
            // Status "1" marks the visit rejected, matching the disagree icon that requestData
            // shows for status "1".
            upDate(sId, "1", bindingView.activityCallerInfoEdReply.text.toString().trim { it <= ' ' })
        }

        bindingView.activityCallerInfoTvYes.setOnClickListener { //是
            showLoading()
            // Status "2" marks the visit accepted, matching the agree icon that requestData shows
            // for status "2".
            upDate(sId, "2", bindingView.activityCallerInfoEdReply.text.toString().trim { it <= ' ' })
        }

        bindingView.activityCallerInfoIvHead.setOnClickListener {
            // Before a record loads, or when it has no image, a click only logs. Otherwise the URL
            // is passed under the "imageUrl" key to SinglePhotoViewActivity.
            if (imgUrl.isEmpty()) {
                Logger.d("没有图片")
            } else {
                val bundle = Bundle()
                bundle.putString("imageUrl", imgUrl)
                ActivityUtil.goForward(
                    me,
                    SinglePhotoViewActivity::class.java,
                    bundle,
                    false
                )
            }
        }
    }

}
