/*
 * Hosts the leave statistics screen as three swipeable pages, by person, by type and by date, with
 * a tab strip bound to the pager. initData fills mFragments in the same order as mTitles, and
 * MyPagerAdapter serves both arrays by index, so the two must keep the same length and order.
 */
package com.bravalio.school.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.databinding.LeaveStatisticsHomeBinding;
import com.bravalio.school.fragment.LeaveStatisticsDateFragment;
import com.bravalio.school.fragment.LeaveStatisticsPersonFragment;
import com.bravalio.school.fragment.LeaveStatisticsTypeFragment;

import java.util.ArrayList;

public class LeaveStatisticsActivity extends XYDBaseActivity<LeaveStatisticsHomeBinding> {

    /**
     * Index i is the tab title for mFragments.get(i), and its length is the page count.
     */
    private final String[] mTitles = { "按人员统计", "按类型统计", "按日期统计" };
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.leave_statistics_home;
    }

    @Override
    protected void initData() {
        initTopBarQmui("假条统计");

        mFragments.add(LeaveStatisticsPersonFragment.getInstance());
        mFragments.add(LeaveStatisticsTypeFragment.getInstance());
        mFragments.add(LeaveStatisticsDateFragment.getInstance());
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        bindingView.containerVp.setAdapter(adapter);
        // The pager gets its adapter first, so the tab strip can read page count and titles from
        // it when bound.
        bindingView.tabLayout.setViewPager(bindingView.containerVp);
    }

    @Override
    protected void initListener() {

    }

    /**
     * The page count comes from mTitles, not mFragments, so a fragment added without a matching
     * title would never be shown.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initData instead of creating one per position.
            return mFragments.get(position);
        }
    }

}
