/*
 * Collects a new food item's name, price, type and one photo, then posts them to the server to
 * create the item. On start it builds one Qiniu UploadManager and fetches an upload token in the
 * background, which is stored in shared preferences under "token". Picking a photo, once camera
 * and storage permissions are granted, shows it and uploads it with the stored token. A successful
 * upload sets comboFoodImageUrl, which doAdd sends as "imgs"; a failed upload resets the stored
 * token and asks for a new one. The type is chosen in another screen and comes back through
 * onActivityResult.
 */
package com.galvavia.school.activity.dietary;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;
import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.BaseActivity;
import com.galvavia.school.bean.DietaryFoodTypeInfo;
import com.galvavia.school.bean.FoodInfo;
import com.galvavia.school.bean.QiniuToken;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.CommonAppServerUrl;
import com.galvavia.school.data.url.DietaryAppServerUrl;
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.DefaultRationale;
import com.galvavia.school.util.GifSizeFilter;
import com.galvavia.school.util.GlideImgManager;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.MyTextUtils;
import com.galvavia.school.util.PermissionSetting;
import com.galvavia.school.util.SharedpreferencesUtil;
import com.orhanobut.logger.Logger;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FoodAddActivity extends BaseActivity {

    @BindView(R.id.title_text)
    EditText titleText;

    @BindView(R.id.price_text)
    EditText priceText;

    @BindView(R.id.type_text)
    TextView typeText;

    @BindView(R.id.main_image)
    ImageView mainImage;

    DataListManager<FoodInfo> dataManager;
    RecyclerAdapter foodAdapter;

    ArrayList<FoodInfo> chooseFoodInfos;
    /**
     * URL of the uploaded photo, built from a fixed prefix plus the key Qiniu returns; null until
     * an upload succeeds.
     */
    String comboFoodImageUrl;
    /**
     * Set from the request-code 1503 result; its name fills typeText and the "ftype" parameter,
     * and doAdd will not submit while it is null.
     */
    DietaryFoodTypeInfo dietaryFoodTypeInfo;

    private Rationale mRationale;
    private PermissionSetting mSetting;

    /**
     * Created once in init and reused for every upload from this screen.
     */
    private UploadManager mUploadManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_add_act);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("添加单品");
        init();
    }

    void init() {
        // Keeps the soft keyboard hidden when the window gains focus, so it does not open over the
        // form as soon as the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mRationale = new DefaultRationale();
        mSetting = new PermissionSetting(this);

        //新建七牛云上传 管理器 UploadManager
        Configuration config = new Configuration.Builder()
                .zone(FixedZone.zone0)// 设置区域，不指定会自动选择。指定不同区域的上传域名、备用域名、备用IP。
                .build();
        mUploadManager = new UploadManager(config);
        // Fetched at start so a token is usually stored before the user picks a photo; if none is
        // stored yet, the upload falls back to the "unableToken" default.
        getUploadToken();
    }

    @OnClick(R.id.choose_photo_btn)
    public void onChoosePhoto() {
        // Both groups are requested in one call; the picker opens only from the granted callback.
        requestPermission(Permission.Group.CAMERA, Permission.Group.STORAGE);
    }

    @OnClick(R.id.choose_food_type_layout)
    public void onChooseType() {
        ActivityNav.startFoodTypeActivity(mActivity);
    }

    private void requestPermission(String[]... permissions) {
        AndPermission.with(this)
                .permission(permissions)
                .rationale(mRationale)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Opens Matisse for a single image, with camera capture through the given
                        // FileProvider authority and a GifSizeFilter built with 320, 320 and 5 * K
                        // * K; the pick returns to onActivityResult under request code 1002.
                        Matisse.from(mActivity)
                                .choose(MimeType.ofImage(), false)
                                .countable(true)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.galvavia.school.fileprovider"))
                                .maxSelectable(1)
                                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .forResult(1002);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Toasty.error(mActivity, "权限申请失败!").show();

                        // When a permission was denied with "don't ask again", only the system
                        // settings can grant it, so mSetting shows the way there; otherwise the
                        // toast alone is shown.
                        if (AndPermission.hasAlwaysDeniedPermission(mActivity, permissions)) {
                            mSetting.showSetting(permissions);
                        }
                    }
                })
                .start();
    }

    @OnClick(R.id.commit_btn)
    void doAdd() {
        // Name and price are checked first, then the type; each failed check shows a toast and
        // returns before any request is sent.
        String title = titleText.getText().toString().trim();
        if (MyTextUtils.isBlank(title)) {
            Toasty.info(mActivity, "请输入套餐名称").show();
            return;
        }
        String price = priceText.getText().toString().trim();
        if (MyTextUtils.isBlank(price)) {
            Toasty.info(mActivity, "请输入套餐价格").show();
            return;
        }

        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> parameterMap = ParameterHelper.getUidAndSchIdMap();
        parameterMap.put("name", title);
        // Set only by a successful upload callback and cleared by each new pick, so it holds the
        // URL of the photo shown once its upload finished.
        parameterMap.put("imgs", comboFoodImageUrl);
        parameterMap.put("price", price);
        // Checked after the map is filled but before enqueue, so a missing type still sends
        // nothing.
        if (dietaryFoodTypeInfo == null) {
            Toasty.info(mActivity, "请选择套餐类型").show();
            return;
        }
        parameterMap.put("ftype", dietaryFoodTypeInfo.name);
        // Only a non-null body with result code 1 counts as created and closes the screen; any
        // other code and a network failure show the same error toast and keep the form open.
        service.getObjData(DietaryAppServerUrl.createFood(), parameterMap)
                .enqueue(new Callback<ResponseBody<JsonObject>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                        if (response.body() == null || response.body().getResultCode() != 1) {
                            Toasty.error(mActivity, "创建失败").show();
                            return;
                        }
                        Toasty.success(mActivity, "创建成功").show();
                        mActivity.finish();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                        System.out.println(t.getMessage());
                        Toasty.error(mActivity, "创建失败").show();
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is the request code given to the Matisse picker in requestPermission.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            Logger.d(Matisse.obtainResult(data));
            List<String> imagePath = Matisse.obtainPathResult(data);
            Logger.d(imagePath);
            // A null or empty pick list is ignored, leaving the current photo and URL in place.
            if (imagePath != null && imagePath.size() > 0) {
                GlideImgManager.glideLoader(AppHelper.getInstance().getContext(),
                        imagePath.get(0), 0, 0, mainImage, 3);
                SharedpreferencesUtil sp = SharedpreferencesUtil.getInstance(mActivity);
                // "unableToken" is returned when getUploadToken has not stored a token yet, or
                // after a failed upload reset it.
                String toke = sp.getValue("token", "unableToken");
                comboFoodImageUrl = null;
                // The key is "Recipe_<schId>_<current millis>.png", for example school 12 at 1000
                // ms gives "Recipe_12_1000.png"; the timestamp keeps keys apart, since a reused
                // key replaces the stored image.
                uploadImageToQiniu(imagePath.get(0), "Recipe_" + getAppHelper().getSchId() + "_" + System.currentTimeMillis() + ".png", toke);
            }

        } else if (requestCode == 1503 && resultCode == RESULT_OK) {
            // The extra is read on RESULT_OK only and cast to DietaryFoodTypeInfo before its name
            // is shown.
            dietaryFoodTypeInfo = (DietaryFoodTypeInfo) data.getSerializableExtra("foodTypeInfo");
            typeText.setText(dietaryFoodTypeInfo.name);
        }
    }


    /**
     * 上传图片到七牛云
     *
     * @param url    sdcard里图片的路径
     * @param myKey  可以定义服务器以什么名字来保存这张图片。七牛的服务器上不能重名，否则会替换图片
     * @param token: 调用服务器的接口获取Token， 隐藏 AccessKey/SecretKey
     */
    private void uploadImageToQiniu(String url, String myKey, String token) {
        try {
            final long timeStar = System.currentTimeMillis();

            // 重用uploadManager。一般地，只需要创建一个uploadManager对象
            //token：请客户端向该客户的服务器端申请（有客户的服务器向七牛的服务器申请）
            mUploadManager.put(url, myKey, token, new UpCompletionHandler() {

                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    //response包含hash、key等信息，具体字段取决于上传策略的设置
                    if (info.isOK()) {
                        System.out.println("七牛云返回的图片key==" + key);
                        //得到七牛返回的 图片 key
                        comboFoodImageUrl = "http://images.example/" + key;

                    } else {
                        // On failure the stored token is overwritten and a fresh one requested, so
                        // the next pick can use a new token if it arrives first; comboFoodImageUrl
                        // stays null.
                        SharedpreferencesUtil sp = SharedpreferencesUtil.getInstance(mActivity);
                        sp.put("token", "unableToken");
                        Toasty.error(mActivity, "图片上传失败，请重新选择").show();
                        getUploadToken();
                    }
                    String log = key + ", " + info + ", " + response;
                }

            }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an empty parameter map and converts the body to QiniuToken with JsonUtil; when
     * conversion yields null or the call fails, the stored token is left unchanged.
     */
    private void getUploadToken() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        HashMap<String, Object> parameterMap = new HashMap<>();
        service.getObjData(CommonAppServerUrl.getUploadToken(), parameterMap)
                .enqueue(new Callback<ResponseBody<JsonObject>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                        QiniuToken qiniuToken =
                                JsonUtil.toBean(response.body(), QiniuToken.class);
                        if (qiniuToken != null) {
                            SharedpreferencesUtil sp = SharedpreferencesUtil.getInstance(mActivity);
                            sp.put("token", qiniuToken.uploadToken);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {

                    }
                });
    }
}
