/*
 * Applies one rating level to every subject passed in the "subject" extra and submits the result
 * for the student and term. initData reads the extras and takes the comma-separated level labels
 * from the first subject's grade, falling back to 优,良,及格,不及格. It puts the labels on four radio
 * buttons and builds the list. Checking a button writes its label into every subject's score.
 * Submit builds a CommitEvaluate from the list and posts it; on success the screen closes and
 * posts "refreshStuSchoolRecordActivity" so the score screen reloads.
 */
package com.galvavia.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.HandBookServerUrl;
import com.galvavia.school.databinding.ActivityStuSchoolRecordLeftBinding;
import com.galvavia.school.model.growth_record.adapter.GradeEvaAdapter;
import com.galvavia.school.model.growth_record.bean.CommitEvaluate;
import com.galvavia.school.model.growth_record.bean.ScoreVal;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.ObjectHelper;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 综合成绩评价
 */
public class StuSchoolRecordLeftActivity extends XYDBaseActivity<ActivityStuSchoolRecordLeftBinding> implements View.OnClickListener {
    private GradeEvaAdapter mAdapter;
    private List<ScoreVal> mList;
    private String studentName = "";
    private String studentId = "";
    private String ctId = "";
    /**
     * Comma-separated level labels, shared by the radio buttons and the row adapter.
     */
    private String grade = "";
    /**
     * Default labels for the four radio buttons; initData replaces them from the grade string.
     */
    private String rb1Str = "优";
    private String rb2Str = "良";
    private String rb3Str = "及格";
    private String rb4Str = "不及格";

    @Override
    protected void initData() {
        initTopView("综合成绩评价");
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            studentName = bundle.getString("student_name");
            studentId = bundle.getString("student_id");
            ctId = bundle.getString("ctId");
            mList = (List<ScoreVal>) bundle.getSerializable("subject");
            Logger.json(new Gson().toJson(mList));

            bindingView.tvName.setText("评分等级");
            // The first subject's grade is used for all rows; a value such as "A,B,C,D" labels rb1
            // to rb4 with A, B, C and D in that order, and only the first four parts are read.
            grade = ObjectHelper.isEmpty(mList.get(0).getGrade()) ? "优,良,及格,不及格" : mList.get(0).getGrade();
            rb1Str = grade.split(",")[0];
            rb2Str = grade.split(",")[1];
            rb3Str = grade.split(",")[2];
            rb4Str = grade.split(",")[3];
            bindingView.rb1.setText(rb1Str);
            bindingView.rb2.setText(rb2Str);
            bindingView.rb3.setText(rb3Str);
            bindingView.rb4.setText(rb4Str);
            initAdapter();
        }
    }

    @Override
    protected void initListener() {
        bindingView.submitBtn.setOnClickListener(this);
        bindingView.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's label replaces the score of every subject, overriding any
                // choices made per row, and the whole list is redrawn.
                switch (checkedId) {
                    case R.id.rb1:
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setScore(rb1Str);
                        }
                        break;
                    case R.id.rb2:
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setScore(rb2Str);
                        }
                        break;
                    case R.id.rb3:
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setScore(rb3Str);
                        }
                        break;
                    case R.id.rb4:
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setScore(rb4Str);
                        }
                        break;
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 重写方法
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                CommitEvaluate commitEvaluate = new CommitEvaluate();
                // The request carries the current user's id plus the student and term ids received
                // from the score screen.
                commitEvaluate.setUid(AppHelper.getInstance().getUserId());
                commitEvaluate.setStuId(studentId);
                commitEvaluate.setCtId(ctId);
                commitEvaluate.setStuName(studentName);

                List<CommitEvaluate.DataBean> data = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    CommitEvaluate.DataBean dataBean = new CommitEvaluate.DataBean();
                    dataBean.setSid(mList.get(i).getId());
                    // A subject with an empty score is still sent, but without a score value.
                    if (!ObjectHelper.isEmpty(mList.get(i).getScore())) {
                        dataBean.setScore(mList.get(i).getScore());
                    }
                    // Each subject's valType is sent as its scoreType, alongside its id and name.
                    dataBean.setScoreType(mList.get(i).getValType());
                    dataBean.setSname(mList.get(i).getName());
                    data.add(dataBean);
                }

                commitEvaluate.setData(data);
                // The loading dialog is closed on every path of the callback, including errors and
                // exceptions.
                showLoading();
                commit(commitEvaluate);
                break;
        }
    }


    /**
     * 初始化 adapter
     */
    private void initAdapter() {
        // The adapter also gets the grade string, so the rows can use the same labels as the radio
        // buttons.
        mAdapter = new GradeEvaAdapter(R.layout.rv_item_grade_evaluate, mList, grade);
        mAdapter.openLoadAnimation(2);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
        mAdapter.setNewData(mList);
    }

    /**
     * 提交评价
     *
     * @param commitEvaluate
     */
    private void commit(CommitEvaluate commitEvaluate) {
        RetrofitHelper.getSchoolInstance().create(CommonService.class)
                .getObjData(HandBookServerUrl.valStudyByStu(), commitEvaluate)
                .enqueue(new Callback<ResponseBody<JsonObject>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                        try {
                            // A resultCode of 0 is treated as success; any other code shows the
                            // server's message and keeps the screen open.
                            if (response.body().getResultCode() == 0) {
                                Toasty.success(me, "评价成功!").show();
                                dismissLoading();
                                finish();
                                // The refresh event makes StuSchoolRecordActivity show its loading
                                // state and request the scores again.
                                EventBus.getDefault().post("refreshStuSchoolRecordActivity");
                            } else {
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stu_school_record_left;
    }
}
