/*
 * Lets the user pick a face photo, shrinks it below 204800 bytes (200 KB), uploads it and submits
 * the uploaded URL for face validation. initData shows either the face URL passed in the "face"
 * extra or a placeholder. The picker result arrives in onActivityResult, which starts compression;
 * yaSuo and yaSuo2 hand the file back and forth until it is small enough, and only then is it
 * shown and added to upImgsToQiNiuList. Confirming starts uploadCheckImageData, the uploaded URLs
 * reach getImgUrlList, and validFace broadcasts a valid result as a "faceInputPhoto" event before
 * closing the screen.
 */
package com.galvavia.school.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDUpLoadPicBaseActivity;
import com.galvavia.school.bean.ValidFaceBean;
import com.galvavia.school.data.BaseAppServerUrl;
import com.galvavia.school.data.https.HttpUtils;
import com.galvavia.school.data.https.ResultCallback;
import com.galvavia.school.databinding.ActTakePictureBinding;
import com.galvavia.school.model.clazz_album.bean.ImageInfo;
import com.galvavia.school.model.clazz_album.bean.UpImageInfo;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.sys.EventsBean;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.LogUtil;
import com.zennolia.imagecompressor.ImageCompressManager;
import com.zennolia.imagecompressor.bean.ImageInstance;
import com.zennolia.imagecompressor.config.CompressConfig;
import com.zennolia.imagecompressor.exception.CompressException;
import com.zennolia.imagecompressor.listener.ImageCompressListener;
import com.zennolia.imagecompressor.util.FileUtils;
import com.orhanobut.logger.Logger;
import com.rxjava.rxlife.RxLife;
import com.yanzhenjie.permission.Permission;
import com.zhihu.matisse.Matisse;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

/**
 * <pre>
 * Description：人脸录入
 * </pre>
 */
public class TakePictureAct extends XYDUpLoadPicBaseActivity<ActTakePictureBinding> implements View.OnClickListener {
    private static final String TAG = "TakePictureAct";

    /**
     * Doubles as a submit guard: null means the current picture has not been submitted yet, and a
     * non-null builder collects the uploaded URLs for validFace.
     */
    private StringBuilder imgsStr = null;
    /**
     * Existing face image URL from the launching intent; an empty value selects the placeholder
     * image and the "拍照上传" button text.
     */
    private String faceUrl = "";
    /**
     * The picture being processed; its local path is rewritten after each compression pass, so it
     * always points at the latest output file.
     */
    private ImageInfo imageInfo = null;

    @Override
    protected int getLayoutId() {
        return R.layout.act_take_picture;
    }

    @Override
    protected void initData() {
        initTopView("人脸录入");
        initRightTextBtn("录入规则", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "录入规则");
                bundle.putString("webUrl", "https://wx.school-app.example/xc/faceExample.html?time=" + System.currentTimeMillis());
                ActivityUtil.goForward(me, CommonWebActivity.class, bundle, false);
            }
        });
        // Either the intent or its extras may be absent, in which case faceUrl keeps its empty
        // default.
        Intent intent = getIntent();
        if (null != intent) {
            Bundle extras = intent.getExtras();
            if (null != extras) {
                faceUrl = extras.getString("face", "");
            }
        }

        if (TextUtils.isEmpty(faceUrl)) {
            Glide.with(me).load(R.mipmap.no_attend_placholder).into(bindingView.ivImg);
            bindingView.tvBtn.setText("拍照上传");
        } else {
            Glide.with(me).load(faceUrl).into(bindingView.ivImg);
            bindingView.tvBtn.setText("重新拍照");
        }
    }

    @Override
    protected void initListener() {
        bindingView.tvBtn.setOnClickListener(this);
        bindingView.tvConfirmBtn.setOnClickListener(this);
    }

    /**
     * Concatenates the getImg value of each uploaded entry with no separator; with the single
     * picture that the compression steps add, the result is just that one URL.
     */
    @Override
    protected void getImgUrlList(List<UpImageInfo> imgUrlList) {
        for (int i = 0; i < imgUrlList.size(); i++) {
            imgsStr.append(imgUrlList.get(i).getImg());
        }
        //请求验证图片
        validFace();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn:
                // Request code 1 asks for the camera and storage permission groups together before
                // a photo can be taken or chosen.
                requestPermission(1, Permission.Group.CAMERA, Permission.Group.STORAGE);
                break;
            case R.id.tv_confirm_btn:
                // Nothing happens unless a compressed picture has been queued, so tapping confirm
                // during compression or after a failed compression is ignored.
                if (null != upImgsToQiNiuList && upImgsToQiNiuList.size() > 0) {
                    // Submits only once per selected picture: the first tap creates imgsStr, and
                    // later taps, even after a failed validation, show a hint to choose a new
                    // photo, because only onActivityResult resets imgsStr to null.
                    if (null == imgsStr) {
                        showLoading();
                        imgsStr = new StringBuilder();
                        uploadCheckImageData();
                    } else {
                        Toasty.info(me, "请重新选择照片").show();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 10086 is handled here; results for any other request code are left
            // to the superclass call above.
            case 10086:
                if (resultCode == RESULT_OK) {
                    // A new selection discards the previous queue and submit state, so the new
                    // picture can be confirmed again.
                    upImgsToQiNiuList = new ArrayList<>();
                    imgsStr = null;
                    //返回对应的结果
                    imageInfo = new ImageInfo();
                    // Only the first selected path is used, even if the picker returned several.
                    imageInfo.setCheckLocalImg(Matisse.obtainPathResult(data).get(0));

                    // Upload file name built from a fixed prefix, the current user id and the
                    // current time in milliseconds, e.g. "RLLR_42_1700000000000.png" for user 42.
                    imageInfo.setCheckImgFileName("RLLR_" + AppHelper.getInstance().getUserId() + "_" + System.currentTimeMillis() + ".png");

                    yaSuo();
                }
                break;
        }
    }


    /**
     * First compression pass, using Luban on an io thread; its result is checked on the main
     * thread against the 204800-byte limit.
     */
    private void yaSuo() {
        showLoading();
        LogUtil.i(TAG, "传进来的图片地址 = " + imageInfo.getCheckLocalImg());
        // Luban writes the output into getPath() and returns the compressed file, which replaces
        // the local path in imageInfo.
        Flowable.just(imageInfo.getCheckLocalImg())
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String string) throws Exception {
                        return Luban.with(me)
                                .load(string)
                                .setTargetDir(getPath())
                                .get(string);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        Logger.i("压缩后图片地址 = " + file.getAbsolutePath() + "  " + file.length());
                        upImgsToQiNiuList.clear();
                        imageInfo.setCheckLocalImg(file.getAbsolutePath());
                        // 204800 bytes equals 200 × 1024, the same 200 KB target used by yaSuo2; a
                        // file at or above it goes to the second compressor instead of being
                        // queued.
                        if (file.length() >= 204800L) {
                            yaSuo2();
                        } else {
                            // Preview and queueing happen only once the size check passes, so the
                            // confirm button cannot see an oversized picture.
                            Glide.with((Activity) me).load(file).into(bindingView.ivImg);
                            upImgsToQiNiuList.add(imageInfo);
                            dismissLoading();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a compression error the queue is left empty, so the user must pick
                        // another photo before confirming.
                        Logger.e("压缩失败 = " + throwable.getMessage());
                        Toasty.warning(me, "图片处理出现问题，请重新拍照或选择").show();
                        dismissLoading();
                    }
                });
    }

    /**
     * 压缩图片使用的第2种方式
     */
    private void yaSuo2() {
        // Second compression pass, running on the output of yaSuo; the identity map only moves
        // delivery to the main thread, where the compressor is configured and started.
        List<String> imageStr = new ArrayList<>();
        imageStr.add(imageInfo.getCheckLocalImg());
        Logger.d("yaSuo2 =====> imageInfo = " + imageInfo + " \nimageStr=" + imageStr);
        Flowable.just(imageStr)
                .map(new Function<List<String>, List<String>>() {
                    @Override
                    public List<String> apply(List<String> strings) throws Exception {
                        return strings;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> strings) throws Exception {
                        // Scales the image so its longer side is at most 1280 pixels and
                        // compresses toward 204800 bytes as PNG output in getPath(), keeping the
                        // source file.
                        CompressConfig config = CompressConfig.builder()
                                .keepSource(true)//保留原图
                                .comPressType(2)
                                .maxPixel(1280)//长宽最大像素
                                .targetSize(204800)//200K
                                .format(Bitmap.CompressFormat.PNG, Bitmap.Config.ARGB_8888)
                                .outputDir(getPath())
                                .build();
                        ImageCompressManager.builder()
                                .paths(imageStr)
                                .config(config)
                                .listener(new ImageCompressListener() {
                                    @Override
                                    public void onStart() {
                                        Logger.e("ImageCompressor ===>开始压缩");
                                    }

                                    @Override
                                    public void onSuccess(List<ImageInstance> images) {
                                        Logger.e("ImageCompressor ===>压缩成功,inputPath = " + images.get(0).getInputPath() + "\noutPutPath = " + images.get(0).getOutPutPath());
                                        // The result is re-measured on disk; a file still at or
                                        // above 204800 bytes goes back through yaSuo, so the two
                                        // passes alternate until one output fits.
                                        if (images.size() > 0) {
                                            imageInfo.setCheckLocalImg(images.get(0).getOutPutPath());
                                            File compressFile = new File(imageInfo.getCheckLocalImg());
                                            // A picture is queued and previewed only in the branch
                                            // below, so the upload always receives a file under
                                            // the size limit.
                                            if (compressFile.length() >= 204800L) {
                                                Logger.e("图片大小不合格，继续压缩,图片大小="+compressFile.length());
                                                yaSuo();
                                            } else {
                                                Glide.with((Activity) me).load(compressFile).into(bindingView.ivImg);
                                                upImgsToQiNiuList.add(imageInfo);
                                            }
                                        } else {
                                            Toasty.warning(me, "图片处理出现问题，请重新拍照或选择").show();
                                        }
                                        // The loading indicator is dismissed here even when yaSuo
                                        // has just been re-entered; yaSuo shows it again when it
                                        // starts.
                                        dismissLoading();
                                    }

                                    @Override
                                    public void onFail(boolean isAll, List<ImageInstance> fails, CompressException e) {
                                        Logger.e("ImageCompressor ===>压缩失败，isAll=" + isAll + ", e=" + e.getMessage());
                                        Toasty.warning(me, e.getMessage()).show();
                                        // Deletes the output files of the failed images through
                                        // the compressor's own file helper before hiding the
                                        // loading indicator.
                                        FileUtils.clearImages(fails);
                                        dismissLoading();
                                    }
                                }).compress();
                    }
                });
    }

    /**
     * 验证人脸
     */
    private void validFace() {
        // The request body carries the concatenated uploaded URL under the key "url".
        Map<String, Object> map = new HashMap<>();
        map.put("url", imgsStr.toString());
        HttpUtils.post()
                .addBaseUrl("https://api.school-app.example/")
                .addUrl(BaseAppServerUrl.validFace())
                .addRequestBody(map)
                .getCallBack(new ResultCallback<ValidFaceBean>() {
                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        dismissLoading();
                    }

                    @Override
                    protected void onResponse(ValidFaceBean bean, int code) {
                        super.onResponse(bean, code);
                        // A 200 response is split by the bean's valid flag, and the server message
                        // is shown in both cases; any other code gets a generic retry message.
                        if (code == 200) {
                            if (bean.isValid()) {
                                Toasty.success(me, bean.getMsg()).show();
                                //录入成功发送事件
                                EventsBean eventsBean = new EventsBean("faceInputPhoto");
                                eventsBean.dataStr = imgsStr.toString();
                                EventBus.getDefault().post(eventsBean);
                                finish();
                            } else {
                                Toasty.error(me, bean.getMsg(), Toast.LENGTH_LONG).show();
                            }
                            return;
                        }
                        Toasty.error(me, "验证失败,请重新提交", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                    }
                });

    }
}
