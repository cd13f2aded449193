/*
 * Home screen for the stock-in, stock-out and record screens. initListener routes three views to
 * onClick, which opens the matching activity by view id. initAdapter sets up a vertical list
 * backed by a PropertyHomeAdapter that starts with no items.
 */
package com.bravalio.school.model.property.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.databinding.ActivityPropertyHomeBinding;
import com.bravalio.school.model.property.adapter.PropertyHomeAdapter;
import com.bravalio.school.util.ActivityUtil;

public class PropertyHomeActivity extends XYDBaseActivity<ActivityPropertyHomeBinding> implements View.OnClickListener {

    private PropertyHomeAdapter adapter;

    @Override
    protected void initData() {
        initTopView("资产管理");
    }

    @Override
    protected void initListener() {
        bindingView.stockIn.setOnClickListener(this);
        bindingView.stockOut.setOnClickListener(this);
        bindingView.tvRecord.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views without a case are ignored, and the record view opens PropertyDetailsActivity.
        switch (v.getId()){
            case R.id.stock_in:
                ActivityUtil.goForward(me, PropertyInActivity.class,false);
                break;
            case R.id.stock_out:
                ActivityUtil.goForward(me, PropertyOutActivity.class,false);
                break;
            case R.id.tv_record:
                ActivityUtil.goForward(me, PropertyDetailsActivity.class,false);
                break;
            default:
        }

    }

    @Override
    protected void initAdapter() {
        // The base setup runs first; then the list gets its layout manager and adapter.
        super.initAdapter();
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        // The list does not take part in nested scrolling, which leaves scroll handling to its
        // parent.
        bindingView.rv.setNestedScrollingEnabled(false);
        adapter=new PropertyHomeAdapter();
        bindingView.rv.setAdapter(adapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_home;
    }
}
