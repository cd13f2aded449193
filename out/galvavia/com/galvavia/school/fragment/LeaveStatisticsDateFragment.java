/*
 * Lists the school's leave statistics grouped by date, requested with statis_type date and
 * dateType week. Each row shows the weekday, the month and day, and the leave count, and a tap
 * opens a date detail screen. The root view is cached across view re-creation: onCreateView
 * returns the same view and sets isCreate, which makes onActivityCreated skip init. As a result,
 * the adapter keeps its rows and no second request is sent. init builds the adapter, sends the
 * request and creates the tip module, whose retry calls requestData again.
 */
package com.galvavia.school.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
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
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ViewTipModule;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveStatisticsDateFragment extends BaseFragment {
    @BindView(R.id.data_list_view)
    ListView mDataListView;
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.data_layout)
    RelativeLayout dataLayout;
    QuickAdapter<LeaveStatisticsInfo> mDataQuickAdapter;
    ViewTipModule mViewTipModule;
    /**
     * Kept after onDestroyView so that a later onCreateView can return the same, already filled
     * view.
     */
    View mRootView;
    /**
     * Set once a cached view is reused and never cleared afterwards, so init runs only for the
     * first view.
     */
    boolean isCreate = false;

    public static LeaveStatisticsDateFragment getInstance() {
        LeaveStatisticsDateFragment fragment = new LeaveStatisticsDateFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached root is bound to the view fields again and returned unchanged, skipping
        // inflation.
        if (mRootView != null) {
            ButterKnife.bind(this, mRootView);
            isCreate = true;
            return mRootView;
        }

        mRootView = inflater.inflate(R.layout.leave_statistics_person, container, false);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isCreate) {
            init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void init() {
        initDataAdapter();
        // The request's callback arrives later on the main thread, after the tip module below has
        // been created.
        requestData();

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


    /**
     * Builds the adapter only once, but sets it and the click listener on the list on every call.
     * A tap passes the row's LeaveStatisticsInfo to ActivityNav to open the date detail screen.
     */
    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<LeaveStatisticsInfo>(mActivity, R.layout.leave_date_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, LeaveStatisticsInfo item) {
                    // createTime must match yyyy-MM-dd HH:mm:ss, otherwise DateTime.parse throws
                    // while the row is bound. The pattern "E" gives the short weekday name in the
                    // default locale. The second pattern gives the two-digit month and day,
                    // followed by 月 and 日.
                    DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                    DateTime date = DateTime.parse(item.createTime, formatter);
                    helper.setText(R.id.week_text, date.toString("E"));
                    helper.setText(R.id.date_text, date.toString("MM月dd日"));
                    helper.setText(R.id.count_text, item.leaveNum);
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                LeaveStatisticsInfo item = mDataQuickAdapter.getItem(i);
                ActivityNav.startLeaveDateDetailActivity(mActivity, item);
            }
        });
    }

    /**
     * Sends one request with the uid-and-page parameters for page 1 (20 as the second argument),
     * the school id from AppHelper, statis_type date and dateType week. A non-empty result is
     * appended to the adapter and shown in the success state. An empty list shows the no-data
     * state, and a transport failure shows the fail state.
     */
    void requestData() {
        CommonService jsonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map map = ParameterHelper.getUidAndPageMap(1, 20);
        map.put("schId", AppHelper.getInstance().getSchId());
        map.put("statis_type", "date");
        map.put("dateType", "week");
        jsonService.getArrayData(LeaveAppServerUrl.getLeaveStatis(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                ResponseBody<JsonArray> body = response.body();
                // A missing body or result shows the fail state so the user can retry.
                if (body == null || body.getResult() == null) {
                    mViewTipModule.showFailState();
                    return;
                }
                // The result array is serialized back to JSON text and converted into
                // LeaveStatisticsInfo items.
                List<LeaveStatisticsInfo> studentLeaveList = JsonUtil.jsonToList(body.getResult().toString(), LeaveStatisticsInfo[].class);
                if (studentLeaveList.size() > 0) {
                    mViewTipModule.showSuccessState();
                    mDataQuickAdapter.addAll(studentLeaveList);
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
