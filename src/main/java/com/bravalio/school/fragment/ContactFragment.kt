/*
 * Hosts the contact screen as two swipeable tabs, colleagues and parents, over a ViewPager with a
 * sliding tab strip. initData pairs mTitles with mFragments by index, so the fragment added first
 * gets the first title.
 */
package com.bravalio.school.fragment

import androidx.fragment.app.Fragment
import com.bravalio.school.R
import com.bravalio.school.adapter.MyPagerAdapter
import com.bravalio.school.base.XYDBaseFragment
import com.bravalio.school.databinding.FragmentContactBinding

class ContactFragment : XYDBaseFragment<FragmentContactBinding>() {

    companion object {
        fun newInstance(): ContactFragment {
            return ContactFragment()
        }
    }

    private val mTitles = arrayOf("同事", "家长")
    /**
     * Appended in initData; its order must match mTitles.
     */
    private val mFragments: MutableList<Fragment> = ArrayList<Fragment>()

    override fun getRootLayoutResID(): Int {
        return R.layout.fragment_contact
    }

    override fun initData() {
        mFragments.add(ContactColleagueFragment.getInstance())
        mFragments.add(ContactParentFragment.instance)

        val mAdapter = MyPagerAdapter(childFragmentManager, mFragments, listOf(*mTitles))
        bindingView.vp.adapter = mAdapter
        // The tab strip is linked only after the pager has its adapter, from which it builds its
        // tabs.
        bindingView.slidingTabLayout.setViewPager(bindingView.vp)
    }

}
