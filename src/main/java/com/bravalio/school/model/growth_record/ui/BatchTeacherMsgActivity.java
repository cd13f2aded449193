/*
 * Lets a teacher write one message and save it for several students of a class at once. The
 * students of classId are fetched, split into those without a message and those with one, and
 * shown in a four-column selectable grid with a header above each group. Pressing the save button
 * in the top bar copies the typed text into each selected student and sends them all in one
 * request, and a successful save closes the page. dataManager is the shared store: the fetch fills
 * it and the save button reads the selection from it.
 */
package com.bravalio.school.model.growth_record.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.SelectableAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.builder.StudentItemBinder;
import com.bravalio.school.builder.StudentMsgHeaderBinder;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HandBookServerUrl;
import com.bravalio.school.databinding.ActivityBatchTeacherMsgBinding;
import com.bravalio.school.model.growth_record.bean.StudentHeaderMsg;
import com.bravalio.school.model.growth_record.bean.StudentMsgInfo;
import com.bravalio.school.model.growth_record.bean.TeacherMsg;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.MyTextUtils;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Func:批量填写老师寄语页面
 */
public class BatchTeacherMsgActivity extends XYDBaseActivity<ActivityBatchTeacherMsgBinding> {

    String classId;

    SelectableAdapter foodAdapter;
    DataListManager<TeacherMsg> dataManager;

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        // classId comes from the intent extra named classId and is sent with both the fetch and
        // the save.
        classId = getIntent().getStringExtra("classId");
    }

    @Override
    protected void initData() {
        initTopView("批量填写老师寄语");

        // The adapter and dataManager are built before the request starts, because its response
        // adds items to dataManager.
        setAllAdapter();

        requestGetStudentData();

        TextView header_right_btn = findViewById(R.id.header_right_btn);

        ViewUtils.visible(header_right_btn);

        header_right_btn.setBackgroundResource(R.mipmap.btn_sure);

        header_right_btn.setText("保存");

        header_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strContent = bindingView.contentEt.getText().toString();

                // The selection is read from dataManager when save is pressed. With nothing
                // selected, an empty list is still sent.
                List<TeacherMsg> items = dataManager.getSelectedItems();

                List<StudentMsgInfo> newItems = new ArrayList<>();

                for (TeacherMsg teacherMsg : items) {
                    // Each selected item is cast to StudentMsgInfo and its message is overwritten
                    // in place, so the objects held by the grid carry the new text as well.
                    StudentMsgInfo studentMsgInfo = (StudentMsgInfo) teacherMsg;
                    studentMsgInfo.message = strContent;
                    newItems.add(studentMsgInfo);
                }

                batchWriteMsg(newItems);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    protected void setAllAdapter() {
        //拿到布局管理器
        GridLayoutManager manager = new GridLayoutManager(this.getApplicationContext(), 4);

        //获取适配器
        foodAdapter = new SelectableAdapter();
        dataManager = new DataListManager<>(foodAdapter);
        // The single data manager holds headers and students in one sequence, in the order they
        // are added.
        foodAdapter.addDataManager(dataManager);

        foodAdapter.registerBinder(new StudentMsgHeaderBinder());
        // Student cells get a spacing of 4 dp, converted to pixels for this screen.
        foodAdapter.registerBinder(new StudentItemBinder(ViewUtils.dp2px(this, 4)));

        foodAdapter.setSpanCount(4);

        foodAdapter.setSelectionMode(3);

        bindingView.dataListView.addItemDecoration(foodAdapter.getItemDecorationManager());

        //最后设置adapter
        manager.setSpanSizeLookup(foodAdapter.getSpanSizeLookup());
        // The span size lookup comes from the adapter, whose span count is also four. This lets
        // the adapter set how many of the four columns each item covers.
        bindingView.dataListView.setLayoutManager(manager);
        bindingView.dataListView.setAdapter(foodAdapter);
    }

    private void requestGetStudentData() {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);

        // Starts from the school id parameters and adds the class id.
        Map<String, Object> map = ParameterHelper.getSchIdMap();

        map.put("classId", classId);

        commonService.getArrayData(HandBookServerUrl.getStuListByTeacherMsg(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                List<StudentMsgInfo> studentMsgInfoList = JsonUtil.jsonToListJudgeNotEmpty(response, StudentMsgInfo[].class);

                if (studentMsgInfoList.size() > 0) {

                    List<TeacherMsg> filledStudent = new ArrayList<>();
                    List<TeacherMsg> unfilledStudent = new ArrayList<>();
                    for (StudentMsgInfo studentMsgInfo : studentMsgInfoList) {

                        // A blank message puts the student in the unfilled group, and any other
                        // text counts as filled.
                        if (MyTextUtils.isBlank(studentMsgInfo.message)) {
                            unfilledStudent.add(studentMsgInfo);
                        } else {
                            filledStudent.add(studentMsgInfo);
                        }
                    }

                    // Unfilled students come first, and a group gets a header only if it is
                    // non-empty. For example, three students with one message give header "未填写",
                    // two students, header "已填写", one student: five items in all.
                    if (unfilledStudent.size() > 0) {

                        StudentHeaderMsg studentHeaderMsg = new StudentHeaderMsg();
                        studentHeaderMsg.title = "未填写";

                        dataManager.add(studentHeaderMsg);
                        dataManager.addAll(unfilledStudent);
                    }

                    if (filledStudent.size() > 0) {

                        StudentHeaderMsg studentHeaderMsg = new StudentHeaderMsg();
                        studentHeaderMsg.title = "已填写";

                        dataManager.add(studentHeaderMsg);
                        dataManager.addAll(filledStudent);
                    }

                    // The grid is refreshed once after all additions. An empty response adds
                    // nothing and leaves the grid empty.
                    foodAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                ToastUtil.INSTANCE.error("出现异常，请稍后再试！", 0);
            }
        });
    }

    /**
     * Sends the user id, user name, class id and the edited students in one request, and shows a
     * loading dialog until the answer arrives.
     */
    private void batchWriteMsg(List<StudentMsgInfo> list) {
        showLoading();

        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);

        Map<String, Object> map = ParameterHelper.getUidMap();

        map.put("uname", getAppHelper().getUserName());
        map.put("classId", classId);
        map.put("messageList", list);

        commonService.getObjData(HandBookServerUrl.batchTeacherMsg(), map).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // The loading dialog was opened before the request, so each branch below dismisses
                // it on its own.
                if (response.body() == null) {
                    ToastUtil.INSTANCE.error("出现异常，请稍后再试！", 0);
                    dismissLoading();
                    return;
                }
                // Result code 0 means success and closes the page. Any other code shows the
                // server's own message and keeps the page open for another try.
                if (response.body().getResultCode() == 0) {

                    ToastUtil.INSTANCE.success("填写成功!", 0);
                    dismissLoading();
                    finish();

                } else {

                    ToastUtil.INSTANCE.error(response.body().getMessage(), 0);

                    dismissLoading();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // A network failure hides the loading dialog and shows an error message.
                ToastUtil.INSTANCE.error("出现异常，请稍后再试！", 0);
                dismissLoading();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_teacher_msg;
    }
}
