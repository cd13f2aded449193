/*
 * Shows one appointment-approval record chosen by the "id" extra and lets the user revoke it.
 * initData reads the id, sets up the top bar and button, then calls requestData. requestData posts
 * the id to the detail endpoint, stores the parsed bean in the shared info field, and fills the
 * sign row, status icons, content block and cancel button. The cancel button calls revokeData,
 * which reads segmentId from info, so it depends on a detail load having succeeded first. On
 * success it posts a refresh event and calls requestData again, so the screen redraws with the new
 * status.
 */
package com.galvavia.school.model.week_go_sch

import android.annotation.SuppressLint
import android.view.View
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.galvavia.school.R
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.databinding.ActAptDetailBinding
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.model.week_go_sch.bean.WaitExaminationBean
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.util.JsonUtil
import com.rxjava.rxlife.RxLife
import es.dmoral.toasty.Toasty
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.format.DateTimeFormat

// 预约审批详情
class AppointmentDetailAct : XYDBaseActivity<ActAptDetailBinding>() {
    /**
     * Last parsed detail. It is written only by requestData's onSuccess and read by revokeData for
     * segmentId. It is null before the first load, and becomes null again if a later parse returns
     * null.
     */
    var info: WaitExaminationBean? = null
    /**
     * Sent as "id" by both the detail request and the revoke request. It stays the empty string
     * when the extras or the key are missing.
     */
    private var id: String = ""

    override fun getLayoutId(): Int = R.layout.act_apt_detail

    override fun initListener() {
        bindingView.btnCancel.setOnClickListener {
            // “取消预约”按钮触发撤销预约
            revokeData()
        }
    }

    override fun initData() {
        intent.extras?.let {
            // The two-argument getString returns the given default, not null, when the key is
            // absent.
            id = it.getString("id", "")
        }

        initTopBarQmui("预约审批详情")
        bindingView.btnCancel.setChangeAlphaWhenPress(true)

        // Loaded last, after the button listener (initListener) and the top bar are ready, so a
        // tap on cancel always finds bindingView set up.
        requestData()
    }

    /**
     * 通过 informate/reserveInfo/reserveUserDetail 展示预约个人详情
     * 状态映射：
     *  "1" 自动审批 → 显示内容区，无回复
     *  "2" 待审批   → 隐藏内容区块
     *  "3" 审批通过 → 显示内容区及回复
     *  "4" 审批不通过 → 显示内容区及回复
     *  "5" 撤回     → 显示内容区及回复
     *  "9" 已取消   → 显示内容区，无回复
     *
     * 字段映射：
     *  顶部：被预约人 stuName，预约审批事由 reserveName，开放时间 reserveTime，申请时间 applyTime
     *  签到/签退：signAll（0无需 1已守约 2待签到 3待签退 4已爽约）
     *  内容区：
     *   标题：自动审批 / reviewName / 已取消；
     *   时间：reviewTime(自动/通过/不通过)，取消预约时 cancelTime， 撤回时 revokeTime
     *   回复：前缀“审批回复：”，自动审批与取消时不显示
     * 取消按钮显示条件：审批通过且当前时间处于 [openStartTime, openEndTime] 期间
     */
    fun requestData() {
        showLoading()
        val map: MutableMap<String, Any> = HashMap()
        map["id"] = id
        val observable =
            RxRetrofitManager.getInstance().apiService.postJsonObj("informate/reserveInfo/reserveUserDetail", map)
                .compose(RxRetrofitManager.observableToMain())
                .`as`(RxLife.`as`(this))
        // RxLife.as(this) ties the subscription to this activity's lifecycle, so results are not
        // delivered to a finished screen.
        observable.subscribe(object : RxObserver<ResponseBody<JsonObject>>(me) {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(response: ResponseBody<JsonObject>, code: Int) {
                // A null result shows a toast and returns before any view is touched, so the
                // previous content stays on screen while info is now null.
                info = JsonUtil.toBean(response, WaitExaminationBean::class.java)
                if (info == null) {
                    Toasty.info(me, "暂无数据！").show()
                    return
                }
                bindingView.tvName.text = info?.stuName ?: ""
                bindingView.tvReason.text = info?.reserveName ?: ""
                bindingView.tvTime.text = info?.reserveTime ?: ""
                bindingView.tvApplyTime.text = info?.applyTime ?: ""


                // 签到/签退状态（顶部）
                if (info?.signAll == "0") {
                    bindingView.llSign.visibility = View.GONE
                } else {
                    bindingView.llSign.visibility = View.VISIBLE
                    // Only "0" hides the row. Any other value, null included, shows it. Unmatched
                    // values such as null or "7" fall to the else label, so a null signAll
                    // displays "无需签到签退".
                    when (info?.signAll) {
                        "1" -> bindingView.tvSign.text = "已守约"
                        "2" -> bindingView.tvSign.text = "待签到"
                        "3" -> bindingView.tvSign.text = "待签退"
                        "4" -> bindingView.tvSign.text = "已爽约"
                        else -> bindingView.tvSign.text = "无需签到签退"
                    }
                }


                // 状态区域渲染
                when (info?.status) {
                    "1" -> { // 自动审批
                        // Statuses other than 1, 2, 3, 4, 5 and 9 (null too) match no branch. The
                        // content views then keep their layout defaults or the state from an
                        // earlier load.
                        bindingView.rlContent.visibility = View.VISIBLE
                        bindingView.tvTitle.text = "自动审批"
                        Glide.with(me).load(R.mipmap.icon_apt_auto_green).into(bindingView.ivIcon)
                        Glide.with(me).load(R.mipmap.icon_apt_agree_big).into(bindingView.ivIconBig)
                        bindingView.tvDealTime.text = info?.reviewTime ?: ""
                        // 自动通过：不展示“审批回复”
                        bindingView.tvReply.visibility = View.GONE
                        // The cancel button is hidden in every branch except "3". There it is
                        // shown only inside the open window.
                        bindingView.rlBtnCancel.visibility = View.GONE
                    }

                    "2" -> {
                        // This branch sets neither tvTitle, tvReply nor rlBtnCancel. They keep
                        // whatever state the layout or a previous load left them in.
                        Glide.with(me).load(R.mipmap.icon_apt_wait).into(bindingView.ivIcon)
                        // 待审批隐藏内容区
                        bindingView.rlContent.visibility = View.GONE
                    }

                    "3" -> { // 审批通过
                        bindingView.rlContent.visibility = View.VISIBLE
                        bindingView.tvTitle.text = info?.reviewName ?: ""
                        Glide.with(me).load(R.mipmap.icon_apt_agree_small).into(bindingView.ivIcon)
                        Glide.with(me).load(R.mipmap.icon_apt_agree_big).into(bindingView.ivIconBig)
                        bindingView.tvDealTime.text = info?.reviewTime ?: ""
                        val reply = info?.reviewReply
                        // Both null and "" hide the reply line, so a blank reply never shows the
                        // bare "审批回复：" prefix.
                        if (reply.isNullOrEmpty()) {
                            bindingView.tvReply.visibility = View.GONE
                        } else {
                            bindingView.tvReply.visibility = View.VISIBLE
                            bindingView.tvReply.text = "审批回复：$reply"
                        }
                        // 取消按钮条件：开放起止包含当前
                        val start = DateTime.parse(info?.openStartTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"))
                        // Both bounds must match "yyyy-MM-dd HH:mm" exactly. A string in another
                        // format makes Joda's parse throw instead of falling back.
                        val end = DateTime.parse(info?.openEndTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"))
                        val now = DateTime()
                        // Joda's Interval includes its start and excludes its end, and its
                        // constructor throws if end is before start. With an 08:00–10:00 window,
                        // the button shows at 08:00 and at 09:59 but is hidden at 10:00.
                        if (Interval(start, end).contains(now)) {
                            bindingView.rlBtnCancel.visibility = View.VISIBLE
                        } else {
                            bindingView.rlBtnCancel.visibility = View.GONE
                        }
                    }

                    "4" -> { // 审批不通过
                        bindingView.rlContent.visibility = View.VISIBLE
                        bindingView.tvTitle.text = info?.reviewName ?: ""
                        Glide.with(me).load(R.mipmap.icon_apt_refuse_small).into(bindingView.ivIcon)
                        Glide.with(me).load(R.mipmap.icon_apt_refuse_big).into(bindingView.ivIconBig)
                        bindingView.tvDealTime.text = info?.reviewTime ?: ""
                        val reply = info?.reviewReply
                        if (reply.isNullOrEmpty()) {
                            bindingView.tvReply.visibility = View.GONE
                        } else {
                            bindingView.tvReply.visibility = View.VISIBLE
                            bindingView.tvReply.text = "审批回复：$reply"
                        }
                        bindingView.rlBtnCancel.visibility = View.GONE
                    }

                    "5" -> { // 撤回
                        bindingView.rlContent.visibility = View.VISIBLE
                        bindingView.tvTitle.text = info?.reviewName ?: ""
                        Glide.with(me).load(R.mipmap.icon_apt_revocation_small).into(bindingView.ivIcon)
                        Glide.with(me).load(R.mipmap.icon_apt_revocation_big).into(bindingView.ivIconBig)
                        // Revoked records take their time and reply from revokeTime and
                        // revokeReply rather than the review fields, yet reuse the same reply
                        // prefix.
                        bindingView.tvDealTime.text = info?.revokeTime ?: ""
                        val reply = info?.revokeReply
                        if (reply.isNullOrEmpty()) {
                            bindingView.tvReply.visibility = View.GONE
                        } else {
                            bindingView.tvReply.visibility = View.VISIBLE
                            bindingView.tvReply.text = "审批回复：$reply"
                        }
                        bindingView.rlBtnCancel.visibility = View.GONE
                    }

                    "9" -> { // 取消预约
                        bindingView.rlContent.visibility = View.VISIBLE
                        bindingView.tvTitle.text = "已取消"
                        Glide.with(me).load(R.mipmap.icon_apt_cancel_small).into(bindingView.ivIcon)
                        Glide.with(me).load(R.mipmap.icon_apt_cancel_big).into(bindingView.ivIconBig)
                        // Cancelled records show cancelTime and never a reply, like the
                        // auto-approval branch.
                        bindingView.tvDealTime.text = info?.cancelTime ?: ""
                        bindingView.tvReply.visibility = View.GONE
                        bindingView.rlBtnCancel.visibility = View.GONE
                    }
                }
            }

            override fun onFinish() {
                super.onFinish()
                // The indicator is hidden here rather than in onSuccess, so the early return after
                // a null bean does not leave it showing.
                dismissLoading()
            }
        })
    }

    // 底部“取消预约”按钮进入
    private fun revokeData() {
        // 显示加载
        showLoading()
        // 需要被撤销记录的ID（id）与对应批次 segmentId
        val targetId = id
        // This comes from the last loaded info. If no detail has loaded yet, or the last parse
        // returned null, an empty segmentId is sent.
        val segmentId = info?.segmentId ?: "" // 可能为空字符串
        val map: MutableMap<String, Any> = HashMap()
        map["id"] = targetId
        map["segmentId"] = segmentId
        // 当前登录的审批人 ID
        map["reviewId"] = AppHelper.getInstance().userId
        // This uses postObj with an untyped body, unlike the detail call's postJsonObj. Only the
        // code and message of the reply are read.
        val observable =
            RxRetrofitManager.getInstance().apiService.postObj("informate/reserveInfo/reviewRevoke", map)
                .compose(RxRetrofitManager.observableToMain())
                .`as`(RxLife.`as`(this))
        observable.subscribe(object : RxObserver<ResponseBody<Any>>(me) {
            override fun onSuccess(response: ResponseBody<Any>, code: Int) {
                // Code 0 is treated as success. In both outcomes the server's message is
                // preferred, and a fixed text is used only when it is null.
                if (code == 0) {
                    val message=response.message
                    Toasty.success(me, message ?:"撤销成功").show()
                    // The string event lets other EventBus subscribers refresh. requestData then
                    // reloads this record, so the status area and cancel button reflect the
                    // revocation.
                    EventBus.getDefault().post("refreshAppointmentTj")
                    // 刷新
                    requestData()
                } else {
                    val message=response.message
                    Toasty.error(me, message ?:"撤销失败").show()
                }
            }

            // Dismissal happens here whatever code onSuccess received. requestData has already
            // called showLoading for the reload by then.
            override fun onFinish() {
                super.onFinish()
                // 隐藏加载
                dismissLoading()
            }
        })
    }
}
