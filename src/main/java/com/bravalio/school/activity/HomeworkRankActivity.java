/*
 * Shows two student-ranking pages, by completion count and by rating grade, in a ViewPager with a
 * sliding tab strip. init adds one fragment per page in the same order as mTitles, then attaches
 * the adapter and the tabs.
 */
package com.bravalio.school.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravalio.school.R;
import com.bravalio.school.base.BaseActivity;
import com.bravalio.school.fragment.HomeworkDoneRankFragment;
import com.bravalio.school.fragment.HomeworkGradeRankFragment;

import java.util.ArrayList;

public class HomeworkRankActivity extends BaseActivity{
	@BindView(R.id.tab_layout)
	SlidingTabLayout tabLayout;
	@BindView(R.id.container_vp)
	ViewPager vp;

	/**
	 * Tab titles; index i labels mFragments[i], and the array's length sets the page count.
	 */
	private final String[] mTitles = {"完成次数", "评分等级"};

	/**
	 * Filled in init, and must hold as many fragments as mTitles has entries.
	 */
	private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homework_rank_home);
		ButterKnife.bind(this);

		setHeaderBackBtn();
		setHeaderTitle("学生排名");
		init();
	}


	void init(){
		mFragments.add(HomeworkDoneRankFragment.getInstance());
		mFragments.add(HomeworkGradeRankFragment.getInstance());

		MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
		vp.setAdapter(adapter);
		// Set after the adapter so the strip can read page titles from it.
		tabLayout.setViewPager(vp);
	}




	private class MyPagerAdapter extends FragmentPagerAdapter{

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mTitles[position];
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the instances created in init rather than new ones.
			return mFragments.get(position);
		}

		@Override
		public int getCount() {
			return mTitles.length;
		}
	}
}
