/*
 * Shows sixteen modules in a vertical multi-select list and returns the chosen ones to the caller.
 * The list's selection listener copies each new selection into selectedDatas. The header's right
 * button accepts only when exactly three modules are chosen, and sends them back with RESULT_OK
 * under the extra key moduleInfo. CustomerHomeActivity reads that extra to refill its top row.
 */
package com.galvavia.school.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.SelectableAdapter;
import com.ahamed.multiviewadapter.listener.MultiSelectionChangedListener;
import com.ahamed.multiviewadapter.util.SimpleDividerDecoration;
import com.galvavia.school.R;
import com.galvavia.school.base.BaseActivity;
import com.galvavia.school.bean.ModuleInfo;
import com.galvavia.school.builder.CustomerTopSingleBinder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class CustomerTopChooseActivity extends BaseActivity {
  @BindView(R.id.data_list_view)
  RecyclerView dataListView;

  /**
   * Cleared and refilled on every selection callback, so it holds the latest selection the
   * listener received.
   */
  ArrayList<ModuleInfo> selectedDatas = new ArrayList<>();

  /**
   * Parallel to key: index i pairs a title with its key, and setUpAdapter loops over the title
   * array's length, so both need sixteen entries.
   */
  private String[] title = {"发消息", "审公文", "阅通知", "查工资", "发通知", "看考勤", "访客", "食堂", "成长记录", "寝室考勤", "寝室打分"
  , "查看寝室打分", "学生请假", "区域寝室", "报修", "学生周末到校"};
  private String[] key = {"sendMsg", "document", "notice", "money", "sendNotice", "attend", "visit", "food", "album", "dorm", "dormitory_score"
  , "check_dormitory_score", "student_vacate", "area_dormitory", "repair", "stu_zmdx"};

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.customer_top_choose);
    ButterKnife.bind(this);
    setHeaderBackBtn();
    setHeaderTitle("主要大功能");
    setHeaderRightBtn("确定");
    init();
  }

  void init() {
    setUpAdapter();
  }

  protected void setUpAdapter() {
    SimpleDividerDecoration itemDecoration = new SimpleDividerDecoration(this, LinearLayoutManager.VERTICAL);

    SelectableAdapter selectableAdapter = new SelectableAdapter();
    DataListManager<ModuleInfo> selectableItemsManager = new DataListManager<>(selectableAdapter);

    selectableItemsManager.setMultiSelectionChangedListener(new MultiSelectionChangedListener<ModuleInfo>() {
      @Override
      public void onMultiSelectionChangedListener(List<ModuleInfo> selectedDatass) {
        selectedDatas.clear();
        selectedDatas.addAll(selectedDatass);
      }
    });
    selectableAdapter.addDataManager(selectableItemsManager);

    selectableAdapter.registerBinder(new CustomerTopSingleBinder(itemDecoration));

    selectableAdapter.setSelectionMode(3);

    LinearLayoutManager lm = new LinearLayoutManager(this.getApplicationContext());
    dataListView.setLayoutManager(lm);
    dataListView.setAdapter(selectableAdapter);

    //初始化数据
    List<ModuleInfo> list = new ArrayList<>();
    for (int i = 0; i < title.length; i++) {
      ModuleInfo moduleInfo = new ModuleInfo();
      // Area 1 is the area under which CustomerHomeActivity saves and loads its top row.
      moduleInfo.setArea(1);
      moduleInfo.setTitle(title[i]);
      moduleInfo.setKey(key[i]);
      list.add(moduleInfo);
    }
    selectableItemsManager.set(list);
  }

  @OnClick(R.id.header_right_btn)
  void toAdd() {
    // Any count other than three, such as two or four, only shows the warning; nothing is returned
    // and the screen stays open.
    if (selectedDatas.size() != 3) {
      Toasty.warning(mActivity, "大功能必须选择三个").show();
    } else {
      Intent intent = new Intent();
      // ArrayList is Serializable, so the whole list goes in as one extra and is read back with
      // getSerializableExtra.
      intent.putExtra("moduleInfo", selectedDatas);
      setResult(RESULT_OK, intent);
      finish();
    }
  }
}
