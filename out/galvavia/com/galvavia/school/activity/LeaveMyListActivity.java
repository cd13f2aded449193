/*
 * Lists leave records fetched from the leave-list endpoint for the school id with dateType "week".
 * Each row shows its time span, type, day count and an approval icon, and a month header sits
 * above the first row of each creation month. onCreate sets the layout and header, then runs init,
 * which installs the adapter, enqueues the request and creates the ViewTipModule whose retry
 * callback requests again. The response switches the tip module to success, no-data or failure,
 * and tapping a row opens the detail screen for that record.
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

public class LeaveMyListActivity extends BaseActivity {

    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.data_list_view)
    ListView mDataListView;
    @BindView(R.id.data_layout)
    RelativeLayout dataLayout;
    QuickAdapter<LeaveInfo> mDataQuickAdapter;
    /**
     * Assigned in init just after requestData enqueues the call, and the callback reads it only
     * when the response arrives.
     */
    ViewTipModule mViewTipModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_receive_list);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("我的请假条");
        init();
    }

    void init(){
        initDataAdapter();
        requestData();
        mViewTipModule = new ViewTipModule(mActivity, mainLayout,
                dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
    }

    void initDataAdapter(){
        if(mDataQuickAdapter == null){
            mDataQuickAdapter = new QuickAdapter<LeaveInfo>(mActivity, R.layout.leave_my_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, LeaveInfo item) {
                    // Each time is cut at its last colon to drop the seconds, so 08:30:00 and
                    // 17:00:00 read 08:30至17:00. Both strings must contain a colon.
                    String beginTime = item.beginTime;
                    String endTime = item.endTime;
                    helper.setText(R.id.time_text, beginTime.substring(0,beginTime.lastIndexOf(":"))+"至"
                            +endTime.substring(0,endTime.lastIndexOf(":")));
                    helper.setText(R.id.type_text,"请假类型："+item.type);
                    helper.setText(R.id.day_text,"时间："+item.days+"天");

                    // An agree value of -1, 0 or 1 selects the unagree, pending or agree icon, and
                    // any other value sets no icon.
                    if(item.agree == -1){
                        helper.setImageResource(R.id.state_iv,R.mipmap.leave_unagree);
                    }else if(item.agree == 0){
                        helper.setImageResource(R.id.state_iv,R.mipmap.leave_pending);
                    }else if(item.agree == 1){
                        helper.setImageResource(R.id.state_iv,R.mipmap.leave_agree);
                    }

                    // Replacing the space with T turns a "date time" string into the ISO form that
                    // Joda's DateTime parses, and the yyyy-MM pattern then keeps only the year and
                    // month.
                    DateTime createDateTime = new DateTime(item.createTime.replace(" ", "T"));
                    String newCreateTime = createDateTime.toString("yyyy-MM");

                    // Show the month header only when it differs from the previous item's month
                    int currentPosition = helper.getPosition();
                    // For rows whose months run A, A, B, the header shows on rows 0 and 2 and is
                    // hidden on row 1. Both branches set visibility because row views are
                    // recycled.
                    if (currentPosition > 0) {
                        LeaveInfo lastItem = getItem(currentPosition - 1);
                        DateTime lastCreateDateTime = new DateTime(lastItem.createTime.replace(" ", "T"));
                        String lastNewCreateTime = lastCreateDateTime.toString("yyyy-MM");
                        if (lastNewCreateTime.equals(newCreateTime)) {
                            helper.setVisible(R.id.date_text, false);
                        }else {
                            helper.setVisible(R.id.date_text, true);
                            helper.setText(R.id.date_text, newCreateTime);
                        }
                    }else {
                        helper.setVisible(R.id.date_text, true);
                        helper.setText(R.id.date_text, newCreateTime);
                    }
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header views, so position indexes the adapter directly.
                LeaveInfo leaveInfo = mDataQuickAdapter.getItem(position);
                ActivityNav.startLeaveDetailActivity(mActivity,leaveInfo);
            }
        });
    }

    void requestData(){
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Starts from the helper's map built with 1 and 20, then adds the school id and dateType
        // "week".
        Map<String, Object> map = ParameterHelper.getUidAndPageMap(1, 20);
        map.put("schId", AppHelper.getInstance().getSchId());
        map.put("dateType", "week");

        Call<ResponseBody<JsonArray>> call = commonService.getArrayData(LeaveAppServerUrl.getLeaveMyList(), map);
        call.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // A missing body, as Retrofit gives for a non-2xx status, is shown as failure.
                if (response.body() == null) {
                    mViewTipModule.showFailState();
                    return;
                }
                String json = response.body().getResult().toString();
                List<LeaveInfo> dataList = JsonUtil.jsonToList(json, LeaveInfo[].class);
                // An empty list shows the no-data state and leaves the adapter untouched.
                if(dataList.size() > 0){
                    mViewTipModule.showSuccessState();
                    mDataQuickAdapter.addAll(dataList);
                    mDataQuickAdapter.notifyDataSetChanged();
                }else{
                    mViewTipModule.showNoDataState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // Network or conversion errors show the failure state.
                mViewTipModule.showFailState();
            }
        });
    }
}
