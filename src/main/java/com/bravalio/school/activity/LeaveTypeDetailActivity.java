/*
 * Shows the received leave list on the shared leave_receive_list layout, with a simpler row, and
 * opens the detail screen when a row is tapped. Here initListener, not initData, builds the
 * adapter, creates the ViewTipModule and sends the first request. requestData's callback therefore
 * relies on initListener having run, since it writes to both fields. The request and its state
 * handling follow LeaveReceivedListActivity, but a missing result also counts as failure.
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

public class LeaveTypeDetailActivity extends XYDBaseActivity<LeaveReceiveListBinding> {

    QuickAdapter<LeaveInfo> mDataQuickAdapter;
    ViewTipModule mViewTipModule;


    @Override
    protected int getLayoutId() {
        return R.layout.leave_receive_list;
    }

    @Override
    protected void initData() {
        initTopBarQmui("收到的假条");
    }

    @Override
    protected void initListener() {
        // The adapter and tip module are created before requestData runs because the response
        // callback adds rows to mDataQuickAdapter and sets states on mViewTipModule.
        initDataAdapter();

        bindingView.refreshLayout.setEnablePureScrollMode(true);
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
        requestData();
    }

    /**
     * Builds the adapter only while it is null, and reattaches it and the item-click listener on
     * each call.
     */
    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<LeaveInfo>(me, R.layout.leave_receive_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, LeaveInfo leaveInfo) {
                    helper.setText(R.id.name_text, leaveInfo.userName);
                    // Times are joined as they arrive, with no trimming of seconds and no null
                    // check. String concatenation turns a null time into the text null.
                    helper.setText(R.id.time_text, leaveInfo.beginTime + "至" + leaveInfo.endTime);
                    // This row fills only name, time and type; the days, status icon and date
                    // views of leave_receive_list_item are not set here.
                    helper.setText(R.id.type_text, "请假类型：" + leaveInfo.type);
                }
            };
        }
        bindingView.dataListView.setAdapter(mDataQuickAdapter);

        bindingView.dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's LeaveInfo goes straight to the detail screen.
                LeaveInfo leaveInfo = mDataQuickAdapter.getItem(position);

                ActivityNav.startLeaveDetailActivity(me, leaveInfo);
            }
        });
    }

    private void requestData() {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Same parameters and endpoint as the received list: the map from 1 and 48, the school id
        // and an empty searchText.
        Map<String, Object> paramMap = ParameterHelper.getUidAndPageMap(1, 48);
        paramMap.put("schId", AppHelper.getInstance().getSchId());
        paramMap.put("searchText", "");
        commonService.getArrayData(LeaveAppServerUrl.getLeaveReceiveList(), paramMap).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // A missing body or result shows the fail state. The result is converted back to
                // JSON text for JsonUtil.
                if (response.body() == null || response.body().getResult() == null) {
                    mViewTipModule.showFailState();
                    return;
                }
                // Non-empty results are appended, so a rerun through the tip module adds to the
                // rows already shown.
                List<LeaveInfo> list = JsonUtil.jsonToList(response.body().getResult().toString(), LeaveInfo[].class);
                if (list.size() > 0) {
                    mViewTipModule.showSuccessState();
                    mDataQuickAdapter.addAll(list);
                    mDataQuickAdapter.notifyDataSetChanged();
                } else {
                    // An empty array shows the no-data state and leaves the adapter unchanged.
                    mViewTipModule.showNoDataState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // A request that cannot complete or be read shows the fail state.
                mViewTipModule.showFailState();
            }
        });
    }

}
