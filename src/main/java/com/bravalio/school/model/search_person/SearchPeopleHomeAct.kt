/*
 * Lets the user take a face photo with the back camera or pick one image from the gallery, shrinks
 * the file, and uploads it to a face search endpoint whose result list is handed to
 * SearchPersonResultAct. Camera setup starts when the ProcessCameraProvider future completes, and
 * the preview and capture use cases are bound together; once a photo is held they are unbound, so
 * the camera stops. The visibility of btnIvPzAgain is the mode flag that every click handler reads
 * or sets: INVISIBLE means the main button captures, anything else means it starts recognition.
 * photoFile and imageInfo carry the current picture through yaSuo and yaSuo2, which call each
 * other until the file is below 400 KB, and then uploadFile sends it.
 */
package com.bravalio.school.model.search_person

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import coil.load

import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.JsonArray
import com.zennolia.imagecompressor.ImageCompressManager
import com.zennolia.imagecompressor.bean.ImageInstance
import com.zennolia.imagecompressor.config.CompressConfig
import com.zennolia.imagecompressor.exception.CompressException
import com.zennolia.imagecompressor.listener.ImageCompressListener
import com.zennolia.imagecompressor.util.FileUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.ActSearchPeopleHomeBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.clazz_album.bean.ImageInfo
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.widget.PictureSelectorImageEngine

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 以脸搜人
 */
class SearchPeopleHomeAct : XYDBaseActivity<ActSearchPeopleHomeBinding>() {

    private lateinit var preview: Preview
    private lateinit var imageCapture: ImageCapture
    private lateinit var cameraSelector: CameraSelector
    /**
     * Completes asynchronously; cameraProvider is assigned only in its listener, so cameraProvider
     * must not be read before that listener has run, or the lateinit access throws.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Stays null until bindPreview runs; tap-to-focus uses a safe call, so taps before binding
     * move no focus.
     */
    private var camera: Camera? = null
    lateinit var cameraProvider: ProcessCameraProvider
    /**
     * The picture currently chosen, either captured or picked; null means none, which the
     * recognize branch checks before compressing.
     */
    var photoFile: File? = null

    override fun getLayoutId(): Int {
        return R.layout.act_search_people_home
    }

    override fun initData() {
        initTopBarQmui("以脸搜人")

        // Camera binding happens later, in the future's listener, not during initData.
        initCameraProviderFuture()
    }

    override fun initListener() {
        bindingView.rlAlbum.setOnClickListener {
            // 打开系统相册
            PictureSelector.create(me)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(PictureSelectorImageEngine())
                    .setImageSpanCount(3)
                    .isDisplayCamera(false)
                    .setMaxSelectNum(1)
                    .isPreviewFullScreenMode(true)
                    .isEmptyResultReturn(true)
                    .isMaxSelectEnabledMask(true)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {

                        // At most one image can be selected, so only the first item is used; a
                        // null result gives an empty path.
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            photoFile = null

                            val path = result?.get(0)?.realPath ?: ""
                            photoFile = File(path)

                            bindingView.ivTop.load(photoFile)
                            bindingView.ivTop.visibility = View.VISIBLE
                            // Making btnIvPzAgain visible switches the main button into recognize
                            // mode, so a picked photo is treated the same way as a captured one.
                            bindingView.btnIvPzAgain.visibility = View.VISIBLE
                            bindingView.btnIvPz.setImageResource(R.mipmap.ic_take_picture_search)

                            // Stops the live preview behind the picked photo; it is bound again
                            // only through btnIvPzAgain.
                            cameraProvider.unbindAll()
                        }

                        override fun onCancel() {
                        }
                    })
        }

        bindingView.btnIvPz.setOnClickListener {
            // btnIvPzAgain starts INVISIBLE only if the layout sets it so; its visibility decides
            // whether this click captures or recognizes.
            if (bindingView.btnIvPzAgain.visibility == View.INVISIBLE) {
                // 拍照
                bindingView.btnIvPz.isEnabled = false

                val path = getPath()
                // The current time in milliseconds makes each capture's file name distinct inside
                // getPath().
                photoFile = File(path, "YLSR_ANDROID_${System.currentTimeMillis()}.png")
                val outputOptions: ImageCapture.OutputFileOptions =
                        ImageCapture.OutputFileOptions
                                .Builder(photoFile!!)
                                .build()
                // The main executor delivers the callbacks on the UI thread, so they can touch
                // views directly.
                imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(me),
                        object : ImageCapture.OnImageSavedCallback {
                            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                                // savedUri can be null, so the Uri built from photoFile takes its
                                // place; here it is used only for the log.
                                val saveUri: Uri =
                                        outputFileResults.savedUri
                                                ?: Uri.fromFile(photoFile!!)
                                Logger.i("图片保存成功，路径地址：$saveUri")

                                bindingView.btnIvPz.isEnabled = true
                                // Once the picture is on disk the camera is unbound, and the
                                // button switches to recognize mode with the saved file in
                                // photoFile.
                                cameraProvider.unbindAll()

                                bindingView.btnIvPzAgain.visibility = View.VISIBLE
                                bindingView.btnIvPz.setImageResource(R.mipmap.ic_take_picture_search)
                            }

                            // On failure the mode is left unchanged, so the next click captures
                            // again.
                            override fun onError(exception: ImageCaptureException) {
                                Logger.e("图片保存失败:${exception.message}")

                                ToastUtil.error(exception.message ?: "未知错误")
                                bindingView.btnIvPz.isEnabled = true
                            }
                        })
            } else {
                // 去识别
                if (photoFile == null) {
                    ToastUtil.info("请拍照或者从相册选择一张照片")
                } else {
                    // A fresh ImageInfo is built for each recognition; checkImgFileName is a new
                    // timestamped name used later as the multipart file name, separate from
                    // whatever name compression gives the file.
                    imageInfo = ImageInfo()
                    imageInfo?.checkLocalImg = photoFile?.absolutePath
                    imageInfo?.checkImgFileName = "YLSR_ANDROID_${System.currentTimeMillis()}.png"
                    yaSuo()
                }
            }
        }

        // Resets to capture mode: hides the photo, clears photoFile, and rebinds the camera so the
        // preview runs again.
        bindingView.btnIvPzAgain.setOnClickListener {
            bindingView.ivTop.visibility = View.GONE
            photoFile = null
            bindingView.btnIvPzAgain.visibility = View.INVISIBLE
            bindingView.btnIvPz.setImageResource(R.mipmap.ic_take_picture)

            bindPreview()
        }
    }

    /**
     * The listener runs on the main thread; without a back camera nothing is bound, and preview,
     * imageCapture and cameraSelector stay unassigned.
     */
    private fun initCameraProviderFuture() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()

            if (cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
                initPreview()
                initImageCapture()
                bindPreview()
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun initPreview() {
        preview = Preview.Builder().build()

        cameraSelector = CameraSelector.Builder().requireLensFacing(
                CameraSelector.LENS_FACING_BACK)
                .build()

        preview.setSurfaceProvider(bindingView.preview.surfaceProvider)

        // Tap-to-focus: the touch position becomes a metering point in preview coordinates, and a
        // null event falls back to (0, 0).
        bindingView.preview.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent?): Boolean {
                val factory = bindingView.preview.meteringPointFactory
                val point = factory.createPoint(event?.x ?: 0.0f, event?.y ?: 0.0f)
                val action = FocusMeteringAction.Builder(point).build()
                camera?.cameraControl?.startFocusAndMetering(action)
                showTapView(event?.x?.toInt() ?: 0, event?.y?.toInt() ?: 0)
                // Returning true consumes every touch on the preview.
                return true
            }
        })
    }

    private fun initImageCapture() {
        // Minimize-latency mode with automatic flash; this use case writes the file in the capture
        // branch.
        imageCapture = ImageCapture.Builder().setCaptureMode(
                ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                .build()
    }

    private fun bindPreview() {
        // 在绑定useCase之前需要先取消绑定
        cameraProvider.unbindAll()
        // Binding both use cases in one call ties them to this activity's lifecycle; the returned
        // Camera is what tap-to-focus uses.
        camera = cameraProvider.bindToLifecycle(this as LifecycleOwner, cameraSelector,
                preview, imageCapture)
    }

    private fun showTapView(x: Int, y: Int) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, so the window takes
        // the marker image's size.
        val tapWindow = PopupWindow(-2, -2)
        val imageView = ImageView(this)
        imageView.setImageResource(R.mipmap.top_uncheck)
        tapWindow.contentView = imageView
        tapWindow.showAsDropDown(bindingView.preview, x, y)

        // The marker is removed 600 ms later by a post on the preview view, and the click sound is
        // played at once.
        bindingView.preview.postDelayed({
            tapWindow.dismiss()
        }, 600)

        bindingView.preview.playSoundEffect(SoundEffectConstants.CLICK)
    }

    /**
     * Set only in the recognize branch; the compression callbacks keep checkLocalImg pointing at
     * the newest file, and uploadFile reads checkImgFileName.
     */
    var imageInfo: ImageInfo? = null

    // 先用 Luban 压缩，仍不小于 400KB 时交给 yaSuo2 继续压缩
    internal fun yaSuo() {
        showLoading("正在压缩图片...")
        // ignoreBy(200) is Luban's size threshold in KB, under which it skips compression; its
        // output goes to getPath().
        Luban.with(this)
                .load(photoFile)
                .ignoreBy(200)
                .setTargetDir(getPath())
                .filter(CompressionPredicate { path ->
                    !(path == null || path.isEmpty()) ||
                            path?.lowercase(Locale.getDefault())?.endsWith(".gif") == true
                }).setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        Logger.i("开始压缩")
                    }

                    // The compressed file replaces photoFile; 400 * 1024 is 409600 bytes, so a 500
                    // KB result goes on to yaSuo2 while a 300 KB result is uploaded, and a null
                    // file counts as length 0.
                    override fun onSuccess(file: File?) {
                        Logger.i("压缩后图片地址 = ${file?.absolutePath}  大小：file?.length()")
                        imageInfo?.checkLocalImg = file?.absolutePath
                        photoFile = file
                        if ((file?.length() ?: 0L) >= 400 * 1024) {
                            yaSuo2()
                        } else {
                            // The compression dialog is closed before uploadFile opens its own.
                            dismissLoading()
                            uploadFile()
                        }
                    }

                    override fun onError(e: Throwable?) {
                        dismissLoading()
                        ToastUtil.error(e?.message ?: "未知错误")
                    }
                }).launch()
    }

    /**
     * Reused buffer, cleared on each call, holding at most the one current path.
     */
    private val imageStr: MutableList<String> = ArrayList()
    private fun yaSuo2() {
        imageStr.clear()
        imageInfo?.checkLocalImg?.let {
            imageStr.add(it)
        }

        // The second pass runs only when imageInfo holds a path.
        if (imageStr.isNotEmpty()) {
            // subscribeOn moves the emission to the io scheduler, and lifeOnMain ties the
            // subscription to this activity and delivers accept on the main thread.
            Flowable.just(imageStr)
                    .map { t -> t }
                    .subscribeOn(Schedulers.io())
                    .lifeOnMain(this)
                    .subscribe(object : Consumer<List<String>> {
                        override fun accept(t: List<String>) {
                            // keepSource(true) leaves the input file in place; output is a PNG in
                            // getPath() aiming at the same 400 KB limit checked below.
                            val compressConfig = CompressConfig.builder()
                                    .keepSource(true)
                                    .comPressType(2)
                                    .maxPixel(1280)
                                    .targetSize(400 * 1024) // 期望大小
                                    .format(Bitmap.CompressFormat.PNG, Bitmap.Config.ARGB_8888)
                                    .outputDir(getPath())
                                    .build()
                            ImageCompressManager.builder()
                                    .paths(t)
                                    .config(compressConfig)
                                    .listener(object : ImageCompressListener {
                                        override fun onStart() {
                                            Logger.e("ImageCompressor ===>开始压缩2")
                                        }

                                        // Only the first output is used, since a single path was
                                        // passed in.
                                        override fun onSuccess(images: MutableList<ImageInstance>?) {
                                            Logger.i("""ImageCompressor ===>压缩成功,inputPath = ${images?.get(0)?.inputPath}
                                        |outPutPath = ${images?.get(0)?.outPutPath}""".trimMargin())

                                            if ((images?.size ?: 0) > 0) {
                                                imageInfo?.checkLocalImg =
                                                        images?.get(0)?.outPutPath
                                                photoFile = File(imageInfo?.checkLocalImg ?: "")

                                                // A result still at or above 409600 bytes goes back
                                                // to yaSuo, which runs Luban on the new file, so the
                                                // two passes repeat until one result is small
                                                // enough.
                                                if ((photoFile?.length() ?: 0L) >= 400 * 1024) {
                                                    Logger.e("图片大小不合格，继续压缩,图片大小= ${photoFile?.length() ?: 0L}")
                                                    yaSuo()
                                                } else {
                                                    // 压缩到合适的之后请求接口上传图片
                                                    dismissLoading()
                                                    uploadFile()
                                                }
                                            } else {
                                                ToastUtil.warning("图片处理出现问题，请重新拍照或选择")
                                            }
                                        }

                                        // On failure the produced images are cleared through
                                        // FileUtils and the dialog is closed; nothing is uploaded.
                                        override fun onFail(
                                                isAll: Boolean,
                                                images: MutableList<ImageInstance>?,
                                                e: CompressException?
                                        ) {
                                            Logger.e("ImageCompressor ===>压缩失败，isAll= $isAll, e = ${e?.message}")

                                            FileUtils.clearImages(images)
                                            dismissLoading()
                                        }
                                    }).compress()
                        }
                    })
        }
    }

    /**
     * Builds its own OkHttp client with 60 s connect, read and write timeouts and header-level
     * logging, and passes it to getApiService for this request; photoFile must be non-null here
     * because of the !! below.
     */
    internal fun uploadFile() {
        showLoading("正在上传文件验证...")
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
        val client = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addNetworkInterceptor(loggingInterceptor)
                .build()

        val parts: MutableList<MultipartBody.Part> = ArrayList()
        val fileBody = RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(),
                photoFile!!
        )
        // A one-field MultipartBody is built only to extract its part, so the file goes out as
        // form field "file" named by checkImgFileName.
        val part: MultipartBody.Part = MultipartBody.Builder().addFormDataPart(
                "file",
                imageInfo?.checkImgFileName,
                fileBody
        )
                .setType(MultipartBody.FORM)
                .build().part(0)
        parts.add(part)

        // The school id from AppHelper is sent as the schId query parameter.
        val observable = RxRetrofitManager.getInstance()
                .getApiService(client = client)
                .uploadFileArray(
                        "informate/hongTuController/searchFaceList?schId=${AppHelper.getInstance().schId}",
                        parts
                )
                .subscribeOn(Schedulers.io())

        observable.lifeOnMain(this)
                .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me!!) {
                    override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                        when (code) {
                            // Code 200 passes the result as JSON (an empty string when it is null)
                            // under "data", and the face file path under "face", to
                            // SearchPersonResultAct.
                            200 -> {
                                val bundle = Bundle()
                                bundle.putString(
                                        "data",
                                        if (response.result == null) "" else JsonUtil.toJson(response.result)
                                )
                                bundle.putString("face", photoFile?.absolutePath ?: "")
                                ActivityUtil.goForward(me, SearchPersonResultAct::class.java, bundle, true)
                            }
                            500 -> {
                                ToastUtil.error(response.message ?: "")
                            }
                            else -> {
                                Logger.e(response.message ?: "")
                                ToastUtil.error(response.message ?: "")
                            }
                        }
                    }

                    override fun onFailed(throwable: Throwable) {
                        super.onFailed(throwable)
                        ToastUtil.error(throwable.message ?: "未知错误")
                    }

                    // Closes the dialog opened at the start of uploadFile.
                    override fun onFinish() {
                        super.onFinish()

                        dismissLoading()
                    }
                })
    }

}
