/*
 * Lets the user customise home-page modules in three grids: a top shortcut row, a "common" section
 * and a catalogue of all modules. The top and common grids are filled at creation from LitePal
 * ModuleInfo rows filtered by area (1 for top, 2 for common), falling back to the hard-coded
 * title/key arrays when nothing is stored. The common and catalogue grids stay in step through
 * GridItem state values: EventBus events move modules between them, and the common adapter's edit
 * and save callbacks mark or persist the selection. Saving deletes every stored row of an area,
 * re-inserts the current list in order and posts an update event for the home page. The top row is
 * edited in a separate chooser activity whose result replaces its list, and EventBus registration
 * lasts from onCreate to onDestroy.
 */
package com.galvavia.school.activity;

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
import com.galvavia.school.R;
import com.galvavia.school.adapter.CustomerAllAdapter;
import com.galvavia.school.adapter.DragAndDropAdapter;
import com.galvavia.school.base.BaseActivity;
import com.galvavia.school.bean.BaseModel;
import com.galvavia.school.bean.GridItem;
import com.galvavia.school.bean.Header;
import com.galvavia.school.bean.ModuleInfo;
import com.galvavia.school.builder.CustomerTopBinder;
import com.galvavia.school.event.CommonEvent;
import com.galvavia.school.event.CustomerAllEvent;
import com.galvavia.school.event.HomeModuleTopUpdateEvent;
import com.galvavia.school.event.HomeModuleUpdateEvent;
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

/**
 * 自定义首页模块
 */

public class CustomerHomeActivity extends BaseActivity {
    /**
     * Top shortcut row: 3 columns, loaded from area 1 rows and saved by onViewClicked.
     */
    @BindView(R.id.top_list_view)
    RecyclerView topListView;
    /**
     * Common grid: 4 columns, draggable, loaded from area 2 rows and saved by onSaveClick.
     */
    @BindView(R.id.common_list_view)
    RecyclerView commonListView;
    /**
     * Catalogue grid: 4 columns, rebuilt from the allGridItem arrays on every creation and never
     * saved.
     */
    @BindView(R.id.all_list_view)
    RecyclerView allListView;

    /**
     * Its text switches between the two labels set in onViewClicked and reflects editState.
     */
    @BindView(R.id.top_choose_btn)
    TextView topChooseBtn;

    //for top
    SelectableAdapter customerTopAdapter;
    /**
     * Holds the top row's ModuleInfo objects; onActivityResult replaces them and onViewClicked
     * saves them in list order.
     */
    DataListManager<ModuleInfo> selectableItemsManager;

    //for common
    DragAndDropAdapter dragAndDropAdapter;

    //for all
    CustomerAllAdapter customerAllAdapter;

    /**
     * Parallel arrays: title i pairs with key i, and the loop runs over the title length. They are
     * used only when no area 1 row is stored.
     */
    private String[] defaultTopTitle = {"发消息", "审公文", "阅通知"};
    private String[] defaultTopKey = {"sendMsg", "document", "notice"};

    /**
     * Default common modules: seven title/key pairs, used only when no area 2 row is stored.
     */
    private String[] defaultGridItemTitle = {"公文处理", "通知公告", "发通知", "工资查询", "考勤管理", "请假", "成长相册"};
    private String[] defaultGridItemKey = {"document", "notice", "sendNotice", "money", "attend", "leave", "album"};

    /**
     * Catalogue keys are matched against common-grid items by moduleKey in the event handlers and
     * onEditClick.
     */
    private String[] allGridItemTitle = {"寝室管理", "访客管理", "成长相册", "膳食管理",
            "公文处理", "通知公告", "发通知", "工资查询", "考勤管理", "请假", "寝室打分", "查看寝室打分", "学生请假", "区域寝室", "报修", "学生周末到校"};
    private String[] allGridItemKey = {"dorm", "visit", "album", "food",
            "document", "notice", "sendNotice", "money", "attend", "leave", "dormitory_score", "check_dormitory_score"
    , "student_vacate", "area_dormitory", "repair", "stu_zmdx"};
    /**
     * Starts at 1, so the first button press opens the chooser and the next one saves the top row.
     */
    private int editState = 1;//1 完成（非编辑状态）2 编辑状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_home);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("全部功能");
        // Subscribers run on the main thread, so they can change adapters directly.
        EventBus.getDefault().register(this);
        init();
    }

    /**
     * Both adapters must exist before any CommonEvent or CustomerAllEvent arrives, because each
     * handler reads both.
     */
    void init() {
        setTopAdapter();
        setAllAdapter();
        setCommonAdapter();
    }

    /**
     * Removes the first common-grid item whose key matches the event, then sets the matching
     * catalogue item to state 2, the same state onEditClick gives unselected modules.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commonEvent(CommonEvent event) {
        //根据moduleKey删除已添加
        for (int i = 0; i < dragAndDropAdapter.getDataManager().getCount(); i++) {
            Object obj = dragAndDropAdapter.getDataManager().get(i);
            if (obj instanceof GridItem) {
                GridItem gridItem = (GridItem) obj;
                if (gridItem.getModuleKey().equals(event.getModuleKey())) {
                    // Removing inside the indexed loop is followed at once by break, so no index
                    // is skipped.
                    dragAndDropAdapter.getDataManager().remove(gridItem);
                    break;
                }
            }
        }
        dragAndDropAdapter.notifyDataSetChanged();

        for (int i = 0; i < customerAllAdapter.getDataManager().getCount(); i++) {
            Object obj = customerAllAdapter.getDataManager().get(i);
            if (obj instanceof GridItem) {
                GridItem gridItem = (GridItem) obj;
                if (gridItem.getModuleKey().equals(event.getModuleKey())) {
                    gridItem.setState(2);
                    break;
                }
            }
        }
        customerAllAdapter.notifyDataSetChanged();
    }

    /**
     * Adds a copy of the matching catalogue item to the common grid in state 1. The copy has the
     * same drawable, title and key, so the two grids never share a GridItem object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void allEvent(CustomerAllEvent event) {
        for (int i = 0; i < customerAllAdapter.getDataManager().getCount(); i++) {
            Object obj = customerAllAdapter.getDataManager().get(i);
            if (obj instanceof GridItem) {
                GridItem gridItem = (GridItem) obj;
                if (gridItem.getModuleKey().equals(event.getModuleKey())) {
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

    protected void setTopAdapter() {
        // Span count 3 here must match setSpanCount below, so the adapter's span lookup agrees
        // with the layout.
        GridLayoutManager lm = new GridLayoutManager(this.getApplicationContext(), 3);

        customerTopAdapter = new SelectableAdapter();
        selectableItemsManager = new DataListManager<>(customerTopAdapter);
        customerTopAdapter.addDataManager(selectableItemsManager);
        customerTopAdapter.registerBinder(new CustomerTopBinder(ViewUtils.dp2px(this,4)));
        customerTopAdapter.setSpanCount(3);

        topListView.addItemDecoration(customerTopAdapter.getItemDecorationManager());
        // Attaching the adapter's touch helper lets the top items be dragged to reorder them.
        customerTopAdapter.getItemTouchHelper().attachToRecyclerView(topListView);

        lm.setSpanSizeLookup(customerTopAdapter.getSpanSizeLookup());

        topListView.setLayoutManager(lm);
        topListView.setAdapter(customerTopAdapter);

        //初始化数据
        List<ModuleInfo> list = new ArrayList<>();
        //获取已保存的数据
        List<ModuleInfo> topInfoList = DataSupport.where("area=? and key <> ?", "1", "sendHomework").order(" orderIndex asc ").find(ModuleInfo.class);
        // With no stored rows, the three defaults (sendMsg, document, notice) are built with area
        // 1 and no image.
        if (topInfoList == null || topInfoList.size() <= 0) {
            //首次获取默认的数据
            for (int i = 0; i < defaultTopTitle.length; i++) {
                ModuleInfo moduleInfo = new ModuleInfo();
                moduleInfo.setArea(1);
                moduleInfo.setTitle(defaultTopTitle[i]);
                moduleInfo.setKey(defaultTopKey[i]);
                list.add(moduleInfo);
            }
        } else {
            for (ModuleInfo moduleInfo : topInfoList) {
                // Fresh copies carry no stored identity, which fits the delete-then-insert save in
                // onViewClicked.
                ModuleInfo moduleInfo1 = new ModuleInfo();
                moduleInfo1.setArea(1);
                moduleInfo1.setTitle(moduleInfo.getTitle());
                moduleInfo1.setImage(moduleInfo.getImage());
                moduleInfo1.setKey(moduleInfo.getKey());
                list.add(moduleInfo1);
            }
        }
        selectableItemsManager.set(list);
    }

    protected void setCommonAdapter() {
        GridLayoutManager lm = new GridLayoutManager(this.getApplicationContext(), 4);

        // The 4 dp value, converted to pixels, goes to the adapter.
        dragAndDropAdapter = new DragAndDropAdapter(ViewUtils.dp2px(this,4));
        dragAndDropAdapter.setSpanCount(4);

        commonListView.addItemDecoration(dragAndDropAdapter.getItemDecorationManager());
        dragAndDropAdapter.getItemTouchHelper().attachToRecyclerView(commonListView);

        lm.setSpanSizeLookup(dragAndDropAdapter.getSpanSizeLookup());

        commonListView.setLayoutManager(lm);
        commonListView.setAdapter(dragAndDropAdapter);

        //初始化数据
        List<BaseModel> list = new ArrayList<>();
        // The header sits at position 0, so GridItems start at index 1. onSaveClick uses that
        // index as orderIndex, giving the first module 1.
        list.add(new Header("常用功能（最多选择7个，长按拖拽可排序）", true));

        //获取已保存的数据
        List<ModuleInfo> topInfoList = DataSupport.where("area=? and key <> ?", "2", "homework").order(" orderIndex asc ").find(ModuleInfo.class);
        if (topInfoList == null || topInfoList.size() <= 0) {
            for (int i = 0; i < defaultGridItemTitle.length; i++) {
                GridItem gridItem = new GridItem();
                gridItem.setData(defaultGridItemTitle[i]);
                gridItem.setModuleKey(defaultGridItemKey[i]);
                list.add(gridItem);
            }
        } else {
            for (ModuleInfo moduleInfo : topInfoList) {
                // Stored rows keep their image and title; default items are built without an
                // image.
                GridItem gridItem = new GridItem(moduleInfo.getImage(), moduleInfo.getTitle());
                gridItem.setModuleKey(moduleInfo.getKey());
                list.add(gridItem);
            }
        }
        dragAndDropAdapter.addData(list);

        dragAndDropAdapter.setCallBack(new DragAndDropAdapter.CallBack() {
            @Override
            public void onEditClick() {
                //更换编辑状态
                StringBuilder whereCondition = new StringBuilder();
                for (int i = 0; i < dragAndDropAdapter.getDataManager().getCount(); i++) {
                    Object obj = dragAndDropAdapter.getDataManager().get(i);
                    if (obj instanceof GridItem) {
                        GridItem gridItem = (GridItem) obj;
                        gridItem.setState(1);
                        //拼接已选条件
                        whereCondition.append(gridItem.getModuleKey() + ",");
                    }
                }
                // leading comma so that every key is enclosed by commas and matched whole
                String key = "," + whereCondition.toString();
                dragAndDropAdapter.notifyDataSetChanged();
                for (int i = 0; i < customerAllAdapter.getDataManager().getCount(); i++) {
                    Object obj = customerAllAdapter.getDataManager().get(i);
                    if (obj instanceof GridItem) {
                        GridItem g = (GridItem) obj;
                        // With key ",document,notice,", catalogue item "notice" matches ",notice,"
                        // and gets state 1, while "sendNotice" looks for ",sendNotice,", finds
                        // nothing and gets state 2.
                        if (key.contains("," + g.getModuleKey() + ",")) {
                            g.setState(1);
                        } else {
                            g.setState(2);
                        }

                    }
                }
                customerAllAdapter.notifyDataSetChanged();
            }

            // Persists the common grid in its current, possibly dragged, order and returns both
            // grids to state 0.
            @Override
            public void onSaveClick() {
                //关闭编辑状态
                //删除
                DataSupport.deleteAll(ModuleInfo.class, " area = ?", "2");

                //添加
                for (int i = 0; i < dragAndDropAdapter.getDataManager().getCount(); i++) {
                    Object obj = dragAndDropAdapter.getDataManager().get(i);
                    if (obj instanceof GridItem) {
                        GridItem gridItem = (GridItem) obj;
                        gridItem.setState(0);
                        ModuleInfo moduleInfo = new ModuleInfo();
                        moduleInfo.setArea(2);
                        moduleInfo.setTitle(gridItem.getData());
                        moduleInfo.setImage(gridItem.getDrawable());
                        moduleInfo.setKey(gridItem.getModuleKey());
                        // The adapter position includes the header, so orderIndex runs 1, 2, 3…,
                        // which still sorts correctly with "orderIndex asc".
                        moduleInfo.setOrderIndex(i);
                        moduleInfo.save();
                    }
                }
                dragAndDropAdapter.notifyDataSetChanged();
                //通知主页刷新模块
                EventBus.getDefault().post(new HomeModuleUpdateEvent());

                for (int i = 0; i < customerAllAdapter.getDataManager().getCount(); i++) {
                    Object obj = customerAllAdapter.getDataManager().get(i);
                    if (obj instanceof GridItem) {
                        GridItem g = (GridItem) obj;
                        // All catalogue items return to state 0, the same state the saved common
                        // items get.
                        g.setState(0);
                    }
                }
                customerAllAdapter.notifyDataSetChanged();
            }
        });
    }

    protected void setAllAdapter() {
        GridLayoutManager lm = new GridLayoutManager(this.getApplicationContext(), 4);

        customerAllAdapter = new CustomerAllAdapter(ViewUtils.dp2px(this,4));
        customerAllAdapter.setSpanCount(4);

        // No touch helper is attached here, so the catalogue cannot be dragged.
        allListView.addItemDecoration(customerAllAdapter.getItemDecorationManager());

        lm.setSpanSizeLookup(customerAllAdapter.getSpanSizeLookup());

        allListView.setLayoutManager(lm);
        allListView.setAdapter(customerAllAdapter);

        List<BaseModel> list = new ArrayList<>();

        // The false flag here differs from the common grid's header, which passes true.
        list.add(new Header("全部功能", false));
        for (int i = 0; i < allGridItemTitle.length; i++) {
            GridItem gridItem = new GridItem();
            gridItem.setData(allGridItemTitle[i]);
            gridItem.setModuleKey(allGridItemKey[i]);
            list.add(gridItem);
        }

        customerAllAdapter.addData(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the destroyed activity's adapters.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.top_choose_btn)
    public void onViewClicked() {
        // The first press goes to edit mode and opens the chooser, and the second press saves
        // whatever selectableItemsManager then holds.
        if (editState == 1) {
            //更改为编辑状态
            editState = 2;
            topChooseBtn.setText("完成");
            // The chosen list comes back through onActivityResult.
            ActivityNav.startCustomerTopChooseActivity(mActivity);
        } else {
            editState = 1;
            topChooseBtn.setText("编辑");
            //删除
            DataSupport.deleteAll(ModuleInfo.class, " area = ?", "1");

            //添加
            for (int i = 0; i < selectableItemsManager.getCount(); i++) {
                ModuleInfo moduleInfo = selectableItemsManager.get(i);
                moduleInfo.setOrderIndex(i);
                // clearSavedState makes LitePal treat the object as unsaved, so save() inserts a
                // new row after the delete above.
                moduleInfo.clearSavedState();
                moduleInfo.save();
            }
            // Tells the home page that the top modules changed.
            EventBus.getDefault().post(new HomeModuleTopUpdateEvent());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser's successful result for request 1401 is handled; the list is then
        // replaced with the "moduleInfo" extra.
        if (requestCode == 1401 && resultCode == RESULT_OK) {
            selectableItemsManager.clear();
            ArrayList<ModuleInfo> moduleInfo = (ArrayList<ModuleInfo>) data.getSerializableExtra("moduleInfo");
            selectableItemsManager.addAll(moduleInfo);
        }
    }
}
