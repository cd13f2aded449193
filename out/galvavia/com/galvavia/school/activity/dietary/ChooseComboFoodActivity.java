/*
 * Shows the school's combo meals as a vertical list loaded from the dietary server, and returns
 * the ones the user marks as selected to the calling screen. onCreate binds the views and then
 * calls init, which builds the adapter before starting the request. The asynchronous response
 * fills the shared dataManager. The commit button reads the isSelected flag on every item in that
 * manager and finishes with RESULT_OK and the "combofoodInfoList" extra.
 */
package com.galvavia.school.activity.dietary;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;
import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.base.BaseActivity;
import com.galvavia.school.bean.ComboFoodInfo;
import com.galvavia.school.builder.ChooseComboFoodItemBinder;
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

//选择套餐(餐别)
public class ChooseComboFoodActivity extends BaseActivity {
  @BindView(R.id.data_list_view)
  RecyclerView dataListView;

  /**
   * Created in setAllAdapter, filled by the response callback and scanned by onViewClicked, so it
   * must exist before any of those run.
   */
  DataListManager<ComboFoodInfo> dataManager;
  RecyclerAdapter foodAdapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.choose_food);
    ButterKnife.bind(this);
    setHeaderBackBtn();
    setHeaderTitle("选择套餐");
    init();
  }

  void init() {
    // The adapter must be built first, because the response callback writes into dataManager,
    // which only setAllAdapter creates.
    setAllAdapter();
    requestData();
  }

  protected void setAllAdapter() {

    RecyclerView.LayoutManager foodGridLayoutManager = new LinearLayoutManager(mActivity);
    foodAdapter = new RecyclerAdapter();
    dataManager = new DataListManager<>(foodAdapter);

    foodAdapter.addDataManager(dataManager);
    // The 4 is in dp and is converted to pixels for the screen density before the binder gets it;
    // for example, it becomes 12px at density 3.
    foodAdapter.registerBinder(new ChooseComboFoodItemBinder(ViewUtils.dp2px(mActivity, 4)));
    dataListView.addItemDecoration(foodAdapter.getItemDecorationManager());
    dataListView.setLayoutManager(foodGridLayoutManager);
    dataListView.setAdapter(foodAdapter);
  }

  void requestData() {
    CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
    // Only page 1, with 30 as the page-size argument, is requested; nothing here fetches more
    // pages.
    Map<String, Object> maps = ParameterHelper.getPageMap(1, 30);
    maps.put("schId", AppHelper.getInstance().getSchId());
    commonService.getArrayData(DietaryAppServerUrl.queryComboFood(), maps)
        .enqueue(new Callback<ResponseBody<JsonArray>>() {
          @Override
          public void onResponse(Call<ResponseBody<JsonArray>> call,
              Response<ResponseBody<JsonArray>> response) {
            List<ComboFoodInfo> list =
                JsonUtil.jsonToListJudgeNotEmpty(response, ComboFoodInfo[].class);

            // An empty result adds nothing and shows no message, so the list simply stays empty.
            if (list.size() > 0) {
              dataManager.addAll(list);
            }
          }

          @Override
          public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
            // On failure the list stays empty and no retry is scheduled; the user has to reopen
            // the screen.
            Toasty.error(mActivity, "加载失败,请重试").show();
          }
        });
  }

  @OnClick(R.id.commit_btn)
  public void onViewClicked() {

    //获取已选择列表
    List<ComboFoodInfo> chooseList = new ArrayList<>();
    // Items are scanned by index, so the returned list keeps the same order as the screen.
    for (int i = 0; i < dataManager.getCount(); i++) {
      ComboFoodInfo foodInfo = dataManager.get(i);
      if (foodInfo.isSelected) {
        chooseList.add(foodInfo);
      }
    }
    // With nothing selected, the activity stays open and no result is set.
    if (chooseList.size() == 0) {
      Toasty.info(mActivity, "请选择套餐").show();
    } else {
      Intent intent = new Intent();
      // The cast cannot fail because chooseList was created as an ArrayList, which lets putExtra
      // take it as a Serializable.
      intent.putExtra("combofoodInfoList", (ArrayList<ComboFoodInfo>) chooseList);
      setResult(RESULT_OK, intent);
      finish();
    }
  }
}
