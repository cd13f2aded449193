/*
 * Builds a two-tab contact screen: colleagues first, then parents. Each tab page is a child
 * fragment shown in a ViewPager, and the sliding tab strip is bound to that pager.
 */
package com.galvavia.school.fragment

import androidx.fragment.app.Fragment
import com.galvavia.school.R
import com.galvavia.school.adapter.MyPagerAdapter
import com.galvavia.school.base.XYDBaseFragment
import com.galvavia.school.databinding.FragmentContactBinding

class ContactFragment : XYDBaseFragment<FragmentContactBinding>() {

    /**
     * The titles follow the order of the fragments added to mFragments, so the two must be
     * reordered together.
     */
    private val mTitles = arrayOf("同事","家长")
    private val mFragments: MutableList<Fragment> = ArrayList()

    override fun initData() {
        mFragments.add(ContactColleagueFragment.getInstance())
        mFragments.add(ContactParentFragment.getInstance())
        val mAdapter = MyPagerAdapter(childFragmentManager,mFragments,mTitles.toList())
        bindingView!!.vp.adapter = mAdapter
        bindingView!!.slidingTabLayout.setViewPager(bindingView!!.vp)
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.fragment_contact
    }

    companion object {
        fun newInstance(): ContactFragment {
            return ContactFragment()
        }
    }
}
