/*
 * Shows one pending student leave request to an approver and submits the approve or reject
 * decision. Loading fetches the leave by the id from the launching intent, fills the views and
 * fills a grid of the applicant's pictures. The approver may attach up to three images, which are
 * compressed and kept in imageInfoList. On submit, attached images without stored addresses are
 * first uploaded through the base class, and getImgUrlList joins the uploaded addresses into
 * imgsStr and calls commit; with no images, commit runs directly. Copy recipients arrive from the
 * chooser screen as an EventBus event, and a successful commit posts refresh strings and closes
 * the screen.
 */
package com.bravalio.school.model.vacate.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonObject
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.activity.ChoosePersonCommonAct
import com.bravalio.school.base.SinglePhotoViewActivity
import com.bravalio.school.base.XYDUpLoadPicBaseActivity
import com.bravalio.school.bean.ChoosePersonCommonBean
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.ActivityVacateApproveInfoBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.clazz_album.bean.ImageInfo
import com.bravalio.school.model.clazz_album.bean.UpImageInfo
import com.bravalio.school.model.vacate.bean.VacateInfo
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.sys.EventsBean
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.MyTools
import com.bravalio.school.util.ObjectHelper
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.util.ViewTipModule
import com.zyq.easypermission.bean.PermissionAlertInfo
import coil.imageLoader
import coil.request.ImageRequest
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * The screen is registered on EventBus from initData until onDestroy. imgsStr, imageInfoList and
 * isAgree are shared by the click handlers, the compression callback and commit, so isAgree must
 * be set before any path reaches commit.
 */
class VacateUnApproveInfoActivity : XYDUpLoadPicBaseActivity<ActivityVacateApproveInfoBinding>(), View.OnClickListener {
    override fun initListener() {
        bindingView.tvAgree.setOnClickListener(this)
        bindingView.tvUnAgree.setOnClickListener(this)
        bindingView.ivCall.setOnClickListener(this)
        bindingView.rlCopyToPerson.setOnClickListener(this)
        bindingView.llSelect.setOnClickListener(this)
    }

    /**
     * Appends each uploaded image's address followed by a comma, so two images give "a,b," with a
     * final comma, and then submits. A null or empty list still submits, just without pictures.
     */
    override fun getImgUrlList(upImageList: MutableList<UpImageInfo>?) {
        imgsStr.clear()
        if (!upImageList.isNullOrEmpty()) {
            for (item in upImageList) {
                imgsStr.append(item.img).append(",")
            }
        }
        commit()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_select -> {
                if (imageInfoList.size < 3) {
                    // Asks only for the free slots: with one image attached, up to two more can be
                    // picked.
                    requestPermission(3 - imageInfoList.size, object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            // Cleared so that only this pick is compressed, not paths from an
                            // earlier one.
                            listImgPath.clear()
                            result?.forEach {
                                listImgPath.add(it.realPath)
                            }
                            yaSuo()
                        }

                        override fun onCancel() {
                        }
                    }, PermissionAlertInfo("需要摄像头和照片权限", "拍摄或选择照片用于请假内容审批"))
                } else {
                    ToastUtil.info("最多只能选择3张图片")
                }
            }
            R.id.rl_copy_to_person -> {
                // No result is read back here; the chosen persons are taken from the
                // refreshSendMsgGrid event handled in events.
                val intent = Intent(me, ChoosePersonCommonAct::class.java)
                intent.putExtra("chooseType", "emp")
                startActivity(intent)
            }
            R.id.tv_agree -> {
                // Approve sends isAgree 1 and reject below sends 3. commit reads this field, so it
                // is set before either branch runs.
                isAgree = 1
                showLoading()
                // imgsStr is only filled by getImgUrlList and emptied when an image is added or
                // deleted. If an earlier submit failed after the upload, the stored addresses are
                // reused and the images are not uploaded again.
                if (imgsStr.isEmpty()) {
                    if (imageInfoList.isEmpty()) {
                        commit()
                    } else {
                        // A fresh list holding the current images, handed to the base class
                        // upload.
                        upImgsToQiNiuList = ArrayList()
                        upImgsToQiNiuList.addAll(imageInfoList)
                        //如果有图片,先上传七牛云获取对应的地址
                        uploadCheckImageData()
                    }
                } else {
                    commit()
                }
            }
            // Same flow as approve, differing only in the isAgree value sent.
            R.id.tv_un_agree -> {
                isAgree = 3
                showLoading()
                if (imgsStr.isEmpty()) {
                    if (imageInfoList.isEmpty()) {
                        commit()
                    } else {
                        upImgsToQiNiuList = ArrayList()
                        upImgsToQiNiuList.addAll(imageInfoList)
                        //如果有图片,先上传七牛云获取对应的地址
                        uploadCheckImageData()
                    }
                } else {
                    commit()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vacate_approve_info
    }

    /**
     * Parsed from the server's leave times in requestData and used there to format the shown time
     * range.
     */
    var beginTime: DateTime? = null
    var endTime: DateTime? = null
    private var adapter: BaseQuickAdapter<ImageInfo?, BaseViewHolder>? = null
    private var uid: String? = null
    var mViewTipModule: ViewTipModule? = null
    private var vacateId: String? = null
    var adapterTopPic: BaseQuickAdapter<String, BaseViewHolder>? = null
    /**
     * The latest recipient selection from the chooser; each event replaces it rather than adding
     * to it.
     */
    private var chooseReceiverInfos: MutableList<ChoosePersonCommonBean.ListBean> = ArrayList()
    /**
     * Recipient ids, each followed by a comma, sent as sendOtherUserIds only when not empty.
     */
    private var choosePersonId = StringBuilder()
    var parentId: String? = null
    /**
     * Stays 0 until a decision button is pressed.
     */
    private var isAgree = 0
    private val imgsStr = StringBuilder()
    /**
     * Images attached by the approver. The bottom adapter uses this same list as its data, so
     * changes here show after a notify call.
     */
    private var imageInfoList: MutableList<ImageInfo> = ArrayList()
    /**
     * Local paths of the latest pick, the input to compression.
     */
    private val listImgPath: MutableList<String> = ArrayList()
    override fun initGetBundle() {
        super.initGetBundle()
        val bundle = intent.extras
        if (bundle != null) {
            // Without the vacate_id extra, vacateId stays null and both requests send a null id.
            vacateId = bundle.getString("vacate_id")
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        // Read-only grid of the applicant's picture URLs from the loaded leave.
        adapterTopPic = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_vacate_pic, null) {
            override fun convert(helper: BaseViewHolder?, item: String?) {
                helper?.getView<ImageView>(R.id.iv)?.let {
                    it.scaleType = ImageView.ScaleType.CENTER_CROP
                    val request =
                            ImageRequest.Builder(it.context).data(item)
                                    .target(it).build()
                    it.context.imageLoader.enqueue(request)
                }
            }
        }
        adapterTopPic?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val bundle = Bundle()
                // Passes the tapped URL to the full-screen viewer.
                bundle.putString("imageUrl", adapter?.data?.get(position).toString())
                ActivityUtil.goForward(me, SinglePhotoViewActivity::class.java, bundle, false)
            }
        }
        bindingView.rvTopPic.let {
            it.layoutManager = GridLayoutManager(me, 3)
            it.isNestedScrollingEnabled = false
            it.adapter = adapterTopPic
        }
        // Grid of the attached images. It is built on imageInfoList itself, so edits to that list
        // are what the adapter shows.
        adapter = object : BaseQuickAdapter<ImageInfo?, BaseViewHolder>(R.layout.item_vacate_apply, imageInfoList) {

            override fun convert(helper: BaseViewHolder?, item: ImageInfo?) {
                helper?.getView<AppCompatImageView>(R.id.iv_img)?.let {
                    it.scaleType = ImageView.ScaleType.CENTER_CROP
                    val request =
                            ImageRequest.Builder(it.context).data(item?.checkLocalImg)
                                    .target(it).build()
                    it.context.imageLoader.enqueue(request)
                }
                // Makes the delete icon report to onItemChildClickListener instead of the item
                // click listener.
                helper?.addOnClickListener(R.id.iv_delete)
            }
        }
        adapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val bundle = Bundle()
                bundle.putString(
                        "imageUrl",
                        imageInfoList[position].checkLocalImg
                )
                ActivityUtil.goForward(me, SinglePhotoViewActivity::class.java, bundle, false)
            }
        }
        adapter?.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Removing from the shared list first and then notifying the same position keeps
                // the adapter in step with the list.
                imageInfoList.removeAt(position)
                // The addresses of an earlier upload no longer match the images, so all of them
                // are uploaded again at the next submit.
                imgsStr.clear()
                imageInfoList.forEach { it.isUpload = false }
                adapter?.notifyItemRemoved(position)
            }
        }
        bindingView.rv.let {
            it.layoutManager = GridLayoutManager(me, 3)
            it.isNestedScrollingEnabled = false
            it.adapter = adapter
        }
    }

    override fun initData() {
        // Paired with unregister in onDestroy; events receives recipient selections only while
        // this registration holds.
        EventBus.getDefault().register(this)
        initTopView("请假审批")

        uid = AppHelper.getInstance().userId

        // The tip view's retry action reloads the leave after a failed load.
        mViewTipModule =
                ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout) {
                    requestData()
                }
        requestData()
    }

    private fun requestData() {
        val map: MutableMap<String, Any?> = HashMap()
        map["id"] = vacateId
        RxRetrofitManager.getInstance().apiService.postJsonObj("informate/leave/queryStuLeaveById", map)
                .subscribeOn(Schedulers.io())
                .lifeOnMain(this)
                .subscribe(object : RxObserver<ResponseBody<JsonObject>>(me) {
                    override fun onSuccess(response: ResponseBody<JsonObject>, code: Int) {
                        Logger.json(response.result.toString())
                        val vacateInfo = JsonUtil.toBean(response, VacateInfo::class.java)
                        val leave = vacateInfo.leave
                        // The server separates date and time with a space. Replacing it with T
                        // gives the ISO form that Joda's DateTime constructor parses, e.g.
                        // "yyyy-MM-dd HH:mm" becomes "yyyy-MM-ddTHH:mm".
                        beginTime = DateTime(
                                leave?.beginTime?.replace(
                                        " ",
                                        "T"
                                )
                        )
                        endTime = DateTime(
                                leave?.endTime?.replace(
                                        " ",
                                        "T"
                                )
                        )
                        bindingView.tvParentName.text = "${leave?.stuName}家长"
                        bindingView.tvClazzName.text = "${leave?.gradeName}${leave?.clazzName}"
                        bindingView.tvSendTime.text = leave?.createTime ?: ""
                        bindingView.tvName.text = leave?.stuName ?: ""
                        bindingView.tvDayNum.text = "${leave?.days}天${leave?.hours}小时${leave?.mins}分钟"
                        // accessType "1" shows the gate text and "2" the dormitory text. Any other
                        // value, null included, shows both.
                        bindingView.tvQx.text = if (leave?.accessType == "1") {
                            "校门"
                        } else if (leave?.accessType == "2") {
                            "寝室"
                        } else {
                            "校门、寝室"
                        }
                        bindingView.tvType.text = leave?.qtype ?: ""
                        // Shown without year or seconds, as month-day hour:minute.
                        val beginTimeStr = beginTime?.toString("MM-dd HH:mm")
                        val endTimeStr = endTime?.toString("MM-dd HH:mm")
                        bindingView.tvTime.text = "${beginTimeStr}~${endTimeStr}"
                        bindingView.tvReason.text = leave?.content ?: ""
                        parentId = leave?.userId
                        // When the leave has no pictures, the grid is hidden and emptied, so no
                        // images from an earlier load remain.
                        if (!vacateInfo?.leavePictures.isNullOrEmpty()) {
                            bindingView.llTopPic.visibility = View.VISIBLE
                            adapterTopPic?.setNewData(vacateInfo?.leavePictures?.toMutableList())
                        } else {
                            bindingView.llTopPic.visibility = View.GONE
                            adapterTopPic?.setNewData(null)
                        }
                        mViewTipModule?.showSuccessState()
                    }

                    override fun onFailed(throwable: Throwable) {
                        super.onFailed(throwable)
                        // Shows the failure view, from which the retry reloads.
                        mViewTipModule?.showFailState()
                    }
                })
    }

    private fun commit() {
        // The loading view may already be showing from the button press; onFinish below dismisses
        // it whatever the outcome.
        showLoading()
        val map: MutableMap<String, Any?> = HashMap()
        map["id"] = vacateId
        map["uid"] = uid
        map["isAgree"] = isAgree
        // sendToKrls is 1 when the switch is on, 0 otherwise.
        if (bindingView.switchCompat.isChecked) {
            map["sendToKrls"] = 1
        } else {
            map["sendToKrls"] = 0
        }
        // Optional fields are left out of the request when empty rather than sent blank.
        if (ObjectHelper.isNotEmpty(MyTools.getEdittextStr(bindingView.edSaySomething))) {
            map["spContent"] = MyTools.getEdittextStr(bindingView.edSaySomething)
        }
        if (ObjectHelper.isNotEmpty(choosePersonId)) {
            map["sendOtherUserIds"] = choosePersonId
        }
        if (imgsStr.isNotEmpty()) {
            map["pictures"] = imgsStr.toString()
        }
        RxRetrofitManager.getInstance().apiService.postStr("informate/leave/updateStuLeave", map)
                .subscribeOn(Schedulers.io())
                .lifeOnMain(this)
                .subscribe(object : RxObserver<ResponseBody<String>>(me) {
                    override fun onSuccess(response: ResponseBody<String>, code: Int) {
                        // Only resultCode 1 counts as success. Otherwise the message is shown and
                        // the screen stays open, keeping the input and imgsStr for another try.
                        if (response.resultCode == 1) {
                            ToastUtil.success(response.message)
                            // These plain strings are posted so list and home screens subscribed
                            // to them can reload before this screen finishes.
                            EventBus.getDefault().post("refreshVacateUnApproveActivity")
                            EventBus.getDefault().post("refreshVacateApproveActivity")
                            EventBus.getDefault().post("refresHomePage")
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun events(event: EventsBean) {
        // Only the recipient selection message is handled; other EventsBean messages are ignored.
        if (event.msg == "refreshSendMsgGrid") {
            val sendInfoList =
                    JsonUtil.jsonToList(event.dataStr, Array<ChoosePersonCommonBean.ListBean>::class.java)
            chooseReceiverInfos = sendInfoList.toMutableList()
            var sendList = StringBuilder()
            var tvNum = chooseReceiverInfos.size
            // The list names at most six people, but the count shows everyone. With eight chosen,
            // the text reads 8人 followed by the first six names.
            if (tvNum > 6) {
                tvNum = 6
            }
            for (i in 0 until tvNum) {
                sendList.append(chooseReceiverInfos[i].childName)
                if (i < tvNum - 1) {
                    sendList.append(",")
                }
            }
            // Rebuilt from scratch so ids from an earlier selection don't remain.
            choosePersonId.clear()
            for (bean in chooseReceiverInfos) {
                choosePersonId.append(bean.childId).append(",")
            }
            bindingView.tvPersonNum.text = "${chooseReceiverInfos.size}人: $sendList"
        }
    }

    /**
     * 图片压缩处理
     */
    private fun yaSuo() {
        // Luban works through the listed paths and calls onSuccess once per output file, so a pick
        // of two images adds two entries.
        Luban.with(this)
                .load(listImgPath)
                .ignoreBy(100)
                .setTargetDir(path)
                .filter { path -> !TextUtils.isEmpty(path) && !(path?.lowercase()?.endsWith(".gif") != false) }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        showLoading()
                    }

                    // Each output file becomes an attached image, and its upload name joins uid
                    // and the file name.
                    override fun onSuccess(file: File?) {
                        Logger.i("压缩后图片地址 = ${file?.absolutePath}  ${file?.length()}")
                        dismissLoading()
                        val imageInfo = ImageInfo()
                        imageInfo.checkLocalImg = file?.absolutePath ?: ""
                        imageInfo.checkImgFileName = "QJ_Android_LJYD_${uid}_${file?.name}"
                        imageInfoList.add(imageInfo)
                        // A new image makes any addresses from a previous upload incomplete. So
                        // imgsStr is cleared and every image is marked for upload again.
                        imgsStr.clear()
                        imageInfoList.forEach { it.isUpload = false }
                        adapter?.notifyDataSetChanged()
                    }

                    // On failure no image is added; only a toast is shown.
                    override fun onError(e: Throwable?) {
                        ToastUtil.error(e?.message)
                        dismissLoading()
                    }
                }).launch()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the subscription started in initData, so the bus stops calling this finished
        // screen.
        EventBus.getDefault().unregister(this)
    }
}
