/*
 * Shows one pending leave request, fetched by its id, and lets the approver approve or reject it.
 * initData reads the id and calls requestData, which fills the bound views from the server reply;
 * the tip module's retry calls requestData again. Tapping agree or disagree sets isAgree, and
 * commit sends it along with the switch state, an optional remark and any chosen colleague ids.
 * The colleague picker's result arrives in onActivityResult, which builds the id string that
 * commit reads, so colleagues are included only if they are picked before commit runs.
 */
package com.galvavia.school.model.vacate.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.bean.ChooseReceiverInfo;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitUtils;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.VacateAppServerUrl;
import com.galvavia.school.databinding.ActivityVacateApproveInfoBinding;
import com.galvavia.school.model.vacate.bean.VacateInfo;
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.MyTools;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.ViewTipModule;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

/**
 * 未审核的请假信息
 *
 */
public class VacateUnApproveInfoActivity extends XYDBaseActivity<ActivityVacateApproveInfoBinding> implements View.OnClickListener {


    /**
     * Id of the leave request, taken from the launching intent's "vacate_id" extra and sent as
     * "id" by both requests.
     */
    private String vacateId;
    private String uid,parentId;
    /**
     * Parsed from the loaded leave and used to format the displayed time range.
     */
    private DateTime beginTime;
    private DateTime endTime;
    /**
     * Decision code sent by commit: onClick sets 1 for agree and 3 for disagree just before
     * calling it.
     */
    private int isAgree;
    private ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();
    /**
     * Stays null until a colleague choice comes back; it then holds every chosen id, each followed
     * by a comma.
     */
    private StringBuilder choosePersonId;//发送的人的id
    private ViewTipModule mViewTipModule;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_vacate_approve_info;
    }

    @Override
    protected void initListener() {
        bindingView.tvAgree.setOnClickListener(this);
        bindingView.tvUnAgree.setOnClickListener(this);
        bindingView.ivCall.setOnClickListener(this);
        bindingView.rlCopyToPerson.setOnClickListener(VacateUnApproveInfoActivity.this);

    }

    @Override
    public void onClick(View v) {
        // Agree and disagree differ only in the code they store before the same commit call.
        switch (v.getId()) {
            case R.id.tv_agree:
                isAgree=1;
                commit();
                break;
            case R.id.tv_un_agree:
                isAgree=3;
                commit();
                break;
            case R.id.rl_copy_to_person:
                ActivityNav.startChooseCollleagueActivity(me);
                break;
        }
    }

    @Override
    protected void initData() {
        initTopView("请假审批");
        Bundle bundle = getIntent().getExtras();
        // If there are no extras, nothing is loaded and mViewTipModule stays unset.
        if (bundle==null)return;
        vacateId = bundle.getString("vacate_id");
        uid = AppHelper.getInstance().getUserId();
        // The tip module's callback lets its retry action re-run the same query.
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
        requestData();
    }

    private void requestData() {
        //查询请假审核的
        Map<String, Object> map = new HashMap<>();
        map.put("id", vacateId);
        // The detail query is sent with the request id as its only parameter.
        Observable<ResponseBody<JsonObject>> vacateInfo = RetrofitUtils.createAppServer(CommonService.class).getObj(VacateAppServerUrl.queryStuLeaveById(), map);
        Observer<ResponseBody<JsonObject>> observer = new Observer<ResponseBody<JsonObject>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody<JsonObject> responseBody) {

                // Any parse or binding failure is printed, shown as an error toast, and switches
                // the tip to its fail state, whose button asks again.
                try {
                    Logger.json(responseBody.getResult().toString());
                VacateInfo.LeaveBean leaveBean = JsonUtil.toBean(responseBody,VacateInfo.class).getLeave();
                    // The server time has a space between the date and the time; replacing it with
                    // "T" gives the ISO form that the DateTime string constructor parses. A
                    // failure here is caught below.
                    beginTime = new DateTime(leaveBean.getBeginTime().replace(" ", "T"));
                    endTime = new DateTime(leaveBean.getEndTime().replace(" ", "T"));
                    bindingView.tvParentName.setText(leaveBean.getStuName()+"家长");
                    bindingView.tvClazzName.setText(leaveBean.getGradeName()+leaveBean.getClazzName());
                    bindingView.tvSendTime.setText(leaveBean.getCreateTime());
                    bindingView.tvName.setText(leaveBean.getStuName());
                    bindingView.tvDayNum.setText(leaveBean.getDays()+"天"+leaveBean.getHours()+"小时"+leaveBean.getMins()+"分钟");
                    bindingView.tvType.setText(leaveBean.getQtype());
                    // Both ends are shown as month-day and hour:minute, joined by "~".
                    bindingView.tvTime.setText(beginTime.toString("MM-dd HH:mm")+"~"+endTime.toString("MM-dd HH:mm"));
                    bindingView.tvReason.setText(leaveBean.getContent());
                    parentId=leaveBean.getUserId();
                    mViewTipModule.showSuccessState();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toasty.error(me, "数据加载失败").show();
                    mViewTipModule.showFailState();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors only show the message; the tip module's state is left unchanged
                // here.
                Toasty.error(me, e.getMessage()).show();
            }

            @Override
            public void onComplete() {

            }
        };
        vacateInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }



    /**
     * 提交审批结果
     */
    private void commit() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", vacateId);
        map.put("uid", uid);
        map.put("isAgree", isAgree);
        // sendToKrls is always sent, as 1 when the switch is on and 0 when it is off.
        if (bindingView.switchCompat.isChecked()){
            map.put("sendToKrls", 1);
        }else{
            map.put("sendToKrls", 0);
        }
        // A remark is added only when the text box is not empty.
        if (ObjectHelper.isNotEmpty(MyTools.getEdittextStr(bindingView.edSaySomething))){
            map.put("spContent", MyTools.getEdittextStr(bindingView.edSaySomething));
        }
        // The ids are sent only after a colleague choice has set choosePersonId.
        if (ObjectHelper.isNotEmpty(choosePersonId)){
            map.put("sendOtherUserIds", choosePersonId);
        }
        Observable<ResponseBody<String>> responseBodyObservable = RetrofitUtils.createAppServer(CommonService.class).getString(VacateAppServerUrl.updateStuLeave(), map);
        Observer<ResponseBody<String>> observer = new Observer<ResponseBody<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
                // The loading indicator is shown on subscribe, and both onNext and onError dismiss
                // it.
                showLoading();
            }

            @Override
            public void onNext(ResponseBody<String> responseBody) {
                dismissLoading();
                // Only result code 1 counts as success. In that case the activity posts a refresh
                // string over EventBus and closes. Any other code shows the server message and
                // leaves the screen open so the user can retry.
                if (responseBody.getResultCode() == 1) {
                    Toasty.success(me, responseBody.getMessage()).show();
                    EventBus.getDefault().post("refreshVacateUnApproveActivity");
                    finish();
                } else {
                    Toasty.error(me, responseBody.getMessage()).show();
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
        responseBodyObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2001 with RESULT_OK is handled; other results are ignored.
        if (requestCode == 2001 && resultCode == RESULT_OK) {
            //选择同事完成后返回结果
            chooseReceiverInfos = (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");
            //最多显示6人的名字，id全部发送
            int maxIndex = chooseReceiverInfos.size() > 6 ? 6 : chooseReceiverInfos.size();
            StringBuilder sb = new StringBuilder();
            choosePersonId = new StringBuilder();
            for (int i = 0; i < maxIndex; i++) {
                sb.append(chooseReceiverInfos.get(i).name);
                // Commas go between names only, so the name list has no trailing comma.
                if (i < maxIndex - 1) {
                    sb.append(",");
                }
            }
            for (int i = 0; i < chooseReceiverInfos.size(); i++) {
                // Unlike the names, every id is followed by a comma. For ids a and b this gives
                // "a,b,".
                choosePersonId.append(chooseReceiverInfos.get(i).id).append(",");
            }
            // The label shows the full count followed by the truncated names, for example "8人: "
            // followed by six names.
            bindingView.tvPersonNum.setText(chooseReceiverInfos.size() + "人: " + sb.toString());
        }
    }
}
