/*
 * Offers a menu of batch entry pages for one class and opens the page tapped. The class id arrives
 * from the launching screen and is passed on in a bundle to the pages that take it.
 */
package com.bravalio.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;

import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.databinding.ActivityScoreBatchFillBinding;
import com.bravalio.school.util.ActivityUtil;

public class BatchFillActivity extends XYDBaseActivity<ActivityScoreBatchFillBinding> implements View.OnClickListener {

    /**
     * Read from the launching intent's "classId" extra in initGetBundle, before any click can use
     * it.
     */
    String classId;

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        classId = getIntent().getStringExtra("classId");
    }

    @Override
    protected void initData() {
        initTopView("成绩批量填写");
    }

    @Override
    protected void initListener() {
        bindingView.rlHealthy.setOnClickListener(this);
        bindingView.rlScore.setOnClickListener(this);
        bindingView.rlStudentHonorIcon.setOnClickListener(this);
        bindingView.rlTeacherMessage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A fresh bundle carrying classId is built on every tap. It goes to the health and teacher
        // message pages, while the score page is opened without it.
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);

        switch (v.getId()) {

            case R.id.rl_healthy:
                //跳转到体检批量填写页面
                ActivityUtil.goForward(me, HealthUpActivity.class, bundle, false);
                break;
            case R.id.rl_score:
                //跳转到成绩填写页面
                ActivityUtil.goForward(me, SchoolRecordActivity.class, null, false);
                break;
            case R.id.rl_teacher_message:
                //跳转到批量教师寄语页面
                ActivityUtil.goForward(me, BatchTeacherMsgActivity.class, bundle, false);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_batch_fill;
    }
}
