/*
 * Composes and sends a text or single-image message to chosen students or classes. Receivers come
 * back from ChoosePersonCommonAct as an EventBus event, and that event fixes whether the IDs are
 * posted as student or class IDs. Text is posted straight away by doSend. An image is first
 * picked, then uploaded through the base class; getImgUrlList gathers the uploaded addresses and
 * calls doSend. A stored success timestamp locks the send button for 60 seconds after each
 * successful send, even across reopened screens, and a permission request decides which picker
 * buttons show.
 */
package com.galvavia.school.activity

import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.galvavia.school.R
import com.galvavia.school.base.XYDUpLoadPicBaseActivity
import com.galvavia.school.bean.ChoosePersonCommonBean
import com.galvavia.school.bean.MessageHasPermBean
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.databinding.SendMsgBinding
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.model.clazz_album.bean.ImageInfo
import com.galvavia.school.model.clazz_album.bean.UpImageInfo
import com.galvavia.school.sys.AppConstans
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.sys.EventsBean
import com.galvavia.school.util.ActivityUtil
import com.galvavia.school.util.JsonUtil
import com.galvavia.school.util.MyTextUtils
import com.galvavia.school.util.SharedPrefsUtil
import com.galvavia.school.util.ViewUtils
import com.joanzapata.android.BaseAdapterHelper
import com.joanzapata.android.QuickAdapter
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.RxLife
import com.yanzhenjie.permission.Permission
import com.zhihu.matisse.Matisse
import es.dmoral.toasty.Toasty
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Must be registered on EventBus before receivers can be picked: initData does this and onDestroy
 * unregisters it.
 */
class SendMsgActivity : XYDUpLoadPicBaseActivity<SendMsgBinding>() {
    /**
     * Displays the selected receivers; its rows must stay index-aligned with selectedInfos,
     * because removeReceiver drops the same position from both.
     */
    private var mDataQuickAdapter: QuickAdapter<ChoosePersonCommonBean.ListBean>? = null
    /**
     * Created only when a send succeeded less than 60 seconds ago, and cancelled in onDestroy so
     * its callbacks stop touching the views.
     */
    private var mTimer: CountDownTimer? = null
    /**
     * Filled by requestPerm; the leader and director flags decide which picker buttons are
     * visible.
     */
    var permBean: MessageHasPermBean? = null

    /**
     * Set by the picker buttons just before opening the picker: "stu" or "class".
     */
    private var chooseType = ""
    /**
     * Copied from chooseType only when a selection actually arrives, so tapping a picker and
     * backing out leaves the earlier receivers' type in place.
     */
    private var receiverType = ""
    private var selectedInfos: MutableList<ChoosePersonCommonBean.ListBean> = mutableListOf()
    private var sendType = "sendText" //发送类型为文字: sendText  图片: sendImage
    /**
     * Local path of the picked image; only the first Matisse result is kept.
     */
    private var chooseImageUrl = ""
    /**
     * Doubles as an upload guard. A null value means the current image has not been uploaded yet.
     * It is reset to null on a new pick or a failed send, so the next tap uploads again.
     */
    var imgsStr: StringBuilder? = null


    override fun initData() {
        EventBus.getDefault().register(this)
        initTopView("发消息")
        init()
    }

    override fun initListener() {
        bindingView.header.headerRightLayout.setOnClickListener {
            ActivityUtil.goForward(me, SendMsgRecordAct::class.java, false)
        }

        // Both picker buttons open the same screen and differ only in the chooseType extra they
        // pass.
        bindingView!!.choosePersonBtn.setOnClickListener {
            chooseType = "stu"
            val intent = Intent(me, ChoosePersonCommonAct::class.java)
            intent.putExtra("chooseType", chooseType)
            startActivity(intent)
        }

        bindingView!!.chooseClassBtn.setOnClickListener {
            chooseType = "class"
            val intent = Intent(me, ChoosePersonCommonAct::class.java)
            intent.putExtra("chooseType", chooseType)
            startActivity(intent)
        }

        // The two tabs only switch layouts and sendType; the text typed and the image picked are
        // both kept, and the send button uses whichever sendType is current.
        bindingView!!.sendTextBtn.setOnClickListener {
            sendType = "sendText"
            ViewUtils.visible(bindingView!!.sendTextLayout)
            ViewUtils.gone(bindingView!!.sendImageLayout)

        }

        bindingView!!.sendImageBtn.setOnClickListener {
            sendType = "sendImage"
            ViewUtils.gone(bindingView!!.sendTextLayout)
            ViewUtils.visible(bindingView!!.sendImageLayout)

        }

        // Request code 1 for the camera and storage permissions; the image picker result is later
        // expected back under 10086 in onActivityResult.
        bindingView!!.chooseImageBtn.setOnClickListener {
            requestPermission(
                1,
                Permission.Group.CAMERA,
                Permission.Group.STORAGE
            )
        }

        bindingView!!.sendBtn.setOnClickListener {

            // The text path calls doSend directly; the image path must upload first, and does
            // nothing if no image has been picked yet.
            if (TextUtils.equals(sendType,"sendText")) {
                showLoading()
                doSend()
            } else if (TextUtils.equals(sendType,"sendImage")) {
                if (upImgsToQiNiuList != null && upImgsToQiNiuList!!.size > 0 ) {
                    // A non-null imgsStr means this image was already uploaded and sent or is in
                    // progress. The user is told to pick again instead of being allowed to upload
                    // a duplicate.
                    if (null == imgsStr) {
                        showLoading()
                        imgsStr = StringBuilder()
                        uploadCheckImageData()
                    } else {
                        Toasty.info(me, "请重新选择照片").show()
                    }
                }
            }

        }
    }

    /**
     * Joins the img value of every uploaded entry into imgsStr with no separator, then sends.
     * Because onActivityResult puts exactly one entry in the list, the result is a single address.
     */
    override fun getImgUrlList(upImageList: MutableList<UpImageInfo>?) {
        for (i in upImageList!!.indices) {
            imgsStr?.append(upImageList[i].img)
        }
        Logger.d("七牛云图片地址imgsStr：%s", imgsStr.toString())
        doSend()
    }

    private fun init() {
        bindingView.header.headerRightBtn.text = "历史记录"

        // Each row shows only the receiver's childName.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter =
                object : QuickAdapter<ChoosePersonCommonBean.ListBean>(me, R.layout.choose_grid_item) {
                    override fun convert(helper: BaseAdapterHelper?, item: ChoosePersonCommonBean.ListBean?) {
                        helper?.setText(R.id.name_text, item?.childName)
                    }
                }
        }

        bindingView!!.selectedMemberList.adapter = mDataQuickAdapter
        // Tapping a selected receiver removes it from the list.
        bindingView!!.selectedMemberList.setOnItemClickListener { parent, view, position, id ->
            removeReceiver(position)
        }

        // A stored value of 0 means there was no recent send. Any other value is the time of the
        // last successful send, written by doSend.
        val sendMsgSucceedTime = SharedPrefsUtil.getValue(me, AppConstans.SP_NAME, AppConstans.SEND_MSG_SUCCEED, 0L)
        if (sendMsgSucceedTime == 0L) {
            bindingView!!.sendBtn.isEnabled = true
            bindingView!!.sendBtn.text = "确认发送"
            bindingView!!.sendBtn.setBackgroundColor(ContextCompat.getColor(me, R.color.main_color))
            bindingView!!.sendBtn.setTextColor(ContextCompat.getColor(me, R.color.white))
        } else {
            val intervalTime = System.currentTimeMillis() - sendMsgSucceedTime
            Log.e("时间差==>>", intervalTime.toString())
            // Example: a send 20 000 ms ago gives intervalTime 20000. The timer then runs for 40
            // 000 ms, first showing about 40 seconds left, and the button is re-enabled at the
            // end.
            if (intervalTime > 60 * 1000) {
                bindingView!!.sendBtn.isEnabled = true
                bindingView!!.sendBtn.text = "确认发送"
                bindingView!!.sendBtn.setBackgroundColor(ContextCompat.getColor(me, R.color.main_color))
                bindingView!!.sendBtn.setTextColor(ContextCompat.getColor(me, R.color.white))
            } else {//在60秒内
                if (null == mTimer) {
                    mTimer = object : CountDownTimer(60 * 1000 - intervalTime, 1 * 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            bindingView!!.sendBtn.isEnabled = false
                            bindingView!!.sendBtn.text = "${millisUntilFinished / 1000}秒后可重发"
                            bindingView!!.sendBtn.setBackgroundColor(ContextCompat.getColor(me, R.color.gray_cc))
                            bindingView!!.sendBtn.setTextColor(ContextCompat.getColor(me, R.color.common_color2))
                        }

                        override fun onFinish() {
                            bindingView!!.sendBtn.isEnabled = true
                            bindingView!!.sendBtn.text = "确认发送"
                            bindingView!!.sendBtn.setBackgroundColor(ContextCompat.getColor(me, R.color.main_color))
                            bindingView!!.sendBtn.setTextColor(ContextCompat.getColor(me, R.color.white))
                            // Clearing the timestamp lets the next screen open with the button
                            // enabled without redoing the time check.
                            SharedPrefsUtil.putValue(me, AppConstans.SP_NAME, AppConstans.SEND_MSG_SUCCEED, 0L)
                        }
                    }
                    mTimer?.start()
                }
            }
        }

        // Asked on every screen start; until it answers, the picker buttons keep their layout
        // defaults.
        requestPerm()
    }

    private fun removeReceiver(position: Int) {
        // Position comes from the list view click, so it indexes selectedInfos and the adapter
        // identically.
        selectedInfos.removeAt(position)
        bindingView.numberText.text = selectedInfos.size.toString()
        mDataQuickAdapter?.remove(position)
        mDataQuickAdapter?.notifyDataSetChanged()
    }

    private fun requestPerm() {
        val getJsonObjLife = RxRetrofitManager.getInstance().apiService.getJsonObj(
            "informate/message/hasPerm?uid=" + AppHelper.getInstance().userId
        )
            .compose(RxRetrofitManager.observableToMain())
            .`as`(RxLife.`as`(this))

        // With both flags set, both pickers show; with one flag, only the matching picker shows.
        // With neither flag, or when the request fails, both are hidden and a tip is shown
        // instead. The tip is never hidden again in the shown code.
        getJsonObjLife.subscribe(object : RxObserver<ResponseBody<JsonObject>?>(me) {
            override fun onSuccess(`object`: ResponseBody<JsonObject>?, code: Int) {
                permBean = JsonUtil.toBean(`object`, MessageHasPermBean::class.java)
                permBean?.let {
                    if (it.isIsGradeLeader && it.isIsClassDirector) {
                        ViewUtils.visible(bindingView.chooseClassBtn, bindingView.choosePersonBtn)
                    } else if (it.isIsGradeLeader) {
                        ViewUtils.visible(bindingView.chooseClassBtn)
                        ViewUtils.gone(bindingView.choosePersonBtn)
                    } else if (it.isIsClassDirector) {
                        ViewUtils.visible(bindingView.choosePersonBtn)
                        ViewUtils.gone(bindingView.chooseClassBtn)
                    } else {
                        ViewUtils.gone(bindingView.chooseClassBtn, bindingView.choosePersonBtn)
                        ViewUtils.visible(bindingView.chooseTipText)
                    }
                }
            }

            override fun onFailed(throwable: Throwable) {
                super.onFailed(throwable)
                ViewUtils.gone(bindingView.chooseClassBtn, bindingView.choosePersonBtn)
                ViewUtils.visible(bindingView.chooseTipText)
            }
        })
    }

    private fun doSend() {
        // With no receivers nothing is posted, and the loading shown by the send button is
        // dismissed.
        if (selectedInfos.size > 0) {
            System.out.println("选了人的")
            // Each ID gets a trailing comma: receivers 5 and 9 give "5,9,".
            val receiverStr = StringBuilder()
            for (receiver in selectedInfos) {
                val id = receiver.childId
                receiverStr.append("$id,")
            }
            val map: MutableMap<String, Any> = HashMap()
            // receiverType, the picker type of the last received selection, decides whether the
            // IDs go under stuIds or classIds.
            if (receiverType == "stu") {
                map["stuIds"] = receiverStr.toString()
            } else if (receiverType == "class") {
                map["classIds"] = receiverStr.toString()
            }
            map["senderId"] = AppHelper.getInstance().userId
            map["senderName"] = AppHelper.getInstance().userName
            map["schId"] = AppHelper.getInstance().schId

            if (sendType == "sendText") {
                val content = bindingView.contentEt.text.toString()
                // An empty or blank message stops the send here, before any request, and clears
                // the loading indicator.
                if (MyTextUtils.isBlank(content)) {
                    Toasty.info(me, "请输入内容").show()
                    dismissLoading()
                    return
                }
                map["content"] = content
            } else if (sendType == "sendImage") {
                // With no uploaded address, the toast is shown and nothing is posted.
                if (MyTextUtils.isBlank(imgsStr.toString())) {
                    Toasty.info(me, "请选择图片").show()
                    return
                }
                map["attachment"] = imgsStr.toString()
            }

            // The same endpoint is used for students and classes; only the map key tells them
            // apart.
            val postObjLife = RxRetrofitManager.getInstance().apiService.postObj(
                "informate/message/sendToStu", map
            )
                .compose(RxRetrofitManager.observableToMain())
                .`as`(RxLife.`as`(this))
            postObjLife.subscribe(object : RxObserver<ResponseBody<Any>>(me) {
                override fun onSuccess(response: ResponseBody<Any>, code: Int) {
                    // Only code 200 counts as success. It records the current time, which starts
                    // the 60-second lock the next time this screen opens, and closes the screen.
                    if (code == 200) {
                        dismissLoading()
                        SharedPrefsUtil.putValue(me, AppConstans.SP_NAME, AppConstans.SEND_MSG_SUCCEED, System.currentTimeMillis())
                        Toasty.success(me, "发送成功！").show()
                        finish()
                    } else {
                        Toasty.error(me, response.message).show()
                        // Resetting the guard lets the next tap re-upload the same image instead
                        // of reporting that it was already sent.
                        imgsStr = null
                    }
                }

                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    imgsStr = null
                }

                // Runs after both outcomes, so loading is dismissed even on the error paths that
                // do not dismiss it themselves.
                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
        } else {
            Toasty.info(me, "请选择接收人").show()
            dismissLoading()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10086 is the request code this screen expects from the Matisse picker; other results are
        // ignored.
        if (requestCode == 10086 && resultCode == RESULT_OK && null != data) {
            val mSelected = Matisse.obtainPathResult(data)
            chooseImageUrl = mSelected[0]
            Logger.d("选择的图片地址:%s", this.chooseImageUrl)
            // Shows the chosen image as a preview inside the choose button itself.
            Glide.with(me).load("file://$chooseImageUrl").into(bindingView!!.chooseImageBtn)

            // Replaces any earlier pick, so at most one image is queued. The file name joins the
            // user ID and the current millis, for example "xiaoxi_android_42_1700000000000.png"
            // for user 42.
            upImgsToQiNiuList = arrayListOf()
            imgsStr = null
            val fileInfo = ImageInfo()
            fileInfo.checkLocalImg = chooseImageUrl
            fileInfo.checkImgFileName = "xiaoxi_android_" + AppHelper.getInstance()
                .userId + "_" + System.currentTimeMillis() + ".png"
            upImgsToQiNiuList!!.add(fileInfo)
        }
    }

    /**
     * 获取选择接收人回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun events(event: EventsBean) {
        // The event carries the full selection as JSON, so it replaces the earlier receivers
        // rather than adding to them.
        if (event.msg == "refreshSendMsgGrid") {
            val header = Array<ChoosePersonCommonBean.ListBean>::class.java
            selectedInfos = JsonUtil.jsonToList(event.dataStr, header).toMutableList()
            // The receiver type is fixed only here, from whichever picker was opened last.
            receiverType = chooseType
            mDataQuickAdapter?.replaceAll(selectedInfos)
            bindingView.numberText.text = selectedInfos.size.toString()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks so they do not update the button after the screen is gone.
        if (null != mTimer) {
            mTimer?.cancel()
            mTimer = null
        }
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.send_msg
    }
}
