/*
 * Lets a user write and publish a notice with a title, content, optional SMS and send-to-self
 * flags, and either a whole-school or a chosen recipient scope. initData registers with EventBus
 * and calls init, which sets up the scope controls from the user's permissions, starts a
 * one-minute send cooldown from a stored timestamp, and fetches the remaining SMS count.
 * Recipients are picked in ChoosePersonCommonAct and arrive as an EventsBean "refreshSendMsgGrid"
 * event, which fills chooseReceiverInfos for doAdd to join into the request. A successful send
 * stores the send time, posts "refreshNoticeList" and finishes; onDestroy cancels the timer and
 * unregisters from EventBus.
 */
package com.bravalio.school.activity

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.App
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.bean.ChoosePersonCommonBean
import com.bravalio.school.bean.ChooseReceiverInfo
import com.bravalio.school.bean.OfficeFileInfo
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.NoticeAddBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.sys.AppConstans
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.sys.EventsBean
import com.bravalio.school.util.File2Code
import com.bravalio.school.util.GetFileUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.MyTextUtils
import com.bravalio.school.util.SharedPrefsUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.util.ViewUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NoticeAddActivity : XYDBaseActivity<NoticeAddBinding>() {
    /**
     * Sent by doAdd as sendMe, 1 when true and 0 otherwise.
     */
    private var isSendMe = false
    /**
     * Starts empty; doAdd sends species 0 only when this is "0" and 1 for any other value, and
     * checks for picked people only when it is "1".
     */
    private var option = ""  // 0：全员   1：指定范围
    private var sendSms = "0"  // 是否发送短信  0:否  。  1:是
    /**
     * Replaced as a whole by each "refreshSendMsgGrid" event; doAdd joins the childId of every
     * entry into the users field.
     */
    private var chooseReceiverInfos: MutableList<ChoosePersonCommonBean.ListBean> = ArrayList()  // 可选接收人范围集合
    /**
     * Created at most once, by init, and cancelled and cleared in onDestroy.
     */
    private var mTimer: CountDownTimer? = null
    override fun getLayoutId(): Int = R.layout.notice_add

    override fun initData() {
        EventBus.getDefault().register(this);
        initTopView("发布通知公告")
        init()
    }

    override fun initListener() {
        // Turning SMS on shows the send-to-me row and caps content input at 268 characters;
        // turning it off hides the row and lifts the cap to Integer.MAX_VALUE.
        bindingView.isSendMsg.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                sendSms = "1"
                ViewUtils.visible(bindingView.isSendToMeLayout)
                bindingView.contentText.setHint("请输入通知内容（最多可输入268个字符，长短信，请分条发送）")
                bindingView.contentText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(268)))
            } else {
                sendSms = "0"
                ViewUtils.gone(bindingView.isSendToMeLayout)
                bindingView.contentText.setHint("请输入通知内容")
                bindingView.contentText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(Integer.MAX_VALUE)))
            }
        }
        // Only the isSendMe flag set here reaches the request.
        bindingView.isSendToMeCb.setOnCheckedChangeListener { buttonView, b ->
            if (b) {
                isSendMe = true
                val info = ChooseReceiverInfo()
                info.id = appHelper.userId
                info.name = appHelper.userName
            } else {
                isSendMe = false
            }
        }

        bindingView.isSendAll.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Hiding the picker does not clear chooseReceiverInfos, so a range picked earlier
                // is still joined into users.
                option = "0"
                ViewUtils.gone(bindingView.choosePersonLayout)
            } else {
                val apis = appHelper.permissionList
                // Without the addnotice permission the user may not pick a range, so unchecking is
                // undone by forcing the box back to checked, whose callback sets option to "0".
                if (!apis.contains("message:announcements:addnotice")) {
                    bindingView.isSendAll.setChecked(true)
                } else {
                    ViewUtils.visible(bindingView.choosePersonLayout)
                    option = "1"
                }
            }
        }

        bindingView.choosePersonBtn.setOnClickListener {
            // Started without a request code; the selection comes back through the events
            // subscriber, not onActivityResult.
            val intent = Intent(me,ChoosePersonCommonAct::class.java)
            intent.putExtra("chooseType","emp")
            startActivity(intent)
        }

        bindingView.submitBtn.setOnClickListener { doAdd() }

    }

    /**
     * The permission checks set the scope UI: with both permissions both layouts show and a chosen
     * range is the default; with only addnotice the whole-school row is hidden and unchecked; with
     * only addmessage whole-school is forced and the picker hidden; with neither, both layouts
     * show and option stays unchanged.
     */
    private fun init() {
        val apis = appHelper.permissionList
        if (apis.contains("message:announcements:addmessage") && apis.contains("message:announcements:addnotice")) {
            ViewUtils.visible(bindingView.isSendAllLayout)
            ViewUtils.visible(bindingView.choosePersonLayout)
            ViewUtils.gone(bindingView.noNoticeTipText)
            option = "1"
        } else if (apis.contains("message:announcements:addnotice")) {
            ViewUtils.gone(bindingView.isSendAllLayout)
            ViewUtils.visible(bindingView.choosePersonLayout)
            bindingView.isSendAll.setChecked(false)
            option = "1"
        } else if (apis.contains("message:announcements:addmessage")) {
            ViewUtils.visible(bindingView.isSendAllLayout, bindingView.noNoticeTipText)
            bindingView.isSendAll.setChecked(true)
            option = "0"
            ViewUtils.gone(bindingView.choosePersonLayout)
        } else {
            ViewUtils.visible(bindingView.isSendAllLayout)
            ViewUtils.visible(bindingView.choosePersonLayout)
        }

        // The stored value is the time of the last successful send, or 0 when there was none or
        // the cooldown has already run out.
        val lastTime = SharedPrefsUtil.getValue(App.appContext, AppConstans.SP_NAME, AppConstans.SEND_NOTICE_SUCCEED, 0L)
        if(lastTime == 0L) {
            bindingView.submitBtn.setEnabled(true)
            bindingView.submitBtn.setText("确认发布")
            bindingView.submitBtn.setBackgroundColor(ContextCompat.getColor(me, R.color.main_color))
            bindingView.submitBtn.setTextColor(ContextCompat.getColor(me, R.color.white))
        } else {
            var time = System.currentTimeMillis() - lastTime
            Log.e("时间差==>>", "" + time)
            // For example, a send 20 000 ms ago gives time 20000, so the timer below counts down
            // the remaining 40 000 ms and the button shows about 40 seconds, ticking once per
            // second.
            if (time > 1 * 60 * 1000) {
                bindingView.submitBtn.setEnabled(true)
                bindingView.submitBtn.setText("确认发布")
                bindingView.submitBtn.setBackgroundColor(ContextCompat.getColor(me, R.color.main_color))
                bindingView.submitBtn.setTextColor(ContextCompat.getColor(me, R.color.white))
            } else {
                // The null check stops a repeat call of init from starting a second timer on the
                // same button.
                if(mTimer == null) {
                    //1分钟之内只允许发送一条
                    mTimer = object : CountDownTimer(1 * 60 * 1000 - time, 1 * 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            bindingView.submitBtn.setEnabled(false)
                            bindingView.submitBtn.setText((millisUntilFinished / 1000).toString() + "秒后可重发")
                            bindingView.submitBtn.setBackgroundColor(ContextCompat.getColor(me, R.color.gray_cc))
                            bindingView.submitBtn.setTextColor(ContextCompat.getColor(me, R.color.common_color2))
                        }

                        override fun onFinish() {
                            bindingView.submitBtn.setEnabled(true)
                            bindingView.submitBtn.setText("确认发布")
                            bindingView.submitBtn.setBackgroundColor(ContextCompat.getColor(me, R.color.main_color))
                            bindingView.submitBtn.setTextColor(ContextCompat.getColor(me, R.color.white))
                            // Resetting the timestamp to 0 makes the next init enable the button
                            // at once without checking the time.
                            SharedPrefsUtil.putValue(App.appContext, AppConstans.SP_NAME,AppConstans.SEND_NOTICE_SUCCEED, 0L)
                        }
                    }
                    mTimer!!.start()
                }
            }
        }
        requestMsgCountData()
    }

    /**
     * Request code 1006 carries a picked file: its path is resolved from the returned Uri, the
     * file is read into a Base64 string and its name copied; any failure is caught and printed.
     */
    override fun onActivityResult(requestCode:Int, resultCode:Int, data:Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1006 && resultCode == Activity.RESULT_OK) {
            val uri = if (data != null) data.data else null
            try {
                val fileInfo = OfficeFileInfo()
                val file = File(GetFileUtil.getPath(me, uri))
                //将文件转化为字节数组字符串，并对其进行Base64编码处理
                val outStr = File2Code.encodeBase64File(GetFileUtil.getPath(me, uri))
                println(outStr)
                fileInfo.streamByte = outStr
                fileInfo.fileName = file.name // 文件名
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //新增
    private fun doAdd() {
        //校验
        val title = bindingView.titleText.text.toString()
        // Checks run in order (title, then the picked-people text when the scope is a range, then
        // content), and the first failure shows a toast and returns before the loading dialog
        // appears.
        if (MyTextUtils.isBlank(title)) {
            ToastUtil.showToast("请输入标题", 3)
            return
        }
        if ("1" == option) {
            // Tests the display text that the events subscriber writes, not the
            // chooseReceiverInfos list.
            if(TextUtils.isEmpty(bindingView.choosePeopleText.text.toString())){
                ToastUtil.showToast("请选择人员", 3)
                return
            }
        }
        val content = bindingView.contentText.text.toString()
        if (MyTextUtils.isBlank(content)) {
            ToastUtil.showToast("请输入内容", 3)
            return
        }

        //选中的人
        showLoading()
        // Joins ids with commas and no trailing comma, e.g. childIds 12, 15 and 30 give
        // "12,15,30"; an empty list gives an empty builder.
        val childIds = StringBuilder()
        for (i in chooseReceiverInfos.indices) {
            childIds.append(chooseReceiverInfos[i].childId)
            if (i < chooseReceiverInfos.size - 1) {
                childIds.append(",")
            }
        }

        val wrapObject = HashMap<String, Any>()
        wrapObject["schId"] = AppHelper.getInstance().schId
        wrapObject["person"] = AppHelper.getInstance().userId
        wrapObject["title"] = title
        wrapObject["species"] = if ("0" == option) 0 else 1
        wrapObject["content"] = content
        wrapObject["sendSms"] = sendSms
        wrapObject["sendMe"] = if (isSendMe) 1 else 0
        wrapObject["users"] = childIds

        // The post runs on the io scheduler, and lifeOnMain delivers results on the main thread
        // tied to this activity's lifecycle.
        RxRetrofitManager.getInstance().apiService.postObj("informate/notice/addNoticeAnnouncements", wrapObject)
                .subscribeOn(Schedulers.io())
                .lifeOnMain(this)
                .subscribe(object : RxObserver<ResponseBody<Any>>(me) {
                    override fun onSuccess(result: ResponseBody<Any>, code: Int) {
                        dismissLoading()
                        // Only a code of 200 counts as success; saving the current time here
                        // starts the one-minute cooldown that init reads the next time this screen
                        // opens.
                        if (code == 200) {
                            ToastUtil.success("发布成功");
                            SharedPrefsUtil.putValue(App.appContext, AppConstans.SP_NAME, AppConstans.SEND_NOTICE_SUCCEED, System.currentTimeMillis());
                            EventBus.getDefault().post("refreshNoticeList")
                            finish();
                        } else {
                            // The server's message is appended so the user sees why the send was
                            // refused.
                            ToastUtil.error("发布失败：" + result.getMessage())
                        }
                    }

                    override fun onFailed(e: Throwable) {
                        super.onFailed(e)
                        ToastUtil.error("发布失败");
                    }

                    override fun onFinish() {
                        super.onFinish()
                        // Runs after the request ends, so the loading dialog is dismissed on
                        // failure as well as success.
                        dismissLoading()
                    }

                })
    }

    /**
     * Fetches the school's remaining SMS count, shows it in msgCountText and, when it is below 1,
     * warns and disables the SMS switch.
     */
    private fun requestMsgCountData() {
        RxRetrofitManager.getInstance().apiService.getStr("informate/school/getSmsCount?schId=" + AppHelper.getInstance().schId).subscribeOn(Schedulers.io()).lifeOnMain(this).subscribe(
                object : RxObserver<ResponseBody<String>>(me) {
                    override fun onSuccess(result: ResponseBody<String>, code: Int) {
                        if (code == 200) {
                            ViewUtils.visible(bindingView.msgCountText);
                            bindingView.msgCountText.setText(String.format(resources.getString(R.string.msg_surplus_count), result.result))
                            // A null result counts as 0, so a count of "0" or none at all both
                            // disable the SMS option.
                            if (result.result?.toInt() ?: 0 < 1) {
                                ToastUtil.warning("温馨提示：条数不足，将无法增加短信提醒！");
                                bindingView.isSendMsg.setEnabled(false)
                            }
                        }
                    }

                    override fun onFinish() {
                        super.onFinish()
                    }

                }
        )
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun events(event: EventsBean) {
        when (event.msg) {
            "refreshSendMsgGrid" -> {
                // The event's dataStr is a JSON list of picked people, parsed into ListBean items
                // that replace the current selection.
                val list: List<ChoosePersonCommonBean.ListBean> = JsonUtil.jsonToList(event.dataStr, Array<ChoosePersonCommonBean.ListBean>::class.java)
                chooseReceiverInfos = list.toMutableList()
                var maxNum = chooseReceiverInfos.size
                // At most six names are shown while the count shows everyone, e.g. eight picked
                // people give "8人: " followed by the first six childName values joined by commas.
                if (maxNum > 6) {
                    maxNum = 6
                }
                val sb = StringBuilder()
                for (i in 0 until maxNum) {
                    sb.append(chooseReceiverInfos[i].childName)
                    if (i < maxNum - 1) {
                        sb.append(",")
                    }
                }
                bindingView.choosePeopleText.setText(chooseReceiverInfos.size.toString() + "人: " + sb)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from touching the button's views after the activity
        // is destroyed.
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
        // Matches the register call in initData so EventBus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }
}
