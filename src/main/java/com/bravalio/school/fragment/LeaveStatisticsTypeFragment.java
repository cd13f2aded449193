/*
 * Shows a week of leave statistics grouped by leave type, one grid cell per type. initData
 * attaches the adapter, builds a ViewTipModule and calls requestData, which queries the shared
 * leave statistics endpoint with statis_type "type" and dateType "week". Returned
 * LeaveStatisticsInfo items fill cells with type and leave number, and the async callback switches
 * mViewTipModule between success, empty and fail views.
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
import com.bravalio.school.databinding.LeaveStatisticsTypeBinding;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ViewTipModule;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 按假期统计
 */
public class LeaveStatisticsTypeFragment extends XYDBaseFragment<LeaveStatisticsTypeBinding> {

    /**
     * Assigned before the first request; every callback path uses it.
     */
    ViewTipModule mViewTipModule;

    /**
     * Created only while null; a recreated view reattaches the same adapter and its earlier items.
     */
    QuickAdapter<LeaveStatisticsInfo> mDataQuickAdapter;

    public static LeaveStatisticsTypeFragment getInstance(){
        return new LeaveStatisticsTypeFragment();
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.leave_statistics_type;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void initData() {
        initDataAdapter();
        // Unlike the date and person fragments, no refresh layout is configured here; the getData
        // callback is the only route for reloading.
        mViewTipModule = new ViewTipModule(mActivity,bindingView.mainLayout,bindingView.dataLayout,new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
        // Ordered after the ViewTipModule assignment so the callback never finds it null.
        requestData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    void initDataAdapter(){
        if(mDataQuickAdapter == null){
            mDataQuickAdapter = new QuickAdapter<LeaveStatisticsInfo>(mActivity,R.layout.leave_type_grid_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, LeaveStatisticsInfo item) {
                    helper.setText(R.id.type_text,item.type);
                    // day_text receives leaveNum, the same field the other leave fragments show as
                    // a count.
                    helper.setText(R.id.day_text,item.leaveNum);
                }
            };
        }
        bindingView.dataListView.setAdapter(mDataQuickAdapter);
        bindingView.dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    void requestData(){
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Page arguments are always 1 and 20, so at most the first page of types is shown.
        Map<String,Object> hashMap = ParameterHelper.getUidAndPageMap(1,20);
        hashMap.put("schId", AppHelper.getInstance().getSchId());
        hashMap.put("statis_type","type");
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
                // An empty array shows the no-data state and keeps any earlier cells.
                if(lists.size() > 0){
                    mViewTipModule.showSuccessState();
                    // replaceAll swaps out any rows the adapter already holds.
                    mDataQuickAdapter.replaceAll(lists);
                    mDataQuickAdapter.notifyDataSetChanged();
                }
                else {
                    mViewTipModule.showNoDataState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // Transport failures and Retrofit conversion errors show the fail state, just as a
                // missing body does.
                mViewTipModule.showFailState();
            }
        });

    }

}
