/*
 * Builds the homework scoring screen, with one tab per class of the homework passed in the Intent.
 * init creates one class title and one HomeworkScoreStudentListFragment for each ClassData, built
 * from the homework id and that class's data. Because titles and fragments are added in the same
 * loop, index i in each list refers to the same class. A FragmentPagerAdapter serves both lists to
 * the ViewPager, and the SlidingTabLayout is linked to that pager.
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
import com.bravalio.school.fragment.HomeworkScoreStudentListFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeworkScoreActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private FragmentPagerAdapter mAdapter;
    private List<String> mTitles = new ArrayList<>();
    /**
     * Kept parallel to mTitles, so the adapter's count, titles and pages all come from these two
     * lists.
     */
    List<HomeworkScoreStudentListFragment> homeworkDetailStudentListFragments = new ArrayList<>();

    HomeworkInfo homeworkInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homework_score);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("作业评分");

        init();

    }

    void init() {

        // Reads the "homeworkInfo" extra; its data list decides how many tabs appear.
        homeworkInfo = (HomeworkInfo) getIntent().getSerializableExtra("homeworkInfo");

        for (HomeworkInfo.ClassData classData : homeworkInfo.data) {
            mTitles.add(classData.className);
            homeworkDetailStudentListFragments.add(HomeworkScoreStudentListFragment.getInstance(homeworkInfo.id, classData));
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
            public Fragment getItem(int pos) {
                return homeworkDetailStudentListFragments.get(pos);
            }
        };
        mViewPager.setAdapter(mAdapter);
        // Starts on the first class's tab; the tab strip is linked only after the pager has its
        // adapter so it can read the page titles.
        mViewPager.setCurrentItem(0);
        tabLayout.setViewPager(mViewPager);
    }
}
