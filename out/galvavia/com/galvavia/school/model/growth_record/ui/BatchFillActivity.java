/*
 * Shows a batch-fill menu for one class. initData reads the "classId" extra that
 * ActionGrowthActivity puts in, and onClick builds a bundle carrying it for the screen the tapped
 * row opens.
 */
package com.galvavia.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;

import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.databinding.ActivityScoreBatchFillBinding;
import com.galvavia.school.util.ActivityUtil;

/**
 * 批量填写
 */
public class BatchFillActivity extends XYDBaseActivity<ActivityScoreBatchFillBinding> implements
        View.OnClickListener {
    String classId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_batch_fill;
    }

    @Override
    protected void initData() {

        initTopView("\u6210\u7ee9\u6279\u91cf\u586b\u5199");
        // This is null when the screen is launched without the extra, and in that case the
        // forwarded bundles carry null.
        classId = getIntent().getStringExtra("classId");
    }

    @Override
    protected void initListener() {
        bindingView.rlHealthy.setOnClickListener(this);
        bindingView.rlScore.setOnClickListener(this);
        bindingView.rlStudentHonorIcon.setOnClickListener(this);
        bindingView.rlTeacherMessage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The bundle is built before the switch so that any branch can pass it on. Ids without a
        // case open nothing.
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        switch (view.getId()) {

            case R.id.rl_healthy:
                ActivityUtil.goForward(me, HealthUpActivity.class, bundle, false);
                break;
            case R.id.rl_teacher_message:
                ActivityUtil.goForward(me, BatchTeacherMsgActivity.class, bundle, false);
                break;

            case R.id.rl_score:
                ActivityUtil.goForward(me, SchoolRecordActivity.class, null, false);
                break;

        }
    }
}
