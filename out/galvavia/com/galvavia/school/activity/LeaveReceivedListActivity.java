/*
 * Shows a list of received leave requests fetched from the server. onCreate binds the views and
 * calls init, which builds the adapter, starts the request and then creates the ViewTipModule,
 * whose getData callback repeats the request. The asynchronous response turns the JSON array into
 * LeaveInfo objects, appends them to the shared adapter and switches the tip module between its
 * success, no-data and failure states. Each row shows the name, time span, type, days, an approval
 * icon and a date heading that appears only on the first row of each creation day. Tapping a row
 * opens the detail screen for that item.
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

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 收到的假条
 */

public class LeaveReceivedListActivity extends BaseActivity {

    @BindView(R.id.main_layout)
    FrameLayout mainLayout;

    @BindView(R.id.data_list_view)
    ListView mDataListView;
    @BindView(R.id.data_layout)
    RelativeLayout dataLayout;
    ViewTipModule mViewTipModule;
    /**
     * Created once in initDataAdapter; rows from every successful response are appended to it.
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

    void init(){

        initDataAdapter();
        // requestData runs before mViewTipModule is assigned on the next line; the enqueued
        // callback reads the field only when the response is delivered, after init returns.
        requestData();
        mViewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
    }

    void initDataAdapter() {
        // The null check keeps a single adapter instance if this method runs again, so rows
        // already added stay in it.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<LeaveInfo>(mActivity, R.layout.leave_receive_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, LeaveInfo item) {
                    helper.setText(R.id.name_text, item.userName);
                    String beginTime = item.beginTime;
                    String endTime = item.endTime;
                    if(beginTime!=null&& endTime!=null){
                        // Cuts each time at its last colon to drop the trailing field, so "...
                        // 08:30:00" shows as "... 08:30". A value with no colon makes lastIndexOf
                        // return -1, and substring then throws.
                        helper.setText(R.id.time_text, beginTime.substring(0,beginTime.lastIndexOf(":"))+"至"+endTime.substring(0,endTime.lastIndexOf(":")));
                    }else{
                        helper.setText(R.id.time_text, "无");
                    }

                    helper.setText(R.id.type_text, "请假类型："+item.type);
                    helper.setText(R.id.day_text, "请假天数："+item.days);
                    // Maps agree values -1, 0 and 1 to the refused, pending and approved icons;
                    // any other value sets no image.
                    if(item.agree==-1){
                        helper.setImageResource(R.id.state_iv,R.mipmap.leave_unagree);
                    }else if(item.agree==0){
                        helper.setImageResource(R.id.state_iv,R.mipmap.leave_pending);
                    }else if(item.agree==1){
                        helper.setImageResource(R.id.state_iv,R.mipmap.leave_agree);
                    }

                    // Replacing the space with "T" turns "yyyy-MM-dd HH:mm:ss" text into the ISO
                    // form that the DateTime constructor parses. Only the day part is kept, for
                    // grouping.
                    DateTime time = new DateTime(item.createTime.replace(" ", "T"));
                    String createTime = time.toString("yyyy-MM-dd");
                    int position =helper.getPosition();
                    // Each row is compared only with the previous item. For three items on one
                    // day, the heading shows above the first and is hidden on the next two; the
                    // first row always shows it.
                    if(position>0){
                        LeaveInfo preItem = getItem(position - 1);
                        DateTime preTime = new DateTime(preItem.createTime.replace(" ", "T"));
                        String preStr = preTime.toString("yyyy-MM-dd");
                        if (preStr.equals(createTime)) {
                            helper.setVisible(R.id.date_text, false);
                        } else {
                            helper.setVisible(R.id.date_text, true);
                            helper.setText(R.id.date_text, createTime);
                        }
                    }else{
                        helper.setVisible(R.id.date_text, true);
                        helper.setText(R.id.date_text, createTime);
                    }
                }
            };
        }

        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LeaveInfo item = mDataQuickAdapter.getItem(position);
                ActivityNav.startLeaveDetailActivity(mActivity,item);
            }
        });

    }

    void requestData(){
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> uidAndPageMap = ParameterHelper.getUidAndPageMap(1, 48);
        uidAndPageMap.put("schId", AppHelper.getInstance().getSchId());
        uidAndPageMap.put("searchText", "");
        service.getArrayData(LeaveAppServerUrl.getLeaveReceiveList(),uidAndPageMap)
                .enqueue(new Callback<ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                        // A null body, as Retrofit gives for a non-success HTTP status, shows the
                        // failure view and leaves the list unchanged.
                        if (response.body() == null) {
                            mViewTipModule.showFailState();
                            return;
                        }
                        // The result array is turned back into text so that JsonUtil can map it to
                        // LeaveInfo objects.
                        String data = response.body().getResult().toString();
                        List<LeaveInfo> list = JsonUtil.jsonToList(data, LeaveInfo[].class);
                        // An empty array shows the no-data view; otherwise the items are appended
                        // and notifyDataSetChanged redraws the list.
                        if(list.size()>0){
                            mViewTipModule.showSuccessState();
                            mDataQuickAdapter.addAll(list);
                            mDataQuickAdapter.notifyDataSetChanged();
                        }else{
                            mViewTipModule.showNoDataState();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                        // Network or conversion failures land here and show the failure view; the
                        // Callback given to ViewTipModule calls requestData again when it is
                        // invoked.
                        mViewTipModule.showFailState();
                    }
                });
    }
}
