/*
 * Lets a teacher write one health comment and save it for several selected students at once. On
 * start it reads the class and subject from the intent, builds a four-column grid with a
 * selectable multi-view adapter, and loads the class's students for score type "2". Students are
 * grouped under headers: those without a comment come first, then those who already have one.
 * Saving copies the text and context fields into each selected HealthyMsg and posts the list, and
 * the activity closes when the server accepts it.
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
import com.galvavia.school.builder.StudentItemBinderByHUB;
import com.galvavia.school.builder.StudentMsgHeaderBinder;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.HandBookServerUrl;
import com.galvavia.school.databinding.ActivityBatchTeacherMsgBinding;
import com.galvavia.school.model.growth_record.bean.HealthyMsg;
import com.galvavia.school.model.growth_record.bean.StudentHeaderMsg;
import com.galvavia.school.model.growth_record.bean.StudentMsgInfo;
import com.galvavia.school.model.growth_record.bean.TeacherMsg;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.MyTextUtils;
import com.galvavia.school.util.ViewUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HUBMsgActivity extends XYDBaseActivity<ActivityBatchTeacherMsgBinding>{

    String classId;
    String sId;
    String sName;
    /**
     * Single adapter holding both the header binder and the student binder; dataManager is its
     * only data source.
     */
    SelectableAdapter foodAdapter;
    /**
     * Holds the section headers and student entries in display order, and also reports the user's
     * selection on save.
     */
    DataListManager<TeacherMsg> dataManager;
    List<StudentMsgInfo> array;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_teacher_msg;
    }

    @Override
    protected void initData() {

        initTopView("批量填写健康评语");

        // These three intent extras identify the class and subject; they are sent both when
        // loading and when saving.
        classId = getIntent().getStringExtra("classId");
        sId = getIntent().getStringExtra("sId");
        sName = getIntent().getStringExtra("subject");
        setAllAdapter();
        requestGetStudentData();

        // Reuses the shared top bar's right button as the save action.
        TextView textView = (TextView) findViewById(R.id.header_right_btn);
        ViewUtils.visible(textView);
        textView.setBackgroundResource(R.mipmap.btn_sure);
        textView.setText("保存");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same text from the input box is given to every selected student.
                String content = bindingView.contentEt.getText().toString();
                List<TeacherMsg> selectItems = dataManager.getSelectedItems();
                List<HealthyMsg> list = new ArrayList<>();
                String uid = AppHelper.getInstance().getUserId();
                for (TeacherMsg selectItem : selectItems) {
                    // Selected entries are cast to HealthyMsg, the type the student entries were
                    // parsed into, so the very objects shown in the grid are edited and then sent.
                    HealthyMsg msg = (HealthyMsg) selectItem;
                    msg.score = content;
                    // Score type "2" matches the type used when loading, so the save targets the
                    // same records.
                    msg.scoreType = "2";
                    msg.classId = classId;
                    msg.uid = uid;
                    msg.sname = sName;
                    msg.sid = sId;
                    list.add(msg);
                }
                // Sends even when nothing is selected, in which case the posted list is empty.
                batchWriteMsg(list);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * The grid has four columns; the adapter's span lookup and item decoration decide how each
     * header and student cell fills them.
     */
    protected void setAllAdapter() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 4);
        foodAdapter = new SelectableAdapter();
        dataManager = new DataListManager<>(foodAdapter);
        foodAdapter.addDataManager(dataManager);
        foodAdapter.registerBinder(new StudentMsgHeaderBinder());
        foodAdapter.registerBinder(new StudentItemBinderByHUB(ViewUtils.dp2px(this, 4)));
        foodAdapter.setSpanCount(4);
        foodAdapter.setSelectionMode(3);
        bindingView.dataListView.addItemDecoration(foodAdapter.getItemDecorationManager());
        mLayoutManager.setSpanSizeLookup(foodAdapter.getSpanSizeLookup());
        bindingView.dataListView.setLayoutManager(mLayoutManager);
        bindingView.dataListView.setAdapter(foodAdapter);
    }

    /**
     * Loads the students once; the list is only appended to, so calling this again would add
     * duplicate sections.
     */
    private void requestGetStudentData(){
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, String> para = new HashMap<>();
        para.put("classId", classId);
        para.put("sid", sId);
        para.put("scoreType", "2");
        service.getArrayData(HandBookServerUrl.getStuListByHealthy(), para).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try{
                    List<HealthyMsg> sList = JsonUtil.jsonToListJudgeNotEmpty(response, HealthyMsg[].class);
                    // An empty result adds nothing and leaves the grid blank without a message.
                    if (sList.size() > 0){
                        // group students into not-yet-filled and already-filled sections
                        List<TeacherMsg> undoneList = new ArrayList<>();
                        List<TeacherMsg> doneList = new ArrayList<>();
                        for (HealthyMsg msg : sList){
                            // A blank score puts the student in the not-yet-filled group; any
                            // other value counts as filled.
                            if (MyTextUtils.isBlank(msg.score)){
                                undoneList.add(msg);
                            } else {
                                doneList.add(msg);
                            }
                        }
                        // Each header is added only when its group has members, so a class where
                        // everyone is done shows only the second section.
                        if (undoneList.size() > 0){
                            StudentHeaderMsg header = new StudentHeaderMsg();
                            header.title = "未填写";
                            dataManager.add(header);
                            dataManager.addAll(undoneList);
                        }
                        if (doneList.size() > 0){
                            StudentHeaderMsg header = new StudentHeaderMsg();
                            header.title = "已填写";
                            dataManager.add(header);
                            dataManager.addAll(doneList);
                        }
                        // The grid is refreshed once, after both sections are in place.
                        foodAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e){
                    // Parse failures show a generic load-failed toast instead of the exception
                    // text.
                    Toasty.error(me, "加载失败").show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                Toasty.error(me, t.getMessage()).show();
            }
        });
    }

    /**
     * Posts the edited HealthyMsg list to the same batch endpoint the grade fragment uses.
     */
    private void batchWriteMsg(List<HealthyMsg> list){
        showLoading();
        RetrofitHelper.getSchoolInstance().create(CommonService.class).getObjData(HandBookServerUrl.batValueHealthy(), list).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // A missing body is treated as a save failure and the screen stays open.
                if (response.body() == null){
                    Toasty.error(me, "保存失败").show();
                    dismissLoading();
                    return;
                }
                // Result code 0 means success, and the activity then closes; other codes show the
                // server's message and keep the screen for another try.
                if (response.body().getResultCode() == 0){
                    Toasty.success(me,"填写成功!").show();
                    dismissLoading();
                    finish();
                }else {
                    Toasty.error(me, response.body().getMessage()).show();
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // A network failure only hides the loading dialog, with no toast.
                dismissLoading();
            }
        });
    }

}
