/*
 * Lets staff create a single food item from a name, a price, a type chosen on another screen and
 * an optional photo, all sent together to the create-food endpoint. Setup builds one upload
 * manager and fetches an upload token, which is saved in shared preferences under "token". Picking
 * a photo first asks for permissions, then shows the photo in the main image and uploads it with
 * the stored token. A successful upload puts the photo's URL in comboFoodImageUrl, which the
 * commit button sends as "imgs". A failed upload resets the stored token to "unableToken" and asks
 * for a new one, so a later pick can succeed.
 */
package com.bravalio.school.activity.dietary;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.orhanobut.logger.Logger;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.DietaryFoodTypeInfo;
import com.bravalio.school.bean.FoodInfo;
import com.bravalio.school.bean.QiniuToken;
import com.bravalio.school.data.BaseAppServerUrl;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.CommonAppServerUrl;
import com.bravalio.school.data.url.DietaryAppServerUrl;
import com.bravalio.school.databinding.FoodAddActBinding;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.sys.IntentRequestCode;
import com.bravalio.school.util.GlideImgManager;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.MyTextUtils;
import com.bravalio.school.util.SharedpreferencesUtil;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.widget.PictureSelectorImageEngine;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The food type arrives through onActivityResult from the type screen that ActivityNav starts.
 * Until then dietaryFoodTypeInfo is null and doAdd refuses to submit.
 */
public class FoodAddActivity extends XYDBaseActivity<FoodAddActBinding> {

    ArrayList<FoodInfo> chooseFoodInfos;
    DataListManager<FoodInfo> dataManager;
    RecyclerAdapter foodAdapter;
    /**
     * Set only in onActivityResult. Its name is sent as "ftype", and while it is null the form
     * can't be submitted.
     */
    DietaryFoodTypeInfo dietaryFoodTypeInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.food_add_act;
    }

    @Override
    protected void initData() {
        initTopBarQmui("添加单品");
        // Keeps the soft keyboard hidden when the screen opens, even though the form has text
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);



        // One upload manager is built here and reused for every image. It uses the fixed zone0
        // upload hosts unless the upload setting names another host.
        Configuration config = new Configuration.Builder()
                .zone(BaseAppServerUrl.uploadZone(FixedZone.zone0))
                .build();
        mUploadManager = new UploadManager(config);

        // Requested at start so that a token is usually stored before the first photo is picked.
        // The reply arrives asynchronously and is saved to preferences, not returned.
        getUploadToken();
    }

    @Override
    protected void initListener() {
        bindingView.choosePhotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh permission request. The picker opens only from its
                // granted callback.
                requestPermission();
            }
        });

        bindingView.chooseFoodTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNav.startFoodTypeActivity(me);
            }
        });

        bindingView.commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doAdd();
            }
        });
    }

    /**
     * Kept in a field because onDismissAsk inside the result callback needs this same instance to
     * open the app's settings page.
     */
    private EasyPermission easyPermission;

    private void requestPermission() {
        // Android 13 and later read images through READ_MEDIA_IMAGES, so that branch asks for it
        // together with the camera. Older versions ask for the camera plus external storage read
        // and write. Both branches then open the same picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            easyPermission = EasyPermission.build()
                    .mRequestCode(1000)
                    .mPerms(
                            "android.permission.READ_MEDIA_IMAGES",
                            "android.permission.CAMERA"
                    )
                    .mResult(new EasyPermissionResult() {
                        @Override
                        public void onPermissionsAccess(int requestCode) {
                            super.onPermissionsAccess(requestCode);
                            // Allows at most one image, shows three thumbnails per row and adds a
                            // camera tile. isEmptyResultReturn(true) lets onResult run with an
                            // empty list, which the size check below handles.
                            PictureSelector.create((Context) me)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setImageEngine(new PictureSelectorImageEngine())
                                    .setImageSpanCount(3)
                                    .isDisplayCamera(true)
                                    .setMaxSelectNum(1)
                                    .isPreviewFullScreenMode(true)
                                    .isEmptyResultReturn(true)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            // 结果回调
                                            Logger.d(result);
                                            // Only the first entry is used, since the picker
                                            // allows a single choice.
                                            if (result != null && result.size() > 0) {
                                                GlideImgManager.glideLoader(AppHelper.getInstance().getContext(),
                                                        result.get(0).getRealPath(), 0,
                                                        0, bindingView.mainImage, 3);

                                                // If no token has been stored yet, the placeholder
                                                // "unableToken" is sent. The upload then fails,
                                                // which resets the stored value and requests a new
                                                // token.
                                                String uploadToken = SharedpreferencesUtil.getInstance(me).getValue("token","unableToken");

                                                // The key names the stored object. For school id 12
                                                // at millisecond 1234 it is
                                                // "Recipe_Android_12_1234.png", so picks made at
                                                // different milliseconds get different keys.
                                                uploadImageToQiniu(result.get(0).getRealPath(),"Recipe_Android_"+getAppHelper().getSchId()+"_"+System.currentTimeMillis()+".png",uploadToken);

                                            }
                                        }

                                        @Override
                                        public void onCancel() {
                                            // 取消
                                        }
                                    });
                        }

                        @Override
                        public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                            super.onPermissionsDismiss(requestCode, permissions);
                            // A refused permission only shows a toast, and the picker is not
                            // opened.
                            ToastUtil.INSTANCE.forbid("权限被拒", Toast.LENGTH_SHORT);
                        }

                        @Override
                        public boolean onDismissAsk(int requestCode, List<String> permission) {
                            // Once the user has declined to be asked again, this sends them to the
                            // app's details screen with a note that camera and storage access are
                            // needed.
                            easyPermission.openAppDetails("需要拍照和存储权限来使用此功能");
                            return true;
                        }
                    });
        }else {
              // Same flow as the branch above for versions before Android 13. Only the permission
              // list differs.
              easyPermission = EasyPermission.build()
                    .mRequestCode(1000)
                    .mPerms(
                            "android.permission.CAMERA",
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                    .mResult(new EasyPermissionResult() {
                        @Override
                        public void onPermissionsAccess(int requestCode) {
                            super.onPermissionsAccess(requestCode);
                            PictureSelector.create((Context) me)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setImageEngine(new PictureSelectorImageEngine())
                                    .setImageSpanCount(3)
                                    .isDisplayCamera(true)
                                    .setMaxSelectNum(1)
                                    .isPreviewFullScreenMode(true)
                                    .isEmptyResultReturn(true)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            // 结果回调
                                            Logger.d(result);
                                            if (result != null && result.size() > 0) {

                                                // Same handling as the Android 13 branch: the first
                                                // image is previewed, then uploaded under a
                                                // timestamped key.
                                                GlideImgManager.glideLoader(AppHelper.getInstance().getContext(),
                                                        result.get(0).getRealPath(), 0,
                                                        0, bindingView.mainImage, 3);

                                                String uploadToken = SharedpreferencesUtil.getInstance(me).getValue("token","unableToken");

                                                uploadImageToQiniu(result.get(0).getRealPath(),"Recipe_Android_"+getAppHelper().getSchId()+"_"+System.currentTimeMillis()+".png",uploadToken);

                                            }
                                        }

                                        @Override
                                        public void onCancel() {
                                            // 取消
                                        }
                                    });
                        }

                        @Override
                        public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                            super.onPermissionsDismiss(requestCode, permissions);
                            ToastUtil.INSTANCE.forbid("权限被拒", Toast.LENGTH_SHORT);
                        }

                        @Override
                        public boolean onDismissAsk(int requestCode, List<String> permission) {
                            easyPermission.openAppDetails("需要拍照和存储权限来使用此功能");
                            return true;
                        }
                    });

        }
        // Runs the request built by whichever branch applied. The callbacks above fire later.
        easyPermission.requestPermission();
    }

    /**
     * URL of the last successful upload. It is null before any upload completes and again as soon
     * as a new pick starts uploading.
     */
    String comboFoodImageUrl;

    /**
     * Checks the title, then the price, then the type, and stops at the first missing one with a
     * toast. The photo is optional, so "imgs" may be null.
     */
    private void doAdd() {
        String title = bindingView.titleText.getText().toString().trim();
        if (MyTextUtils.isBlank(title)) {
            ToastUtil.INSTANCE.info("请输入套餐名称", Toast.LENGTH_SHORT);
            return;
        }
        String price = bindingView.priceText.getText().toString().trim();
        if (MyTextUtils.isBlank(price)) {
            ToastUtil.INSTANCE.info("请输入套餐价格", Toast.LENGTH_SHORT);
            return;
        }
        if (dietaryFoodTypeInfo == null) {
            ToastUtil.INSTANCE.info("请选择单品类型", Toast.LENGTH_SHORT);
            return;
        }

        CommonService dietaryServiceApi = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Starts from the map that already holds the user and school ids and adds the form fields
        // to it. The price is sent as the trimmed text, not parsed as a number.
        Map<String, Object> map = ParameterHelper.getUidAndSchIdMap();
        map.put("name", title);
        map.put("imgs", comboFoodImageUrl);
        map.put("price", price);
        //套餐类型
        map.put("ftype", dietaryFoodTypeInfo.name);

        dietaryServiceApi.getObjData(DietaryAppServerUrl.createFood(), map).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // A result code of 1 means success. Only then does the screen close, so after a
                // failure, an HTTP error without a body among them, the form stays filled in for
                // another try.
                if (response.body() != null && response.body().getResultCode() == 1) {
                    ToastUtil.INSTANCE.success("添加成功", Toast.LENGTH_SHORT);
                    me.finish();
                } else {
                    ToastUtil.INSTANCE.error("添加失败", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable throwable) {
                // A transport failure also leaves the screen open with the form still filled in.
                System.out.println(throwable.getMessage());
                ToastUtil.INSTANCE.error("创建失败", Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match, so backing out of the type screen keeps
        // any earlier choice.
        if (requestCode == IntentRequestCode.REQUEST_CHOOSE_FOOD_TYPE && resultCode == RESULT_OK) {
            //选择了单品类型
            dietaryFoodTypeInfo = (DietaryFoodTypeInfo) data.getSerializableExtra("foodTypeInfo");
            // Shows the chosen type's name, the same value that is later sent as "ftype".
            bindingView.typeText.setText(dietaryFoodTypeInfo.name);
        }
    }

    //图片上传
    private UploadManager mUploadManager;

    /**
     * Starts an asynchronous upload of the file at path under key, using the shared upload
     * manager. The outcome arrives later in the completion handler, so this method returns before
     * comboFoodImageUrl is known.
     */
    private void uploadImageToQiniu(String path, String key, String token) {
        // The photo shown is the new pick, so an earlier photo's URL must not be sent with it.
        comboFoodImageUrl = null;
        try {
            System.currentTimeMillis();
            mUploadManager.put(path, key, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    // comboFoodImageUrl is set only here. A submit made before this callback runs
                    // sends no image.
                    if (info.isOK()) {
                        System.out.println("七牛云返回的图片key=="+key);
                        // The public URL is the app server's base URL followed directly by the
                        // key, for example the base followed by "Recipe_Android_12_1234.png".
                        comboFoodImageUrl = BaseAppServerUrl.getAppServerUrl() + key;
                    }else {
                        //如果图片上传错误，通常是token错误导致，所以让他图片token失效,实现重新获取
                        SharedpreferencesUtil.getInstance(me).put("token","unableToken");
                        ToastUtil.INSTANCE.error("图片上传失败，请重新选择", Toast.LENGTH_SHORT);
                        //重新请求一次token
                        getUploadToken();


                    }
                    Objects.toString(info);
                    Objects.toString(res);
                }
            }, null);
        } catch (Exception e) {
            // An exception while starting the upload is only printed. comboFoodImageUrl stays
            // null, so a submit made afterwards sends no image.
            e.printStackTrace();
        }
    }

    //请求上传图片token
    private void getUploadToken() {
        // Sends an empty parameter map. The token is read from the response body after it is
        // converted to QiniuToken.
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = new HashMap<>();
        commonService.getObjData(CommonAppServerUrl.getUploadToken(), map).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                QiniuToken qiniuToken = JsonUtil.toBean(response.body(), QiniuToken.class);
                // A body that can't be converted gives null and leaves the stored value untouched,
                // as does a failed request.
                if (qiniuToken != null) {
                    //这里保存图片上传token
                    SharedpreferencesUtil.getInstance(me).put("token",qiniuToken.uploadToken);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable throwable) {
            }
        });
    }
}
