/*
 * Runs a form that creates a set meal from a name, a list of dishes picked on another screen, one
 * photo and a price. initData sets up the three-column dish grid, builds a Qiniu UploadManager and
 * starts fetching an upload token into shared preferences. The photo button asks for runtime
 * permissions, opens a one-image picker, shows the pick and uploads it with the stored token. A
 * successful upload stores its URL in comboFoodImageUrl, and dishes come back through
 * onActivityResult into chooseFoodInfos. doAdd checks the name, dishes and price, then posts them
 * with that URL.
 */
package com.bravalio.school.activity.dietary;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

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
import com.bravalio.school.bean.FoodInfo;
import com.bravalio.school.bean.QiniuToken;
import com.bravalio.school.builder.FoodGridItemBinder;
import com.bravalio.school.data.BaseAppServerUrl;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.CommonAppServerUrl;
import com.bravalio.school.data.url.DietaryAppServerUrl;
import com.bravalio.school.databinding.SetmealAddActBinding;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.sys.IntentRequestCode;
import com.bravalio.school.util.GlideImgManager;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.MyTextUtils;
import com.bravalio.school.util.SharedpreferencesUtil;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.util.ViewUtils;
import com.bravalio.school.widget.PictureSelectorImageEngine;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetMealAddActivity extends XYDBaseActivity<SetmealAddActBinding> {

    /**
     * Rebuilt on every photo-button tap and kept as a field so the onDismissAsk callback can call
     * openAppDetails on the same instance.
     */
    private EasyPermission easyPermission;
    /**
     * Created once in initData; uploadImageToQiniu relies on initData having run first.
     */
    private UploadManager mUploadManager;
    /**
     * Only a successful upload sets this, and each new upload clears it first. It stays null until
     * one completes, and doAdd sends whatever it holds at commit time as "imgs".
     */
    String comboFoodImageUrl;

    /**
     * Feeds the dish grid; onActivityResult empties and refills it with each new selection.
     */
    DataListManager<FoodInfo> dataManager;
    RecyclerAdapter foodAdapter;
    /**
     * The last list returned by the dish picker; it stays null until a successful return, and
     * doAdd treats null the same as an empty selection.
     */
    ArrayList<FoodInfo> chooseFoodInfos;

    @Override
    protected int getLayoutId() {
        return R.layout.setmeal_add_act;
    }

    @Override
    protected void initData() {
        initTopBarQmui("创建套餐");
        // Keeps the soft keyboard hidden when the screen opens, even though the form has text
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Turns off nested scrolling so the grid does not handle nested scroll events on its own.
        bindingView.choosedFoodListView.setNestedScrollingEnabled(false);
        setAllAdapter();
        // The upload zone comes from BaseAppServerUrl.uploadZone, which is given FixedZone.zone0.
        Configuration config = new Configuration.Builder()
                .zone(BaseAppServerUrl.uploadZone(FixedZone.zone0))
                .build();
        mUploadManager = new UploadManager(config);
        // Fetched up front so a token is usually stored before a photo is picked; if none is
        // stored yet, the upload is sent with the "unableToken" default.
        getUploadToken();
    }

    @Override
    protected void initListener() {
        bindingView.chooseFoodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen dishes are expected back in onActivityResult as the "foodInfoList"
                // extra.
                ActivityNav.startChooseFoodActivity(me);
            }
        });
        bindingView.choosePhotoBtn.setOnClickListener(view -> {
            requestPermission();
        });
        bindingView.commitBtn.setOnClickListener(view -> {
            doAdd();
        });
    }


    private void setAllAdapter() {
        // The column count of 3 is set on both the layout manager and the adapter so the adapter's
        // span lookup matches the grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        RecyclerAdapter adapter = new RecyclerAdapter();
        adapter.setSpanCount(3);

        //数据源
        foodAdapter = adapter;
        dataManager = new DataListManager<FoodInfo>(adapter);
        foodAdapter.addDataManager(dataManager);

        // Item spacing is 4dp, converted to pixels for this screen's density.
        foodAdapter.registerBinder(new FoodGridItemBinder(ViewUtils.dp2px(this, 4)));
        bindingView.choosedFoodListView.addItemDecoration(foodAdapter.getItemDecorationManager());
        layoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());
        bindingView.choosedFoodListView.setLayoutManager(layoutManager);
        bindingView.choosedFoodListView.setAdapter(foodAdapter);
    }


    private void requestPermission() {
        // Android 13 and above request READ_MEDIA_IMAGES in place of the external storage
        // permissions; apart from the permission list, the two branches do the same thing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            easyPermission = EasyPermission.build()
                    .mRequestCode(1000)
                    .mPerms(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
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
                                            Logger.d(result);
                                            // With isEmptyResultReturn(true) the picker can return
                                            // an empty list, so nothing is shown or uploaded then;
                                            // only the first item is used because at most one can
                                            // be picked.
                                            if (null != result && result.size() > 0) {
                                                GlideImgManager.glideLoader(AppHelper.getInstance().getContext(), result.get(0).getRealPath(), 0, 0,
                                                        bindingView.mainImage, 3);

                                                // The token is read at upload time, not when the
                                                // screen opens, so a token stored later by
                                                // getUploadToken is still picked up.
                                                String token = SharedpreferencesUtil.getInstance(me).getValue("token", "unableToken");
                                                // The key joins the school id and the current
                                                // milliseconds, for example id 12 at time 1000 gives
                                                // "Recipe_Android_12_1000.png"; the extension is
                                                // always .png, whatever the picked file's format.
                                                uploadImageToQiniu(result.get(0).getRealPath(), "Recipe_Android_" + getAppHelper().getSchId() + "_"+ System.currentTimeMillis() + ".png", token);
                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }

                        @Override
                        public void onPermissionsDismiss(int requestCode, List<String> permission) {
                            super.onPermissionsDismiss(requestCode, permission);
                            ToastUtil.INSTANCE.forbid("权限被拒", 0);
                        }

                        @Override
                        public boolean onDismissAsk(int requestCode, List<String> permission) {
                            // Runs after the user has refused to be asked again; it sends them to
                            // the app's system settings with an explanation of why camera and
                            // storage access are needed.
                            easyPermission.openAppDetails("需要拍照和存储权限来使用此功能");
                            return true;
                        }
                    });
        } else {
            // Below Android 13 the request is for the camera plus read and write external storage.
            easyPermission = EasyPermission.build()
                    .mRequestCode(1000)
                    .mPerms(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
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
                                            Logger.d(result);
                                            if (null != result && result.size() > 0) {
                                                GlideImgManager.glideLoader(AppHelper.getInstance().getContext(), result.get(0).getRealPath(), 0, 0,
                                                        bindingView.mainImage, 3);
                                                String token = SharedpreferencesUtil.getInstance(me).getValue("token", "unableToken");
                                                uploadImageToQiniu(result.get(0).getRealPath(), "Recipe_Android_" + getAppHelper().getSchId() + "_"+ System.currentTimeMillis() + ".png", token);
                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }

                        @Override
                        public void onPermissionsDismiss(int requestCode, List<String> permission) {
                            super.onPermissionsDismiss(requestCode, permission);
                            ToastUtil.INSTANCE.forbid("权限被拒", 0);
                        }

                        @Override
                        public boolean onDismissAsk(int requestCode, List<String> permission) {
                            easyPermission.openAppDetails("需要拍照和存储权限来使用此功能");
                            return true;
                        }
                    });
        }
        // Starts the request; the outcome arrives in whichever result callbacks were attached
        // above.
        easyPermission.requestPermission();
    }

    private void doAdd() {
        String name = bindingView.titleText.getText().toString().trim();
        if (MyTextUtils.isBlank(name)) {
            ToastUtil.INSTANCE.info("请输入套餐名称", 0);
            return;
        }
        // Built as a comma-joined list of names with a trailing comma, for example two dishes
        // "Rice" and "Soup" give "Rice,Soup,".
        String foods = "";
        if (chooseFoodInfos != null && chooseFoodInfos.size() > 0) {
            for (FoodInfo info : chooseFoodInfos) {
                foods += info.name + ",";
            }
        }
        // foods stays "" when no dishes were chosen, so this single check covers both a null list
        // and an empty one.
        if (MyTextUtils.isBlank(foods)) {
            ToastUtil.INSTANCE.info("请选择菜品", 0);
            return;
        }
        // The price is sent as the trimmed text and is never parsed, so its format is left to the
        // server.
        String price = bindingView.priceText.getText().toString().trim();
        if (MyTextUtils.isBlank(price)) {
            ToastUtil.INSTANCE.info("请输入套餐价格", 0);
            return;
        }

        // 构造参数params
        CommonService commonService = RetrofitHelper.getSchoolInstance()
                .create(CommonService.class);
        // Starts from the map of user id and school id, and the form fields are added to it.
        Map<String, Object> params = ParameterHelper.getUidAndSchIdMap();
        params.put("name", name);
        // Null when no upload has finished or the last one failed; the request is still sent.
        params.put("imgs", comboFoodImageUrl);
        params.put("price", price);
        params.put("foods", foods);
        // 构造call
        Call<ResponseBody<JsonObject>> call = commonService.getObjData(DietaryAppServerUrl.createComboFood(),
                params);
        call.enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call,
                                   Response<ResponseBody<JsonObject>> response) {
                // A result code of 1 means success, as for a single dish. Only then does the
                // screen close, so after a failure the form stays filled in for another try.
                if (response.body() != null && response.body().getResultCode() == 1) {
                    ToastUtil.INSTANCE.success("创建成功", 0);
                    me.finish();
                } else {
                    ToastUtil.INSTANCE.error("创建失败", 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // A transport failure only logs and shows an error toast; the screen stays open
                // with the form still filled in.
                System.out.println(t.getMessage());
                ToastUtil.INSTANCE.error("修改失败", 0);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled pick, leaves the grid and chooseFoodInfos as they
        // were.
        if (requestCode == IntentRequestCode.REQUEST_CHOOSE_FOOD && resultCode == RESULT_OK) {
            // Cleared first so that a new selection replaces the grid rather than adding to it.
            dataManager.clear();
            chooseFoodInfos = (ArrayList<FoodInfo>) data.getSerializableExtra("foodInfoList");
            dataManager.addAll(chooseFoodInfos);
            // A full refresh after the replace, so the grid redraws with the new dishes.
            foodAdapter.notifyDataSetChanged();
        }

    }


    private void uploadImageToQiniu(String imagePath, String fileName, String token) {
        // The photo shown is the new pick, so an earlier photo's URL must not be sent with it.
        comboFoodImageUrl = null;
        try {
            // Uploads the local file under fileName with the given token; the final null means no
            // extra upload options.
            mUploadManager.put(imagePath, fileName, token, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // On success the returned key is appended to the app server base URL
                            // to form the image URL that doAdd sends.
                            if (info.isOK()) {
                                System.out.println("七牛云返回的图片key==" + key);
                                comboFoodImageUrl = BaseAppServerUrl.getAppServerUrl() + key;
                            } else {
                                // 上传失败时作废本地token并重新获取
                                SharedpreferencesUtil.getInstance(me).put("token", "unableToken");
                                ToastUtil.INSTANCE.error("图片上传失败，请重新选择", 0);
                                getUploadToken();
                            }
                        }
                    }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks the server for an upload token with an empty parameter map and stores it under "token"
     * in shared preferences; a failed call is ignored and the stored value is left unchanged.
     */
    private void getUploadToken() {
        CommonService commonService = RetrofitHelper.getSchoolInstance()
                .create(CommonService.class);
        Map<String, Object> params = new HashMap<>();
        // 构造call
        Call<ResponseBody<JsonObject>> call = commonService.getObjData(CommonAppServerUrl.getUploadToken(),
                params);
        call.enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // The body can be null on an HTTP error; the token is stored only when the
                // conversion yields an object.
                QiniuToken qiniuToken = JsonUtil.toBean(response.body(), QiniuToken.class);

                if (qiniuToken != null) {
                    SharedpreferencesUtil.getInstance(me).put("token", qiniuToken.uploadToken);

                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {

            }
        });
    }
}
