/*
 * Shows one leave request in detail and lets the viewer void it once it is approved. initData
 * reads vacate_id from the launch extras and builds the approver list and the cancel popup. It
 * then calls requestData, which fetches the leave by id and fills the header fields, the begin and
 * end times and the list of copy-to rows. The begin time stored by requestData also drives the row
 * binder, which draws bright icons while that time is not yet past. When the status is 1 the
 * subtitle becomes visible; tapping it opens the popup, whose confirm callback runs commit to send
 * the void request, post a refresh event and close the screen.
 */
package com.galvavia.school.model.vacate.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitUtils;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.VacateAppServerUrl;
import com.galvavia.school.databinding.ActivityVacateInfoBinding;
import com.galvavia.school.model.vacate.bean.VacateInfo;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.DeviceUtil;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.LogUtil;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.ViewTipModule;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

/**
 * 请假详情
 */
public class VacateApproveInfoActivity extends XYDBaseActivity<ActivityVacateInfoBinding> implements View.OnClickListener, PopupVacateCancelTipDialog.OnPopupClickListener {

    /**
     * Parsed from the fetched leave in requestData; beginTime must be set before any row binds,
     * which holds because rows reach the adapter only after it is assigned.
     */
    private DateTime beginTime, endTime;
    private ViewTipModule mViewTipModule;
    private String vacateId;
    /**
     * Status of the leave from the last fetch; only the value 1 reveals the void action.
     */
    private int state;
    /**
     * The same list instance is given to the adapter, so a row position indexes it directly when
     * the call icon is tapped; null until the first successful fetch.
     */
    private List<VacateInfo.LeaveCopytoBean> mList;
    private BaseQuickAdapter<VacateInfo.LeaveCopytoBean, BaseViewHolder> mAdapter;
    /**
     * Built in initData only when extras exist; its confirm click comes back through
     * onConfirmClick.
     */
    private PopupVacateCancelTipDialog popupVacateCancelTipDialog;

    @Override
    protected void initListener() {
        bindingView.headerBackBtn.setOnClickListener(this);
        bindingView.tvSubTitle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back_btn:
                finish();
                break;

            case R.id.tv_sub_title:
                // The subtitle stays hidden until requestData sees state 1, so this popup opens
                // only for an approved leave; confirming it leads to commit.
                popupVacateCancelTipDialog.showPopupWindow();
                break;

            default:
        }
    }

    @Override
    protected void initData() {
        bindingView.headerTitle.setText("请假详情");

        // Without extras nothing below runs: no adapter, popup, id or request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            initAdapter();

            popupVacateCancelTipDialog = new PopupVacateCancelTipDialog(me);
            popupVacateCancelTipDialog.setmOnPopupClickListener(this);

            vacateId = bundle.getString("vacate_id");

            // The tip module's retry callback reruns requestData with the same id.
            mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
                @Override
                public void getData() {
                    requestData();
                }
            });

            requestData();
        }
    }

    private void initAdapter() {
        // Starts with mList, which is still null here, so the list is empty until requestData
        // supplies data.
        mAdapter = new BaseQuickAdapter<VacateInfo.LeaveCopytoBean, BaseViewHolder>(R.layout.rv_item_vacate_info_approval_list, mList) {
            @Override
            protected void convert(BaseViewHolder helper, VacateInfo.LeaveCopytoBean item) {
                // These defaults reset views that a recycled row may still carry from an earlier
                // item; each state branch below turns on only what it needs.
                helper.addOnClickListener(R.id.iv_call);
                helper.setGone(R.id.iv_call, false);
                helper.setGone(R.id.ll_reason, false);
                helper.setText(R.id.tv_time, "");

                helper.setText(R.id.tv_approval_name, item.getUserName());
                helper.setText(R.id.tv_identity, item.getUserObjectName());

                // Status 0 and 2 render the same way, as waiting, with the call icon shown so the
                // viewer can phone that approver.
                if (item.getState() == 0 || item.getState() == 2) {
                    //bright icon while the leave has not begun yet
                    if (!beginTime.isBeforeNow()) {
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_bright_icon_2);
                    } else {
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_icon_2);
                    }

                    helper.setText(R.id.tv_state, "等待审批...");
                    helper.setGone(R.id.iv_call, true);
                }

                if (item.getState() == 1) {
                    if (!beginTime.isBeforeNow()) {
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_approve_bright_icon_2);
                    } else {
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_approve_icon_2);
                    }

                    helper.setText(R.id.tv_state, "通过审批");
                    // checkTime is checked before parsing it, here and in states 3 and 4 below.
                    if (ObjectHelper.isNotEmpty(item.getCheckTime())) {
                        // Replacing the space with T turns a value in "yyyy-MM-dd HH:mm:ss" shape
                        // into the ISO form that Joda's DateTime constructor parses; it is shown
                        // as month-day, two spaces, hour:minute.
                        helper.setText(R.id.tv_time, new DateTime(item.getCheckTime().replace(" ", "T")).toString("MM-dd  HH:mm"));
                    }
                }

                if (item.getState() == 3) {
                    if (!beginTime.isBeforeNow()) {
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_non_approve_bright_icon);
                    } else {
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_non_approve_icon);
                    }

                    helper.setText(R.id.tv_state, "审批未通过");
                    if (ObjectHelper.isNotEmpty(item.getCheckTime())) {
                        helper.setText(R.id.tv_time, new DateTime(item.getCheckTime().replace(" ", "T")).toString("MM-dd  HH:mm"));
                    }

                    // A rejected row shows both the call icon and the reason block, filled from
                    // getSpContent.
                    helper.setGone(R.id.iv_call, true);
                    helper.setGone(R.id.ll_reason, true);
                    helper.setText(R.id.tv_reason, item.getSpContent());
                }

                if (item.getState() == 4) {
                    if (!beginTime.isBeforeNow()) {
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_voil_bright_icon_2);
                    } else {
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_voil_icon_2);
                    }

                    helper.setText(R.id.tv_state, "审批已作废");
                    if (ObjectHelper.isNotEmpty(item.getCheckTime())) {
                        helper.setText(R.id.tv_time, new DateTime(item.getCheckTime().replace(" ", "T")).toString("MM-dd  HH:mm"));
                    }
                }
            }
        };
        bindingView.rv.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(me);
        bindingView.rv.setLayoutManager(mLayoutManager);
        bindingView.rv.setAdapter(mAdapter);
        // Only taps on iv_call, registered per row in convert, reach this listener.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList because that list was passed to setNewData.
                if (view.getId() == R.id.iv_call) {
                    DeviceUtil.callPhone(me, mList.get(position).getUserPhone());
                }
            }
        });
    }

    private void requestData() {
        // Only the leave id is sent; JsonUtil maps the response body to VacateInfo.
        Map<String, Object> params = new HashMap<>();
        params.put("id", vacateId);
        Observable<ResponseBody<JsonObject>> observable = RetrofitUtils.createAppServer(CommonService.class).getObj(VacateAppServerUrl.queryStuLeaveById(), params);
        Observer<ResponseBody<JsonObject>> detailObserver = new Observer<ResponseBody<JsonObject>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody<JsonObject> responseBody) {
                // Any exception while mapping or binding, such as a missing field, is only
                // printed, so the success state is not shown and the screen stays as it was.
                try {
                    VacateInfo vacateInfo = JsonUtil.toBean(responseBody, VacateInfo.class);

                    VacateInfo.LeaveBean leave = vacateInfo.getLeave();
                    LogUtil.d(TAG, "leave = " + leave);

                    // Begin and end are parsed the same way as the check times, with the space
                    // replaced by T.
                    beginTime = new DateTime(leave.getBeginTime().replace(" ", "T"));
                    endTime = new DateTime(leave.getEndTime().replace(" ", "T"));

                    bindingView.tvParentName.setText(leave.getStuName() + "家长");
                    bindingView.tvClazzName.setText(leave.getGradeName() + leave.getClazzName());
                    bindingView.tvSendTime.setText(leave.getCreateTime());

                    bindingView.tvName.setText(leave.getStuName());
                    bindingView.tvType.setText(leave.getQtype());
                    // The duration is built from three parts; for example 1 day, 2 hours and 30
                    // minutes reads 1天2小时30分钟.
                    bindingView.tvDayNum.setText(leave.getDays() + "天" + leave.getHours() + "小时" + leave.getMins() + "分钟");
                    bindingView.tvTime.setText(beginTime.toString("MM-dd HH:mm") + "~" + endTime.toString("MM-dd HH:mm"));
                    bindingView.tvReason.setText(leave.getContent());

                    state = leave.getState();
                    if (state == 1) {
                        //已批准才可以作废操作
                        bindingView.tvSubTitle.setVisibility(View.VISIBLE);
                    }

                    // Assigned before setNewData so the call listener reads the same list the
                    // adapter shows; an empty list clears the adapter.
                    mList = vacateInfo.getLeaveCopyto();
                    if (mList.size() > 0) {
                        mAdapter.setNewData(mList);
                    } else {
                        mAdapter.setNewData(null);
                    }

                    // Reached only when every step above succeeded.
                    mViewTipModule.showSuccessState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network or server failure only shows the message; the tip module is not
                // switched here.
                Toasty.error(me, e.getMessage()).show();
            }

            @Override
            public void onComplete() {

            }
        };

        // The request runs on the io scheduler and results come back on the main thread, where the
        // views are touched.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(detailObserver);
    }

    /**
     * Sends the void request for this leave: the current user's id as uid, isAgree 4 (the value
     * the rows label 审批已作废) and sendToKrls 1.
     */
    private void commit() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", vacateId);
        params.put("uid", AppHelper.getInstance().getUserId());
        params.put("isAgree", 4);
        params.put("sendToKrls", 1);
        Observable<ResponseBody<String>> observable = RetrofitUtils.createAppServer(CommonService.class).getString(VacateAppServerUrl.updateStuLeave(), params);
        Observer<ResponseBody<String>> commitObserver = new Observer<ResponseBody<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);

                // The loading indicator shown here is dismissed in both onNext and onError.
                showLoading();
            }

            @Override
            public void onNext(ResponseBody<String> responseBody) {
                dismissLoading();

                // Result code 1 means success; any other code shows the server message and keeps
                // the screen open.
                if (responseBody.getResultCode() == 1) {
                    Toasty.success(me, responseBody.getMessage()).show();
                    // Posts the plain string on the default EventBus so any subscriber for it can
                    // reload before this screen closes.
                    EventBus.getDefault().post("refreshVacateApproveActivity");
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

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(commitObserver);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vacate_info;
    }

    @Override
    public void onConfirmClick() {
        commit();
    }
}
