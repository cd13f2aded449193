/*
 * Creates a class album from a name and a description, then fills it with photos the user picks.
 * Tapping save checks that the trimmed name is not empty and asks for camera and storage
 * permission. The album is only created once a picker result with code 10086 arrives in
 * onActivityResult. That result builds the image list, shows loading and calls addAlbum, whose
 * success stores the server's album id and starts uploadCheckImageData. The overridden
 * getImgUrlList hook passes its list to addPhotos, which attaches the photos to that album id,
 * posts a refresh event and closes the screen.
 */
package com.galvavia.school.model.clazz_album.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDUpLoadPicBaseActivity;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.RetrofitUtils;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.HandBookServerUrl;
import com.galvavia.school.databinding.ActivityAddAlbumBinding;
import com.galvavia.school.model.clazz_album.ShareImageDialogPopup;
import com.galvavia.school.model.clazz_album.bean.ImageInfo;
import com.galvavia.school.model.clazz_album.bean.UpImageInfo;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ObjectHelper;
import com.yanzhenjie.permission.Permission;
import com.zhihu.matisse.Matisse;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 创建相册
 */
public class AddAlbumActivity extends XYDUpLoadPicBaseActivity<ActivityAddAlbumBinding> implements View.OnClickListener {
    /**
     * Album type id, read from the extra keyed "albumId" and sent as "id" when the album is
     * created. It is separate from albumId, which holds the id of the newly created album.
     */
    private String AlbumTypeId;
    private String ctId;
    /**
     * Id of the album the server creates. It is empty until addAlbum succeeds, and addPhotos sends
     * it, so photos are attached only after creation has filled it in.
     */
    private String albumId = "";
    /**
     * Captured when save is clicked and read later by addAlbum after the picker returns, so the
     * trimmed text at click time is what gets sent.
     */
    private String name;
    private String description;

    protected int getLayoutId() {
        return R.layout.activity_add_album;
    }

    @Override
    protected void initData() {
        // If the extras are absent, ctId and AlbumTypeId stay null and go out as null values in
        // addAlbum.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ctId = bundle.getString("ctId");
            AlbumTypeId = bundle.getString("albumId");

        }
    }

    @Override
    protected void initListener() {
        bindingView.activityAddAlbumTvCancel.setOnClickListener(this);
        bindingView.activityAddAlbumBtnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_add_album_tv_cancel:
                finish();
                break;
            case R.id.activity_add_album_btn_save:
                // Both inputs are trimmed, so a name made only of spaces counts as empty and
                // blocks saving.
                name = bindingView.activityAddAlbumEdAlbumName.getText().toString().trim();
                description = bindingView.activityAddAlbumEdAlbumDescription.getText().toString().trim();
                if (ObjectHelper.isEmpty(name)) {
                    Toasty.warning(me, "相册名称不能为空!").show();
                    return;
                }
                // Saving does not call the server yet. It asks for camera and storage permission,
                // passing 9, and the album is only created once picked images come back in
                // onActivityResult.
                requestPermission(9, Permission.Group.CAMERA, Permission.Group.STORAGE);
                break;
        }
    }

    @Override
    protected void getImgUrlList(List<UpImageInfo> upImgsToQiNiuList) {
        // Forwards the list given to this hook to addPhotos; by then addAlbum has already set
        // albumId.
        addPhotos(upImgsToQiNiuList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 10086 and RESULT_OK are handled, so a cancelled pick
        // creates no album at all.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            // The list is replaced on each pick, so images from an earlier selection are not
            // uploaded again.
            upImgsToQiNiuList = new ArrayList<>();
            // 图片path的list
            for (int i = 0; i < Matisse.obtainPathResult(data).size(); i++) {
                ImageInfo imgInfo = new ImageInfo();
                imgInfo.setCheckLocalImg(Matisse.obtainPathResult(data).get(i));
                // Names have no separator between school id and time. For example, school id "12"
                // at millis 1234 gives "CZJL_121234_0.png" for the first image.
                imgInfo.setCheckImgFileName("CZJL_" + AppHelper.getInstance().getSchId() + System.currentTimeMillis() + "_" + i + ".png");
                upImgsToQiNiuList.add(imgInfo);
            }
            // Loading stays up across album creation and photo upload; each failure branch below,
            // and the final success in addPhotos, dismisses it.
            showLoading();
            addAlbum();
        }
    }

    /**
     * 创建相册
     */
    private void addAlbum() {
        CommonService zbService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> params = new HashMap<>();
        // img is sent empty, so the album is created without a cover and the photos follow in a
        // separate call.
        params.put("id", AlbumTypeId);
        params.put("ctId", ctId);
        params.put("img", "");
        params.put("name", name);
        params.put("description", description);


        zbService.getObjData(HandBookServerUrl.addAlbum(), params).enqueue(new Callback<ResponseBody<JsonObject>>() {

            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // For this endpoint a result code of 0 means success, and a missing body is
                // treated as failure.
                if (response.body() != null && response.body().getResultCode() == 0) {
                    Toasty.success(me, "创建相册成功!").show();
                    // The response is converted to UpImageInfo only to read the new album's id.
                    UpImageInfo ca = JsonUtil.toBean(response.body(), UpImageInfo.class);
                    albumId = ca.getId();
                    // The upload starts only after albumId is known, because addPhotos needs it.
                    uploadCheckImageData();
                } else {
                    dismissLoading();
                    Toasty.error(me, "创建相册失败,请重新创建!").show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // A network failure only hides loading, with no message, and no album id is
                // stored.
                dismissLoading();
            }
        });


    }

    /**
     * 添加图片
     */
    private void addPhotos(List<UpImageInfo> upImgsToQiNiuList) {
        CommonService zbService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> params = new HashMap<>();
        // Sends the uploaded image list as picList, together with the new album id and the class
        // id.
        params.put("id", albumId);
        params.put("ctId", ctId);
        params.put("picList", upImgsToQiNiuList);
        zbService.getArrayData(HandBookServerUrl.addPhotos(), params).enqueue(new Callback<ResponseBody<JsonArray>>() {

            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                if (response.body() != null && response.body().getResultCode() == 0) {
                    dismissLoading();
                    Toasty.success(me, "图片上传成功!").show();
                    // Posts a plain string event so a listening screen can reload, then closes
                    // this screen.
                    EventBus.getDefault().post("refreshHandBookHomeActivity");
                    finish();
                } else {
                    dismissLoading();
                    // On this branch the album already exists on the server but lacks these
                    // photos, and the screen stays open.
                    Toasty.error(me, "图片上传失败,请重新上传!").show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                dismissLoading();
            }
        });
    }

    /**
     * Joins the ids with a trailing comma, so ["a","b"] gives "a,b,", and sends them with the user
     * id. Success here is result code 1, not 0, and it opens the share popup with the image count.
     */
    private void getShareUrl(List<String> body) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < body.size(); i++) {
            String url = body.get(i);
            builder.append(url + ",");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", AppHelper.getInstance().getUserId());
        params.put("imgIds", builder);
        Observable<ResponseBody<String>> observable = RetrofitUtils.createAppServer(CommonService.class).getString(HandBookServerUrl.addPhotoShare(), params);
        Observer observer = new Observer<ResponseBody<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(ResponseBody<String> response) {
                dismissLoading();
                if (response.getResultCode() == 1) {
                    new ShareImageDialogPopup(me, response.getResult(), body.size()).showPopupWindow();
                } else {
                    Toasty.error(me, "获取分享地址失败!").show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toasty.error(me, e.getMessage()).show();
                dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        };
        // The request runs on the IO scheduler, and results are handled on the main thread so the
        // toasts and popup can touch the UI.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        cancell();
    }


}
