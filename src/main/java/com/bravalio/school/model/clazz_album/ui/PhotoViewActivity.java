/*
 * Shows a swipeable set of photos passed in the launching intent, with a "current/total" counter,
 * and lets the user delete the photo on screen. Intent extras supply the list, the start position,
 * a flag that hides the edit button and a photo type, and initData builds the pager from them. The
 * edit button opens a bottom popup. A "deletePhoto" string arriving over EventBus sends a delete
 * request with the current photo's id. On success, a refresh event chosen by the photo type is
 * posted and the screen closes. EventBus registration lasts from the layout lookup until
 * onDestroy.
 */
package com.bravalio.school.model.clazz_album.ui;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HandBookServerUrl;
import com.bravalio.school.databinding.ActivityPhotoViewBinding;
import com.bravalio.school.model.clazz_album.PhotoViewFromBottomPopup;
import com.bravalio.school.model.clazz_album.adapter.PhotoPagerAdapter;
import com.bravalio.school.model.clazz_album.bean.UpImageInfo;
import com.bravalio.school.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *  图片浏览界面
 */
public class PhotoViewActivity extends XYDBaseActivity<ActivityPhotoViewBinding> implements ViewPager.OnPageChangeListener,View.OnClickListener {

    /**
     * Filled only from the intent bundle; initData, onPageSelected and delete all read it, so a
     * launch without "photoList" leaves it null.
     */
    private List<UpImageInfo> mList;
    private int pos;
    private boolean isEdit;
    /**
     * Holds the id of the photo whose deletion was last requested.
     */
    private String id = "";
    private String photoType;
    private PhotoViewFromBottomPopup photoViewFromBottomPopup;
    /**
     * Registers with EventBus while the layout is resolved, so delete() can receive events as soon
     * as the screen is built; onDestroy undoes this.
     */
    @Override
    protected int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mList = (List<UpImageInfo>) bundle.getSerializable("photoList");
            pos = bundle.getInt("photoPosition");
            // A true "no_edit" value stored here makes initData hide the edit button; it defaults
            // to false when the extra is absent.
            isEdit = bundle.getBoolean("no_edit",false);
            photoType = bundle.getString("photoType");
        }
    }

    @Override
    protected void initData() {
        // 点击第几个就传几，不然默认是传0
        bindingView.pager.setAdapter(new PhotoPagerAdapter(mList));
        // Shows the tapped photo first; without this the pager would open on index 0.
        bindingView.pager.setCurrentItem(pos);
        // The counter is 1-based: a start position of 2 in a list of 5 shows "3/5".
        bindingView.tvIndex.setText((pos + 1) + "/" + mList.size());
        if(isEdit)
            bindingView.tvEdit.setVisibility(View.GONE);
        bindingView.pager.addOnPageChangeListener(this);
    }

    @Override
    protected void initListener() {
        bindingView.tvBack.setOnClickListener(this);
        bindingView.tvEdit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_edit:
                // The popup is given the photo type so it can be shown for the same kind of album
                // the photo came from.
                photoViewFromBottomPopup = new PhotoViewFromBottomPopup(me,photoType);
                photoViewFromBottomPopup.showPopupWindow();
                break;
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the counter in step with swipes, using the same 1-based formula as initData.
        bindingView.tvIndex.setText((position + 1) + "/" + mList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Runs on the main thread, so the pager and the loading indicator can be touched directly; any
     * other string posted on the bus is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delete(String eventBusMessage) {
        if(eventBusMessage.equals("deletePhoto")){
            // Deletes whichever photo is visible at the moment the event arrives, not the one the
            // screen opened on.
            int index = bindingView.pager.getCurrentItem();
            id = mList.get(index).getId();
            showLoading();
            deletePhoto(id);
        }

    }

    private void deletePhoto(String id){
       CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = new HashMap<>();
        // The server identifies the photo only by its "id" field.
        map.put("id", id);
        commonService.getObjData(HandBookServerUrl.deletePhoto(), map).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // An HTTP error status has no body: its status message is told.
                if(response.body() == null){
                    dismissLoading();
                    ToastUtil.INSTANCE.error(response.message(), 0);
                    return;
                }
                // A result code of 0 means success; any other code shows the server's message and
                // leaves the screen open.
                if(response.body().getResultCode() == 0){
                    dismissLoading();
                    ToastUtil.INSTANCE.success(response.body().getMessage(), 0);
                    // The photo type picks which screen to refresh: "single" refreshes the
                    // handbook home and "list" refreshes the album info, while other values post
                    // nothing.
                    if(photoType.equals("single"))
                    EventBus.getDefault().post("refreshHandBookHomeActivity");
                    if(photoType.equals("list"))
                    EventBus.getDefault().post("refreshAlbumInfoActivity");
                    // Closes the viewer rather than removing the page, so the pager never shows
                    // the deleted photo.
                    finish();

                }else{
                    dismissLoading();
                    ToastUtil.INSTANCE.error(response.body().getMessage(), 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // Network or parsing failures only hide the loading indicator and report the
                // error, and the photo stays in place.
                dismissLoading();
                ToastUtil.INSTANCE.error(t.getMessage(), 0);
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration done in getLayoutId so the bus no longer holds this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
