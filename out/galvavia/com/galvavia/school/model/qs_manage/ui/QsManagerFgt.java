/*
 * Lists students by dormitory room for one area in pages, filtered by floor, room and typed
 * student name, and lets the user move a listed student to another room or take them out of their
 * room. The filter fields areaId, floorNum, roomId and searchStr feed getDatas, which posts to the
 * search endpoint and puts the returned rows into list, shown by the adapter. The floor and room
 * filter pickers read listCurrentFloor, loaded once on the first lazy load. The change dialog
 * keeps separate state: picking an area loads its floors into listRoom and their rooms into
 * listRoomPicker, the two-level room picker sets the selection indexes, and confirm posts the
 * chosen room id for the tapped row's student.
 */
package com.galvavia.school.model.qs_manage.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseFragment;
import com.galvavia.school.data.BaseAppServerUrl;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.https.HttpUtils;
import com.galvavia.school.data.https.ResultCallback;
import com.galvavia.school.databinding.CommonQsManageBinding;
import com.galvavia.school.model.qs_manage.adapter.QsManageAdapter;
import com.galvavia.school.model.qs_manage.bean.AreaBean;
import com.galvavia.school.model.qs_manage.bean.DormFloorBean;
import com.galvavia.school.model.qs_manage.bean.DormRoomBean;
import com.galvavia.school.model.qs_manage.bean.QsManageBean;
import com.galvavia.school.util.JsonUtil;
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

public class QsManagerFgt extends XYDBaseFragment<CommonQsManageBinding> implements View.OnClickListener, OnRefreshLoadMoreListener {
    /**
     * Created in initData; its getClickPos is the index into list of the tapped row, and both
     * dialogs and both write requests read that index.
     */
    private QsManageAdapter adapter;
    private QsChangeDialog qsChangeDialog;
    private QsMoveDialog qsMoveDialog;
    /**
     * Replaced by the "areaId" argument in onCreate; it filters the student search and the floor
     * query for the filter pickers.
     */
    private String areaId = ""; //区域id
    /**
     * Holds the rows on screen and is the list passed to adapter.setNewData; a refresh clears it
     * and a load-more appends to it.
     */
    private List<QsManageBean.ListBean> list = new ArrayList<>();
    /**
     * Set from the search box on every edit; getDatas sends it as stuName only when it is not
     * empty.
     */
    private String searchStr = "";
    /**
     * Page to request next. onRefresh resets it to 1, and it grows only when a page returns rows:
     * a refresh asks for page 1, gets 15 rows, and the next load-more asks for page 2.
     */
    private int pageNum = 1;
    /**
     * Empty until a floor is picked in the filter picker; the room filter button refuses to open
     * while it is empty, and the search handler clears it again.
     */
    private String floorNum = "";
    /**
     * Room filter sent with each search; cleared when a new floor is picked or a search fires.
     */
    private String roomId = "";
    /**
     * Floors of the area picked in the change dialog, the first column of its room picker; empty
     * until getRoomDatas answers.
     */
    private List<DormFloorBean> listRoom = new ArrayList<>();
    /**
     * Kept in step with listRoom: entry i holds the rooms of listRoom.get(i) and forms the second
     * picker column, so the pair (selectDormFloorPos, selectDormRoomPos) names one room.
     */
    private List<List<DormRoomBean>> listRoomPicker = new ArrayList<>();
    /**
     * Parsed from the "areaList" JSON argument; selectAreaPos indexes it.
     */
    private List<AreaBean> listArea = new ArrayList<>(); // 区域列表

    private List<DormFloorBean> listCurrentFloor = new ArrayList<>(); //当前区域楼层数据
    /**
     * Refilled from the picked floor's rooms each time a floor is chosen in the filter picker.
     */
    private List<DormRoomBean> listCurrentRoom = new ArrayList<>(); //当前楼层对应宿舍数据

    /**
     * areaList must be a JSON array of AreaBean, since onCreate parses it with
     * JsonUtil.jsonToList.
     */
    public static QsManagerFgt newInstance(String areaId, String listArea) {
        Bundle args = new Bundle();
        args.putString("areaId", areaId);
        args.putString("areaList", listArea);
        QsManagerFgt fragment = new QsManagerFgt();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles the delayed search message sent by the text watcher on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Message 0 starts a new search: it drops the floor and room filters, resets both
            // labels, and autoRefresh runs onRefresh, which sends the current searchStr from page
            // 1.
            if (msg.what == 0) {
                floorNum = "";
                roomId = "";
                bindingView.includeLayout.tvLeft.setText("请选择楼层");
                bindingView.includeLayout.tvRight.setText("请选择寝室号");
                bindingView.smartLayout.autoRefresh();
            }
        }
    };

    /**
     * Reads the arguments set by newInstance before any view is built, so the area and area list
     * are ready for initData and the first load.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            areaId = bundle.getString("areaId");
            String areaListStr = bundle.getString("areaList");
            listArea = JsonUtil.jsonToList(areaListStr, AreaBean[].class);
            LogUtil.e("listArea = " + listArea);
        }
    }

    @Override
    protected void initData() {
        bindingView.includeLayout.tvLeft.setText("请选择楼层");
        bindingView.includeLayout.tvRight.setText("请选择寝室号");
        bindingView.includeLayout.rlLeft.setOnClickListener(this);
        bindingView.includeLayout.rlRight.setOnClickListener(this);
        bindingView.includeLayout.etSearch.addTextChangedListener(textWatcher);
        bindingView.smartLayout.setOnRefreshLoadMoreListener(this);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new QsManageAdapter(R.layout.item_qs_manage);
        bindingView.rv.setAdapter(adapter);

        // These callbacks use qsChangeDialog and qsMoveDialog, which are created a few statements
        // below; that works because the callbacks run only when a row is tapped, after initData
        // has returned.
        adapter.setChangeOrMoveClick(new QsManageAdapter.changeOrMoveClick() {
            @Override
            public void change() {
                qsChangeDialog.show();
                // The dialog text joins the tapped row's room name and student name.
                qsChangeDialog.setContent(list.get(adapter.getClickPos()).getRoomName() + list.get(adapter.getClickPos()).getStuName());
                qsChangeDialog.setAreaStr("请选择区域");
                qsChangeDialog.setRoomStr("请选择宿舍");
                // Resets the previous choice so confirm rejects until a new area and room are
                // picked, and clearing listRoom makes clickRoom ask for an area first.
                selectAreaPos = -1;
                selectDormFloorPos = -1;
                selectDormRoomPos = -1;
                listRoom.clear();
                listRoomPicker.clear();

                LogUtil.d(TAG, "打开弹窗，listRoom数量 = " + listRoom.size() + "，listRoomPicker数量 = " + listRoomPicker.size());
            }

            @Override
            public void move() {
                qsMoveDialog.show();
                qsMoveDialog.setContent(list.get(adapter.getClickPos()).getRoomName() + list.get(adapter.getClickPos()).getStuName());
            }
        });
        qsChangeDialog = new QsChangeDialog(mActivity);
        qsChangeDialog.setOnViewClick(new QsChangeDialog.OnViewClick() {
            @Override
            public void confirm() {
                // Both checks compare with -1, the value meaning nothing picked; changeDorm
                // indexes listRoomPicker with these positions.
                if (selectAreaPos < 0) {
                    Toasty.info(mActivity, "请选择转寝区域").show();
                    return;
                }
                if (selectDormFloorPos < 0 || selectDormRoomPos < 0) {
                    Toasty.info(mActivity, "请选择转寝楼层和寝室").show();
                    return;
                }
                showLoading();
                changeDorm();
            }

            @Override
            public void clickArea() {
                showAreaPickerView();
            }

            @Override
            public void clickRoom() {
                // listRoom fills only after an area is picked and getRoomDatas answers.
                if (listRoom.size() == 0) {
                    Toasty.info(mActivity, "请先选择区域").show();
                } else {
                    showRoomPickerView();
                }
            }
        });
        qsMoveDialog = new QsMoveDialog(mActivity);
        qsMoveDialog.setOnClickConfirm(new QsMoveDialog.OnClickConfirm() {
            @Override
            public void confirm() {
                // The loading view opened here is closed in quitRoom's onFinished, on success or
                // failure.
                showLoading();
                quitRoom();
            }
        });
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.common_qs_manage;
    }

    /**
     * Runs the first time the page is shown: autoRefresh leads to onRefresh and the first page of
     * students, and the floor list for the filter pickers is loaded alongside.
     */
    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        bindingView.smartLayout.autoRefresh();
        getRoomCurrentDatas();
    }

    @Override
    public void onClick(View v) {
        // The left button opens the floor filter and the right one the room filter, whose choices
        // depend on the floor picked.
        switch (v.getId()) {
            case R.id.rl_left:
                showCurrentFloorPicker();
                break;
            case R.id.rl_right:
                if (TextUtils.isEmpty(floorNum)) {
                    Toasty.info(mActivity, "请先选择楼层").show();
                    return;
                }
                showCurrentRoomPicker();

                break;
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // searchStr is stored now, but the search runs only when the 1000 ms delayed message
            // reaches the handler, which reads searchStr at that moment.
            searchStr = MyTools.getEdittextStr(bindingView.includeLayout.etSearch);
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the watcher so edits made while the view is torn down don't post more search
        // messages.
        bindingView.includeLayout.etSearch.removeTextChangedListener(textWatcher);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getDatas(false, searchStr);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts paging so the response replaces list rather than adding to it.
        pageNum = 1;
        getDatas(true, searchStr);
    }

    /**
     * Sends the school map from ParameterHelper plus the area, floor, room and paging fields, 15
     * rows per page; isRefresh decides whether the response replaces or extends list.
     */
    private void getDatas(boolean isRefresh, String stuName) {
        Map<String, Object> map = ParameterHelper.getSchIdMap();
        map.put("areaId", areaId);
        map.put("floorNum", floorNum);
        map.put("roomId", roomId);
        map.put("pageNum", pageNum);
        map.put("pageSize", 15);
        // With an empty name the stuName key is left out of the request entirely.
        if (!TextUtils.isEmpty(stuName)) {
            map.put("stuName", stuName);
        }
        HttpUtils
                .post()
                .addBaseUrl(BaseAppServerUrl.getSgUrl())
                .addUrl(BaseAppServerUrl.getSearchStu())
                .addRequestBody(map)
                .getCallBack(new ResultCallback<QsManageBean>() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Both are ended because this one callback serves refresh and load-more
                        // alike, so the spinner that started the request stops either way.
                        bindingView.smartLayout.finishRefresh();
                        bindingView.smartLayout.finishLoadMore();
                    }

                    @Override
                    public void onResponse(QsManageBean qsManageBean) {
                        super.onResponse(qsManageBean);
                        // Only a refresh clears, so a load-more adds its page under the rows
                        // already shown.
                        if (isRefresh) {
                            list.clear();
                        }
                        // A null body, null list or empty page shows what is already loaded and
                        // turns off further load-more; pageNum is not advanced.
                        if (ObjectHelper.isEmpty(qsManageBean) || ObjectHelper.isEmpty(qsManageBean.getList()) || qsManageBean.getList().size() == 0) {
                            adapter.setNewData(list);
                            bindingView.smartLayout.setNoMoreData(true);
                            return;
                        }
                        // Advanced only after a page with rows, so the next load-more asks for the
                        // following page.
                        pageNum++;
                        list.addAll(qsManageBean.getList());
                        adapter.setNewData(list);
                    }
                });

    }

    /**
     * Posts the fragment's own areaId to the floor-and-room endpoint that getRoomDatas also uses;
     * each response replaces listCurrentFloor for the filter pickers.
     */
    private void getRoomCurrentDatas() {
        Map<String, Object> map = ParameterHelper.getSchIdMap();
        map.put("areaId", areaId);
        HttpUtils
                .post()
                .addBaseUrl(BaseAppServerUrl.getSgUrl())
                .addUrl(BaseAppServerUrl.getQueryDormRoom())
                .addRequestBody(map)
                .getCallBack(new ResultCallback<List<DormFloorBean>>() {
                    @Override
                    protected void onResponse(List<DormFloorBean> dormFloorBeans) {
                        super.onResponse(dormFloorBeans);
                        listCurrentFloor.clear();
                        listCurrentFloor.addAll(dormFloorBeans);
                    }
                });
    }

    /**
     * Index of the last floor picked in the filter picker; the picker opens on it next time.
     */
    private int currentFloor = 0;

    /**
     * Single-column picker over listCurrentFloor; a pick sets floorNum and the room list but does
     * not reload the students, which happens once a room is chosen.
     */
    private void showCurrentFloorPicker() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The floor list may still be empty if the floor query has not answered, and then
                // there is no floor to pick.
                if (listCurrentFloor.isEmpty()) {
                    return;
                }
                currentFloor = options1;
                floorNum = listCurrentFloor.get(currentFloor).getFloor();
                // A new floor invalidates the room chosen before, so the room filter and its label
                // are reset.
                roomId = "";
                bindingView.includeLayout.tvRight.setText("请选择寝室号");
                bindingView.includeLayout.tvLeft.setText(listCurrentFloor.get(currentFloor).getFloor());
                listCurrentRoom.clear();
                listCurrentRoom.addAll(listCurrentFloor.get(currentFloor).getRoom());
            }
        })
                .setTitleText("选择楼层")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(currentFloor)
                .build();
        pickerView.setPicker(listCurrentFloor);
        pickerView.show();
    }

    private void showCurrentRoomPicker() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picked floor has no rooms: there is nothing to pick.
                if (listCurrentRoom.isEmpty()) {
                    return;
                }
                bindingView.includeLayout.tvRight.setText(listCurrentRoom.get(options1).getName());
                // The chosen room becomes the filter and autoRefresh reloads from page 1 with it.
                roomId = listCurrentRoom.get(options1).getId();
                bindingView.smartLayout.autoRefresh();
            }
        })
                .setTitleText("选择寝室")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(0)
                .build();
        pickerView.setPicker(listCurrentRoom);
        pickerView.show();
    }

    /**
     * Builds the move request from the tapped row's student id and the id of the room at the
     * picked floor and room positions; with selectDormFloorPos 1 and selectDormRoomPos 3 that is
     * the fourth room of the second floor in listRoomPicker.
     */
    private void changeDorm() {
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", list.get(adapter.getClickPos()).getStuId());
        map.put("dormId", listRoomPicker.get(selectDormFloorPos).get(selectDormRoomPos).getId());
        HttpUtils
                .post()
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
                    protected void onResponse(Object o, int code) {
                        super.onResponse(o, code);
                        // Code 0 shows a failure and code 1 a success followed by a reload of the
                        // list; any other code shows no message.
                        if (code == 0) {
                            Toasty.error(mActivity, "转寝失败，请重试").show();
                        } else if (code == 1) {
                            Toasty.success(mActivity, "转寝成功").show();
                            bindingView.smartLayout.autoRefresh();
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        super.onFailure(message);
                        Toasty.error(mActivity, "转寝失败，请重试").show();
                    }
                });
    }

    /**
     * Posts only the tapped row's student id; the loading view is closed in onFinished.
     */
    private void quitRoom() {
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", list.get(adapter.getClickPos()).getStuId());
        HttpUtils
                .post()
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
                    protected void onResponse(Integer integer, int code) {
                        super.onResponse(integer, code);
                        if (code == 0) {
                            Toasty.error(mActivity, "操作失败，请重试").show();
                        } else if (code == 1) {
                            Toasty.success(mActivity, "操作成功").show();
                            // On success the row is dropped from list locally instead of reloading
                            // the page.
                            list.remove(adapter.getClickPos());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        super.onFailure(message);
                        Toasty.error(mActivity, "操作失败，请重试").show();
                    }
                });
    }

    /**
     * -1 means no area has been picked since the dialog opened; otherwise it indexes listArea.
     */
    private int selectAreaPos = -1; //选择区域

    /**
     * Single-column picker over listArea shown as a dialog; a pick loads that area's floors and
     * rooms for the room picker.
     */
    private void showAreaPickerView() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                selectAreaPos = options1;
                qsChangeDialog.setAreaStr(listArea.get(selectAreaPos).getName());
                showLoading();
                // Floors and rooms of the previous area are dropped before the request, because
                // getRoomDatas appends to these lists rather than replacing them.
                selectDormFloorPos = -1;
                selectDormRoomPos = -1;
                listRoom.clear();
                listRoomPicker.clear();
                getRoomDatas();
            }
        })
                .setTitleText("区域选择")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(0)
                .isDialog(true)
                .build();
        pickerView.setPicker(listArea);
        pickerView.show();
    }

    /**
     * Both are -1 until a room is picked in the change dialog's room picker; confirm checks them
     * before changeDorm uses them.
     */
    private int selectDormFloorPos = -1;// 选定楼层选择
    private int selectDormRoomPos = -1;  // 选定寝室选择

    /**
     * Posts the picked area's id and appends the returned floors to listRoom; the caller clears
     * the lists first.
     */
    private void getRoomDatas() {
        Map<String, Object> map = ParameterHelper.getSchIdMap();
        map.put("areaId", listArea.get(selectAreaPos).getId());
        HttpUtils
                .post()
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
                    protected void onResponse(List<DormFloorBean> dormFloorBeans) {
                        super.onResponse(dormFloorBeans);
                        listRoom.addAll(dormFloorBeans);
                        // Adds each floor's room list in the same order, so index i matches in
                        // both lists as the linked picker needs.
                        for (int i = 0; i < listRoom.size(); i++) {
                            listRoomPicker.add(listRoom.get(i).getRoom());
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        super.onFailure(message);
                        Toasty.error(mActivity, message).show();
                    }
                });
    }

    /**
     * Two-level linked picker: the first column lists listRoom floors and the second lists the
     * rooms of the floor selected in the first.
     */
    private void showRoomPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // A floor with no rooms has nothing to pick, so the previous selection stays
                    // as it was.
                    if (ObjectHelper.isEmpty(listRoomPicker.get(options1)) || listRoomPicker.get(options1).isEmpty()) {
                        return;
                    }
                    selectDormFloorPos = options1;
                    selectDormRoomPos = options2;
                    // The label joins the floor, the text 楼 and the room name.
                    qsChangeDialog.setRoomStr(listRoom.get(selectDormFloorPos).getFloor() + "楼" + listRoomPicker.get(selectDormFloorPos).get(selectDormRoomPos).getName());
            }
        })
                .setTitleText("寝室选择")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(0, 0)
                .isDialog(true)
                .build();

        pvOptions.setPicker(listRoom, listRoomPicker);
        pvOptions.show();
    }

}
