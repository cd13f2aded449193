/*
 * Shows a paged list of combo food entries for one date in a pull-to-refresh list, with buttons
 * that open the cookbook, history, statistics and send-cookbook screens. initData fixes the date,
 * builds the adapter and starts a refresh. The refresh listener resets the page to 1 and makes
 * requestData replace the list; load-more raises the page and appends. The fields page and
 * datetimeStr are shared between the listener and the network callback, and setAllAdapter has to
 * run before any response arrives, because the callback writes into dataManager.
 */
package com.bravalio.school.activity.dietary;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.ComboFoodInfo;
import com.bravalio.school.builder.TodayComboFoodItemBinder;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.DietaryAppServerUrl;
import com.bravalio.school.databinding.DietaryManageHomeActBinding;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DietaryManageHomeActivity extends XYDBaseActivity<DietaryManageHomeActBinding> {
    /**
     * Holds the rows the adapter shows; it is created in setAllAdapter, so it is null until
     * initData has run.
     */
    private DataListManager<ComboFoodInfo> dataManager;
    private RecyclerAdapter foodAdapter;
    private ArrayList<ComboFoodInfo> chooseFoodInfos;
    /**
     * One-based page number sent with each request, for example 1 after a refresh, then 2 and 3
     * after two load-mores, each asking for up to 30 items.
     */
    private int page = 1;
    /**
     * Set once in initData, so every request for the life of this screen uses the same date.
     */
    private String datetimeStr;
    @Override
    protected void initData() {
        initTopBarQmui("点餐系统");
        DateTime dateTime = new DateTime();
        // Shows the day of the week and the month and day for the header, while the line below
        // keeps a yyyy-MM-dd form for the server.
        bindingView.todayText.setText(dateTime.toString("E MM月dd日"));
        datetimeStr = dateTime.toString("yyyy-MM-dd");
        setAllAdapter();
        // Starts the first load through the refresh layout instead of calling requestData
        // directly.
        bindingView.smartRefresh.autoRefresh();
    }

    @Override
    protected void initListener() {
        bindingView.cookbookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNav.startCookBookManageHomeActivity(me);
            }
        });
        bindingView.historyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.goForward(me, DietaryHistoryActivity.class, null, false);
            }
        });

        bindingView.statisticsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.goForward(me, DietaryStatisticsActivity.class, null, false);
            }
        });

        bindingView.tvSendCookbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.goForward(me, SendCookBookActivity.class, null, false);
            }
        });

        bindingView.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, and onFailure lowers it again if the load
                // fails.
                page++;
                requestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestData(true);
            }
        });
    }

    protected void setAllAdapter(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(me);
        foodAdapter = new RecyclerAdapter();
        dataManager = new DataListManager<>(foodAdapter);
        foodAdapter.addDataManager(dataManager);

        // The binder gets a 4dp spacing value, converted to pixels for this device.
        foodAdapter.registerBinder(new TodayComboFoodItemBinder(ViewUtils.dp2px(me, 4)));
        bindingView.dataListView.addItemDecoration(foodAdapter.getItemDecorationManager());
        bindingView.dataListView.setLayoutManager(layoutManager);
        bindingView.dataListView.setAdapter(foodAdapter);
    }

    void requestData(final boolean isRefresh){
        // Both indicators are finished as soon as the request is sent, so the spinner does not
        // wait for the network.
        bindingView.smartRefresh.finishRefresh();
        bindingView.smartRefresh.finishLoadMore();
        Retrofit retrofit = RetrofitHelper.getSchoolInstance();
        CommonService service = retrofit.create(CommonService.class);

        // Paging parameters are built from the current page with a page size of 30, then the
        // school id and date are added.
        Map<String, Object> paramMap = ParameterHelper.getPageMap(page, 30);
        paramMap.put("schId", AppHelper.getInstance().getSchId());
        paramMap.put("dateTime", datetimeStr);
        Call<ResponseBody<JsonArray>> queryTask = service.getArrayData(DietaryAppServerUrl.queryHistory(), paramMap);
        queryTask.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // The result is used as a list without a null check, and its size decides the
                // branch taken below.
                List<ComboFoodInfo> foodInfos = JsonUtil.jsonToListJudgeNotEmpty(response, ComboFoodInfo[].class);
                if (isRefresh) {
                    // A refresh clears the old rows even when the new page is empty, so a date
                    // with no entries shows an empty list.
                    dataManager.clear();
                    if (foodInfos.size() > 0) {
                        dataManager.addAll(foodInfos);
                    }
                } else {
                    if (foodInfos.size() > 0) {
                        dataManager.addAll(foodInfos);
                    } else {
                        // an empty page while loading more means the list is complete
                        bindingView.smartRefresh.setNoMoreData(true);
                    }
                }
            }

            // On failure nothing on screen changes; the indicators were already finished when the
            // request was sent. A failed load-more steps the page back, so the next one asks for
            // the same page again.
            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                if (!isRefresh) {
                    page--;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dietary_manage_home_act;
    }
}
