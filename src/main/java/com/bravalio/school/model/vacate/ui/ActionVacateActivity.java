/*
 * Entry screen for the leave (请假) features: it sets the header title, hides the subtitle, and
 * routes taps on its rows to the matching leave screens, while the back button closes it.
 */
package com.bravalio.school.model.vacate.ui;

import android.view.View;

import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.databinding.ActivityActionVacateBinding;
import com.bravalio.school.util.ActivityUtil;

/**
 * 请假入口，跳转到各请假功能页面
 */
public class ActionVacateActivity extends XYDBaseActivity<ActivityActionVacateBinding> implements View.OnClickListener {

	@Override
	protected void initData() {
		bindingView.tvTitle.setText("请假");
		bindingView.tvSubTitle.setVisibility(View.GONE);
	}


	@Override
	protected int getLayoutId() {
		return R.layout.activity_action_vacate;
	}

	@Override
	protected void initListener() {
		bindingView.ibBack.setOnClickListener(this);
		bindingView.rlMyVacate.setOnClickListener(this);
		bindingView.rlWaitApprove.setOnClickListener(this);
		bindingView.rlCopy.setOnClickListener(this);
		bindingView.rlVacate.setOnClickListener(this);
	}

	/**
	 * Each row opens its screen with no extras and false as the last goForward argument;
	 * rl_my_vacate opens VacateApproveActivity, and rl_wait_approve opens VacateUnApproveActivity.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ib_back:
				finish();
				break;
			case R.id.rl_copy:
				ActivityUtil.goForward(me, VacateCopyToMeActivity.class, null, false);
				break;
			case R.id.rl_my_vacate:
				ActivityUtil.goForward(me, VacateApproveActivity.class, null, false);
				break;
			case R.id.rl_vacate:
				ActivityUtil.goForward(me, VacateApplyActivity.class, null, false);
				break;
			case R.id.rl_wait_approve:
				ActivityUtil.goForward(me, VacateUnApproveActivity.class, null, false);
				break;
		}
	}


}
