/*
 * Lets a user compose and publish a school notice, optionally also sent as SMS, either to everyone
 * or to a chosen list of staff. The permission list decides which audience controls are shown and
 * the starting value of option. The picker's selections arrive over EventBus and are kept in
 * chooseReceiverInfos. On submit, doAdd validates the form, posts the notice and records the
 * success time. init reads that time back to hold the submit button disabled for 60 seconds after
 * a successful publish, and also loads the remaining SMS count.
 */
package com.galvavia.school.activity

import android.content.Intent
import android.os.CountDownTimer
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log

import androidx.core.content.ContextCompat

import com.galvavia.school.R
import com.galvavia.school.base.App
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.bean.ChoosePersonCommonBean
import com.galvavia.school.bean.ChooseReceiverInfo
import com.galvavia.school.bean.OfficeFileInfo
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.databinding.NoticeAddBinding
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.sys.AppConstans
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.sys.EventsBean
import com.galvavia.school.util.File2Code
import com.galvavia.school.util.GetFileUtil
import com.galvavia.school.util.JsonUtil
import com.galvavia.school.util.MyTextUtils
import com.galvavia.school.util.SharedPrefsUtil
import com.galvavia.school.util.ViewUtils
import com.rxjava.rxlife.RxLife

import es.dmoral.toasty.Toasty

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NoticeAddActivity : XYDBaseActivity<NoticeAddBinding>(){
    /**
     * Cooldown timer for the submit button; created only while a cooldown is running and cancelled
     * in onDestroy.
     */
    private var mTimer: CountDownTimer? = null
    /**
     * Sent as the string "0" or "1" in the sendSms request field, following the SMS checkbox.
     */
    private var sendSms = "0"
    private var isSendMe = false
    /**
     * Audience mode: "0" means everyone, "1" means the chosen persons; it stays "" when the user
     * has neither notice permission.
     */
    private var option = ""

    /**
     * Replaced as a whole by each picker event; its childId values become the comma-separated
     * users parameter.
     */
    private var chooseReceiverInfos: MutableList<ChoosePersonCommonBean.ListBean> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.notice_add
    }

    override fun initData() {
        // Registration is paired with unregister in onDestroy; events is only delivered while
        // registered.
        EventBus.getDefault().register(this)
        initTopView("发布通知公告")
        init()
    }

    override fun initListener() {
        bindingView.isSendMsg.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                sendSms = "1"
                ViewUtils.visible(bindingView.isSendToMeLayout)
                //修改提示语
                bindingView.contentText.hint = "请输入通知内容（最多可输入268个字符，长短信，请分条发送）"
                // Caps the content at 268 characters while SMS is on; the filter limits edits only
                // and does not cut text already typed.
                bindingView.contentText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(268))
            } else {
                sendSms = "0"
                ViewUtils.gone(bindingView.isSendToMeLayout)
                //还原提示语
                bindingView.contentText.hint = "请输入通知内容"
                // Int.MAX_VALUE as the length lets the field take any length once SMS is turned
                // off.
                bindingView.contentText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(Int.MAX_VALUE))
            }
        }
        bindingView.isSendToMeCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                isSendMe = true
                val sendMeInfo = ChooseReceiverInfo()
                sendMeInfo.id = appHelper.userId
                sendMeInfo.name = appHelper.userName
            } else {
                isSendMe = false
            }
        }
        // 发送范围修改
        bindingView.isSendAll.setOnCheckedChangeListener { _, isChecked ->

            if (isChecked) {
                option = "0"
                ViewUtils.gone(bindingView.choosePersonLayout)
            } else {
                // Choosing specific persons needs the addnotice permission.
                val permissions = appHelper.permissionList
                if (!permissions.contains("message:announcements:addnotice")) {
                    // 无通知权限时强制恢复为全员发送，回调中已将 option 置为 "0"
                    bindingView.isSendAll.isChecked = true
                } else {
                    ViewUtils.visible(bindingView.choosePersonLayout)
                    option = "1"
                }
            }
        }
        bindingView.choosePersonBtn.setOnClickListener {
            // The chosen list reaches this screen only through the events handler, not through an
            // activity result.
            val it = Intent(me, ChoosePersonCommonAct::class.java)
            it.putExtra("chooseType", "emp")
            startActivity(it)
        }
        bindingView.submitBtn.setOnClickListener { doAdd() }
    }

    private fun init() {

        // With both permissions, both audience controls show and specific persons is the default.
        // With addnotice only, the everyone toggle is hidden and persons are required. With
        // addmessage only, sending is forced to everyone and the tip text shows. With neither,
        // option keeps its initial "", so doAdd skips the persons check and sends species 1.
        val permission = appHelper.permissionList
        //同时拥有
        if (permission.contains("message:announcements:addmessage") &&
            permission.contains("message:announcements:addnotice")
        ) {
            ViewUtils.visible(bindingView.isSendAllLayout)
            ViewUtils.visible(bindingView.choosePersonLayout)
            ViewUtils.gone(bindingView.noNoticeTipText)
            this.option = "1"
        } else if (permission.contains("message:announcements:addnotice")) {
            ViewUtils.gone(bindingView.isSendAllLayout)
            ViewUtils.visible(bindingView.choosePersonLayout)
            bindingView.isSendAll.isChecked = false
            this.option = "1"
        } else if (permission.contains("message:announcements:addmessage")) {
            ViewUtils.visible(bindingView.isSendAllLayout, bindingView.noNoticeTipText)
            bindingView.isSendAll.isChecked = true
            this.option = "0"
            ViewUtils.gone(bindingView.choosePersonLayout)
        } else {
            ViewUtils.visible(bindingView.isSendAllLayout)
            ViewUtils.visible(bindingView.choosePersonLayout)
        }
        // 0L means no recent successful publish; doAdd stores the success time and the timer's
        // onFinish resets it to 0.
        val sendSuccessTime = SharedPrefsUtil.getValue(App.getAppContext(), AppConstans.SP_NAME,
                AppConstans.SEND_NOTICE_SUCCEED, 0L)
        if (sendSuccessTime == 0L) {
            bindingView.submitBtn.isEnabled = true
            bindingView.submitBtn.text = "确认发布"
            bindingView.submitBtn.setBackgroundColor(ContextCompat.getColor(me, R.color.main_color))
            bindingView.submitBtn.setTextColor(ContextCompat.getColor(me, R.color.white))
        } else {
            val diff = System.currentTimeMillis() - sendSuccessTime
            Log.e("时间差==>>", "" + diff)
            // A cooldown window of 60000 ms applies after each successful publish.
            if (diff > 60000) {
                bindingView.submitBtn.isEnabled = true
                bindingView.submitBtn.text = "确认发布"
                bindingView.submitBtn.setBackgroundColor(ContextCompat.getColor(me, R.color.main_color))
                bindingView.submitBtn.setTextColor(ContextCompat.getColor(me, R.color.white))
            } else {
                if (mTimer == null) {
                    // Runs only for the rest of the window: a publish 15000 ms ago gives a 45000
                    // ms timer, and the first tick shows about "44秒后可重发".
                    mTimer = object : CountDownTimer(60000 - diff, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            bindingView.submitBtn.isEnabled = false
                            bindingView.submitBtn.text = "${millisUntilFinished / 1000}秒后可重发"
                            bindingView.submitBtn.setBackgroundColor(ContextCompat.getColor(me, R.color.gray_cc))
                            bindingView.submitBtn.setTextColor(ContextCompat.getColor(me, R.color.common_color2))
                        }

                        override fun onFinish() {
                            bindingView.submitBtn.isEnabled = true
                            bindingView.submitBtn.text = "确认发布"
                            bindingView.submitBtn.setBackgroundColor(ContextCompat.getColor(me, R.color.main_color))
                            bindingView.submitBtn.setTextColor(ContextCompat.getColor(me, R.color.white))
                            // Clearing the stored time lets the next init skip the elapsed-time
                            // check.
                            SharedPrefsUtil.putValue(App.getAppContext(), AppConstans.SP_NAME,
                                    AppConstans.SEND_NOTICE_SUCCEED, 0L)
                        }
                    }
                    mTimer!!.start()
                }
            }
        }
        requestMsgCountData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Resolves the picked file's path, Base64-encodes its contents and stores the result
            // with the file name in an OfficeFileInfo; errors from path resolution or encoding are
            // caught and printed.
            1006 -> if (resultCode == RESULT_OK) {
                val uri = data?.data
                try {
                    val editFileInfo = OfficeFileInfo()
                    val file = File(GetFileUtil.getPath(me, uri))

                    val picture = File2Code
                            .encodeBase64File(GetFileUtil.getPath(me, uri))

                    println(picture)
                    editFileInfo.setStreamByte(picture)
                    //这里可以取出你上传的文件名
                    editFileInfo.setFileName(file.name)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun doAdd() {
        // Checks run in order: title, then persons (only in mode "1"), then content. The first
        // failure shows a toast and returns before the loading indicator appears.
        val title = bindingView.titleText.text.toString()
        if (MyTextUtils.isBlank(title)) {
            Toasty.info(me, "请输入标题").show()
            return
        }
        if ("1" == option) {
            // The persons check uses the label text that events fills in, not chooseReceiverInfos
            // itself.
            val newList = bindingView.choosePeopleText.text.toString()
            if (TextUtils.isEmpty(newList)) {
                Toasty.info(me, "请选择人员").show()
                return
            }
        }
        val content = bindingView.contentText.text.toString()
        if (MyTextUtils.isBlank(content)) {
            Toasty.info(me, "请输入内容").show()
            return
        }
        showLoading()
        val sbContent = StringBuilder()
        // Joins receiver ids with commas and no trailing separator, for example childIds 3, 5 and
        // 9 give "3,5,9"; an empty list gives an empty builder.
        for (i in chooseReceiverInfos.indices) {
            sbContent.append(chooseReceiverInfos[i].childId)
            if (i < chooseReceiverInfos.size - 1) {
                sbContent.append(",")
            }
        }
        val para = HashMap<String, Any>()
        para["schId"] = AppHelper.getInstance().schId
        para["person"] = AppHelper.getInstance().userId
        para["title"] = title
        // Any option other than "0", including "", maps to species 1.
        para["species"] = if ("0" == option) 0 else 1
        para["content"] = content
        //短信发送
        para["sendSms"] = sendSms
        //发送方自己（是否是发送方自己本人接收）
        para["sendMe"] = if (isSendMe) 1 else 0
        //参与人员
        para["users"] = sbContent
        // RxLife ties the request to this activity's lifecycle.
        RxRetrofitManager.getInstance().apiService.postObj("informate/notice/addNoticeAnnouncements",
                para).compose(RxRetrofitManager.observableToMain()).`as`(RxLife.`as`(this)).subscribe(object : RxObserver<ResponseBody<Any>>(me) {
            override fun onSuccess(response: ResponseBody<Any>, code: Int) {
                // Only code 200 counts as success; any other code shows the server message and
                // keeps the screen open with the form intact.
                if (code == 200) {
                    Toasty.success(me, "发布成功").show()
                    // The stored time is what init uses to start the 60-second cooldown the next
                    // time this screen opens.
                    SharedPrefsUtil.putValue(App.getAppContext(), AppConstans.SP_NAME,
                            AppConstans.SEND_NOTICE_SUCCEED, System.currentTimeMillis())
                    // A plain string event, separate from the EventsBean messages this screen
                    // handles itself.
                    EventBus.getDefault().post("refreshNoticeList")
                    finish()
                } else {
                    Toasty.error(me, "发布失败：" + response.message).show()
                }

            }

            override fun onFailed(throwable: Throwable) {
                super.onFailed(throwable)

                Toasty.error(me, "发布失败").show()
            }

            override fun onFinish() {
                super.onFinish()
                // Dismisses the loading indicator that doAdd shows before the request.
                dismissLoading()
            }

        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun events(event: EventsBean) {
        // Only "refreshSendMsgGrid" events are handled; other EventsBean messages are ignored.
        if ("refreshSendMsgGrid" == event.msg) {
            val list = JsonUtil.jsonToList(event.dataStr, Array<ChoosePersonCommonBean.ListBean>::class.java)
            chooseReceiverInfos = list.toMutableList()
            var size = chooseReceiverInfos.size
            // Names at most six people while the count shows everyone, so 8 chosen people give
            // "8人: " followed by the first six childName values joined by commas.
            if (size > 6) size = 6
            var chooseNames = StringBuilder()
            for (i in 0 until size) {
                chooseNames.append(chooseReceiverInfos[i].childName)
                if (i < size - 1) chooseNames.append(",")
            }
            bindingView.choosePeopleText.text = chooseReceiverInfos.size.toString() + "人: " + chooseNames
        }
    }

    /**
     * 获取可发送短信条数
     */
    private fun requestMsgCountData() {
        // The school id is placed in the query string of the path.
        RxRetrofitManager.getInstance().apiService.getStr("informate/school/getSmsCount?schId=${AppHelper.getInstance().schId}")
                .compose(RxRetrofitManager.observableToMain()).`as`(RxLife.`as`(this)).subscribe(object : RxObserver<ResponseBody<String>>(me) {
                    override fun onSuccess(response: ResponseBody<String>, code: Int) {
                        if (code == 200) {
                            ViewUtils.visible(bindingView.msgCountText)
                            bindingView.msgCountText.text = String.format(resources.getString(R.string.msg_surplus_count), response.result)
                            // A null result counts as 0. Below 1, the SMS checkbox is disabled, so
                            // sendSms stays at its current value, "0" by default.
                            if (response.result?.toInt() ?: 0 < 1) {
                                Toasty.warning(me, "温馨提示：条数不足，将无法增加短信提醒！").show()
                                bindingView.isSendMsg.isEnabled = false
                            }
                        }
                    }

                    override fun onFinish() {
                        super.onFinish()
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (null != mTimer) {
            mTimer!!.cancel()
            mTimer = null
        }
        EventBus.getDefault().unregister(this)
    }
}
