/*
 * Assigns one student to a dorm room through a chain of pickers: area, then floor, then room, and
 * finally a change-dorm request. The student arrives as JSON under the "key" extra, and the areas
 * are fetched once it parses. Picking an area clears the floor and room state, then fetches that
 * area's floors, each of which carries its own rooms. Picking a floor copies its rooms into the
 * room list without another request. Confirm is allowed only once a room id is set; on result code
 * 1 it broadcasts a refresh string over EventBus and closes.
 */
package com.galvavia.school.model.qs_manage.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.BaseAppServerUrl;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.https.HttpUtils;
import com.galvavia.school.data.https.ResultCallback;
import com.galvavia.school.databinding.ActQsManagerConfirmBinding;
import com.galvavia.school.model.qs_manage.bean.AreaBean;
import com.galvavia.school.model.qs_manage.bean.DormFloorBean;
import com.galvavia.school.model.qs_manage.bean.DormRoomBean;
import com.galvavia.school.model.qs_manage.bean.QsManageBean;
import com.galvavia.school.util.JsonUtil;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QsManagerConfirmAct extends XYDBaseActivity<ActQsManagerConfirmBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.act_qs_manager_confirm;
    }
    /**
     * Backs the area picker and is filled once, after the student parses; its indexes are the
     * positions that selectAreaPos refers to.
     */
    private List<AreaBean> listArea=new ArrayList<>();
    /**
     * Holds the current area's floors and is emptied on every area pick; while it is empty, the
     * floor row only shows a prompt.
     */
    private List<DormFloorBean> listFloor=new ArrayList<>();
    /**
     * Holds the chosen floor's rooms and is emptied on every area or floor pick; while it is
     * empty, the room row only shows a prompt.
     */
    private List<DormRoomBean> listRoom=new ArrayList<>();
    private QsManageBean.ListBean bean;
    /**
     * An empty value means no room is chosen. Only the room picker sets it, and area or floor
     * picks clear it, so it is non-empty only after the full chain has been picked.
     */
    private String roomId="";
    /**
     * Stays at -1 until an area is picked; getRoomDatas indexes listArea with it, so that request
     * runs only from the area picker's callback.
     */
    private int selectAreaPos=-1;
    /**
     * Also serves as the preselected row when the floor picker reopens, and a new area resets it
     * to 0.
     */
    private int currentFloor=0;//已选择的楼层

    @Override
    protected void initData() {
        initTopView("添加学生");
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            String json=extras.getString("key","");
            bean = JsonUtil.toBean(json, QsManageBean.ListBean.class);
            // With no parsable student, the name, class and areas are never loaded.
            if (bean==null)return;
            bindingView.tvName.setText(bean.getStuName());
            // A null part becomes empty, so grade "G3" with a null class name shows "G3".
            bindingView.tvClass.setText((bean.getGradeName()==null?"":bean.getGradeName())+(bean.getClassName()==null?"":bean.getClassName()));
            getAreaDatas();
        }
    }

    @Override
    protected void initListener() {
        bindingView.tvConfirm.setOnClickListener(this);
        bindingView.rlArea.setOnClickListener(this);
        bindingView.rlFloor.setOnClickListener(this);
        bindingView.rlRoom.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_confirm:
                // Guards addDorm, which sends roomId as the dorm id.
                if (TextUtils.isEmpty(roomId)){
                    Toasty.info(me,"请依次选择区域、楼层、寝室").show();
                    return;
                }
                showLoading();
                addDorm();
                break;
            case R.id.rl_area:
                showAreaPickerView();
                break;
            case R.id.rl_floor:
                // Also stays blocked if the chosen area answered with no floors or its query
                // failed, since the list was cleared before that query.
                if (listFloor.size()==0){
                    Toasty.info(me,"请先选择区域").show();
                    return;
                }
                showFloorPicker();
                break;
            case R.id.rl_room:
                if (listRoom.size()==0){
                    Toasty.info(me,"请先选择楼层").show();
                    return;
                }
                showRoomPicker();
                break;
        }
    }

    /*查询所有区域*/
    private void getAreaDatas(){
        Map<String, Object> map = ParameterHelper.getSchIdMap();
        HttpUtils.post()
                .addBaseUrl(BaseAppServerUrl.getSgUrl())
                .addUrl(BaseAppServerUrl.getQueryDormArea())
                .addRequestBody(map)
                .getCallBack(new ResultCallback<List<AreaBean>>() {
                    @Override
                    protected void onResponse(List<AreaBean> data) {
                        // Replaces the contents in place, so the list object that pickers are
                        // given never changes.
                        super.onResponse(data);
                        listArea.clear();
                        listArea.addAll(data);
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        // Runs after success or failure, so any loading indicator is closed either
                        // way.
                        dismissLoading();
                    }
                });
    }

    /*选择区域*/
    private void showAreaPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(me, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectAreaPos=options1;
                bindingView.tvArea.setText(listArea.get(options1).getName());
                bindingView.tvFloor.setText("");
                bindingView.tvRoom.setText("");
                // A new area invalidates the floor and room picks below it; listFloor is emptied
                // now and refilled once this area's floor query answers.
                roomId="";
                currentFloor=0;
                listFloor.clear();
                listRoom.clear();
                showLoading();
                getRoomDatas();
            }
        }).setTitleText("区域选择")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color)) //设置选中项文字颜色
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(0)
                .build();
        // Builds a one-column picker whose positions match listArea, so options1 above indexes it
        // directly.
        pvOptions.setPicker(listArea);//一级选择器
        pvOptions.show();
    }

    /*获取宿舍*/
    private void getRoomDatas(){
        Map<String, Object> map = ParameterHelper.getSchIdMap();
        // Sends the picked area's id together with the school id map, so the server returns only
        // that area's floors.
        map.put("areaId",listArea.get(selectAreaPos).getId());
        HttpUtils.post()
                .addBaseUrl(BaseAppServerUrl.getSgUrl())
                .addUrl(BaseAppServerUrl.getQueryDormRoom())
                .addRequestBody(map)
                .getCallBack(new ResultCallback<List<DormFloorBean>>() {
                    @Override
                    protected void onResponse(List<DormFloorBean> data) {
                        super.onResponse(data);
                        listFloor.clear();
                        listFloor.addAll(data);
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        // Closes the loading shown by the area pick, on success or failure.
                        dismissLoading();
                    }

                    @Override
                    protected void onFailure(String message) {
                        super.onFailure(message);
                        // On failure listFloor stays empty from the area pick, so the floor row
                        // keeps its prompt.
                        Toasty.error(me,message).show();
                    }
                });
    }

    private void showFloorPicker(){
        OptionsPickerView pvOptions = new OptionsPickerBuilder(me, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                currentFloor=options1;
                DormFloorBean bean = listFloor.get(currentFloor);
                bindingView.tvFloor.setText(bean.getFloor());
                bindingView.tvRoom.setText("");
                // Choosing another floor drops the earlier room, which forces the confirm guard to
                // ask again.
                roomId="";
                listRoom.clear();
                // Rooms come from the floor already fetched, so no network call happens here.
                listRoom.addAll(listFloor.get(currentFloor).getRoom());
            }
        }).setTitleText("选择楼层")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color)) //设置选中项文字颜色
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(currentFloor)
                .build();
        pvOptions.setPicker(listFloor);//一级选择器
        pvOptions.show();
    }

    private void showRoomPicker(){
        OptionsPickerView pvOptions = new OptionsPickerBuilder(me, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                bindingView.tvRoom.setText(listRoom.get(options1).getName());
                // This id is what addDorm sends as dormId.
                roomId=listRoom.get(options1).getId();
            }
        }).setTitleText("选择寝室")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color)) //设置选中项文字颜色
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(0)
                .build();
        pvOptions.setPicker(listRoom);//一级选择器
        pvOptions.show();
    }

    /*添加学生*/
    private void addDorm(){
        Map<String,Object> map=new HashMap<>();
        // The student id comes from the bean parsed in initData; unlike the queries, this request
        // has no school id map.
        map.put("stuId",bean.getStuId());
        map.put("dormId",roomId);
        HttpUtils.post()
                .addBaseUrl(BaseAppServerUrl.getSgUrl())
                .addUrl(BaseAppServerUrl.getChangeDorm())
                .addRequestBody(map)
                .getCallBack(new ResultCallback<Object>() {

                    @Override
                    protected void onResponse(Object data, int code) {
                        super.onResponse(data, code);
                        // Code 0 means rejection and 1 means success; any other code shows nothing
                        // and leaves the screen open.
                        if (code==0){
                            Toasty.error(me,"添加失败，请重试").show();
                        }else if (code==1){
                            Toasty.success(me,"添加成功").show();
                            // Tells any EventBus subscriber to this string that the dorm list has
                            // changed, before the screen closes.
                            EventBus.getDefault().post("qsManagerAddRefresh");
                            finish();
                        }
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        // Pairs with the showLoading call made just before addDorm on confirm.
                        dismissLoading();
                    }

                    @Override
                    protected void onFailure(String message) {
                        super.onFailure(message);
                        // Network or server failure shows the same retry message as code 0, and
                        // the screen stays open for another try.
                        Toasty.error(me,"添加失败，请重试").show();
                    }
                });
    }
}
