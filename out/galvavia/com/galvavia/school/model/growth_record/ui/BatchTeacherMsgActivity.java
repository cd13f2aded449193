/*
 * Lets a teacher pick students of one class in a four-column grid and save one shared message for
 * all of them at once. initData reads the class id from the intent and builds the adapter, then
 * fetches the student list, whose callback fills projectManager. Students with a blank message are
 * listed under the "未填写" header, followed by those that have one under "已填写". The header's save
 * button copies the typed text into every selected item and posts them with the class id and user
 * name. A result code of 0 closes the screen.
 */
package com.galvavia.school.model.growth_record.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.SelectableAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.builder.StudentItemBinder;
import com.galvavia.school.builder.StudentMsgHeaderBinder;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.HandBookServerUrl;
import com.galvavia.school.databinding.ActivityBatchTeacherMsgBinding;
import com.galvavia.school.model.growth_record.bean.StudentHeaderMsg;
import com.galvavia.school.model.growth_record.bean.StudentMsgInfo;
import com.galvavia.school.model.growth_record.bean.TeacherMsg;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.MyTextUtils;
import com.galvavia.school.util.ViewUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 批量选择学生填写老师寄语
 */
public class BatchTeacherMsgActivity extends XYDBaseActivity<ActivityBatchTeacherMsgBinding> {

    /**
     * Backing list of the grid, holding both header rows and student rows; the save button reads
     * its current selection.
     */
    DataListManager<TeacherMsg> projectManager;
    SelectableAdapter projectAdapter;
    /**
     * Taken from the "classId" intent extra and sent with both the fetch and the save request.
     */
    String classId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_teacher_msg;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        initTopView("批量填写老师寄语");
        classId = getIntent().getStringExtra("classId");
        // The adapter and projectManager must exist before the request, because the response
        // callback adds rows straight into projectManager.
        setAllAdapter();
        requestGetStudentData();
        TextView headerRightBtn = findViewById(R.id.header_right_btn);
        ViewUtils.visible(headerRightBtn);
        headerRightBtn.setBackgroundResource(R.mipmap.btn_sure);
        headerRightBtn.setText("保存");
        headerRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trainMsg = bindingView.contentEt.getText().toString();
                List<TeacherMsg> selectedItems = projectManager.getSelectedItems();
                List<StudentMsgInfo> list = new ArrayList<>();
                // Each selected item is cast to StudentMsgInfo and its message is overwritten in
                // place, so the grid's own objects carry the new text into the request; an empty
                // text field gives every student an empty message.
                for (TeacherMsg teacherMsg:selectedItems) {
                    StudentMsgInfo info = (StudentMsgInfo) teacherMsg;
                    info.message = trainMsg;
                    list.add(info);
                }
                batchWriteMsg(list);
            }
        });
    }


    /**
     * 适配器设置
     */
    protected void setAllAdapter() {
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 4);
        //设置activity的适配器
        projectAdapter = new SelectableAdapter();
        projectManager = new DataListManager(projectAdapter);
        projectAdapter.addDataManager(projectManager);
        projectAdapter.registerBinder(new StudentMsgHeaderBinder());
        projectAdapter.registerBinder(new StudentItemBinder(ViewUtils.dp2px(this, 4)));
        projectAdapter.setSpanCount(4);
        projectAdapter.setSelectionMode(3);
        bindingView.dataListView.addItemDecoration(projectAdapter.getItemDecorationManager());
        manager.setSpanSizeLookup(projectAdapter.getSpanSizeLookup());
        bindingView.dataListView.setLayoutManager(manager);
        bindingView.dataListView.setAdapter(projectAdapter);
    }

    /**
     * 获取学生列表
     */
    private void requestGetStudentData() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> stringMap = ParameterHelper.getSchIdMap();
        stringMap.put("classId",classId);
        Call<ResponseBody<JsonArray>> call = service.getArrayData(HandBookServerUrl.getStuListByTeacherMsg(), stringMap);
        call.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                List<StudentMsgInfo> list = JsonUtil.jsonToListJudgeNotEmpty(response, StudentMsgInfo[].class);
                // An empty result adds nothing, so the grid stays blank and no headers appear.
                if (list.size() > 0) {
                    List<StudentMsgInfo> list1 = new ArrayList<>();
                    List<StudentMsgInfo> list2 = new ArrayList<>();
                    for (StudentMsgInfo info:list) {
                        // For example, a student whose message is blank goes to the unfilled
                        // group, while one whose message is "good work" goes to the filled group.
                        if (MyTextUtils.isBlank(info.message)) {
                            list1.add(info);
                        }else {
                            list2.add(info);
                        }
                    }
                    // A header is added only when its group has students, and the unfilled section
                    // always comes first.
                    if (list1.size() > 0) {
                        StudentHeaderMsg header = new StudentHeaderMsg();
                        header.title = "未填写";
                        projectManager.add(header);
                        projectManager.addAll(list1);
                    }
                    if (list2.size() > 0) {
                        StudentHeaderMsg header = new StudentHeaderMsg();
                        header.title = "已填写";
                        projectManager.add(header);
                        projectManager.addAll(list2);
                    }
                    // A single full refresh after both sections are appended, since rows were
                    // added without per-item notifications.
                    projectAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // On a network failure the grid stays empty and only a toast is shown.
                Toasty.error(me, "出现异常，请稍后再试！").show();
            }
        });
    }

    /**
     * 批量填写数据
     */
    private void batchWriteMsg(List<StudentMsgInfo> list) {
        showLoading();
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // The body holds the uid parameters plus uname, classId and messageList, the selected
        // student objects now carrying the shared text.
        Map<String, Object> stringMap = ParameterHelper.getUidMap();
        stringMap.put("uname",getAppHelper().getUserName());
        stringMap.put("classId",classId);
        stringMap.put("messageList",list);
        Call<ResponseBody<JsonObject>> call = service.getObjData(HandBookServerUrl.batchTeacherMsg(), stringMap);
        call.enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // A missing body is reported with the same generic error text as the fetch
                // failure, and the screen stays open.
                if (response.body() == null) {
                    Toasty.error(me, "出现异常，请稍后再试！").show();
                    dismissLoading();
                    return;
                }
                // Only result code 0 counts as success and closes the screen; any other code shows
                // the server's message and keeps the selection for another try.
                if (response.body().getResultCode() == 0) {
                    Toasty.success(me, "填写成功!").show();
                    dismissLoading();
                    finish();
                }else {
                    Toasty.error(me, response.body().getMessage()).show();
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // On a network failure the loading indicator is hidden and the screen stays open
                // without a message.
                dismissLoading();
            }
        });
    }
}
