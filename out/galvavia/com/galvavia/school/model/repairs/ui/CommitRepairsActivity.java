/*
 * Drives a form for creating a repair order: the user picks a class and a repair type from lists
 * loaded from the server, types a location and a description, and attaches images (the add action
 * allows at most three in total). The class and type lists are fetched once in initData and kept
 * in clazzList and repairsList, and the pickers store the chosen positions in classSelectIndex and
 * repairTypeSelectIndex. Image additions and deletions arrive as EventBus string events and as
 * picker results in onActivityResult, and each one rebuilds the grid adapter from
 * upImgsToQiNiuList. On submit the fields are checked and the inherited upload step runs;
 * getImgUrlList then turns the uploaded list into the images parameter for sendBxData, which posts
 * the order and closes the screen on result code 0. EventBus registration happens in getLayoutId
 * and is undone in onDestroy.
 */
package com.galvavia.school.model.repairs.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDUpLoadPicBaseActivity;
import com.galvavia.school.data.BaseAppServerUrl;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.databinding.ActivityCommitRepairsBinding;
import com.galvavia.school.model.clazz_album.bean.ImageInfo;
import com.galvavia.school.model.clazz_album.bean.UpImageInfo;
import com.galvavia.school.model.repairs.adapter.CommitRepairsAdapter;
import com.galvavia.school.model.repairs.bean.RepairCommitBean;
import com.galvavia.school.model.repairs.bean.RepairCreatResultBean;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.LogUtil;
import com.galvavia.school.util.MyTools;
import com.galvavia.school.util.ViewUtils;
import com.yanzhenjie.permission.Permission;
import com.zhihu.matisse.Matisse;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description :创建报修单
 */

public class CommitRepairsActivity extends XYDUpLoadPicBaseActivity<ActivityCommitRepairsBinding>
        implements View.OnClickListener {

    /**
     * Classes returned by the type request; classSelectIndex points into this list, and the chosen
     * entry's classId is sent as classId.
     */
    private List<RepairCommitBean.ClassListBean> clazzList = new ArrayList();
    /**
     * Repair types from the same request; repairTypeSelectIndex points into this list, and the
     * chosen entry's id is sent as typeStr.
     */
    private List<RepairCommitBean.RepairsBean> repairsList = new ArrayList();
    private CommitRepairsAdapter adapter;
    /**
     * Position last chosen in the class picker; it starts at 0 and is also the row the picker
     * preselects when it reopens.
     */
    private int classSelectIndex = 0;
    private int repairTypeSelectIndex = 0;

    @Override
    protected int getLayoutId() {
        // Registering here makes the subscriber methods below live from layout setup until
        // onDestroy unregisters; without it the add and delete events from the grid would never
        // arrive.
        EventBus.getDefault().register(this);
        return R.layout.activity_commit_repairs;
    }

    @Override
    protected void initData() {
        initTopView("创建报修单");

        bindingView.tvUser.setText(AppHelper.getInstance().getUserName());

        // initAdapter also resets the image list that the three-image cap and onActivityResult
        // read, so it must run before any image event.
        initAdapter();
        requestTypeData();
    }

    @Override
    protected void initListener() {
        bindingView.rlClassLayout.setOnClickListener(this);
        bindingView.rlTypeLayout.setOnClickListener(this);
        bindingView.tvCommit.setOnClickListener(this);
    }

    /**
     * Appends each uploaded image's img value followed by a comma, so images a and b give "a,b,"
     * with a trailing comma; the joined string goes to sendBxData as the images parameter.
     */
    @Override
    protected void getImgUrlList(List<UpImageInfo> upImgUrlList) {

        if (upImgUrlList.size() > 0) {
            String upResultStr = "";
            for (int i = 0; i < upImgUrlList.size(); i++) {
                upResultStr += upImgUrlList.get(i).getImg() + ",";
            }

            sendBxData(upResultStr);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_class_layout:
                showClassPickerView();
                break;
            case R.id.rl_type_layout:
                showTypePickerView();
                break;
            case R.id.tv_commit:
                // The four checks run in form order and stop at the first empty field with a
                // warning; only when all of them pass is loading shown and the inherited image
                // upload started.
                if (TextUtils.isEmpty(MyTools.getTextViewStr(bindingView.tvClass))) {
                    Toasty.warning(me, "请选择所属班级").show();
                    return;
                }

                if (TextUtils.isEmpty(MyTools.getEdittextStr(bindingView.etAddr))) {
                    Toasty.warning(me, "请填写维修地点").show();
                    return;
                }

                if (TextUtils.isEmpty(MyTools.getTextViewStr(bindingView.tvType))) {
                    Toasty.warning(me, "请选择维修类型").show();
                    return;
                }

                if (TextUtils.isEmpty(MyTools.getEdittextStr(bindingView.etDetails))) {
                    Toasty.warning(me, "请填写详情描述").show();
                    return;
                }


                // Loading stays visible until sendBxData dismisses it at the start of the create
                // request.
                showLoading();
                uploadCheckImageData();


                break;
        }
    }

    /**
     * The inherited upImgsToQiNiuList is emptied and replaced with a fresh list, so image
     * selections start from zero; the grid has four columns, with 10dp spacing supplied by the
     * adapter's decoration and span lookup.
     */
    private void initAdapter() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(me, 4);

        if (upImgsToQiNiuList != null) {
            upImgsToQiNiuList.clear();
            upImgsToQiNiuList = null;
        }
        upImgsToQiNiuList = new ArrayList<>();
        adapter = new CommitRepairsAdapter(me, ViewUtils.dp2px(me, 10));
        int spanCount = 4;
        adapter.setSpanCount(spanCount);

        bindingView.rvPics.addItemDecoration(adapter.getItemDecorationManager());
        gridLayoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());
        bindingView.rvPics.setLayoutManager(gridLayoutManager);
        bindingView.rvPics.setAdapter(adapter);

        // The plus icon is appended after the adapter is attached, so it becomes the grid's
        // trailing cell.
        adapter.addLastImg(R.mipmap.repair_plus_icon);
    }

    /**
     * Fetches classes and repair types in one call with the uid and school id map; entries are
     * appended to the two lists rather than replacing them, so each call adds another copy.
     */
    private void requestTypeData() {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);

        final Map<String, Object> map = ParameterHelper.getUidAndSchIdMap();

        commonService.getObjData(BaseAppServerUrl.getRepairTypeAndClassUrl(), map)
                .enqueue(new Callback<ResponseBody<JsonObject>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {

                        // A null body leaves result empty, which skips parsing, and the pickers
                        // then report that there is nothing to choose.
                        String result = "";
                        if (response.body() != null) {
                            result = response.body().getResult().toString();
                        }

                        LogUtil.d(TAG, "requestTypeData_result = " + result);

                        if (!TextUtils.isEmpty(result)) {
                            RepairCommitBean bean = JsonUtil.toBean(result, RepairCommitBean.class);
                            clazzList.addAll(bean.getClassList());
                            repairsList.addAll(bean.getRepairs());

                            LogUtil.d(TAG, "解析的clazzList = " + clazzList);

                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                        // On failure both lists stay as they were, which is empty on the first
                        // load.
                        Toasty.error(me, "加载班级和维修类型失败，请检查网络").show();
                    }
                });
    }

    /**
     * Dismisses the loading indicator shown in onClick, then posts the form using the class and
     * type at the indices last picked; both indices default to 0.
     */
    private void sendBxData(String upUrlResult) {
        dismissLoading();


        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);

        final Map<String, Object> map = ParameterHelper.getUidAndSchIdMap();
        // get(classSelectIndex) needs a non-empty clazzList, which holds only after the type
        // request has filled it.
        map.put("classId", clazzList.get(classSelectIndex).getClassId());
        map.put("addr", MyTools.getEdittextStr(bindingView.etAddr));
        map.put("typeStr", repairsList.get(repairTypeSelectIndex).getId());
        map.put("remark", MyTools.getEdittextStr(bindingView.etDetails));
        map.put("images", upUrlResult);

        service.getObjData(BaseAppServerUrl.getRepairCreatUrl(), map)
                .enqueue(new Callback<ResponseBody<JsonObject>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {

                        // Starting at 1 makes a missing body count as a failure; only code 0 is
                        // treated as success and closes the screen.
                        int result = 1;
                        if (response.body() != null) {
                            result = response.body().getResultCode();
                        }

                        //创建报修
                        if (result == 0) {

                            Toasty.success(me, "创建报修单成功！").show();

                            finish();

                        } else {
                            String resultMessage = "";
                            if (response.body() != null) {
                                resultMessage = response.body().getResult().toString();
                            }

                            // The failure payload is parsed as a RepairCreatResultBean to read its
                            // message, and a null bean falls back to the generic failure text.
                            RepairCreatResultBean bean = JsonUtil.toBean(resultMessage, RepairCreatResultBean.class);
                            Toasty.error(me, bean != null ? bean.getMessage() : "创建报修单失败").show();
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                        LogUtil.d(TAG, "onFailure:" + t.getMessage());
                        Toasty.error(me, "提交失败，请检查网络").show();
                    }
                });

    }

    /**
     * Refuses to open on an empty list, because the selection callback indexes clazzList directly.
     */
    private void showClassPickerView() {
        if (clazzList.isEmpty()) {
            Toasty.info(me, "无可选择的班级").show();
            return;
        }

        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {


                // options1 is the row position in clazzList; the name is shown and the position is
                // kept both for sendBxData and for the next preselection.
                bindingView.tvClass.setText(clazzList.get(options1).getClassName());
                classSelectIndex = options1;

            }
        })
                .setTitleText("所属班级")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color)) //设置选中项文字颜色
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(classSelectIndex)//默认选中项
                .build();

        pickerView.setPicker(clazzList);
        pickerView.show();


    }

    /**
     * Same flow as the class picker but over repairsList: the type label is displayed, and its
     * position later selects the id sent as typeStr.
     */
    private void showTypePickerView() {
        if (repairsList.isEmpty()) {
            Toasty.info(me, "无可选择的类型").show();
            return;
        }

        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {


                bindingView.tvType.setText(repairsList.get(options1).getType());
                repairTypeSelectIndex = options1;

            }
        })
                .setTitleText("维修类型")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color)) //设置选中项文字颜色
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(repairTypeSelectIndex)//默认选中项
                .build();

        pickerView.setPicker(repairsList);
        pickerView.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBigImae(ImageInfo imageInfo) {

    }

    /**
     * Handles string events from the image grid: the value "addPhoto" asks to add images, and any
     * other value is taken as the local path of a picked image to remove.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    //添加图片，或删除已选的图片
    public void deleteImg(String checkLocalImg) {

        if (TextUtils.equals(checkLocalImg, "addPhoto")) {

            // Remaining slots are 3 minus the current count; for example, one picked image leaves
            // 2, which is passed to requestPermission together with the camera and storage
            // permission groups.
            int itemCount = 3 - upImgsToQiNiuList.size();

            if (itemCount > 0) {
                requestPermission(3 - upImgsToQiNiuList.size(), Permission.Group.CAMERA, Permission.Group.STORAGE);
            } else {
                Toasty.warning(me, "最多只能选择3张图片").show();
            }

        } else {
            // The scan keeps the last index whose local path equals the event value.
            int deleteIndex = 0;
            for (int i = 0; i < upImgsToQiNiuList.size(); i++) {
                if (TextUtils.equals(checkLocalImg, (upImgsToQiNiuList.get(i).getCheckLocalImg())))
                    deleteIndex = i;
            }

            upImgsToQiNiuList.remove(deleteIndex);

            // The adapter is cleared and refilled from the whole list instead of dropping one
            // cell, which keeps grid positions aligned with upImgsToQiNiuList.
            adapter.getDataListManager().clear();
            adapter.addCheckImgs(upImgsToQiNiuList);


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with request code 10086 and RESULT_OK are used; each returned path becomes
        // an ImageInfo appended after the images already picked.
        if (requestCode == 10086 && resultCode == RESULT_OK) {

            for (int i = 0; i < Matisse.obtainPathResult(data).size(); i++) {
                ImageInfo info = new ImageInfo();
                info.setCheckLocalImg(Matisse.obtainPathResult(data).get(i));
                // The name is "BX_", the school id and the current millis plus the path index with
                // no separator; for example, school id 12 at millis 1000 gives BX_121000.png.
                info.setCheckImgFileName("BX_" + AppHelper.getInstance().getSchId() + (System.currentTimeMillis() + i) + ".png");
                upImgsToQiNiuList.add(info);
            }

            // The grid is rebuilt from the full list, so earlier picks stay in front of the new
            // ones.
            adapter.getDataListManager().clear();
            adapter.addCheckImgs(upImgsToQiNiuList);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancell comes from the base class; unregistering here pairs with the register call in
        // getLayoutId so the finished activity receives no further events.
        cancell();
        EventBus.getDefault().unregister(this);
    }
}
