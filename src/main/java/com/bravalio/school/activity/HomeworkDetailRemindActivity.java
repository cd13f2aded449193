/*
 * Shows a homework's per-class completion lists as swipeable tabs. init reads the HomeworkInfo
 * extra and, for each class entry, adds a title and a HomeworkDetailStudentListFragment in the
 * same order, so both lists share indices. A FragmentPagerAdapter over those lists feeds the
 * ViewPager, which is then attached to the SlidingTabLayout; without the extra the pager has no
 * pages.
 */
package com.bravalio.school.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravalio.school.R;
import com.bravalio.school.base.BaseActivity;
import com.bravalio.school.bean.HomeworkInfo;
import com.bravalio.school.fragment.HomeworkDetailStudentListFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeworkDetailRemindActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mViewPager;

    private FragmentPagerAdapter mAdapter;
    private List<String> mTitles = new ArrayList<>();
    /**
     * Parallel to mTitles: index i holds the fragment for the class titled mTitles.get(i).
     */
    List<HomeworkDetailStudentListFragment> homeworkDetailStudentListFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homework_detail_remind);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("学生完成情况");

        init();
    }

    HomeworkInfo homeworkInfo;

    void init() {
        homeworkInfo = (HomeworkInfo) getIntent().getSerializableExtra("homeworkInfo");
        if (homeworkInfo != null) {
            for (HomeworkInfo.ClassData classData:homeworkInfo.data) {
                mTitles.add(classData.className);
                // Each fragment receives the homework id together with its own class data.
                homeworkDetailStudentListFragments.add(HomeworkDetailStudentListFragment.getInstance(homeworkInfo.id,classData));
            }
        }

        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return homeworkDetailStudentListFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }

            @Override
            public Fragment getItem(int position) {
                return homeworkDetailStudentListFragments.get(position);
            }

        };
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        // Tabs are attached last, after the pager has its adapter, and take their labels from
        // getPageTitle.
        tabLayout.setViewPager(mViewPager);
    }
}
