/*
 * Confirmation screen shown after an exchange, whose title bar has no back button. "Back home"
 * reopens ActionShopActivity with FLAG_ACTIVITY_CLEAR_TOP, which closes the activities above an
 * existing instance. The order button is hidden, and its click has no case.
 */
package com.bravalio.school.model.shop.ui;

import android.content.Intent;
import android.view.View;

import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.databinding.ActivityExchangeSucceedBinding;

public class ExchangeSucceedActivity extends XYDBaseActivity<ActivityExchangeSucceedBinding> implements View.OnClickListener {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_succeed;
    }

    @Override
    protected void initData() {
        initNoBackTopView("兑换成功");
        bindingView.btnCheckOrder.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        bindingView.btnBackHome.setOnClickListener(this);
        bindingView.btnCheckOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back_home:
                startActivity(new Intent(me, ActionShopActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;

        }
    }

}
