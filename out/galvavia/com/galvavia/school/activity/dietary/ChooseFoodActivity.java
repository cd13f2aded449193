/*
 * Shows the school's single dishes in a three-column grid loaded from the dietary server, and
 * returns the dishes the user selects to the calling screen. onCreate binds the views and calls
 * init, which sets up the grid adapter before sending the request. The asynchronous response fills
 * the shared dataManager. The commit button collects every item whose isSelected flag is true,
 * then finishes with RESULT_OK and the "foodInfoList" extra.
 */
package com.galvavia.school.activity.dietary;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;
import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.base.BaseActivity;
import com.galvavia.school.bean.FoodInfo;
import com.galvavia.school.builder.ChooseFoodGridItemBinder;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.DietaryAppServerUrl;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ViewUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//选择菜品
public class ChooseFoodActivity extends BaseActivity {
  @BindView(R.id.data_list_view)
  RecyclerView dataListView;

  /**
   * This manager is the single list the grid displays and the commit handler scans; setAllAdapter
   * creates it before the request can fill it.
   */
  DataListManager<FoodInfo> dataManager;
  RecyclerAdapter foodAdapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.choose_food);
    ButterKnife.bind(this);
    setHeaderBackBtn();
    setHeaderTitle("选择菜品");
    init();
  }

  void init() {
    // setAllAdapter runs first because the response callback adds into dataManager, which does not
    // exist until then.
    setAllAdapter();
    requestData();
  }

  protected void setAllAdapter() {
    RecyclerView.LayoutManager foodGridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
    foodAdapter = new RecyclerAdapter();
    // The adapter works out item spans from its own span count, so this 3 must change together
    // with the 3 passed to the GridLayoutManager above.
    foodAdapter.setSpanCount(3);//这里需要设置成GridLayoutManager的spanCount
    dataManager = new DataListManager<>(foodAdapter);

    foodAdapter.addDataManager(dataManager);
    // 4dp is converted to pixels for the current density; for example, it becomes 8px at density
    // 2.
    foodAdapter.registerBinder(new ChooseFoodGridItemBinder(ViewUtils.dp2px(this, 4)));
    dataListView.addItemDecoration(foodAdapter.getItemDecorationManager());
    //这行代码一定要添加
    ((GridLayoutManager) foodGridLayoutManager).setSpanSizeLookup(foodAdapter.getSpanSizeLookup());
    dataListView.setLayoutManager(foodGridLayoutManager);
    dataListView.setAdapter(foodAdapter);
  }

  void requestData() {
    CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
    // Only page 1, with 30 as the page-size argument, is fetched, so at most that one page appears
    // in the grid.
    Map<String, Object> maps = ParameterHelper.getPageMap(1, 30);
    maps.put("schId", AppHelper.getInstance().getSchId());
    // Empty name and types values are sent along with the school id.
    maps.put("name","");
    maps.put("types","");
    commonService.getArrayData(DietaryAppServerUrl.queryFood(), maps)
        .enqueue(new Callback<ResponseBody<JsonArray>>() {
          @Override
          public void onResponse(Call<ResponseBody<JsonArray>> call,
              Response<ResponseBody<JsonArray>> response) {
            List<FoodInfo> list = JsonUtil.jsonToListJudgeNotEmpty(response, FoodInfo[].class);

            // An empty result leaves the grid empty with no message shown.
            if (list.size() > 0) {
              dataManager.addAll(list);
            }
          }

          @Override
          public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
            // A failed request only shows this toast; the grid stays empty until the screen is
            // opened again.
            Toasty.error(mActivity, "加载菜品失败").show();
          }
        });
  }

  @OnClick(R.id.commit_btn)
  public void onViewClicked() {
    //获取已选择列表
    List<FoodInfo> chooseList = new ArrayList<>();
    // The index scan keeps the selected dishes in grid order.
    for (int i = 0; i < dataManager.getCount(); i++) {
      FoodInfo foodInfo = dataManager.get(i);
      if (foodInfo.isSelected) {
        chooseList.add(foodInfo);
      }
    }
    // With no dish selected, the activity stays open with only a prompt.
    if (chooseList.size() == 0) {
      Toasty.info(mActivity, "请选择单菜").show();
    } else {
      Intent intent = new Intent();
      // chooseList was built as an ArrayList, so this cast cannot fail and the list goes in as a
      // Serializable extra.
      intent.putExtra("foodInfoList", (ArrayList<FoodInfo>) chooseList);
      setResult(RESULT_OK, intent);
      finish();
    }
  }
}
