/*
 * Creates a class album and then fills it with photos, all from one press of Save. Save trims the
 * name and description and stops with a warning if the name is empty. Otherwise it asks the base
 * class for camera and photo permission and a picker result, and turns the picked paths into
 * upImgsToQiNiuList. addAlbum then posts the album. Only on result code 0 does it store the
 * returned id in albumId and start the base class upload. The uploaded list comes back through
 * getImgUrlList into addPhotos, which sends it under albumId, so the album exists before any photo
 * is sent. One loading dialog spans the whole chain, and each failure branch dismisses it.
 */
package com.bravalio.school.model.clazz_album.ui;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDUpLoadPicBaseActivity;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.RetrofitUtils;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HandBookServerUrl;
import com.bravalio.school.databinding.ActivityAddAlbumBinding;
import com.bravalio.school.model.clazz_album.ShareImageDialogPopup;
import com.bravalio.school.model.clazz_album.bean.ImageInfo;
import com.bravalio.school.model.clazz_album.bean.UpImageInfo;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.ToastUtil;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAlbumActivity extends XYDUpLoadPicBaseActivity<ActivityAddAlbumBinding> implements View.OnClickListener {

    /**
     * Filled from the intent extra named albumId and sent as the id field when the album is
     * created; it is a different value from the albumId field below.
     */
    private String AlbumTypeId;
    private String ctId;
    /**
     * Id of the album created by addAlbum. It is empty until that call succeeds, and addPhotos
     * then sends it as the id of the album that receives the photos.
     */
    private String albumId = "";
    /**
     * name and description are captured when Save is pressed and read later by addAlbum, so the
     * request carries the text as it was at that moment.
     */
    private String name;
    private String description;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_album;
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        // Without extras, both ctId and AlbumTypeId stay null and go into the create request map
        // that way.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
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
        switch (v.getId()){
            case R.id.activity_add_album_tv_cancel:
                finish();
                break;
            case R.id.activity_add_album_btn_save:
                // Trimming first means a name made only of spaces counts as empty and is refused
                // below.
                name = bindingView.activityAddAlbumEdAlbumName.getText().toString().trim();
                description = bindingView.activityAddAlbumEdAlbumDescription.getText().toString().trim();
                if (ObjectHelper.isEmpty(name)){
                    ToastUtil.INSTANCE.warning("相册名称不能为空!",0);
                    return;
                }
                // The base class handles the permission prompt and the picker, and 9 and the alert
                // text are passed straight through. Nothing runs until onResult delivers the
                // chosen media, and cancelling the picker leaves the screen as it was, with no
                // album created.
                requestPermission(9, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A fresh list on each pick replaces any earlier selection held in this
                        // base class field.
                        upImgsToQiNiuList = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {
                            ImageInfo imageModel = new ImageInfo();
                            imageModel.setCheckLocalImg(result.get(i).getRealPath());
                            // The school id and current millis are joined with no separator, then
                            // the index: school id 12 and time 1234 give CZJL_121234_0.png for the
                            // first photo.
                            imageModel.setCheckImgFileName("CZJL_"+AppHelper.getInstance().getSchId()+System.currentTimeMillis()+"_"+i+".png");
                            upImgsToQiNiuList.add(imageModel);
                        }
                        // The album is created before any upload, because addPhotos needs the id
                        // that only addAlbum's response provides.
                        showLoading();
                        addAlbum();
                    }

                    @Override
                    public void onCancel() {
                    }
                },new PermissionAlertInfo("需要摄像头和照片权限","拍摄或选择照片用于班级相册图片展示"));
                break;
        }
    }

    @Override
    protected void getImgUrlList(List<UpImageInfo> upImageInfoList) {
        // Override through which the base class hands over the uploaded images; forwarding them to
        // addPhotos ties them to albumId.
        addPhotos(upImageInfoList);
    }

    /**
     * 创建相册
     */
    private void addAlbum() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("id",AlbumTypeId);
        map.put("ctId",ctId);
        // The cover field is sent empty, so only the name, the description and the two ids
        // describe the new album.
        map.put("img","");
        map.put("name",name);
        map.put("description",description);
        service.getObjData(HandBookServerUrl.addAlbum(), map).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // For this endpoint, result code 0 means the album was created. An HTTP error
                // status has no body.
                if (response.body() != null && response.body().getResultCode() == 0){
                    ToastUtil.INSTANCE.success("创建相册成功!",0);
                    // Converts the whole response body to UpImageInfo only to read its id.
                    UpImageInfo model = JsonUtil.toBean(response.body(), UpImageInfo.class);
                    albumId = model.getId();
                    // The loading dialog stays shown here. It stays up through the upload and is
                    // dismissed in addPhotos.
                    uploadCheckImageData();
                } else {
                    dismissLoading();
                    ToastUtil.INSTANCE.error("创建相册失败,请重新创建!",0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // A network failure only hides the dialog and shows no message; the user can press
                // Save again.
                dismissLoading();
            }
        });
    }

    /**
     * 添加图片
     * @param upImageInfoList
     */
    private void addPhotos(List<UpImageInfo> upImageInfoList) {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("id",albumId);
        map.put("ctId",ctId);
        // The uploaded list goes in unchanged as picList; together with ctId and the album id it
        // tells the server where the pictures belong.
        map.put("picList",upImageInfoList);
        service.getArrayData(HandBookServerUrl.addPhotos(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                if (response.body() != null && response.body().getResultCode() == 0){
                    dismissLoading();
                    ToastUtil.INSTANCE.success("图片上传成功!",0);
                    // Posts the plain string refreshHandBookHomeActivity on the default bus, so
                    // any subscriber matching that text can reload before this screen closes.
                    EventBus.getDefault().post("refreshHandBookHomeActivity");
                    finish();
                } else {
                    dismissLoading();
                    ToastUtil.INSTANCE.error("图片上传失败,请重新上传!",0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // Hiding the dialog is the only effect here. The album created earlier stays, and
                // the photos are not sent again.
                dismissLoading();
            }
        });
    }

    /**
     * 获取分享链接
     */
    private void getShareUrl(final List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)+",");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AppHelper.getInstance().getUserId());
        map.put("imgIds", sb);
        Observable<ResponseBody<String>> model = RetrofitUtils.createAppServer(CommonService.class)
                .getString(HandBookServerUrl.addPhotoShare(), map);
        Observer<ResponseBody<String>> observer = new Observer<ResponseBody<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody<String> body) {
                dismissLoading();
                if (body.getResultCode() == 1){
                    new ShareImageDialogPopup(me,body.getResult(),list.size()).showPopupWindow();
                } else {
                    ToastUtil.INSTANCE.error("获取分享地址失败!",0);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.INSTANCE.error(e.getMessage(),0);
                dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        };
        model.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancell();
    }
}
