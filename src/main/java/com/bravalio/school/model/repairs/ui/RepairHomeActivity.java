/*
 * Repair hub screen with three tabs, each a RepairHomeFragment for the user's own repairs,
 * received repairs and school-wide repairs. A header button opens the new-repair form and a
 * statistics link opens RepairActivity. An optional "repair_current_pager" extra chooses the
 * opening tab.
 */
package com.bravalio.school.model.repairs.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bravalio.school.R;
import com.bravalio.school.activity.RepairActivity;
import com.bravalio.school.adapter.MyPagerAdapter;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.databinding.ActivityRepairHomeBinding;
import com.bravalio.school.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RepairHomeActivity extends XYDBaseActivity<ActivityRepairHomeBinding> implements View.OnClickListener {

    /**
     * The pager adapter pairs titles with fragments by position, so this order must follow the
     * three add calls in initData.
     */
    private final String[] titles = new String[]{"我的报修", "我收到的报修", "全校所有报修"};

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the tab shown first, from 0 to 2; it stays 0 when the extra is absent.
     */
    private int currentPager = 0;

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            currentPager = bundle.getInt("repair_current_pager", 0);
        }
    }

    @Override
    protected void initData() {
        initTopView("报修");
        setHeaderRightBtn("去报修");
        fragments.add(RepairHomeFragment.newInstance(RepairHomeFragment.REPAIR_MY));
        fragments.add(RepairHomeFragment.newInstance(RepairHomeFragment.REPAIR_RECEIVED));
        fragments.add(RepairHomeFragment.newInstance(RepairHomeFragment.REPAIR_ALL));
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(titles));
        bindingView.viewPager.setAdapter(adapter);
        bindingView.tabLayout.setViewPager(bindingView.viewPager);
        // Runs after setViewPager, so the tab bar already has the pager's pages to select from.
        bindingView.tabLayout.setCurrentTab(currentPager);
    }

    @Override
    protected void initListener() {
        getTopRightLayoutBtn().setOnClickListener(this);
        // The statistics link opens RepairActivity, while the header button opens the new-repair
        // form.
        bindingView.tvStatistics.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_right_layout:
                ActivityUtil.goForward(me, CommitRepairsActivity.class, false);
                break;
            case R.id.tv_statistics:
                //维修统计
                ActivityUtil.goForward(me, RepairActivity.class, false);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_home;
    }

}
