/*
 * Shows the exchange-record screen as three swipeable tabs, each backed by a HistoryFragment that
 * lists orders for one product type. initData finds the pager and tab strip in the window's decor
 * view, builds one fragment per mProductType entry and one tab entry per mTitles entry, styles the
 * strip, and then links the two views so a tab tap moves the pager and a swipe moves the selected
 * tab. The two arrays are matched by index, so mTitles[i] labels the page that shows the fragment
 * built from mProductType[i].
 */
package com.galvavia.school.model.shop.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.bean.TabEntity;
import com.galvavia.school.databinding.ActivityCommonTabLayoutBinding;
import com.galvavia.school.util.ViewFindUtils;

import java.util.ArrayList;

public class HistoryActivity extends XYDBaseActivity<ActivityCommonTabLayoutBinding> {
    private View mDecorView;
    private ViewPager mViewPager;
    private CommonTabLayout mTabLayout;
    /**
     * Tab labels, which must keep the same length and order as mProductType, because getPageTitle
     * indexes this array with positions counted from mFragments.
     */
    private final String[] mTitles = {
            "全部记录"
            , "实物商品"
            , "票券商品"
    };

    //productType 商品类型: 01-实物商品 02-虚拟商品（票券）
    private String[] mProductType = {
            ""
            , "01"
            , "02"
    };
    /**
     * Filled once in initData and handed out by MyPagerAdapter; index i holds the fragment for
     * mProductType[i].
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_tab_layout;
    }

    @Override
    protected void initData() {
        initTopView("兑换记录");
        // mDecorView is assigned inside this call's argument, so it is already set when the next
        // line reuses it to find the tab layout.
        mViewPager = ViewFindUtils.find(mDecorView = getWindow().getDecorView(), R.id.container_vp);
        mTabLayout=ViewFindUtils.find(mDecorView,R.id.tab_layout);

        for (int i = 0; i < mProductType.length; i++) {
            mFragments.add(HistoryFragment.getInstance(mProductType[i]));
        }

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }

        mTabLayout.setIndicatorColor(getResources().getColor(R.color.main_color));
        mTabLayout.setIndicatorHeight(2f);

        mTabLayout.setUnderlineColor(getResources().getColor(R.color.gray_ee));
        mTabLayout.setUnderlineHeight(2f);

        mTabLayout.setTabSpaceEqual(true);

        mTabLayout.setTextSelectColor(getResources().getColor(R.color.main_color));
        mTabLayout.setTextUnselectColor(getResources().getColor(R.color.common_color2));
        mTabLayout.setTextBold(2);  //字体全部加粗
        mTabLayout.setTextsize(16f);
        mTabLayout.setIconVisible(false);

        // Positions are shared between the two views, so pager page i and tab i always refer to
        // the same product type.
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setTabData(mTabEntities);

        // Tab taps drive the pager, and the page listener below drives the tab strip, so the two
        // stay in step. For example, tapping tab 2 shows the ticket-goods fragment, and its page
        // selection sets tab 2 again.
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
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mTabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Opens on the first tab, the one built from mProductType[0].
        mViewPager.setCurrentItem(0);

    }

    @Override
    protected void initListener() {

    }

    /**
     * Serves the fragments built in initData. FragmentPagerAdapter calls getItem only for
     * positions whose fragment is not already attached, so this returns the same instances rather
     * than creating new ones.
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
