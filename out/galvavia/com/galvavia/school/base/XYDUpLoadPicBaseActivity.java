/*
 * Lets a screen pick images and upload them to Qiniu storage, then hands the resulting addresses
 * to the subclass through getImgUrlList. onCreate binds the layout and builds the HTTP client and
 * the upload manager, then calls the subclass hooks initListener and initData. A subclass fills
 * upImgsToQiNiuList and calls uploadCheckImageData. That method reads the upload token cached in
 * shared preferences under "token". A missing or rejected token makes getUploadToken fetch and
 * store a new one, and then it reenters uploadCheckImageData. Header setup, a loading dialog,
 * permission-gated image picking and a container for RxJava subscriptions are shared helpers.
 */
package com.galvavia.school.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galvavia.school.R;
import com.galvavia.school.bean.QiniuToken;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.model.clazz_album.bean.ImageInfo;
import com.galvavia.school.model.clazz_album.bean.UpImageInfo;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.DefaultRationale;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.PermissionSetting;
import com.galvavia.school.util.SharedpreferencesUtil;
import com.galvavia.school.util.ViewUtils;
import com.orhanobut.logger.Logger;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import es.dmoral.toasty.Toasty;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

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

/**
 * SV is the data-binding class generated for the layout that getLayoutId returns; bindingView
 * holds its instance once onCreate has run.
 */
public abstract class XYDUpLoadPicBaseActivity<SV extends ViewDataBinding> extends AppCompatActivity {
    protected String TAG;
    protected SV bindingView;
    protected Activity me;
    /**
     * Only one tip dialog is tracked; showLoading replaces this reference only when no dialog is
     * on screen.
     */
    private QMUITipDialog mQMUITipDialog;
    private CompositeDisposable compositeDisposable;

    protected OkHttpClient mOkHttplCient;
    protected String uploadToken;
    /**
     * True from the start of getUploadToken until either HTTP callback runs, so
     * uploadCheckImageData does not start a second token request while one is in flight.
     */
    protected boolean isGetUploadToken;
    protected UploadManager uploadManager;
    /**
     * Filled by the subclass before uploadCheckImageData; each entry's upload flag records whether
     * it already has a remote copy, and its index is handed to the upload callback.
     */
    protected List<ImageInfo> upImgsToQiNiuList;
    /**
     * Addresses collected for the current round; getImgUrlList fires once its size equals that of
     * upImgsToQiNiuList.
     */
    protected List<UpImageInfo> upImageList;
    /**
     * Read by the cancellation signal in uploadOptions whenever the upload SDK polls it; within
     * this class only cancell writes it, setting it to true.
     */
    protected boolean isCancelled = false;

    protected PermissionSetting mSetting;
    protected Rationale mRationale;

    /**
     * Shared by every put call: null params and mime type, CRC check off, a progress handler that
     * does nothing, and a cancellation signal tied to isCancelled.
     */
    UploadOptions uploadOptions = new UploadOptions(null, null, false,
            new UpProgressHandler() {
                public void progress(String key, double percent) {

                }
            }, new UpCancellationSignal() {
        public boolean isCancelled() {
            return isCancelled;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
        me = this;
        Logger.e("onCreate -----> %s", TAG);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Binding happens before the hooks below, so initListener and initData can already reach
        // bindingView.
        bindingView = DataBindingUtil.setContentView(me, getLayoutId());
        // Created here so that uploadCheckImageData can clear it on every round without a null
        // check.
        upImageList = new ArrayList<>();
        mOkHttplCient = new OkHttpClient();
        // AutoZone lets the SDK resolve the upload region itself instead of using a fixed one.
        Configuration config = new Configuration.Builder().
                zone(AutoZone.autoZone).
                build();
        uploadManager = new UploadManager(config);
        //默认修饰
        mRationale = new DefaultRationale();
        //默认设置
        mSetting = new PermissionSetting(this);

        // The hooks run last, after the client, upload manager and permission helpers exist, so
        // they may use any helper in this class.
        initListener();
        initData();
    }
    protected abstract void initListener();

    protected abstract void initData();

    protected abstract int getLayoutId();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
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

    protected void initTopView(String title){
        ImageButton mBackBtnImg=findViewById(R.id.header_back_btn);
        ViewUtils.visible(mBackBtnImg);
        TextView mTitleTxt=findViewById(R.id.header_title);
        // The back button, when present, only finishes the activity; the title is set only if the
        // header title view exists.
        if (mBackBtnImg!=null) {
            mBackBtnImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        if (mTitleTxt!=null) {
            mTitleTxt.setText(title);
        }
    }

    /**
     * Only shows and labels the button; attaching a click listener is left to the caller.
     */
    protected void setHeaderRightBtn(CharSequence name){
        TextView rightBtn=findViewById(R.id.header_right_btn);
        ViewUtils.visible(rightBtn);
        rightBtn.setText(name);
    }

    protected LinearLayout getTopRightLayoutBtn(){
        LinearLayout rightBtn=findViewById(R.id.header_right_layout);
        return rightBtn;
    }

    protected void initRightTextBtn(String text, View.OnClickListener onClickListener) {
        TextView rightBtn = findViewById(R.id.header_right_btn);
        if (rightBtn != null) {
            ViewUtils.visible(rightBtn);
            rightBtn.setText(text);
        }
        // The listener is attached only when both the button and a listener exist, so passing null
        // just shows and labels the button.
        if (rightBtn!=null && onClickListener!=null) {
            rightBtn.setOnClickListener(onClickListener);
        }
    }

    /**
     * Returns the images folder under the internal cache with a trailing slash; mkdirs is tried on
     * each call and its result ignored, so an existing folder is not an error.
     */
    protected String getPath(){
        String path = getCacheDir().getAbsolutePath()+"/images/";
        File file=new File(path);
        if (file.mkdirs()){

        }
        return path;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /*******普通Loading***************************************************************************/
    public void showLoading() {
        // Returns early while a dialog is showing, so repeated calls do not stack dialogs.
        if (mQMUITipDialog != null && mQMUITipDialog.isShowing()) {
            return;
        }
        mQMUITipDialog = new QMUITipDialog.Builder(me)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        mQMUITipDialog.show();
    }

    public void dismissLoading() {
        if (mQMUITipDialog != null && mQMUITipDialog.isShowing()) {
            mQMUITipDialog.dismiss();
        }
    }

    /*******权限申请***************************************************************************/
    protected void requestPermission(int maxSelectable,String[]... permissions){
        // Each varargs element is a group of permissions requested together with mRationale; a
        // grant opens the image picker, and a denial shows an error toast and may open the
        // settings page.
        AndPermission.with(this)
                .permission(permissions)
                .rationale(mRationale)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The picker allows up to maxSelectable images plus camera capture through
                        // the app's file provider; results come back to this activity's
                        // onActivityResult with request code 10086.
                        Matisse.from(me)
                                .choose(MimeType.ofImage())
                                .countable(true)//true:选中后显示数字;false:选中后显示对号
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.galvavia.school.fileprovider"))
                                .maxSelectable(maxSelectable)//可选的最大数
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)   //屏幕方向
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .forResult(10086);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Toasty.error(me, "权限申请失败!").show();
                        // 用户否勾选了不再提示并且拒绝授予权限
                        if (AndPermission.hasAlwaysDeniedPermission(me, permissions)) {
                            // 打开权限设置页
                            mSetting.showSetting(permissions);
                        }
                    }
                })
                .start();
    }

    /*******upload pics***************************************************************************/
    protected void uploadCheckImageData() {
        // The sentinel unableToken means no usable cached token, whether none was ever fetched or
        // one was cleared after an upload rejected it.
        uploadToken = SharedpreferencesUtil.getInstance(me).getValue("token", "unableToken");
        if ("unableToken".equals(uploadToken)) {
            // With no token, a fetch starts unless one is already running; the fetch's success
            // path calls this method again, and the upload resumes from there.
            if (isGetUploadToken == false) {
                getUploadToken();
            } else {
                return;
            }
        } else {
            // An empty list does nothing, so getImgUrlList is never called for zero images.
            if (upImgsToQiNiuList.size() > 0) {
                // Clearing first stops a retry round from counting addresses twice; e.g. three
                // images, one already uploaded before a token refresh: the list restarts with that
                // one address, and the two new uploads each add one, reaching three.
                upImageList.clear();
                boolean allUploaded = true;
                for (int i = 0; i < upImgsToQiNiuList.size(); i++) {
                    if (upImgsToQiNiuList.get(i).isUpload()) {
                        // 已上传的图片(如重取token后的重传)不再上传, 但其地址仍要计入
                        ImageInfo done = upImgsToQiNiuList.get(i);
                        upImageList.add(upImageInfo("http://img.app-host.example/" + done.getCheckImgFileName(), done));
                    } else {
                        allUploaded = false;
                        // The index lets the completion callback flag this exact entry as
                        // uploaded.
                        uploadImageToQiniu(upImgsToQiNiuList.get(i), i);
                    }
                }
                // 全部已上传(如提交被拒后原样重新提交): 没有上传回调, 直接交出地址(重取token后在网络线程, 故回主线程)
                if (allUploaded) {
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

    protected void getUploadToken() {
        // Set before the request goes out; both callbacks reset it first, so a later retry can
        // fetch again after either success or failure.
        isGetUploadToken = true;
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        String content = "{}";
        RequestBody body = RequestBody.create(JSON, content);

        Request request = new Request.Builder()
                .url("https://www.app-host.example/app/qiniu/getUploadToken")
                .post(body)
                .build();
        // enqueue returns at once; the request body is an empty JSON object, and the reply is
        // handled on OkHttp's background thread.
        mOkHttplCient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                isGetUploadToken = false;
                // 取不到token, 图片无法上传: 关闭加载并提示, 可重新提交
                showUploadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                isGetUploadToken = false;
                // A 2xx reply is parsed into the wrapper type; the token is stored before
                // uploadCheckImageData runs again, so that call finds it in preferences.
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    ResponseBody<QiniuToken> resultData = gson.fromJson(response.body().string(),
                            new TypeToken<ResponseBody<QiniuToken>>() {
                            }.getType());
                    if (resultData != null && resultData.getResult() != null) {
                        SharedpreferencesUtil.getInstance(me).put("token", resultData.getResult().uploadToken);
                        uploadCheckImageData();
                    } else {
                        // 出错的应答里没有token
                        onFailure(call, new IOException(response.message()));
                    }
                } else {
                    System.out.println(response.message());
                    // A non-2xx reply takes the same path as a network failure: the loading dialog
                    // closes and the error toast shows.
                    onFailure(call, new IOException(response.message()));
                }
            }
        });
    }

    protected void uploadImageToQiniu(final ImageInfo imageInfo, final int i) {
        try {
            // The local file is stored under its file name as key; the token is captured so the
            // callback can tell whether it is still the one cached.
            String path = imageInfo.getCheckLocalImg();
            String key = imageInfo.getCheckImgFileName();
            final String token = uploadToken;
            uploadManager.put(path, key, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // On success the entry is flagged and its address is built from the key; the
                    // callback whose addition makes the two lists equal in size hands the list to
                    // getImgUrlList.
                    if (info.isOK()) {
                        upImgsToQiNiuList.get(i).setUpload(true);
                        String picUrl = "http://img.app-host.example/" + key;
                        upImageList.add(upImageInfo(picUrl, imageInfo));
                        if (upImageList.size() == upImgsToQiNiuList.size()) {
                            getImgUrlList(upImageList);
                        }
                    } else if (info.statusCode == 401 || info.statusCode == ResponseInfo.InvalidToken) {
                        // 同一token的其他图片失败时已在重取(或已取到), 不再重取
                        if (token.equals(SharedpreferencesUtil.getInstance(me).getValue("token", "unableToken"))) {
                            // Resetting to the sentinel makes uploadCheckImageData fetch a new
                            // token; once that arrives, every entry still unflagged is uploaded
                            // again, this one included.
                            SharedpreferencesUtil.getInstance(me).put("token", "unableToken");
                            upImgsToQiNiuList.get(i).setUpload(false);
                            getUploadToken();
                        }
                    } else if (!info.isCancelled()) {
                        // 其他失败(网络错误、文件缺失等)换token也无用, 不再重传; 提示后可重新提交
                        showUploadFailed();
                    }
                }
            }, uploadOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 上传后的图片: 地址及名称
    private UpImageInfo upImageInfo(String img, ImageInfo imageInfo) {
        UpImageInfo info = new UpImageInfo();
        info.setImg(img);
        // When ObjectHelper reports the picture name empty, an empty string is stored instead.
        info.setName(ObjectHelper.isEmpty(imageInfo.getPicName()) ? "" : imageInfo.getPicName());
        return info;
    }

    // 上传失败: 关闭加载并提示, 可重新提交 (网络失败的回调不在主线程)
    private void showUploadFailed() {
        me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                Toasty.error(me, "图片上传失败,请重新上传!").show();
            }
        });
    }

    protected void cancell() {
        // Only raises the flag; uploads already running stop when the SDK next polls the signal in
        // uploadOptions.
        isCancelled = true;
    }


    /**
     * Receives one address per image once all of upImgsToQiNiuList is uploaded; entries are added
     * as uploads finish, so their order need not match that list.
     */
    protected abstract void getImgUrlList(List<UpImageInfo> upImageInfoList);


    /*******RXJAVA 通用方法***************************************************************************/

    public void addDisposable(Disposable disposable) {
        // Created lazily on first use, so screens without subscriptions allocate nothing.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public void dispose() {
        if (compositeDisposable != null) {
            // clear disposes the held subscriptions but leaves the container open for later
            // additions.
            compositeDisposable.clear();
        }
    }
}
