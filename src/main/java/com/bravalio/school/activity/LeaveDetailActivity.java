/*
 * Shows one leave request passed in under the "leaveInfo" intent extra. It fills the header fields
 * from that object and formats the begin and end times as month, day, hour and minute. It then
 * loads the approval steps for the request's id into a list. The dispose button is shown only
 * while the request's agree value is 0, and tapping it opens the dispose screen with the same
 * object.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.LeaveInfo;
import com.bravalio.school.bean.LeaveProcessItemInfo;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.LeaveAppServerUrl;
import com.bravalio.school.databinding.LeaveDetailBinding;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.LogUtil;
import com.bravalio.school.util.MyTextUtils;
import com.bravalio.school.util.ViewUtils;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 请假详情
 */
public class LeaveDetailActivity extends XYDBaseActivity<LeaveDetailBinding> {

    /**
     * Read from the intent in initData. The dispose button's listener passes this object on
     * unchanged.
     */
    LeaveInfo leaveInfo;
    QuickAdapter<LeaveProcessItemInfo> mDataQuickAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.leave_detail;
    }

    @Override
    protected void initData() {
        initTopBarQmui("请假详情");

        leaveInfo = (LeaveInfo)getIntent().getSerializableExtra("leaveInfo");
        // Without the extra, initData stops here, so the header stays empty and the step list is
        // never loaded.
        if(leaveInfo==null)return;

        bindingView.nameText.setText(leaveInfo.userName);
        bindingView.createTimeText.setText(leaveInfo.createTime);
        bindingView.typeText.setText(leaveInfo.type);
        bindingView.daysText.setText(leaveInfo.days + "天");

        String beginTimeStr = leaveInfo.beginTime;
        String endTimeStr = leaveInfo.endTime;
        // If either time is null, "无" is shown instead of a range.
        if (beginTimeStr == null || endTimeStr == null) {
            bindingView.timeText.setText("无");
        } else {
            // Replacing the space with "T" turns a value such as "yyyy-MM-dd HH:mm:ss" into ISO
            // form, which the DateTime constructor parses. It is then printed with the "MM月dd日
            // HH:mm" pattern.
            DateTime beginTime = new DateTime(beginTimeStr.replace(" ", "T"));
            String beginTimeTag = beginTime.toString("MM月dd日 HH:mm");
            DateTime endTime = new DateTime(endTimeStr.replace(" ", "T"));
            String endTimeTag = endTime.toString("MM月dd日 HH:mm");
            bindingView.timeText.setText(beginTimeTag + "至" + endTimeTag);
        }

        // 0 is the pending value, matching the step icons below. Only then can this request be
        // handled, so the button is shown.
        if (leaveInfo.agree == 0) {
            ViewUtils.visible(bindingView.disposeBtn);
        } else {
            ViewUtils.gone(bindingView.disposeBtn);
        }

        bindingView.contentText.setText(leaveInfo.content);

        initDataAdapter();
        requestCheckList();
    }

    @Override
    protected void initListener() {
        bindingView.disposeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNav.startLeaveDisposeActivity(me,leaveInfo);
            }
        });
    }

    /**
     * The adapter is built once. Each row shows the approver's name, department, update time and
     * an icon for their decision.
     */
    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<LeaveProcessItemInfo>(me, R.layout.leave_process_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, LeaveProcessItemInfo leaveProcessItemInfo) {
                    helper.setText(R.id.name_text, leaveProcessItemInfo.userName);
                    helper.setText(R.id.dept_text, leaveProcessItemInfo.deptName);
                    helper.setText(R.id.time_text, leaveProcessItemInfo.updateTime);

                    // The comment line is hidden when blank, so empty notes take no space.
                    if(MyTextUtils.isNotBlank(leaveProcessItemInfo.content)){
                        helper.setVisible(R.id.content_text,true);
                        helper.setText(R.id.content_text,leaveProcessItemInfo.content);
                    }else{
                        helper.setVisible(R.id.content_text,false);
                    }

                    // Only -1, 0 and 1 set an icon. Any other agree value sets none in this call.
                    if(leaveProcessItemInfo.agree==-1){//不同意
                        helper.setImageResource(R.id.process_state_iv,R.mipmap.leave_process_unagree);
                    }else if(leaveProcessItemInfo.agree==0){//待处理
                        helper.setImageResource(R.id.process_state_iv,R.mipmap.leave_process_pending);
                    }else if(leaveProcessItemInfo.agree==1) {//同意
                        helper.setImageResource(R.id.process_state_iv,R.mipmap.leave_process_agree);
                    }
                }
            };
        }
        bindingView.dataListView.setAdapter(mDataQuickAdapter);
    }

    void requestCheckList() {
        CommonService testService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> paramsMap = ParameterHelper.getUidMap();
        // The request is keyed by the id of the LeaveInfo taken from the intent.
        paramsMap.put("leaveId", leaveInfo.id);
        testService.getObjData(LeaveAppServerUrl.getLeaveProcessList(), paramsMap)
                .enqueue(new Callback<ResponseBody<JsonObject>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                        LogUtil.d(TAG,"response = "+response);
                        // The steps sit under the "lists" member of the result object. That member
                        // is turned back into text and parsed into a list of LeaveProcessItemInfo.
                        if (response.body() != null && response.body().getResult() != null) {
                            JsonObject result = response.body().getResult();
                            String listStr = result.get("lists").toString();
                            List<LeaveProcessItemInfo> lists = JsonUtil.jsonToList(listStr, LeaveProcessItemInfo[].class);
                            // An empty list leaves the adapter untouched, so the list simply stays
                            // blank.
                            if (lists.size() > 0) {
                                mDataQuickAdapter.addAll(lists);
                                mDataQuickAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                        // A failure is logged and shown as a short toast. The header fields keep
                        // the values already set from the intent.
                        LogUtil.d(TAG, "onFailure = " + t);
                        Toast.makeText(me, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
