/*
 * Lists set meals in a pull-to-refresh RecyclerView and opens the add screen from a button. A
 * fresh view is inflated and bound each time. onDestroyView unbinds it, which clears the bound
 * fields. The async callbacks check those fields so that a response arriving after the view is
 * gone does nothing. A pull starts the spinner and requests the first page again after a short
 * delay. A non-empty reply replaces the whole list.
 */
package com.galvavia.school.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;
import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.bean.FoodInfo;
import com.galvavia.school.builder.ComboFoodItemBinder;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.DietaryAppServerUrl;
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ViewUtils;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetMealFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {



    public static SetMealFragment getInstance() {
        return new SetMealFragment();
    }

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.data_list_view)
    RecyclerView dataListView;
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.data_layout)
    LinearLayout dataLayout;

    /**
     * The adapter is fed through dataManager, so list changes go through the manager and not
     * through the adapter directly.
     */
    RecyclerAdapter foodAdapter;
    DataListManager<FoodInfo> dataManager;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setmeal_fr, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    void init() {
        setAllAdapter();
        requestData();
        // Registered after the first request, so the initial load does not go through onRefresh.
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refreshLayout.setOnRefreshListener(this);
    }

    protected void setAllAdapter() {
        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        foodAdapter = new RecyclerAdapter();
        // The manager is registered with the adapter. After that, its clear and addAll calls
        // update the list shown on screen.
        dataManager = new DataListManager<>(foodAdapter);
        foodAdapter.addDataManager(dataManager);
        // A 4 dp margin is converted to pixels and passed to the item binder, so the spacing
        // tracks screen density.
        int margin = ViewUtils.dp2px(mActivity,4);
        ComboFoodItemBinder comboFoodItemBinder = new ComboFoodItemBinder(margin);
        foodAdapter.registerBinder(comboFoodItemBinder);
        dataListView.addItemDecoration(foodAdapter.getItemDecorationManager());
        dataListView.setLayoutManager(llm);
        dataListView.setAdapter(foodAdapter);

    }

    void requestData() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Only the first page of 30 meals is requested, so a refresh always reloads the same page.
        Map<String, Object> map = ParameterHelper.getPageMap(1, 30);
        map.put("schId", AppHelper.getInstance().getSchId());

        service.getArrayData(DietaryAppServerUrl.querySetMeal(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // After onDestroyView, unbinding leaves refreshLayout null. A late response then
                // returns here before touching any views or data.
                if (refreshLayout == null) {
                    return;
                }
                List<FoodInfo> setMealList = JsonUtil.jsonToListJudgeNotEmpty(response, FoodInfo[].class);
                // The spinner is stopped whether or not rows came back.
                refreshLayout.setRefreshing(false);
                // A non-empty result replaces the list through clear followed by addAll. An empty
                // result leaves the previous meals on screen.
                if(setMealList.size()>0){
                    dataManager.clear();
                    dataManager.addAll(setMealList);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // Same guard as in onResponse: a failure after the view is gone must not touch the
                // unbound spinner.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting the field to null after unbinding makes a repeated onDestroyView call a no-op.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    @OnClick(R.id.to_add_btn)
    public void onViewClicked() {
        ActivityNav.startSetMealAddActivity(mActivity);
    }

    @Override
    public void onRefresh() {
        // The spinner is shown, and the request runs 666 ms later on the layout's handler.
        // onResponse or onFailure turns the spinner off again.
        refreshLayout.setRefreshing(true);
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData();
            }
        },666L);
    }
}
