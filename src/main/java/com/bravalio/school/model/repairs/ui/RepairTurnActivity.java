/*
 * Lets a user hand a repair over to one or more colleagues with a remark, up to three photos and
 * an optional SMS alert. The add button opens a colleague chooser; its result replaces
 * chooseReceiverInfos and fills the names line. initData also fetches the remaining SMS quota and
 * disables the SMS checkbox when it is below one. Confirm requires at least one receiver, then
 * either posts directly or, with photos, shows loading and starts an upload whose records arrive
 * in getImgUrlList. postDatas sends the ids, remark, creator, receiver ids, SMS flag and image
 * URLs, and closes the screen on a zero result code.
 */
package com.bravalio.school.model.repairs.ui;

import android.app.Activity;
import android.content.Intent;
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
import com.bravalio.school.bean.ChooseReceiverInfo;
import com.bravalio.school.data.BaseAppServerUrl;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.InformAnnouncementAppServerUrl;
import com.bravalio.school.databinding.ActivityRepairTurnBinding;
import com.bravalio.school.model.clazz_album.bean.ImageInfo;
import com.bravalio.school.model.clazz_album.bean.UpImageInfo;
import com.bravalio.school.model.repairs.adapter.CommitRepairsAdapter;
import com.bravalio.school.model.repairs.bean.RepairCreatResultBean;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.sys.IntentRequestCode;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.LogUtil;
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

public class RepairTurnActivity extends XYDUpLoadPicBaseActivity<ActivityRepairTurnBinding> implements View.OnClickListener, TextWatcher {

    /**
     * Photo grid adapter, cleared and refilled from upImgsToQiNiuList after each add or delete.
     */
    private CommitRepairsAdapter adapter;

    /**
     * Ids from the launching intent, sent as dutyId and repairsDutyId.
     */
    private String dutyId="";
    private String repairsDutyId="";
    /**
     * Colleagues chosen as new handlers; starts empty, is replaced whole by each chooser result,
     * and its ids become acceptIds.
     */
    private List<ChooseReceiverInfo> chooseReceiverInfos=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Registered here and unregistered in onDestroy; operateImg depends on this to receive
        // photo-grid events.
        EventBus.getDefault().register(this);
        return R.layout.activity_repair_turn;
    }

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        // A bundle that lacks a key makes getString return null, so that id becomes null rather
        // than an empty string.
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

        // Each screen starts with no photos, so the three-photo limit counts from zero.
        if (upImgsToQiNiuList != null) {
            upImgsToQiNiuList.clear();
            upImgsToQiNiuList = null;
        }
        upImgsToQiNiuList = new ArrayList<>();

        adapter = new CommitRepairsAdapter(me, ViewUtils.dp2px(me, 10));
        // Three spans match the GridLayoutManager; the adapter's span lookup and decoration attach
        // to that same manager and RecyclerView.
        adapter.setSpanCount(3);
        bindingView.rvImgs.addItemDecoration(adapter.getItemDecorationManager());
        gridLayoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());
        bindingView.rvImgs.setLayoutManager(gridLayoutManager);
        bindingView.rvImgs.setAdapter(adapter);

        /**
         * 增加最后添加的占位图
         */
        adapter.addLastImg(R.mipmap.repair_plus_icon);
    }

    @Override
    protected void initData() {
        initTopView("转办报修");
        // Shows a count of 0 until requestMsgCountData replaces it with the server value.
        bindingView.tvMsgCount.setText(String.format(getResources().getString(R.string.msg_surplus_count),"0"));

        /**
         * 请求短信条数
         * */
        requestMsgCountData();
    }

    @Override
    protected void initListener() {
        // The add icon opens the colleague chooser, the confirm button submits, and the remark
        // watcher drives the character counter.
        bindingView.ivAdd.setOnClickListener(this);
        bindingView.tvConfirm.setOnClickListener(this);
        bindingView.etRemarks.addTextChangedListener(this);
    }

    /**
     * Hook from the upload base class. Only a non-empty list reaches postDatas, and each getImg
     * value is followed by a comma, so images a and b become "a,b,".
     */
    @Override
    protected void getImgUrlList(List<UpImageInfo> list) {
        if (list.size() > 0) {
            StringBuilder imgsJson = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                imgsJson.append(list.get(i).getImg());
                imgsJson.append(",");
            }

            postDatas(imgsJson.toString());
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                //选择承办人
                ActivityNav.startChooseCollleagueActivity(me);
                break;
            case R.id.tv_confirm:

                //判断是否有转办人员
                if (chooseReceiverInfos.size()==0)
                {
                    // Returning here leaves the form untouched, and it guarantees that postDatas
                    // has at least one receiver id before it deletes the trailing comma.
                    ToastUtil.INSTANCE.info("请添加承办人",Toast.LENGTH_SHORT);
                    return;
                }

                // With photos, loading is shown and the upload begins; without them, the form
                // posts at once with an empty images value.
                if (upImgsToQiNiuList.size() > 0) {
                    showLoading();
                    uploadCheckImageData();
                } else {
                    postDatas("");
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful chooser result is handled; a cancelled one keeps the previous
        // receivers.
        if (requestCode == IntentRequestCode.REQUEST_CHOOSE_PERSON && resultCode == Activity.RESULT_OK) {
            ArrayList<ChooseReceiverInfo> tempCheckList = (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");

            // The new list replaces the old one rather than merging with it, so the chooser result
            // is the full receiver set.
            chooseReceiverInfos = tempCheckList;
            LogUtil.d(TAG, "onActivityResult_选择的人:" + chooseReceiverInfos);

            int allSelectCount = chooseReceiverInfos.size();
            StringBuilder selectUsers = new StringBuilder();

            // Commas go only between names, so A, B and C display as "A,B,C".
            for (int i = 0; i < allSelectCount; i++) {
                selectUsers.append(chooseReceiverInfos.get(i).name);
                if (i < allSelectCount - 1) {
                    selectUsers.append(",");
                }
            }
            bindingView.tvUsers.setText(selectUsers.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBigImae(ImageInfo imageInfo) {

    }

    /**
     * "addPhoto" opens the picker for the remaining slots; any other string is the local path of a
     * photo to remove.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void operateImg(String flag) {
        if (TextUtils.equals(flag, "addPhoto")) {
            // Free slots are 3 minus the current count, so two photos leave one pick; at three
            // photos only the limit toast shows.
            if (3 - upImgsToQiNiuList.size() > 0) {
                requestPermission(3 - upImgsToQiNiuList.size(), new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (int i = 0; i < result.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setCheckLocalImg(result.get(i).getRealPath());
                            // The batch index keeps file names distinct when photos in one pick
                            // share a millisecond timestamp.
                            imageInfo.setCheckImgFileName("BXZB_Android_" + AppHelper.getInstance().getSchId() + System.currentTimeMillis() + "_" + i + ".png");
                            upImgsToQiNiuList.add(imageInfo);
                        }
                        // Rebuilding from the full list keeps the grid order identical to
                        // upImgsToQiNiuList.
                        adapter.getDataListManager().clear();
                        adapter.addCheckImgs(upImgsToQiNiuList);
                    }

                    @Override
                    public void onCancel() {

                    }
                }, new PermissionAlertInfo(
                        "需要摄像头和照片权限",
                        "拍摄或选择照片用于转办的图片内容"));
            } else {
                ToastUtil.INSTANCE.info("最多只能选择3张图片", Toast.LENGTH_SHORT);
            }
        } else //如果是删除图片
        {
            // The last entry whose local path equals the flag is the one removed.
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
     * 请求短信条数
     * */
    private void requestMsgCountData() {

        // The quota comes from the core Retrofit instance, while the submission uses the school
        // instance; the reply body is read as a number string.
        CommonService commonService = RetrofitHelper.getCoreInstance().create(CommonService.class);

        Map<String, Object> pars = ParameterHelper.getUidAndSchIdMap();

        Call<String> call = commonService.getStringData(InformAnnouncementAppServerUrl.MSG_COUNT, pars);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String msgCountStr = response.body();
                if (msgCountStr != null) {
                    bindingView.tvMsgCount.setText(String.format(getResources().getString(R.string.msg_surplus_count), msgCountStr));
                    // A quota below one unchecks and disables the SMS box, so postDatas then sends
                    // sendSms as 0.
                    if (Integer.valueOf(msgCountStr) < 1) {
                        ToastUtil.INSTANCE.info("温馨提示：条数不足，将无法增加短信提醒！", Toast.LENGTH_SHORT);
                        bindingView.cbSendMsg.setChecked(false);
                        bindingView.cbSendMsg.setEnabled(false);
                    }
                }
            }

            // A failed quota request leaves the counter at its initial 0 and shows no message.
            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /*
     * 提交转办数据
     * */
    private void postDatas(String imgJsonStr) {
        // Called both after an upload and directly, so the loading state is cleared either way.
        dismissLoading();
        StringBuilder zhuanBanIds= new StringBuilder();
        for (ChooseReceiverInfo chooseReceiverInfo:chooseReceiverInfos)
        {
            zhuanBanIds.append(chooseReceiverInfo.id);
            zhuanBanIds.append(",");
        }

        // Removes the trailing comma, so ids 5 and 9 give "5,9"; onClick makes sure the list is
        // non-empty first.
        zhuanBanIds.deleteCharAt(zhuanBanIds.length()-1);

        LogUtil.d(TAG,"承办人id："+zhuanBanIds.toString());

        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> pars = new HashMap<>();

        pars.put("dutyId", dutyId);

        pars.put("content",MyTools.getEdittextStr(bindingView.etRemarks));
        pars.put("repairsDutyId", repairsDutyId);
        // The current user is sent as the creator of the transfer.
        pars.put("creatorId", AppHelper.getInstance().getUserId());
        pars.put("acceptIds",zhuanBanIds.toString());
        // The SMS flag is sent as 1 or 0 according to the checkbox state.
        if (bindingView.cbSendMsg.isChecked())
        {
            pars.put("sendSms",1);
        }else
        {
            pars.put("sendSms",0);
        }
        pars.put("images", imgJsonStr);

        Call<ResponseBody<JsonObject>> call = commonService.getObjData(BaseAppServerUrl.getRepairTurn(),pars);
        call.enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // A null body defaults the code to 1, so only an explicit 0 counts as success and
                // closes the screen.
                int resultCode=response.body()!=null?response.body().getResultCode():1;
                if (resultCode==0)
                {
                    ToastUtil.INSTANCE.success("转办成功！",Toast.LENGTH_SHORT);
                    finish();
                }else
                {
                    // Both the body and its result are null-checked before parsing; if the parsed
                    // bean is null, the generic "transfer failed" text is shown.
                    String jsonStr=response.body()!=null&&response.body().getResult()!=null?response.body().getResult().toString():"";
                    RepairCreatResultBean bean=JsonUtil.toBean(jsonStr,RepairCreatResultBean.class);
                    ToastUtil.INSTANCE.error(bean!=null?bean.getMessage():"转办失败",Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // Network or transport errors end up here rather than in onResponse.
                ToastUtil.INSTANCE.error("转办失败，请检查网络后重试",Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancell();
        // Matches the register call in getLayoutId so no events reach a destroyed screen.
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
        // The counter shows the remark length after each edit, so "hello" gives 5.
        bindingView.tvEtNum.setText(MyTools.getEdittextStr(bindingView.etRemarks).length() + "");
    }
}
