/*
 * Loads a date range of dietary statistics rows from the queryFoodStatis endpoint into a
 * RecyclerView inside a SwipeRefreshLayout. initData builds the adapter, wires the pull gesture to
 * a delayed re-query and loads today's range at once. A VpEvent with index 0 arriving through
 * EventBus replaces the stored range and reloads. Each query keeps its Call in mCall so
 * onDestroyView can cancel it, and both callbacks return early on a cancelled call before touching
 * any view.
 */
package com.bravalio.school.fragment;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.bravalio.school.R;
import com.bravalio.school.adapter.DietaryStatisticsLeftAdapter;
import com.bravalio.school.base.XYDBaseFragment;
import com.bravalio.school.bean.DietaryStatisticsLeft;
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
 * 食谱统计-食谱明细
 */

public class DietaryStatisLeftFragment extends XYDBaseFragment<FragmentDietaryStatisBinding> {
    private DietaryStatisticsLeftAdapter mAdapter;
    private List<DietaryStatisticsLeft> mList;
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
     * Reads beginTimeStr and endTimeStr when it runs, not when it is posted, so a range set by
     * update during the 666 ms delay is the one queried.
     */
    private final Runnable mQuery = new Runnable() {
        @Override
        public void run() {
            queryFoodStatis(beginTimeStr, endTimeStr);
        }
    };

    public static DietaryStatisLeftFragment newInstance() {
        return new DietaryStatisLeftFragment();
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_dietary_statis;
    }

    @Override
    protected void initData() {
        // Pairs with the unregister in onDestroyView; greenrobot EventBus throws if the same
        // subscriber registers twice, so this must not run again before the view is destroyed.
        EventBus.getDefault().register(this);
        initAdapter();
        bindingView.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        bindingView.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // SwipeRefreshLayout has already shown its spinner for the user's pull, so only
                // the query is scheduled here, 666 ms later.
                bindingView.refreshLayout.postDelayed(mQuery, 666);
            }
        });

        dateTime = new DateTime();
        formatDateStr = "yyyy-MM-dd";
        // Both bounds start as today's date in yyyy-MM-dd form, so the first load covers a single
        // day.
        beginTimeStr = dateTime.toString(formatDateStr);
        endTimeStr = dateTime.toString(formatDateStr);
        // The spinner is switched on by hand because this first query does not come from a pull;
        // each callback switches it off.
        this.bindingView.refreshLayout.setRefreshing(true);
        queryFoodStatis(beginTimeStr, endTimeStr);
    }

    private void initAdapter() {
        // mList is still null at this point; rows only reach the adapter through setNewData in the
        // callbacks.
        mAdapter = new DietaryStatisticsLeftAdapter(R.layout.rv_item_activity_dietary_statistics_left, mList);
        mAdapter.openLoadAnimation(new CustomAnimation());
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(mActivity.getApplicationContext()));
        bindingView.rv.setAdapter(mAdapter);
    }

    private void queryFoodStatis(String beginTime, String endTime) {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        requestParam = ParameterHelper.getSchIdMap();
        requestParam.put("beginTime", beginTime);
        requestParam.put("endTime", endTime);
        // Overwriting mCall means onDestroyView can cancel only the newest request; if two queries
        // overlap, whichever response arrives last decides the rows.
        mCall = service.getArrayData(DietaryAppServerUrl.queryFoodStatis(), requestParam);
        mCall.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // A call cancelled by onDestroyView can still reach a callback, and returning here
                // keeps it from using bindingView after the view is gone.
                if (call.isCanceled()) {
                    return;
                }
                // The parsed list replaces mList whole; an empty result shows an info toast and is
                // still passed to the adapter, so the rows shown become empty.
                mList = JsonUtil.jsonToListJudgeNotEmpty(response, DietaryStatisticsLeft[].class);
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
                // mList still holds the last successful result (null before any), so passing it
                // again keeps the previous rows on screen.
                mAdapter.setNewData(mList);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // removeCallbacks only drops the runnable if it has not run yet; a request it already
        // started is handled by cancelling mCall below.
        bindingView.refreshLayout.removeCallbacks(mQuery);
        if (mCall != null) {
            mCall.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(VpEvent vpEvent) {
        // Both statistics tabs receive the same event type; index 0 selects this one and any other
        // index is ignored. ThreadMode.MAIN delivers on the main thread, so views are touched
        // directly.
        if (vpEvent.index == 0) {
            // The range is stored and queried at once; later refreshes reuse it.
            beginTimeStr = vpEvent.beginTimeStr;
            endTimeStr = vpEvent.endTimeStr;
            this.bindingView.refreshLayout.setRefreshing(true);
            queryFoodStatis(beginTimeStr, endTimeStr);
        }
    }
}
