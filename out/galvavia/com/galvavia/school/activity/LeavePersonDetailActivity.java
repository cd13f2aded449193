/*
 * Shows one person's leave summary for a date range. The LeaveStatisticsInfo passed as the
 * "leaveInfo" extra supplies the title, user id and begin and end dates. init reads that extra,
 * installs a grid adapter for per-type counts and a list adapter for leave records, enqueues the
 * statistics-detail request, then creates the ViewTipModule whose retry callback requests again. A
 * single response fills both adapters from its typeList and leaveList, and tapping a record opens
 * its detail screen.
 */
package com.galvavia.school.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.BaseActivity;
import com.galvavia.school.bean.LeaveInfo;
import com.galvavia.school.bean.LeaveStatisticsDetailInfo;
import com.galvavia.school.bean.LeaveStatisticsInfo;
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

import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeavePersonDetailActivity extends BaseActivity {

    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.data_list_view)
    ListView mDataListView;
    @BindView(R.id.data_layout)
    RelativeLayout dataLayout;
    @BindView(R.id.type_list_view)
    GridView mTypeListView;
    ViewTipModule mViewTipModule;
    QuickAdapter<LeaveInfo> mDataQuickAdapter;
    QuickAdapter<LeaveStatisticsInfo> mTypeDataQuickAdapter;

    /**
     * Set from the intent in init before the first request, since requestData reads userId,
     * beginDate and endDate from it.
     */
    LeaveStatisticsInfo leaveInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_statistics_person_detail);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        init();
    }

    void init() {
        // The caller must put a LeaveStatisticsInfo under "leaveInfo", because the next line reads
        // userName from it directly.
        leaveInfo = (LeaveStatisticsInfo) getIntent().getSerializableExtra("leaveInfo");
        setHeaderTitle(leaveInfo.userName);
        // Both adapters are attached before requestData is called, so the response callback can
        // fill them.
        initTypeDataAdapter();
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

    void initTypeDataAdapter(){
        if (mTypeDataQuickAdapter == null) {
            // Each grid cell shows a leave type and its count from leaveNum.
            mTypeDataQuickAdapter = new QuickAdapter<LeaveStatisticsInfo>(mActivity, R.layout.leave_person_type_grid_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, LeaveStatisticsInfo item) {
                    helper.setText(R.id.type_text,item.type);
                    helper.setText(R.id.day_text,item.leaveNum);
                }
            };
        }
        mTypeListView.setAdapter(mTypeDataQuickAdapter);
    }

    void initDataAdapter(){
        if(mDataQuickAdapter == null){
            mDataQuickAdapter = new QuickAdapter<LeaveInfo>(mActivity, R.layout.leave_my_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, LeaveInfo item) {
                    String beginTime = item.beginTime;
                    String endTime = item.endTime;

                    // Records without a begin or end time show 无 instead of being cut at their
                    // last colon. Otherwise 08:30:00 and 17:00:00 read 08:30至17:00.
                    if (beginTime == null || endTime == null) {
                        helper.setText(R.id.time_text, "无");
                    } else {
                        helper.setText(R.id.time_text, beginTime.substring(0,beginTime.lastIndexOf(":"))+"至"
                                +endTime.substring(0,endTime.lastIndexOf(":")));
                    }

                    helper.setText(R.id.type_text,"请假类型："+item.type);
                    helper.setText(R.id.day_text,"时间："+item.days+"天");

                    if(item.agree == -1){
                        helper.setImageResource(R.id.state_iv,R.mipmap.leave_unagree);   //审批未通过
                    }else if(item.agree == 0){
                        helper.setImageResource(R.id.state_iv,R.mipmap.leave_pending);   //审批待定
                    }else if(item.agree == 1){
                        helper.setImageResource(R.id.state_iv,R.mipmap.leave_agree);     //审批通过
                    }

                    // The space in createTime is replaced by T to match the ISO form that Joda's
                    // DateTime parses, and the value is then reduced to year and month.
                    DateTime createDateTime = new DateTime(item.createTime.replace(" ", "T"));
                    String newCreateTime = createDateTime.toString("yyyy-MM");

                    // Show the month header only when it differs from the previous item's month
                    int currentPosition = helper.getPosition();
                    // With creation months A, A, B, the header appears on rows 0 and 2 only.
                    // Visibility is set in every branch because row views are reused.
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
                // This local leaveInfo is the tapped record and hides the field of the same name.
                LeaveInfo leaveInfo = mDataQuickAdapter.getItem(position);
                ActivityNav.startLeaveDetailActivity(mActivity,leaveInfo);
            }
        });
    }

    void requestData() {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // The query is fixed to the per-user statistics type, over the dates of the tapped row.
        Map<String, Object> map = ParameterHelper.getPageMap(1, 48);
        map.put("schId", AppHelper.getInstance().getSchId());
        map.put("uid", leaveInfo.userId);
        map.put("statis_type", "user");
        map.put("beginTime", leaveInfo.beginDate);
        map.put("endTime", leaveInfo.endDate);

        Call<ResponseBody<JsonObject>> call = commonService.getObjData(LeaveAppServerUrl.getLeaveStatisDetail(), map);
        call.enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // A missing body and a missing result are both shown as failure before the result
                // is converted.
                if (response.body() == null || response.body().getResult() == null) {
                    mViewTipModule.showFailState();
                    return;
                }
                String json = response.body().getResult().toString();
                // A null bean from toBean shows the no-data state. A non-null bean counts as
                // success even if both of its lists are empty.
                LeaveStatisticsDetailInfo bean = JsonUtil.toBean(json, LeaveStatisticsDetailInfo.class);
                if (bean != null) {
                    mViewTipModule.showSuccessState();
                    // typeList feeds the grid and leaveList feeds the record list, and each is
                    // appended and then redrawn.
                    mTypeDataQuickAdapter.addAll(bean.typeList);
                    mTypeDataQuickAdapter.notifyDataSetChanged();
                    mDataQuickAdapter.addAll(bean.leaveList);
                    mDataQuickAdapter.notifyDataSetChanged();
                } else {
                    mViewTipModule.showNoDataState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // Network or conversion errors show the failure state.
                mViewTipModule.showFailState();
            }
        });
    }
}
