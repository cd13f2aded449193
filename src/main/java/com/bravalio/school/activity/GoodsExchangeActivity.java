/*
 * Shows the goods exchange layout with a back button and title; init has no body, so no data is
 * loaded.
 */
package com.bravalio.school.activity;

import android.os.Bundle;

import com.bravalio.school.R;
import com.bravalio.school.base.BaseActivity;

/**
 * 商品兑换
 */
public class GoodsExchangeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_exchange);

        setHeaderBackBtn();
        setHeaderTitle("商品兑换");

        init();
    }

    void init() {

    }

}
