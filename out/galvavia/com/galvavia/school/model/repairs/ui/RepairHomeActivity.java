/*
 * Hosts the repair lists in three tabs, each a RepairHomeFragment created with its own type in the
 * same order as titles, so tab index, title and fragment line up. The extra repair_current_pager
 * picks the starting tab and defaults to the first. The header's right button opens the screen for
 * submitting a repair, and the statistics text opens RepairActivity.
 */
package com.galvavia.school.model.repairs.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvavia.school.R;
import com.galvavia.school.activity.RepairActivity;
import com.galvavia.school.adapter.MyPagerAdapter;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.databinding.ActivityRepairHomeBinding;
import com.galvavia.school.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RepairHomeActivity extends XYDBaseActivity<ActivityRepairHomeBinding> implements View.OnClickListener {

    private final String[] titles = {"我的报修", "我收到的报修", "全校所有报修"};
    private List<Fragment> fragments = new ArrayList<>();
    private int currentPager = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_home;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            currentPager = bundle.getInt("repair_current_pager", 0);
        }
        initTopView("报修");
        setHeaderRightBtn("去报修");

        // The order must match titles: index 0 is my repairs, index 1 is received repairs (type 2)
        // and index 2 is the whole school (type 1).
        fragments.add(RepairHomeFragment.newInstance(RepairHomeFragment.REPAIR_MY));
        fragments.add(RepairHomeFragment.newInstance(RepairHomeFragment.REPAIR_RECEIVED));
        fragments.add(RepairHomeFragment.newInstance(RepairHomeFragment.REPAIR_ALL));

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(titles));
        bindingView.viewPager.setAdapter(adapter);
        bindingView.tabLayout.setViewPager(bindingView.viewPager);
        bindingView.tabLayout.setCurrentTab(currentPager);
    }

    @Override
    protected void initListener() {
        // The header button only exists as a click target because initData called
        // setHeaderRightBtn first.
        getTopRightLayoutBtn().setOnClickListener(this);
        bindingView.tvStatistics.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_right_layout:
                ActivityUtil.goForward(me, CommitRepairsActivity.class, false);
                break;
            case R.id.tv_statistics:
                ActivityUtil.goForward(me, RepairActivity.class, false);
                break;
            default:
                break;
        }

    }
}
