/*
 * Lets the user edit a child's record: phone, attendance card number, day or boarding status, face
 * photo, meal-card photo and ID card number. The child arrives as memberInfo in the intent.
 * initData fills the form and getStudentInfo adds the server's photo and status details. A
 * meal-card photo goes from the picker to startCrop, then onActivityResult, then the base class's
 * upload, and getImgUrlList collects the returned addresses into imgsStr. A face photo arrives
 * through an EventBus event. Submitting validates the phone and card number, and updateInfo then
 * sends the id, the status and only the fields that changed.
 */
package com.bravalio.school.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import coil.load
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener
import com.jakewharton.rxbinding2.view.RxView
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.lifeOnMain
import com.tencent.mmkv.MMKV
import com.bravalio.school.R
import com.bravalio.school.base.XYDUpLoadPicBaseActivity
import com.bravalio.school.bean.ContactChildBean
import com.bravalio.school.bean.HomeConfigZZDBean
import com.bravalio.school.bean.StudentConfigBean
import com.bravalio.school.bean.StudentSelectBean
import com.bravalio.school.databinding.ActivityUpdateChildrenBinding
import com.bravalio.school.model.clazz_album.bean.ImageInfo
import com.bravalio.school.model.clazz_album.bean.UpImageInfo
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.sys.EventsBean
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.LogUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.util.gone
import com.bravalio.school.util.visible
import com.yalantis.ucrop.UCrop
import com.zyq.easypermission.bean.PermissionAlertInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

/**
 * The base class supplies requestPermission, path, upImgsToQiNiuList, uploadCheckImageData and the
 * loading dialog used below, and calls getImgUrlList back once an upload finishes.
 */
class UpdateChildrenPhoneActivity : XYDUpLoadPicBaseActivity<ActivityUpdateChildrenBinding>() {

    /**
     * Holds the local path and target file name of the meal-card photo being cropped. The picker
     * callback sets it, and startCrop and onActivityResult both read it.
     */
    var imageInfo: ImageInfo? = null
    /**
     * Stays null until a crop succeeds. onActivityResult then gives it a fresh builder, and
     * getImgUrlList appends every uploaded address with no separator.
     */
    private var imgsStr: StringBuilder? = null
    private var newPhone: String? = null
    /**
     * Starts empty, then takes the server's face address or the address from a faceInputPhoto
     * event. updateInfo sends it only when it is non-empty and differs from memberInfo.faceUrl.
     */
    private var faceUrl: String = ""
    /**
     * Index into zzdBeanList, not a status code. It stays 0 when nothing matches, so it defaults
     * to the first option.
     */
    private var situationPos: Int = 0
    private var mConfigBean: StudentConfigBean? = null
    private var memberInfo: ContactChildBean.ListBean? = null
    private var foodCardUrl: String = ""
    /**
     * Filled on submit with the trimmed input, left-padded with zeros to 10 characters.
     */
    private var cardNum: String = ""
    private var showPhoneNum: String? = "" //1显示，其他不显示
    /**
     * Status options shown in the picker; their order defines what situationPos points to.
     */
    private var zzdBeanList: MutableList<HomeConfigZZDBean> = mutableListOf()

    /**
     * Casts the base class's generic bindingView to this screen's binding type.
     */
    private val mBinding: ActivityUpdateChildrenBinding
        get() = bindingView as ActivityUpdateChildrenBinding

    override fun initGetBundle() {
        super.initGetBundle()
        // Can be null when the extra is missing. Later code reads it only through ?. so views stay
        // blank.
        memberInfo = intent.getSerializableExtra("memberInfo") as ContactChildBean.ListBean?
        LogUtil.d("memberInfo = $memberInfo")
    }

    override fun getLayoutId(): Int {
        // Registering here ties EventBus delivery to screen setup so events() receives EventsBean
        // posts. onDestroy removes the registration.
        EventBus.getDefault().register(this)
        return R.layout.activity_update_children
    }

    override fun initData() {
        initTopView("修改信息")
        //手机号显示开关
        showPhoneNum = MMKV.defaultMMKV().decodeString("showPhoneNum", "")
        //走住读
        val config_zzd = MMKV.defaultMMKV().decodeString("config_zzd", "")
        // When MMKV holds no stored config, four fixed options are built in this order with codes
        // "0", "1", "2" and "98". Index 0 therefore maps to code "0".
        if (config_zzd.isNullOrEmpty()) {
            HomeConfigZZDBean().apply {
                code = "0"
                name = "走读"
            }.let {
                zzdBeanList.add(it)
            }
            HomeConfigZZDBean().apply {
                code = "1"
                name = "住读"
            }.let {
                zzdBeanList.add(it)
            }
            HomeConfigZZDBean().apply {
                code = "2"
                name = "半走读"
            }.let {
                zzdBeanList.add(it)
            }
            HomeConfigZZDBean().apply {
                code = "98"
                name = "禁用"
            }.let {
                zzdBeanList.add(it)
            }
        } else {
            // Otherwise the stored JSON array replaces the list, and its order sets the picker
            // indexes.
            zzdBeanList = JsonUtil.jsonToList(config_zzd, Array<HomeConfigZZDBean>::class.java)
        }
        // The phone row is shown only when the flag is exactly "1"; an empty or any other value
        // hides it. The submit check and updateInfo both test this row's visibility.
        if(TextUtils.isEmpty(showPhoneNum)){
            mBinding.llEditPhone.gone()
        }else{
            if(TextUtils.equals(showPhoneNum, "1")){
                mBinding.llEditPhone.visible()
            }else{
                mBinding.llEditPhone.gone()
            }
        }

        memberInfo?.let {
            // The loop does not break, so if two options share a code, the later one sets the
            // label and situationPos.
            if (!it.situation.isNullOrEmpty()) {
                for (zzdIndex in 0 until zzdBeanList.size) {
                    if(memberInfo?.situation == zzdBeanList[zzdIndex].code){
                        mBinding.tvZzd.text = zzdBeanList[zzdIndex].name
                        situationPos = zzdIndex
                    }
                }
            }

            mBinding.userNameText.text = memberInfo?.name ?: ""

            mBinding.phoneEt.setText(memberInfo?.phone ?: "")

            mBinding.kaoqinEt.setText(memberInfo?.checkNo ?: "")
        }

        mBinding.rlFace.visible()
        mBinding.rlCardPhoto.visible()
        mBinding.rlIdCard.visible()
        // This runs after the local match, so the server's zzd value can overwrite the label and
        // situationPos set above.
        getStudentInfo()//查询学生的信息
    }

    override fun initListener() {
        mBinding.rlFace.setOnClickListener {
            val bundle = Bundle()
            // Passes the current face address so TakePictureAct can start from it; an empty string
            // means none is known yet.
            bundle.putString("face", faceUrl)
            ActivityUtil.goForward(me, TakePictureAct::class.java, bundle, false)
        }

        mBinding.rlCardPhoto.setOnClickListener {
            requestPermission(
                1,
                object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        //初始化上传到七牛云的文件集合
                        upImgsToQiNiuList = ArrayList()
                        imageInfo = ImageInfo().apply {
                            // Only the first returned item is used.
                            checkLocalImg = result[0]?.realPath
                            // The user id and millisecond timestamp give each pick its own name,
                            // and the same name is later used to find the cropped file.
                            checkImgFileName =
                                "FKZP_" + AppHelper.getInstance().userId + "_" + System.currentTimeMillis() + ".png"
                        }
                        startCrop()
                    }

                    override fun onCancel() = Unit
                },
                PermissionAlertInfo(
                    "需要摄像头和照片权限", "拍摄或选择照片用于饭卡制作"
                )
            )

        }

        mBinding.rlZzd.setOnClickListener {
            showPickerView()
        }

        // throttleFirst passes the first tap and drops further taps for one second, so a quick
        // double tap submits once.
        RxView.clicks(mBinding.submitBtn)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                newPhone = mBinding.phoneEt.text.toString().trim()

                cardNum = mBinding.kaoqinEt.text.toString().trim()
                // Phone rules apply only when the row is visible. An unchanged number passes, and
                // a changed number that is empty stops the submit.
                if (mBinding.llEditPhone.visibility == View.VISIBLE) {
                    if (memberInfo?.phone == newPhone) {
                        LogUtil.d(TAG, "没有修改手机号码")
                    } else {
                        if (TextUtils.isEmpty(newPhone)) {
                            ToastUtil.info("手机号不能为空!")
                            return@subscribe
                        }
                    }
                }
                // An empty card number is allowed and stays empty. For example, "12345" gets five
                // zeros and becomes "0000012345". An 11-character entry is rejected with a toast.
                if (TextUtils.isEmpty(cardNum).not()) {
                    if (cardNum.length > 10) {
                        ToastUtil.info("卡号不能超过10位数")
                        return@subscribe
                    }
                    if (cardNum.length < 10) {
                        val sb = StringBuilder()
                        for (i in 0 until 10 - cardNum.length) {
                            sb.append("0")
                        }
                        cardNum = sb.toString() + cardNum
                        Logger.d("补足10位的卡号:$cardNum")
                    }
                }
                updateInfo()

            }

    }


    /**
     * Called after the base class finishes uploading. It closes the loading dialog and appends
     * each image address to imgsStr, which onActivityResult created before the upload started.
     */
    override fun getImgUrlList(upImageList: MutableList<UpImageInfo>) {
        //七牛上传的文件地址
        dismissLoading()
        LogUtil.d(TAG, "图片上传成功")
        for (j in 0 until upImageList.size) {
            imgsStr!!.append(upImageList[j].img)
        }
    }

    /**
     * Loads the student's config and forces zzd to 1. It parses the photoSize JSON string into
     * resultSize, shows the ID card row only when idCard is 1, then chains into getStudentInfo.
     */
    private fun getStudentConfig() {
        showLoading()
        RxHttp.postJson("informate/student/config")
            .add("studentId", this.memberInfo?.stuId ?: "").toObservableResultResp<StudentConfigBean>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<StudentConfigBean>>() {
                override fun onFail(errMessage: String) {
                    dismissLoading()
                    ToastUtil.error(errMessage)
                }

                override fun onSuccess(data: ResponseBean<StudentConfigBean>) {
                    // The rows are hidden before the config is applied and shown again afterwards.
                    // The ID card row comes back only under the condition below.
                    mBinding.rlFace.gone()
                    mBinding.rlCardPhoto.gone()
                    mBinding.rlIdCard.gone()
                    mConfigBean = data.result
                    mConfigBean?.zzd = 1
                    val photoSize = JsonUtil.toBean(
                        mConfigBean?.photoSize,
                        StudentConfigBean.ResultSize::class.java
                    )
                    mConfigBean?.resultSize = photoSize
                    mBinding.rlFace.visible()
                    mBinding.rlCardPhoto.visible()
                    if (mConfigBean?.idCard == 1) {
                        mBinding.rlIdCard.visible()
                    }
                    getStudentInfo()
                }
            })
    }

    private fun getStudentInfo() {
        // Fetches the saved details for this student, with stuId as the last path segment.
        RxHttp.get("informate/student/select/" + this.memberInfo?.stuId)
            .toObservableResultResp<StudentSelectBean>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<StudentSelectBean>>() {
            override fun onFail(errMessage: String) {
                ToastUtil.error(errMessage)
            }

            // dismissLoading runs here rather than in each branch, so the dialog closes on success
            // and on failure.
            override fun onFinish() {
                super.onFinish()
                dismissLoading()
            }

            override fun onSuccess(data: ResponseBean<StudentSelectBean>) {
                // With no result the form keeps what initData filled in.
                if (data.result == null) return
                LogUtil.d(TAG, "详情数据：$data")
                faceUrl = data.result?.faceUrl ?: ""
                // Each of the three fields follows the same rule. Empty shows the pending text and
                // disables the label, while a value shows the entered text, enables it and, for
                // the two photos, loads the image.
                if (TextUtils.isEmpty(faceUrl)) {
                    mBinding.tvFaceInput.text = "待录入"
                    mBinding.tvFaceInput.isEnabled = false
                } else {
                    mBinding.tvFaceInput.text = "已录入"
                    mBinding.tvFaceInput.isEnabled = true
                    mBinding.ivFace.load(faceUrl)
                }
                if (TextUtils.isEmpty(data.result?.photoUrl)) {
                    mBinding.tvCardInput.text = "待录入"
                    mBinding.tvCardInput.isEnabled = false
                } else {
                    mBinding.tvCardInput.text = "已录入"
                    mBinding.tvCardInput.isEnabled = true
                    mBinding.ivFoodCard.load(data.result?.photoUrl)
                }
                if (TextUtils.isEmpty(data.result?.idCardNo)) {
                    mBinding.tvIdCardInput.text = "待录入"
                    mBinding.tvIdCardInput.isEnabled = false
                } else {
                    mBinding.tvIdCardInput.text = "已录入"
                    mBinding.tvIdCardInput.isEnabled = true
                }
                mBinding.etIdCard.setText(data.result?.idCardNo ?: "")

                //走住读
                val size = zzdBeanList.size
                for (index in 0 until size) {
                    // zzd is compared as text. A null zzd becomes "null", matches no code, and
                    // leaves the label and situationPos unchanged.
                    if (data.result?.zzd.toString() == zzdBeanList[index].code) {
                        mBinding.tvZzd.text = zzdBeanList[index].name
                        situationPos = index
                    }
                }
            }
        })
    }

    /**
     * Builds the update from the form. id and zzd are always sent, and idCardNo whenever it is
     * non-empty. Phone with accountId, faceUrl, photoUrl and cardNumber are sent only when they
     * differ from memberInfo.
     */
    private fun updateInfo() {
        // The refresh event is posted before the request, and onSuccess posts it again.
        EventBus.getDefault().post("refreshContactParentFragment")
        val params = HashMap<String, String>()
        params["id"] = this.memberInfo?.stuId ?: ""
        if (mBinding.llEditPhone.visibility == View.VISIBLE) {
            // The phone and accountId are sent only when the row is visible and the trimmed input
            // differs from the stored phone.
            if (mBinding.phoneEt.text.toString().trim() != this.memberInfo?.phone) {
                params["accountId"] = this.memberInfo?.accountId ?: ""
                params["phone"] = mBinding.phoneEt.text.toString().trim()
            }
        }

        if (faceUrl.isNotEmpty()) {
            if (faceUrl != this.memberInfo?.faceUrl) {
                params["faceUrl"] = faceUrl
            }
        }

        // imgsStr is null until a crop is uploaded, so without a new meal-card photo no photoUrl
        // is sent.
        if (imgsStr != null && imgsStr.toString().isNotEmpty()) {
            if (imgsStr.toString() != this.memberInfo?.photoUrl) {
                params["photoUrl"] =
                    imgsStr.toString()
            }
        }

        if (!TextUtils.isEmpty(mBinding.etIdCard.text.toString().trim())) {
            params["idCardNo"] = mBinding.etIdCard.text.toString().trim()
        }

        // Maps the selected index back to its code; the list must not be empty.
        params["zzd"] = zzdBeanList[situationPos].code
        // The comparison uses the padded value. If checkNo is "0000012345" and the user typed
        // "12345", nothing is sent; a cleared field differs and is sent as an empty string.
        if (this.memberInfo?.checkNo != cardNum) {
            params["cardNumber"] = cardNum
        }
        RxHttp.postJson("informate/student/update")
            .addAll(params).toObservableResultResp<Any>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any>>() {

            // Errors are shown as a toast; onFinish still dismisses the loading dialog.
            override fun onFail(errMessage: String) {
                ToastUtil.error(errMessage)
            }

            override fun onFinish() {
                super.onFinish()
                dismissLoading()
            }

            override fun onSuccess(data: ResponseBean<Any>) {
                // Only code 200 counts as success. It marks all three fields as entered, toasts,
                // posts the refresh event and closes the screen.
                if (data.code == 200) {
                    mBinding.tvFaceInput.text = "已录入"
                    mBinding.tvFaceInput.isEnabled = true
                    mBinding.tvCardInput.text = "已录入"
                    mBinding.tvCardInput.isEnabled = true
                    mBinding.tvIdCardInput.text = "已录入"
                    mBinding.tvIdCardInput.isEnabled = true
                    ToastUtil.success("完善信息修改成功")
                    EventBus.getDefault().post("refreshContactParentFragment")
                    finish()
                } else {
                    ToastUtil.error("完善信息修改失败")
                }
            }
        })
    }

    /**
     * Runs on the main thread. The face address replaces faceUrl, so the next submit compares it
     * with memberInfo.faceUrl. The meal-card event only sets foodCardUrl and the preview.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun events(event: EventsBean) {
        if (TextUtils.equals(event.msg, "faceInputPhoto")) {
            faceUrl = event.dataStr
            mBinding.ivFace.load(faceUrl)
        }

        if (TextUtils.equals(event.msg, "foodCardPhoto")) {
            foodCardUrl = event.dataStr
            mBinding.ivFoodCard.load(foodCardUrl)
        }
    }

    /**
     * 裁剪饭卡照片
     */
    fun startCrop() {
        // Crops from checkLocalImg into path plus checkImgFileName, the same file onActivityResult
        // looks for afterwards.
        LogUtil.d(TAG, "要裁剪的图片路径：${imageInfo!!.checkLocalImg}")
        val sourceUri: Uri = Uri.fromFile(File(imageInfo!!.checkLocalImg))
        val destinationUri: Uri =
            Uri.fromFile(
                File(
                    path,
                    imageInfo!!.checkImgFileName
                )
            )
        //配置裁剪参数
        val options = UCrop.Options()
        // PNG output with quality 90, matching the .png file name given at pick time.
        options.setCompressionQuality(90)
        options.setCompressionFormat(Bitmap.CompressFormat.PNG)

        LogUtil.d(
            TAG,
            "图片宽高 = 400.0:600.0"
        )
        // A 400:600 aspect ratio, i.e. 2:3, capped at 400 by 600 pixels. The result returns to
        // onActivityResult under UCrop.REQUEST_CROP.
        UCrop.of(sourceUri, destinationUri).withAspectRatio(
            400f,
            600f
        )
            .withMaxResultSize(
                400f.toInt(),
                600f.toInt()
            )
            .withOptions(options)
            .start(me)
    }

    /**
     * Handles the crop result. The returned URI is checked, but the upload uses the file at path
     * plus checkImgFileName.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            LogUtil.d(TAG, "裁剪后图片路径：$resultUri")
            if (resultUri != null && !TextUtils.isEmpty(resultUri.toString())) {
                // Existence is checked on the expected output file. If it is missing, only a log
                // line is written and nothing is uploaded.
                val file = File(path, imageInfo?.checkImgFileName ?: "")
                if (file.exists()) {
                    foodCardUrl = file.absolutePath
                    // Points imageInfo at the cropped file, so the upload sends the cropped image
                    // rather than the original pick.
                    imageInfo?.checkLocalImg = foodCardUrl

                    mBinding.ivFoodCard.load(resultUri)
                    upImgsToQiNiuList.add(imageInfo)
                    if (upImgsToQiNiuList != null && upImgsToQiNiuList.size > 0) {
                        showLoading() // 开启加载框
                        // A fresh builder is set before uploading so getImgUrlList appends only
                        // this upload's addresses.
                        imgsStr = StringBuilder()
                        uploadCheckImageData()
                    }
                } else {
                    LogUtil.i(TAG, "没有这个图片文件")
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // A crop error shows the library's message, or a fixed fallback when it gives none.
            val cropError = UCrop.getError(data!!)
            ToastUtil.error(if (cropError == null) "裁剪出错！" else cropError.message)
        }
    }

    /**
     * Shows the status wheel starting at situationPos. Picking an option updates situationPos and
     * the label, and updateInfo later sends that option's code.
     */
    private fun showPickerView() {
        val picker: OptionPicker = OptionPicker(this)
        //设置标题文字
        picker.setTitle("走住读选择")
        picker.cancelView.setTextColor(ContextCompat.getColor(me,R.color.color_ef555f))
        picker.titleView.setTextColor(ContextCompat.getColor(me,R.color.main_color))
        picker.okView.setTextColor(ContextCompat.getColor(me,R.color.main_color))

        picker.setData(zzdBeanList)
        picker.setDefaultPosition(situationPos)
        picker.setOnOptionPickedListener(OnOptionPickedListener { position: Int, item: Any? ->
            situationPos = position
            mBinding.tvZzd.text = zzdBeanList[situationPos].name
        })
        val wheelLayout = picker.wheelLayout
        wheelLayout.setIndicatorEnabled(true)
        wheelLayout.setSelectedTextColor(ContextCompat.getColor(me,R.color.main_color))
        wheelLayout.setCurtainEnabled(false)
        wheelLayout.setAtmosphericEnabled(true)
        picker.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in getLayoutId so the destroyed screen stops receiving
        // events.
        EventBus.getDefault().unregister(this)
    }
}
