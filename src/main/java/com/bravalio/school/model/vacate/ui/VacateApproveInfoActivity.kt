/*
 * Shows one leave request with its approvers and remarks, and lets the user add a remark with up
 * to three images, cancel the leave or apply again. requestData loads the leave by the id taken
 * from the intent and fills the header views and the approver rows. Only after a successful load
 * does it call readInfo and requestRemarks, and requestRemarks then pages remarks into a second
 * list. For a remark, picked images are compressed by yaSuo into imageInfoList and uploaded
 * through the base class when the user commits. getImgUrlList then collects the returned addresses
 * in imgsStr and calls commitRemark, so imgsStr, imageInfoList and pageNo are state shared by
 * these paths.
 */
package com.bravalio.school.model.vacate.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.request.CachePolicy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.SinglePhotoViewActivity
import com.bravalio.school.base.XYDUpLoadPicBaseActivity
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.ActivityVacateInfoBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.clazz_album.bean.ImageInfo
import com.bravalio.school.model.clazz_album.bean.UpImageInfo
import com.bravalio.school.model.vacate.bean.VacateApproveInfoRemarkBean
import com.bravalio.school.model.vacate.bean.VacateInfo
import com.bravalio.school.model.vacate.bean.VacateInfo.LeaveCopytoBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.DeviceUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.LogUtil
import com.bravalio.school.util.ObjectHelper
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.util.ViewTipModule
import com.zyq.easypermission.bean.PermissionAlertInfo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.HashMap
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 请假详情[VacateApproveInfoActivity]
 */
class VacateApproveInfoActivity : XYDUpLoadPicBaseActivity<ActivityVacateInfoBinding>(),
    View.OnClickListener, PopupVacateCancelTipDialog.OnPopupClickListener {
    /**
     * Adapter for the remark list in rvPl, backed by listRemark; requestRemarks grows it page by
     * page, and the load-more listener set in initAdapter drives the paging.
     */
    var adapterRemark: BaseQuickAdapter<VacateApproveInfoRemarkBean, BaseViewHolder>? = null

    /**
     * Approver entries taken from leaveCopyto; backs mAdapter, and the iv_call child click reads
     * the phone number from this list by row position.
     */
    var mList: MutableList<LeaveCopytoBean> = ArrayList()
    private val listRemark: MutableList<VacateApproveInfoRemarkBean> = ArrayList()

    /**
     * Uploaded addresses for the pending remark, each followed by a comma, so two images give
     * "a,b," with a trailing comma; sent as "pictures" only when not empty.
     */
    private val imgsStr = StringBuilder()

    /**
     * Compressed local images waiting to be sent with the next remark; the ll_select branch keeps
     * it at no more than three, and it backs the adapter shown in rvBottom.
     */
    var imageInfoList: MutableList<ImageInfo> = ArrayList()
    /**
     * Real paths from the latest picker result only; yaSuo compresses exactly these.
     */
    private val listImgPath: MutableList<String> = ArrayList()

    private var popupVacateCancelTipDialog: PopupVacateCancelTipDialog? = null

    var adapterTopPic: BaseQuickAdapter<String, BaseViewHolder>? = null

    /**
     * Leave state copied from the loaded record: "0" never reveals the cancel entry, and only "1"
     * shows the re-apply button.
     */
    var state: String? = null


    /**
     * Adapter for the pending remark images in rvBottom, backed by imageInfoList, so changes to
     * that list show up once the adapter is notified.
     */
    private var adapter: BaseQuickAdapter<ImageInfo, BaseViewHolder>? = null

    var mAdapter: BaseQuickAdapter<LeaveCopytoBean, BaseViewHolder>? = null

    /**
     * Whole parsed response of the leave query; it is serialized again for the re-apply screen.
     */
    var beanData: VacateInfo? = null
    /**
     * Read from the "vacate_id" extra and sent as "id" in every request this screen makes.
     */
    private var vacateId: String? = null

    var mViewTipModule: ViewTipModule? = null

    /**
     * Parsed start and end of the leave; beginTime also picks the icon variant for every approver
     * row.
     */
    var beginTime: DateTime? = null
    var endTime: DateTime? = null

    /**
     * All five clickable views share one listener, so every tap is dispatched by id in onClick.
     */
    override fun initListener() {
        bindingView!!.headerBackBtn.setOnClickListener(this)
        bindingView!!.tvSubTitle.setOnClickListener(this)
        bindingView!!.btnCommit.setOnClickListener(this)
        bindingView!!.llSelect.setOnClickListener(this)
        bindingView!!.btnAdd.setOnClickListener(this)

    }

    /**
     * Rebuilds imgsStr from scratch out of the given upload results and then posts the remark; a
     * null or empty list leaves imgsStr empty, so the remark goes out without pictures. Example:
     * entries with img "a" and "b" give "a,b,".
     */
    override fun getImgUrlList(upImageList: MutableList<UpImageInfo?>?) {
        imgsStr.clear()
        if (!upImageList.isNullOrEmpty()) {
            for (upImageInfo in upImageList) {
                imgsStr.append(upImageInfo!!.img).append(",")
            }
        }
        commitRemark()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_add -> {
                //重新申请
                val bundle = Bundle()
                // The loaded VacateInfo is passed to VacateApplyActivity as JSON under the "data"
                // key.
                bundle.putString("data", JsonUtil.toJson(beanData))
                ActivityUtil.goForward(
                    me,
                    VacateApplyActivity::class.java,
                    bundle,
                    true
                )
            }
            R.id.btn_commit -> {
                // A remark needs text; images alone do not allow a commit.
                if (bindingView!!.et.text.isNullOrEmpty()) {
                    ToastUtil.info("请输入审批内容")
                } else {
                    showLoading()
                    // If imgsStr still holds URLs, an earlier upload finished but its remark was
                    // not accepted, so those URLs are reused instead of uploading again. It is
                    // cleared after a successful commit and when an image is added or deleted.
                    if (imgsStr.isEmpty()) {
                        if (imageInfoList.isEmpty()) {
                            commitRemark()
                        } else {
                            // The upload step gets a fresh copy of the queued images, so later
                            // edits to imageInfoList do not change the batch being uploaded.
                            upImgsToQiNiuList = ArrayList<ImageInfo>()
                            upImgsToQiNiuList.addAll(imageInfoList)
                            uploadCheckImageData()
                        }
                    } else {
                        commitRemark()
                    }
                }
            }
            R.id.header_back_btn -> finish()
            R.id.ll_select -> {
                // The picker is asked only for the free slots: with one image queued, at most two
                // more can be chosen.
                if (imageInfoList.size < 3) {
                    requestPermission(3 - imageInfoList.size,
                        object : OnResultCallbackListener<LocalMedia> {
                            @SuppressLint("NotifyDataSetChanged")
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                // Cleared first so yaSuo compresses only this result; a null
                                // result leaves the list empty.
                                listImgPath.clear()
                                result?.let {
                                    for (localMedia in it) {
                                        listImgPath.add(localMedia.realPath)
                                    }
                                }
                                yaSuo()
                            }

                            override fun onCancel() {}
                        }, PermissionAlertInfo(
                            "需要摄像头和照片权限",
                            "拍摄或选择照片用于请假内容审核"
                        ))
                } else {
                    ToastUtil.info("最多只能选择3张图片")
                    return
                }
            }
            // The cancel entry is shown only under the conditions checked in requestData;
            // confirming in the popup reaches deleteVacate through onConfirmClick.
            R.id.tv_sub_title -> popupVacateCancelTipDialog?.showPopupWindow()
            else -> {}
        }
    }

    /**
     * The id must be read here, before initData, because requestData sends it straight away.
     */
    override fun initGetBundle() {
        super.initGetBundle()
        intent.extras?.let {
            vacateId = it.getString("vacate_id")
        }
    }

    /**
     * Sets the title, wires the cancel popup back to this activity and builds a ViewTipModule
     * whose retry callback calls requestData again, then starts the first load.
     */
    override fun initData() {
        bindingView!!.headerTitle.text = "请假详情"
        popupVacateCancelTipDialog = PopupVacateCancelTipDialog(me)
        popupVacateCancelTipDialog!!.setmOnPopupClickListener(this)

        bindingView!!.btnCommit.setChangeAlphaWhenPress(true)
        bindingView!!.btnAdd.setChangeAlphaWhenPress(true)

        mViewTipModule = ViewTipModule(me, bindingView!!.mainLayout, bindingView!!.dataLayout) {
            requestData()
        }

        requestData()
    }

    /**
     * Builds four lists: the leave's own photos, the approver rows, the paged remarks and the
     * pending remark images; each grid shows three images per row.
     */
    override fun initAdapter() {
        super.initAdapter()

        //请假图片adapter
        adapterTopPic =
            object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_vacate_pic, null) {
                override fun convert(helper: BaseViewHolder?, item: String?) {
                    helper?.getView<QMUIRadiusImageView?>(R.id.iv)?.let {
                        it.scaleType = ImageView.ScaleType.CENTER_CROP
                        it.load(item)
                    }
                }

            }
        // A tap on a leave photo opens the single-photo viewer with that photo's address taken
        // from the adapter data.
        adapterTopPic!!.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val bundle = Bundle()
                bundle.putString("imageUrl", adapter?.data?.get(position).toString())
                ActivityUtil.goForward(
                    me,
                    SinglePhotoViewActivity::class.java,
                    bundle,
                    false
                )
            }
        bindingView!!.rvTopPic.apply {
            layoutManager = GridLayoutManager(me, 3)
            isNestedScrollingEnabled = false
            adapter = adapterTopPic
        }

        //供请假审批的adapter
        mAdapter = object : BaseQuickAdapter<LeaveCopytoBean, BaseViewHolder>(
            R.layout.rv_item_vacate_info_approval_list, mList
        ) {
            override fun convert(helper: BaseViewHolder?, item: LeaveCopytoBean?) {
                helper?.addOnClickListener(R.id.iv_call)
                // A recycled row must not keep the previous entry's time.
                helper?.setText(R.id.tv_time, "")

                helper?.setText(R.id.tv_approval_name, (item?.userName ?: ""))
                helper?.setText(R.id.tv_identity, (item?.userObjectName ?: ""))
                // In this adapter, true makes the view visible, so the call icon is shown on every
                // row.
                helper?.setGone(R.id.iv_call, true)
                // "0" and "2" both show as waiting, "1" as approved, "3" as rejected and "4" as
                // voided; only the last three may show a check time.
                when (item?.state) {
                    "0" -> {//未审批
                        helper?.getView<AppCompatImageView?>(R.id.iv_state)?.let {
                            it.load(
                                if (beginTime == null || beginTime!!.isBeforeNow) {
                                    R.mipmap.vacate_wait_icon_2
                                } else {
                                    R.mipmap.vacate_wait_bright_icon_2
                                }
                            )
                        }
                        helper?.setText(R.id.tv_state, "等待审批...")
                    }
                    "1" -> {//通过审批
                        helper?.getView<AppCompatImageView?>(R.id.iv_state)?.let {
                            it.load(
                                if (beginTime == null || beginTime!!.isBeforeNow) {
                                    R.mipmap.vacate_approve_icon_2
                                } else {
                                    R.mipmap.vacate_approve_bright_icon_2
                                }
                            )
                        }
                        helper?.setText(R.id.tv_state, "通过审批")
                        // The time is written only when checkTime is present, here and in the
                        // rejected and voided branches.
                        if (ObjectHelper.isNotEmpty(item?.checkTime)) {
                            // The space between date and time is swapped for "T" so Joda parses it
                            // as ISO text; the output keeps only month-day and hour:minute,
                            // separated by two spaces.
                            helper?.setText(
                                R.id.tv_time,
                                DateTime(item?.checkTime?.replace(" ", "T"))
                                    .toString("MM-dd  HH:mm")
                            )
                        }
                    }
                    "3" -> {//审批无法通过
                        helper?.getView<AppCompatImageView?>(R.id.iv_state)?.let {
                            it.load(
                                if (beginTime == null || beginTime!!.isBeforeNow) {
                                    R.mipmap.vacate_non_approve_icon
                                } else {
                                    R.mipmap.vacate_non_approve_bright_icon
                                }
                            )
                        }
                        helper?.setText(R.id.tv_state, "审批未通过")
                        if (ObjectHelper.isNotEmpty(item?.checkTime)) {
                            helper?.setText(
                                R.id.tv_time,
                                DateTime(item?.checkTime?.replace(" ", "T")).toString("MM-dd  HH:mm")
                            )
                        }
                    }
                    "2" -> {//等待审批
                        helper?.getView<AppCompatImageView?>(R.id.iv_state)?.let {
                            it.load(
                                if (beginTime == null || beginTime!!.isBeforeNow) {
                                    R.mipmap.vacate_wait_icon_2
                                } else {
                                    R.mipmap.vacate_wait_bright_icon_2
                                }
                            )
                        }
                        helper?.setText(R.id.tv_state, "等待审批...")
                    }
                    "4" -> {//审批已作废
                        helper?.getView<AppCompatImageView?>(R.id.iv_state)?.let {
                            it.load(
                                if (beginTime == null || beginTime!!.isBeforeNow) {
                                    R.mipmap.vacate_voil_icon_2
                                } else {
                                    R.mipmap.vacate_voil_bright_icon_2
                                }
                            )
                        }
                        helper?.setText(R.id.tv_state, "审批已作废")
                        if (ObjectHelper.isNotEmpty(item?.checkTime)) {
                            helper?.setText(
                                R.id.tv_time,
                                DateTime(item?.checkTime?.replace(" ", "T")).toString("MM-dd  HH:mm")
                            )
                        }
                    }
                }

                // The remark block is shown only for non-empty spContent, with a fixed label
                // prefixed to the text.
                if (!item?.spContent.isNullOrEmpty()) {
                    helper?.setGone(R.id.ll_reason, true)
                    helper?.setText(R.id.tv_reason, "备注：${item?.spContent}")
                } else {
                    helper?.setGone(R.id.ll_reason, false)
                }
                // Each bind builds a new nested adapter over the entry's pictures, with disk
                // caching off and the same icon used as placeholder and error image.
                if (!item?.pictures.isNullOrEmpty()) {
                    helper?.setGone(R.id.ll_pic, true)
                    val mAdapter =
                        object :
                            BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_vacate_pic, item?.pictures) {
                            override fun convert(helper: BaseViewHolder?, item: String?) {
                                helper?.getView<QMUIRadiusImageView?>(R.id.iv)?.let {
                                    it.scaleType = ImageView.ScaleType.CENTER_CROP
                                    it.load(item) {
                                        placeholder(R.mipmap.load_icon)
                                        error(R.mipmap.load_icon)
                                        diskCachePolicy(CachePolicy.DISABLED)
                                    }
                                }
                            }

                        }
                    mAdapter.onItemClickListener =
                        BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                            val bundle = Bundle()
                            // The tapped address is read again from the entry's pictures by
                            // position, falling back to an empty string.
                            val strUrl = item?.pictures?.get(position) ?: ""
                            bundle.putString("imageUrl", strUrl)
                            ActivityUtil.goForward(
                                me,
                                SinglePhotoViewActivity::class.java,
                                bundle,
                                false
                            )
                        }
                    helper?.getView<RecyclerView?>(R.id.rv)?.apply {
                        layoutManager = GridLayoutManager(mContext, 3)
                        isNestedScrollingEnabled = false
                        adapter = mAdapter
                    }
                } else {
                    helper?.setGone(R.id.ll_pic, false)
                }
                // The readers line is shown only when readsUsers is non-empty.
                if (!item?.readsUsers.isNullOrEmpty()) {
                    helper?.setGone(R.id.rl_read_users, true)
                    helper?.setText(R.id.tv_read_user, "已读：${item?.readsUsers ?: ""}")
                } else {
                    helper?.setGone(R.id.rl_read_users, false)
                }

            }
        }
        bindingView!!.run {
            rv.layoutManager = LinearLayoutManager(me)
            rv.setHasFixedSize(true)
            rv.isNestedScrollingEnabled = false
            rv.adapter = mAdapter
            // Dials the number of the entry in mList at the tapped position, so mList and the
            // adapter data must stay in the same order.
            mAdapter?.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.iv_call -> {
                        DeviceUtil.callPhone(me, mList[position]?.userPhone)
                    }
                }
            }
        }

        // Remark rows show name, time, optional remark text and an optional nested picture grid
        // built the same way as in the approver rows.
        adapterRemark =
            object : BaseQuickAdapter<VacateApproveInfoRemarkBean, BaseViewHolder>(
                R.layout.item_vacate_remark,
                listRemark
            ) {
                override fun convert(helper: BaseViewHolder?, item: VacateApproveInfoRemarkBean?) {
                    helper?.run {
                        setText(R.id.tv_name, item?.userName ?: "")
                        setText(R.id.tv_time, item?.spTime ?: "")
                        if (!item?.spContent.isNullOrEmpty()) {
                            setGone(R.id.ll_reason, true)
                            setText(R.id.tv_reason, "备注：${item?.spContent}")
                        } else {
                            setGone(R.id.ll_reason, false)
                        }
                        if (!item?.copytoPictures.isNullOrEmpty()) {
                            setGone(R.id.ll_pic, true)
                            val mAdapter =
                                object : BaseQuickAdapter<String, BaseViewHolder>(
                                    R.layout.item_vacate_pic,
                                    item?.copytoPictures
                                ) {
                                    override fun convert(helper: BaseViewHolder?, item: String?) {
                                        helper?.getView<QMUIRadiusImageView?>(R.id.iv)?.let {
                                            it.scaleType = ImageView.ScaleType.CENTER_CROP
                                            it.load(item) {
                                                placeholder(R.mipmap.load_icon)
                                                error(R.mipmap.load_icon)
                                                diskCachePolicy(CachePolicy.DISABLED)
                                            }

                                        }
                                    }

                                }
                            mAdapter.onItemClickListener =
                                BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                                    val bundle = Bundle()
                                    val strUrl = item?.copytoPictures?.get(position) ?: ""
                                    bundle.putString("imageUrl", strUrl)
                                    ActivityUtil.goForward(
                                        me,
                                        SinglePhotoViewActivity::class.java,
                                        bundle,
                                        false
                                    )
                                }
                            helper?.getView<RecyclerView?>(R.id.rv)?.apply {
                                layoutManager = GridLayoutManager(mContext, 3)
                                isNestedScrollingEnabled = false
                                adapter = mAdapter
                            }
                        } else {
                            setGone(R.id.ll_pic, false)
                        }
                    }
                }
            }.apply {
                // Load-more raises pageNo before fetching, so the request asks for the next page;
                // requestRemarks decides whether loading ends.
                setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                    override fun onLoadMoreRequested() {
                        ++pageNo
                        requestRemarks()
                    }
                }, bindingView!!.rvPl)
            }
        bindingView!!.rvPl.apply {
            layoutManager = LinearLayoutManager(me)
            isNestedScrollingEnabled = false
            adapter = adapterRemark
        }

        //添加备注图片的adapter
        adapter = object : BaseQuickAdapter<ImageInfo, BaseViewHolder>(
            R.layout.item_commit_remark_pic,
            imageInfoList
        ) {
            @SuppressLint("CheckResult")
            override fun convert(helper: BaseViewHolder?, item: ImageInfo?) {
                helper?.getView<AppCompatImageView?>(R.id.iv_img)?.let {
                    it.scaleType = ImageView.ScaleType.CENTER_CROP
                    it.load(item?.checkLocalImg)
                }
                helper?.addOnClickListener(R.id.iv_delete)
            }
        }
        adapter!!.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val bundle = Bundle()
                // The viewer gets the local file path, because these images may not be uploaded
                // yet.
                bundle.putString("imageUrl", imageInfoList[position].checkLocalImg)
                ActivityUtil.goForward(
                    me,
                    SinglePhotoViewActivity::class.java,
                    bundle,
                    false
                )
            }
        // Only the removed row is notified, and the whole grid is hidden once the last image is
        // gone.
        adapter!!.setOnItemChildClickListener { adapter, view, position ->
            imageInfoList.removeAt(position)
            // The addresses of an earlier upload no longer match the images, so all of them are
            // uploaded again at the next commit.
            imgsStr.clear()
            imageInfoList.forEach { it.isUpload = false }
            adapter?.notifyItemRemoved(position)
            if (imageInfoList.size == 0) {
                bindingView!!.rvBottom.visibility = View.GONE
            }
        }
        bindingView!!.rvBottom.apply {
            layoutManager = GridLayoutManager(me, 3)
            isNestedScrollingEnabled = false
            adapter = this@VacateApproveInfoActivity.adapter
        }
    }

    /**
     * Fetches the leave by vacateId, fills the header views and approver rows, switches the view
     * state to success and then fires the read report and the first remark page; on failure the
     * tip module shows its fail state, and loading is dismissed either way.
     */
    private fun requestData() {
        val map = HashMap<String, Any?>()
        map["id"] = vacateId
        RxRetrofitManager.getInstance().apiService
            .postJsonObj("informate/leave/queryStuLeaveById", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonObject>>(me!!) {
                override fun onSuccess(
                    response: ResponseBody<JsonObject>,
                    code: Int,
                ) {
                    beanData =
                        JsonUtil.toBean(
                            response,
                            VacateInfo::class.java
                        )
                    val leave = beanData?.leave
                    LogUtil.d(TAG, "leave = $leave")
                    // Start and end have their space swapped for "T" before parsing, and are shown
                    // below as one "MM-dd HH:mm~MM-dd HH:mm" range.
                    beginTime = DateTime(leave?.beginTime?.replace(" ", "T"))
                    endTime = DateTime(leave?.endTime?.replace(" ", "T"))
                    bindingView!!.tvParentName.text = "${leave?.stuName}家长"
                    bindingView!!.tvClazzName.text = "${leave?.gradeName}${leave?.clazzName}"
                    bindingView!!.tvSendTime.text = leave?.createTime
                    bindingView!!.tvName.text = leave?.stuName
                    // "1" and "2" map to single labels; any other value, including null, shows the
                    // combined label.
                    bindingView!!.tvQx.text = when (leave?.accessType) {
                        "1" -> "校门"
                        "2" -> "寝室"
                        else -> "校门、寝室"
                    }
                    bindingView!!.tvType.text = leave?.qtype
                    // Built from three separate fields: days 1, hours 2 and mins 30 become 1, 2
                    // and 30 joined with the day, hour and minute units.
                    bindingView!!.tvDayNum.text =
                        "${leave?.days}天${leave?.hours}小时${leave?.mins}分钟"
                    bindingView!!.tvTime.text  =
                        "${beginTime?.toString("MM-dd HH:mm")}~${
                            endTime?.toString("MM-dd HH:mm")
                        }"
                    bindingView!!.tvReason.text = leave?.content ?: ""
                    this@VacateApproveInfoActivity.state = leave?.state
                    // The cancel entry becomes visible only when the state is not "0" and the
                    // leave's workUserId equals the current user id; nothing here hides it again.
                    if (this@VacateApproveInfoActivity.state != "0") {
                        if (leave?.workUserId.equals(AppHelper.getInstance().userId)) {
                            bindingView!!.tvSubTitle.visibility = View.VISIBLE
                        }
                    }
                    // Re-apply is offered only for state "1"; every other state hides the button.
                    bindingView!!.btnAdd.visibility =
                        if (this@VacateApproveInfoActivity.state == "1") {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    // An empty or missing picture list hides the photo section and clears its
                    // adapter; otherwise a mutable copy is handed over.
                    if (beanData?.leavePictures.isNullOrEmpty()) {
                        bindingView!!.llTopPic.visibility = View.GONE
                        adapterTopPic?.setNewData(null)
                    } else {
                        bindingView!!.llTopPic.visibility = View.VISIBLE
                        adapterTopPic?.setNewData(beanData?.leavePictures!!.toMutableList())
                    }
                    // Approver entries are appended to mList, and the adapter is then pointed at
                    // the same list or at null when it is empty.
                    beanData?.leaveCopyto?.let {
                        mList.addAll(
                            it
                        )
                    }
                    if (mList.size > 0) {
                        mAdapter?.setNewData(mList)
                    } else {
                        mAdapter?.setNewData(null)
                    }
                    mViewTipModule?.showSuccessState()

                    // The read report and the remark paging start only after a successful load.
                    readInfo()
                    requestRemarks()
                }

                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    mViewTipModule?.showFailState()
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    /**
     * Reports that the current user has read this leave; only the result is logged, and failures
     * are left to RxObserver.
     */
    fun readInfo() {
        val map = HashMap<String, Any?>()
        map["uid"] = AppHelper.getInstance().userId
        map["id"] = vacateId
        RxRetrofitManager.getInstance().apiService
            .postStr("informate/leave/updateStuLeaveReads", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<String>>(me!!) {
                override fun onSuccess(response: ResponseBody<String>, code: Int) {
                    Logger.d(
                        "已读 -----> ${response.result}"
                    )
                }
            })
    }

    /**
     * Sends the cancel request with isAgree 4 and sendToKrls 1 and shows the server message in
     * every case; only resultCode 1 posts the refresh string on EventBus and closes the screen.
     */
    private fun deleteVacate() {
        showLoading()
        val map = HashMap<String, Any?>()
        map["id"] = vacateId
        map["uid"] = AppHelper.getInstance().userId
        map["isAgree"] = 4
        map["sendToKrls"] = 1
        RxRetrofitManager.getInstance().apiService
            .postStr("informate/leave/updateStuLeave", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<String>>(me!!) {
                override fun onSuccess(response: ResponseBody<String>, code: Int) {
                    response.let {
                        ToastUtil.success(it.message)
                        if (it.resultCode == 1) {
                            EventBus.getDefault().post("refreshVacateApproveActivity")
                            finish()
                        }
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }

            })
    }

    /**
     * Page number for remarks, starting at 1; load-more raises it, and a successful commit resets
     * it to 1.
     */
    var pageNo = 1
    /**
     * Loads one page of 50 remarks. An empty page ends load-more; a non-empty page marks loading
     * complete and is appended to listRemark. The whole list is then handed back to the adapter.
     */
    fun requestRemarks() {
        val map = HashMap<String, Any?>()
        map["id"] = vacateId
        map["pageNo"] = pageNo
        map["pageSize"] = 50
        RxRetrofitManager.getInstance().apiService
            .postArray("informate/leave/queryLeaveCopytoComment", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me!!) {
                override fun onSuccess(
                    response: ResponseBody<JsonArray>,
                    code: Int,
                ) {
                    val list =
                        JsonUtil.jsonToListJudgeNotEmpty(
                            response,
                            Array<VacateApproveInfoRemarkBean>::class.java
                        )
                    // Passing false to loadMoreEnd keeps the end footer visible.
                    if (list.isEmpty()) {
                        adapterRemark?.loadMoreEnd(false)
                    } else {
                        adapterRemark?.loadMoreComplete()
                        // Page 1 clears earlier remarks first, so the reload after a commit
                        // replaces the list instead of repeating it.
                        if (pageNo == 1) {
                            listRemark.clear()
                        }
                        listRemark.addAll(list!!)
                        adapterRemark?.setNewData(listRemark)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    /**
     * Posts the remark text with uid and id, adding "pictures" only when uploaded addresses exist.
     * On code 1 it clears the pending text and images and reloads remarks from page 1. On any
     * other code it shows the server result and keeps imgsStr for the next try.
     */
    private fun commitRemark() {
        showLoading()
        val map = HashMap<String, Any?>()
        map["uid"] = AppHelper.getInstance().userId
        map["id"] = vacateId
        map["spContent"] = bindingView!!.et.text.toString()
        if (imgsStr.isNotEmpty()) {
            map["pictures"] = imgsStr
        }
        RxRetrofitManager.getInstance().apiService
            .postStr("informate/leave/addStuLeaveComment", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<String>>(me!!) {
                override fun onSuccess(response: ResponseBody<String>, code: Int) {
                    if (code == 1) {
                        response.result?.let {
                            ToastUtil.success(it)
                        }
                        // Both pending lists are cleared only after the server accepts the remark,
                        // so a rejected commit can be retried with the same images.
                        this@VacateApproveInfoActivity.imgsStr.clear()
                        this@VacateApproveInfoActivity.imageInfoList.clear()
                        bindingView!!.rvBottom.visibility = View.GONE
                        bindingView!!.et.setText(null)
                        pageNo = 1
                        requestRemarks()
                    } else {
                        ToastUtil.error(response.result)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }


    /**
     * Confirmation from the cancel popup; the popup gets this listener in initData.
     */
    override fun onConfirmClick() {
        deleteVacate()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vacate_info
    }

    /**
     * Shows the pending grid and compresses the picked images into the base class's path
     * directory. Files of 100 KB or less are left as they are, and empty paths and GIFs are
     * skipped, with the extension compared in lower case. Each finished file arrives in its own
     * onSuccess call.
     */
    private fun yaSuo() {
        bindingView!!.rvBottom.visibility = View.VISIBLE
        Luban.with(this).load(listImgPath)
            .ignoreBy(100)
            .setTargetDir(path)
            .filter { path ->
                (!TextUtils.isEmpty(path)
                        && !path.lowercase(Locale.ROOT).endsWith(".gif"))
            }.setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    showLoading()
                }

                // Each compressed file becomes a queued ImageInfo whose upload name joins a fixed
                // prefix, the user id and the compressed file name.
                override fun onSuccess(file: File?) {
                    Logger.i("压缩后图片地址 = ${file?.absolutePath}  ${file?.length()}")
                    dismissLoading()
                    val imgInfo = ImageInfo()
                    imgInfo.checkLocalImg = file?.absolutePath ?: ""
                    imgInfo.checkImgFileName =
                        "QJ_Android_LJYD_${AppHelper.getInstance().userId}_${file?.name}"

                    imageInfoList.add(imgInfo)
                    // A new image makes the earlier upload addresses stale, so imgsStr is cleared
                    // and every image is marked for upload again.
                    imgsStr.clear()
                    imageInfoList.forEach { it.isUpload = false }
                    adapter?.notifyDataSetChanged()
                }

                // A compression error shows the message and ends loading; images already
                // compressed stay queued.
                override fun onError(e: Throwable?) {
                    ToastUtil.error(e?.message)
                    dismissLoading()
                }
            }).launch()
    }
}
