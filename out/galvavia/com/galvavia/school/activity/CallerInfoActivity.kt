/*
 * Shows one visit record loaded from the server and lets the user answer a pending visit with an
 * optional reply. initData reads the record id from the launch bundle and calls requestData, which
 * fills the views and stores the photo URL. The two buttons send that same id through upDate with
 * status "1" or "2". After a successful update it posts "refresh_caller_home" on EventBus and
 * closes. sId and imgUrl are set while loading and later read by the click handlers, so they only
 * hold real values once initData and a successful load have run.
 */
package com.galvavia.school.activity

import android.os.Bundle
import android.view.View
import com.google.gson.JsonObject
import com.galvavia.school.R
import com.galvavia.school.base.SinglePhotoViewActivity
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.bean.CallerInfo
import com.galvavia.school.data.ParameterHelper
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.data.RetrofitHelper
import com.galvavia.school.data.service.CommonService
import com.galvavia.school.data.url.GuestAppServerUrl
import com.galvavia.school.databinding.ActivityCallerInfoBinding
import com.galvavia.school.util.ActivityUtil
import com.galvavia.school.util.GlideImgManager
import com.galvavia.school.util.JsonUtil
import com.galvavia.school.util.ObjectHelper
import com.galvavia.school.util.ViewTipModule
import com.galvavia.school.util.ViewUtils
import com.orhanobut.logger.Logger
import es.dmoral.toasty.Toasty
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallerInfoActivity : XYDBaseActivity<ActivityCallerInfoBinding>() {
    private var mViewTipModule: ViewTipModule? = null
    /**
     * Record id shared by the first load, the retry callback and both update buttons; it is set
     * only from the launch bundle.
     */
    private var sId = ""
    /**
     * Stays empty until a detail response arrives, so tapping the photo before that only logs.
     */
    private var imgUrl = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_caller_info
    }

    override fun initData() {
        initTopView("来访详情")
        val bundle = intent.extras
        // Loading starts only when the launch intent carries extras.
        if (!ObjectHelper.isEmpty(bundle)) {
            sId = bundle!!.getString("CallerHomeItem")!!
            requestData(sId)
        }

        // The lambda is the retry action of the tip view and repeats the load with the same sId.
        mViewTipModule = ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout) {
            requestData(sId)
        }
    }

    override fun initListener() {
        bindingView.activityCallerInfoTvNo.setOnClickListener {
            showLoading()
            // Sends status "1", the value the detail view later shows with the disagree icon. The
            // reply text is trimmed of spaces and control characters at both ends and may be
            // empty.
            upDate(
                sId, "1",
                bindingView.activityCallerInfoEdReply.text.toString().trim { it <= ' ' })
        }
        bindingView.activityCallerInfoTvYes.setOnClickListener {
            showLoading()
            // Sends status "2", the value shown with the agree icon.
            upDate(
                sId, "2",
                bindingView.activityCallerInfoEdReply.text.toString().trim { it <= ' ' })
        }

        bindingView.activityCallerInfoIvHead.setOnClickListener {
            if (imgUrl.isEmpty()) {
                Logger.d("没有图片")
            } else {
                val b = Bundle()
                b.putString("imageUrl", imgUrl)
                ActivityUtil.goForward(me, SinglePhotoViewActivity::class.java, b, false)
            }
        }
    }

    private fun requestData(sId: String) {
        val commonService: CommonService = RetrofitHelper.getSchoolInstance().create(CommonService::class.java)
        // Starts from the parameters of ParameterHelper.getSchIdMap() and adds the record id,
        // unlike upDate, which builds a fresh map.
        val map: MutableMap<String, Any> = ParameterHelper.getSchIdMap()
        map["id"] = sId
        commonService.getObjData(GuestAppServerUrl.getDetail(), map)
            .enqueue(object : Callback<ResponseBody<JsonObject>> {
                override fun onFailure(call: Call<ResponseBody<JsonObject>>, t: Throwable) {
                    mViewTipModule?.showFailState()
                }
                override fun onResponse(call: Call<ResponseBody<JsonObject>>, response: Response<ResponseBody<JsonObject>>) {
                    // A missing body becomes the text "null" before parsing, because toString on a
                    // null value in Kotlin returns "null". An empty parse result switches to the
                    // fail view.
                    val data = JsonUtil.toBean(
                        response.body()?.result.toString(), CallerInfo::class.java)
                    if (ObjectHelper.isEmpty(data)) {
                        mViewTipModule?.showFailState()
                        return
                    }

                    bindingView.activityCallerInfoTvName.text = "姓名:${data.guestName}"
                    // Ids of 18 or more characters are masked to the first 6 and last 4 characters
                    // with five asterisks between, so an 18-character id shows as 15 characters.
                    // Shorter ids are shown in full.
                    if (data.identify.length >= 18) {
                        val idStr = data.identify.substring(0, 6) + "*****" + data.identify.substring(
                            data.identify.length - 4, data.identify.length)
                        bindingView.activityCallerInfoTvIdNum.text = "证件号:$idStr"
                    } else {
                        bindingView.activityCallerInfoTvIdNum.text = "证件号:${data.identify}"
                    }
                    // Kept so the photo click can open the full-size viewer.
                    imgUrl = data.imgUrl

                    GlideImgManager.glideLoader(
                        applicationContext, imgUrl, 0, 0, bindingView.activityCallerInfoIvHead)
                    bindingView.activityCallerInfoTvType.text = "访客类型：${data.guestType}"
                    bindingView.activityCallerInfoTvPerson.text = "拜访人员：${data.empName}"
                    bindingView.activityCallerInfoTvReason.text = "拜访理由：${data.guestRemarks}"
                    // The appointment time row is hidden when the time is empty, so no label
                    // appears without a value.
                    if (ObjectHelper.isEmpty(data.visitingTime)) {
                        ViewUtils.gone(bindingView.activityCallerInfoTvVisitingTime)
                    } else {
                        ViewUtils.visible(bindingView.activityCallerInfoTvVisitingTime)
                        bindingView.activityCallerInfoTvVisitingTime.text = "预约时间：${data.visitingTime}"
                    }
                    // Status "0" shows the reply box and the two buttons. Status "1" or "2" shows
                    // the answered area with its icon and any remarks. This code only makes views
                    // visible and never hides them, so other status values leave the layout as it
                    // was.
                    if (data.status == "0") {
                        bindingView.activityCallerInfoEdReply.visibility =  View.VISIBLE
                        bindingView.activityCallerInfoLlYesOrNo.visibility =  View.VISIBLE
                    }
                    if (data.status == "1") {
                        bindingView.activityCallerInfoLlReply.visibility = View.VISIBLE
                        bindingView.activityCallerInfoIvState.setImageResource(R.mipmap.caller_info_disagree_icon)
                        if (!ObjectHelper.isEmpty(data.remarks)) {
                            bindingView.activityCallerInfoTvState.text = data.remarks
                        }
                    }
                    if (data.status == "2") {
                        bindingView.activityCallerInfoLlReply.visibility = View.VISIBLE
                        bindingView.activityCallerInfoIvState.setImageResource(R.mipmap.caller_info_agree_icon)
                        if (!ObjectHelper.isEmpty(data.remarks)) {
                            bindingView.activityCallerInfoTvState.text = data.remarks
                        }
                    }
                    // Shown only after every field is filled, so a parse failure never shows a
                    // half-filled page.
                    mViewTipModule?.showSuccessState()
                }
            })
    }

    private fun upDate(id: String, status: String, remarks: String) {
        val commonService: CommonService = RetrofitHelper.getSchoolInstance().create(CommonService::class.java)
        // Only id, status and remarks are sent, without the base parameters used by requestData.
        val map: MutableMap<String, Any> = java.util.HashMap()
        map["id"] = id
        map["status"] = status
        map["remarks"] = remarks
        commonService.getObjData(GuestAppServerUrl.updateDetail(), map)
            .enqueue(object : Callback<ResponseBody<JsonObject>> {
                // On failure the loading closes and the error is told; the page stays open for
                // another try.
                override fun onFailure(call: Call<ResponseBody<JsonObject>>, t: Throwable) {
                    dismissLoading()
                    Toasty.error(me, "网络错误").show()
                }
                // Runs for every HTTP response, whatever its status. An error status, a missing
                // body or a result code other than 0 (the server's rejection) shows an error and
                // keeps the page open.
                override fun onResponse(call: Call<ResponseBody<JsonObject>>, response: Response<ResponseBody<JsonObject>>) {
                    dismissLoading()
                    val body = response.body()
                    if (!response.isSuccessful || body == null || body.resultCode != 0) {
                        Toasty.error(me, body?.message ?: "未知错误").show()
                        return
                    }
                    Toasty.success(me, body.message ?: "未知错误").show()
                    // Any subscriber matching this exact string can reload; the event is posted
                    // before the page closes.
                    EventBus.getDefault().post("refresh_caller_home")
                    finish()
                }
            })
    }
}
