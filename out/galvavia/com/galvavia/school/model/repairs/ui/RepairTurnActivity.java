/*
 * Forwards a repair duty to colleagues the user picks, with optional remarks, up to three photos
 * and an SMS flag. Duty ids come from the launching intent, and the remaining SMS count is fetched
 * at start. On confirm, an empty handler list stops with a toast. With photos, the inherited
 * upload runs first and its result reaches getImgUrlList, which calls postDatas; without photos,
 * postDatas is called directly with an empty string. EventBus registration in getLayoutId is
 * paired with unregistration in onDestroy, and String events drive adding and removing photos.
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
import com.galvavia.school.bean.ChooseReceiverInfo;
import com.galvavia.school.data.BaseAppServerUrl;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.InformAnnouncementAppServerUrl;
import com.galvavia.school.databinding.ActivityRepairTurnBinding;
import com.galvavia.school.model.clazz_album.bean.ImageInfo;
import com.galvavia.school.model.clazz_album.bean.UpImageInfo;
import com.galvavia.school.model.repairs.adapter.CommitRepairsAdapter;
import com.galvavia.school.model.repairs.bean.RepairCreatResultBean;
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.LogUtil;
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
 * The picked photos live in upImgsToQiNiuList, which comes from the base class and is shared by
 * the picker result, the EventBus handlers and the upload step.
 */
public class RepairTurnActivity extends XYDUpLoadPicBaseActivity<ActivityRepairTurnBinding>
        implements View.OnClickListener, TextWatcher {

    private CommitRepairsAdapter adapter;
    /**
     * dutyId and repairsDutyId stay "" when the intent has no extras; if the extras lack a key,
     * Bundle.getString returns null.
     */
    private String dutyId="";
    private String repairsDutyId = "";
    /**
     * Each chooser result replaces this list entirely, and confirming requires it to be non-empty.
     */
    private List<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Registering here is paired with the unregister in onDestroy, so String and ImageInfo
        // events only reach a live screen.
        EventBus.getDefault().register(this);
        return R.layout.activity_repair_turn;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            dutyId = bundle.getString("repair_duty_id");
            repairsDutyId = bundle.getString("repairsId");
        }

        initTopView("转办报修");

        //剩余短信数
        bindingView.tvMsgCount.setText(String.format(getResources().getString(R.string.msg_surplus_count), "0"));

        //初始化适配器
        initAdapter();
        //获取短信条数
        requestMsgCountData();
    }

    @Override
    protected void initListener() {
        bindingView.ivAdd.setOnClickListener(this);
        bindingView.tvConfirm.setOnClickListener(this);
        bindingView.etRemarks.addTextChangedListener(this);
    }

    @Override
    protected void getImgUrlList(List<UpImageInfo> listData) {
        // The joined URLs keep a trailing comma, e.g. URLs a and b give "a,b,". An empty list
        // posts nothing.
        if (listData.size() > 0) {
            StringBuilder strImages = new StringBuilder();
            for (int i = 0; i < listData.size(); i++) {
                strImages.append(listData.get(i).getImg());
                strImages.append(",");
            }
            postDatas(strImages.toString());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // This guard also ensures postDatas has at least one id, so its deleteCharAt
                // always has a comma to remove.
                if (chooseReceiverInfos.size() == 0) {
                    Toasty.info( me, "请添加承办人").show();
                    return;
                }
                // With photos, posting waits for the upload to finish and report back through
                // getImgUrlList. Without photos, it posts immediately with images as "".
                if (upImgsToQiNiuList.size() > 0) {
                    showLoading();
                    //上传七牛
                    uploadCheckImageData();
                } else {
                    String strImages = "";
                    postDatas(strImages);
                }
                break;
            case R.id.iv_add:
                ActivityNav.startChooseCollleagueActivity(me);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 选择承办人返回
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
            // Names are joined without a trailing comma, e.g. receivers A and B show as "A,B".
            chooseReceiverInfos = (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");
            LogUtil.d(TAG, "onActivityResult_选择的人:" + chooseReceiverInfos);
            int listSize = chooseReceiverInfos.size();
            StringBuilder strUsers = new StringBuilder();
            for (int i = 0; i < listSize; i++) {
                strUsers.append(chooseReceiverInfos.get(i).name);
                if (i < listSize - 1)
                    strUsers.append(",");
            }
            bindingView.tvUsers.setText(strUsers.toString());
        }

        // 选择图片返回
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK) {
            // New picks are appended to the photos already chosen, and each file name gets its
            // pick index, so names from one batch differ even within the same millisecond.
            for (int i = 0; i < Matisse.obtainPathResult(data).size(); i++) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setCheckLocalImg(Matisse.obtainPathResult(data).get(i));
                // The name is "BXZB_", then the school id, then the current millis, then the pick
                // index, then ".png".
                imageInfo.setCheckImgFileName("BXZB_" + AppHelper.getInstance().getSchId() + System.currentTimeMillis() + "_" + i + ".png");
                upImgsToQiNiuList.add(imageInfo);
            }
            // Clearing and re-adding the whole list keeps the adapter's contents identical to
            // upImgsToQiNiuList.
            adapter.getDataListManager().clear();
            adapter.addCheckImgs(upImgsToQiNiuList);
        }
    }

    private void initAdapter() {

        // The grid has three columns, matching the adapter's span count and the three-photo limit.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(me, 3);

        //初始化检查适配器
        if (upImgsToQiNiuList != null) {
            upImgsToQiNiuList.clear();
            upImgsToQiNiuList = null;
        }
        upImgsToQiNiuList = new ArrayList<>();
        adapter = new CommitRepairsAdapter(me, ViewUtils.dp2px(me, 10));
        adapter.setSpanCount(3);
        bindingView.rvImgs.addItemDecoration(adapter.getItemDecorationManager());
        gridLayoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());
        bindingView.rvImgs.setLayoutManager(gridLayoutManager);
        bindingView.rvImgs.setAdapter(adapter);
        // The plus tile is added after the photos, as the last grid cell.
        adapter.addLastImg(R.mipmap.repair_plus_icon);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void operateImg(String imgUrl) {
        // "addPhoto" asks for more photos, and the remaining slots are passed on. For example,
        // with one photo chosen, 3 - 1 = 2 may be picked.
        if (TextUtils.equals(imgUrl, "addPhoto")) {
            if (3 - upImgsToQiNiuList.size() > 0) {
                requestPermission(3 - upImgsToQiNiuList.size(), Permission.Group.CAMERA, Permission.Group.STORAGE);
            } else {
                Toasty.warning( me, "最多只能选择3张图片").show();
            }
        } else {
            // Any other string is treated as a local path to remove. If several entries share that
            // path, the last match is the one removed.
            int imgIndex = 0;
            for (int i = 0; i < upImgsToQiNiuList.size(); i++) {
                if (TextUtils.equals(imgUrl, upImgsToQiNiuList.get(i).getCheckLocalImg())) {
                    imgIndex = i;
                }
            }
            upImgsToQiNiuList.remove(imgIndex);
            adapter.getDataListManager().clear();
            adapter.addCheckImgs(upImgsToQiNiuList);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBigImae(ImageInfo imageInfo) {
    }

    /**
     * 获取短信条数
     */
    private void requestMsgCountData() {
        String url = InformAnnouncementAppServerUrl.MSG_COUNT;
        CommonService commonService = RetrofitHelper.getCoreInstance().create(CommonService.class);
        Map<String, Object> map = ParameterHelper.getUidAndSchIdMap();
        // The request sends only the user and school ids. On failure, nothing changes and the
        // counter stays at "0".
        commonService.getStringData(url, map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String msgCount = response.body();
                if (null != msgCount) {
                    bindingView.tvMsgCount.setText(String.format(getResources().getString(R.string.msg_surplus_count), msgCount));
                    // When fewer than one message remains, the checkbox is unchecked and disabled,
                    // so postDatas always sends sendSms 0.
                    if (Integer.valueOf(msgCount) < 1) {
                        Toasty.warning( me, "温馨提示：条数不足，将无法增加短信提醒！").show();
                        bindingView.cbSendMsg.setChecked(false);
                        bindingView.cbSendMsg.setEnabled(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }



    private void postDatas(String images) {
        // The loading indicator is hidden at the start of posting, whether or not an upload ran
        // before.
        dismissLoading();
        StringBuilder strUserIds = new StringBuilder();
        for (ChooseReceiverInfo person : chooseReceiverInfos) {
            strUserIds.append(person.id);
            strUserIds.append(",");
        }
        // This drops the trailing comma, e.g. ids 5 and 9 become "5,9".
        strUserIds.deleteCharAt(strUserIds.length() - 1);
        LogUtil.d(TAG, "承办人id：" + strUserIds.toString());

        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("dutyId", dutyId);
        map.put("content", MyTools.getEdittextStr(bindingView.etRemarks));
        map.put("repairsDutyId", repairsDutyId);
        map.put("creatorId", AppHelper.getInstance().getUserId());
        map.put("acceptIds", strUserIds.toString());
        // The SMS choice is sent as 1 or 0 rather than a boolean.
        if (bindingView.cbSendMsg.isChecked()) {
            map.put("sendSms", 1);
        } else {
            map.put("sendSms", 0);
        }
        map.put("images", images);
        commonService.getObjData(BaseAppServerUrl.getRepairTurn(), map)
                .enqueue(new Callback<ResponseBody<JsonObject>>() {

                             @Override
                             public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                                 // A missing body counts as status 1, so only a body with result
                                 // code 0 closes the screen as a success.
                                 int statusCode = response.body() != null ? response.body().getResultCode() : 1;
                                 if (statusCode == 0) {
                                     Toasty.success(me, "转办成功！").show();
                                     finish();
                                 } else {
                                     // On failure, the result JSON is parsed for a server message.
                                     // A missing result parses from "", and if no bean comes back
                                     // the generic failure text is shown.
                                     String strResult = response.body() != null && response.body().getResult() != null ? response.body().getResult().toString() : "";
                                     RepairCreatResultBean resultBean = JsonUtil.toBean(strResult, RepairCreatResultBean.class);
                                     Toasty.error(me, resultBean != null ? resultBean.getMessage() : "转办失败").show();
                                 }
                             }

                             @Override
                             public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                                 // Transport errors, as opposed to server rejections, get a
                                 // message that suggests checking the network.
                                 Toasty.error(me, "转办失败，请检查网络后重试").show();
                             }
                         }
                );
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The inherited cancell runs before the EventBus unregistration.
        cancell();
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
        // The counter shows the remark length after each edit, e.g. typing "hello" shows 5.
        bindingView.tvEtNum.setText(MyTools.getEdittextStr(bindingView.etRemarks).length() + "");
    }


}
