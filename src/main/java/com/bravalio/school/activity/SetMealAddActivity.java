/*
 * A screen for putting together a set meal. A three-column grid shows the dishes chosen on a
 * separate screen, and a main image is picked from the gallery or camera once runtime permissions
 * are granted. onCreate binds the views and calls init, which builds the grid adapter. The
 * dataManager and foodAdapter made there are reused by onActivityResult to replace the grid
 * contents. Tapping the photo button goes through requestPermission, whose grant callback opens
 * the picker and loads the first chosen image into mainImage.
 */
package com.bravalio.school.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.orhanobut.logger.Logger;
import com.bravalio.school.R;
import com.bravalio.school.base.BaseActivity;
import com.bravalio.school.bean.FoodInfo;
import com.bravalio.school.builder.FoodGridItemBinder;
import com.bravalio.school.model.clazz_album.bean.ImageInfo;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.sys.IntentRequestCode;
import com.bravalio.school.util.GlideImgManager;
import com.bravalio.school.util.ViewUtils;
import com.bravalio.school.widget.PictureSelectorImageEngine;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class SetMealAddActivity extends BaseActivity {

    @BindView(R.id.choosed_food_list_view)
    RecyclerView choosedFoodListView;

    /**
     * Holds the dishes shown in the grid. It is created in setAllAdapter, so onActivityResult
     * depends on onCreate having run before any result arrives.
     */
    DataListManager<FoodInfo> dataManager;
    /**
     * A single adapter fed by dataManager that also supplies the item decoration and the span-size
     * lookup to the RecyclerView.
     */
    RecyclerAdapter foodAdapter;

    /**
     * Receives the first picked image through GlideImgManager in the picker result callback.
     */
    @BindView(R.id.main_image)
    ImageView mainImage;

    /**
     * Kept as a field so the onDismissAsk callback can reach the same instance that made the
     * request and call openAppDetails on it.
     */
    private EasyPermission easyPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setmeal_add_act);
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // layout, because init dereferences choosedFoodListView straight away.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("创建套餐");

        init();
    }

    void init() {
        // The grid does not take part in nested scrolling.
        choosedFoodListView.setNestedScrollingEnabled(false);
        setAllAdapter();
    }

    /**
     * 设置适配器
     */
    protected void setAllAdapter() {
        //初始化三列的GridLayoutManager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);

        //统一Adapter
        foodAdapter = new RecyclerAdapter();
        //统一Adapter中：每个FlatItemView的Span数量
        foodAdapter.setSpanCount(3);
        //数据管理器
        dataManager = new DataListManager<>(foodAdapter);
        //向统一Adapter中添加数据管理器
        foodAdapter.addDataManager(dataManager);
        //向统一Adapter中绑定ItemViewBinder
        foodAdapter.registerBinder(new FoodGridItemBinder(ViewUtils.dp2px(this, 4)));
        //给RecyclerView添加边距
        choosedFoodListView.addItemDecoration(foodAdapter.getItemDecorationManager());
        //统一Adapter中：每个FlatItemView的Span大小
        gridLayoutManager.setSpanSizeLookup(foodAdapter.getSpanSizeLookup());

        // The span-size lookup set above comes from the adapter, so each item's width is decided
        // by the adapter's binders within the 3 spans per row that match setSpanCount(3).
        choosedFoodListView.setLayoutManager(gridLayoutManager);
        choosedFoodListView.setAdapter(foodAdapter);
    }

    @OnClick({R.id.choose_food_layout})
    public void onViewClicked() {
        // Opens the dish chooser. The selected list is handled in onActivityResult under
        // REQUEST_CHOOSE_FOOD.
        ActivityNav.startChooseFoodActivity(mActivity);
    }


    @OnClick({R.id.choose_photo_btn})
    public void onChoosePhoto() {
        // Permissions are checked on every tap, and the picker opens only from the
        // permission-granted callback.
        requestPermission();
    }

    /**
     * Builds an EasyPermission request whose permission list depends on the API level, then fires
     * it at the end. Both branches use request code 1000 and the same callbacks and differ only in
     * the permissions they ask for.
     */
    private void requestPermission(final String[]... perms) {
        // From Android 13, reading images uses READ_MEDIA_IMAGES instead of the external storage
        // pair requested in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//Android 13
            easyPermission = EasyPermission.build()
                    .mRequestCode(1000)
                    .mPerms(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
                    .mResult(new EasyPermissionResult() {
                        @Override
                        public void onPermissionsAccess(int requestCode) {
                            super.onPermissionsAccess(requestCode);

                            // Opens an images-only picker with three thumbnails per row, a camera
                            // entry and at most one selection.
                            PictureSelector.create(mActivity)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setImageEngine(new PictureSelectorImageEngine())
                                    .setImageSpanCount(3)// 每行显示个数
                                    .isDisplayCamera(true)// 是否显示拍照按钮 true or false
                                    .setMaxSelectNum(1)// 最大图片选择数量
                                    .isPreviewFullScreenMode(true)
                                    .isEmptyResultReturn(true)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            Logger.d(result);
                                            // Only the first entry is displayed, and
                                            // setMaxSelectNum(1) means there is at most one. Its
                                            // real path is the same value stored into ImageInfo
                                            // below.
                                            if(result != null && result.size() > 0) {
                                                GlideImgManager.glideLoader(AppHelper.getInstance().getContext(), result.get(0).getRealPath(), 0, 0, mainImage, 3);

                                            }

                                            // Builds one ImageInfo per picked item, each carrying
                                            // that item's real local path through
                                            // setCheckLocalImg.
                                            List<ImageInfo> imgList = new ArrayList<>();
                                            for (int i = 0; i < result.size(); i++) {
                                                ImageInfo image = new ImageInfo();
                                                Logger.d(result.get(i));
                                                image.setCheckLocalImg(result.get(i).getRealPath());
                                                imgList.add(image);
                                            }

                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });

                        }

                        @Override
                        public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                            super.onPermissionsDismiss(requestCode, permissions);
                            // Shows an error toast when the library reports that the requested
                            // permissions were denied.
                            Toasty.error(mActivity, "权限被拒").show();
                        }

                        @Override
                        public boolean onDismissAsk(int requestCode, List<String> permissions) {
                            // Opens the app's system settings page with an explanatory message,
                            // and the true return value is handed back to the library.
                            easyPermission.openAppDetails("需要拍照和存储权限来使用此功能");
                            return true;
                        }
                    });
        } else {
            // Below Android 13, the same picker needs the camera permission plus the legacy
            // external storage read and write permissions.
            easyPermission = EasyPermission.build()
                    .mRequestCode(1000)
                    .mPerms(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .mResult(new EasyPermissionResult() {
                        @Override
                        public void onPermissionsAccess(int requestCode) {
                            super.onPermissionsAccess(requestCode);

                            // The picker setup and result handling are the same as in the Android
                            // 13 branch.
                            PictureSelector.create(mActivity)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setImageEngine(new PictureSelectorImageEngine())
                                    .setImageSpanCount(3)// 每行显示个数
                                    .isDisplayCamera(true)// 是否显示拍照按钮 true or false
                                    .setMaxSelectNum(1)// 最大图片选择数量
                                    .isPreviewFullScreenMode(true)
                                    .isEmptyResultReturn(true)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            Logger.d(result);
                                            if(result != null && result.size() > 0) {
                                                GlideImgManager.glideLoader(AppHelper.getInstance().getContext(), result.get(0).getRealPath(), 0, 0, mainImage, 3);
                                            }

                                            List<ImageInfo> imgList = new ArrayList<>();
                                            for (int i = 0; i < result.size(); i++) {
                                                ImageInfo image = new ImageInfo();
                                                Logger.d(result.get(i));
                                                image.setCheckLocalImg(result.get(i).getRealPath());
                                                imgList.add(image);
                                            }

                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });

                        }

                        @Override
                        public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                            super.onPermissionsDismiss(requestCode, permissions);
                            // The toast is identical to the Android 13 branch, so a denial looks
                            // the same on every API level.
                            Toasty.error(mActivity, "权限被拒").show();
                        }

                        @Override
                        public boolean onDismissAsk(int requestCode, List<String> permissions) {
                            easyPermission.openAppDetails("需要拍照和存储权限来使用此功能");
                            return true;
                        }
                    });
        }

        // Both branches assign easyPermission, so it is set here. The outcome arrives later
        // through the callbacks defined above.
        easyPermission.requestPermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the dish-chooser result is handled. Every request code still passes through the
        // super call first.
        if (requestCode == IntentRequestCode.REQUEST_CHOOSE_FOOD) {
            if (resultCode == RESULT_OK) {
                // Clearing before addAll replaces the grid rather than appending to it. Choosing
                // dishes twice shows only the second selection.
                dataManager.clear();
                // Reads the selected dishes as a serialized ArrayList under the key foodInfoList.
                // The unchecked cast depends on the chooser putting exactly that type into the
                // intent.
                ArrayList<FoodInfo> foodInfoList = (ArrayList<FoodInfo>) data.getSerializableExtra("foodInfoList");//选中的菜品
                dataManager.addAll(foodInfoList);
                // Redraws the whole grid after the bulk replacement instead of signalling
                // individual insertions.
                foodAdapter.notifyDataSetChanged();
            }
        }
    }
}
