/*
 * Confirms a completed exchange on a screen without a back button. "Back home" returns to the
 * points-shop home screen; the order button is hidden and has no case in onClick.
 */
package com.galvavia.school.model.shop.ui;

import android.content.Intent;
import android.view.View;

import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.databinding.ActivityExchangeSucceedBinding;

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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_home:
                // CLEAR_TOP finishes the activities above an existing ActionShopActivity in the
                // task instead of stacking another copy on top.
                startActivity(new Intent(me, ActionShopActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
        }
    }
}
