/*
 * Confirms a successful top-up and offers one button that returns to the shop home screen,
 * ActionShopActivity.
 */
package com.galvavia.school.model.shop.ui;

import android.content.Intent;
import android.view.View;

import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.databinding.ActivityRechargeSucceedBinding;

/**
 * <p>Title:充值成功</p>
 */
public class RechargeSucceedActivity extends XYDBaseActivity<ActivityRechargeSucceedBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_succeed;
    }

    @Override
    protected void initData() {
        // Sets the screen title through the base class's no-back title helper.
        initNoBackTopView("充值成功");
    }

    @Override
    protected void initListener() {
        bindingView.btnBackHome.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back_home:
                goHome();
                break;
        }
    }

    private void goHome() {
        Intent intent = new Intent(me, ActionShopActivity.class);
        // With CLEAR_TOP, if ActionShopActivity is already in the task, every activity above it is
        // finished; otherwise a new instance is started.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
