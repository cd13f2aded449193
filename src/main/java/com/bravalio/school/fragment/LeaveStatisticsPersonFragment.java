/*
 * Shows a week of leave statistics per user in a list. initData attaches the adapter, builds a
 * ViewTipModule and calls requestData, which queries the shared leave statistics endpoint with
 * statis_type "user" and dateType "week". Each returned LeaveStatisticsInfo fills a row with user
 * name, leave count, days and an approval icon picked from agree, and tapping a row opens the
 * person detail screen with that item. mViewTipModule is shared by initData and the async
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 按人统计
 */
public class LeaveStatisticsPersonFragment extends XYDBaseFragment<LeaveStatisticsPersonBinding> {

    /**
     * Assigned in initData before the first request; the response callbacks dereference it, so it
     * must exist before requestData runs.
     */
    ViewTipModule mViewTipModule;

    /**
     * Created only while null; a recreated view gets the same adapter, still holding its earlier
     * rows.
     */
    QuickAdapter<LeaveStatisticsInfo> mDataQuickAdapter;

    public static LeaveStatisticsPersonFragment getInstance(){
        return new LeaveStatisticsPersonFragment();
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

        // No refresh listener is registered, so reloading happens only through the ViewTipModule
        // getData callback.
        bindingView.refreshLayout.setEnablePureScrollMode(true);

        mViewTipModule = new ViewTipModule(mActivity,bindingView.mainLayout,bindingView.dataLayout,new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
        // Runs after mViewTipModule is assigned, so a response cannot arrive before it exists.
        requestData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    void initDataAdapter(){
        if(mDataQuickAdapter == null){
            mDataQuickAdapter = new QuickAdapter<LeaveStatisticsInfo>(mActivity,R.layout.leave_person_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, LeaveStatisticsInfo item) {
                    helper.setText(R.id.name_text,item.userName);
                    helper.setText(R.id.count_text,item.leaveNum);
                    helper.setText(R.id.day_text,item.days);
                    // agree -1 shows the unagreed icon, 0 pending and 1 agreed; any other value
                    // sets no image in this call.
                    if(item.agree == -1){
                        helper.setImageResource(R.id.state_iv,R.mipmap.leave_unagree);
                    }
                    else if(item.agree == 0){
                        helper.setImageResource(R.id.state_iv,R.mipmap.leave_pending);
                    }
                    else if(item.agree == 1){
                        helper.setImageResource(R.id.state_iv,R.mipmap.leave_agree);
                    }
                }
            };
        }
        bindingView.dataListView.setAdapter(mDataQuickAdapter);
        bindingView.dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LeaveStatisticsInfo item = mDataQuickAdapter.getItem(position);
                // The whole clicked bean goes to the person detail activity.
                ActivityNav.startLeavePersonDetailActivity(mActivity,item);
            }
        });
    }

    void requestData(){
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Always page arguments 1 and 20; no later page is requested.
        Map<String,Object> hashMap = ParameterHelper.getUidAndPageMap(1,20);
        hashMap.put("schId", AppHelper.getInstance().getSchId());
        // "user" selects per-person grouping on the endpoint shared with the date and type
        // fragments.
        hashMap.put("statis_type","user");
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
                // An empty array shows the no-data state without clearing rows already in the
                // adapter.
                if(lists.size() > 0){
                    mViewTipModule.showSuccessState();
                    // replaceAll swaps out any rows already in the adapter.
                    mDataQuickAdapter.replaceAll(lists);
                    mDataQuickAdapter.notifyDataSetChanged();
                }
                else {
                    mViewTipModule.showNoDataState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // Transport failures and Retrofit conversion errors get the same fail state as a
                // missing body.
                mViewTipModule.showFailState();
            }
        });

    }

}
