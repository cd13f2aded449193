/*
 * Lets the user pick receivers (students or classes) on a chooser screen, write a text or attach
 * one image, and post the message to the send endpoint. The chooser's selection comes back as an
 * EventBus event, which replaces the receiver list and copies chooseType into receiverType. For an
 * image message, the send button first starts the inherited upload; getImgUrlList then receives
 * the uploaded URLs, appends them to imgsStr and calls doSend. A successful send stores its time
 * in shared preferences, and init reads that time on a later open to lock the send button for the
 * rest of a 60-second window. At startup, requestPerm asks the server about the user's roles, and
 * the answer decides which chooser buttons are shown.
 */
package com.bravalio.school.activity

import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import coil.Coil
import coil.request.ImageRequest
import com.google.gson.JsonObject
import com.joanzapata.android.BaseAdapterHelper
import com.joanzapata.android.QuickAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.XYDUpLoadPicBaseActivity
import com.bravalio.school.bean.ChoosePersonCommonBean
import com.bravalio.school.bean.MessageHasPermBean
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.SendMsgBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.clazz_album.bean.ImageInfo
import com.bravalio.school.model.clazz_album.bean.UpImageInfo
import com.bravalio.school.sys.AppConstans
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.sys.EventsBean
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.MyTextUtils
import com.bravalio.school.util.SharedPrefsUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.util.ViewUtils
import com.zyq.easypermission.bean.PermissionAlertInfo
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 向选中的学生或班级发送文字或图片消息
 */
class SendMsgActivity : XYDUpLoadPicBaseActivity<SendMsgBinding>() {

    /**
     * Grid of chosen receivers; it is created once in init and refilled from events.
     */
    private var mDataQuickAdapter: QuickAdapter<ChoosePersonCommonBean.ListBean>? = null
    /**
     * Positions here match the adapter's items, because removeReceiver removes the same index from
     * both.
     */
    private var selectedInfos: MutableList<ChoosePersonCommonBean.ListBean> = ArrayList()
    /**
     * It is set before the chooser opens, so backing out of the chooser without a selection
     * changes it but leaves receiverType at the previous selection's type.
     */
    private var chooseType = "" //stu-选人  class-选班级
    private var receiverType = "" //选中的接收人类型，取自收到选择时的 chooseType
    /**
     * Created only in init while the lock window is still running; it is cancelled and cleared in
     * onDestroy.
     */
    private var mTimer: CountDownTimer? = null //计时器
    var permBean: MessageHasPermBean? = null //是否是班主任、年级组长
    /**
     * Picks the branch taken by both the send button handler and doSend.
     */
    private var sendType = "sendText" //sendText  文本消息   sendImage 图片消息

    /**
     * A null value means the current image is not uploaded yet. An empty value means an upload was
     * started but no URL has been appended. A non-empty value holds the URLs ready to send.
     * Picking a new image, a non-200 reply or a failed send resets it to null, which forces a
     * fresh upload.
     */
    var imgsStr: StringBuilder? = null  //图片集合
    var chooseImageUrl = "" //选择的图片本地路径


    override fun getLayoutId(): Int = R.layout.send_msg

    override fun initListener() {
        bindingView.header.headerRightLayout.setOnClickListener {
            ActivityUtil.goForward(me, SendMsgRecordAct::class.java, false)
        }
        //选人
        bindingView.choosePersonBtn.setOnClickListener {
            // The chooser receives the type as the "chooseType" extra and returns its result
            // through the events subscriber, not through an activity result.
            chooseType = "stu"
            val intent = Intent(me, ChoosePersonCommonAct::class.java)
            intent.putExtra("chooseType", chooseType)
            startActivity(intent)
        }
        //选班级
        bindingView.chooseClassBtn.setOnClickListener {
            chooseType = "class"
            val intent = Intent(me, ChoosePersonCommonAct::class.java)
            intent.putExtra("chooseType", chooseType)
            startActivity(intent)
        }
        //点击切换发送文字消息类型
        bindingView.sendTextBtn.setOnClickListener {
            // Switching type only toggles the two layouts, so the typed text and the picked image
            // survive a switch back and forth.
            sendType = "sendText"
            ViewUtils.visible(bindingView.sendTextLayout)
            ViewUtils.gone(bindingView.sendImageLayout)
        }
        //点击切换发送图片消息类型
        bindingView.sendImageBtn.setOnClickListener {
            sendType = "sendImage"
            ViewUtils.gone(bindingView.sendTextLayout)
            ViewUtils.visible(bindingView.sendImageLayout)
        }
        //点击选择图片
        bindingView.chooseImageBtn.setOnClickListener {
            requestPermission(1, object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Only the first picked item is read; a null result leaves the path empty.
                    chooseImageUrl = result?.get(0)?.realPath ?: ""
                    Logger.d("选择的图片地址:%s", chooseImageUrl)
                    // The file scheme turns the local path into a URI for the image loader, which
                    // shows the preview inside the pick button itself.
                    val imageFilePath = "file://$chooseImageUrl"
                    val chooseImageBtn = bindingView.chooseImageBtn
                    Coil.imageLoader(chooseImageBtn.context)
                        .enqueue(ImageRequest.Builder(chooseImageBtn.context).data(imageFilePath).target(chooseImageBtn).build())
                    // The upload list is replaced and imgsStr is cleared, so the next send uploads
                    // this image instead of reusing an earlier upload.
                    upImgsToQiNiuList = java.util.ArrayList()
                    imgsStr = null
                    val imageInfo = ImageInfo()
                    imageInfo.checkLocalImg = chooseImageUrl
                    // The name joins the user id and the current millis; for example, user 42 at
                    // 123 ms gives xiaoxi_android_42_123.png, so repeated picks get distinct
                    // names.
                    imageInfo.checkImgFileName =
                        "xiaoxi_android_" + AppHelper.getInstance().userId + "_" + System.currentTimeMillis() + ".png"
                    upImgsToQiNiuList.add(imageInfo)
                }

                // Cancelling keeps the previous image and its upload state.
                override fun onCancel() {
                }
            }, PermissionAlertInfo(
                "需要摄像头和照片权限",
                "拍摄或选择照片用于发送图片消息"
            ))

        }
        //点击确认发送
        bindingView.sendBtn.setOnClickListener {
            // Text goes straight to doSend, while an image message depends on the state of
            // imgsStr.
            when (sendType) {
                "sendText" -> {  //文字消息
                    showLoading()
                    doSend()
                }
                "sendImage" -> {  //图片消息
                    // With no image picked, the click does nothing.
                    if (upImgsToQiNiuList != null && upImgsToQiNiuList.size > 0) {
                        if (imgsStr == null) {
                            showLoading()
                            // An empty builder is set before the upload starts, so a second press
                            // while the upload runs falls into the reselect branch and does not
                            // start another upload.
                            imgsStr = java.lang.StringBuilder()
                            // When the inherited upload completes, it calls back into
                            // getImgUrlList.
                            uploadCheckImageData()
                        } else if (imgsStr?.isNotEmpty() == true) {
                            // Already uploaded, as when the last send found no receiver: it is
                            // sent without a second upload.
                            showLoading()
                            doSend()
                        } else {
                            // This is reached when imgsStr is empty, meaning an upload is in
                            // progress or returned no URL.
                            ToastUtil.warning("请重新选择照片")
                        }
                    }
                }
            }
        }
    }


    override fun initData() {
        // Registration happens before any chooser can open, so the selection event is not missed;
        // onDestroy unregisters.
        EventBus.getDefault().register(this)
        initTopView("发消息")
        init()
    }

    //上传图片到七牛数据成功，发送至后台
    override fun getImgUrlList(list: List<UpImageInfo>?) {
        // URLs are appended with no separator; this screen puts at most one image into the upload
        // list, so the attachment is normally one URL.
        for (i in list!!.indices) {
            imgsStr?.append(list[i].img)
        }
        Logger.d("七牛云图片地址imgsStr：%s", imgsStr.toString())
        doSend()
    }

    private fun init() {
        bindingView.header.headerRightBtn.text = "历史记录"
        // This guard keeps an existing adapter if init runs again.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter =
                object : QuickAdapter<ChoosePersonCommonBean.ListBean>(me, R.layout.choose_grid_item) {
                    override fun convert(helper: BaseAdapterHelper?, item: ChoosePersonCommonBean.ListBean?) {
                        helper?.setText(R.id.name_text, item?.childName)
                    }
                }
        }
        bindingView.selectedMemberList.adapter = mDataQuickAdapter
        //点击列表
        bindingView.selectedMemberList.setOnItemClickListener { parent, view, position, id ->
            removeReceiver(position)
        }
        //防止重复提交表单定时计数器
        val value = SharedPrefsUtil.getValue(me, AppConstans.SP_NAME, AppConstans.SEND_MSG_SUCCEED, 0L)
        // A stored 0 means no lock: either nothing was sent yet, or the last countdown finished
        // and cleared the value.
        if (value == 0L) {
            bindingView.sendBtn.isEnabled = true
            bindingView.sendBtn.text = "确认发送"
            bindingView.sendBtn.setBackgroundColor(ContextCompat.getColor(me, R.color.main_color))
            bindingView.sendBtn.setTextColor(ContextCompat.getColor(me, R.color.white))
        } else {
            // For example, a send 20000 ms ago gives 20000, which is under the limit, so a 40000
            // ms countdown starts and ticks once per second.
            val intervalValue = System.currentTimeMillis() - value
            Log.e("时间差==>>", "$intervalValue")
            // Past a minute the stored time is left in place; every later open also lands here and
            // stays unlocked. This happens when onDestroy cancelled the timer before it could
            // reset the value.
            if (intervalValue > 60 * 1000) {
                bindingView.sendBtn.isEnabled = true
                bindingView.sendBtn.text = "确认发送"
                bindingView.sendBtn.setBackgroundColor(ContextCompat.getColor(me, R.color.main_color))
                bindingView.sendBtn.setTextColor(ContextCompat.getColor(me, R.color.white))
            } else {
                // A timer is created only if none exists, so two countdowns never drive the button
                // at once.
                mTimer ?: let {
                    //时间差小于1分钟
                    mTimer = object : CountDownTimer(60 * 1000 - intervalValue, 1000) {
                        //每1秒回调这个函数
                        override fun onTick(millisUntilFinished: Long) {
                            bindingView.sendBtn.isEnabled = false
                            // Shows whole seconds left; for example, 39500 ms shows 39.
                            bindingView.sendBtn.text = "${millisUntilFinished / 1000}秒后可重发"
                            bindingView.sendBtn.setBackgroundColor(ContextCompat.getColor(me, R.color.gray_cc))
                            bindingView.sendBtn.setTextColor(ContextCompat.getColor(me, R.color.common_color2))
                        }

                        //当定时计时结束调用的函数
                        override fun onFinish() {
                            bindingView.sendBtn.isEnabled = true
                            bindingView.sendBtn.text = "确认发送"
                            bindingView.sendBtn.setBackgroundColor(ContextCompat.getColor(me, R.color.main_color))
                            bindingView.sendBtn.setTextColor(ContextCompat.getColor(me, R.color.white))
                            // Resetting the value to 0 makes the next open take the unlocked
                            // branch directly.
                            SharedPrefsUtil.putValue(me, AppConstans.SP_NAME, AppConstans.SEND_MSG_SUCCEED, 0L)
                        }
                    }
                    mTimer?.start()
                }
            }
        }
        requestPerm()
    }

    /**
     * The index comes from a tap in the grid; the same position is removed from selectedInfos and
     * from the adapter so the two stay aligned, and the counter is updated.
     */
    private fun removeReceiver(position: Int) {
        selectedInfos.removeAt(position)
        bindingView.numberText.text = selectedInfos.size.toString()
        mDataQuickAdapter?.remove(position)
        mDataQuickAdapter?.notifyDataSetChanged()
    }

    /**
     * 获取权限是否是班主任、年级组长
     */
    private fun requestPerm() {
        RxRetrofitManager.getInstance().apiService
            .getJsonObj("informate/message/hasPerm?uid=" + AppHelper.getInstance().userId)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonObject>>(me) {
                override fun onSuccess(response: ResponseBody<JsonObject>, code: Int) {
                    // If parsing yields null, the buttons keep their layout defaults.
                    permBean = JsonUtil.toBean(response, MessageHasPermBean::class.java)
                    if (permBean != null) {
                        // Both roles show both buttons, a grade leader sees only the class button,
                        // a class director sees only the student button, and neither role shows
                        // the tip instead.
                        if (permBean?.isIsGradeLeader == true && permBean?.isIsClassDirector == true) {
                            ViewUtils.visible(bindingView.chooseClassBtn, bindingView.choosePersonBtn) //班主任、年级组长
                        } else if (permBean?.isIsGradeLeader == true) { //只是年级组长
                            ViewUtils.visible(bindingView.chooseClassBtn)
                            ViewUtils.gone(bindingView.choosePersonBtn)
                        } else if (permBean?.isIsClassDirector == true) { //只是班主任
                            ViewUtils.visible(bindingView.choosePersonBtn)
                            ViewUtils.gone(bindingView.chooseClassBtn)
                        } else { //啥都不是
                            ViewUtils.gone(bindingView.chooseClassBtn, bindingView.choosePersonBtn)
                            ViewUtils.visible(bindingView.chooseTipText)
                        }
                    }
                }

                // A failed request is handled like having no role: both chooser buttons are hidden
                // and the tip is shown.
                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    ViewUtils.gone(bindingView.chooseClassBtn, bindingView.choosePersonBtn)
                    ViewUtils.visible(bindingView.chooseTipText)
                }
            })
    }

    /**
     * This is called directly for text, and for images after the upload callback or when the URLs
     * were already uploaded.
     */
    private fun doSend() {
        // With no receivers, no request is made; a toast asks for a receiver and the loading view
        // closes.
        if (selectedInfos.size > 0) {
            println("选了人的")
            var stuStr = StringBuilder()
            // The childId of each entry is followed by a comma, even for classes; for example, ids
            // 3 and 7 give "3,7,".
            for (info in selectedInfos) {
                stuStr?.append(info.childId)
                stuStr?.append(",")
            }
            val map = HashMap<String, Any>()
            // receiverType is the chooser type of the selection last received. It decides whether
            // the ids go out as student ids or class ids.
            when (receiverType) {
                "stu" -> map.put("stuIds", stuStr?.toString() ?: "")
                "class" -> map.put("classIds", stuStr?.toString() ?: "")
            }
            // If receiverType is neither value, no id key is sent; the sender id, sender name and
            // school fields are always added.
            map.put("senderId", AppHelper.getInstance().userId)
            map.put("senderName", AppHelper.getInstance().userName)
            map.put("schId", AppHelper.getInstance().schId)
            //分别处理文字消息和图片消息
            when (sendType) {
                "sendText" -> {//文字消息
                    val content: String = bindingView.contentEt.text.toString()
                    // Blank text stops here before any request is made.
                    if (MyTextUtils.isBlank(content)) {
                        ToastUtil.info("请输入内容")
                        dismissLoading()
                        return
                    }
                    map.put("content", content)
                }
                "sendImage" -> {//图片消息
                    // An upload that returned no URL leaves the builder empty, and the send stops
                    // here.
                    if (MyTextUtils.isBlank(imgsStr.toString())) {
                        ToastUtil.info("请选择图片")
                        return
                    }
                    map.put("attachment", imgsStr.toString())
                }
            }
            RxRetrofitManager.getInstance().apiService
                .postObj("informate/message/sendToStu", map)
                .subscribeOn(Schedulers.io())
                .lifeOnMain(this)
                .subscribe(object : RxObserver<ResponseBody<Any>>(me) {
                    override fun onSuccess(response: ResponseBody<Any>, code: Int) {
                        // A reply whose code is not 200 shows the server message and keeps the
                        // screen open for another try.
                        if (code == 200) {
                            dismissLoading()
                            // The send time starts the 60-second lock that init reads.
                            SharedPrefsUtil.putValue(me, AppConstans.SP_NAME, AppConstans.SEND_MSG_SUCCEED, System.currentTimeMillis())
                            ToastUtil.success("发送成功！")
                            // The screen closes only after a successful send.
                            finish()
                        } else {
                            ToastUtil.error(response.message)
                            // Clearing imgsStr makes the next press upload the image again.
                            imgsStr = null
                        }
                    }

                    override fun onFailed(throwable: Throwable) {
                        super.onFailed(throwable)
                        // As with a rejected reply, the next image send starts with a new upload.
                        imgsStr = null
                    }

                    override fun onFinish() {
                        super.onFinish()
                        dismissLoading()
                    }
                })
        } else {
            ToastUtil.info("请选择接收人")
            dismissLoading()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun events(event: EventsBean) {
        if (event.msg == "refreshSendMsgGrid") {
            // The event data is a JSON array of receiver entries produced by the chooser.
            val array = JsonUtil.jsonToList(event.dataStr, Array<ChoosePersonCommonBean.ListBean>::class.java)
            // The new selection replaces the old one rather than merging with it, so choosing
            // again drops earlier picks.
            selectedInfos = array.toMutableList()
            // The type is captured when the selection arrives, so a later chooser press does not
            // change how these ids are sent.
            receiverType = chooseType
            mDataQuickAdapter?.replaceAll(selectedInfos)
            bindingView.numberText.text = selectedInfos.size.toString()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops timer callbacks from touching views after destroy; the stored send time
        // remains, and the next open resumes whatever lock time is left.
        mTimer?.cancel()
        mTimer = null
        EventBus.getDefault().unregister(this)
    }

}
