/*
 * Shows the leave requests this user has received as a list grouped by creation day, and opens a
 * detail screen when a row is tapped. initData builds the list adapter first, then wraps the data
 * area in a ViewTipModule and sends the first request, so both the adapter and the tip module
 * exist before any response arrives. requestData posts to the leave-receive endpoint, and its
 * callback moves the tip module to the success, no-data or fail state and appends rows to the
 * adapter. The tip module's getData callback also calls requestData, and that call feeds the same
 * adapter.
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

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveReceivedListActivity extends XYDBaseActivity<LeaveReceiveListBinding> {

    QuickAdapter<LeaveInfo> mDataQuickAdapter;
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
        // The tip module gets the outer layout and the data layout; its getData callback reruns
        // requestData, which appends any new rows to the existing adapter.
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

    /**
     * Creates the adapter only while it is null, then attaches it and the item-click listener to
     * the list on every call.
     */
    private void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<LeaveInfo>(me, R.layout.leave_receive_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, LeaveInfo leaveInfo) {
                    helper.setText(R.id.name_text, leaveInfo.userName);

                    // 请假时长
                    String beginTime = leaveInfo.beginTime;
                    String endTime = leaveInfo.endTime;
                    // Both ends must be present, otherwise the row shows 无 instead of a range.
                    if (beginTime != null && endTime != null) {
                        // Each time is cut at its last colon, which drops the final field:
                        // 08:30:00 has its last colon at index 5, so substring(0, 5) gives 08:30.
                        // The range then reads start 至 end without seconds, and each time needs at
                        // least one colon.
                        String time = beginTime.substring(0, beginTime.lastIndexOf(":")) + "至" + endTime.substring(0, endTime.lastIndexOf(":"));
                        helper.setText(R.id.time_text, time);
                    } else {
                        helper.setText(R.id.time_text, "无");
                    }

                    helper.setText(R.id.type_text, "请假类型：" + leaveInfo.type);
                    helper.setText(R.id.day_text, "请假天数：" + leaveInfo.days);

                    // 批准状态
                    if (leaveInfo.agree == -1) {
                        // agree values -1, 0 and 1 select the leave_unagree, leave_pending and
                        // leave_agree icons; any other value sets no image here.
                        helper.setImageResource(R.id.state_iv, R.mipmap.leave_unagree);
                    } else if (leaveInfo.agree == 0) {
                        helper.setImageResource(R.id.state_iv, R.mipmap.leave_pending);
                    } else if (leaveInfo.agree == 1) {
                        helper.setImageResource(R.id.state_iv, R.mipmap.leave_agree);
                    }

                    // 时间
                    String createDate = new DateTime(leaveInfo.createTime.replace(" ", "T")).toString("yyyy-MM-dd");
                    int position = helper.getPosition();
                    // The date label works as a day header: row 0 always shows it, and a later row
                    // shows it only when its day differs from the row above. For example, if rows
                    // 3 and 4 share a day, row 4 hides its label. Each createTime has its space
                    // replaced by T so Joda's DateTime can parse it as ISO text, so createTime
                    // must be non-null for this row and the row before it.
                    if (position > 0) {
                        LeaveInfo lastLeaveInfo = getItem(position - 1);
                        String lastDate = new DateTime(lastLeaveInfo.createTime.replace(" ", "T")).toString("yyyy-MM-dd");
                        if (lastDate.equals(createDate)) {
                            helper.setVisible(R.id.date_text, false);
                        } else {
                            helper.setVisible(R.id.date_text, true);
                            helper.setText(R.id.date_text, createDate);
                        }
                    } else {
                        helper.setVisible(R.id.date_text, true);
                        helper.setText(R.id.date_text, createDate);
                    }
                }
            };
        }
        // This sits outside the null check, so every call reattaches the adapter.
        bindingView.dataListView.setAdapter(mDataQuickAdapter);

        bindingView.dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes the adapter directly, and that LeaveInfo object is
                // handed to the detail screen.
                LeaveInfo leaveInfo = mDataQuickAdapter.getItem(position);

                ActivityNav.startLeaveDetailActivity(me, leaveInfo);
            }
        });
    }

    private void requestData() {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // The request sends ParameterHelper's map built from 1 and 48, plus the school id and an
        // empty searchText; no other page is requested here.
        Map<String, Object> paramMap = ParameterHelper.getUidAndPageMap(1, 48);
        paramMap.put("schId", AppHelper.getInstance().getSchId());
        paramMap.put("searchText", "");
        commonService.getArrayData(LeaveAppServerUrl.getLeaveReceiveList(), paramMap).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // An HTTP error status has no body and shows the fail state. The result is turned
                // back into JSON text for JsonUtil.
                if (response.body() == null) {
                    mViewTipModule.showFailState();
                    return;
                }
                // jsonToList parses the array into LeaveInfo objects. A non-empty list goes
                // through addAll, which adds to rows already held instead of replacing them.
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
                // Retrofit calls this when the request cannot complete or the reply cannot be
                // read, and that case shows the same fail state.
                mViewTipModule.showFailState();
            }
        });
    }

}
