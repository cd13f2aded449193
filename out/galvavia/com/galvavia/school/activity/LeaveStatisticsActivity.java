/*
 * Shows leave statistics as three swipeable pages, by person, by type and by date, under a sliding
 * tab strip. init fills mFragments in the same order as mTitles. MyPagerAdapter then reads both
 * lists by position, so the two must stay aligned and equal in length.
 */
package com.galvavia.school.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.galvavia.school.R;
import com.galvavia.school.base.BaseActivity;
import com.galvavia.school.fragment.LeaveStatisticsDateFragment;
import com.galvavia.school.fragment.LeaveStatisticsPersonFragment;
import com.galvavia.school.fragment.LeaveStatisticsTypeFragment;

import java.util.ArrayList;

/**
 * 假条统计
 */

public class LeaveStatisticsActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.container_vp)
    ViewPager mContainerVp;
    /**
     * getCount takes the page count from this array, so each title needs a fragment at the same
     * index in mFragments, or getItem goes out of range.
     */
    private final String[] mTitles = {
            "按人员统计", "按类型统计", "按日期统计"
    };

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_statistics_home);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("假条统计");
        init();
    }

    void init() {
        mFragments.add(LeaveStatisticsPersonFragment.getInstance());
        mFragments.add(LeaveStatisticsTypeFragment.getInstance());
        mFragments.add(LeaveStatisticsDateFragment.getInstance());

        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mContainerVp.setAdapter(pagerAdapter);
        // The tab strip is attached after the adapter is set because it builds its tabs from the
        // pager adapter's page titles.
        mTabLayout.setViewPager(mContainerVp);

    }


    /**
     * Hands out the prebuilt fragments and titles by position. FragmentPagerAdapter keeps each
     * fragment in the FragmentManager once it has been added.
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
            return mFragments.get(position);
        }
    }
}
