/*
 * Shows the recharge-success screen under a title bar with no back button, and its one button
 * returns the user to ActionShopActivity.
 */
package com.bravalio.school.model.shop.ui;

import android.content.Intent;
import android.view.View;

import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.databinding.ActivityRechargeSucceedBinding;

/**
 * 描述：充值成功页面 <br>
 */
public class RechargeSucceedActivity extends XYDBaseActivity<ActivityRechargeSucceedBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_succeed;
    }

    @Override
    protected void initData() {
        initNoBackTopView("充值成功");
    }

    @Override
    protected void initListener() {
        bindingView.btnBackHome.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_back_home) {
            goHome();

        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes an ActionShopActivity already in the task come to the top,
     * closing every activity above it, this screen included.
     */
    private void goHome() {
        startActivity(new Intent(me, ActionShopActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

}
