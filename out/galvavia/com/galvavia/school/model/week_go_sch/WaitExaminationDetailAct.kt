/*
 * Shows one pending reservation, passed in as JSON, and lets the reviewer approve or reject it
 * with an optional reply. initData parses the "data" extra and fills the views. Each button in
 * initListener first sets agreeState and then calls reviewReserve, which posts the decision to the
 * server. On a success code it broadcasts refresh events and closes the screen.
 */
package com.galvavia.school.model.week_go_sch

import com.bumptech.glide.Glide
import com.galvavia.school.R
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.databinding.ActWaitExaminationDetailBinding
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.model.week_go_sch.bean.WaitExaminationBean
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.sys.EventsBean
import com.galvavia.school.util.JsonUtil
import com.rxjava.rxlife.RxLife
import es.dmoral.toasty.Toasty
import org.greenrobot.eventbus.EventBus

/**
 * 待审预约详情
 */
class WaitExaminationDetailAct : XYDBaseActivity<ActWaitExaminationDetailBinding>() {

    private var info: WaitExaminationBean? = null
    /**
     * 1 means agree and 0 means disagree; the value is sent to the server as "type".
     */
    private var agreeState = 0 //是否同意预约
    private var reviewReply = ""

    override fun initData() {
        val bundle = intent.extras
        if (bundle != null) {
            // With no extras, info stays null and every text field below falls back to an empty
            // string.
            info = JsonUtil.toBean(bundle.getString("data", ""), WaitExaminationBean::class.java)
        }

        initTopBarQmui("预约待审批详情")

        Glide.with(me).load(R.mipmap.icon_apt_wait).into(bindingView.ivIcon)
        bindingView.tvName.text = info?.stuName ?: ""
        bindingView.tvReason.text = info?.reserveName ?: ""
        bindingView.tvTime.text = info?.reserveTime ?: ""
        bindingView.tvApplyTime.text = info?.applyTime ?: ""

    }

    override fun initListener() {
        bindingView.btnAgree.setOnClickListener {
            agreeState = 1
            reviewReserve()
        }
        bindingView.btnDisagree.setOnClickListener {
            agreeState = 0
            reviewReserve()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_wait_examination_detail
    }


    private fun reviewReserve() {
        showLoading()
        // The reply is read at submit time, so whatever is typed when a button is tapped is what
        // gets sent.
        reviewReply = bindingView.etReply.text.toString().trim()

        val params = HashMap<String, Any>()
        // A missing id or segment id is sent as an empty string rather than left out.
        params["ids"] = info?.id ?: ""
        params["segmentIds"] = info?.segmentId ?: ""
        params["reviewId"] = AppHelper.getInstance().userId
        params["type"] = agreeState
        // A reply of only spaces trims to empty and is not sent.
        if (reviewReply.isNotEmpty()) {
            params["reviewReply"] = reviewReply
        }

        RxRetrofitManager.getInstance().apiService.postObj("informate/reserveInfo/reviewReserve", params)
                .compose(RxRetrofitManager.observableToMain())
                .`as`(RxLife.`as`<ResponseBody<Any>>(this))
                .subscribe(object : RxObserver<ResponseBody<Any>>(me) {
                    override fun onSuccess(response: ResponseBody<Any>, statCode: Int) {
                        // Only status code 0 counts as success; any other code shows the server
                        // message as an error and keeps the screen open so the user can try again.
                        if (statCode == 0) {
                            Toasty.success(me, response.message).show()
                            // These plain string events let the list, home and statistics screens
                            // reload; the home page refresh is wrapped in EventsBean instead.
                            EventBus.getDefault().post("refreshWaitExaminationList")
                            EventBus.getDefault().post("refreshAppointmentHome")
                            EventBus.getDefault().post("refreshAppointmentTj")
                            EventBus.getDefault().post(EventsBean("refresHomePage")) //刷新首页

                            finish()
                        } else {
                            Toasty.error(me, response.message).show()
                        }
                    }

                    override fun onFinish() {
                        super.onFinish()
                        // This hides the loading view that reviewReserve showed before the
                        // request.
                        dismissLoading()
                    }

                })
    }


}
