/*
 * Shows the photos of one album in a three-column grid and lets the user view, batch-manage, add
 * and share them. The album id, class id, title and cover come from the intent extras. requestData
 * loads the list by album id into mList, which the adapter shows and which is passed whole to the
 * photo viewer and to the batch screen. Adding photos follows a fixed chain: pick, base class
 * upload, getImgUrlList, addPhotos, then getShareUrl, which opens a share popup and posts a
 * refresh. The screen listens on the default EventBus from getLayoutId until onDestroy, and
 * onRefresh either reloads the grid or closes the screen when one of two string messages arrives.
 */
package com.bravalio.school.model.clazz_album.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDUpLoadPicBaseActivity;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.RetrofitUtils;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HandBookServerUrl;
import com.bravalio.school.databinding.ActivityAlbumInfoBinding;
import com.bravalio.school.model.clazz_album.ShareImageDialogPopup;
import com.bravalio.school.model.clazz_album.adapter.AlbumInfoAdapter;
import com.bravalio.school.model.clazz_album.bean.ImageInfo;
import com.bravalio.school.model.clazz_album.bean.UpImageInfo;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.util.ViewTipModule;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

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

/**
 * Description: 相册详情
 */
public class AlbumInfoActivity extends XYDUpLoadPicBaseActivity<ActivityAlbumInfoBinding> implements View.OnClickListener {

    /**
     * Holds the latest list from requestData and is replaced on every load. The adapter, the
     * viewer bundle and the batch bundle all read this field.
     */
    private List<UpImageInfo> mList;
    private AlbumInfoAdapter mAdapter;
    private String albumId;
    /**
     * Switches the page among loading, success and failure views; its retry callback calls
     * requestData again.
     */
    private ViewTipModule mViewTipModule;
    private String ctId;
    private String albumName;
    private String coverImg;

    @Override
    protected int getLayoutId() {
        // Registered here and unregistered in onDestroy, so onRefresh can receive bus messages for
        // the whole life of the screen.
        EventBus.getDefault().register(this);
        return R.layout.activity_album_info;
    }

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            albumId = bundle.getString("albumId");
            ctId = bundle.getString("ctId");
            albumName = bundle.getString("albumTitle");
            coverImg = bundle.getString("albumCover");
        }
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mAdapter = new AlbumInfoAdapter(R.layout.rv_item_activity_albun_info,mList);
        bindingView.rv.setHasFixedSize(true);
        // Three photos per row.
        bindingView.rv.setLayoutManager(new GridLayoutManager(this,3));
        bindingView.rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Sends the whole list plus the tapped index, which counts from 0 in mList order,
                // so the third photo in the grid opens as index 2. The cast only succeeds if the
                // list returned by the JSON helper is serializable.
                bundle.putSerializable("photoList", (Serializable) mList);
                bundle.putInt("photoPosition",position);
                // Marks the bundle as carrying a list, alongside photoList and photoPosition.
                bundle.putString("photoType","list");
                ActivityUtil.goForward(me, PhotoViewActivity.class,bundle,false);
            }
        });
    }

    @Override
    protected void initData() {
        // The title comes from the albumTitle extra and is not updated by later reloads.
        bindingView.tvTitle.setText(albumName);

        // The response is delivered later on the main thread, after this method has assigned
        // mViewTipModule, which the callbacks use.
        requestData();
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.rv, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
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
        switch (v.getId()){
            case R.id.header_back_btn://返回
                finish();
                break;
            case R.id.iv_camera://添加照片
                // Nothing is uploaded until onResult delivers the chosen media, and cancelling the
                // picker changes nothing.
                requestPermission(9, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A fresh list on each pick replaces any earlier selection held in this
                        // base class field.
                        upImgsToQiNiuList = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {
                            ImageInfo imageModel = new ImageInfo();
                            imageModel.setCheckLocalImg(result.get(i).getRealPath());
                            // The name is CZJL_Android_ followed by the school id and millis, with
                            // no separator, then the index. School id 12 and time 1234 give
                            // CZJL_Android_121234_0.png for the first photo.
                            imageModel.setCheckImgFileName("CZJL_Android_"+AppHelper.getInstance().getSchId()+System.currentTimeMillis()+"_"+i+".png");
                            upImgsToQiNiuList.add(imageModel);
                        }
                        // The dialog stays shown through the upload, addPhotos and getShareUrl,
                        // and is dismissed by whichever step ends the chain.
                        showLoading();
                        uploadCheckImageData();
                    }

                    @Override
                    public void onCancel() {
                    }
                },new PermissionAlertInfo("需要摄像头和照片权限","拍摄或选择照片用于添加图片到班级相册"));
                break;
            case R.id.tv_edit_album://编辑相册
                // The edit screen gets the same four values under the same keys this screen was
                // opened with.
                Bundle bundle = new Bundle();
                bundle.putString("ctId",ctId);
                bundle.putString("albumId",albumId);
                bundle.putString("albumTitle",albumName);
                bundle.putString("albumCover",coverImg);
                ActivityUtil.goForward(me, EditAlbumActivity.class,bundle,false);
                break;
            case R.id.tv_batch_manage://批量管理
                // Skipped while no photos are loaded, so the batch screen is not opened for an
                // album with no photos.
                if (!ObjectHelper.isEmpty(mList)){
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("photoList", (Serializable) mList);
                    ActivityUtil.goForward(me, BatchDelActivity.class,bundle1,false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void getImgUrlList(List<UpImageInfo> list) {
        // Override through which the base class hands over the uploaded images; addPhotos attaches
        // them to this album.
        addPhotos(list);
    }

    private void requestData() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = new HashMap<>();
        // Only the album id is sent; a null id from missing extras goes into the map as is.
        map.put("id",albumId);
        service.getArrayData(HandBookServerUrl.getAlbumInfo(),map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    // Any exception thrown while turning the response into UpImageInfo items lands
                    // in the catch below. The catch only shows the exception's message and leaves
                    // the tip view in its current state.
                    mList = JsonUtil.jsonToListJudgeNotEmpty(response, UpImageInfo[].class);
                    if (mList.size()>0){
                        mAdapter.setNewData(mList);
                    } else {
                        // An empty album clears the grid and shows empty_view inside the grid's
                        // parent instead.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                    }
                    // The success state is shown for both a filled and an empty album.
                    mViewTipModule.showSuccessState();
                } catch (Exception e) {
                    ToastUtil.INSTANCE.error(e.getMessage(),0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                ToastUtil.INSTANCE.error(t.getMessage(),0);
                // The failure view lets the user retry, and its callback calls requestData again.
                mViewTipModule.showFailState();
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
        map.put("picList",upImageInfoList);
        service.getArrayData(HandBookServerUrl.addPhotos(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                if (response.body() != null && response.body().getResultCode() == 0){
                    // The response array is read as strings, which are passed on as the image ids
                    // to share.
                    List<String> list = JsonUtil.jsonToListJudgeNotEmpty(response, String[].class);
                    // The loading dialog stays shown here; getShareUrl dismisses it when the share
                    // request ends.
                    getShareUrl(list);
                } else {
                    dismissLoading();
                    ToastUtil.INSTANCE.error("图片上传失败,请重新上传!",0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // No refresh is posted here, so the grid keeps its old contents.
                dismissLoading();
                ToastUtil.INSTANCE.error("图片上传失败,请重新上传!",0);
            }
        });
    }

    /**
     * 获取分享链接
     */
    private void getShareUrl(final List<String> list) {
        // Puts a comma after each id: ids 7 and 9 give 7,9, with a trailing comma, and an empty
        // list leaves the builder empty.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)+",");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AppHelper.getInstance().getUserId());
        map.put("imgIds", sb);
        // Goes to the app server through RetrofitUtils, unlike the album calls above, which use
        // the school instance from RetrofitHelper.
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
                // Reloads this screen's grid through onRefresh below; the pictures were added
                // whatever the share answers.
                EventBus.getDefault().post("refreshAlbumInfoActivity");
                // The share endpoint signals success with result code 1, while the album endpoints
                // above use 0.
                if (body.getResultCode() == 1){
                    ToastUtil.INSTANCE.success("图片上传成功!",0);
                    // The popup gets the share result and the number of added photos; for example,
                    // three returned ids give a count of 3.
                    new ShareImageDialogPopup(me,body.getResult(),list.size()).showPopupWindow();
                } else {
                    ToastUtil.INSTANCE.fail("获取分享地址失败!",0);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The pictures were already added by this point; only the share address is missing.
                dismissLoading();
                EventBus.getDefault().post("refreshAlbumInfoActivity");
                ToastUtil.INSTANCE.fail("获取分享地址失败!",0);
            }

            @Override
            public void onComplete() {

            }
        };
        // The request runs on an io thread, and its result comes back on the main thread, where
        // the dialog, toasts and popup are touched.
        model.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String message){
        // Messages are compared as exact strings, and any other string posted on the bus is
        // ignored here.
        if (message.equals("refreshAlbumInfoActivity")){
            // Switches the page to its loading view before reloading; requestData's response then
            // shows the success or failure view.
            mViewTipModule.showLodingState();
            requestData();
        }
        if (message.equals("closeAlbumInfoActivity")){
            // Closes this screen when the string closeAlbumInfoActivity is posted on the bus.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancell();
        // Unregistering here stops onRefresh from running for this finished screen.
        EventBus.getDefault().unregister(this);
    }
}
