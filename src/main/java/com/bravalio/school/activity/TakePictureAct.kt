/*
 * Lets the user take or pick one face photo, shrink it, upload it and have the server validate it
 * before the result is handed back. Tapping tv_btn stores the picked path in imageInfo and starts
 * yaSuo, which runs Luban and, for files of 400 KB or more, yaSuo2. yaSuo2 may call yaSuo again,
 * and the chain ends once a file under that size is added to upImgsToQiNiuList. Confirm then calls
 * uploadCheckImageData, and getImgUrlList receives the uploaded entries, collects them in imgsStr
 * and calls validFace. A valid result is posted on EventBus and the screen closes; imgsStr being
 * null marks a pick that has not yet been submitted.
 */
package com.bravalio.school.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import coil.load
import com.zennolia.imagecompressor.ImageCompressManager
import com.zennolia.imagecompressor.bean.ImageInstance
import com.zennolia.imagecompressor.config.CompressConfig
import com.zennolia.imagecompressor.exception.CompressException
import com.zennolia.imagecompressor.listener.ImageCompressListener
import com.zennolia.imagecompressor.util.FileUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.XYDUpLoadPicBaseActivity
import com.bravalio.school.bean.ValidFaceBean
import com.bravalio.school.data.BaseAppServerUrl
import com.bravalio.school.databinding.ActTakePictureBinding
import com.bravalio.school.model.clazz_album.bean.ImageInfo
import com.bravalio.school.model.clazz_album.bean.UpImageInfo
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.sys.EventsBean
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.LogUtil
import com.bravalio.school.util.ToastUtil
import com.zyq.easypermission.bean.PermissionAlertInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.Locale
import kotlin.reflect.typeOf
import kotlin.reflect.jvm.javaType
import org.greenrobot.eventbus.EventBus
import rxhttp.RxHttp
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import android.graphics.Bitmap

/**
 * 人脸录入
 */
class TakePictureAct : XYDUpLoadPicBaseActivity<ActTakePictureBinding>(), View.OnClickListener {
    /**
     * The current photo: its local path, which each compression pass overwrites, and its upload
     * file name. A new object is created on every pick.
     */
    var imageInfo: ImageInfo? = null
    /**
     * Null means the current pick has not been submitted. Confirm creates it before uploading,
     * getImgUrlList relies on that through !!, and a new pick resets it.
     */
    private var imgsStr: StringBuilder? = null
    /**
     * Existing face image URL from the "face" extra; stays empty when the extra is absent.
     */
    private var faceUrl = ""

    override fun initData() {
        initTopView("人脸录入")
        initRightTextBtn("录入规则") {
            val bundle = Bundle()
            bundle.putString("title", "录入规则")
            bundle.putString(
                "webUrl", BaseAppServerUrl.getAppServerUrl() + "xc/faceExample.html?time=" + System.currentTimeMillis()
            )
            ActivityUtil.goForward(me, CommonWebActivity::class.java, bundle, false)
        }
        val intent = intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                faceUrl = bundle.getString("face", "")
            }
        }
        // With no existing face, shows the placeholder and the first-upload label; otherwise shows
        // the current face and the retake label.
        if (TextUtils.isEmpty(faceUrl)) {
            bindingView.ivImg.load(R.mipmap.no_attend_placholder)
            bindingView.tvBtn.text = "拍照上传"
        } else {
            bindingView.ivImg.load(faceUrl)
            bindingView.tvBtn.text = "重新拍照"
        }
    }

    override fun initListener() {
        bindingView.tvBtn.setOnClickListener(this)
        bindingView.tvConfirmBtn.setOnClickListener(this)
    }

    /**
     * 上传成功的图片地址
     */
    override fun getImgUrlList(upImageList: MutableList<UpImageInfo>) {
        //上传成功的图片地址集合
        for (i in upImageList.indices) {
            // URLs are appended with no separator. Compression keeps at most one entry in
            // upImgsToQiNiuList, so this normally yields a single URL.
            imgsStr!!.append(upImageList[i].img)
        }
        //开始人脸校验
        validFace()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_btn ->          //请求权限
                requestPermission(1, object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        //全局只限制一张照片
                        upImgsToQiNiuList = ArrayList()
                        imgsStr = null
                        imageInfo = ImageInfo()
                        imageInfo!!.checkLocalImg = result[0].realPath
                        // Builds a .png name from the user id and the current time in
                        // milliseconds.
                        imageInfo!!.checkImgFileName =
                            "RLLR_Android_" + AppHelper.getInstance().userId + "_" + System.currentTimeMillis() + ".png"
                        //开始压缩
                        yaSuo()
                    }

                    override fun onCancel() {}
                }, PermissionAlertInfo("需要摄像头和照片权限", "拍摄或选择照片用于门禁人脸识别"))

            R.id.tv_confirm_btn -> {
                // Confirm does nothing until compression has added the photo to the list.
                if (upImgsToQiNiuList != null && upImgsToQiNiuList.size > 0) {
                    // A non-null imgsStr means this photo was already submitted, so the user is
                    // asked to pick another.
                    if (imgsStr == null) {
                        showLoading()
                        imgsStr = StringBuilder()
                        //有新的图片需要上传，执行上传操作
                        uploadCheckImageData()
                    } else {
                        ToastUtil.info("请重新选择照片")
                    }
                }
            }
        }
    }

    /**
     * 鲁班压缩
     */
    fun yaSuo() {
        // Starts the compression chain.
        showLoading()
        LogUtil.i(Companion.TAG, "传进来的图片地址 = " + imageInfo?.checkLocalImg)
        // With Luban, ignoreBy(100) leaves files under 100 KB uncompressed; the filter skips empty
        // paths and .gif files.
        Luban.with(this).load(this.imageInfo?.checkLocalImg).ignoreBy(100).setTargetDir(path)
            .filter { path -> !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault()).endsWith(".gif") }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}
                override fun onSuccess(file: File) {
                    Logger.i("压缩后图片地址 = " + file.absolutePath + "  " + file.length())
                    //上传过的图片 重新替换
                    upImgsToQiNiuList.clear()
                    imageInfo!!.checkLocalImg = file.absolutePath
                    //图片大于400K 继续压缩
                    if (file.length() >= 1024 * 400) {
                        yaSuo2()
                    } else {
                        bindingView.ivImg.load(file)
                        upImgsToQiNiuList.add(imageInfo)
                        dismissLoading()
                    }
                }

                // The photo is not added to the list, so confirm stays inactive until a new pick.
                override fun onError(e: Throwable) {
                    ToastUtil.error(e.message)
                    dismissLoading()
                }
            }).launch()
    }


    private fun yaSuo2() {
        //1. 指定图片路径
        //创建list用于存放需要压缩的图片路径
        val imageStr: MutableList<String> = ArrayList()
        // Compresses the latest output of yaSuo, because checkLocalImg was just overwritten there.
        imageStr.add(imageInfo!!.checkLocalImg!!)
        Logger.d("yaSuo2 =====> imageInfo = $imageInfo \nimageStr=$imageStr")
        //2.  开始设置压缩管理器，并开始压缩
        Flowable.just(imageStr).map { strings -> strings }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<List<String>> {

                @Throws(Exception::class)
                override fun accept(strings: List<String>) {

                    //压缩配置类
                    val config = CompressConfig.builder().keepSource(true).comPressType(2).maxPixel(1280)
                        .targetSize(409600).format(Bitmap.CompressFormat.PNG, Bitmap.Config.ARGB_8888)
                        .outputDir(path).build()

                    //压缩管理器
                    ImageCompressManager.builder().paths(imageStr).config(config)
                        .listener(object : ImageCompressListener {
                            override fun onStart() {
                                Logger.e("ImageCompressor ===>开始压缩")
                            }

                            override fun onSuccess(images: List<ImageInstance>) {
                                Logger.e(
                                    """
                                    ImageCompressor ===>压缩成功,inputPath = ${images.firstOrNull()?.inputPath}
                                    outPutPath = ${images.firstOrNull()?.outPutPath}
                                    """.trimIndent()
                                )

                                //压缩成功
                                if (images.size > 0) {
                                    // The compressed path replaces checkLocalImg, so a further
                                    // yaSuo pass starts from this file.
                                    imageInfo!!.checkLocalImg = images[0].outPutPath
                                    val file = File(imageInfo!!.checkLocalImg)
                                    // A file still at 409600 bytes or more loops back to yaSuo.
                                    // The loop ends only when a pass falls below the limit or a
                                    // step fails.
                                    if (file.length() >= 409600) {
                                        Logger.e("图片大小不合格，继续压缩,图片大小=" + file.length())
                                        yaSuo()
                                    } else {
                                        bindingView.ivImg.load(file)
                                        upImgsToQiNiuList.add(imageInfo)
                                    }
                                } else {
                                    // An empty result list leaves nothing queued, and the user
                                    // must pick again.
                                    ToastUtil.warning("图片处理出现问题，请重新拍照或选择")
                                }
                                dismissLoading()
                            }

                            override fun onFail(
                                isAll: Boolean, images: List<ImageInstance>, e: CompressException
                            ) {
                                Logger.e("ImageCompressor ===>压缩失败，isAll=$isAll, e=" + e.message)
                                ToastUtil.warning(e.message)
                                // Hands the images from the failed attempt to
                                // FileUtils.clearImages before the loading indicator is hidden.
                                FileUtils.clearImages(images)
                                dismissLoading()
                            }
                        }).compress()
                }
            })
    }

    /***
     * 请求校验人脸图片
     */
    private fun validFace() {
        // Sends the uploaded URL string as the JSON field "url".
        RxHttp.postJson(BaseAppServerUrl.validFace()).add("url", imgsStr.toString())
            .toObservableResultResp<ValidFaceBean?>(typeOf<ValidFaceBean?>().javaType)
            .lifeOnMain(this).subscribe(object : MyObserver<ResponseBean<ValidFaceBean?>>() {
                override fun onSuccess(data: ResponseBean<ValidFaceBean?>) {
                    // Success needs resultCode 200, a non-null result and isValid() returning
                    // true; the server's msg is preferred over the default text.
                    if (data.resultCode == 200) {
                        if (data.result != null && data.result?.isValid() == true) {
                            ToastUtil.success(if (data.result?.msg != null) data.result?.msg else "验证成功！")
                            // Hands the validated URL to subscribers through an EventsBean tagged
                            // "faceInputPhoto", then closes the screen.
                            val bean = EventsBean("faceInputPhoto")
                            bean.dataStr = imgsStr.toString()
                            EventBus.getDefault().post(bean)
                            finish()
                        } else {
                            ToastUtil.error(if (data.result?.msg != null) data.result?.msg else "验证失败！")
                        }
                    } else {
                        // Any non-200 resultCode gets this generic error, and the server's msg is
                        // ignored.
                        ToastUtil.error("验证失败,请重新提交")
                    }
                }

                // Failures show nothing here; onFinish still hides the loading indicator that
                // confirm showed.
                override fun onFail(errMessage: String) {}
                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.act_take_picture
    }

    companion object {
        /**
         * Log tag used by yaSuo.
         */
        private const val TAG = "TakePictureAct"
    }
}
