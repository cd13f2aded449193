/*
 * Shows a three-column grid of food items fetched from the queryFood endpoint, with
 * SmartRefreshLayout pull-to-refresh and a button that opens the add-food screen. initData builds
 * the grid adapter first, then calls autoRefresh, whose listener runs requestData for the first
 * load and every later pull. The items live in one DataListManager attached to the
 * RecyclerAdapter, and a response replaces them only when it holds at least one item.
 */
package com.bravalio.school.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseFragment;
import com.bravalio.school.bean.FoodInfo;
import com.bravalio.school.builder.FoodGridItemBinder;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.DietaryAppServerUrl;
import com.bravalio.school.databinding.FoodFrBinding;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.util.ViewUtils;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FoodFragment extends XYDBaseFragment<FoodFrBinding> {

    /**
     * Holds the grid's items once addDataManager links it to the adapter, so clear and addAll here
     * change what the grid shows.
     */
    DataListManager<FoodInfo> dataManager;
    RecyclerAdapter foodAdapter;

    public static FoodFragment getInstance() {
        return new FoodFragment();
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.food_fr;
    }

    @Override
    protected void initData() {
        setAllAdapter();

        bindingView.toAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNav.startFoodAddActivity(mActivity);
            }
        });
        bindingView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });

        // autoRefresh starts the refresh animation and calls the listener set above, so the first
        // load also goes through requestData; the listener must be set before this call.
        bindingView.refreshLayout.autoRefresh();
    }

    protected void setAllAdapter() {
        // Given to both the GridLayoutManager and the adapter so the two agree on three columns.
        int spanCount = 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, spanCount);
        //网格适配器
        foodAdapter = new RecyclerAdapter();
        foodAdapter.setSpanCount(spanCount);
        dataManager = new DataListManager<>(foodAdapter);
        foodAdapter.addDataManager(dataManager);
        // The binder draws each grid cell and receives the pixel value ViewUtils.dp2px returns for
        // 4.
        foodAdapter.registerBinder(new FoodGridItemBinder(ViewUtils.dp2px(mActivity, 4)));
        // Add item decoration and screen edge handler.
        bindingView.dataListView.addItemDecoration(foodAdapter.getItemDecorationManager());
        // Add this line to have grid view.
        gridLayoutManager.setSpanSizeLookup(foodAdapter.getSpanSizeLookup());
        bindingView.dataListView.setLayoutManager(gridLayoutManager);
        bindingView.dataListView.setAdapter(foodAdapter);
    }

    private void requestData() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Each refresh builds the same request: getPageMap(1, 30) plus the school id and empty
        // name and types values, and nothing here advances the page.
        Map<String, Object> queryMap = ParameterHelper.getPageMap(1, 30);
        queryMap.put("schId", AppHelper.getInstance().getSchId());
        queryMap.put("name","");
        queryMap.put("types","");
        service.getArrayData(DietaryAppServerUrl.queryFood(), queryMap).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                List<FoodInfo> mFoodList = JsonUtil.jsonToListJudgeNotEmpty(response, FoodInfo[].class);
                // Called before the size check so the indicator stops even when nothing new is
                // shown.
                bindingView.refreshLayout.finishRefresh();

                // A reload returning no items keeps the previous grid; otherwise clear followed by
                // addAll replaces every item.
                if (mFoodList.size() > 0) {
                    dataManager.clear();
                    dataManager.addAll(mFoodList);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // On failure the grid keeps its current items, the refresh indicator stops and
                // the user is told.
                bindingView.refreshLayout.finishRefresh();
                ToastUtil.INSTANCE.error("加载菜品失败", Toast.LENGTH_SHORT);
            }
        });
    }
}
