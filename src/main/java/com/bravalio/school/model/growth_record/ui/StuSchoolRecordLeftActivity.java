/*
 * Sets one grading label for every subject of a term and submits them for one student. The subject
 * list, student and term arrive in the bundle; the first subject's grade string gives the four
 * radio labels, defaulting to 优,良,及格,不及格. Choosing a radio button writes that label as the score
 * of each subject and redraws the list. Submit wraps each subject into a CommitEvaluate entry and
 * posts it; on result code 0 the screen closes and posts a refresh string so
 * StuSchoolRecordActivity reloads its term.
 */
package com.bravalio.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HandBookServerUrl;
import com.bravalio.school.databinding.ActivityStuSchoolRecordLeftBinding;
import com.bravalio.school.model.growth_record.adapter.GradeEvaAdapter;
import com.bravalio.school.model.growth_record.bean.CommitEvaluate;
import com.bravalio.school.model.growth_record.bean.ScoreVal;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// 学员 学业成绩 左 activity
public class StuSchoolRecordLeftActivity extends XYDBaseActivity<ActivityStuSchoolRecordLeftBinding> implements View.OnClickListener {

    private String studentName = "";
    private String studentId = "";
    private String ctId = "";

    /**
     * The caller's subject list; scores chosen here are written into these objects, and submit
     * reads them back.
     */
    private List<ScoreVal> mList;

    /**
     * Comma-separated labels; in initData it is either the first subject's grade or the default of
     * four labels.
     */
    private String grade = "";
    /**
     * These defaults are overwritten in initData by the four parts of grade.
     */
    private String rb1Str = "优";
    private String rb2Str = "良";
    private String rb3Str = "及格";
    private String rb4Str = "不及格";

    private GradeEvaAdapter mAdapter;

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            studentName = bundle.getString("student_name");
            studentId = bundle.getString("student_id");
            ctId = bundle.getString("ctId");
            // The caller opens this screen only when the list is not empty.
            mList = (List<ScoreVal>) bundle.getSerializable("subject");
        }
    }

    @Override
    protected void initData() {
        initTopView("综合成绩评价");

        Logger.json(new Gson().toJson(mList));

        bindingView.tvName.setText("评分等级");

        // Reads the first subject only, so every subject shares its labels.
        if (ObjectHelper.isEmpty(mList.get(0).getGrade())) {
            grade = "优,良,及格,不及格";
        } else {
            grade = mList.get(0).getGrade();
        }

        // The string must have at least four comma-separated parts: "A,B,C,D" gives rb1 A to rb4
        // D.
        rb1Str = grade.split(",")[0];
        rb2Str = grade.split(",")[1];
        rb3Str = grade.split(",")[2];
        rb4Str = grade.split(",")[3];
        // Gives the adapter the same label string that the radio buttons show.
        mAdapter.itemGrade = grade;

        bindingView.rb1.setText(rb1Str);
        bindingView.rb2.setText(rb2Str);
        bindingView.rb3.setText(rb3Str);
        bindingView.rb4.setText(rb4Str);
    }

    @Override
    protected void initListener() {
        bindingView.submitBtn.setOnClickListener(this);
        bindingView.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each button sets its label on every subject at once, so all subjects always
                // carry the same score after a choice.
                switch (i) {
                    case R.id.rb1:
                        for (int m = 0; m < mList.size(); m++) {
                            mList.get(m).setScore(rb1Str);
                        }
                        break;
                    case R.id.rb2:
                        for (int m = 0; m < mList.size(); m++) {
                            mList.get(m).setScore(rb2Str);
                        }
                        break;
                    case R.id.rb3:
                        for (int m = 0; m < mList.size(); m++) {
                            mList.get(m).setScore(rb3Str);
                        }
                        break;
                    case R.id.rb4:
                        for (int m = 0; m < mList.size(); m++) {
                            mList.get(m).setScore(rb4Str);
                        }
                        break;
                }

                // Redraws all rows, since every item's score may have changed.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_btn) {
            CommitEvaluate commitEvaluate = new CommitEvaluate();

            commitEvaluate.setUid(AppHelper.getInstance().getUserId());
            commitEvaluate.setStuId(studentId);
            commitEvaluate.setCtId(ctId);
            commitEvaluate.setStuName(studentName);

            List<CommitEvaluate.DataBean> list = new ArrayList<>();
            // Each subject gives one entry: sid from id, scoreType from valType, sname from name.
            for (int i = 0; i < mList.size(); i++) {
                CommitEvaluate.DataBean bean = new CommitEvaluate.DataBean();
                bean.setSid(mList.get(i).getId());
                // An empty score is not copied, so the entry keeps its default score.
                if (!ObjectHelper.isEmpty(mList.get(i).getScore())){
                    bean.setScore(mList.get(i).getScore());
                }
                bean.setScoreType(mList.get(i).getValType());
                bean.setSname(mList.get(i).getName());

                list.add(bean);
            }

            commitEvaluate.setData(list);
            // The loading view is shown before the request; each path in commit dismisses it.
            showLoading();
            commit(commitEvaluate);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stu_school_record_left;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mAdapter = new GradeEvaAdapter(R.layout.rv_item_grade_evaluate, mList, grade);
        mAdapter.openLoadAnimation(2);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
        mAdapter.setNewData(mList);
    }

    private void commit(CommitEvaluate params) {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);

        service.getObjData(HandBookServerUrl.valStudyByStu(), params).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                try {
                    // A null body throws here, and the catch shows the message and dismisses the
                    // loading view.
                    if (response.body().getResultCode() == 0) {
                        ToastUtil.INSTANCE.success("评价成功!", 0);
                        dismissLoading();
                        // Finishes, then posts the string that StuSchoolRecordActivity.onRefresh
                        // listens for.
                        finish();
                        EventBus.getDefault().post("refreshStuSchoolRecordActivity");
                    } else {
                        // On a nonzero code the screen stays open with the choices kept, so submit
                        // can be pressed again.
                        ToastUtil.INSTANCE.error(response.body().getMessage(), 0);
                        dismissLoading();
                    }
                } catch (Exception e) {
                    ToastUtil.INSTANCE.error(e.getMessage(), 0);
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                ToastUtil.INSTANCE.error(t.getMessage(), 0);
                dismissLoading();
            }
        });

    }
}
