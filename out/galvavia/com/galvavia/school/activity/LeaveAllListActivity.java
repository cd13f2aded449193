/*
 * Shows the school-wide list of leave requests. On creation it binds views, sets the header,
 * attaches the list adapter and sends one network request; the JSON array result is parsed into
 * LeaveInfo rows and appended to the adapter. A ViewTipModule wraps the data layout to switch
 * between the success, empty and failure states, and its retry callback calls requestData again.
 * Tapping a row opens the detail screen for that item, and the header's right button opens the
 * statistics screen.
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
import butterknife.OnClick;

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
 * 全校请假列表
 */
public class LeaveAllListActivity extends BaseActivity {

    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.data_list_view)
    ListView mDataListView;
    @BindView(R.id.data_layout)
    RelativeLayout dataLayout;
    /**
     * Created once in initDataAdapter and only ever appended to; it holds the rows shown by
     * mDataListView, and item clicks read from it.
     */
    QuickAdapter<LeaveInfo> mDataQuickAdapter;
    /**
     * Assigned at the end of init, after the request is enqueued; Retrofit delivers callbacks
     * later on the main thread, so this field is set before they use it.
     */
    ViewTipModule mViewTipModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_receive_list);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("全校假条");
        setHeaderRightBtn("统计查询");
        init();
    }

    /**
     * The adapter is attached before the request is enqueued, so a response always has an adapter
     * to fill.
     */
    void init() {
        initDataAdapter();
        requestData();
        mViewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
    }

    @OnClick(R.id.header_right_btn)
    void toQueryStatis() {
        ActivityNav.startLeaveStatisticsHomeActivity(mActivity);
    }

    /**
     * The null check keeps an existing adapter and its rows if this runs again, and the list view
     * is re-bound either way.
     */
    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<LeaveInfo>(mActivity, R.layout.leave_receive_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, LeaveInfo item) {
                    helper.setText(R.id.name_text, item.userName);
                    String begin = item.beginTime;
                    String end = item.endTime;
                    // Cutting at the last colon drops the seconds, so a time ending in 08:30:00
                    // shows as ending in 08:30; the two halves are joined with 至, and a missing
                    // bound shows 无 instead.
                    if (begin!=null && end!=null) {
                        // 只显示到时分，秒不显示
                        helper.setText(R.id.time_text, begin.substring(0, begin.lastIndexOf(":")) + "至" + end.substring(0, end.lastIndexOf(":")));
                    } else {
                        helper.setText(R.id.time_text, "无");
                    }
                    helper.setText(R.id.type_text, "请假类型：" + item.type);
                    helper.setText(R.id.day_text, "请假天数：" + item.days);
                    // agree chooses the status icon: -1, 0 and 1 show the unagree, pending and
                    // agree images, and any other value sets no image here.
                    if (item.agree == -1) {
                        helper.setImageResource(R.id.state_iv, R.mipmap.leave_unagree);
                    } else if (item.agree == 0) {
                        helper.setImageResource(R.id.state_iv, R.mipmap.leave_pending);
                    } else if (item.agree == 1) {
                        helper.setImageResource(R.id.state_iv, R.mipmap.leave_agree);
                    }
                    // The space in createTime is replaced with T so Joda parses it as an ISO
                    // date-time, and only the day part is kept for grouping.
                    String createDate = new DateTime(item.createTime.replace(" ", "T")).toString("yyyy-MM-dd");
                    // A date header shows on the first row and on any row whose creation day
                    // differs from the row above, so rows from one day sit under a single header;
                    // both branches set visibility explicitly because item views are recycled.
                    int index = helper.getPosition();
                    if (index > 0) {
                        LeaveInfo item2 = this.getItem(index - 1);
                        String createDate2 = new DateTime(item2.createTime.replace(" ", "T")).toString("yyyy-MM-dd");
                        if (createDate2.equals(createDate)) {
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
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LeaveInfo item = mDataQuickAdapter.getItem(position);
                ActivityNav.startLeaveDetailActivity(mActivity, item);
            }
        });
    }

    /**
     * Queries the leave list for the current school with dateType week, using the map built from 1
     * and 48. A retry through mViewTipModule repeats the same request.
     */
    void requestData() {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> params = ParameterHelper.getUidAndPageMap(1, 48);
        params.put("schId", AppHelper.getInstance().getSchId());
        params.put("dateType", "week");
        Call<ResponseBody<JsonArray>> callBack = commonService.getArrayData(LeaveAppServerUrl.getLeaveAllList(), params);
        callBack.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // A non-successful status or a null body is treated like a network error in
                // onFailure.
                if (!response.isSuccessful() || response.body() == null) {
                    mViewTipModule.showFailState();
                    return;
                }
                List<LeaveInfo> data = JsonUtil.jsonToList(response.body().getResult().toString(), LeaveInfo[].class);
                // An empty array shows the no-data state and leaves the adapter untouched.
                // Otherwise the rows are appended rather than replaced, and then the list is
                // notified.
                if (data.size() > 0) {
                    mViewTipModule.showSuccessState();
                    mDataQuickAdapter.addAll(data);
                    mDataQuickAdapter.notifyDataSetChanged();
                } else {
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
