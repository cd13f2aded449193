/*
 * Lets a user rate and comment on a finished repair by sending a star rating, remark text, an
 * anonymous flag and up to three picked photos in one request. Picked photos live in
 * upImgsToQiNiuList, which the grid adapter mirrors and which both the picker result and the
 * String bus events edit. On submit with no photos, the form posts at once. Otherwise
 * uploadCheckImageData runs first, and getImgUrlList, the override that receives the uploaded
 * entries, joins them and posts. The bus subscription starts when the layout id is requested and
 * ends in onDestroy.
 */
package com.galvavia.school.model.repairs.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDUpLoadPicBaseActivity;
import com.galvavia.school.data.BaseAppServerUrl;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.databinding.ActivityRepairCommentBinding;
import com.galvavia.school.model.clazz_album.bean.ImageInfo;
import com.galvavia.school.model.clazz_album.bean.UpImageInfo;
import com.galvavia.school.model.repairs.adapter.CommitRepairsAdapter;
import com.galvavia.school.model.repairs.bean.RepairCreatResultBean;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.LogUtil;
import com.galvavia.school.util.MyTools;
import com.galvavia.school.util.ViewUtils;
import com.xl.ratingbar.MyRatingBar;
import com.yanzhenjie.permission.Permission;
import com.zhihu.matisse.Matisse;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <pre>
 *     desc   : 报修已完成页面的评论页面
 * </pre>
 */
public class RepairCommentActivity extends XYDUpLoadPicBaseActivity<ActivityRepairCommentBinding> implements View.OnClickListener, TextWatcher {

    /**
     * Grid adapter that shows the picked photos plus a trailing add icon; it is refilled from
     * upImgsToQiNiuList after every change.
     */
    private CommitRepairsAdapter adapter;
    /**
     * Repair record id from the "repairsId" extra, sent as "id". It stays empty when the activity
     * has no extras, and Bundle.getString gives null when the key is absent.
     */
    private String repairsDutyId = "";
    /**
     * Star count, which starts at 3 until the rating bar reports a change. postDatas sends it
     * minus one, so the default posts state 2.
     */
    private int ratingCount = 3;

    @Override
    protected int getLayoutId() {
        // Registering here ties the bus subscription to layout creation, so operateImg and
        // showBigImae receive events from then on.
        EventBus.getDefault().register(this);
        return R.layout.activity_repair_comment;
    }

    @Override
    protected void initData() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            repairsDutyId = bundle.getString("repairsId");
        }
        this.initTopView("已完成");
        // initAdapter also resets the photo list, so it must run before any picker result or bus
        // event touches upImgsToQiNiuList.
        this.initAdapter();
    }

    @Override
    protected void initListener() {
        this.bindingView.tvCommit.setOnClickListener(this);
        this.bindingView.etRemarks.addTextChangedListener(this);
        //监听星星选择数量
        this.bindingView.ratingBar.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(MyRatingBar myRatingBar, float ratingCount) {
                // The float rating is truncated, so 4.5 becomes 4, which is posted as state 3.
                RepairCommentActivity.this.ratingCount = (int) ratingCount;
                LogUtil.d(TAG, "星星数 = " + RepairCommentActivity.this.ratingCount);
            }
        });
    }

    @Override
    protected void getImgUrlList(List<UpImageInfo> imgUrlList) {
        //拼接服务器端返回的url地址
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < imgUrlList.size(); i++) {
            // Example: entries with img values a and b give "a,b," before the trim and "a,b" after
            // it.
            builder.append(imgUrlList.get(i).getImg());
            builder.append(",");
        }
        //去掉最后的','
        builder.deleteCharAt(builder.length() - 1);
        this.postDatas(builder.toString());

    }


    @Override
    public void afterTextChanged(Editable s) {
        //显示输入的字数
        this.bindingView.tvEtNum.setText("" + MyTools.getEdittextStr(this.bindingView.etRemarks).length());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                //首先看图片是否存在
                if (this.upImgsToQiNiuList.size() == 0) {
                    this.postDatas("");
                } else {
                    // The loading view stays up through the upload; postDatas dismisses it before
                    // sending the form.
                    this.showLoading();
                    this.uploadCheckImageData();
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.cancell();
        // Pairs with the register call in getLayoutId, so the destroyed page gets no more bus
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理返回的图像URL(就是字符串路径)
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK) {
            for (int i = 0; i < Matisse.obtainPathResult(data).size(); i++) {
                final ImageInfo imageInfo = new ImageInfo();
                imageInfo.setCheckLocalImg(Matisse.obtainPathResult(data).get(i));
                // The name is the BXPL_ prefix, then the school id, then the current millisecond, then the pick index.
                imageInfo.setCheckImgFileName("BXPL_" +
                        AppHelper.getInstance().getSchId() + System.currentTimeMillis() + "_" + i + ".png");
                // New picks are appended, so earlier picks are kept; how many may be picked comes
                // from the count operateImg passes on.
                this.upImgsToQiNiuList.add(imageInfo);
            }
            // Clearing and re-adding the whole list keeps the adapter in step with
            // upImgsToQiNiuList instead of showing earlier picks twice.
            this.adapter.getDataListManager().clear();
            this.adapter.addCheckImgs(this.upImgsToQiNiuList);
        }
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // Three columns, matching the adapter's span count set below.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this.me, 3);

        //初始化待上传图片的集合
        if (this.upImgsToQiNiuList != null) {
            this.upImgsToQiNiuList.clear();
            this.upImgsToQiNiuList = null;
        }
        // A fresh empty list each time, so running initAdapter again drops all picked photos.
        this.upImgsToQiNiuList = new ArrayList<>();
        this.adapter = new CommitRepairsAdapter(this.me, ViewUtils.dp2px(me, 10));
        this.adapter.setSpanCount(3);
        this.bindingView.rvImgs.addItemDecoration(this.adapter.getItemDecorationManager());
        gridLayoutManager.setSpanSizeLookup(this.adapter.getSpanSizeLookup());
        this.bindingView.rvImgs.setLayoutManager(gridLayoutManager);
        this.bindingView.rvImgs.setAdapter(this.adapter);
        // Adds the plus icon resource as the grid's last cell.
        this.adapter.addLastImg(R.mipmap.repair_plus_icon);
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Receives ImageInfo events posted on the bus but does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBigImae(ImageInfo event) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 加载点击更多和删除的图片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void operateImg(String checkImgUrl) {
        // A String event is either the literal "addPhoto" or the local path of a photo to remove.
        if (TextUtils.equals(checkImgUrl, "addPhoto")) {
            //加号
            if ((3 - upImgsToQiNiuList.size()) > 0) {
                // The free slots are passed on: with 1 photo picked, 3 - 1 = 2 more may be chosen.
                requestPermission(3 - upImgsToQiNiuList.size(), Permission.Group.CAMERA, Permission.Group.STORAGE);
            } else {
                Toasty.warning(this.me, "最多只能选择3张图片").show();
            }

        } else {
            //减号
            int index = 0;
            // Finds the entry whose local path equals the event string; with duplicate paths the
            // last match wins.
            for (int i = 0; i < upImgsToQiNiuList.size(); i++) {
                if (TextUtils.equals(checkImgUrl, upImgsToQiNiuList.get(i).getCheckLocalImg())) {
                    index = i;
                }
            }
            upImgsToQiNiuList.remove(index);
            this.adapter.getDataListManager().clear();
            this.adapter.addCheckImgs(upImgsToQiNiuList);
        }
    }

    /**
     * 提交评论
     *
     * @param imgUrl
     */
    private void postDatas(String imgUrl) {
        this.dismissLoading();
        final CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        final Map<String, Object> map = ParameterHelper.getUidAndSchIdMap();
        map.put("state", this.ratingCount - 1);//星星数减一
        map.put("content", MyTools.getEdittextStr(this.bindingView.etRemarks));
        map.put("id", this.repairsDutyId);
        // An empty string means no photos, and then no images key is sent at all.
        if (!TextUtils.isEmpty(imgUrl)) {
            map.put("images", imgUrl);
        }
        //判断是否为匿名
        if (this.bindingView.cbAnonymous.isChecked()) {
            map.put("nmState", 1);
        } else {
            map.put("nmState", 0);
        }
        service.getObjData(BaseAppServerUrl.getRepairCommentUrl(), map).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                //先获取resultCode的值
                final int resultCode = null != response.body() ? response.body().getResultCode() : 1;
                final String result = null != response.body() ? response.body().getResult().toString() : "";
                LogUtil.d(TAG, "onResponse_result = " + result + "；resultCode = " + resultCode);
                // The result JSON is parsed so that both branches can show the server's message.
                final RepairCreatResultBean repairCreatResultBean = JsonUtil.toBean(result, RepairCreatResultBean.class);
                if (resultCode == 0) {
                    Toasty.success(RepairCommentActivity.this.me, repairCreatResultBean.getMessage()).show();
                    // The page finishes on success; on failure it stays open so the user can
                    // submit again.
                    RepairCommentActivity.this.finish();
                } else {
                    Toasty.error(RepairCommentActivity.this.me, repairCreatResultBean != null ? repairCreatResultBean.getMessage() : "提交失败").show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                LogUtil.d(TAG, "onFailure = " + t);
                // A network failure keeps the page and its picked photos, so the submit can be
                // retried.
                Toasty.error(RepairCommentActivity.this.me, "提交失败，请检查网络后重试").show();
            }
        });
    }
}
