/*
 * Lets a user mark a repair as completed with an optional remark and up to three photos. Two ids
 * come from the launching intent, and EventBus events from the photo grid add or remove entries in
 * upImgsToQiNiuList. The confirm button either posts at once or, when photos exist, shows loading
 * and starts an upload whose image records come back through the getImgUrlList hook. postDatas
 * sends the ids, the remark text and the comma-joined image URLs. It closes the screen on a zero
 * result code and otherwise shows the server's message.
 */
package com.bravalio.school.model.repairs.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDUpLoadPicBaseActivity;
import com.bravalio.school.data.BaseAppServerUrl;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.databinding.ActivityRepairCompleteBinding;
import com.bravalio.school.model.clazz_album.bean.ImageInfo;
import com.bravalio.school.model.clazz_album.bean.UpImageInfo;
import com.bravalio.school.model.repairs.adapter.CommitRepairsAdapter;
import com.bravalio.school.model.repairs.bean.RepairCreatResultBean;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.MyTools;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.util.ViewUtils;
import com.zyq.easypermission.bean.PermissionAlertInfo;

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

public class RepairCompleteActivity extends XYDUpLoadPicBaseActivity<ActivityRepairCompleteBinding> implements View.OnClickListener, TextWatcher {

    /**
     * Grid adapter showing the chosen photos plus a trailing add-photo placeholder; it is cleared
     * and refilled from upImgsToQiNiuList after every add or delete.
     */
    private CommitRepairsAdapter adapter;
    /**
     * Ids from the launching intent, sent to the server as dutyId and repairsDutyId; they stay
     * empty strings until initGetBundle reads them.
     */
    private String dutyId="",repairsDutyId="";

    @Override
    protected int getLayoutId() {
        // Registration happens when the layout id is requested and is undone in onDestroy; without
        // it operateImg would never receive the grid's add or delete events.
        EventBus.getDefault().register(this);
        return R.layout.activity_repair_complete;
    }

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        // Bundle.getString returns null for a missing key, so an id becomes null when extras exist
        // but lack that key; with no extras at all both ids stay empty strings.
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null)
        {
            dutyId=bundle.getString("repair_duty_id");
            repairsDutyId=bundle.getString("repairsId");
        }
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(me, 3);

        // Every screen starts with an empty photo list, so the count checks in operateImg and
        // onClick begin at zero.
        if (upImgsToQiNiuList != null) {
            upImgsToQiNiuList.clear();
            upImgsToQiNiuList = null;
        }
        upImgsToQiNiuList = new ArrayList<>();

        adapter = new CommitRepairsAdapter(me, ViewUtils.dp2px(me, 10));
        // The span count must equal the GridLayoutManager's three columns, because the adapter's
        // span lookup and item decoration are attached to that same manager and RecyclerView.
        adapter.setSpanCount(3);
        bindingView.rvPics.addItemDecoration(adapter.getItemDecorationManager());
        gridLayoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());
        bindingView.rvPics.setLayoutManager(gridLayoutManager);
        bindingView.rvPics.setAdapter(adapter);

        /*
         * 增加最后添加的占位图
         * */
        adapter.addLastImg(R.mipmap.repair_plus_icon);
    }

    @Override
    protected void initData() {
        initTopView("报修完成");
    }

    @Override
    protected void initListener() {
        bindingView.tvComfirm.setOnClickListener(this);
        // Watching the remark field drives the live character counter in afterTextChanged.
        bindingView.etRemarks.addTextChangedListener(this);
    }

    /**
     * Hook from the upload base class that joins each record's getImg value with commas and then
     * deletes the trailing comma, so images a and b give "a,b". The deleteCharAt step expects at
     * least one record.
     */
    @Override
    protected void getImgUrlList(List<UpImageInfo> imgsList) {
        StringBuilder imgsJson = new StringBuilder();

        for (int i = 0; i < imgsList.size(); i++) {
            imgsJson.append(imgsList.get(i).getImg());
            imgsJson.append(",");
        }
        imgsJson.deleteCharAt(imgsJson.length() - 1);
        postDatas(imgsJson.toString());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comfirm:
                // With no photos there is nothing to upload, so the form is posted directly with
                // an empty images value. Otherwise loading is shown and the upload starts;
                // postDatas clears that loading state when it runs.
                if (upImgsToQiNiuList.size() == 0) {
                    postDatas("");
                } else {
                    showLoading();
                    uploadCheckImageData();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBigImae(ImageInfo imageInfo) {

    }

    /**
     * Handles string events from the photo grid: "addPhoto" opens the picker, and any other value
     * is treated as the local path of a photo to delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void operateImg(String flag) {
        if (TextUtils.equals(flag, "addPhoto")) {
            // Free slots are 3 minus the current count, so with one photo already chosen the
            // picker is limited to 2; at three photos only the limit toast is shown.
            if (3 - upImgsToQiNiuList.size() > 0) {
                requestPermission(3 - upImgsToQiNiuList.size(), new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (int i = 0; i < result.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setCheckLocalImg(result.get(i).getRealPath());
                            // The loop index is appended because photos picked in one batch can
                            // share the same millisecond timestamp, which keeps each upload file
                            // name distinct.
                            imageInfo.setCheckImgFileName("BXWC_Android_" + AppHelper.getInstance().getSchId() + System.currentTimeMillis() + "_" + i + ".png");
                            upImgsToQiNiuList.add(imageInfo);
                        }
                        // Clearing and re-adding the whole list keeps the grid in the same order
                        // as upImgsToQiNiuList.
                        adapter.getDataListManager().clear();
                        adapter.addCheckImgs(upImgsToQiNiuList);
                    }

                    @Override
                    public void onCancel() {

                    }
                }, new PermissionAlertInfo(
                        "需要摄像头和照片权限",
                        "拍摄或选择照片用于报修中提交图片内容"));
            } else {
                ToastUtil.INSTANCE.info("最多只能选择3张图片", Toast.LENGTH_SHORT);
            }
        } else //如果是删除图片
        {
            // Finds the entry whose local path equals the flag; when several match, the last one
            // is removed because the loop keeps overwriting removeIndex.
            int removeIndex = 0;
            for (int i = 0; i < upImgsToQiNiuList.size(); i++) {
                if (TextUtils.equals(flag, upImgsToQiNiuList.get(i).getCheckLocalImg())) {
                    removeIndex = i;
                }
            }
            upImgsToQiNiuList.remove(removeIndex);
            adapter.getDataListManager().clear();
            adapter.addCheckImgs(upImgsToQiNiuList);
        }
    }

    /*
     * 提交数据
     * */
    private void postDatas(String imgsJsonStr) {

        // Runs on both the upload path and the direct no-photo path, so any loading state shown
        // before an upload is cleared here.
        dismissLoading();

        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> pars = new HashMap<>();

        pars.put("dutyId", dutyId);
        pars.put("content", MyTools.getEdittextStr(bindingView.etRemarks));
        pars.put("repairsDutyId", repairsDutyId);
        pars.put("images", imgsJsonStr);

        Call<ResponseBody<JsonObject>> call = commonService.getObjData(BaseAppServerUrl.getRepairComplete(),pars);
        call.enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // A missing body counts as failure by defaulting the code to 1; only 0 means the
                // completion was accepted, which closes the screen.
                int resultCode=response.body()!=null?response.body().getResultCode():1;
                if (resultCode==0)
                {
                    ToastUtil.INSTANCE.success("办结成功！",Toast.LENGTH_SHORT);
                    finish();
                }else
                {
                    String jsonStr=response.body()!=null?response.body().getResult().toString():"";
                    // On failure the result object is parsed for its message; if the parsed bean
                    // is null, the generic "completion failed" text is shown instead.
                    RepairCreatResultBean bean=JsonUtil.toBean(jsonStr,RepairCreatResultBean.class);
                    ToastUtil.INSTANCE.error(bean!=null?bean.getMessage():"办结失败",Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // Transport errors such as no network end up here rather than in onResponse.
                ToastUtil.INSTANCE.error("提交失败，请检查网络后重试",Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancell();
        // Pairs with the register call in getLayoutId so the destroyed activity stops receiving
        // grid events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the remark length after every edit, so typing "abc" sets the counter to 3.
        bindingView.tvEtNum.setText(MyTools.getEdittextStr(bindingView.etRemarks).length() + "");
    }
}
