/*
 * Shows two tabbed pages, set-meal management and single-dish management, in a ViewPager under a
 * sliding tab strip. init fills mFragments in the same order as mTitles. The pager adapter then
 * pairs each position with a title and a fragment by index.
 */
package com.galvavia.school.activity.dietary;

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
import com.galvavia.school.fragment.FoodFragment;
import com.galvavia.school.fragment.SetMealFragment;

import java.util.ArrayList;

//菜谱管理
public class CookbookManageActivity extends BaseActivity {
  @BindView(R.id.tl_4) SlidingTabLayout tl4;
  @BindView(R.id.vp) ViewPager vp;
  private final String[] mTitles = {
       "套餐管理", "单菜管理"
  };

  private ArrayList<Fragment> mFragments = new ArrayList<>();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.cookbook_manage_act);
    ButterKnife.bind(this);
    setHeaderBackBtn();
    setHeaderTitle("菜谱管理");
    init();
  }

  void init() {
    // The order must follow mTitles: index 0 is paired with the first title and index 1 with the
    // second.
    mFragments.add(SetMealFragment.getInstance());
    mFragments.add(FoodFragment.getInstance());
    MyPagerAdapter MyPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
    vp.setAdapter(MyPagerAdapter);
    // This must run after setAdapter, because the tab strip builds its tabs from the pager's
    // adapter.
    tl4.setViewPager(vp);
  }

  private class MyPagerAdapter extends FragmentPagerAdapter {

    public MyPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override public CharSequence getPageTitle(int position) {
      return mTitles[position];
    }

    @Override public Fragment getItem(int position) {
      return mFragments.get(position);
    }

    @Override public int getCount() {
      // The count comes from the titles, so mFragments needs at least two entries or getItem
      // throws an IndexOutOfBoundsException.
      return mTitles.length;
    }
  }
}
