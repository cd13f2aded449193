/*
 * Lets the user pick the top-row functions from a fixed list of sixteen and hands the choice back
 * to the caller. setUpAdapter fills a multi-select list whose listener keeps selectedDatas equal
 * to the current selection. The header's confirm button accepts exactly three picks and returns
 * them under the moduleInfo extra, which CustomerHomeActivity.onActivityResult reads.
 */
package com.bravalio.school.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.SelectableAdapter;
import com.ahamed.multiviewadapter.listener.MultiSelectionChangedListener;
import com.ahamed.multiviewadapter.util.SimpleDividerDecoration;
import com.bravalio.school.R;
import com.bravalio.school.base.BaseActivity;
import com.bravalio.school.bean.ModuleInfo;
import com.bravalio.school.builder.CustomerTopSingleBinder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：    大功能选择
 */
public class CustomerTopChooseActivity extends BaseActivity {

    @BindView(R.id.data_list_view)
    RecyclerView dataListView;

    /**
     * Replaced wholesale on every selection change, so it matches the adapter's current
     * multi-selection; this same ArrayList goes into the result intent.
     */
    ArrayList<ModuleInfo> selectedDatas = new ArrayList<>();

    /**
     * Parallel with key: entry i of each array describes one function. setUpAdapter loops over
     * title's length, so key must be at least as long.
     */
    private String[] title = {"发消息", "审公文", "阅通知", "查工资", "发通知", "看考勤", "访客", "食堂", "成长记录", "寝室考勤", "寝室打分", "查看寝室打分", "学生请假", "区域寝室", "报修", "学生周末到校"};
    private String[] key = {"sendMsg", "document", "notice", "money", "sendNotice", "attend", "visit", "food", "album", "dorm", "dormitory_score", "check_dormitory_score", "student_vacate", "area_dormitory", "repair", "stu_zmdx"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_top_choose);
        ButterKnife.bind(this);
        //设置返回按钮
        setHeaderBackBtn();
        //设置标题
        setHeaderTitle("主要大功能");
        setHeaderRightBtn("确定");
        init();
    }

    void init() {
        setUpAdapter();
    }

    protected void setUpAdapter() {
        SimpleDividerDecoration simpleDividerDecoration = new SimpleDividerDecoration(this, DividerItemDecoration.VERTICAL);
        SelectableAdapter selectableAdapter = new SelectableAdapter();
        DataListManager<ModuleInfo> selectableItemsManager = new DataListManager<>(selectableAdapter);
        selectableItemsManager.setMultiSelectionChangedListener(new MultiSelectionChangedListener<ModuleInfo>() {
            @Override
            public void onMultiSelectionChangedListener(List<ModuleInfo> selectedItems) {
                // Clearing and then copying the full list means no per-item toggles need tracking.
                selectedDatas.clear();
                selectedDatas.addAll(selectedItems);
            }
        });
        selectableAdapter.addDataManager(selectableItemsManager);
        selectableAdapter.registerBinder(new CustomerTopSingleBinder(simpleDividerDecoration));
        // 多选模式
        selectableAdapter.setSelectionMode(3);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        dataListView.setLayoutManager(linearLayoutManager);
        dataListView.setAdapter(selectableAdapter);
        List<ModuleInfo> dataList = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            // Each entry is marked area 1, the area CustomerHomeActivity saves top items under,
            // and has no image.
            ModuleInfo moduleInfo = new ModuleInfo();
            moduleInfo.setArea(1);
            moduleInfo.setTitle(title[i]);
            moduleInfo.setKey(key[i]);
            dataList.add(moduleInfo);
        }
        selectableItemsManager.set(dataList);
    }

    @OnClick(R.id.header_right_btn)
    void toAdd() {
        // Zero, two or four picks all land here, and the activity stays open so the user can
        // change the selection.
        if (selectedDatas.size() != 3) {
            Toasty.warning(mActivity, "大功能必须选择三个").show();
        } else {
            Intent intent = new Intent();
            intent.putExtra("moduleInfo", selectedDatas);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
