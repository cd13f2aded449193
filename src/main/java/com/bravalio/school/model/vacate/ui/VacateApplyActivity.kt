/*
 * Lets a teacher file a leave request for one or more students and posts it to the server as JSON.
 * The form collects students, leave type, a time range, the reason, up to three pictures,
 * door-access permissions and optional copy recipients. initData can prefill the form from an
 * existing leave passed as a "data" extra, and it parses the stored sick-leave text back into the
 * symptom checkboxes. On submit, the pictures yaSuo compressed are uploaded first, then
 * getImgUrlList joins the picture addresses into imgsStr and calls commit. Adding or deleting a
 * picture clears imgsStr, which forces the next submit to upload again; student and copy-recipient
 * choices come back through onActivityResult.
 */
package com.bravalio.school.model.vacate.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import coil.load

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.SinglePhotoViewActivity
import com.bravalio.school.base.XYDUpLoadPicBaseActivity
import com.bravalio.school.bean.ChooseReceiverInfo
import com.bravalio.school.bean.ContactChildBean
import com.bravalio.school.databinding.ActivityVacateApplyBinding
import com.bravalio.school.model.clazz_album.bean.ImageInfo
import com.bravalio.school.model.clazz_album.bean.UpImageInfo
import com.bravalio.school.model.vacate.bean.VacateInfo
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.sys.ActivityNav
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.sys.EventsBean
import com.bravalio.school.sys.IntentRequestCode
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.MyTools
import com.bravalio.school.util.ObjectHelper
import com.bravalio.school.util.TimeUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.widget.CommonDialog
import com.zyq.easypermission.bean.PermissionAlertInfo

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import kotlin.reflect.typeOf
import kotlin.reflect.jvm.javaType

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import rxhttp.RxHttp

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * The layout binding is reached as bindingView. The upload list, the upload call and the
 * compression target dir `path` come from the base activity.
 */
class VacateApplyActivity : XYDUpLoadPicBaseActivity<ActivityVacateApplyBinding>() {
    /**
     * Built in adapter() over the same imageInfoList instance, so changes to that list appear once
     * the adapter is notified.
     */
    private var adapter: BaseQuickAdapter<ImageInfo, BaseViewHolder>? = null
    /**
     * Holds the leave parsed from the "data" extra; it stays null when the form starts empty.
     */
    private var beanData: VacateInfo? = null
    /**
     * Read from the type text view at submit. It is one of the three picker labels, or "请选择" when
     * no type has been chosen.
     */
    private var sType: String? = null
    private var uid: String? = null
    /**
     * The order here matches the mSelectIndex values, so an index from the picker maps straight to
     * a label.
     */
    private val mVacateTypeList: MutableList<String> = ArrayList()
    /**
     * The "content" field that gets sent; it is rebuilt on each submit from the edit text or the
     * sick-leave checkboxes.
     */
    private var sReason = ""
    /**
     * After a student pick, clazzId, childId, stuName and stuId are comma-joined lists with one
     * entry per student; for a loaded leave they come from that leave.
     */
    private var clazzId = ""
    private var childId = ""
    private var stuName: String = ""
    private var stuId: String = ""
    private var chooseReceiverInfos: MutableList<ChooseReceiverInfo> = ArrayList()
    private var memberIds: MutableList<String> = ArrayList()
    /**
     * Server picture addresses, each followed by a comma. When it is non-empty at submit, it is
     * sent as "pictures" without any upload.
     */
    private val imgsStr = StringBuilder()
    /**
     * Entries with a null checkImgFileName are server pictures loaded with a leave. Entries with a
     * name are compressed local files that still need uploading.
     */
    private var imageInfoList: MutableList<ImageInfo> = ArrayList()
    /**
     * Epoch milliseconds; 0 means not chosen yet, and submit refuses to go on while either one is
     * 0.
     */
    internal var beginTime: Long = 0
    internal var endTime: Long = 0
    /**
     * Real paths from the latest pick only; yaSuo compresses this list.
     */
    internal val listImgPath: MutableList<String> = ArrayList()
    private var mSelectIndex = 0//请假形式类型，0事假，1病假，2其他
    /**
     * Uses 1 to 7 for Monday to Sunday, the same numbering as Joda dayOfWeek, so kjTime can
     * compare it with currentWeek; -1 means no quick day has been pressed.
     */
    private var clickWeek = -1//点击的哪天，为快捷功能
    /**
     * Fixed when the activity is created; kjTime counts days from this moment, not from the time
     * of the click.
     */
    private val dateTime = DateTime()//当前日期
    private var currentWeek = 0//当前周几

    private var chooseType = ""

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun events(event: EventsBean) {
        when (event.msg) {
            "refreshSendMsgGrid" -> {
                when (chooseType) {
                    "stu" -> {

                    }
                    "emp" -> {

                    }
                }
            }
            else -> {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Ids of every chosen copy recipient, each followed by a comma, sent as "sendOtherUserIds"
     * when not empty.
     */
    private var choosePersonId = StringBuilder()

    override fun getLayoutId(): Int {
        return R.layout.activity_vacate_apply
    }

    override fun initListener() {
        bindingView.rlVacatePerson.setOnClickListener {
            MyTools.hideInputSoftFromWindowMethod(me, bindingView.rlVacatePerson)
            // The chosen students come back in onActivityResult under
            // REQUEST_CHOOSE_VACATE_STUDENT.
            ActivityUtil.goForward(me, ChooseStudent2Act::class.java, IntentRequestCode.REQUEST_CHOOSE_VACATE_STUDENT)
        }
        bindingView.rlVacateType.setOnClickListener {
            MyTools.hideInputSoftFromWindowMethod(me, bindingView.rlVacateType)
            showVacateTypePickerView()
        }
        bindingView.btnTimeZ1.setOnClickListener {
            // Each weekday button stores its day number and lets kjTime fill both the begin and
            // end times for that day.
            clickWeek = 1
            kjTime()
        }
        bindingView.btnTimeZ2.setOnClickListener {
            clickWeek = 2
            kjTime()
        }
        bindingView.btnTimeZ3.setOnClickListener {
            clickWeek = 3
            kjTime()
        }
        bindingView.btnTimeZ4.setOnClickListener {
            clickWeek = 4
            kjTime()
        }
        bindingView.btnTimeZ5.setOnClickListener {
            clickWeek = 5
            kjTime()
        }
        bindingView.btnTimeZ6.setOnClickListener {
            clickWeek = 6
            kjTime()
        }
        bindingView.btnTimeZ7.setOnClickListener {
            clickWeek = 7
            kjTime()
        }
        bindingView.rlBeginTime.setOnClickListener {
            MyTools.hideInputSoftFromWindowMethod(me, bindingView.rlBeginTime)
            showBeginTimePickerView()
        }
        bindingView.rlEndTime.setOnClickListener {
            MyTools.hideInputSoftFromWindowMethod(me, bindingView.rlEndTime)
            showEndTimePickerView()
        }
        bindingView.tvCommit.setOnClickListener {
            //门禁权限为必选项
            if (!bindingView.cbQx1.isChecked && !bindingView.cbQx2.isChecked) {
                ToastUtil.info("请勾选至少一项门禁权限")
                return@setOnClickListener
            }
            if (ObjectHelper.isEmpty(stuName)) {
                ToastUtil.info("请选择请假学生")
                return@setOnClickListener
            }
            if (beginTime == 0L) {
                ToastUtil.info("请选择开始时间")
                return@setOnClickListener
            }
            if (endTime == 0L) {
                ToastUtil.info("请选择结束时间")
                return@setOnClickListener
            }
            if (endTime < beginTime) {
                ToastUtil.info("结束时间不能小于开始时间")
                return@setOnClickListener
            }
            // A begin time even a minute in the past is refused, which is why kjTime starts
            // today's leave at the next whole minute.
            if (beginTime < System.currentTimeMillis()) {
                ToastUtil.info("开始时间不可早于当前时间，请修改")
                return@setOnClickListener
            }
            sReason = ""
            // Taken from the displayed text, so it matches either the picker choice or the type of
            // a loaded leave.
            sType = MyTools.getTextViewStr(bindingView.tvVacateType)
            when (sType) {
                "事假" -> sReason = MyTools.getEdittextStr(bindingView.edReason)
                "其他" -> sReason = MyTools.getEdittextStr(bindingView.edReason)
                "病假" -> {
                    // Sick leave needs at least one symptom box or some "other" text, and the
                    // illness time must differ from its placeholder.
                    if (!bindingView.cb1.isChecked && !bindingView.cb2.isChecked && !bindingView.cb3.isChecked && !bindingView.cb4.isChecked && !bindingView.cb5.isChecked) {
                        if (bindingView.etIll.text.isNullOrEmpty()) {
                            ToastUtil.info("请选择症状")
                            return@setOnClickListener
                        }
                    }
                    if (bindingView.tvIllTime.text == "请选择") {
                        ToastUtil.info("请选择病状时间")
                        return@setOnClickListener
                    }
                    // For example, with only cb5 checked and "头晕" typed as other, this gives
                    // "咽喉痛，其他：头晕，病状时间：T", where T is the chosen illness time; initData parses
                    // exactly this layout.
                    sReason =
                        //症状
                        (if (bindingView.cb1.isChecked) "发热，" else "") + (if (bindingView.cb2.isChecked) "腹痛，" else "") + (if (bindingView.cb3.isChecked) "腹泻，" else "") + (if (bindingView.cb4.isChecked) "咳嗽，" else "") + (if (bindingView.cb5.isChecked) "咽喉痛，" else "") +
                                (if (bindingView.etIll.text.toString().isNotEmpty()) "其他：${bindingView.etIll.text}，" else "") +
                                //病状时间
                                "病状时间：${bindingView.tvIllTime.text}"
                }
                "请选择" -> {
                    ToastUtil.info("请选择请假类型")
                    return@setOnClickListener
                }
            }
            // Sick-leave text always holds the time part, so only an empty leave or other reason,
            // or an unmatched type, ends here.
            if (ObjectHelper.isEmpty(sReason)) {
                ToastUtil.info("请输入请假事由")
                return@setOnClickListener
            }
            showLoading()
            // A non-empty imgsStr already holds the server URLs of the images as they are, either
            // loaded with an existing leave or filled by an earlier upload, so it is sent without
            // uploading again. Otherwise the local images are uploaded first, and getImgUrlList
            // adds the loaded URLs to theirs and calls commit.
            if (imgsStr.isEmpty()) {
                val localImages = imageInfoList.filter { it.checkImgFileName != null }
                if (localImages.isEmpty()) {
                    getImgUrlList(null)
                } else {
                    // The base class's upload list is replaced with only the local entries, so
                    // loaded server pictures are not uploaded again.
                    upImgsToQiNiuList = ArrayList()
                    upImgsToQiNiuList.addAll(localImages)
                    //上传图片
                    uploadCheckImageData()
                }
            } else {
                commit()
            }
        }
        //抄送给
        bindingView.rlCopyToPerson.setOnClickListener {
            MyTools.hideInputSoftFromWindowMethod(me, bindingView.rlVacatePerson)
            if (chooseReceiverInfos.isEmpty()) {//复用上一个已选列表
                ActivityNav.startChooseCollleagueActivity(me)
            } else {
                val bundle = Bundle()
                bundle.putString("data", JsonUtil.toJson(chooseReceiverInfos))
                ActivityNav.startChooseCollleagueActivity(me, bundle)
            }
        }
        //选择图片
        bindingView.ivUpload.setOnClickListener {
            // The picker is limited to the free slots; for example, with one picture already shown
            // at most two more can be picked.
            if (imageInfoList.size < 3) {
                requestPermission(3 - imageInfoList.size, object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // Clearing first means only this pick gets compressed, never the paths of
                        // an earlier pick.
                        listImgPath.clear()
                        result?.let {
                            for (localMedia in it) {
                                listImgPath.add(localMedia.realPath)
                            }
                        }
                        yaSuo()
                    }

                    override fun onCancel() {}
                }, PermissionAlertInfo("需要摄像头和照片权限", "拍摄或选择照片用于请假图片展示"))
            } else {
                ToastUtil.warning("最多只能选择3张图片")
            }
        }

        //病状时间
        bindingView.rlIllTime.setOnClickListener {
            MyTools.hideInputSoftFromWindowMethod(me, bindingView.rlIllTime)
            showBzTimePickerView()
        }
    }

    /**
     * This runs after the upload. Each URL gets a trailing comma, so two images give "a,b,". The
     * URLs of pictures loaded with an existing leave (which have no file name) come first. commit
     * runs even when the list is null or empty, and then sends only those.
     */
    override fun getImgUrlList(upImageList: List<UpImageInfo>?) {
        imgsStr.clear()
        imageInfoList.filter { it.checkImgFileName == null }.forEach { imgsStr.append(it.checkLocalImg).append(",") }
        if (!upImageList.isNullOrEmpty()) {
            for (info in upImageList) {
                imgsStr.append(info.img).append(",")
            }
        }
        commit()
    }

    /**
     * Sets the screen up for a new leave, then overwrites the fields from the "data" extra when
     * one is present.
     */
    override fun initData() {
        initTopView("代请假")
        mVacateTypeList.add("事假")
        mVacateTypeList.add("病假")
        mVacateTypeList.add("其他")
        uid = AppHelper.getInstance().userId
        // The adapter is created before the extra is read, so the later setNewData has an adapter
        // to update.
        adapter()

        // Both reason inputs stay hidden until a type is set; changeViewByType then shows the
        // right one.
        bindingView.edReason.visibility = View.GONE
        bindingView.llBjType.visibility = View.GONE

        //获取今天是周几 1～7 代表周一到周末
        currentWeek = dateTime.dayOfWeek
        bindingView.btnTimeZ1.setText(R.string.Monday)
        bindingView.btnTimeZ2.text = "周\n二"
        bindingView.btnTimeZ3.text = "周\n三"
        bindingView.btnTimeZ4.text = "周\n四"
        bindingView.btnTimeZ5.text = "周\n五"
        bindingView.btnTimeZ6.text = "周\n六"
        bindingView.btnTimeZ7.text = "周\n日"
        // The "data" extra is the JSON of a VacateInfo; when it is missing or empty, the form
        // stays blank.
        val bundle = intent.extras
        bundle?.let {
            val data = it.getString("data") ?: ""
            if (data.isNotEmpty()) {
                beanData = JsonUtil.toBean(data, VacateInfo::class.java)
                childId = beanData?.leave?.childId ?: ""
                stuId = beanData?.leave?.stuId ?: ""
                stuName = beanData?.leave?.stuName ?: "请选择"
                bindingView.tvVacatePerson.setText(stuName)
                //门禁权限类型
                when (beanData?.leave?.accessType) {
                    "1" -> bindingView.cbQx1.isChecked = true
                    "2" -> bindingView.cbQx2.isChecked = true
                    "3" -> {
                        bindingView.cbQx1.isChecked = true
                        bindingView.cbQx2.isChecked = true
                    }
                    else -> {
                        bindingView.cbQx1.isChecked = false
                        bindingView.cbQx2.isChecked = false
                    }
                }
                //请假类型
                sType = beanData?.leave?.qtype ?: "请选择"
                when (sType) {
                    "事假" -> {
                        mSelectIndex = 0
                        bindingView.edReason.setText(beanData?.leave?.content ?: "")
                    }
                    "病假" -> {
                        mSelectIndex = 1
                        sReason = beanData?.leave?.content ?: ""
                        // Stored text may use ASCII ':' and ','. Converting them to full-width
                        // lets the prefix checks and the indexOf below match the text that submit
                        // builds.
                        sReason = sReason.replace(":", "：")
                            .replace(",", "，")
                        if (sReason.isNotEmpty()) {
                            // Each check strips the symptom plus its full-width comma.
                            // Two-character symptoms cut 3 characters, and "咽喉痛，" cuts 4. The
                            // checks run in the same order the text is built at submit; a
                            // different order would leave symptoms unmatched. For example,
                            // "发热，咳嗽，病状时间：T" becomes "咳嗽，病状时间：T", then "病状时间：T", and the time
                            // view shows "T".
                            if (sReason.startsWith("发热")) {
                                bindingView.cb1.isChecked = true
                                sReason = sReason.substring(3, sReason.length)
                                Logger.d("内容_$sReason")
                            }
                            if (sReason.startsWith("腹痛")) {
                                bindingView.cb2.isChecked = true
                                sReason = sReason.substring(3, sReason.length)
                                Logger.d("内容_$sReason")
                            }
                            if (sReason.startsWith("腹泻")) {
                                bindingView.cb3.isChecked = true
                                sReason = sReason.substring(3, sReason.length)
                                Logger.d("内容_$sReason")
                            }
                            if (sReason.startsWith("咳嗽")) {
                                bindingView.cb4.isChecked = true
                                sReason = sReason.substring(3, sReason.length)
                                Logger.d("内容_$sReason")
                            }
                            if (sReason.startsWith("咽喉痛")) {
                                bindingView.cb5.isChecked = true
                                sReason = sReason.substring(4, sReason.length)
                                Logger.d("内容_$sReason")
                            }
                            // For "其他：头晕，病状时间：T", i points at "，病状时间". substring(3, i) gives "头晕",
                            // and the rest, with its prefix removed, leaves "T" for the time view.
                            if (sReason.startsWith("其他")) {
                                val i = sReason.indexOf("，病状时间")
                                bindingView.etIll.setText(sReason.substring(3, i))
                                sReason = sReason.substring(i, sReason.length)
                                bindingView.tvIllTime.setText(sReason.replace("，病状时间：", ""))
                            } else {
                                bindingView.tvIllTime.setText(sReason.replace("病状时间：", ""))
                            }
                        }
                    }
                    "其他" -> {
                        mSelectIndex = 2
                        bindingView.edReason.setText(beanData?.leave?.content ?: "")
                    }
                    else -> mSelectIndex = 0
                }
                bindingView.tvVacateType.setText(sType)
                changeViewByType()
                clazzId = beanData?.leave?.clazzId ?: ""
                //请假图片集合
                if (!beanData?.leavePictures.isNullOrEmpty()) {
                    imgsStr.clear()
                    imageInfoList.clear()
                    for (url in beanData?.leavePictures ?: mutableListOf()) {
                        imgsStr.append(url).append(",")
                        val info = ImageInfo()
                        info.checkLocalImg = url
                        imageInfoList.add(info)
                    }
                    adapter?.setNewData(imageInfoList)
                }
            }
        }
    }

    /**
     * Shows the pictures in a grid; tapping a picture opens it full size, and the delete icon
     * removes it.
     */
    private fun adapter() {
        adapter = object : BaseQuickAdapter<ImageInfo, BaseViewHolder>(R.layout.item_vacate_apply, imageInfoList) {
            override fun convert(holder: BaseViewHolder, item: ImageInfo?) {
                val iv_img = holder.getView<AppCompatImageView>(R.id.iv_img)
                iv_img?.scaleType = ImageView.ScaleType.CENTER_CROP
                // checkLocalImg holds either a server address or a compressed file path, and Coil
                // loads either one.
                iv_img?.load(item?.checkLocalImg)
                holder.addOnClickListener(R.id.iv_delete)
            }
        }
        // The position indexes imageInfoList directly, because the adapter wraps that same list.
        adapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putString("imageUrl", imageInfoList[position].checkLocalImg)
            ActivityUtil.goForward(me, SinglePhotoViewActivity::class.java, bundle, false)
        }
        adapter?.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, _, position ->
            imageInfoList.removeAt(position)
            // The addresses of an earlier upload no longer match the images, so the local ones
            // are uploaded again at the next submit, and the loaded addresses left are sent with
            // them.
            imgsStr.clear()
            imageInfoList.forEach { it.isUpload = false }
            adapter?.notifyItemRemoved(position)
        }
        // Three columns, matching the limit of three pictures.
        bindingView.rv.layoutManager = GridLayoutManager(me, 3)
        bindingView.rv.isNestedScrollingEnabled = false
        bindingView.rv.adapter = adapter
    }

    /**
     * 快捷周
     */
    private fun kjTime() {
        // A day earlier in the week than today moves to that day of next week. For example, on
        // Wednesday (3), Monday (1) gives minus 2 days plus 1 week, the next Monday, from 00:00 to
        // 23:59:58.
        if (clickWeek < currentWeek) {//需要倒退多少天
            val plusWeeks = dateTime.minusDays(currentWeek - clickWeek).plusWeeks(1)
            val todayStart = DateTime(plusWeeks.year, plusWeeks.monthOfYear, plusWeeks.dayOfMonth, 0, 0, 0)
            val todayEnd = DateTime(plusWeeks.year, plusWeeks.monthOfYear, plusWeeks.dayOfMonth, 23, 59, 58)
            beginTime = todayStart.millis
            endTime = todayEnd.millis
            bindingView.tvBeginTime.text = todayStart.toString("yyyy年MM月dd日 HH时mm分")
            bindingView.tvEndTime.text = todayEnd.toString("yyyy年MM月dd日 HH时mm分")
        } else {
            // The same day or a later one stays in this week. For example, on Wednesday, Friday
            // (5) gives plus 2 days.
            val plusWeeks = dateTime.plusDays(clickWeek - currentWeek)
            // Today starts at the next whole minute, since a begin time before now is refused at submit.
            val todayStart = if (clickWeek == currentWeek) DateTime().plusMinutes(1).withSecondOfMinute(0).withMillisOfSecond(0) else DateTime(plusWeeks.year, plusWeeks.monthOfYear, plusWeeks.dayOfMonth, 0, 0, 0)
            val todayEnd = DateTime(plusWeeks.year, plusWeeks.monthOfYear, plusWeeks.dayOfMonth, 23, 59, 58)
            beginTime = todayStart.millis
            endTime = todayEnd.millis
            bindingView.tvBeginTime.text = todayStart.toString("yyyy年MM月dd日 HH时mm分")
            bindingView.tvEndTime.text = todayEnd.toString("yyyy年MM月dd日 HH时mm分")
        }
    }

    /**
     * 提交申请
     */
    private fun commit() {
        // Collects the form into one JSON body. imgsStr and sReason must be final by now, because
        // both the direct path and getImgUrlList end here.
        showLoading()
        val map: MutableMap<String, Any?> = HashMap()
        map["schId"] = AppHelper.getInstance().schId
        map["childId"] = childId
        map["uid"] = uid
        // Both times are sent with minute precision, so the 23:59:58 end from kjTime goes out as
        // 23:59.
        map["beginTime"] = TimeUtil.getDate(beginTime, "yyyy-MM-dd HH:mm")
        map["endTime"] = TimeUtil.getDate(endTime, "yyyy-MM-dd HH:mm")
        map["qtype"] = sType
        map["spr"] = "bzr"
        map["content"] = sReason
        map["userType"] = "teacher"
        map["clazzId"] = clazzId
        //门禁权限类型
        map["accessType"] = if (bindingView.cbQx1.isChecked && bindingView.cbQx2.isChecked) "3" else if (bindingView.cbQx1.isChecked) "1" else if (bindingView.cbQx2.isChecked) "2" else ""
        if (imgsStr.isNotEmpty()) {//图片服务器地址
            map["pictures"] = imgsStr.toString()
        }
        if (bindingView.switchCompat.isChecked) {//发送
            map["sendToKrls"] = 1
        } else {
            map["sendToKrls"] = 0
        }
        if (ObjectHelper.isNotEmpty(choosePersonId)) {//抄送给
            map["sendOtherUserIds"] = choosePersonId
        }
        // The result is read as a String, which resultCode 2 uses as a time below.
        RxHttp.postJson("informate/leave/addStuLeaveFromTeacher").addAll(map).toObservableResultResp<String>(typeOf<String?>().javaType).lifeOnMain(this).subscribe(object : MyObserver<ResponseBean<String>>() {
            override fun onSuccess(data: ResponseBean<String>) {
                dismissLoading()
                // 0 shows the server's failure text and 1 closes the screen. 2 offers to continue:
                // the returned "yyyy-MM-dd HH:mm" time becomes the new begin and the end is
                // cleared, so a new end must be picked. Any other code only hides the loading
                // view.
                when (data.resultCode) {
                    0 -> {//请假失败原因
                        val dialog = CommonDialog(me)
                        dialog.show()
                        dialog.setContent(data.message ?: "请假失败")
                        dialog.setBtnText("确定")
                    }
                    1 -> {//成功
                        ToastUtil.success(data.message ?: "请假成功")
                        finish()
                    }
                    2 -> {//是否继续请假
                        val dialog = CommonDialog(me)
                        dialog.show()
                        dialog.setContent(data.message ?: "请假失败")
                        dialog.setBtnText("继续请假")
                        dialog.addListener(object : CommonDialog.ClickButtonListener {
                            override fun go() {
                                val time = DateTime.parse(data.result, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"))
                                beginTime = time.millis
                                endTime = 0
                                bindingView.tvBeginTime.text = time.toString("yyyy年MM月dd日 HH时mm分")
                                bindingView.tvEndTime.text = ""
                                dialog.dismiss()
                            }
                        })
                    }
                }
            }

            // Hides the loading view once the request ends, whatever its result.
            override fun onFinish() {
                super.onFinish()
                dismissLoading()
            }

            override fun onFail(errMessage: String) {}
        })
    }

    /*
   请假类型
   */
    private fun showVacateTypePickerView() {
        // options1 is the chosen row, which indexes mVacateTypeList and becomes mSelectIndex.
        val pvOptions = OptionsPickerBuilder(this) { options1, option2, options3, v ->
            mSelectIndex = options1
            bindingView.tvVacateType.text = mVacateTypeList[options1]
            changeViewByType();
        }.setTitleText("请假类型").setDividerColor(ContextCompat.getColor(me, R.color.main_color)).setTextColorCenter(ContextCompat.getColor(me, R.color.main_color)) //设置选中项文字颜色
            .setCancelColor(ContextCompat.getColor(me, R.color.main_color)).setSubmitColor(ContextCompat.getColor(me, R.color.main_color)).setTitleColor(ContextCompat.getColor(me, R.color.main_color)) //标题文字颜色
            .setContentTextSize(20).setSelectOptions(mSelectIndex)
            .build<String>()
        pvOptions.setPicker(mVacateTypeList)
        pvOptions.show()
    }

    /**
     * Index 1 (sick leave) shows the symptom section, while 0 and 2 show the free-text reason with
     * their own hints.
     */
    private fun changeViewByType() {
        when (mSelectIndex) {
            0 -> {//事假
                bindingView.edReason.visibility = View.VISIBLE
                bindingView.llBjType.visibility = View.GONE
                bindingView.edReason.hint = "请输入事假事由"
            }
            1 -> {//病假
                bindingView.edReason.visibility = View.GONE
                bindingView.llBjType.visibility = View.VISIBLE
                bindingView.edReason.hint = ""
            }
            2 -> {//其他
                bindingView.edReason.visibility = View.VISIBLE
                bindingView.llBjType.visibility = View.GONE
                bindingView.edReason.hint = "请输入请假事由"
            }
        }
    }

    /**
     * 开始时间选择器
     */
    private fun showBeginTimePickerView() {
        // The selectable range starts now and ends at the last day of 2049, since Calendar month
        // 11 is December.
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        endDate[2049, 11] = 31
        // The flags show year, month, day, hour and minute, but no seconds.
        val pvTime = TimePickerBuilder(me, OnTimeSelectListener { date, v -> //选中事件回调
            beginTime = date.time
            bindingView.tvBeginTime.text = TimeUtil.getDate(beginTime, "yyyy年MM月dd日 HH时mm分")
        }).setType(booleanArrayOf(true, true, true, true, true, false)).setTitleText("开始时间").setDividerColor(ContextCompat.getColor(me, R.color.main_color)).setTitleColor(ContextCompat.getColor(me, R.color.main_color)) //标题文字颜色
            .setSubmitColor(ContextCompat.getColor(me, R.color.main_color)) //确定按钮文字颜色
            .setCancelColor(ContextCompat.getColor(me, R.color.main_color)) //取消按钮文字颜色
            .setTextColorCenter(ContextCompat.getColor(me, R.color.main_color)).setContentTextSize(20).setRangDate(startDate, endDate).setLabel("年", "月", "日", "时", "分", "秒").build()
        pvTime.show()
    }

    /**
     * 结束时间选择器
     */
    private fun showEndTimePickerView() {
        // Uses the same range as the begin picker; choosing an end before the begin is caught only
        // at submit.
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        endDate[2049, 11] = 31
        val pvTime = TimePickerBuilder(me, OnTimeSelectListener { date, v -> //选中事件回调
            endTime = date.time
            bindingView.tvEndTime.text = TimeUtil.getDate(endTime, "yyyy年MM月dd日 HH时mm分")
        }).setType(booleanArrayOf(true, true, true, true, true, false)).setTitleText("结束时间").setDividerColor(ContextCompat.getColor(me, R.color.main_color)).setTitleColor(ContextCompat.getColor(me, R.color.main_color)) //标题文字颜色
            .setSubmitColor(ContextCompat.getColor(me, R.color.main_color)) //确定按钮文字颜色
            .setCancelColor(ContextCompat.getColor(me, R.color.main_color)) //取消按钮文字颜色
            .setTextColorCenter(ContextCompat.getColor(me, R.color.main_color)).setContentTextSize(20).setRangDate(startDate, endDate).build()
        pvTime.show()
    }

    /**
     * 病状时间选择器
     */
    private fun showBzTimePickerView() {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        endDate[2049, 11] = 31
        val pvTime = TimePickerBuilder(me, OnTimeSelectListener { date, v ->
            //选中事件回调
            bindingView.tvIllTime.text = TimeUtil.getDate(date.time, "yyyy-MM-dd HH:mm")
        }).setType(booleanArrayOf(true, true, true, true, true, false)).setTitleText("病状时间").setDividerColor(ContextCompat.getColor(me, R.color.main_color)).setTitleColor(ContextCompat.getColor(me, R.color.main_color)) //标题文字颜色
            .setSubmitColor(ContextCompat.getColor(me, R.color.main_color)) //确定按钮文字颜色
            .setCancelColor(ContextCompat.getColor(me, R.color.main_color)) //取消按钮文字颜色
            .setTextColorCenter(ContextCompat.getColor(me, R.color.main_color)).setContentTextSize(20).setRangDate(startDate, endDate).build()
        pvTime.show()
    }

    /**
     * Handles the results of the copy-recipient chooser and the student chooser.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == IntentRequestCode.REQUEST_CHOOSE_PERSON && resultCode == Activity.RESULT_OK) {//选择抄送人的返回
            chooseReceiverInfos = data?.getSerializableExtra("choosePersons") as MutableList<ChooseReceiverInfo>
            var size = chooseReceiverInfos.size
            //根据情况限制最多显示
            if (size > 6) {
                size = 6
            }
            val sb = StringBuilder()
            // Cleared so the ids always match the latest selection and never pile up across picks.
            choosePersonId.clear()
            for (i in 0 until size) {
                sb.append(chooseReceiverInfos[i].name)
                if (i < size - 1) {
                    sb.append(",")
                }
            }
            for (i in chooseReceiverInfos.indices) {
                choosePersonId.append(chooseReceiverInfos[i].id).append(",")
            }
            bindingView.tvPersonNum.text = chooseReceiverInfos.size.toString() + "人: " + sb
        }
        if (requestCode == IntentRequestCode.REQUEST_CHOOSE_VACATE_STUDENT && resultCode == Activity.RESULT_OK) {//选择学生的返回
            // Each field is joined with commas and the trailing comma is dropped. For example,
            // students A and B give "A,B" and the label "2人：A,B".
            val list = JsonUtil.jsonToList(data?.getStringExtra("choosePersons"), Array<ContactChildBean.ListBean>::class.java)
            stuName = ""
            stuId = ""
            childId = ""
            clazzId = ""
            for (bean in list) {
                stuName += "${bean.name},"
                childId += "${bean.childId},"
                stuId += "${bean.stuId},"
                clazzId += "${bean.classId},"
            }
            childId = childId.dropLast(1)
            stuName = stuName.dropLast(1)
            stuId = stuId.dropLast(1)
            clazzId = clazzId.dropLast(1)
            Logger.d(
                """
                学生名字：$stuName
                学生id:$stuId
                childId:$childId
                clazzId:$clazzId
            """.trimIndent()
            )
            stuName = list.size.toString() + "人：" + stuName
            bindingView.tvVacatePerson.setText(stuName)
        }
    }

    internal fun yaSuo() {
        // Luban compresses each picked path into `path`, skipping files under 100 KB and filtering
        // out GIFs. onSuccess is called once for each output file.
        Luban.with(this).load(listImgPath).ignoreBy(100).setTargetDir(path).filter { path ->
            !(TextUtils.isEmpty(path) || path != null && path.lowercase(Locale.getDefault()).endsWith(".gif"))
        }.setCompressListener(object : OnCompressListener {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(file: File?) {
                Logger.i("压缩后图片地址 = " + file?.absolutePath + "  " + file?.length());
                dismissLoading()
                val info = ImageInfo()
                info.checkLocalImg = file?.absolutePath ?: ""
                // A non-null name marks the entry as local, so submit picks it for upload; the
                // name carries childId and the compressed file's name.
                info.checkImgFileName = "QJ_Android_LJYD_" + childId + "_" + file?.name
                imageInfoList.add(info)
                // A new picture makes the earlier picture addresses stale, so clearing them makes
                // the next submit upload again.
                imgsStr.clear()
                imageInfoList.forEach { it.isUpload = false }
                adapter?.notifyDataSetChanged()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.error(e?.message)
                dismissLoading()
            }
        }).launch()
    }
}
