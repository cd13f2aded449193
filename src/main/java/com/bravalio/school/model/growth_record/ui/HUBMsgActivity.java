/*
 * Lets a teacher pick several students from a four-column grid and give all of them the same typed
 * health comment in one save. After the intent extras are read, initData builds the selectable
 * adapter, starts loading students with scoreType 2, and turns the header's right button into a
 * save button. The load fills dataManager with an unfilled group and a filled group. The save
 * button reads the current selection from the same dataManager, stamps each entry with the text,
 * subject, class and user, and posts the list through batchWriteMsg, which closes the screen on
 * success.
 */
package com.bravalio.school.model.growth_record.ui;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.SelectableAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.builder.StudentItemBinderByHUB;
import com.bravalio.school.builder.StudentMsgHeaderBinder;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HandBookServerUrl;
import com.bravalio.school.databinding.ActivityBatchTeacherMsgBinding;
import com.bravalio.school.model.growth_record.bean.HealthyMsg;
import com.bravalio.school.model.growth_record.bean.StudentHeaderMsg;
import com.bravalio.school.model.growth_record.bean.StudentMsgInfo;
import com.bravalio.school.model.growth_record.bean.TeacherMsg;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.MyTextUtils;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 批量填写健康评语
 */
public class HUBMsgActivity extends XYDBaseActivity<ActivityBatchTeacherMsgBinding> {

    /**
     * Selectable grid adapter whose only data source is dataManager.
     */
    SelectableAdapter foodAdapter;
    /**
     * Holds header and student items in display order. requestGetStudentData fills it, and the
     * save button reads the selection from it.
     */
    DataListManager<TeacherMsg> dataManager;

    List<StudentMsgInfo> array;
    String classId;
    String sId;
    String sName;

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        // These extras feed both the load request and every saved message.
        classId = this.getIntent().getStringExtra("classId");
        sId = this.getIntent().getStringExtra("sId");
        sName = this.getIntent().getStringExtra("subject");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_teacher_msg;
    }

    @Override
    protected void initData() {
        initTopView("批量填写健康评语");
        setAllAdapter();
        requestGetStudentData();
        final TextView right = (TextView) findViewById(R.id.header_right_btn);
        ViewUtils.visible(right);
        right.setBackgroundResource(R.mipmap.btn_sure);
        right.setText("保存");
        // On save, the typed text becomes the score of every selected student. scoreType "2"
        // matches the filter used when loading.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String edContent = bindingView.contentEt.getText().toString();
                List<TeacherMsg> selectedItems = dataManager.getSelectedItems();
                List<HealthyMsg> messages = new ArrayList<>();
                String userId = AppHelper.getInstance().getUserId();
                for (TeacherMsg msg : selectedItems) {
                    // Entries are changed in place, so the objects held by dataManager also carry
                    // the new text. With nothing selected, an empty list is still posted.
                    HealthyMsg _msg = (HealthyMsg) msg;
                    _msg.score = edContent;
                    _msg.scoreType = "2";
                    _msg.classId = classId;
                    _msg.uid = userId;
                    _msg.sname = sName;
                    _msg.sid = sId;
                    messages.add(_msg);
                }
                batchWriteMsg(messages);
            }
        });

    }

    @Override
    protected void initListener() {
    }

    protected void setAllAdapter() {
        // Four columns, set on both the layout manager and the adapter; the adapter's span lookup
        // decides how many columns each item takes.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 4);
        foodAdapter = new SelectableAdapter();
        dataManager = new DataListManager<>(foodAdapter);
        foodAdapter.addDataManager(dataManager);
        foodAdapter.registerBinder(new StudentMsgHeaderBinder());
        foodAdapter.registerBinder(new StudentItemBinderByHUB(ViewUtils.dp2px(this, 4)));
        foodAdapter.setSpanCount(4);
        // 多选模式
        foodAdapter.setSelectionMode(3);
        bindingView.dataListView.addItemDecoration(foodAdapter.getItemDecorationManager());
        layoutManager.setSpanSizeLookup(foodAdapter.getSpanSizeLookup());
        bindingView.dataListView.setLayoutManager(layoutManager);
        bindingView.dataListView.setAdapter(foodAdapter);
    }

    /**
     * Loads the class's students for this subject with scoreType 2 and groups them. Students with
     * a blank score come first under one header, and those with a score follow under another. A
     * header appears only for a non-empty group. For example, three students with one filled score
     * give five items: header, two unfilled students, header, one filled student.
     */
    private void requestGetStudentData() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("classId", classId);
        paramMap.put("sid", sId);
        paramMap.put("scoreType", "2");
        service.getArrayData(HandBookServerUrl.getStuListByHealthy(), paramMap)
                .enqueue(new Callback<ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                        try {
                            List<HealthyMsg> teacherMsgList = JsonUtil.jsonToListJudgeNotEmpty(response, HealthyMsg[].class);
                            if (teacherMsgList.size() > 0) {
                                List<HealthyMsg> writtenMsgList = new ArrayList<>();
                                List<HealthyMsg> unWrittenMsgList = new ArrayList<>();

                                for (HealthyMsg msg : teacherMsgList) {
                                    if (MyTextUtils.isBlank(msg.score)) {
                                        unWrittenMsgList.add(msg);
                                    } else {
                                        writtenMsgList.add(msg);
                                    }
                                }

                                if (unWrittenMsgList.size() > 0) {
                                    StudentHeaderMsg _msg = new StudentHeaderMsg();
                                    _msg.title = "未填写";
                                    dataManager.add(_msg);
                                    dataManager.addAll(unWrittenMsgList);
                                }
                                if (writtenMsgList.size() > 0) {
                                    StudentHeaderMsg _msg = new StudentHeaderMsg();
                                    _msg.title = "已填写";
                                    dataManager.add(_msg);
                                    dataManager.addAll(writtenMsgList);
                                }

                                // An empty response leaves the grid empty with no message; a
                                // parsing exception says that loading failed.
                                foodAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            ToastUtil.INSTANCE.error("加载失败", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                        ToastUtil.INSTANCE.error(t.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
    }

    private void batchWriteMsg(List<HealthyMsg> writeMsgList) {
        showLoading();
        RetrofitHelper.getSchoolInstance().create(CommonService.class)
                .getObjData(HandBookServerUrl.batValueHealthy(), writeMsgList)
                .enqueue(new Callback<ResponseBody<JsonObject>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                        // A response with no body is reported as a save failure and leaves the
                        // screen open.
                        if (response.body() == null) {
                            ToastUtil.INSTANCE.error("保存失败", Toast.LENGTH_SHORT);
                            dismissLoading();
                            return;
                        }
                        // A resultCode of 0 shows success and closes the screen. Any other code
                        // shows the server's message and keeps the text and selection for another
                        // try.
                        if (response.body().getResultCode() == 0) {
                            ToastUtil.INSTANCE.success("填写成功!", Toast.LENGTH_SHORT);
                            dismissLoading();
                            HUBMsgActivity.this.finish();
                        } else {
                            ToastUtil.INSTANCE.error(response.body().getMessage(), Toast.LENGTH_SHORT);
                            dismissLoading();
                        }
                    }

                    // A network failure only hides the loading indicator; no message is shown.
                    @Override
                    public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                        dismissLoading();
                    }
                });
    }
}
