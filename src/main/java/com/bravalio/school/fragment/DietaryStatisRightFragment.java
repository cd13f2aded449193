/*
 * Loads a date range of combined dietary statistics from the queryComboFoodStatis endpoint into a
 * RecyclerView inside a SwipeRefreshLayout. initData sets up the adapter, schedules a delayed
 * re-query on each pull and queries today's range straight away. A VpEvent with index 1 from
 * EventBus stores a new range and reloads, and later pulls reuse it. The latest Call is kept in
 * mCall so onDestroyView can cancel it along with any pending pull query, and both callbacks stop
 * early on a cancelled call.
 */
package com.bravalio.school.fragment;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.bravalio.school.R;
import com.bravalio.school.adapter.DietaryStatisticsRightAdapter;
import com.bravalio.school.base.XYDBaseFragment;
import com.bravalio.school.bean.DietraryStatisticsRight;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.DietaryAppServerUrl;
import com.bravalio.school.databinding.FragmentDietaryStatisBinding;
import com.bravalio.school.event.VpEvent;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.widget.CustomAnimation;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 食谱统计-明细汇总
 */

public class DietaryStatisRightFragment extends XYDBaseFragment<FragmentDietaryStatisBinding> {
    private DietaryStatisticsRightAdapter mAdapter;
    private List<DietraryStatisticsRight> mList;
    Boolean hasNext;
    Map<String, Object> requestParam;
    int mPageIndex = 1;
    private DateTime dateTime;
    private String formatDateStr;
    private String beginTimeStr;
    private String endTimeStr;
    /** The pull's delayed query and the last request sent; both end with the view. */
    private Call<ResponseBody<JsonArray>> mCall;
    /**
     * Uses whatever range the fields hold when it finally runs, so an update arriving during the
     * delay changes what a pending pull fetches.
     */
    private final Runnable mQuery = new Runnable() {
        @Override
        public void run() {
            requestDate(beginTimeStr, endTimeStr);
        }
    };

    public static DietaryStatisRightFragment newInstance() {
        return new DietaryStatisRightFragment();
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_dietary_statis;
    }

    @Override
    protected void initData() {
        // Must stay paired with the unregister in onDestroyView, since greenrobot EventBus rejects
        // a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        initAdapter();
        bindingView.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        bindingView.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is set explicitly here and then the query is posted 666 ms later;
                // the posted runnable is removed in onDestroyView if it has not run.
                bindingView.refreshLayout.setRefreshing(true);
                bindingView.refreshLayout.postDelayed(mQuery, 666);
            }
        });
        dateTime = new DateTime();
        formatDateStr = "yyyy-MM-dd";
        // Begin and end are both today's date formatted yyyy-MM-dd, so the first request asks for
        // one day only.
        beginTimeStr = dateTime.toString(formatDateStr);
        endTimeStr = dateTime.toString(formatDateStr);
        // The first load is not triggered by a pull, so the spinner is started here and each
        // callback stops it.
        this.bindingView.refreshLayout.setRefreshing(true);
        requestDate(beginTimeStr, endTimeStr);
    }

    private void initAdapter() {
        // mList is null when the adapter is built; data arrives later through setNewData.
        mAdapter = new DietaryStatisticsRightAdapter(R.layout.rv_item_activity_dietary_statistics_right, mList);
        mAdapter.openLoadAnimation(new CustomAnimation());
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(mActivity.getApplicationContext()));
        bindingView.rv.setAdapter(mAdapter);
    }

    private void requestDate(String beginTime, String endTime) {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        requestParam = ParameterHelper.getSchIdMap();
        requestParam.put("beginTime", beginTime);
        requestParam.put("endTime", endTime);
        // Each request replaces mCall, so only the most recent one is cancelled in onDestroyView,
        // and if requests overlap the last response to arrive sets the rows.
        mCall = service.getArrayData(DietaryAppServerUrl.queryComboFoodStatis(), requestParam);
        mCall.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // After onDestroyView cancels the call, a callback can still arrive; returning
                // here keeps it from touching bindingView once the view is destroyed.
                if (call.isCanceled()) {
                    return;
                }
                // An empty parse result still replaces mList and is handed to the adapter,
                // clearing the rows, with an info toast shown first.
                mList = JsonUtil.jsonToListJudgeNotEmpty(response, DietraryStatisticsRight[].class);
                bindingView.refreshLayout.setRefreshing(false);
                if (mList.size() == 0) {
                    ToastUtil.INSTANCE.info("暂无数据!", Toast.LENGTH_SHORT);
                }
                mAdapter.setNewData(mList);
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                bindingView.refreshLayout.setRefreshing(false);
                ToastUtil.INSTANCE.error("获取数据失败，请检查您的网络配置后重试!", Toast.LENGTH_SHORT);
                // mList is unchanged by a failure, so this re-sets the last successful rows, or
                // null if nothing has loaded yet.
                mAdapter.setNewData(mList);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Drops the delayed pull query only if it is still pending; a request it has already sent
        // is stopped by cancelling mCall.
        bindingView.refreshLayout.removeCallbacks(mQuery);
        if (mCall != null) {
            mCall.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(VpEvent vpEvent) {
        // Index 1 selects this tab; events for other indices are ignored. Delivery on the main
        // thread lets the handler change views directly.
        if (vpEvent.index == 1) {
            // Stored here and queried at once; later refreshes reuse these values.
            beginTimeStr = vpEvent.beginTimeStr;
            endTimeStr = vpEvent.endTimeStr;
            this.bindingView.refreshLayout.setRefreshing(true);
            requestDate(beginTimeStr, endTimeStr);
        }
    }
}
