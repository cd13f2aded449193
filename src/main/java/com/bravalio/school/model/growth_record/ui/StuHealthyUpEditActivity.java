/*
 * Lets the user write or replace the overall comment for one student's health record in one term
 * and save it to the server. Extras from the list screen supply the student, the term, the current
 * comment and the group's sId and sName, and initData pre-fills the editor unless the comment is
 * the placeholder. Saving requires non-empty text, shows a loading dialog and sends the form. On
 * success the screen closes and posts the refresh string that makes StuHealthyUpActivity reload.
 */
package com.bravalio.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HandBookServerUrl;
import com.bravalio.school.databinding.ActivityStudentHealthyUpEditBinding;
import com.bravalio.school.util.MyTools;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.ToastUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人页面-健康向上-点击去编辑（总评）
 */

public class StuHealthyUpEditActivity extends XYDBaseActivity<ActivityStudentHealthyUpEditBinding> implements View.OnClickListener {

    private String studentName = "";//学生姓名
    private String studentId = "";//学生id
    /**
     * May hold the placeholder "暂未填写", which the list screen substitutes when no comment exists.
     */
    private String scoreStr;//学生评语
    private String ctId = "";//相应的学期id
    /**
     * These identify the comment group and are sent as "sid" and "sname" on save.
     */
    private String sId = "";
    private String sName = "";

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            scoreStr = bundle.getString("score");
            studentName = bundle.getString("student_name");
            studentId = bundle.getString("student_id");
            ctId = bundle.getString("ctId");
            sId = bundle.getString("sId");
            sName = bundle.getString("sName");
        }
    }

    @Override
    protected void initData() {
        initTopView("编辑");//初始化头布局
        // The placeholder is not copied into the editor, so the user starts with an empty field
        // instead of saving the placeholder as a comment.
        if (!scoreStr.equals("暂未填写")) {
            bindingView.edEdit.setText(scoreStr);
        }
    }

    @Override
    protected void initListener() {
        bindingView.rlChooseRemarkTemplate.setOnClickListener(this);//点击选择评语
        bindingView.tvSave.setOnClickListener(this);//点击保存
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save://点击保存
                // An empty field shows an info toast and sends nothing. Otherwise the same text is
                // read again when the request is built.
                if (ObjectHelper.isEmpty(MyTools.getEdittextStr(bindingView.edEdit))) {
                    ToastUtil.INSTANCE.info("您还没有填写评语哦-_-!", Toast.LENGTH_SHORT);
                } else {
                    // Every callback path below dismisses this loading dialog.
                    showLoading();
                    valHealthByStu();
                }
                break;
        }
    }

    /**
     * 评价健康向上
     */
    private void valHealthByStu() {
        CommonService mService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = ParameterHelper.getUidMap();
        map.put("stuId", studentId);
        map.put("stuName", studentName);
        map.put("sid", sId);
        map.put("sname", sName);
        map.put("ctId", ctId);
        map.put("scoreType", "2");
        // The text is read from the editor at send time, so it matches what passed the empty
        // check.
        map.put("score", MyTools.getEdittextStr(bindingView.edEdit));
        Call<ResponseBody<JsonObject>> call = mService.getObjData(HandBookServerUrl.valHealthMsgByStu(), map);
        call.enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                try {
                    // A result code of 0 means success. Any other code shows the server's message
                    // and keeps the screen open so the user can retry, and a missing body ends in
                    // the catch below.
                    if (response.body().getResultCode() == 0) {
                        ToastUtil.INSTANCE.success("评价成功!", Toast.LENGTH_SHORT);
                        dismissLoading();
                        // The list activity is still registered, because its onDestroy has not
                        // run, so it receives this string on the main thread and reloads.
                        finish();
                        EventBus.getDefault().post("refreshStudentHealthyUpActivity");
                    } else {
                        ToastUtil.INSTANCE.error(response.body().getMessage(), Toast.LENGTH_SHORT);
                        dismissLoading();
                    }
                } catch (Exception e) {
                    ToastUtil.INSTANCE.error(e.getMessage(), Toast.LENGTH_SHORT);
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // On a network failure the user sees the error and stays on the screen with the
                // text intact.
                ToastUtil.INSTANCE.error(t.getMessage(), Toast.LENGTH_SHORT);
                dismissLoading();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_healthy_up_edit;
    }

}
