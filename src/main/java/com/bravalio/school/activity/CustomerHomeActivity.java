/*
 * Lets the user arrange three module lists on one screen: a three-column top row, a four-column
 * common grid and a four-column grid of all modules. The top row and the common grid are saved as
 * LitePal ModuleInfo rows, with area 1 for the top row and area 2 for the common grid. onCreate
 * binds the views, registers with EventBus and builds the three adapters. The common grid's edit
 * and save callbacks and the two EventBus handlers then set GridItem states across both
 * four-column grids, so adding or removing an item in one is reflected in the other. Each save
 * posts an update event, and top-row changes come back from a separate chooser activity whose
 * result replaces the whole top list.
 */
package com.bravalio.school.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.SelectableAdapter;
import com.bravalio.school.R;
import com.bravalio.school.adapter.CustomerAllAdapter;
import com.bravalio.school.adapter.DragAndDropAdapter;
import com.bravalio.school.base.BaseActivity;
import com.bravalio.school.bean.BaseModel;
import com.bravalio.school.bean.GridItem;
import com.bravalio.school.bean.Header;
import com.bravalio.school.bean.ModuleInfo;
import com.bravalio.school.builder.CustomerTopBinder;
import com.bravalio.school.event.CommonEvent;
import com.bravalio.school.event.CustomerAllEvent;
import com.bravalio.school.event.HomeModuleTopUpdateEvent;
import com.bravalio.school.event.HomeModuleUpdateEvent;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.sys.IntentRequestCode;
import com.bravalio.school.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

/**
 * 描述：    自定义首页配置
 */
public class CustomerHomeActivity extends BaseActivity {

    /**
     * Adapter for the top row; its items live in selectableItemsManager, not in the adapter
     * directly.
     */
    SelectableAdapter customerTopAdapter;

    DragAndDropAdapter dragAndDropAdapter;

    CustomerAllAdapter customerAllAdapter;

    @BindView(R.id.top_choose_btn)
    TextView topChooseBtn;

    @BindView(R.id.top_list_view)
    RecyclerView topListView;

    @BindView(R.id.common_list_view)
    RecyclerView commonListView;

    @BindView(R.id.all_list_view)
    RecyclerView allListView;

    /**
     * Parallel to defaultTopKey: index i of one array pairs with index i of the other, so both
     * must keep the same length and order.
     */
    private String[] defaultTopTitle = {"发消息", "审公文", "阅通知"};

    private String[] defaultTopKey = {"sendMsg", "document", "notice"};

    /**
     * Seven default common items, paired by index with defaultGridItemKey; used only when the
     * database has no usable area-2 rows.
     */
    private String[] defaultGridItemTitle = {"公文处理", "通知公告", "发通知", "工资查询", "考勤管理", "请假", "成长相册"};

    private String[] defaultGridItemKey = {"document", "notice", "sendNotice", "money", "attend", "leave", "album"};

    /**
     * Twenty entries paired by index with allGridItemKey; the all grid is always built from these
     * two arrays and never from the database.
     */
    private String[] allGridItemTitle = {"寝室管理", "访客管理", "成长相册", "膳食管理", "公文处理", "通知公告", "发通知", "工资查询", "考勤管理", "请假", "寝室打分", "查看寝室打分", "学生请假", "区域寝室", "报修", "学生周末到校", "订购数据", "以脸搜人", "行为轨迹", "德育评分"};

    private String[] allGridItemKey = {"dorm", "visit", "album", "food", "document", "notice", "sendNotice", "money", "attend", "leave", "dormitory_score", "check_dormitory_score", "student_vacate", "area_dormitory", "repair", "stu_zmdx", "order_data", "search_person", "behavior_trajectory", "moral_education_score"};

    /**
     * Holds the top row's ModuleInfo objects: onViewClicked saves them in this order, and
     * onActivityResult replaces them.
     */
    DataListManager<ModuleInfo> selectableItemsManager;

    /**
     * 标识当前状态
     * 1：正常
     * 2：编辑
     */
    private int editState = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_home);
        ButterKnife.bind(this);
        //设置返回按钮
        setHeaderBackBtn();
        //设置标题
        setHeaderTitle("全部功能");
        // Unregistered in onDestroy; while registered, commonEvent and allEvent run on the main
        // thread and read the adapters created by init.
        EventBus.getDefault().register(this);
        init();
    }

    /**
     * Each call creates one adapter, attaches it to its RecyclerView and loads its initial items.
     */
    void init() {
        setTopAdapter();
        setAllAdapter();
        setCommonAdapter();
    }

    /***************************
     *
     * 收到从常用功能删除的事件
     * 事件触发
     * ***************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commonEvent(CommonEvent commonEvent) {
        //1.删除常用功能里面对应的数据
        for (int i = 0; i < dragAndDropAdapter.getDataManager().getCount(); i++) {
            // The Header at position 0 is skipped by the instanceof check; only the first GridItem
            // whose key matches is removed, and the break stops the loop right after the list
            // shrinks.
            if (dragAndDropAdapter.getDataManager().get(i) instanceof GridItem) {
                GridItem gridItem = (GridItem) dragAndDropAdapter.getDataManager().get(i);
                if (gridItem.getModuleKey().equals(commonEvent.getModuleKey())) {
                    dragAndDropAdapter.getDataManager().remove(gridItem);
                    break;
                }
            }
        }
        dragAndDropAdapter.notifyDataSetChanged();

        for (int i = 0; i < customerAllAdapter.getDataManager().getCount(); i++) {
            if (customerAllAdapter.getDataManager().get(i) instanceof GridItem) {
                GridItem gridItem = (GridItem) customerAllAdapter.getDataManager().get(i);
                if (gridItem.getModuleKey().equals(commonEvent.getModuleKey())) {
                    // State 2 is the same value onEditClick gives all-grid items whose key is not
                    // in the common grid.
                    gridItem.setState(2);
                    break;
                }
            }
        }

        customerAllAdapter.notifyDataSetChanged();
    }

    /*****************************
     * 收到从全部功能添加到常用功能的事件处理
     *****************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void allEvent(CustomerAllEvent customerAllEvent) {
        //添加到常用功能
        for (int i = 0; i < customerAllAdapter.getDataManager().getCount(); i++) {
            if (customerAllAdapter.getDataManager().get(i) instanceof GridItem) {
                GridItem gridItem = (GridItem) customerAllAdapter.getDataManager().get(i);
                if (gridItem.getModuleKey().equals(customerAllEvent.getModuleKey())) {
                    // A new GridItem is built from the drawable, title and key instead of reusing
                    // the all-grid object, so later state changes on one grid do not alter the
                    // other. It is appended at the end, and this handler does not check whether
                    // the key is already present.
                    GridItem gridItem1 = new GridItem(gridItem.getDrawable(), gridItem.getData());
                    gridItem1.setModuleKey(gridItem.getModuleKey());
                    gridItem1.setState(1);
                    dragAndDropAdapter.getDataManager().add(gridItem1);
                    break;
                }
            }
        }
        dragAndDropAdapter.notifyDataSetChanged();
        customerAllAdapter.notifyDataSetChanged();
    }

    /***********************
     * 设置顶部上层
     ************************/
    protected void setTopAdapter() {
        // Three columns, matching setSpanCount(3) below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        customerTopAdapter = new SelectableAdapter();
        selectableItemsManager = new DataListManager<>(customerTopAdapter);
        customerTopAdapter.addDataManager(selectableItemsManager);
        customerTopAdapter.registerBinder(new CustomerTopBinder(ViewUtils.dp2px(this, 4)));
        customerTopAdapter.setSpanCount(3);
        topListView.addItemDecoration(customerTopAdapter.getItemDecorationManager());
        customerTopAdapter.getItemTouchHelper().attachToRecyclerView(topListView);
        gridLayoutManager.setSpanSizeLookup(customerTopAdapter.getSpanSizeLookup());
        topListView.setLayoutManager(gridLayoutManager);
        topListView.setAdapter(customerTopAdapter);
        //加载默认数据(数据库有就从数据库获取)
        List<ModuleInfo> dataList = new ArrayList<>();

        // Only area-1 rows are read, excluding the key "sendHomework", in ascending orderIndex
        // order.
        List<ModuleInfo> dataInfoList = DataSupport
                .where("area=? and key <> ?", "1", "sendHomework")
                .order(" orderIndex asc ")
                .find(ModuleInfo.class);

        if (dataInfoList != null && dataInfoList.size() > 0) {
            for (ModuleInfo item : dataInfoList) {
                // Only area, title, image and key are copied into a fresh ModuleInfo; orderIndex
                // is not copied because onViewClicked reassigns it from list position when saving.
                ModuleInfo moduleInfo = new ModuleInfo();
                moduleInfo.setArea(1);
                moduleInfo.setTitle(item.getTitle());
                moduleInfo.setImage(item.getImage());
                moduleInfo.setKey(item.getKey());
                dataList.add(moduleInfo);
            }
        } else {
            // The default top items get a title and key but no image.
            for (int i = 0; i < defaultTopTitle.length; i++) {
                ModuleInfo moduleInfo = new ModuleInfo();
                moduleInfo.setArea(1);
                moduleInfo.setTitle(defaultTopTitle[i]);
                moduleInfo.setKey(defaultTopKey[i]);
                dataList.add(moduleInfo);
            }
        }

        // set replaces whatever the manager held before with this list.
        selectableItemsManager.set(dataList);
    }

    /*****************************
     * 设置常用功能
     *****************************/
    protected void setCommonAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 4);
        dragAndDropAdapter = new DragAndDropAdapter(ViewUtils.dp2px(this, 4));
        dragAndDropAdapter.setSpanCount(4);
        commonListView.addItemDecoration(dragAndDropAdapter.getItemDecorationManager());
        dragAndDropAdapter.getItemTouchHelper().attachToRecyclerView(commonListView);
        gridLayoutManager.setSpanSizeLookup(dragAndDropAdapter.getSpanSizeLookup());
        commonListView.setLayoutManager(gridLayoutManager);
        commonListView.setAdapter(dragAndDropAdapter);

        List<BaseModel> dataList = new ArrayList<>();
        // The header occupies position 0, so every loop over this data manager has to skip it with
        // an instanceof check.
        dataList.add(new Header("常用功能（最多选择7个，长按拖拽可排序）", true));

        //homework 不在常用功能中显示
        List<ModuleInfo> dataInfoList = DataSupport
                .where("area=? and key <> ?", "2", "homework")
                .order(" orderIndex asc ")
                .find(ModuleInfo.class);

        if (dataInfoList != null && dataInfoList.size() > 0) {
            for (ModuleInfo item : dataInfoList) {
                GridItem gridItem = new GridItem(item.getImage(), item.getTitle());
                gridItem.setModuleKey(item.getKey());
                dataList.add(gridItem);
            }
        } else {
            for (int i = 0; i < defaultGridItemTitle.length; i++) {
                GridItem gridItem = new GridItem();
                gridItem.setData(defaultGridItemTitle[i]);
                gridItem.setModuleKey(defaultGridItemKey[i]);
                dataList.add(gridItem);
            }
        }
        // Header first, then the items, in the same order the loops below will see them.
        dragAndDropAdapter.addData(dataList);
        dragAndDropAdapter.setCallBack(new DragAndDropAdapter.CallBack() {
            @Override
            public void onEditClick() {
                //编辑
                String moduleKeys = "";
                for (int i = 0; i < dragAndDropAdapter.getDataManager().getCount(); i++) {
                    if (dragAndDropAdapter.getDataManager().get(i) instanceof GridItem) {
                        GridItem gridItem = (GridItem) dragAndDropAdapter.getDataManager().get(i);
                        gridItem.setState(1);
                        // Builds a comma-terminated list, e.g. "document,notice,". With the
                        // leading comma added below, the key "notice" is looked up as ",notice,"
                        // in ",document,notice,".
                        moduleKeys += gridItem.getModuleKey() + ",";
                    }
                }
                // Every common item has just been set to state 1 and is redrawn in that state.
                dragAndDropAdapter.notifyDataSetChanged();

                // Marks each all-grid item 1 if its key is in the common grid and 2 otherwise.
                for (int i = 0; i < customerAllAdapter.getDataManager().getCount(); i++) {
                    if (customerAllAdapter.getDataManager().get(i) instanceof GridItem) {
                        GridItem gridItem = (GridItem) customerAllAdapter.getDataManager().get(i);
                        // 按完整的 key 匹配，避免 "dorm" 命中 "area_dormitory" 之类
                        if (("," + moduleKeys).contains("," + gridItem.getModuleKey() + ",")) {
                            gridItem.setState(1);
                        } else {
                            gridItem.setState(2);
                        }
                    }
                }

                customerAllAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSaveClick() {
                //保存到数据库
                DataSupport.deleteAll(ModuleInfo.class, " area = ?", "2");
                for (int i = 0; i < dragAndDropAdapter.getDataManager().getCount(); i++) {
                    if (dragAndDropAdapter.getDataManager().get(i) instanceof GridItem) {
                        GridItem gridItem = (GridItem) dragAndDropAdapter.getDataManager().get(i);
                        // State 0 is set on every common item once it has been written.
                        gridItem.setState(0);
                        ModuleInfo moduleInfo = new ModuleInfo();
                        moduleInfo.setArea(2);
                        moduleInfo.setTitle(gridItem.getData());
                        moduleInfo.setImage(gridItem.getDrawable());
                        moduleInfo.setKey(gridItem.getModuleKey());
                        moduleInfo.setOrderIndex(i);
                        moduleInfo.save();
                    }
                }
                dragAndDropAdapter.notifyDataSetChanged();
                // Posted only after every row is saved, so a listener that reloads area 2 sees the
                // full new set.
                EventBus.getDefault().post(new HomeModuleUpdateEvent());

                for (int i = 0; i < customerAllAdapter.getDataManager().getCount(); i++) {
                    if (customerAllAdapter.getDataManager().get(i) instanceof GridItem) {
                        GridItem gridItem = (GridItem) customerAllAdapter.getDataManager().get(i);
                        // Sets every all-grid item back to state 0, the same value the saved
                        // common items get.
                        gridItem.setState(0);
                    }
                }
                customerAllAdapter.notifyDataSetChanged();
            }
        });
    }
    /***************************
     *
     * 设置全部功能
     *
     *************************/
    protected void setAllAdapter() {
        // Unlike the top and common lists, this grid gets no ItemTouchHelper, so its items cannot
        // be dragged.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 4);
        customerAllAdapter = new CustomerAllAdapter(ViewUtils.dp2px(this, 4));
        customerAllAdapter.setSpanCount(4);
        allListView.addItemDecoration(customerAllAdapter.getItemDecorationManager());
        gridLayoutManager.setSpanSizeLookup(customerAllAdapter.getSpanSizeLookup());
        allListView.setLayoutManager(gridLayoutManager);
        allListView.setAdapter(customerAllAdapter);

        List<BaseModel> dataList = new ArrayList<>();
        dataList.add(new Header("全部功能", false));
        // Twenty items follow the header, each with its title and key from the paired arrays.
        for (int i = 0; i < allGridItemTitle.length; i++) {
            GridItem gridItem = new GridItem();
            gridItem.setData(allGridItemTitle[i]);
            gridItem.setModuleKey(allGridItemKey[i]);
            dataList.add(gridItem);
        }

        customerAllAdapter.addData(dataList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.top_choose_btn)
    public void onViewClicked() {
        // editState 1 switches to 2, relabels the button and opens the chooser; the chooser's
        // result arrives in onActivityResult, and a second click takes the else branch and saves.
        if (editState == 1) {
            editState = 2;
            topChooseBtn.setText("完成");
            ActivityNav.startCustomerTopChooseActivity(mActivity);
        } else {
            editState = 1;
            topChooseBtn.setText("编辑");
            //保存排序，添加到数据库
            DataSupport.deleteAll(ModuleInfo.class, " area = ?", "1");
            for (int i = 0; i < selectableItemsManager.getCount(); i++) {
                ModuleInfo moduleInfo = selectableItemsManager.get(i);
                moduleInfo.setOrderIndex(i);
                // LitePal's clearSavedState makes save() insert a new row rather than update the
                // row this object was loaded from, which was just deleted.
                moduleInfo.clearSavedState();
                moduleInfo.save();
            }

            // Posted after every top-row item is saved.
            EventBus.getDefault().post(new HomeModuleTopUpdateEvent());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the chooser request with RESULT_OK; the "moduleInfo" extra then replaces
        // the whole top list, which is saved on the next "完成" click.
        if (requestCode == IntentRequestCode.REQUEST_MODULE_CHOOSE_TOP && resultCode == RESULT_OK) {
            selectableItemsManager.clear();
            ArrayList<ModuleInfo> moduleInfos = (ArrayList<ModuleInfo>) data.getSerializableExtra("moduleInfo");
            selectableItemsManager.addAll(moduleInfos);
        }
    }
}
