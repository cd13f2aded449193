/*
 * Lists the leave requests the school server returns for the current user and school, and opens a
 * detail screen for a tapped row. onCreate binds the views and calls init, which builds the list
 * adapter, starts the request and then builds the tip module whose retry hook calls requestData
 * again. The network callback reports success, empty or failure through that tip module and fills
 * the shared adapter, so both fields must be set before a response arrives.
 */
package com.galvavia.school.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.base.BaseActivity;
import com.galvavia.school.bean.LeaveInfo;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.LeaveAppServerUrl;
import com.galvavia.school.sys.ActivityNav;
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

public class LeaveDateDetailActivity extends BaseActivity {
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.data_list_view)
    ListView mDataListView;
    @BindView(R.id.data_layout)
    RelativeLayout dataLayout;



    /**
     * Built once in initDataAdapter; requestData's callback appends parsed rows to it and the
     * click listener reads rows back from it by position.
     */
    QuickAdapter<LeaveInfo> mDataQuickAdapter;

    /**
     * Switches the screen between success, no-data and failure views, and is also the retry entry
     * point, since its callback reruns requestData.
     */
    ViewTipModule mViewTipModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_receive_list);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("收到的假条");

        init();

    }

    void init(){
        initDataAdapter();
        requestData();
        // Assigned after requestData has only enqueued its call; the response callback, which runs
        // later, uses this field in every branch.
        mViewTipModule=new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
    }

    void initDataAdapter(){
        // The guard keeps one adapter instance if this method runs again, so rows already added
        // are not dropped by a fresh adapter.
        if (mDataQuickAdapter==null){
            mDataQuickAdapter=new QuickAdapter<LeaveInfo>(mActivity , R.layout.leave_receive_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, LeaveInfo item) {
                    helper.setText(R.id.name_text, item.userName);
                    // Joins begin and end times with a separator character, so begin A and end B
                    // render as A至B.
                    helper.setText(R.id.time_text, item.beginTime+"至"+item.endTime);
                    helper.setText(R.id.type_text, "请假类型："+item.type);
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's LeaveInfo is handed unchanged to the detail screen.
                LeaveInfo leaveInfo=mDataQuickAdapter.getItem(position);
                ActivityNav.startLeaveDetailActivity(mActivity, leaveInfo);
            }
        });
    }

    void requestData(){
        CommonService commonService=RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Every call passes the same fixed paging arguments, so only this one page is requested;
        // the school id and an empty search text are added to the shared uid map.
        Map<String,Object> params=ParameterHelper.getUidAndPageMap(1, 48);
        params.put("schId", AppHelper.getInstance().getSchId());
        params.put("searchText","");
        commonService.getArrayData(LeaveAppServerUrl.getLeaveReceiveList(), params).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // A missing body or a null result field counts as failure, the same as a transport
                // error in onFailure.
                if (response.body()==null || response.body().getResult()==null){
                    mViewTipModule.showFailState();
                    return;
                }
                // The JSON array is turned back into text so JsonUtil can parse it into LeaveInfo
                // objects; a three-element array, for example, yields three rows and the success
                // view.
                String json=response.body().getResult().toString();
                List<LeaveInfo> list=JsonUtil.jsonToList(json, LeaveInfo[].class);
                if (list.size()>0){
                    mViewTipModule.showSuccessState();
                    mDataQuickAdapter.addAll(list);
                    mDataQuickAdapter.notifyDataSetChanged();
                }else{
                    // An empty array shows the no-data view and leaves the adapter unchanged.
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
