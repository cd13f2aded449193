/*
 * Loads the school's set meals and shows them in a RecyclerView. setAllAdapter wires a
 * multiviewadapter RecyclerAdapter, a DataListManager holding FoodInfo items and a
 * ComboFoodItemBinder that draws each one. Pull-to-refresh, and the autoRefresh started in
 * initData, call requestData, which fetches the first page and replaces the manager's contents.
 * The add button opens the set meal add screen.
 */
package com.bravalio.school.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseFragment;
import com.bravalio.school.bean.FoodInfo;
import com.bravalio.school.builder.ComboFoodItemBinder;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.DietaryAppServerUrl;
import com.bravalio.school.databinding.SetmealFrBinding;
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

public class SetMealFragment extends XYDBaseFragment<SetmealFrBinding> {

    /**
     * Owns the item decorations and delegates rows to the registered binder.
     */
    RecyclerAdapter foodAdapter;

    /**
     * Holds the displayed meals; clear and addAll on it update the adapter it was built with.
     */
    DataListManager<FoodInfo> dataManager;

    public static SetMealFragment getInstance(){
        return new SetMealFragment();
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.setmeal_fr;
    }

    @Override
    protected void initData() {
        setAllAdapter();
        bindingView.toAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNav.startSetMealAddActivity(mActivity);
            }
        });
        bindingView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });
        // The listener is set first, so this initial auto refresh reaches requestData and loads
        // the list.
        bindingView.refreshLayout.autoRefresh();
    }

    protected void setAllAdapter(){
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mActivity);
        foodAdapter = new RecyclerAdapter();
        dataManager = new DataListManager<>(foodAdapter);
        // The manager must be added to the adapter, or its items would never be rendered.
        foodAdapter.addDataManager(dataManager);
        ComboFoodItemBinder foodBinder = new ComboFoodItemBinder(ViewUtils.dp2px(mActivity,4));
        foodAdapter.registerBinder(foodBinder);
        // Decorations come from the adapter so the binder's spacing applies to each item.
        bindingView.dataListView.addItemDecoration(foodAdapter.getItemDecorationManager());
        bindingView.dataListView.setLayoutManager(layoutManager1);
        bindingView.dataListView.setAdapter(foodAdapter);

    }

    void requestData(){
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Always page 1 with 30 items; no later page is fetched.
        Map<String,Object> hashMap = ParameterHelper.getPageMap(1,30);
        hashMap.put("schId", AppHelper.getInstance().getSchId());
        Call<ResponseBody<JsonArray>> call = service.getArrayData(DietaryAppServerUrl.querySetMeal(),hashMap);
        call.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                List<FoodInfo> list = (List)JsonUtil.jsonToListJudgeNotEmpty(response,FoodInfo[].class);
                // finishRefresh runs on both success and failure, so the refresh header does not
                // keep spinning.
                bindingView.refreshLayout.finishRefresh();
                if((list.size()) > 0){
                    // clear then addAll replaces the old list; an empty result skips both, so the
                    // previously shown meals stay.
                    dataManager.clear();
                    dataManager.addAll(list);

                }

            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {

                bindingView.refreshLayout.finishRefresh();
                // Only failures reported by Retrofit show this toast; an empty or unreadable body
                // shows nothing.
                ToastUtil.INSTANCE.error("加载失败,请重试", Toast.LENGTH_SHORT);
            }
        });

    }

}
