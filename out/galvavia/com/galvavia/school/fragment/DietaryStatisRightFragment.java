/*
 * Shows a list of statistics rows, fetched from the server's combo-food-statistics endpoint for a
 * begin/end date range, in a swipe-to-refresh list. Swiping, the initial load and a VpEvent with
 * index 1 all go through onRefresh. onRefresh shows the spinner and posts a runnable that calls
 * requestDate after a delay. The response replaces the adapter's data. Its callbacks act only for
 * the request currently held in mCall. Lifecycle order matches the left fragment, except that
 * onDestroyView stops pending work before calling super.
 */
package com.galvavia.school.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.adapter.DietaryStatisticsRightAdapter;
import com.galvavia.school.bean.DietraryStatisticsRight;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.DietaryAppServerUrl;
import com.galvavia.school.event.VpEvent;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.widget.CustomAnimation;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietaryStatisRightFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Replaced as a whole by each successful response; initAdapter passes the adapter the value
     * held at that moment.
     */
    private List<DietraryStatisticsRight> mList;
    private DietaryStatisticsRightAdapter mAdapter;
    /**
     * Rebuilt on every request from getSchIdMap() plus the two date keys.
     */
    Map<String, Object> requestParam;

    Boolean hasNext;
    int mPageIndex = 1;
    private DateTime dateTime;
    private String formatDateStr;
    private String beginTimeStr;
    private String endTimeStr;
    /**
     * The one request whose callback may update the list; replaced and the old one cancelled on
     * every new query.
     */
    private Call<ResponseBody<JsonArray>> mCall;
    /**
     * Fields are read at run time, so a range set by update within the delay is used.
     */
    private final Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            requestDate(beginTimeStr, endTimeStr);
        }
    };


    public DietaryStatisRightFragment() {
    }

    public static DietaryStatisRightFragment newInstance() {
        DietaryStatisRightFragment fragment = new DietaryStatisRightFragment();
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Balanced by the unregister at the end of onDestroyView.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_dietary_statis, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    void initView() {
        initAdapter();
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refreshLayout.setOnRefreshListener(this);
        //开始时间
        dateTime = new DateTime();
        formatDateStr = "yyyy-MM-dd";
        // Both ends start as the current day in yyyy-MM-dd form, giving a single-day first query.
        beginTimeStr = dateTime.toString(formatDateStr);
        endTimeStr = dateTime.toString(formatDateStr);

        onRefresh();
    }

    private void initAdapter() {
        mAdapter = new DietaryStatisticsRightAdapter(R.layout.rv_item_activity_dietary_statistics_right, mList);
        mAdapter.openLoadAnimation(new CustomAnimation());
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(mActivity.getApplicationContext()));
        rv.setAdapter(mAdapter);
    }

    private void requestDate(String beginTimeStr, String endTimeStr) {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        requestParam = ParameterHelper.getSchIdMap();
        requestParam.put("beginTime", beginTimeStr);
        requestParam.put("endTime", endTimeStr);
        Call<ResponseBody<JsonArray>> call = service.getArrayData(DietaryAppServerUrl.queryComboFoodStatis(), requestParam);
        // Cancelling first, then storing the new call, makes the identity check in the callbacks
        // reject any older response.
        if (mCall != null) {
            mCall.cancel();
        }
        mCall = call;
        call.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // A callback is ignored unless it belongs to the latest request and that request
                // was not cancelled, so stale data never reaches the list.
                if (call != mCall || call.isCanceled()) {
                    return;
                }
                mList = JsonUtil.jsonToListJudgeNotEmpty(response, DietraryStatisticsRight[].class);
                refreshLayout.setRefreshing(false);
                if (mList.size() == 0) {
                    Toasty.normal(mActivity, "暂无数据!").show();
                }
                mAdapter.setNewData(mList);
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                if (call != mCall || call.isCanceled()) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                Toasty.error(mActivity, "获取数据失败，请检查您的网络配置后重试!").show();
                // Failure keeps the last successful rows instead of clearing the list.
                mAdapter.setNewData(mList);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Removing the queued runnable and cancelling the request before super means no new query
        // starts and no callback touches the views after teardown.
        refreshLayout.removeCallbacks(mRefreshRunnable);
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(VpEvent event) {
        // Only events with index 1 change this fragment's range.
        if (event.index == 1) {
            beginTimeStr = event.beginTimeStr;
            endTimeStr = event.endTimeStr;
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        // Spinner shows at once; the query follows 666 ms later. Repeated calls each post a
        // runnable, and the later query cancels the earlier request.
        refreshLayout.postDelayed(mRefreshRunnable, 666);
    }
}
