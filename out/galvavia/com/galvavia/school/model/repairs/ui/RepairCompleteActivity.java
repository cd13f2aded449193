/*
 * Marks a repair job as finished: the user writes remarks and may attach up to three photos, which
 * are sent together with two ids taken from the launching intent. Picked photos are kept in
 * upImgsToQiNiuList, shown by a three-column grid adapter and edited by the picker result and by
 * String bus events. With no photos, submitting posts directly. Otherwise uploadCheckImageData
 * runs first, and getImgUrlList joins the uploaded entries and posts. The bus subscription opens
 * when the layout id is requested and closes in onDestroy.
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
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.databinding.ActivityRepairCompleteBinding;
import com.galvavia.school.model.clazz_album.bean.ImageInfo;
import com.galvavia.school.model.clazz_album.bean.UpImageInfo;
import com.galvavia.school.model.repairs.adapter.CommitRepairsAdapter;
import com.galvavia.school.model.repairs.bean.RepairCreatResultBean;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.MyTools;
import com.galvavia.school.util.ViewUtils;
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
 * <pre>
 *     desc   : 报修完成页面
 * </pre>
 */
public class RepairCompleteActivity extends XYDUpLoadPicBaseActivity<ActivityRepairCompleteBinding> implements View.OnClickListener, TextWatcher {

    /**
     * Duty id from the "repair_duty_id" extra, posted as "dutyId". It is empty when there are no
     * extras and null when the key is missing.
     */
    private String dutyId = "";
    private CommitRepairsAdapter adapter;
    /**
     * Read from the "repairsId" extra and posted under the key "repairsDutyId".
     */
    private String repairsDutyId = "";//报修详情的ID
    @Override
    protected int getLayoutId() {
        // Subscribing here lets operateImg receive add and remove events from layout creation
        // until onDestroy unregisters.
        EventBus.getDefault().register(this);
        return R.layout.activity_repair_complete;
    }

    @Override
    protected void initData() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dutyId = bundle.getString("repair_duty_id");
            this.repairsDutyId = bundle.getString("repairsId");
        }
        this.initTopView("报修完成");
        // Resets the photo list and builds the grid, so it must run before any picker result or
        // bus event arrives.
        this.initAdapter();

    }

    @Override
    protected void initListener() {
        this.bindingView.tvComfirm.setOnClickListener(this);
        this.bindingView.etRemarks.addTextChangedListener(this);
    }

    @Override
    protected void getImgUrlList(List<UpImageInfo> imgUrlList) {
        //拼接服务器端返回的url地址
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < imgUrlList.size(); i++) {
            // Example: img values a, b and c give "a,b,c" once the trailing comma is trimmed.
            builder.append(imgUrlList.get(i).getImg());
            builder.append(",");
        }
        //去掉最后的','
        builder.deleteCharAt(builder.length() - 1);
        this.postDatas(builder.toString());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_comfirm:
                //首先看图片是否存在
                if (this.upImgsToQiNiuList.size() == 0) {
                    // With no photos, images is posted as an empty string.
                    this.postDatas("");
                } else {
                    // The loading view stays visible during the upload; postDatas hides it before
                    // the form request.
                    showLoading();
                    //有图片时先上传图片
                    uploadCheckImageData();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理返回的图像URL(就是字符串路径)
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK) {
            // Each picked path becomes a new entry appended after any earlier picks.
            for (int i = 0; i < Matisse.obtainPathResult(data).size(); i++) {
                final ImageInfo imageInfo = new ImageInfo();
                imageInfo.setCheckLocalImg(Matisse.obtainPathResult(data).get(i));
                // The BXWC_ prefix keeps these names apart from the BXPL_ comment images. The
                // school id, the current millisecond and the index in this pick follow.
                imageInfo.setCheckImgFileName("BXWC_" +
                        AppHelper.getInstance().getSchId() + System.currentTimeMillis() + "_" + i + ".png");
                this.upImgsToQiNiuList.add(imageInfo);
            }
            // The adapter is cleared and refilled from the whole list, so it shows each photo
            // once.
            this.adapter.getDataListManager().clear();
            this.adapter.addCheckImgs(this.upImgsToQiNiuList);
        }
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // Three columns, matching setSpanCount(3) below.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this.me, 3);
        //初始化待上传图片的集合
        if (this.upImgsToQiNiuList != null) {
            this.upImgsToQiNiuList.clear();
            this.upImgsToQiNiuList = null;
        }
        // A new empty list replaces any earlier one and drops the photos picked before.
        this.upImgsToQiNiuList = new ArrayList<>();
        this.adapter = new CommitRepairsAdapter(this.me, ViewUtils.dp2px(me, 10));
        this.adapter.setSpanCount(3);
        this.bindingView.rvPics.addItemDecoration(this.adapter.getItemDecorationManager());
        gridLayoutManager.setSpanSizeLookup(this.adapter.getSpanSizeLookup());
        this.bindingView.rvPics.setLayoutManager(gridLayoutManager);
        this.bindingView.rvPics.setAdapter(this.adapter);
        // Adds the plus icon resource as the final grid cell.
        this.adapter.addLastImg(R.mipmap.repair_plus_icon);
    }


    /**
     * 加载点击更多和删除的图片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void operateImg(String checkImgUrl) {
        // The literal "addPhoto" means the plus cell; any other string is read as the local path
        // of a photo to remove.
        if (TextUtils.equals(checkImgUrl, "addPhoto")) {
            //加号
            if ((3 - upImgsToQiNiuList.size()) > 0) {
                // Passes the free slots on: with 2 photos picked, 3 - 2 = 1 more may be chosen.
                requestPermission(3 - upImgsToQiNiuList.size(), Permission.Group.CAMERA, Permission.Group.STORAGE);
            } else {
                Toasty.warning(this.me, "最多只能选择3张图片").show();
            }

        } else {
            //减号
            int index = 0;
            // Chooses the last entry whose local path equals the event string.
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

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Takes ImageInfo bus events and ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBigImae(ImageInfo event) {

    }

    /**
     * 提交报修完成
     *
     * @param imgUrl
     */
    private void postDatas(String imgUrl) {
        this.dismissLoading();
        final CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Built from a fresh HashMap, so only the four keys below are sent.
        final Map<String, Object> map = new HashMap<>();
        map.put("dutyId", this.dutyId);
        map.put("content", MyTools.getEdittextStr(this.bindingView.etRemarks));
        map.put("repairsDutyId", this.repairsDutyId);
        // Unlike the comment page, images is always sent, and it is "" when no photos were picked.
        map.put("images", imgUrl);
        service.getObjData(BaseAppServerUrl.getRepairComplete(), map).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                //先获取resultCode的值
                final int resultCode = null != response.body() ? response.body().getResultCode() : 1;
                if (resultCode == 0) {
                    Toasty.success(RepairCompleteActivity.this.me, "办结成功！").show();
                    // The page closes only after a successful response.
                    RepairCompleteActivity.this.finish();
                } else {
                    // The result is parsed only on failure, to show the server's message; "办结失败"
                    // is shown when parsing yields null.
                    final String result = null != response.body() ? response.body().getResult().toString() : "";
                    final RepairCreatResultBean repairCreatResultBean = JsonUtil.toBean(result, RepairCreatResultBean.class);
                    Toasty.error(RepairCompleteActivity.this.me, repairCreatResultBean != null ? repairCreatResultBean.getMessage() : "办结失败").show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // The page stays open with its photos, so the submit can be retried.
                Toasty.error(RepairCompleteActivity.this.me, "提交失败，请检查网络后重试").show();
            }
        });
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        //显示输入的字数
        this.bindingView.tvEtNum.setText("" + MyTools.getEdittextStr(this.bindingView.etRemarks).length());
    }
}
