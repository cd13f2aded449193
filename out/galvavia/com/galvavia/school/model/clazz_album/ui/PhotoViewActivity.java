/*
 * Shows the photos passed in the launching intent in a swipeable pager, keeps an "n/total" counter
 * in step with the selected page, and lets the user delete the photo on screen. Tapping edit opens
 * a bottom popup. A "deletePhoto" string event arriving over EventBus then sends the current
 * photo's id to the server. On success it posts a refresh event chosen by photoType and closes.
 * EventBus registration happens in getLayoutId and is undone in onDestroy.
 */
package com.galvavia.school.model.clazz_album.ui;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.HandBookServerUrl;
import com.galvavia.school.databinding.ActivityPhotoViewBinding;
import com.galvavia.school.model.clazz_album.PhotoViewFromBottomPopup;
import com.galvavia.school.model.clazz_album.adapter.PhotoPagerAdapter;
import com.galvavia.school.model.clazz_album.bean.UpImageInfo;

import es.dmoral.toasty.Toasty;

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
 * 查看图片 可删除当前图片
 */
public class PhotoViewActivity extends XYDBaseActivity<ActivityPhotoViewBinding> implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Photos from the "photoList" extra; the pager, the counter and the delete lookup all index
     * into this list.
     */
    private List<UpImageInfo> mList;
    private int pos;
    /**
     * Read from the "no_edit" extra; when true the edit button is hidden, so no deletion can be
     * started from this screen.
     */
    private boolean isEdit;
    /**
     * Passed to the popup, and after a delete it picks the refresh event: "single" or "list" each
     * post one event, and other values post none.
     */
    private String photoType;
    private PhotoViewFromBottomPopup photoViewFromBottomPopup;
    private String id = "";

    @Override
    protected int getLayoutId() {
        // Pairs with the unregister in onDestroy; without it the delete subscriber never receives
        // the popup's event.
        EventBus.getDefault().register(this);
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mList = (List<UpImageInfo>) bundle.getSerializable("photoList");
            pos = bundle.getInt("photoPosition");
            isEdit = bundle.getBoolean("no_edit", false);
            photoType = bundle.getString("photoType");
            bindingView.pager.setAdapter(new PhotoPagerAdapter(mList));
            bindingView.pager.setCurrentItem(pos);
            // The counter is 1-based, so a start position of 2 in a list of 5 shows "3/5".
            bindingView.tvIndex.setText((pos + 1) + "/" + mList.size());
            if (isEdit) {
                bindingView.tvEdit.setVisibility(View.GONE);
            }
        }

        bindingView.pager.addOnPageChangeListener(this);
    }

    @Override
    protected void initListener() {
        bindingView.tvBack.setOnClickListener(this);
        bindingView.tvEdit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_edit:
                photoViewFromBottomPopup = new PhotoViewFromBottomPopup(me, photoType);
                photoViewFromBottomPopup.showPopupWindow();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Same 1-based counter as at startup, so swiping to page 0 of 4 shows "1/4".
        bindingView.tvIndex.setText((position + 1) + "/" + mList.size());
    }

    /**
     * Receives every String posted on the default bus on the main thread, so UI calls are allowed;
     * only "deletePhoto" acts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delete(String string) {
        if (string.equals("deletePhoto")) {
            // Uses the page showing when the event arrives, not the start position, so a photo
            // reached by swiping is the one deleted.
            int index = bindingView.pager.getCurrentItem();
            id = mList.get(index).getId();
            showLoading();
            deletePhoto(id);
        }
    }

    private void deletePhoto(String id) {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The request runs asynchronously; each branch below must dismiss the loading indicator
        // shown before the call.
        service.getObjData(HandBookServerUrl.deletePhoto(), map).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // Retrofit leaves the body null for non-2xx replies, so the HTTP status message is
                // shown instead.
                if (response.body() == null) {
                    dismissLoading();
                    Toasty.error(me, response.message()).show();
                    return;
                }
                // A result code of 0 is treated as success; any other code shows the server's
                // message and keeps the screen open.
                if (response.body().getResultCode() == 0) {
                    dismissLoading();
                    Toasty.success(me, response.body().getMessage()).show();
                    if (photoType.equals("single")) {
                        EventBus.getDefault().post("refreshHandBookHomeActivity");
                    }
                    if (photoType.equals("list")) {
                        EventBus.getDefault().post("refreshAlbumInfoActivity");
                    }
                    // Closes only after the refresh event is posted, so the screen below can
                    // reload without the deleted photo.
                    finish();
                } else {
                    dismissLoading();
                    Toasty.error(me, response.body().getMessage()).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // Runs on network or parsing failure, with no response at all.
                dismissLoading();
                Toasty.error(me, t.getMessage()).show();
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
        // Stops delivery of bus events to this finished screen.
        EventBus.getDefault().unregister(this);
    }
}
