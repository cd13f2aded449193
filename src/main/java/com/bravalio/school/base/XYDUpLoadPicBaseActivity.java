/*
 * Base activity for screens that let the user pick images and upload them to Qiniu cloud storage.
 * onCreate binds the layout and builds the HTTP client and the Qiniu upload manager. It then runs
 * the subclass hooks initGetBundle, initAdapter, initListener and initData, in that order. A
 * subclass opens the gallery through requestPermission, fills upImgsToQiNiuList and calls
 * uploadCheckImageData. That method takes an upload token from shared preferences or fetches one,
 * uploads each image not yet uploaded, and passes the collected addresses to getImgUrlList. The
 * cached token, the per-image upload flag and upImageList are shared between these calls and the
 * network callbacks, which fetch a fresh token and retry when Qiniu rejects the current one.
 */
package com.bravalio.school.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.orhanobut.logger.Logger;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.bravalio.school.R;
import com.bravalio.school.bean.QiniuToken;
import com.bravalio.school.data.BaseAppServerUrl;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.model.clazz_album.bean.ImageInfo;
import com.bravalio.school.model.clazz_album.bean.UpImageInfo;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.SharedpreferencesUtil;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.util.ViewUtils;
import com.bravalio.school.widget.PictureSelectorImageEngine;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionHelper;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class XYDUpLoadPicBaseActivity<SV extends ViewDataBinding> extends AppCompatActivity {
    protected String TAG;
    public Activity me;
    public SV bindingView;

    private QMUITipDialog mQMUITipDialog;


    /**
     * Images to upload, supplied by the subclass; it must be non-null before uploadCheckImageData
     * runs. Each entry's upload flag records whether it already reached Qiniu, so a retry skips
     * it.
     */
    public List<ImageInfo> upImgsToQiNiuList;

    /**
     * Shared by every upload: the progress handler ignores progress, and the cancellation signal
     * reads isCancelled each time the SDK asks, so cancell() stops uploads that are in flight.
     */
    UploadOptions uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
        public void progress(String key, double percent) {

        }
    }, new UpCancellationSignal() {
        public boolean isCancelled() {
            return isCancelled;
        }
    });

    /**
     * True while a token request is in flight; it stops uploadCheckImageData from starting a
     * second request. Both network callbacks reset it.
     */
    protected boolean isGetUploadToken;




    /**
     * Token for the current upload round, read from shared preferences under "token"; the value
     * "unableToken" means none is cached.
     */
    protected String uploadToken;

    /**
     * Address and name of each image that has reached Qiniu, filled in completion order rather
     * than list order; it is cleared at the start of each upload round.
     */
    protected List<UpImageInfo> upImageList;

    protected boolean isCancelled = false;

    protected OkHttpClient mOkHttplCient;

    /**
     * 七牛云文件上传管理
     */
    protected UploadManager uploadManager;


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(getConfigurationContext(newBase));
    }

    private static Context getConfigurationContext(Context context) {
        //屏幕适配，当设置屏幕大小时，文字不随屏幕大小变化而变化
        Configuration configuration = context.getResources().getConfiguration();
        // Forcing fontScale to 1 keeps text at its designed size whatever font size the system
        // settings choose.
        configuration.fontScale = 1;
        return context.createConfigurationContext(configuration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = this.getClass().getSimpleName();
        me = this;
        Logger.e("onCreate -----> %s", TAG);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout id comes from the subclass, and the binding must exist before the init hooks
        // below, which may touch bindingView.
        bindingView = DataBindingUtil.setContentView(me, getLayoutId());

        upImageList = new ArrayList<>();


        mOkHttplCient = new OkHttpClient();


        // 配置七牛云文件上传管理
        com.qiniu.android.storage.Configuration config = new com.qiniu.android.storage.Configuration.Builder()
                //超过多少时间自动断开
                .connectTimeout(90)
                .zone(BaseAppServerUrl.uploadZone(null))
                .build();
        // Created before the init hooks so a subclass's initData can already start uploads.
        uploadManager = new UploadManager(config);





        // Hook order matters to subclasses: bundle arguments are read first, then adapters,
        // listeners and finally data loading.
        initGetBundle();
        initAdapter();
        initListener();
        initData();
    }

    protected AppHelper getAppHelper() {
        return AppHelper.getInstance();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected abstract int getLayoutId();

    protected void initAdapter() {
    }


    protected void initGetBundle() {

    }

    protected abstract void initListener();

    protected abstract void initData();

    protected void initTopView(String title) {
        // Both header views are optional; the back button finishes the activity and the title is
        // set only when the layout has those views.
        ImageButton headBack = findViewById(R.id.header_back_btn);
        ViewUtils.visible(headBack);
        TextView headTitle = findViewById(R.id.header_title);

        if (headBack != null) {
            headBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        if (headTitle != null) {
            headTitle.setText(title);
        }

    }

    protected void setHeaderRightBtn(CharSequence title) {
        // Unlike initRightTextBtn, this does not check for null, so the layout must contain
        // header_right_btn.
        TextView tvRight = findViewById(R.id.header_right_btn);
        ViewUtils.visible(tvRight);
        tvRight.setText(title);
    }


    protected LinearLayout getTopRightLayoutBtn() {
        return findViewById(R.id.header_right_layout);
    }

    protected void initRightTextBtn(String title, View.OnClickListener onClickListener) {
        TextView tvRightBtn = findViewById(R.id.header_right_btn);
        if (tvRightBtn != null) {
            ViewUtils.visible(tvRightBtn);
            tvRightBtn.setText(title);
        }
        if (tvRightBtn != null && onClickListener != null) {
            tvRightBtn.setOnClickListener(onClickListener);
        }
    }

    //QMUI
    protected void initTopBarQmui(String title) {
        // The layout must contain a QMUITopBar with id top_bar; the added back button finishes the
        // activity.
        final QMUITopBar topBar = findViewById(R.id.top_bar);
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Same as the one-argument version, but the back button is added only when isShowBack is true.
     */
    protected void initTopBarQmui(String title, boolean isShowBack) {
        final QMUITopBar topBar = findViewById(R.id.top_bar);
        topBar.setTitle(title);

        if (isShowBack) {
            topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu has no items.
        return true;
    }

    /**
     * 获取图片路径
     */
    protected String getPath() {
        // The folder "images" under the app's external cache directory is the camera output folder
        // for the picker. mkdirs() does nothing when the folder exists, and its result is ignored.
        String path = getExternalCacheDir().getAbsolutePath() + "/images/";
        File file = new File(path);
        file.mkdirs();// 创建文件夹
        return path;

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * show加载显示
     */
    public void showLoading() {
        // When a dialog is already showing it is kept with its own text, so repeated calls create
        // no second dialog.
        if (mQMUITipDialog != null && mQMUITipDialog.isShowing()) {
            return;
        }
        mQMUITipDialog = new QMUITipDialog.Builder(me)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        mQMUITipDialog.show();
    }

    /**
     * show加载显示
     */
    public void showLoading(String msg) {
        // Unlike the no-argument version, a showing dialog is replaced so the new message appears.
        if (mQMUITipDialog != null && mQMUITipDialog.isShowing()) {
            mQMUITipDialog.dismiss();
        }
        mQMUITipDialog = new QMUITipDialog.Builder(me)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        mQMUITipDialog.show();
    }

    /**
     * dismiss加载关闭
     */
    public void dismissLoading() {
        if (mQMUITipDialog != null && mQMUITipDialog.isShowing()) {
            mQMUITipDialog.dismiss();
        }
    }

    //封装Easy权限
    private EasyPermission easyPermission;

    /**
     * 申请权限
     *
     */
    protected void requestPermission(int selectPicCnt, OnResultCallbackListener<LocalMedia> callbackListener, PermissionAlertInfo alertInfo) {
        //Android 13 及以上使用 READ_MEDIA_IMAGES 权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later, image access needs READ_MEDIA_IMAGES; the older branch
            // below asks for CAMERA plus external storage read and write. Both branches use
            // request code 1000, and the callbacks are otherwise the same.
            easyPermission = EasyPermission.build()
                    .mRequestCode(1000)
                    .mAlertInfo(alertInfo)
                    .setAutoOpenAppDetails(true)
                    .mPerms(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
                    .mResult(new EasyPermissionResult() {
                        @Override
                        public void onPermissionsAccess(int requestCode) {
                            //权限授权 执行后续操作
                            super.onPermissionsAccess(requestCode);
                            // Opens an image-only gallery in three columns with a camera tile,
                            // allows at most selectPicCnt picks, and still returns when nothing is
                            // chosen. The result goes to callbackListener.
                            PictureSelector.create(me)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setImageEngine(new PictureSelectorImageEngine())
                                    .setImageSpanCount(3)
                                    .isDisplayCamera(true)
                                    //最大选中图片张数
                                    .setMaxSelectNum(selectPicCnt)
                                    //预览界面全屏按钮
                                    .isPreviewFullScreenMode(true)
                                    .isEmptyResultReturn(true)
                                    .isMaxSelectEnabledMask(true)
                                    .setOutputCameraDir(getPath())
                                    .forResult(callbackListener);
                        }

                        @Override
                        public void onPermissionsDismiss(int requestCode, List<String> permissionsDenied) {
                            super.onPermissionsDismiss(requestCode, permissionsDenied);
                            ToastUtil.INSTANCE.forbid("权限被拒", 0);
                        }

                        @Override
                        public boolean onDismissAsk(int requestCode, List<String> permissionsAsk) {
                            // Runs when the user has refused to be asked again; it opens the app's
                            // settings page and returns true. The method reads the easyPermission
                            // field, which is why the builder result is kept in a field.
                            easyPermission.openAppDetails("需要拍照和存储权限来使用此功能");
                            return true;
                        }
                    });
        } else {
            easyPermission = EasyPermission.build()
                    .mRequestCode(1000)
                    .mAlertInfo(alertInfo)
                    .setAutoOpenAppDetails(true)
                    .mPerms(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .mResult(new EasyPermissionResult() {
                        @Override
                        public void onPermissionsAccess(int requestCode) {
                            //权限授权 执行后续操作
                            super.onPermissionsAccess(requestCode);
                            PictureSelector.create(me)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setImageEngine(new PictureSelectorImageEngine())
                                    .setImageSpanCount(3)
                                    .isDisplayCamera(true)
                                    //最大选中图片张数
                                    .setMaxSelectNum(selectPicCnt)
                                    //预览界面全屏按钮
                                    .isPreviewFullScreenMode(true)
                                    .isEmptyResultReturn(true)
                                    .isMaxSelectEnabledMask(true)
                                    .setOutputCameraDir(getPath())
                                    .forResult(callbackListener);
                        }

                        @Override
                        public void onPermissionsDismiss(int requestCode, List<String> permissionsDenied) {
                            super.onPermissionsDismiss(requestCode, permissionsDenied);
                            ToastUtil.INSTANCE.forbid("权限被拒", 0);
                        }

                        @Override
                        public boolean onDismissAsk(int requestCode, List<String> permissionsAsk) {
                            easyPermission.openAppDetails("需要拍照和存储权限来使用此功能");
                            return true;
                        }
                    });
        }
        //正式请求权限
        easyPermission.requestPermission();
    }




    /**
     *  检测图片数据
     */
    protected void uploadCheckImageData() {
        // With no cached token, a fetch is started (unless one is running) and getUploadToken's
        // success callback calls this method again. With a token, the upload round starts at once.
        uploadToken = SharedpreferencesUtil.getInstance(me).getValue("token", "unableToken");
        if ("unableToken".equals(uploadToken)) {
            if (!isGetUploadToken) {
                getUploadToken();
            }
        } else {
            // An empty list does nothing, so getImgUrlList is not called. Example: three images
            // where only the first was uploaded before its token expired. The first image's
            // address is added here, uploads start for the other two, and the second completion
            // brings the count to three and delivers the list.
            if (upImgsToQiNiuList.size() > 0) {
                upImageList.clear();
                boolean allUploaded = true;
                for (int i = 0; i < upImgsToQiNiuList.size(); i++) {
                    if (!upImgsToQiNiuList.get(i).isUpload()) {
                        allUploaded = false;
                        uploadImageToQiniu(upImgsToQiNiuList.get(i), i);
                    } else {
                        // 已上传的图片(如重取token后的重传)不再上传, 但其地址仍要计入
                        ImageInfo done = upImgsToQiNiuList.get(i);
                        upImageList.add(upImageInfo(BaseAppServerUrl.getAppServerUrl() + done.getCheckImgFileName(), done));
                    }
                }
                // 全部已上传(如提交被拒后原样重新提交): 没有上传回调, 直接交出地址(重取token后在网络线程, 故回主线程)
                if (allUploaded) {
                    // Needed because no upload callback will fire to deliver the list when nothing
                    // is left to upload.
                    me.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getImgUrlList(upImageList);
                        }
                    });
                }
            }
        }
    }

    /**
     * 获取上传七牛token
     */
    protected void getUploadToken() {
        // Set before the request is sent so a second uploadCheckImageData call in the meantime
        // will not start another fetch.
        isGetUploadToken = true;
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // Posts an empty JSON object to the app server's token endpoint; the call runs on an
        // OkHttp background thread.
        RequestBody body = RequestBody.create(mediaType, "{}");
        Request request = new Request.Builder()
                .url(BaseAppServerUrl.getAppServerUrl() + "app/qiniu/getUploadToken")
                .post(body)
                .build();
        Call call = mOkHttplCient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                isGetUploadToken = false;
                // 取不到token, 图片无法上传: 关闭加载并提示, 可重新提交
                showUploadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                isGetUploadToken = false;
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    // string() reads the whole body, so the body is read only once here. The reply
                    // is parsed as ResponseBody wrapping a QiniuToken.
                    ResponseBody<QiniuToken> uploadToken = gson.fromJson(response.body().string(), new TypeToken<ResponseBody<QiniuToken>>(){}.getType());
                    if (uploadToken != null && uploadToken.getResult() != null) {
                        // The fresh token is cached and the upload round restarts from
                        // uploadCheckImageData, still on the OkHttp thread.
                        SharedpreferencesUtil.getInstance(me).put("token", uploadToken.getResult().uploadToken);
                        uploadCheckImageData();
                    } else {
                        // 出错的应答里没有token
                        onFailure(call, new IOException(response.message()));
                    }
                } else {
                    System.out.println(response.message());
                    // A non-success status goes through the same path as a network failure, so the
                    // flag is reset and the user sees the failure toast.
                    onFailure(call, new IOException(response.message()));
                }
            }
        });
    }

    /**
     * 上传图片到七牛
     */
    protected void uploadImageToQiniu(ImageInfo imageInfo, final int index) {

        try {
            String filePath = imageInfo.getCheckLocalImg();
            String key = imageInfo.getCheckImgFileName();
            // The token is captured per upload so the completion handler can tell whether the
            // cached token is still the one this upload used.
            final String token = uploadToken;
            // The image's file name is the storage key. The same key, added to the app server
            // address, becomes the image's address.
            uploadManager.put(filePath, key, token, new UpCompletionHandler() {
                @Override
                public void complete(final String key, ResponseInfo info, final JSONObject res) {
                    //info.error中包含了错误信息，可打印调试
                    if (info.isOK()) {
                        upImgsToQiNiuList.get(index).setUpload(true);
                        String img = BaseAppServerUrl.getAppServerUrl() + key;
                        upImageList.add(upImageInfo(img, imageInfo));
                        // Delivery happens once, when the last image succeeds. Example: with three
                        // images, the third success makes the size 3 and getImgUrlList runs.
                        if (upImageList.size() == upImgsToQiNiuList.size()) {
                            getImgUrlList(upImageList);
                        }
                    } else if (info.statusCode == 401 || info.statusCode == ResponseInfo.InvalidToken) {
                        // token 失效，重新获取后再上传; 同一token的其他图片失败时已在重取(或已取到), 不再重取
                        if (token.equals(SharedpreferencesUtil.getInstance(me).getValue("token", "unableToken"))) {
                            SharedpreferencesUtil.getInstance(me).put("token", "unableToken");
                            // Marked not uploaded so the restarted round sends it again.
                            upImgsToQiNiuList.get(index).setUpload(false);
                            getUploadToken();
                        }
                    } else if (!info.isCancelled()) {
                        // 其他失败(网络错误、文件缺失等)换token也无用, 不再重传; 提示后可重新提交
                        showUploadFailed();
                    }
                }
            }, uploadOptions);
        } catch (Exception e) {
            // An exception thrown while starting an upload is printed and not passed on, so no
            // completion callback follows for that image.
            e.printStackTrace();
        }
    }


    // 上传后的图片: 地址及名称
    private UpImageInfo upImageInfo(String img, ImageInfo imageInfo) {
        // The name is an empty string when the image has no name by ObjectHelper's test.
        UpImageInfo info = new UpImageInfo();
        info.setImg(img);
        info.setName(ObjectHelper.isEmpty(imageInfo.getPicName()) ? "" : imageInfo.getPicName());
        return info;
    }

    // 上传失败: 关闭加载并提示, 可重新提交 (网络失败的回调不在主线程)
    private void showUploadFailed() {
        me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                ToastUtil.INSTANCE.error("图片上传失败,请重新上传!", 0);
            }
        });
    }

    //取消上传
    protected void cancell() {
        // The flag is read by the cancellation signal in uploadOptions.
        isCancelled = true;
    }

    /**
     * Receives one entry per image in upImgsToQiNiuList once every image has an address; the order
     * is the order in which uploads finished.
     */
    protected abstract void getImgUrlList(List<UpImageInfo> imgUrlList);

    /**
     * 将权限请求结果交给 EasyPermissionHelper 处理
     *
     * @param requestCode  请求码
     * @param permissions  bean
     * @param grantResults 就回调结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * 将页面返回结果交给 EasyPermissionHelper 处理
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param intent      数据意图  data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        EasyPermissionHelper.getInstance().onActivityResult(requestCode, resultCode, intent);
    }

    //==========================================管理Rx事件资源的释放
    private CompositeDisposable compositeDisposable;

    public void addDisposable(Disposable disposable) {
        // The container is created on first use, so screens that never add a disposable never
        // create it.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public void dispose() {
        if (compositeDisposable != null) {
            // clear() disposes every added subscription but keeps the container usable, so later
            // addDisposable calls still work.
            compositeDisposable.clear();
        }
    }

}
