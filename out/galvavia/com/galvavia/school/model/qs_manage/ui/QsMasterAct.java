/*
 * Lists students with their dorm rooms, filtered by grade, class and a debounced name search, 30
 * rows per page through pull-to-refresh and load-more, and lets the user move a student out of a
 * dorm or transfer them to another room. initData starts two independent requests: the grade/class
 * tree, whose response picks the first grade and class and calls autoRefresh (reaching onRefresh
 * and getDatas), and the area list used by the transfer dialog. Row and dialog actions arrive as
 * EventBus strings; each targets list.get(adapter.getClickPos()), so list must stay aligned with
 * the adapter. A transfer runs in order: area picker, getRoomDatas, room picker, confirm,
 * changeDorm, with each chosen position reset to -1 whenever an earlier choice changes.
 */
package com.galvavia.school.model.qs_manage.ui;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.BaseAppServerUrl;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.https.HttpUtils;
import com.galvavia.school.data.https.ResultCallback;
import com.galvavia.school.data.url.AttendAppServerUrl;
import com.galvavia.school.databinding.ActManageMasterBinding;
import com.galvavia.school.model.qs_attendance.bean.QuerySchoolData;
import com.galvavia.school.model.qs_manage.adapter.QsManageAdapter;
import com.galvavia.school.model.qs_manage.bean.AreaBean;
import com.galvavia.school.model.qs_manage.bean.DormFloorBean;
import com.galvavia.school.model.qs_manage.bean.DormRoomBean;
import com.galvavia.school.model.qs_manage.bean.QsManageBean;
import com.galvavia.school.model.qs_score.bean.ClazzList;
import com.galvavia.school.model.qs_score.bean.GradeList;
import com.galvavia.school.util.LogUtil;
import com.galvavia.school.util.MyTools;
import com.galvavia.school.util.ObjectHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 寝室号总管理
public class QsMasterAct extends XYDBaseActivity<ActManageMasterBinding> implements View.OnClickListener, OnRefreshLoadMoreListener {

    /**
     * Parallel to clazzList: clazzList.get(i) holds the classes of gradeList.get(i). Both stay
     * null until a grade response has at least one grade, which is why the picker and the search
     * handler check gradeList for null.
     */
    private List<GradeList> gradeList;
    private List<List<ClazzList>> clazzList;

    /**
     * Positions in the two-level picker; they also seed the picker's initial selection the next
     * time it opens.
     */
    private int gradeSelectIndex;
    private int clazzSelectIndex;

    /**
     * An empty id means no filter, and getDatas then leaves the key out of the request.
     */
    private String currentGradeId = "";
    private String currentClassId = "";

    /**
     * Next page to request. Refresh resets it to 1 and it only grows after a page that has rows,
     * so after page 1 loads it is 2 and the first load-more asks for page 2.
     */
    private int pageNum = 1;

    private QsManageAdapter adapter;
    /**
     * Backs the adapter. Click positions from the adapter index into it, so it is always changed
     * together with a call that updates the adapter.
     */
    private List<QsManageBean.ListBean> list = new ArrayList<>();
    private String searchStr = "";
    private QsMoveDialog qsMoveDialog;
    private QsChangeDialog qsChangeDialog;

    /**
     * Filled once by getAreaDatas; selectAreaPos indexes into it.
     */
    private List<AreaBean> listArea = new ArrayList<>();

    /**
     * Floors of the chosen area. listRoomPicker below runs parallel to it: entry i holds the rooms
     * of floor i. getRoomDatas fills both, and both are cleared when the transfer dialog opens or
     * the area changes.
     */
    private List<DormFloorBean> listRoom = new ArrayList<>(); // 所有楼层及房间

    private List<List<DormRoomBean>> listRoomPicker = new ArrayList<>(); // 房间集合

    @Override
    protected int getLayoutId() {
        // Registration here is balanced by the unregister in onDestroy; the two must stay paired.
        EventBus.getDefault().register(this);
        return R.layout.act_manage_master;
    }

    @Override
    protected void initData() {
        initTopView("寝室号管理");
        bindingView.topLayout.tvLeft.setText("请选择年级");
        bindingView.topLayout.tvRight.setText("请选择班级");

        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        adapter = new QsManageAdapter(R.layout.item_qs_manage);
        bindingView.rv.setAdapter(adapter);

        // Both dialogs are built once and reused; events fills their text each time one is shown.
        qsMoveDialog = new QsMoveDialog(this);
        qsChangeDialog = new QsChangeDialog(this);

        // The grade response triggers the first list load. The area response only fills listArea
        // and does not depend on it.
        getGradeData();

        getAreaDatas();
    }

    @Override
    protected void initListener() {
        bindingView.topLayout.etSearch.addTextChangedListener(textWatcher);
        bindingView.topLayout.rlLeft.setOnClickListener(this);
        bindingView.topLayout.rlRight.setOnClickListener(this);
        // Pull-down calls onRefresh and pull-up calls onLoadMore.
        bindingView.smart.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Dispatches on string keys posted through EventBus. It runs on the main thread, so it can
     * touch views and dialogs directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void events(String str) {
        if (TextUtils.equals(str, "qsManageChangeRoom")) { // 换宿舍
            qsChangeDialog.show();

            // The dialog text is the clicked row's room name followed directly by the student
            // name, with no separator.
            qsChangeDialog.setContent(list.get(adapter.getClickPos()).getRoomName() + list.get(adapter.getClickPos()).getStuName());

            qsChangeDialog.setAreaStr("请选择区域");
            qsChangeDialog.setRoomStr("请选择宿舍");

            // Clears choices left over from an earlier opening so they cannot pass the confirm
            // checks below.
            selectAreaPos = -1;
            selectDormFloorPos = -1;
            selectDormRoomPos = -1;

            // With listRoom emptied, the choose-room action is rejected until an area is picked
            // again.
            listRoom.clear();
            listRoomPicker.clear();

            LogUtil.d(TAG, "打开弹窗，listRoom数量 = " + listRoom.size() + "，listRoomPicker数量 = " + listRoomPicker.size());

        } else if (TextUtils.equals(str, "qsManageDeleteRoom")) { // 离寝
            qsMoveDialog.show();

            qsMoveDialog.setContent(list.get(adapter.getClickPos()).getRoomName() + list.get(adapter.getClickPos()).getStuName());

        } else if (TextUtils.equals(str, "qsManageDialogMoveConfirm")) { // 确认移寝
            showLoading();
            // The loading indicator shown above is dismissed in quitRoom's onFinished.
            quitRoom();

        } else if (TextUtils.equals(str, "qsManageDialogChangeConfirm")) { // 确认换寝
            // -1 means not chosen. The area is checked first, then floor and room, so the user
            // gets the message for the earliest missing step.
            if (selectAreaPos < 0) {
                Toasty.info(me, "请选择转寝区域").show();
                return;
            }
            if (selectDormFloorPos < 0 || selectDormRoomPos < 0) {
                Toasty.info(me, "请选择转寝楼层和寝室").show();
                return;
            }

            showLoading();
            changeDorm();
        } else if (TextUtils.equals(str, "qsManageDialogChangeArea")) { // 选择转寝区域

            showAreaPickerView();

        } else if (TextUtils.equals(str, "qsManageDialogChangeRoom")) { // 选择转寝房间

            // listRoom is empty when no area has been picked, when the room request has not
            // answered yet, or when it returned no floors.
            if (listRoom.size() == 0) {
                Toasty.warning(me, "请先选择区域").show();
                return;
            }

            showRoomPickerView();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending search message so no refresh runs against a destroyed view.
        handler.removeCallbacksAndMessages(null);
        bindingView.topLayout.etSearch.removeTextChangedListener(textWatcher);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Debounces the search box: each edit stores the text and restarts a one-second timer that
     * leads to a refresh.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            searchStr = MyTools.getEdittextStr(bindingView.topLayout.etSearch);
            // 只保留最后一次输入触发的刷新
            handler.removeMessages(0);
            // For example, typing three characters quickly posts three messages. The first two are
            // removed, and a single refresh runs 1000 ms after the last keystroke.
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    /**
     * Message 0 resets the selection to the first grade and class for display but clears both ids,
     * so a name search runs across all grades and classes. It then calls autoRefresh, which goes
     * through onRefresh and so restarts at page 1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                gradeSelectIndex = 0;
                clazzSelectIndex = 0;

                if (gradeList != null) {
                    bindingView.topLayout.tvLeft.setText(gradeList.get(gradeSelectIndex).getGradeName());
                    // A grade can have no classes, so the class label is only set when the list is
                    // non-empty.
                    if (clazzList.get(gradeSelectIndex).size() > 0) {
                        bindingView.topLayout.tvRight.setText(clazzList.get(gradeSelectIndex).get(clazzSelectIndex).getClazzName());
                    }
                }

                currentGradeId = "";
                currentClassId = "";

                bindingView.smart.autoRefresh();

            }
        }
    };


    @Override
    public void onClick(View v) {
        // Both header areas open the same grade/class picker.
        switch (v.getId()) {
            case R.id.rl_left: // 左侧
            case R.id.rl_right: // 右侧
                showPickerView();
                break;
        }
    }

    /**
     * Does nothing until the grade request has filled gradeList.
     */
    private void showPickerView() {
        if (gradeList == null) {
            return;
        }
        OptionsPickerView pv = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                bindingView.topLayout.tvLeft.setText(gradeList.get(options1).getGradeName());
                // A grade with no classes leaves the class label blank.
                bindingView.topLayout.tvRight.setText(clazzList.get(options1).size() > 0 ? clazzList.get(options1).get(options2).getClazzName() : "");

                gradeSelectIndex = options1;
                clazzSelectIndex = options2;

                // A grade name containing 全 clears the grade filter instead of sending its id.
                if (gradeList.get(gradeSelectIndex).getGradeName().contains("全")) {
                    currentGradeId = "";
                } else {
                    currentGradeId = gradeList.get(gradeSelectIndex).getGradeId();
                }

                // The size check comes first, so get is never called on an empty class list; an
                // empty list or a name containing 全 clears the class filter.
                if (clazzList.get(gradeSelectIndex).size() == 0 || clazzList.get(gradeSelectIndex).get(clazzSelectIndex).getClazzName().contains("全")) {
                    currentClassId = "";
                } else {
                    currentClassId = clazzList.get(gradeSelectIndex).get(clazzSelectIndex).getClazzId();
                }
                bindingView.smart.autoRefresh();

            }
        })
                .setTitleText("班级选择")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color)) //设置选中项文字颜色
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(gradeSelectIndex, clazzSelectIndex)
                .build();

        // A linked picker: the second column for grade i comes from clazzList.get(i).
        pv.setPicker(gradeList, clazzList);
        pv.show();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the current pageNum as is; only a successful page advances it.
        getDatas(false, searchStr);


    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before the request so a refresh always asks for page 1.
        pageNum = 1;
        getDatas(true, searchStr); // 可以获取到页面数据，把数据装载到集合中。然后再将集合添加到数据适配器中。adapter.setNewData


    }

    /**
     * Fetches the grade/class tree and copies the attendance-module beans into the score-module
     * GradeList and ClazzList types used by the picker.
     */
    private void getGradeData() {
        Map<String, Object> map = ParameterHelper.getUidMap();
        HttpUtils.post()
                .addUrl(AttendAppServerUrl.querySchoolData())
                .addRequestBody(map)
                .getCallBack(new ResultCallback<QuerySchoolData>() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onResponse(QuerySchoolData response) {
                        super.onResponse(response);
                        if (ObjectHelper.isNotEmpty(response)) {
                            // Fully qualified because these bean names match the imported
                            // GradeList and ClazzList.
                            List<com.galvavia.school.model.qs_attendance.bean.GradeList> gLists = response.getGradeList();
                            if (gLists != null && gLists.size() > 0) {
                                // The lists are rebuilt only when at least one grade comes back;
                                // otherwise the previous values, null at first, stay in place.
                                gradeList = new ArrayList<>();
                                clazzList = new ArrayList<>();
                                for (int i = 0; i < gLists.size(); i++) {
                                    GradeList gl = new GradeList();
                                    gl.setGradeId(gLists.get(i).getGradeId());
                                    gl.setGradeName(gLists.get(i).getGradeName());
                                    gradeList.add(gl);

                                    List<com.galvavia.school.model.qs_attendance.bean.ClazzList> cLists = gLists.get(i).getClazzList();
                                    List<ClazzList> list = new ArrayList<>();
                                    for (int j = 0; j < cLists.size(); j++) {
                                        ClazzList cl = new ClazzList();
                                        cl.setClazzId(cLists.get(j).getClazzId());
                                        cl.setClazzName(cLists.get(j).getClazzName());
                                        list.add(cl);
                                    }
                                    clazzList.add(list);

                                }

                                // Selects the first grade and class, applies the same 全 rule as
                                // the picker, then calls autoRefresh to load the first page.
                                gradeSelectIndex = 0;
                                clazzSelectIndex = 0;
                                bindingView.topLayout.tvLeft.setText(gradeList.get(gradeSelectIndex).getGradeName());
                                if (clazzList.get(gradeSelectIndex).size() > 0) {
                                    bindingView.topLayout.tvRight.setText(clazzList.get(gradeSelectIndex).get(clazzSelectIndex).getClazzName());
                                }


                                if (gradeList.get(gradeSelectIndex).getGradeName().contains("全")) {
                                    currentGradeId = "";
                                } else {
                                    currentGradeId = gradeList.get(gradeSelectIndex).getGradeId();
                                }

                                if (clazzList.get(gradeSelectIndex).size() == 0 || clazzList.get(gradeSelectIndex).get(clazzSelectIndex).getClazzName().contains("全")) {
                                    currentClassId = "";
                                } else {
                                    currentClassId = clazzList.get(gradeSelectIndex).get(clazzSelectIndex).getClazzId();
                                }
                                bindingView.smart.autoRefresh();
                            }
                        } else {
                            // An empty response is reported to the user as a lack of permission.
                            Toasty.error(me, "您暂无该权限").show();
                        }
                    }
                });
    }

    /**
     * isClear is true for a refresh, which replaces the list, and false for load-more, which
     * appends. name is sent as stuName only when it is non-empty.
     */
    private void getDatas(boolean isClear, String name) {
        Map<String, Object> map = ParameterHelper.getSchIdMap();
        map.put("type", 1);
        if (!TextUtils.isEmpty(currentGradeId)) {
            map.put("gradeId", currentGradeId);
        }
        if (!TextUtils.isEmpty(currentClassId)) {
            map.put("clazzId", currentClassId);
        }
        map.put("pageNum", pageNum);
        // Together with pageNum, this defines which block of 30 rows the server returns.
        map.put("pageSize", 30);
        if (!TextUtils.isEmpty(name)) {
            map.put("stuName", name);
        }

        HttpUtils.post()
                .addBaseUrl(BaseAppServerUrl.getSgUrl())
                .addUrl(BaseAppServerUrl.getSearchStu())
                .addRequestBody(map)
                .getCallBack(new ResultCallback<QsManageBean>() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Both indicators are stopped because the callback does not track whether
                        // a refresh or a load-more started it.
                        bindingView.smart.finishRefresh();
                        bindingView.smart.finishLoadMore();
                    }

                    @Override
                    public void onResponse(QsManageBean response) {
                        super.onResponse(response);
                        // A refresh always clears the list, even when the response is empty. Only
                        // a load-more marks an empty page as the last one.
                        if (isClear) {
                            list.clear();
                            if (ObjectHelper.isEmpty(response) || ObjectHelper.isEmpty(response.getList())) {
                                adapter.setNewData(list);
                                return;
                            }
                        } else {
                            if (ObjectHelper.isEmpty(response) || ObjectHelper.isEmpty(response.getList()) || response.getList().size() == 0) {
                                bindingView.smart.setNoMoreData(true);
                                return;
                            }
                        }
                        // pageNum only advances after rows are appended. Refresh page 1 with 30
                        // rows sets it to 2; a later empty load-more leaves it at 2 and sets
                        // no-more-data.
                        pageNum++;
                        list.addAll(response.getList());
                        adapter.setNewData(list);
                    }
                });
    }

    /**
     * Posts the clicked student's id to the quit-dorm endpoint and removes that row when it
     * succeeds.
     */
    private void quitRoom() {
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", list.get(adapter.getClickPos()).getStuId());

        HttpUtils.post()
                .addBaseUrl(BaseAppServerUrl.getSgUrl())
                .addUrl(BaseAppServerUrl.getQuitDorm())
                .addRequestBody(map)
                .getCallBack(new ResultCallback<Integer>() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        dismissLoading();
                    }

                    @Override
                    protected void onResponse(Integer response, int code) {
                        super.onResponse(response, code);
                        // Code 0 shows a failure toast and code 1 a success toast; any other code
                        // shows nothing.
                        if (code == 0) {
                            Toasty.error(me, "操作失败，请重试").show();
                        } else if (code == 1) {
                            Toasty.success(me, "操作成功").show();
                            // The row is removed locally instead of reloading, so later rows shift
                            // up one position while pageNum stays the same.
                            list.remove(adapter.getClickPos());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        super.onFailure(message);
                        Toasty.error(me, "操作失败，请重试").show();
                    }
                });
    }

    // 存放区域信息
    private int selectAreaPos = -1;

    /**
     * Loads the dorm areas for the school once at start-up; each response replaces listArea's
     * contents.
     */
    private void getAreaDatas() {
        Map<String, Object> map = ParameterHelper.getSchIdMap();
        HttpUtils.post()
                .addBaseUrl(BaseAppServerUrl.getSgUrl())
                .addUrl(BaseAppServerUrl.getQueryDormArea())
                .addRequestBody(map)
                .getCallBack(new ResultCallback<List<AreaBean>>() {
                    @Override
                    protected void onResponse(List<AreaBean> response) {
                        super.onResponse(response);
                        listArea.clear();
                        listArea.addAll(response);
                    }
                });
    }

    /**
     * Single-column picker over listArea. Choosing an area resets the floor and room choice and
     * clears both room lists before fetching, so the room picker never mixes floors from two
     * areas.
     */
    private void showAreaPickerView() {
        OptionsPickerView areaPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Picking from an empty list does nothing, which covers the case where the area
                // response has not arrived.
                if (listArea.size() == 0) {
                    return;
                }
                selectAreaPos = options1;
                qsChangeDialog.setAreaStr(listArea.get(selectAreaPos).getName());
                // Dismissed in getRoomDatas' onFinished.
                showLoading();
                selectDormFloorPos = -1;
                selectDormRoomPos = -1;
                listRoom.clear();
                listRoomPicker.clear();
                getRoomDatas();
            }
        })
                .setTitleText("区域选择")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color)) //设置选中项文字颜色
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(0)
                .isDialog(true)
                .build();
        areaPicker.setPicker(listArea);
        areaPicker.show();
    }

    /**
     * Needs selectAreaPos to be a valid index into listArea; only showAreaPickerView calls it,
     * right after setting that position.
     */
    private void getRoomDatas() {
        Map<String, Object> map = ParameterHelper.getSchIdMap();
        map.put("areaId", listArea.get(selectAreaPos).getId());

        HttpUtils.post()
                .addBaseUrl(BaseAppServerUrl.getSgUrl())
                .addUrl(BaseAppServerUrl.getQueryDormRoom())
                .addRequestBody(map)
                .getCallBack(new ResultCallback<List<DormFloorBean>>() {
                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        dismissLoading();
                    }

                    @Override
                    protected void onResponse(List<DormFloorBean> response) {
                        super.onResponse(response);

                        // Appends because the caller has already cleared both lists. Two floors
                        // with 3 and 5 rooms give listRoomPicker two lists of sizes 3 and 5,
                        // matching listRoom by index.
                        listRoom.addAll(response);

                        for (int i = 0; i < listRoom.size(); i++) {
                            listRoomPicker.add(listRoom.get(i).getRoom());
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        super.onFailure(message);
                        // Shows the message passed to onFailure directly in the toast.
                        Toasty.error(me, message).show();
                    }
                });
    }

    /**
     * -1 means not chosen. These values index listRoom and listRoomPicker, so they are reset
     * whenever those lists are rebuilt.
     */
    private int selectDormFloorPos = -1; // 存放楼层信息
    private int selectDormRoomPos = -1; // 存放房间信息

    private void showRoomPickerView() {
        OptionsPickerView view = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                selectDormFloorPos = options1;
                selectDormRoomPos = options2;
                // The label joins floor, 楼 and room name; floor 3 with room 301 gives 3楼301.
                qsChangeDialog.setRoomStr(listRoom.get(selectDormFloorPos).getFloor() + "楼" + listRoomPicker.get(selectDormFloorPos).get(selectDormRoomPos).getName());
            }
        })
                .setTitleText("寝室选择")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color)) //设置选中项文字颜色
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(0, 0)
                .isDialog(true)
                .build();
        // A linked picker: the second column for floor i comes from listRoomPicker.get(i).
        view.setPicker(listRoom, listRoomPicker);
        view.show();
    }

    /**
     * Sends the clicked student's id and the chosen room's id. events has already checked that the
     * floor and room positions are set.
     */
    private void changeDorm() {
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", list.get(adapter.getClickPos()).getStuId());
        map.put("dormId", listRoomPicker.get(selectDormFloorPos).get(selectDormRoomPos).getId());

        HttpUtils.post()
                .addBaseUrl(BaseAppServerUrl.getSgUrl())
                .addUrl(BaseAppServerUrl.getChangeDorm())
                .addRequestBody(map)
                .getCallBack(new ResultCallback<Object>() {
                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        dismissLoading();
                    }

                    @Override
                    protected void onResponse(Object response, int code) {
                        super.onResponse(response, code);
                        if (code == 0) {
                            Toasty.error(me, "转寝失败，请重试").show();
                        } else if (code == 1) {
                            Toasty.success(me, "转寝成功").show();
                            // A successful transfer changes the row's room, so the whole list
                            // reloads from page 1 instead of being edited in place.
                            bindingView.smart.autoRefresh();
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        super.onFailure(message);
                        Toasty.error(me, "转寝失败，请重试").show();
                    }
                });

    }
}
