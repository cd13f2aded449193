/*
 * Shows leave statistics grouped by type in a grid, loaded once from the leave statistics
 * endpoint. The view is inflated on the first onCreateView call and reused afterwards. A flag
 * makes onActivityCreated run init only when that view was freshly inflated. init sets up the
 * adapter, sends the request and creates the tip module that switches between fail, no-data and
 * success states. The retry callback of the tip module calls requestData again, and each response
 * appends its rows to the adapter.
 */
package com.galvavia.school.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.bean.LeaveStatisticsInfo;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.LeaveAppServerUrl;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ViewTipModule;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveStatisticsTypeFragment extends BaseFragment {

    /**
     * Set to true only when onCreateView reuses a cached root view, so onActivityCreated skips
     * init and does not send a second request for data already on screen.
     */
    boolean isCreate = false;
    /**
     * Kept across view recreation so the inflated layout and its filled grid survive when the
     * fragment's view is rebuilt.
     */
    View mRootView;
    public static LeaveStatisticsTypeFragment getInstance(){
        return new LeaveStatisticsTypeFragment();
    }

    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.data_layout)
    RelativeLayout dataLayout;

    @BindView(R.id.data_list_view)
    GridView mDataListView;
    QuickAdapter<LeaveStatisticsInfo> mDataQuickAdapter;
    ViewTipModule mViewTipModule;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view is returned as is, but ButterKnife must still rebind the fields, because
        // they are bound to this view and not to a newly inflated one.
        if (mRootView != null) {
            ButterKnife.bind(this,mRootView);
            isCreate =true;
            return mRootView;
        }
        mRootView = inflater.inflate(R.layout.leave_statistics_type, container, false);
        ButterKnife.bind(this,mRootView);

        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(!isCreate){
            init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void init(){
        initDataAdapter();
        requestData();

        // The request is enqueued before this assignment, and both response handlers read
        // mViewTipModule. The getData callback is the retry path, so a retry sends the same
        // request again.
        mViewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    void initDataAdapter() {
        // The adapter is built only once. On later calls the same adapter, with its rows, is
        // attached to the grid again.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<LeaveStatisticsInfo>(mActivity,R.layout.leave_type_grid_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, LeaveStatisticsInfo item) {
                    helper.setText(R.id.type_text, item.type);
                    helper.setText(R.id.day_text, item.leaveNum);
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    void requestData() {
        CommonService service=RetrofitHelper.getSchoolInstance().create(CommonService.class);

        // The first page of 20 rows for the user and school. "statis_type" set to "type" and
        // "dateType" set to "week" are sent as fixed values.
        Map<String, Object> map= ParameterHelper.getUidAndPageMap(1,20);
        map.put("schId", AppHelper.getInstance().getSchId());
        map.put("statis_type","type");
        map.put("dateType","week");
        service.getArrayData(LeaveAppServerUrl.getLeaveStatis(),map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // A null body, for example when the HTTP status is not successful, is shown as a
                // failure, the same as a network error.
                if (response.body() == null) {
                    mViewTipModule.showFailState();
                    return;
                }
                // The result array is written back to a JSON string and parsed into
                // LeaveStatisticsInfo objects.
                List<LeaveStatisticsInfo> list = JsonUtil.jsonToList(response.body().getResult().toString(),LeaveStatisticsInfo[].class);
                if(list.size()>0){
                    mViewTipModule.showSuccessState();
                    // addAll appends to the rows already in the adapter instead of replacing them.
                    mDataQuickAdapter.addAll(list);
                    mDataQuickAdapter.notifyDataSetChanged();
                }else{
                    mViewTipModule.showNoDataState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                mViewTipModule.showFailState();
            }
        });

    }

}
