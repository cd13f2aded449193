/*
 * Edits an album's name, description and cover image, or deletes the album. The album id, name and
 * cover URL come from the launching intent and prefill the form. Saving without a newly picked
 * cover sends the existing cover URL straight to the update request. When a local image was
 * picked, the base class upload runs first and passes its result to getImgUrlList, which sends the
 * update with the first image. Deletion goes through a confirmation popup and the "deleteAlbum"
 * EventBus string. A successful update or delete posts refresh events and closes the screen.
 */
package com.galvavia.school.model.clazz_album.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDUpLoadPicBaseActivity;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.HandBookServerUrl;
import com.galvavia.school.databinding.ActivityEditAlbumBinding;
import com.galvavia.school.model.clazz_album.IsDelAlbumDialogPopup;
import com.galvavia.school.model.clazz_album.bean.ImageInfo;
import com.galvavia.school.model.clazz_album.bean.UpImageInfo;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.ObjectHelper;
import com.yanzhenjie.permission.Permission;
import com.zhihu.matisse.Matisse;

import es.dmoral.toasty.Toasty;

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

/**
 * 编辑相册页面 修改相册封面图片、名称、描述 删除相册
 */
public class EditAlbumActivity extends XYDUpLoadPicBaseActivity<ActivityEditAlbumBinding> implements View.OnClickListener {

    /**
     * albumName and coverImg start with the intent values. Save overwrites albumName from the text
     * field, while coverImg keeps the original URL that is reused when no new image is picked.
     */
    private String ctId, albumId, albumName, coverImg;
    /**
     * Starts empty; save replaces it with the trimmed field text before any update is sent.
     */
    private String description = "";

    @Override
    protected int getLayoutId() {
        // Registered here and unregistered in onDestroy so onRefresh can receive the delete
        // confirmation string.
        EventBus.getDefault().register(this);
        return R.layout.activity_edit_album;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ctId = bundle.getString("ctId");
            albumId = bundle.getString("albumId");
            albumName = bundle.getString("albumTitle");
            coverImg = bundle.getString("albumCover");

            bindingView.edAlbumName.setText(albumName);
            Glide.with(me).load(coverImg).into(bindingView.ivCover);
        }
    }

    @Override
    protected void initListener() {
        bindingView.tvCancel.setOnClickListener(this);
        bindingView.tvSave.setOnClickListener(this);
        bindingView.btnDelete.setOnClickListener(this);
        bindingView.rlCover.setOnClickListener(this);
    }

    @Override
    protected void getImgUrlList(List<UpImageInfo> mList) {
        // Called back from the base upload flow; only the first uploaded image is used, since a
        // cover is a single picture.
        updateAlbum(mList.get(0).getImg());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_save:
                // Both fields are trimmed, so a name of only spaces counts as empty and blocks
                // saving.
                albumName = bindingView.edAlbumName.getText().toString().trim();
                description = bindingView.edAlbumDescription.getText().toString().trim();
                if (ObjectHelper.isEmpty(albumName)) {
                    Toasty.info(me, "相册名称不能为空!").show();
                    return;
                }
                showLoading();
                // upImgsToQiNiuList is filled in onActivityResult after an image pick. Without a
                // pick, the current URL is reused and no upload happens.
                if (ObjectHelper.isEmpty(upImgsToQiNiuList)) {
                    updateAlbum(coverImg);
                } else {
                    uploadCheckImageData();
                }
                break;
            case R.id.rl_cover:
                // Asks for the camera and storage permission groups under request code 1.
                requestPermission(1, Permission.Group.CAMERA, Permission.Group.STORAGE);
                break;
            case R.id.btn_delete:
                new IsDelAlbumDialogPopup(me).showPopupWindow();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086) {
            if (resultCode == RESULT_OK) {
                // A fresh list replaces any earlier pick, so choosing again discards the previous
                // selection before the upload on save.
                upImgsToQiNiuList = new ArrayList<>();
                for (int i = 0; i < Matisse.obtainPathResult(data).size(); i++) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setCheckLocalImg(Matisse.obtainPathResult(data).get(i));
                    // Each picked path gets a generated file name: "CZJL_" plus the school id plus
                    // the current milliseconds plus ".png". For school id 12 at 500 ms this is
                    // "CZJL_12500.png".
                    imageInfo.setCheckImgFileName("CZJL_" + AppHelper.getInstance().getSchId() + System.currentTimeMillis() + ".png");
                    upImgsToQiNiuList.add(imageInfo);
                }
                // Previews the first picked image in the cover view; the upload on save sends this
                // list.
                Glide.with(me).load(upImgsToQiNiuList.get(0).getCheckLocalImg()).into(bindingView.ivCover);
            }
        }
    }

    /**
     * Sends id, image URL, name and description. Success posts refresh events for both the album
     * info and hand book home screens before closing.
     */
    private void updateAlbum(String img) {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("id", albumId);
        map.put("img", img);
        map.put("name", albumName);
        map.put("description", description);
        service.getObjData(HandBookServerUrl.updateAlbum(), map).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                try {
                    if (response.body().getResultCode() == 0) {
                        dismissLoading();
                        Toasty.success(me, "修改相册成功!").show();
                        EventBus.getDefault().post("refreshAlbumInfoActivity");
                        EventBus.getDefault().post("refreshHandBookHomeActivity");
                        finish();
                    } else {
                        dismissLoading();
                        Toasty.error(me, "修改相册失败，请稍后再试!").show();
                    }
                } catch (Exception e) {
                    dismissLoading();
                    Toasty.error(me, e.getMessage()).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                dismissLoading();
                Toasty.error(me, t.getMessage()).show();
            }
        });
    }

    /**
     * Deletes by album id. On success it posts "closeAlbumInfoActivity" and a home refresh instead
     * of an album info refresh, then closes.
     */
    private void delAlbum(String id) {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        service.getObjData(HandBookServerUrl.delAlbum(), map).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                try {
                    if (response.body().getResultCode() == 0) {
                        dismissLoading();
                        Toasty.success(me, "相册删除成功!").show();
                        EventBus.getDefault().post("closeAlbumInfoActivity");
                        EventBus.getDefault().post("refreshHandBookHomeActivity");//更新班级相册展示数据
                        finish();
                    } else {
                        dismissLoading();
                        Toasty.error(me, "相册删除失败，请稍后再试!").show();
                    }
                } catch (Exception e) {
                    dismissLoading();
                    Toasty.error(me, e.getMessage()).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                dismissLoading();
                Toasty.error(me, t.getMessage()).show();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String str) {
        // Reacts only to the "deleteAlbum" string and ignores every other string on the bus.
        // ThreadMode.MAIN delivers it on the main thread.
        if (str.equals("deleteAlbum")) {
            delAlbum(albumId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancell();
        EventBus.getDefault().unregister(this);
    }
}
