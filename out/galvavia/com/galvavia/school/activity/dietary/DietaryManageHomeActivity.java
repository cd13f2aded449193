/*
 * Home screen of the ordering feature: it shows today's date and a paged list of entries for
 * today, and links to the history, statistics, cookbook and send-cookbook screens. The list is
 * driven by the SmartRefreshLayout. Pull-to-refresh resets page to 1 and replaces the rows.
 * Load-more increments page and appends the rows. Both go through requestData, which posts the
 * query for datetimeStr and feeds the parsed entries into dataManager, the source the
 * RecyclerAdapter renders from.
 */
package com.galvavia.school.activity.dietary;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.galvavia.school.builder.TodayComboFoodItemBinder;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.DietaryAppServerUrl;
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietaryManageHomeActivity extends BaseActivity implements OnRefreshLoadMoreListener {

  @BindView(R.id.history_btn)
  TextView historyBtn;
  @BindView(R.id.smart_refresh)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.statistics_btn)
  TextView statisticsBtn;
  @BindView(R.id.tv_send_cookbook)
  TextView tvSendCookbook;
  @BindView(R.id.data_list_view)
  RecyclerView dataListView;
  @BindView(R.id.data_layout)
  LinearLayout dataLayout;
  @BindView(R.id.main_layout)
  FrameLayout mainLayout;
  @BindView(R.id.cookbook_layout)
  TextView cookbookLayout;
  @BindView(R.id.today_text)
  TextView todayText;

  RecyclerAdapter foodAdapter;
  /**
   * Holds the rows shown in the list. Adding to or clearing it updates foodAdapter directly.
   */
  DataListManager<ComboFoodInfo> dataManager;
  ArrayList<ComboFoodInfo> chooseFoodInfos;
  String datetimeStr;
  /**
   * One-based number of the page most recently requested. It is shared by refresh, load-more and
   * the failure rollback.
   */
  private int page =1;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dietary_manage_home_act);
    ButterKnife.bind(this);
    setHeaderBackBtn();
    setHeaderTitle("点餐系统");
    init();
  }

  void init(){
    DateTime now=new DateTime();
    todayText.setText(now.toString("E MM月dd日"));
    // The queried date is fixed when the screen is created and does not change while it stays
    // open.
    datetimeStr=now.toString("yyyy-MM-dd");
    setAllAdapter();
    smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    // autoRefresh starts the refresh animation and calls onRefresh, which performs the initial
    // page-1 load.
    smartRefreshLayout.autoRefresh();
  }

  @OnClick({R.id.cookbook_layout, R.id.history_btn, R.id.statistics_btn, R.id.tv_send_cookbook})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.cookbook_layout:
        ActivityNav.startCookBookManageHomeActivity(mActivity);
        break;
      case R.id.history_btn:
        ActivityUtil.goForward(mActivity,DietaryHistoryActivity.class,null,false);
        break;
      case R.id.statistics_btn:
        ActivityUtil.goForward(mActivity,DietaryStatisticsActivity.class,null,false);
        break;
      case R.id.tv_send_cookbook:
        ActivityUtil.goForward(mActivity,SendCookBookActivity.class,null,false);
        break;
    }
  }

  protected void setAllAdapter(){
    LinearLayoutManager layoutManager=new LinearLayoutManager(mActivity);
    foodAdapter=new RecyclerAdapter();
    dataManager=new DataListManager<>(foodAdapter);
    foodAdapter.addDataManager(dataManager);
    // The binder draws each ComboFoodInfo row. It receives 4dp already converted to pixels for
    // this device.
    foodAdapter.registerBinder(new TodayComboFoodItemBinder(ViewUtils.dp2px(mActivity,4)));
    dataListView.addItemDecoration(foodAdapter.getItemDecorationManager());
    dataListView.setLayoutManager(layoutManager);
    dataListView.setAdapter(foodAdapter);
  }

  void requestData(boolean clearData){
    // Both indicators stop at once, before the request is sent, rather than waiting for the
    // response.
    smartRefreshLayout.finishRefresh();
    smartRefreshLayout.finishLoadMore();
    CommonService commonService=RetrofitHelper.getSchoolInstance().create(CommonService.class);
    Map<String,Object> map=ParameterHelper.getPageMap(page, 30);
    map.put("schId", AppHelper.getInstance().getSchId());
    map.put("dateTime",datetimeStr);
    // The request uses the history endpoint with today's date, and its entries are parsed as
    // ComboFoodInfo.
    commonService.getArrayData(DietaryAppServerUrl.queryHistory(),map).enqueue(new Callback<ResponseBody<JsonArray>>() {
      @Override public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
        // The result code is not checked here. The parsed list is used as it is, and the calls
        // below rely on it not being null.
        List<ComboFoodInfo> comboList=JsonUtil.jsonToListJudgeNotEmpty(response,ComboFoodInfo[].class);
        // Refresh replaces the list: it clears first, so an empty result leaves the list empty.
        if(clearData) {
          dataManager.clear();
          if (comboList.size()>0){
            dataManager.addAll(comboList);
          }
        } else {
          // Load-more appends. For example, page 1 returns 30 rows and page 2 returns 12, giving
          // 42. If page 3 then returns 0, the layout is marked as having no more data.
          if (comboList.size()>0){
            dataManager.addAll(comboList);
          } else {
            smartRefreshLayout.setNoMoreData(true);
          }
        }
      }

      @Override public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
        // A failed load-more rolls page back so the next load-more asks for the same page again. A
        // failed refresh leaves page at 1.
        if (!clearData) {
          page--;
        }
      }
    });
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Moves to the next page before requesting it, for example from 2 to 3. onFailure undoes this
    // if the request fails.
    page++;
    requestData(false);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    page=1;
    requestData(true);
  }
}
