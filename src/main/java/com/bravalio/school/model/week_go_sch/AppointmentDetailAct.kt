/*
 * Shows the detail of one appointment approval request and lets the user revoke it. initData reads
 * the request id from the intent extras, sets the top bar and calls requestData. requestData posts
 * that id to the detail endpoint, stores the parsed WaitExaminationBean in info, and fills the
 * views on the main thread. The cancel button calls revokeData, which sends id, info's segmentId
 * and the current user id; on success it posts an EventBus refresh event and calls requestData
 * again so the screen redraws. Both requests show a loading indicator and dismiss it in onFinish.
 */
package com.bravalio.school.model.week_go_sch

import android.view.View
import coil.load
import com.google.gson.JsonObject
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.ActAptDetailBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.week_go_sch.bean.WaitExaminationBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.format.DateTimeFormat

class AppointmentDetailAct : XYDBaseActivity<ActAptDetailBinding>() {

    /**
     * Stays empty until initData reads the "id" extra. If the intent carries no extras it stays
     * empty and is sent that way in both requests.
     */
    private var id: String = ""
    /**
     * Holds the last parsed detail. It is null before the first response arrives, and revokeData
     * reads segmentId from it.
     */
    var info: WaitExaminationBean? = null

    override fun initData() {
        intent.extras?.run {
            // The default argument makes a missing key give an empty string rather than null.
            id = getString("id", "")
        }

        initTopBarQmui("预约审批详情")
        bindingView.btnCancel.setChangeAlphaWhenPress(true)
        // Called after id is assigned, because the request parameters are built from id at call
        // time.
        requestData()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_apt_detail
    }

    override fun initListener() {
        bindingView.run {
            btnCancel.setOnClickListener {
                revokeData()
            }
        }
    }

    fun requestData() {
        showLoading()

        // Kept as a lambda that onSuccess forwards to. Because of lifeOnMain it runs on the main
        // thread, so it can touch views directly.
        val subscribe: (ResponseBody<JsonObject>, Int) -> Unit = { response, code ->
            info = JsonUtil.toBean(response, WaitExaminationBean::class.java)
            if (info == null) {
                // Only a toast is shown here. The views keep whatever the previous response put in
                // them.
                ToastUtil.fail("暂无数据！")
            } else {
                bindingView.run {
                    tvName.text = info?.stuName ?: ""
                    tvReason.text = info?.reserveName ?: ""
                    tvTime.text = info?.reserveTime ?: ""
                    tvApplyTime.text = info?.applyTime ?: ""

                    // Only "0" hides the sign row. Any other value, including null, shows it, and
                    // a null or unlisted value falls through to the else text.
                    if (info?.signAll == "0") {
                        llSign.visibility = View.GONE
                    } else {
                        llSign.visibility = View.VISIBLE
                        when (info?.signAll) {
                            "1" -> tvSign.text = "已守约"
                            "2" -> tvSign.text = "待签到"
                            "3" -> tvSign.text = "待签退"
                            "4" -> tvSign.text = "已爽约"
                            else -> {
                                tvSign.text = "无需签到签退"
                            }
                        }
                    }

                    // A null or unlisted status matches no branch and leaves every view as it was.
                    // Status "2" only swaps the icon and hides rlContent, so tvReply and
                    // rlBtnCancel keep their earlier visibility.
                    when (info?.status) {
                        "1" -> {//自动审批
                            rlContent.visibility = View.VISIBLE
                            tvTitle.text = "自动审批"
                            ivIcon.load(R.mipmap.icon_apt_auto_green)
                            ivIconBig.load(R.mipmap.icon_apt_agree_big)
                            tvDealTime.text = info?.reviewTime ?: ""
                            tvReply.visibility = View.GONE
                            rlBtnCancel.visibility = View.GONE
                        }
                        "2" -> {//待审批
                            ivIcon.load(R.mipmap.icon_apt_wait)
                            rlContent.visibility = View.GONE
                        }
                        "3" -> {//已通过
                            rlContent.visibility = View.VISIBLE
                            tvTitle.text = info?.reviewName ?: ""
                            ivIcon.load(R.mipmap.icon_apt_agree_small)
                            ivIconBig.load(R.mipmap.icon_apt_agree_big)
                            tvDealTime.text = info?.reviewTime ?: ""

                            val replyText = info?.reviewReply
                            if (!replyText.isNullOrEmpty()) {
                                tvReply.visibility = View.VISIBLE
                                tvReply.text = "审批回复：$replyText"
                            } else {
                                tvReply.visibility = View.GONE
                            }

                            // Both open times must match the "yyyy-MM-dd HH:mm" pattern to be
                            // parsed.
                            val start: DateTime = DateTime.parse(
                                info?.openStartTime,
                                DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")
                            )
                            val end: DateTime = DateTime.parse(
                                info?.openEndTime,
                                DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")
                            )
                            val now = DateTime()
                            // A Joda Interval includes its start and excludes its end. So the
                            // revoke button shows from openStartTime onward but is already hidden
                            // at exactly openEndTime.
                            val interval = Interval(start, end)
                            if (interval.contains(now)) {
                                rlBtnCancel.visibility = View.VISIBLE
                            } else {
                                rlBtnCancel.visibility = View.GONE
                            }
                        }
                        "4" -> {//已拒绝
                            rlContent.visibility = View.VISIBLE
                            tvTitle.text = info?.reviewName ?: ""
                            ivIcon.load(R.mipmap.icon_apt_refuse_small)
                            ivIconBig.load(R.mipmap.icon_apt_refuse_big)
                            tvDealTime.text = info?.reviewTime ?: ""

                            val replyText = info?.reviewReply
                            if (!replyText.isNullOrEmpty()) {
                                tvReply.visibility = View.VISIBLE
                                tvReply.text = "审批回复：$replyText"
                            } else {
                                tvReply.visibility = View.GONE
                            }

                            rlBtnCancel.visibility = View.GONE
                        }
                        "5" -> {//已撤销
                            rlContent.visibility = View.VISIBLE
                            tvTitle.text = info?.reviewName ?: ""
                            ivIcon.load(R.mipmap.icon_apt_revocation_small)
                            ivIconBig.load(R.mipmap.icon_apt_revocation_big)
                            // The revoked branch reads revokeTime and revokeReply instead of the
                            // review fields used by the other branches.
                            tvDealTime.text = info?.revokeTime ?: ""

                            val replyText = info?.revokeReply
                            if (!replyText.isNullOrEmpty()) {
                                tvReply.visibility = View.VISIBLE
                                tvReply.text = "审批回复：$replyText"
                            } else {
                                tvReply.visibility = View.GONE
                            }

                            rlBtnCancel.visibility = View.GONE
                        }
                        "9" -> {//已取消
                            rlContent.visibility = View.VISIBLE
                            tvTitle.text = "已取消"
                            ivIcon.load(R.mipmap.icon_apt_cancel_small)
                            ivIconBig.load(R.mipmap.icon_apt_cancel_big)
                            tvDealTime.text = info?.cancelTime ?: ""

                            tvReply.visibility = View.GONE
                            rlBtnCancel.visibility = View.GONE
                        }
                    }
                }
            }
        }

        val params = HashMap<String, String>().apply {
            this["id"] = id
        }

        // The request runs on the IO scheduler. lifeOnMain delivers results on the main thread and
        // ties the subscription to this activity's lifecycle.
        RxRetrofitManager.instance.apiService
            .postJsonObj("informate/reserveInfo/reserveUserDetail", params)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonObject>>(me!!) {
                override fun onSuccess(response: ResponseBody<JsonObject>, code: Int) {
                    subscribe(response, code)
                }

                override fun onFinish() {
                    // The superclass's finish handling runs first, then the loading indicator
                    // shown at the top of requestData is dismissed.
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    private fun revokeData() {
        showLoading()

        // Only result code 0 counts as success. A null server message falls back to the local
        // text.
        val subscribe: (ResponseBody<Any>, Int) -> Unit = { response, code ->
            if (code == 0) {
                ToastUtil.success(response.message ?: "撤销成功")
                // Posts a plain string event so that any subscriber listening for it can refresh
                // its own appointment data.
                EventBus.getDefault().post("refreshAppointmentTj")
                // Re-fetches the detail so the status branch redraws the screen, for example to
                // hide the revoke button under the new status.
                requestData()
            } else {
                ToastUtil.error(response.message ?: "撤销失败")
            }
        }

        val params = HashMap<String, String>().apply {
            this["id"] = id
            // Falls back to an empty string when info is null, which happens if the detail has not
            // loaded or failed to parse.
            this["segmentId"] = info?.segmentId ?: ""
            // The reviewer sent with the revoke is the currently signed-in user, taken from
            // AppHelper.
            this["reviewId"] = AppHelper.getInstance().userId
        }

        RxRetrofitManager.instance.apiService
            .postObj("informate/reserveInfo/reviewRevoke", params)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<Any>>(me!!) {
                override fun onSuccess(response: ResponseBody<Any>, code: Int) {
                    subscribe(response, code)
                }

                override fun onFinish() {
                    // Dismisses the loading indicator shown at the start of revokeData.
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

}
