/*
 * Shows the photos of one album in a three-column grid and lets the user add photos, open the edit
 * screen, open batch delete or tap a photo to view it. The album and class ids come from the
 * intent extras, and requestData loads the list while a ViewTipModule handles the loading, fail
 * and retry states. Adding photos runs from the permission request to the picker result with code
 * 10086, then through uploadCheckImageData, the getImgUrlList hook, addPhotos and getShareUrl. On
 * success getShareUrl posts a string event and shows a share popup. The activity is itself an
 * EventBus subscriber, so that event, and events from other screens, reload or close it.
 */
package com.galvavia.school.model.clazz_album.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDUpLoadPicBaseActivity;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.RetrofitUtils;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.HandBookServerUrl;
import com.galvavia.school.databinding.ActivityAlbumInfoBinding;
import com.galvavia.school.model.clazz_album.ShareImageDialogPopup;
import com.galvavia.school.model.clazz_album.adapter.AlbumInfoAdapter;
import com.galvavia.school.model.clazz_album.bean.ImageInfo;
import com.galvavia.school.model.clazz_album.bean.UpImageInfo;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.ViewTipModule;
import com.yanzhenjie.permission.Permission;
import com.zhihu.matisse.Matisse;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlbumInfoActivity extends XYDUpLoadPicBaseActivity<ActivityAlbumInfoBinding> implements View.OnClickListener {
    private String ctId;
    /**
     * Album id from the extras, used to load the photos, to upload into the album and to pass on
     * to the edit screen.
     */
    private String albumId;
    private String albumName;
    /**
     * The cover URL is only forwarded to the edit screen; this screen does not use it otherwise.
     */
    private String coverImg;
    private ViewTipModule mViewTipModule;
    /**
     * Current photo list: null until the first load, then replaced on each load and handed to the
     * adapter, the viewer and the batch delete screen.
     */
    private List<UpImageInfo> mList;
    private AlbumInfoAdapter mAdapter;

    protected int getLayoutId() {
        // This registration pairs with the unregister in onDestroy, so onRefresh receives string
        // events while the screen is alive.
        EventBus.getDefault().register(this);
        return R.layout.activity_album_info;
    }

    @Override
    protected void initData() {
        // The adapter is built before any request so the grid exists when results arrive; it
        // starts with mList still null.
        initAdapter();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            albumId = bundle.getString("albumId");
            ctId = bundle.getString("ctId");
            albumName = bundle.getString("albumTitle");
            bindingView.tvTitle.setText(albumName);
            coverImg = bundle.getString("albumCover");
            // The request is enqueued before mViewTipModule is assigned, but its callbacks run on
            // the main thread only after initData returns, by which time the field is set.
            requestData();
            // The retry callback of the tip module reruns the same photo request.
            mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.rv, new ViewTipModule.Callback() {
                @Override
                public void getData() {
                    requestData();

                }
            });

        }

    }

    @Override
    protected void initListener() {
        bindingView.headerBackBtn.setOnClickListener(this);
        bindingView.ivCamera.setOnClickListener(this);
        bindingView.tvEditAlbum.setOnClickListener(this);
        bindingView.tvBatchManage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back_btn://返回
                finish();
                break;
            case R.id.iv_camera://添加照片
                requestPermission(9, Permission.Group.CAMERA, Permission.Group.STORAGE);
                break;
            case R.id.tv_edit_album://编辑相册
                Bundle album = new Bundle();
                album.putString("ctId", ctId);
                album.putString("albumId", albumId);
                album.putString("albumTitle", albumName);
                album.putString("albumCover", coverImg);
                // The edit screen receives the same four extras this screen was opened with.
                ActivityUtil.goForward(me, EditAlbumActivity.class, album, false);
                break;
            case R.id.tv_batch_manage://批量管理
                // 判断列表是否为空
                if (!ObjectHelper.isEmpty(mList)) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("photoList", (Serializable) mList);
                    ActivityUtil.goForward(me, BatchDelActivity.class, bundle1, false);
                }
                break;

        }
    }

    @Override
    protected void getImgUrlList(List<UpImageInfo> upImgsToQiNiuList) {
        // Forwards the list given to this hook to addPhotos, which attaches it to the existing
        // album.
        addPhotos(upImgsToQiNiuList);
    }

    private void initAdapter() {
        mAdapter = new AlbumInfoAdapter(R.layout.rv_item_activity_albun_info, mList);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new GridLayoutManager(this, 3));
        bindingView.rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle1 = new Bundle();
                // The viewer gets the full list, the tapped position and the type "list", so it
                // can page from the tapped photo.
                bundle1.putSerializable("photoList", (Serializable) mList);
                bundle1.putInt("photoPosition", position);
                bundle1.putString("photoType", "list");
                ActivityUtil.goForward(me, PhotoViewActivity.class, bundle1, false);
            }
        });

    }

    /**
     * 获取相册内的照片
     */
    private void requestData() {
        CommonService zbService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("id", albumId);
        zbService.getArrayData(HandBookServerUrl.getAlbumInfo(), params).enqueue(new Callback<ResponseBody<JsonArray>>() {

            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    // Any exception from parsing or from the size check below is caught and only
                    // shown as a toast, which leaves the tip module in its previous state.
                    mList = JsonUtil.jsonToListJudgeNotEmpty(response, UpImageInfo[].class);
                    if (mList.size() > 0) {
                        mAdapter.setNewData(mList);
                    } else {
                        // An empty result clears the adapter and shows the empty layout inside the
                        // list's parent.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                    }
                    mViewTipModule.showSuccessState();
                } catch (Exception e) {
                    Toasty.error(me, e.getMessage()).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                Toasty.error(me, t.getMessage()).show();
                // A network failure switches the tip module to its fail state, from which its
                // retry callback reloads.
                mViewTipModule.showFailState();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same picker handling as album creation, but the album already exists, so the upload
        // starts directly.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            upImgsToQiNiuList = new ArrayList<>();
            // 图片path的list
            for (int i = 0; i < Matisse.obtainPathResult(data).size(); i++) {
                ImageInfo imgInfo = new ImageInfo();
                imgInfo.setCheckLocalImg(Matisse.obtainPathResult(data).get(i));
                imgInfo.setCheckImgFileName("CZJL_" + AppHelper.getInstance().getSchId() + System.currentTimeMillis() + "_" + i + ".png");
                upImgsToQiNiuList.add(imgInfo);
            }
            showLoading();
            uploadCheckImageData();
        }
    }

    /**
     * 添加图片
     */
    private void addPhotos(List<UpImageInfo> upImgsToQiNiuList) {
        CommonService zbService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("id", albumId);
        params.put("ctId", ctId);
        params.put("picList", upImgsToQiNiuList);
        zbService.getArrayData(HandBookServerUrl.addPhotos(), params).enqueue(new Callback<ResponseBody<JsonArray>>() {

            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                if (response.body() != null && response.body().getResultCode() == 0) {
                    // The server answers with a list of strings for the added photos, and
                    // getShareUrl turns them into a share link.
                    List<String> body = JsonUtil.jsonToListJudgeNotEmpty(response, String[].class);
                    getShareUrl(body);
                } else {
                    dismissLoading();
                    Toasty.error(me, "图片上传失败,请重新上传!").show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                dismissLoading();
                Toasty.error(me, "图片上传失败,请重新上传!").show();
            }
        });
    }

    private void getShareUrl(List<String> body) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < body.size(); i++) {
            String url = body.get(i);
            builder.append(url + ",");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", AppHelper.getInstance().getUserId());
        // Ids are joined with a trailing comma, so ["7","8"] is sent as "7,8,".
        params.put("imgIds", builder);
        Observable<ResponseBody<String>> observable = RetrofitUtils.createAppServer(CommonService.class)
                .getString(HandBookServerUrl.addPhotoShare(), params);
        Observer observer = new Observer<ResponseBody<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(ResponseBody<String> response) {
                dismissLoading();
                // This endpoint signals success with result code 1, unlike the 0 checked by the
                // Retrofit calls above.
                if (response.getResultCode() == 1) {
                    Toasty.success(me, "图片上传成功!").show();
                    // This activity receives its own event in onRefresh and reloads the grid; the
                    // popup then shows the share result together with the photo count.
                    EventBus.getDefault().post("refreshAlbumInfoActivity");
                    new ShareImageDialogPopup(me, response.getResult(), body.size()).showPopupWindow();
                } else {
                    Toasty.error(me, "获取分享地址失败!").show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Loading is dismissed on every outcome of this request.
                dismissLoading();
                Toasty.error(me, "获取分享地址失败!").show();
            }

            @Override
            public void onComplete() {

            }
        };
        // The request runs on the IO scheduler, and results are handled on the main thread because
        // they show toasts and a popup.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String refresh) {
        // Events are plain strings, and only these two values are acted on; any other string is
        // ignored.
        if (refresh.equals("refreshAlbumInfoActivity")) {
            // Shows the loading state before reloading, so the grid reflects photos added here or
            // changes from screens that post this string.
            mViewTipModule.showLodingState();
            requestData();
        }
        // Finishes this screen when another screen posts the close string.
        if (refresh.equals("closeAlbumInfoActivity")) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancell();
        // Pairs with the registration in getLayoutId. Without it, EventBus would keep a reference
        // to the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
