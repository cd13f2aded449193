/*
 * Lists leave requests from the same received-leave endpoint, with the same title, layout and
 * request parameters as LeaveReceivedListActivity, but with a simpler row. onCreate binds the
 * views and calls init, which sets up the adapter, starts the request and creates the
 * ViewTipModule that repeats the request through its callback. The response is turned into
 * LeaveInfo objects, appended to the adapter and shown through the tip module's success, no-data
 * or failure state. Tapping a row opens the leave detail screen.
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

public class LeaveTypeDetailActivity extends BaseActivity {

    @BindView(R.id.main_layout)
    FrameLayout mainLayout;

    @BindView(R.id.data_list_view)
    ListView mDataListView;
    @BindView(R.id.data_layout)
    RelativeLayout dataLayout;
    ViewTipModule mViewTipModule;
    /**
     * Created once and reused; every successful response appends to it.
     */
    QuickAdapter<LeaveInfo> mDataQuickAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_receive_list);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("收到的假条");
        init();
    }

    void init() {
        initDataAdapter();
        // The call is enqueued before mViewTipModule is assigned below; the callback uses the
        // field only once the response is delivered.
        requestData();
        mViewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
    }

    void initDataAdapter() {
        // Keeps the existing adapter and its rows when this method is called again.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<LeaveInfo>(mActivity, R.layout.leave_receive_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, LeaveInfo item) {
                    helper.setText(R.id.name_text, item.userName);
                    // The raw begin and end strings are joined unchanged, seconds included; string
                    // concatenation renders a null field as "null".
                    helper.setText(R.id.time_text, item.beginTime+"至"+item.endTime);
                    helper.setText(R.id.type_text, "请假类型：" + item.type);

                }
            };
        }

        // A row click passes the adapter item at the clicked position to ActivityNav.
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LeaveInfo item = mDataQuickAdapter.getItem(position);
                ActivityNav.startLeaveDetailActivity(mActivity, item);
            }
        });

    }

    void requestData() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // The same fixed page arguments are sent on every call, so a retry asks for the same page
        // again.
        Map<String, Object> uidAndPageMap = ParameterHelper.getUidAndPageMap(1, 48);
        uidAndPageMap.put("schId", AppHelper.getInstance().getSchId());
        uidAndPageMap.put("searchText", "");
        service.getArrayData(LeaveAppServerUrl.getLeaveReceiveList(), uidAndPageMap)
                .enqueue(new Callback<ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                        // A missing result array counts as a failure just as a null body does, so
                        // toString below is never called on null.
                        if (response.body() == null || response.body().getResult() == null) {
                            mViewTipModule.showFailState();
                            return;
                        }
                        String data = response.body().getResult().toString();
                        List<LeaveInfo> list = JsonUtil.jsonToList(data, LeaveInfo[].class);
                        // An empty result shows the no-data view; otherwise the rows are appended
                        // and notifyDataSetChanged refreshes the list.
                        if (list.size() > 0) {
                            mViewTipModule.showSuccessState();
                            mDataQuickAdapter.addAll(list);
                            mDataQuickAdapter.notifyDataSetChanged();
                        } else {
                            mViewTipModule.showNoDataState();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                        // Transport or conversion failures show the failure view; the list keeps
                        // any rows from earlier responses.
                        mViewTipModule.showFailState();
                    }
                });
    }
}
