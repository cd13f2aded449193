/*
 * Exchange-history screen with three tabs: all records, physical goods and ticket goods. Each tab
 * is backed by a HistoryFragment built with a product-type code. A tab-select listener moves the
 * ViewPager, and a page-change listener moves the tab indicator, so tapping and swiping stay in
 * step.
 */
package com.bravalio.school.model.shop.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.TabEntity;
import com.bravalio.school.databinding.ActivityCommonTabLayoutBinding;
import com.bravalio.school.util.ViewFindUtils;

import java.util.ArrayList;

public class HistoryActivity extends XYDBaseActivity<ActivityCommonTabLayoutBinding> {

    private View mDecorView;
    private ViewPager mViewPager;
    private CommonTabLayout mTabLayout;
    /**
     * These titles and mProductType must stay index-aligned. getPageTitle indexes mTitles by
     * fragment position, so adding a tab means adding an entry to both arrays.
     */
    private final String[] mTitles = {"全部记录", "实物商品", "票券商品"};
    /**
     * The empty code is for the "all records" tab; each code is passed unchanged to
     * HistoryFragment.getInstance.
     */
    private String[] mProductType = {"", "01", "02"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void initData() {
        initTopView("兑换记录");
        mDecorView = getWindow().getDecorView();
        // The pager and tab bar are looked up in the window's decor view instead of through
        // bindingView.
        mViewPager = ViewFindUtils.find(mDecorView, R.id.container_vp);
        mTabLayout = ViewFindUtils.find(mDecorView, R.id.tab_layout);

        for (int i = 0; i < mProductType.length; i++) {
            // One fragment is created per type code, up front, and the pager adapter serves these
            // same instances.
            mFragments.add(HistoryFragment.getInstance(mProductType[i]));
        }

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }

        mTabLayout.setIndicatorColor(getResources().getColor(R.color.main_color));
        mTabLayout.setIndicatorHeight(2);
        mTabLayout.setUnderlineColor(getResources().getColor(R.color.gray_ee));
        mTabLayout.setUnderlineHeight(2);
        mTabLayout.setTabSpaceEqual(true);
        mTabLayout.setTextSelectColor(getResources().getColor(R.color.main_color));
        mTabLayout.setTextUnselectColor(getResources().getColor(R.color.common_color2));
        mTabLayout.setTextBold(2);
        mTabLayout.setTextsize(16);
        mTabLayout.setIconVisible(false);
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // The tab bar gets its entries only after the pager has its adapter, and both take their
        // counts from the same two arrays.
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The screen opens on the "all records" tab.
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_tab_layout;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Serves pages straight from mFragments, so the page count follows the number of product-type
     * codes.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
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
