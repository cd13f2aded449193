/*
 * Edits the text comment in one student's healthy-growth record for one term. initData reads the
 * student, the term, the comment group's id and name, and the current comment from the extras. The
 * editor is prefilled unless the comment is the placeholder "暂未填写". Saving requires non-empty
 * text, shows loading and submits it. On result code 0 the screen finishes and posts
 * "refreshStudentHealthyUpActivity" on EventBus so the details screen reloads. Any other code,
 * exception or network failure shows a toast, hides loading and keeps the screen open for another
 * try.
 */
package com.galvavia.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.HandBookServerUrl;
import com.galvavia.school.databinding.ActivityStudentHealthyUpEditBinding;
import com.galvavia.school.util.MyTools;
import com.galvavia.school.util.ObjectHelper;

import es.dmoral.toasty.Toasty;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description: 健康向上 评语编辑（备注：这个里面就直接点了提交评语就行）
 */
public class StuHealthyUpEditActivity extends XYDBaseActivity<ActivityStudentHealthyUpEditBinding> implements View.OnClickListener {
    /**
     * Current comment received from the details screen, or its placeholder text when nothing has
     * been written yet.
     */
    private String scoreStr;
    //学生名字
    private String studentName = "";
    private String ctId = "";
    //学生Id
    private String studentId = "";

    /**
     * Id and name of the comment group from the details screen, sent as sid and sname when saving.
     */
    private String sId ="";
    private String sName = "";

    @Override
    protected void initData() {
        initTopView("编辑");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            scoreStr = bundle.getString("score");
            studentName = bundle.getString("student_name");
            studentId = bundle.getString("student_id");
            ctId = bundle.getString("ctId");
            sId = bundle.getString("sId");
            sName = bundle.getString("sName");
            // Matching the details screen's placeholder leaves the editor empty, so the
            // placeholder is never submitted as a comment.
            if (!scoreStr.equals("暂未填写")){
                bindingView.edEdit.setText(scoreStr);
            }
        }

    }

    @Override
    protected void initListener() {
        bindingView.rlChooseRemarkTemplate.setOnClickListener(this);
        bindingView.tvSave.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_healthy_up_edit;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                //上传评语
                if (ObjectHelper.isEmpty(MyTools.getEdittextStr(bindingView.edEdit))){
                    Toasty.info(me, "您还没有填写评语哦-_-!").show();
                    return;
                }
                showLoading();
                valHealthByStu();
                break;
        }
    }

    /**
     * 方法说明：建议评语接口(STU)
     */
    private void valHealthByStu() {
        CommonService contestService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map parameter = ParameterHelper.getUidMap();
        parameter.put("stuId", studentId);
        parameter.put("stuName", studentName);
        parameter.put("sid", sId);
        parameter.put("sname", sName);
        parameter.put("ctId", ctId);

        // The request carries a fixed scoreType of "2", with the editor text as score.
        parameter.put("scoreType", "2");
        parameter.put("score", MyTools.getEdittextStr(bindingView.edEdit));

        Call<ResponseBody<JsonObject>> responseBodyCall = contestService.getObjData(HandBookServerUrl.valHealthMsgByStu(), parameter);
        responseBodyCall.enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // 这里处理返回数据
                try {
                    // Result code 0 is the success case. The refresh event is posted after
                    // finish(), and the details activity still receives it because it stays
                    // registered until it is destroyed.
                    if (response.body().getResultCode() == 0) {
                        Toasty.success(me, "评价成功!").show();
                        dismissLoading();
                        finish();
                        EventBus.getDefault().post("refreshStudentHealthyUpActivity");
                    } else {
                        // Shows the server's message and leaves the text in place so the user can
                        // resubmit.
                        Toasty.error(me, response.body().getMessage()).show();
                        dismissLoading();
                    }
                } catch (Exception e) {
                    Toasty.error(me, e.getMessage()).show();
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                Toasty.error(me, t.getMessage()).show();
                dismissLoading();
            }
        });
    }


}
