/*
 * Shows a class's albums and photos for one term in a three-column grid and lets the user add
 * photos to a section. On start, queryTerm loads the term list and picks the last term; photoList
 * then fetches that term's sections and flattens them into mList for the adapter. The term picker
 * changes ctId and reloads the grid. Tapping an add button or an album sets albumId and opens a
 * popup. An "addPhotosForHome" event asks for permissions, and the picked images go through the
 * base class to getImgUrlList, then addPic, then getShareUrl. getShareUrl posts
 * "refreshHandBookHomeActivity", which reloads the grid.
 */
package com.galvavia.school.model.clazz_album.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDUpLoadPicBaseActivity;
import com.galvavia.school.bean.HandBookHomeSection;
import com.galvavia.school.bean.TermChoose;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.RetrofitUtils;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.HandBookServerUrl;
import com.galvavia.school.databinding.ActivityHandBookHomeBinding;
import com.galvavia.school.model.clazz_album.ChooseAlbumOrPhotoPopup;
import com.galvavia.school.model.clazz_album.ShareImageDialogPopup;
import com.galvavia.school.model.clazz_album.adapter.MultipleItemQuickAdapter;
import com.galvavia.school.model.clazz_album.bean.ImageInfo;
import com.galvavia.school.model.clazz_album.bean.MultipleItem;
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

/**
 * 班级记录
 */

public class ActionClazzAlbumActivity extends XYDUpLoadPicBaseActivity<ActivityHandBookHomeBinding> implements View.OnClickListener {

    /**
     * Popup opened from a child-view click; an item click on an add button builds a separate local
     * popup instead of using this field.
     */
    private ChooseAlbumOrPhotoPopup chooseAlbumOrPhotoPopup;

    /**
     * Flat grid rows rebuilt on each photoList response; the span lookup and click listeners index
     * into this same list, so it must stay the list handed to the adapter.
     */
    private List<MultipleItem> mList;

    private MultipleItemQuickAdapter mAdapter;

    /**
     * Index in mTermList of the current term, used to preselect the row when the picker opens.
     */
    private int selectIndex;

    /**
     * Terms from queryTerm; stays unset until that call answers, and the picker reads it by index.
     */
    private List<TermChoose> mTermList;

    /**
     * Id of the current term, sent as "id" to the photo list request and as "ctId" to popups, the
     * album screen and addPic; empty until a term is chosen.
     */
    private String ctId = "";

    private String clazzName = "";

    /**
     * Id of the row last tapped as an add button or album; addPic sends it as "id", so uploaded
     * photos go to that section or album.
     */
    private String albumId;

    private ViewTipModule mViewTipModule;

    /**
     * Registers with EventBus so onRefresh and addPic(String) receive posted strings; onDestroy
     * unregisters.
     */
    @Override
    protected int getLayoutId() {
        //注册事件
        EventBus.getDefault().register(this);
        return R.layout.activity_hand_book_home;


    }

    @Override
    protected void initData() {
        initTopView("班级记录");
        // The term button stays disabled until photoList succeeds, so the picker cannot open
        // before mTermList exists.
        bindingView.rlChooseMore.setEnabled(false);
        initAdapter();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clazzName = bundle.getString("className");
            bindingView.tvClassName.setText(clazzName);
        }
        // Retrofit delivers enqueue callbacks on the main thread after initData returns, so
        // mViewTipModule, created just below, is set before photoList's callbacks use it.
        queryTerm();
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.rv, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                // Retry hook of the tip view; reloads with the current ctId.
                photoList(ctId);
            }
        });
    }

    @Override
    protected void initListener() {
        bindingView.rlChooseMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the term button is handled; as the last case it needs no break.
            case R.id.rl_choose_more:
                showPickerView();
        }
    }

    @Override
    protected void getImgUrlList(List<UpImageInfo> upImgsForVolJsonList) {
        // Override hook of the base activity; passes the image list on to addPic, which uses the
        // current albumId and ctId.
        addPic(upImgsForVolJsonList);
    }

    private void showPickerView() {
        // options1 is the picked index in mTermList; the other two levels are ignored because only
        // one list is set.
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                bindingView.tvGradeName.setText(mTermList.get(options1).getTermName());
                // Builds the year label as the start year and end year joined by a hyphen inside
                // parentheses, followed by 学年.
                bindingView.tvYear.setText("(" + mTermList.get(options1).getStartYear() + "-" + mTermList.get(options1).getEndYear() + ")学年");
                ctId = mTermList.get(options1).getId();
                // Remembers the pick so the next opening of the picker preselects it.
                selectIndex = options1;
                mViewTipModule.showLodingState();
                photoList(ctId);
            }
        }).setTitleText("学期选择")//标题文字
                .setDividerColor(getResources().getColor(R.color.main_color))//设置分割线的颜色
                .setTextColorCenter(getResources().getColor(R.color.main_color))//设置选中项的颜色
                .setCancelColor(getResources().getColor(R.color.main_color))//取消按钮的颜色
                .setSubmitColor(getResources().getColor(R.color.main_color))//确定按钮的颜色
                .setTitleColor(getResources().getColor(R.color.main_color))//标题的颜色
                .setContentTextSize(20)
                .setSelectOptions(selectIndex)
                .build();
        pvCustomOptions.setPicker(mTermList);
        pvCustomOptions.show();
    }


    /**
     * The grid has 3 columns; headers and add buttons are built with span 3 to fill a row, tiles
     * with span 1 to take one cell.
     */
    private void initAdapter() {
        mAdapter = new MultipleItemQuickAdapter(this, mList);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new GridLayoutManager(this, 3));

        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Reads the span from the same mList that was given to setNewData, so positions
                // line up with the adapter.
                int type = mList.get(position).getSpanSize();
                return type;
            }
        });

        bindingView.rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Type 2 rows are add buttons built for sections with no pictures; their id is the
                // section id.
                if (mList.get(position).getItemType() == 2) {
                    albumId = mList.get(position).getId();
                    ChooseAlbumOrPhotoPopup chooseAlbumOrPhotoPopup = new ChooseAlbumOrPhotoPopup(me, albumId, ctId);
                    chooseAlbumOrPhotoPopup.showPopupWindow();
                }
                // Type 3 rows are album or photo tiles; type 1 headers do nothing on click.
                if (mList.get(position).getItemType() == 3) {
                    if (mList.get(position).getType().equals("album")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("albumId", mList.get(position).getId());
                        bundle.putString("albumTitle", mList.get(position).getName());
                        bundle.putString("ctId", ctId);
                        bundle.putString("albumCover", mList.get(position).getImg());
                        // Opens the album screen with its id, title, cover and the current term
                        // id.
                        ActivityUtil.goForward(me, AlbumInfoActivity.class, bundle, false);
                    }
                    if (mList.get(position).getType().equals("pic")) {
                        Bundle bundle = new Bundle();
                        // A single photo is wrapped in a one-element list at position 0 with type
                        // "single", so the viewer shows just that image.
                        List<UpImageInfo> upImageInfoList = new ArrayList<>();
                        UpImageInfo upImageInfo = new UpImageInfo();
                        upImageInfo.setName(mList.get(position).getName());
                        upImageInfo.setImg(mList.get(position).getImg());
                        upImageInfo.setId(mList.get(position).getId());
                        upImageInfoList.add(upImageInfo);
                        bundle.putSerializable("photoList", (Serializable) upImageInfoList);
                        bundle.putInt("photoPosition", 0);
                        bundle.putString("photoType", "single");
                        ActivityUtil.goForward(me, PhotoViewActivity.class, bundle, false);
                    }
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Any child click uses the row's id as albumId before opening the popup, so a
                // later upload targets that row.
                albumId = mList.get(position).getId();
                chooseAlbumOrPhotoPopup = new ChooseAlbumOrPhotoPopup(me, albumId, ctId);
                chooseAlbumOrPhotoPopup.showPopupWindow();
            }
        });
    }


    //查询所有学期
    private void queryTerm() {
        // Asks for the terms as a teacher and defaults to the last term in the returned list.
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> pramas = ParameterHelper.getUidMap();
        pramas.put("userType", "teacher");
        Call<ResponseBody<JsonArray>> call3 = commonService.getArrayData(HandBookServerUrl.getQueryTerm(), pramas);
        call3.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    mTermList = JsonUtil.jsonToListJudgeNotEmpty(response, TermChoose[].class);
                    // With three terms the last one, index 2, becomes the shown term and
                    // selectIndex 2.
                    if (mTermList.size() > 0) {
                        bindingView.tvGradeName.setText(mTermList.get(mTermList.size() - 1).getTermName());
                        bindingView.tvYear.setText("(" + mTermList.get(mTermList.size() - 1).getStartYear() + "-" + mTermList.get(mTermList.size() - 1).getEndYear() + ")学年");
                        ctId = mTermList.get(mTermList.size() - 1).getId();
                        // A last term with an empty id sends the user to ChooseTermActivity
                        // instead of loading photos.
                        if (ObjectHelper.isEmpty(ctId)) {
                            ActivityUtil.goForward(me, ChooseTermActivity.class, null, true);
                        } else {
                            selectIndex = mTermList.size() - 1;
                            photoList(ctId);
                        }

                    } else {
                        // An empty term list shows a toast and loads no photos.
                        Toasty.info(me, "您暂未开启该权限!").show();
                    }
                } catch (Exception e) {
                    // Any exception while parsing or reading the terms ends in the same generic
                    // toast.
                    Toasty.error(me, "出现异常，请稍后再试！").show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                Toasty.error(me, "出现异常，请稍后再试！").show();
            }
        });
    }

    /**
     * 图片、相册列表
     */
    private void photoList(String ctId) {
        // Flattens each section into a header row followed by its tiles, or by one add button when
        // it has no pictures.
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> params = ParameterHelper.getUidMap();
        params.put("id", ctId);
        Call<ResponseBody<JsonArray>> call2 = commonService.getArrayData(HandBookServerUrl.getPhotoList(), params);
        call2.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    // A section with two pictures gives three rows (header, two tiles); an empty
                    // section gives two (header and add button).
                    List<HandBookHomeSection> mHandBookList = JsonUtil.jsonToListJudgeNotEmpty(response, HandBookHomeSection[].class);
                    // A new list each time, also stored in the field so the listeners see what the
                    // adapter shows.
                    mList = new ArrayList<>();
                    for (int i = 0; i < mHandBookList.size(); i++) {
                        //分组标题
                        mList.add(new MultipleItem(1, 3, mHandBookList.get(i).getIcon(), mHandBookList.get(i).getName(), mHandBookList.get(i).getId(), "ExpandHead"));
                        if (mHandBookList.get(i).getPicList().size() > 0) {
                            for (int j = 0; j < mHandBookList.get(i).getPicList().size(); j++) {
                                //相册
                                if (mHandBookList.get(i).getPicList().get(j).getType().equals("album")) {
                                    mList.add(new MultipleItem(3, 1, mHandBookList.get(i).getPicList().get(j).getImg(), mHandBookList.get(i).getPicList().get(j).getName() + "", mHandBookList.get(i).getPicList().get(j).getId(), "album"));
                                }
                                //照片
                                if (mHandBookList.get(i).getPicList().get(j).getType().equals("pic")) {
                                    mList.add(new MultipleItem(3, 1, mHandBookList.get(i).getPicList().get(j).getImg(), mHandBookList.get(i).getPicList().get(j).getName() + "", mHandBookList.get(i).getPicList().get(j).getId(), "pic"));
                                }
                            }
                        } else {
                            //添加按钮
                            mList.add(new MultipleItem(2, 3, mHandBookList.get(i).getId()));
                        }
                    }
                    mAdapter.setNewData(mList);
                    // Enables the term picker once a load has succeeded.
                    bindingView.rlChooseMore.setEnabled(true);
                    mViewTipModule.showSuccessState();
                } catch (Exception e) {
                    Toasty.error(me, "出现异常，请稍后再试！").show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // Shows the error text and switches to the fail state, whose retry calls photoList
                // again.
                Toasty.error(me, t.getMessage()).show();
                mViewTipModule.showFailState();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10086：Matisse 选图的请求码
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK) {
            // Replaces the base class's upload list with one entry per path Matisse returned.
            upImgsToQiNiuList = new ArrayList<>();
            for (int i = 0; i < Matisse.obtainPathResult(data).size(); i++) {
                ImageInfo imageInfo = new ImageInfo();
                //取出选中图片的路径
                imageInfo.setCheckLocalImg(Matisse.obtainPathResult(data).get(i));
                // The name is "CZJL_" + school id + current millis + "_" + index + ".png". With
                // school id 7 and millis 123456 the first photo gets "CZJL_7123456_0.png".
                imageInfo.setCheckImgFileName("CZJL_" + AppHelper.getInstance().getSchId() + System.currentTimeMillis() + "_" + i + ".png");
                upImgsToQiNiuList.add(imageInfo);
            }
            showLoading();
            // Loading stays visible until getShareUrl answers or fails, or until addPic reports a
            // failure.
            uploadCheckImageData();
        }
    }


    /**
     * 添加相册照片
     */
    private void addPic(List<UpImageInfo> upImageInfo) {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map pramas = new HashMap<>();
        // Sends the target album or section, the term, and the uploaded image list in one request.
        pramas.put("id", albumId);
        pramas.put("ctId", ctId);
        pramas.put("picList", upImageInfo);
        Call<ResponseBody<JsonArray>> call = commonService.getArrayData(HandBookServerUrl.addPhotos(), pramas);
        call.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // This call counts resultCode 0 as success; a null body or any other code ends
                // loading with a warning.
                if (response.body() != null && response.body().getResultCode() == 0) {
                    // The response lists the new image ids, which getShareUrl needs to build the
                    // share link.
                    List<String> imgIdList = JsonUtil.jsonToListJudgeNotEmpty(response, String[].class);
                    getShareUrl(imgIdList);
                } else {
                    dismissLoading();
                    Toasty.warning(me, "图片上传失败,请重新上传!").show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                dismissLoading();
                Toasty.warning(me, "图片上传失败,请重新上传!").show();
            }
        });
    }

    /**
     * 获取分享图片地址
     */
    private void getShareUrl(List<String> imgIdList) {
        StringBuilder temp = new StringBuilder();
        // Appends every id with a trailing comma, so ids a and b become "a,b,".
        for (int i = 0; i < imgIdList.size(); i++) {
            temp.append(imgIdList.get(i) + ",");
        }
        Map pramas = new HashMap<>();
        pramas.put("userId", AppHelper.getInstance().getUserId());
        pramas.put("imgIds", temp);
        // Uses RxJava instead of a Retrofit callback; subscribeOn io runs the request off the main
        // thread.
        Observable<ResponseBody<String>> getShareUrl = RetrofitUtils.createAppServer(CommonService.class).getString(HandBookServerUrl.addPhotoShare(), pramas);
        Observer<ResponseBody<String>> observer = new Observer<ResponseBody<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registers the subscription with the base activity's disposable tracking.
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody<String> object) {
                // Ends the loading started in onActivityResult whatever the result code.
                dismissLoading();
                // Here resultCode 1 means success, unlike the 0 checked in addPic.
                if (object.getResultCode() == 1) {
                    Toasty.success(me, "图片上传成功!").show();
                    // This activity's own onRefresh receives this string and reloads the grid, so
                    // the new photos appear.
                    EventBus.getDefault().post("refreshHandBookHomeActivity");
                    //显示分享弹窗
                    ShareImageDialogPopup shareImageDialogPopup = new ShareImageDialogPopup(me, object.getResult(), imgIdList.size());
                    shareImageDialogPopup.showPopupWindow();
                } else {
                    Toasty.error(me, "获取分享地址失败!").show();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                Toasty.error(me, "获取分享地址失败!").show();
            }

            @Override
            public void onComplete() {

            }
        };
        // observeOn main thread keeps the toasts and popup on the UI thread.
        getShareUrl.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String refresh) {
        // Every posted String reaches both subscribers, so each compares the exact text before
        // acting.
        if (refresh.equals("refreshHandBookHomeActivity")) {
            mViewTipModule.showLodingState();
            // Reloads the current term's grid after an upload or another refresh event.
            photoList(ctId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addPic(String addPhotosForHome) {
        if (addPhotosForHome.equals("addPhotosForHome")) {
            // Asks for the camera and storage permission groups, passing 9 to the base class.
            requestPermission(9, Permission.Group.CAMERA, Permission.Group.STORAGE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels outstanding work through the base class, then unregisters from EventBus so no
        // events reach a destroyed screen.
        cancell();
        EventBus.getDefault().unregister(this);
    }
}
