/*
 * Shows one reservation application that is waiting for review and sends the reviewer's approve or
 * reject decision to the server. initData reads the application as JSON from the intent's "data"
 * extra and fills the text views. Each button listener sets agreeState and then calls
 * reviewReserve. reviewReserve builds the request from that state, the parsed bean, the current
 * user id and the optional reply text. It posts on an IO thread and handles the result on the main
 * thread. On code 0 it broadcasts refresh events and closes the screen. Any other code shows the
 * server message and leaves the screen open.
 */
package com.bravalio.school.model.week_go_sch

import coil.load
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.ActWaitExaminationDetailBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.week_go_sch.bean.WaitExaminationBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.sys.EventsBean
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class WaitExaminationDetailAct : XYDBaseActivity<ActWaitExaminationDetailBinding>() {
    
    /**
     * Stays null when the intent has no extras. Every read uses ?. with an empty-string fallback,
     * so a missing bean gives blank labels and empty ids in the request.
     */
    private var info: WaitExaminationBean? = null
    /**
     * 1 means agree and 0 means disagree. reviewReserve reads this field rather than taking a
     * parameter, so it must be set before each call.
     */
    private var agreeState = 0
    override fun getLayoutId(): Int {
        return R.layout.act_wait_examination_detail
    }

    override fun initData() {
        intent.extras?.apply {
            // A missing "data" key passes an empty string to the JSON parser.
            info = JsonUtil.toBean(getString("data", ""),WaitExaminationBean::class.java)
        }

        initTopBarQmui("预约待审批详情")

        bindingView.ivIcon.load(R.mipmap.icon_apt_wait)
        bindingView.tvName.text = info?.stuName?:""
        bindingView.tvReason.text = info?.reserveName?:""
        bindingView.tvTime.text = info?.reserveTime?:""
        bindingView.tvApplyTime.text = info?.applyTime?:""
    }

    override fun  initListener(){
        bindingView.btnAgree.setOnClickListener {
            // Assigned before the call because the request's "type" is taken from this field.
            agreeState = 1
            reviewReserve()
        }
        bindingView.btnDisagree.setOnClickListener {
            agreeState = 0
            reviewReserve()
        }
    }
    /**
     * Rewritten from the input box on every submit.
     */
    private var reviewReply = ""

    private fun reviewReserve(){
        // The loading indicator shown here is dismissed in onFinish below.
        showLoading()
        reviewReply = bindingView.etReply.text.toString().trim()
        val params = HashMap<String,Any>()
        params["ids"] = info?.id?:""
        params["segmentIds"] = info?.segmentId?:""
        params["reviewId"] = AppHelper.getInstance().userId
        params["type"] = agreeState

        // A blank reply is left out of the request entirely. For example, "  " trims to "" and no
        // reviewReply key is sent.
        if (reviewReply.isNotEmpty()){
            params["reviewReply"] = reviewReply
        }


        // The request runs on the IO scheduler. lifeOnMain delivers callbacks on the main thread
        // and ties the subscription to this activity.
        RxRetrofitManager.getInstance()
            .apiService
            .postObj("informate/reserveInfo/reviewReserve", params)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<Any>>(me!!) {
                override fun onSuccess(response: ResponseBody<Any>, code: Int) {
                    // Only code 0 is treated as success. Other codes keep the screen open so the
                    // reviewer can try again.
                    if (code == 0) {
                        ToastUtil.success(response.message)
                        // Three refresh signals go out as plain strings and one is wrapped in
                        // EventsBean. All are posted before finish().
                        EventBus.getDefault().post("refreshWaitExaminationList")
                        EventBus.getDefault().post("refreshAppointmentHome")
                        EventBus.getDefault().post("refreshAppointmentTj")
                        EventBus.getDefault().post(EventsBean("refresHomePage"))
                        finish()
                    } else {
                        ToastUtil.error(response.message)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
        
        
    }

}
