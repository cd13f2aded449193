/*
 * Lets the signed-in user pick or take a face photo, shrink it below 409600 bytes, upload it and
 * save its address on their door-access record. On start, queryInfo loads the record and sets the
 * button label and preview by whether a face address already exists. A new pick resets the pending
 * state and runs yaSuo, which compresses with Luban and passes results still at or over the limit
 * to yaSuo2; the two call each other until a file is small enough or one fails. Only an image
 * under the limit is added to upImgsToQiNiuList, which the confirm button needs before it calls
 * uploadCheckImageData. The uploaded addresses come back through getImgUrlList into imgsStr, and
 * updatePhoto then posts them with userInfoBean's ids.
 */
package com.bravalio.school.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isVisible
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
import com.bravalio.school.base.App
import com.bravalio.school.base.XYDUpLoadPicBaseActivity
import com.bravalio.school.bean.DoorFaceUserInfoBean
import com.bravalio.school.data.BaseAppServerUrl
import com.bravalio.school.databinding.ActDoorFaceBinding
import com.bravalio.school.model.clazz_album.bean.ImageInfo
import com.bravalio.school.model.clazz_album.bean.UpImageInfo
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.ToastUtil
import com.zyq.easypermission.bean.PermissionAlertInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.Locale
import rxhttp.RxHttp
import rxhttp.toObservableResultResp
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 门禁人脸信息录入
 */
class DoorFaceAct : XYDUpLoadPicBaseActivity<ActDoorFaceBinding>() {

    /**
     * Sets the title and starts the record lookup that decides the button label and preview.
     */
    override fun initData() {
        initTopBarQmui("人脸录入")

        queryInfo()
    }

    override fun initListener() {
        bindingView.rlHead.setOnClickListener {
            requestPermission(1, object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    // A new pick drops any earlier pending image and sets imgsStr back to null,
                    // which lets the confirm button start an upload again.
                    upImgsToQiNiuList = ArrayList()
                    imgsStr = null
                    imageInfo = ImageInfo()
                    // Only the first picked item's real path is used as the compression source.
                    imageInfo!!.checkLocalImg = result?.get(0)?.realPath

                    //文件名：RLLR_用户id_Android_创建时间.png
                    val sb = java.lang.StringBuilder()
                    sb.append("RLLR").append("_")
                    sb.append(AppHelper.getInstance().userId).append("_")
                    sb.append("Android").append("_")
                    sb.append(System.currentTimeMillis())
                    sb.append(".png")
                    // Example: user 123 at millisecond 1000 gives RLLR_123_Android_1000.png.
                    imageInfo!!.checkImgFileName = sb.toString()
                    //直接调用压缩工具类
                    yaSuo()
                }

                override fun onCancel() {
                }

            }, PermissionAlertInfo(
                "需要摄像头和照片权限",
                "拍摄或选择照片用于门禁人脸识别"
            ))
        }

        bindingView.btnConfirm.setOnClickListener {
            // Nothing happens until compression has produced an image under the limit, since only
            // then is it added to upImgsToQiNiuList.
            if (upImgsToQiNiuList != null && upImgsToQiNiuList!!.size > 0) {  //有待上传的图片时,先上传到七牛
                // imgsStr also works as an upload-started flag. It is null only between a new pick
                // and the first confirm, so a second press for the same photo shows a warning
                // instead of uploading again.
                if (imgsStr == null) {
                    showLoading()
                    imgsStr = StringBuilder()
                    // Starts the base-class upload of the pending list; its result comes back
                    // through getImgUrlList.
                    uploadCheckImageData()
                } else {
                    ToastUtil.warning("请重新选择照片")
                }
            }
        }

        bindingView.llTip.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "录入规则")
            // The current time appended to the address makes each page request distinct.
            bundle.putString("webUrl", BaseAppServerUrl.getAppServerUrl() + "xc/faceExample.html?time=" + System.currentTimeMillis())
            ActivityUtil.goForward(me, CommonWebActivity::class.java, bundle, false)
        }
    }

    override fun getLayoutId(): Int = R.layout.act_door_face
    /**
     * Each returned img value is appended to imgsStr with no separator. Because this class keeps
     * at most one image pending, this yields one address. A null list still leads to updatePhoto.
     */
    override fun getImgUrlList(upImageList: List<UpImageInfo>?) {
        if (upImageList != null) {
            for (info in upImageList) {
                imgsStr?.append(info.img)
            }
        }
        updatePhoto()
    }

    /**
     * Set by queryInfo. It stays null if the lookup failed or returned no records, and updatePhoto
     * then sends empty userId and schId.
     */
    private var userInfoBean: DoorFaceUserInfoBean? = null

    /**
     * 查询当前用户是否录入人脸信息,如果没有录入人脸则提示录入
     */
    private fun queryInfo() {
        // Missing user fields are sent as empty strings instead of being left out.
        RxHttp.postJson("informate/visitors/queryTeacherInfoV2")
            .add("schId", App.vm.dbUser?.schId ?: "")
            .add("loginName", App.vm.dbUser?.login ?: "")
            .toObservableResultResp<MutableList<DoorFaceUserInfoBean>>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<MutableList<DoorFaceUserInfoBean>>>() {
                override fun onSuccess(data: ResponseBean<MutableList<DoorFaceUserInfoBean>>) {
                    if (data.code == 200) {
                        // Only the first record of the result is used. An empty result list leaves
                        // userInfoBean null.
                        userInfoBean = data.result?.firstOrNull()
                        //faceUrl  头像地址 不为空则是录入过了
                        if (userInfoBean?.faceUrl.isNullOrEmpty()) {
                            bindingView.btnConfirm.text = "上传人脸信息"
                            bindingView.llHeadTip.isVisible = true
                        } else {
                            bindingView.btnConfirm.text = "更新人脸信息"
                            bindingView.llHeadTip.isVisible = false
                            bindingView.ivHead.load(userInfoBean?.faceUrl ?: "")
                        }
                    } else {
                        Logger.e("用户信息请求失败")
                        ToastUtil.error(data.message ?: "")
                    }
                }

                override fun onFail(errMessage: String) {
                    ToastUtil.error(errMessage)
                }
            })
    }

    /**
     * 照片上传
     */
    private fun updatePhoto() {
        // imgsStr is not null here, because the confirm button creates it before the upload that
        // leads to this call.
        RxHttp.postJson("informate/visitors/updateFaceUrlV2")
            .add("userId", userInfoBean?.userId ?: "")
            .add("loginName", App.vm.dbUser?.login ?: "")
            .add("schId", userInfoBean?.schId ?: "")
            .add("faceUrl", imgsStr.toString())
            .add("type", "1")
            .toObservableResultResp<Any>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any>>() {
                override fun onSuccess(data: ResponseBean<Any>) {
                    ToastUtil.showToast(
                        data.message ?: "",
                        if (data.code == 200) 1 else 4
                    )

                    // After a successful upload the button shows the same update label that
                    // queryInfo shows for a user who is already registered.
                    if (data.code == 200) bindingView.btnConfirm.text = "更新人脸信息"
                }

                override fun onFail(errMessage: String) {
                    ToastUtil.error(errMessage)
                }

                // Hides the loading shown when confirm started the upload.
                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    /**
     * Holds the picked photo's source path and generated name. Each compression pass replaces
     * checkLocalImg with its output path.
     */
    var imageInfo: ImageInfo? = null

    var imgsStr: StringBuilder? = null


    //压缩图片
    fun yaSuo() {
        // Opens the compression chain. The loading shown here is dismissed when a pass gets under
        // the limit or fails.
        showLoading()
        Logger.d("传进来的图片地址 = " + imageInfo?.checkLocalImg)
        // Luban skips files under 100 KB (ignoreBy) and writes into the base class's path. The
        // filter keeps empty paths and GIFs out of compression.
        Luban.with(this)
            .load(imageInfo?.checkLocalImg ?: "")
            .ignoreBy(100)
            .setTargetDir(path)
            .filter { path ->
                !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault())
                    .endsWith(".gif"))
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(file: File) {
                    Logger.i("压缩后图片地址 = " + file.absolutePath + "  " + file.length())
                    // Emptying the list first means it holds at most this one image when the chain
                    // ends.
                    upImgsToQiNiuList!!.clear()
                    imageInfo!!.checkLocalImg = file.absolutePath

                    // 400k =  409600 字节
                    // 1m =  1048576 字节
                    if (file.length() >= 409600) {
                        // For example, a 500000-byte result goes on to the second compressor and
                        // the loading stays visible.
                        yaSuo2()
                    } else {
                        // For example, a 300000-byte result is shown in the preview and marked
                        // ready for confirm.
                        bindingView.llHeadTip.isVisible = false
                        bindingView.ivHead.load(file)
                        upImgsToQiNiuList!!.add(imageInfo!!)
                        dismissLoading()
                    }
                }

                // The pending list is still empty here, so confirm does nothing until the user
                // picks again.
                override fun onError(e: Throwable) {
                    ToastUtil.error(e.message ?: "未知错误")
                    dismissLoading()
                }
            }).launch()
    }


    /**
     * Second compressor: scales to at most 1280 pixels, targets 409600 bytes and writes a PNG into
     * path while keeping the source file.
     */
    private fun yaSuo2() {
        val imageStr: ArrayList<String> = ArrayList<String>()
        imageStr.add(imageInfo!!.checkLocalImg!!)
        Logger.d("yaSuo2 =====> imageInfo = " + imageInfo + " \nimageStr=" + imageStr)
        // The identity map only moves the step onto the io scheduler and back to the main thread,
        // where the compressor is then configured.
        Flowable.just(imageStr)
            .map(object : Function<List<String>, List<String>> {
                @Throws(java.lang.Exception::class)
                override fun apply(strings: List<String>): List<String> {
                    return strings
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<List<String>> {
                @Throws(java.lang.Exception::class)
                override fun accept(strings: List<String>) {
                    val config = CompressConfig.builder()
                        .keepSource(true) //是否保持源文件
                        .comPressType(2) //压缩类型
                        .maxPixel(1280) //目标最大像素
                        .targetSize(409600) // 400k =  409600 字节
                        .format(Bitmap.CompressFormat.PNG, Bitmap.Config.ARGB_8888) //压缩的文件格式
                        .outputDir(path) //文件输出根路径
                        .build()
                    // Compresses imageStr, the one-element list holding the current path; the
                    // listener checks the size again.
                    ImageCompressManager.builder()
                        .paths(imageStr)
                        .config(config)
                        .listener(object : ImageCompressListener {
                            override fun onStart() {
                                Logger.e("ImageCompressor ===>开始压缩")
                            }

                            override fun onSuccess(images: List<ImageInstance>) {
                                Logger.e(
                                    """
                            ImageCompressor ===>压缩成功,inputPath = ${images[0].inputPath}
                            outPutPath = ${images[0].outPutPath}
                            """.trimIndent()
                                )

                                //压缩后的大小
                                if (images.size > 0) {
                                    // The first output replaces the source path, so the next pass
                                    // or the upload uses this file.
                                    imageInfo!!.checkLocalImg = images[0].outPutPath
                                    val imgFile = File(imageInfo!!.checkLocalImg!!)
                                    // 400k =  409600 字节
                                    // 1m =  1048576 字节
                                    if (imgFile.length() >= 409600) {
                                        Logger.e("图片大小不合格，继续压缩,图片大小=" + imgFile.length())
                                        // Still too large, so back to yaSuo. Luban and this
                                        // compressor alternate until a pass gets under the limit
                                        // or one of them fails.
                                        yaSuo()
                                    } else {
                                        bindingView.llHeadTip.isVisible = false
                                        bindingView.ivHead.load(imgFile)

                                        // No clear is needed here, because yaSuo emptied the list
                                        // before it called yaSuo2.
                                        upImgsToQiNiuList!!.add(imageInfo!!)
                                    }
                                } else {
                                    ToastUtil.warning("图片处理出现问题，请重新拍照或选择")
                                }
                                dismissLoading()
                            }

                            override fun onFail(
                                allOrSingle: Boolean,
                                images: List<ImageInstance>,
                                e: CompressException
                            ) {
                                Logger.e("ImageCompressor ===>压缩失败，isAll=$allOrSingle, e=" + e.message)
                                ToastUtil.fail(e.message ?: "未知错误")
                                // Hands the failed images to the library's FileUtils.clearImages.
                                // The pending list stays empty, so confirm does nothing until the
                                // user picks again.
                                FileUtils.clearImages(images)
                                dismissLoading()
                            }
                        }).compress()
                }
            })
    }
}
