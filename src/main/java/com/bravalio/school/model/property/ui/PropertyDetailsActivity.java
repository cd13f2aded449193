/*
 * Screen with a refresh and load-more layout and an empty title. The activity registers itself for
 * both gestures, and its onRefresh and onLoadMore bodies are empty, so neither gesture loads
 * anything.
 */
package com.bravalio.school.model.property.ui;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.databinding.ActPropertyDetailsBinding;

public class PropertyDetailsActivity extends XYDBaseActivity<ActPropertyDetailsBinding> implements OnRefreshLoadMoreListener{


    @Override
    protected void initData() {
        initTopView("");
    }

    @Override
    protected void initListener() {
        // One listener receives both pull-to-refresh and load-more from the smart layout.
        bindingView.smartLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_property_details;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }
}
