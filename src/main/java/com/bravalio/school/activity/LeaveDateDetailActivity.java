/*
 * Lists leave requests fetched from the server and opens a detail screen for the row that is
 * tapped. On opening, one request is sent with page arguments 1 and 48, the school id and an empty
 * search text. ViewTipModule switches the view between its fail, no-data and success states. Its
 * retry callback sends the same request again.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.AdapterView;

import com.google.gson.JsonArray;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.LeaveInfo;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.LeaveAppServerUrl;
import com.bravalio.school.databinding.LeaveReceiveListBinding;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ViewTipModule;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 收到的假条列表
 */
public class LeaveDateDetailActivity extends XYDBaseActivity<LeaveReceiveListBinding> {

    /**
     * Created once and kept for the life of the screen. Rows are added with addAll and never
     * cleared.
     */
    QuickAdapter<LeaveInfo> mDataQuickAdapter;
    /**
     * Switches between the fail, no-data and success views, and calls back into requestData on
     * retry.
     */
    ViewTipModule mViewTipModule;

    @Override
    protected int getLayoutId() {
        return R.layout.leave_receive_list;
    }

    @Override
    protected void initData() {
        initTopBarQmui("收到的假条");
        initDataAdapter();
        bindingView.refreshLayout.setEnablePureScrollMode(true);
        // The module's getData callback reruns the same request with the same parameters.
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
        requestData();
    }

    @Override
    protected void initListener() {

    }

    void initDataAdapter() {
        // The guard keeps a single adapter even if this method runs again. The list view and click
        // listener are set on every call.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<LeaveInfo>(me, R.layout.leave_receive_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, LeaveInfo leaveInfo) {
                    // Each row shows the user name, "begin至end", and the type behind a "请假类型："
                    // label.
                    helper.setText(R.id.name_text, leaveInfo.userName);
                    helper.setText(R.id.time_text, (leaveInfo.beginTime + "至" + leaveInfo.endTime));
                    helper.setText(R.id.type_text,"请假类型："+leaveInfo.type);
                }
            };
        }
        bindingView.dataListView.setAdapter(mDataQuickAdapter);
        bindingView.dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes the adapter directly, and that LeaveInfo object is
                // passed on to the detail screen.
                LeaveInfo detailInfo=mDataQuickAdapter.getItem(position);
                ActivityNav.startLeaveDetailActivity(me,detailInfo);
            }
        });
    }

    private void requestData() {
        CommonService testService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Only the call with arguments 1 and 48 is ever made, and no later page is requested.
        Map<String, Object> paramsMap = ParameterHelper.getUidAndPageMap(1, 48);
        paramsMap.put("schId", AppHelper.getInstance().getSchId());
        paramsMap.put("searchText", "");

        testService.getArrayData(LeaveAppServerUrl.getLeaveReceiveList(), paramsMap)
                .enqueue(new Callback<ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                        // A missing body or a null result both show the fail state.
                        if (response.body() == null || response.body().getResult() == null) {
                            mViewTipModule.showFailState();
                            return;
                        }
                        String listStr = response.body().getResult().toString();
                        List<LeaveInfo> leaveInfos = JsonUtil.jsonToList(listStr, LeaveInfo[].class);
                        if (leaveInfos.size() > 0) {
                            mViewTipModule.showSuccessState();
                            // Results are appended to what the adapter already holds, then the
                            // list is redrawn.
                            mDataQuickAdapter.addAll(leaveInfos);
                            mDataQuickAdapter.notifyDataSetChanged();
                        } else {
                            // An empty array shows the no-data state rather than an empty list.
                            mViewTipModule.showNoDataState();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                        // A network failure shows the same fail state as a missing body.
                        mViewTipModule.showFailState();
                    }
                });
    }
}
