/*
 * Manages meal plans in two tabs. initData fills mFragments with the set-meal and single-dish
 * fragments, wraps them in MyPagerAdapter and binds the tab strip tl4 to the pager vp, so the tab
 * labels come from getPageTitle.
 */
package com.bravalio.school.activity.dietary;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.databinding.CookbookManageActBinding;
import com.bravalio.school.fragment.FoodFragment;
import com.bravalio.school.fragment.SetMealFragment;

import java.util.ArrayList;

/**
 * 菜谱管理(主)
 */
public class CookbookManageActivity extends XYDBaseActivity<CookbookManageActBinding> {

    /**
     * Titles and mFragments are paired by index, set meals first and single dishes second, and
     * getCount uses the title count, so both must keep the same length and order.
     */
    private final String[] mTitles = { "套餐管理", "单菜管理" };
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.cookbook_manage_act;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        initTopBarQmui("菜谱管理");

        mFragments.add(SetMealFragment.getInstance());
        mFragments.add(FoodFragment.getInstance());
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        bindingView.vp.setAdapter(adapter);
        bindingView.tl4.setViewPager(bindingView.vp);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }
    }

}
