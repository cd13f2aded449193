/*
 * Shows a week of leave statistics grouped by date in a list. initData attaches the adapter,
 * builds a ViewTipModule and then calls requestData, which queries the shared leave statistics
 * endpoint with statis_type "date" and dateType "week". The JSON array in the response becomes
 * LeaveStatisticsInfo rows, each showing weekday, month-day and leave count, and tapping a row
 * opens the date detail screen for that item. mViewTipModule is shared by initData and the async
 * callback, which switches it between success, empty and fail views.
 */
package com.bravalio.school.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.google.gson.JsonArray;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseFragment;
import com.bravalio.school.bean.LeaveStatisticsInfo;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.LeaveAppServerUrl;
import com.bravalio.school.databinding.LeaveStatisticsPersonBinding;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ViewTipModule;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 按日期统计
 */
public class LeaveStatisticsDateFragment extends XYDBaseFragment<LeaveStatisticsPersonBinding> {

    /**
     * Assigned in initData before the first request; every response path dereferences it, so it
     * must exist before requestData runs.
     */
    ViewTipModule mViewTipModule;

    /**
     * Built only while null, so when the view is recreated initDataAdapter attaches the same
     * instance, with its earlier rows, to the new list view.
     */
    QuickAdapter<LeaveStatisticsInfo> mDataQuickAdapter;

    public static LeaveStatisticsDateFragment getInstance(){
        return new LeaveStatisticsDateFragment();
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.leave_statistics_person;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        initDataAdapter();

        // No refresh listener is registered, so requests come only from initData and from the
        // ViewTipModule getData callback.
        bindingView.refreshLayout.setEnablePureScrollMode(true);

        mViewTipModule = new ViewTipModule(mActivity,bindingView.mainLayout,bindingView.dataLayout,new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
        // Called after mViewTipModule is assigned, so the callback never finds it null.
        requestData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    void initDataAdapter(){
        if(mDataQuickAdapter == null){
            mDataQuickAdapter = new QuickAdapter<LeaveStatisticsInfo>(mActivity,R.layout.leave_date_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, LeaveStatisticsInfo item) {
                    // createTime must match this pattern exactly; DateTime.parse throws
                    // IllegalArgumentException on anything else, such as a value without seconds.
                    DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                    DateTime dateTime = DateTime.parse(item.createTime, format);

                    // Pattern "E" prints the short weekday name in the device's default locale.
                    helper.setText(R.id.week_text,dateTime.toString("E"));

                    // MM and dd pad to two digits, so month 3 and day 5 render as 03月05日.
                    helper.setText(R.id.date_text,dateTime.toString("MM月dd日"));
                    helper.setText(R.id.count_text,item.leaveNum);
                }
            };
        }
        bindingView.dataListView.setAdapter(mDataQuickAdapter);
        bindingView.dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LeaveStatisticsInfo item = mDataQuickAdapter.getItem(position);
                // The clicked row's bean is passed whole to the detail activity.
                ActivityNav.startLeaveDateDetailActivity(mActivity,item);
            }
        });
    }

    void requestData(){
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Only arguments 1 and 20 are ever sent, so no later page is fetched; the three leave
        // statistics fragments call the same endpoint and differ only in statis_type.
        Map<String,Object> hashMap = ParameterHelper.getUidAndPageMap(1,20);
        hashMap.put("schId", AppHelper.getInstance().getSchId());
        hashMap.put("statis_type","date");
        hashMap.put("dateType","week");
        Call<ResponseBody<JsonArray>> call = service.getArrayData(LeaveAppServerUrl.getLeaveStatis(),hashMap);
        call.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                ResponseBody<JsonArray> result = response.body();
                // An HTTP error status (no body) or a body without a result shows the fail state.
                if (result == null || result.getResult() == null) {
                    mViewTipModule.showFailState();
                    return;
                }
                List<LeaveStatisticsInfo> lists = JsonUtil.jsonToList(result.getResult().toString(), LeaveStatisticsInfo[].class);
                // An empty array shows the no-data state and leaves any earlier rows in the
                // adapter as they were.
                if(lists.size() > 0){
                    mViewTipModule.showSuccessState();
                    // replaceAll swaps out whatever rows the adapter already holds.
                    mDataQuickAdapter.replaceAll(lists);
                    mDataQuickAdapter.notifyDataSetChanged();
                }
                else {
                    mViewTipModule.showNoDataState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // Network errors, and conversion errors raised inside Retrofit, end here with the
                // same fail state as a missing body.
                mViewTipModule.showFailState();
            }
        });

    }

}
