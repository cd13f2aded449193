/*
 * Screen for creating a set meal: the user types a name and price, picks foods in another screen,
 * and picks or shoots one photo, which is uploaded to Qiniu. init fetches an upload token and
 * caches it in shared preferences under "token". onActivityResult later reads that token when a
 * photo comes back, and the upload callback sets comboFoodImageUrl. doAdd posts the name, that
 * image URL, the price and the chosen food names. The upload must finish before commit, or the
 * request carries a null image URL.
 */
package com.galvavia.school.activity.dietary;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;
import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.BaseActivity;
import com.galvavia.school.bean.FoodInfo;
import com.galvavia.school.bean.QiniuToken;
import com.galvavia.school.builder.FoodGridItemBinder;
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
import com.galvavia.school.util.ViewUtils;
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

public class SetMealAddActivity extends BaseActivity {
    /**
     * Grid adapter created in setAllAdapter; it renders whatever dataManager holds.
     */
    RecyclerAdapter foodAdapter;
    @BindView(R.id.choosed_food_list_view)
    RecyclerView choosedFoodListView;
    @BindView(R.id.title_text)
    EditText titleText;
    @BindView(R.id.price_text)
    EditText priceText;
    @BindView(R.id.main_image)
    ImageView mainImage;
    /**
     * List model behind foodAdapter, wholly replaced each time the food picker returns.
     */
    DataListManager<FoodInfo> dataManager;
    /**
     * Stays null until the food picker returns; doAdd builds the foods parameter from it.
     */
    ArrayList<FoodInfo> chooseFoodInfos;

    /**
     * Set to null when a new photo is picked and filled only by a successful upload, so a commit
     * made during or after a failed upload sends no image.
     */
    String comboFoodImageUrl;//上传到七牛上的图片url
    //上传文件到七牛
    private UploadManager mUploadManager;
    private Rationale mRationale;   // 提示
    /**
     * Used from onDenied to send the user to system settings once a permission has been denied
     * permanently.
     */
    private PermissionSetting mSetting; // 设置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setmeal_add_act);
        // Views must be bound before init, because init and setAllAdapter use the bound fields.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("创建套餐");
        init();
    }


    void init() {
        // Keeps the soft keyboard hidden when the screen opens, even though the form starts with
        // EditText fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        choosedFoodListView.setNestedScrollingEnabled(false);
        setAllAdapter();

        //以下为初始化上传文件到七牛
        //拍照--提示语
        mRationale = new DefaultRationale();
        //拍照--设置 有拒绝过写入权限 这里就跳转到权限设置页授权
        mSetting = new PermissionSetting(this);
        // Uploads go to Qiniu's fixed zone0 region. The manager is built once and reused for every
        // photo.
        Configuration config = new Configuration.Builder()
                .zone(FixedZone.zone0)
                .build();
        mUploadManager = new UploadManager(config);

        //获取七牛token
        getUploadToken();
    }

    protected void setAllAdapter() {
        // Three columns; the adapter's span count set below must match this value, since the span
        // lookup comes from the adapter.
        GridLayoutManager lm = new GridLayoutManager(getApplicationContext(), 3);
        foodAdapter = new RecyclerAdapter();
        //设置spanCount，可能还有SpanSizeLookup，Decoration
        foodAdapter.setSpanCount(3);
        dataManager = new DataListManager<>(foodAdapter);
        foodAdapter.addDataManager(dataManager);
        // Registers the binder that draws each FoodInfo cell, passing 4dp converted to pixels for
        // this device.
        foodAdapter.registerBinder(new FoodGridItemBinder(ViewUtils.dp2px(this, 4)));
        // The decoration and span lookup both come from the adapter, so the grid spacing and cell
        // widths follow its span count of 3.
        choosedFoodListView.addItemDecoration(foodAdapter.getItemDecorationManager());
        lm.setSpanSizeLookup(foodAdapter.getSpanSizeLookup());
        choosedFoodListView.setLayoutManager(lm);
        choosedFoodListView.setAdapter(foodAdapter);
    }

    @OnClick(R.id.choose_food_layout)
    public void onViewClicked() {
        // onActivityResult expects this screen to come back with request code 1501 and a
        // "foodInfoList" extra.
        ActivityNav.startChooseFoodActivity(mActivity);
    }


    @OnClick(R.id.choose_photo_btn)
    public void onChoosePhoto() {
        // Both camera and storage groups are requested together; the photo picker opens only if
        // all of them are granted.
        requestPermission(Permission.Group.CAMERA, Permission.Group.STORAGE);
    }

    // 权限检测
    private void requestPermission(String[]... permissions) {
        // Shows mRationale when the system asks for an explanation, then runs onGranted or
        // onDenied.
        AndPermission.with(this)
                .permission(permissions)
                .rationale(mRationale)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Opens the picker for a single image with in-app capture through the file
                        // provider. Files go through GifSizeFilter with 320 by 320 and 5 * K * K.
                        // The result returns to onActivityResult under request code 1002.
                        Matisse
                                .from(mActivity)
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
                        // The toast shows on every denial; the settings prompt appears only when a
                        // permission was permanently denied.
                        Toasty.error(mActivity, "权限申请失败!").show();
                        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                        if (AndPermission.hasAlwaysDeniedPermission(mActivity, permissions)) {
                            mSetting.showSetting(permissions);
                        }
                    }
                })
                .start();
    }

    @OnClick(R.id.commit_btn)
    void doAdd() {
        // Checks run in order: title, then foods, then price. The first one that fails shows a
        // toast and returns before any request is sent.
        String title = titleText.getText().toString().trim();
        if (MyTextUtils.isBlank(title)) {
            Toasty.info(mActivity, "请输入套餐名称").show();
            return;
        }

        // Names are joined with a trailing comma: foods "Rice" and "Soup" give "Rice,Soup,". With
        // no picked foods the string stays empty and the check below stops the commit.
        String foods = "";
        if (chooseFoodInfos != null && chooseFoodInfos.size() > 0) {
            for (FoodInfo f : chooseFoodInfos) {
                foods += f.name + ",";
            }
        }
        if (MyTextUtils.isBlank(foods)) {
            Toasty.info(mActivity, "请选择菜品").show();
            return;
        }

        // The price is sent as the trimmed text and is never parsed here, so any non-blank input
        // passes.
        String price = priceText.getText().toString().trim();
        if (MyTextUtils.isBlank(price)) {
            Toasty.info(mActivity, "请输入套餐价格").show();
            return;
        }

        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Starts from the user id and school id map and adds the form fields to it.
        Map<String, Object> data = ParameterHelper.getUidAndSchIdMap();
        data.put("name", title);
        data.put("imgs", comboFoodImageUrl);
        data.put("price", price);
        data.put("foods", foods);
        service.getObjData(DietaryAppServerUrl.createComboFood(), data)
                .enqueue(new Callback<ResponseBody<JsonObject>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                        // A null body, which Retrofit gives for non-2xx replies, and any result
                        // code other than 1 both count as failure.
                        if (response.body() == null || response.body().getResultCode() != 1) {
                            Toasty.error(mActivity, "创建失败").show();
                            return;
                        }
                        Toasty.success(mActivity, "创建成功").show();
                        // Closes the screen only after the server confirms the set meal was
                        // created.
                        mActivity.finish();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                        System.out.println(t.getMessage());
                        Toasty.error(mActivity, "修改失败").show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The food picker result replaces the whole previous selection instead of adding to it.
        if (requestCode == 1501 && resultCode == RESULT_OK) {
            // Cleared first so foods from an earlier pick do not remain in the grid.
            dataManager.clear();
            chooseFoodInfos = (ArrayList<FoodInfo>) data.getSerializableExtra("foodInfoList");
            dataManager.addAll(chooseFoodInfos);
            foodAdapter.notifyDataSetChanged();
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            //多选返回结果
            Logger.d(Matisse.obtainResult(data));
            //获取图片地址
            List<String> paths = Matisse.obtainPathResult(data);
            Logger.d(paths);

            //用list中的第一张作为主图显示
            String posterImageFileUrl = null;
            // Only the first path is used; the picker is limited to one selection anyway.
            if (paths != null && paths.size() > 0) {
                posterImageFileUrl = paths.get(0);
                //本地显示
                GlideImgManager.glideLoader(AppHelper.getInstance().getContext(), posterImageFileUrl, 0, 0, mainImage, 3);
                //上传到七牛
                SharedpreferencesUtil sp = SharedpreferencesUtil.getInstance(mActivity);
                // Falls back to "unableToken" if no token has been stored yet or a failed upload
                // reset it. That upload then fails, and its handler requests a fresh token.
                String token = sp.getValue("token", "unableToken");
                // Drops the URL of any earlier photo so it cannot be sent with the new one while
                // the upload is running.
                comboFoodImageUrl = null;
                // The key joins the school id and the current millis, e.g. school 12 gives
                // "Recipe_12_<millis>.png", so repeated uploads do not collide.
                uploadImageToQiniu(posterImageFileUrl, "Recipe_" + getAppHelper().getSchId() + "_" + System.currentTimeMillis() + ".png", token);
            }
        }
    }

    /**
     * 上传图片到七牛
     *
     * @param url
     */
    private void uploadImageToQiniu(final String url, final String key, final String token) {
        // Catches only exceptions thrown while starting the upload; upload errors arrive in the
        // handler instead.
        try {
            final long timestamp = System.currentTimeMillis();
            mUploadManager.put(url, key, token, new UpCompletionHandler() {
                @Override
                public void complete(String k, ResponseInfo info, JSONObject res) {
                    // On success the public URL is the fixed host plus the returned key. On
                    // failure the cached token is marked unusable and a new one is requested, and
                    // the user must pick the photo again.
                    if (info.isOK()) {
                        System.out.println("七牛云返回的图片key==" + k);
                        comboFoodImageUrl = "http://img.school.example/" + k;//用来给菜的图片
                    } else {
                        SharedpreferencesUtil sp = SharedpreferencesUtil.getInstance(mActivity);
                        sp.put("token", "unableToken");
                        Toasty.error(mActivity, "图片上传失败，请重新选择").show();
                        //重新请求token
                        getUploadToken();
                    }
                    String s = k + ", " + info + ", " + res;
                }
            }, null
            );
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 获取七牛token
     */
    private void getUploadToken() {
        //获取七牛token
        CommonService mService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // The token request sends no parameters.
        HashMap map = new HashMap();
        mService.getObjData(CommonAppServerUrl.getUploadToken(), map)
                .enqueue(new Callback<ResponseBody<JsonObject>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                        // Converts the reply body to a QiniuToken and stores its uploadToken under
                        // "token", the key onActivityResult reads before uploading.
                        QiniuToken qiniuToken = JsonUtil.toBean(response.body(), QiniuToken.class);
                        if (qiniuToken != null) {
                            SharedpreferencesUtil sp = SharedpreferencesUtil.getInstance(mActivity);
                            sp.put("token", qiniuToken.uploadToken);
                        }
                    }

                    // Failures are ignored, so the stored token stays as it was, possibly
                    // "unableToken".
                    @Override
                    public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                    }
                });
    }
}
