/*
 * Shows the user's colleagues as one flat, fast-scrolling list that is reloaded by
 * pull-to-refresh. The first lazy load starts an automatic refresh. The listener set in initData
 * sends that refresh to onRefresh, which calls requestDate. requestDate posts the user and school
 * id map. On success it flattens each returned group's members into memberInfos, the list the
 * adapter also reads, and then notifies the adapter.
 */
package com.galvavia.school.fragment

import android.view.View
import com.google.gson.JsonObject
import com.galvavia.school.R
import com.galvavia.school.adapter.ContactAdapter2
import com.galvavia.school.base.XYDBaseFragment
import com.galvavia.school.bean.ContactChildBean
import com.galvavia.school.bean.ContactCilleagueBean2
import com.galvavia.school.data.ParameterHelper
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.databinding.FragmentContactColleagueBinding
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.util.JsonUtil
import com.rxjava.rxlife.RxLife
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class ContactColleagueFragment : XYDBaseFragment<FragmentContactColleagueBinding>(),  OnRefreshListener
{
    var adapter2: ContactAdapter2? = null
    // The adapter holds this same list instance, so it must be changed in place with clear and
    // addAll. Reassigning it would leave the adapter showing the old data.
    var memberInfos: MutableList<ContactChildBean.ListBean> = ArrayList()

    override fun onLazyLoadOnce()
    {
        super.onLazyLoadOnce()
        // autoRefresh calls onRefresh through the listener registered in initData, so the first
        // network request starts here.
        bindingView!!.refreshLayout.autoRefresh()
    }

    override fun initData()
    {
        bindingView!!.refreshLayout.setOnRefreshListener(this)
        initDataAdapter()
    }

    fun initDataAdapter()
    {
        val headerView = View.inflate(mActivity, R.layout.contact_header, null)
        val colleagueLayout  = headerView.findViewById<View>(R.id.colleague_layout)
        colleagueLayout.setOnClickListener{
        }
        // The adapter is given memberInfos by reference; later changes to that list become visible
        // after notifyDataSetChanged.
        adapter2 = ContactAdapter2(mActivity, memberInfos)
        bindingView!!.dataListView.isFastScrollEnabled = true;
        bindingView!!.dataListView.adapter = adapter2
        bindingView!!.dataListView.setOnItemClickListener { parent, view, position, id ->
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout)
    {
        requestDate()
    }

    private fun requestDate()
    {
        val map = ParameterHelper.getUidAndSchIdMap()
        RxRetrofitManager.instance.getApiService().postJsonObj("informate/person/queryList",map)
            .compose(RxRetrofitManager.observableToMain())
            .`as`(RxLife.`as`<ResponseBody<JsonObject>>(this))
            .subscribe(object: RxObserver<ResponseBody<JsonObject>>(mActivity)
            {
                override fun onSuccess(rb: ResponseBody<JsonObject>, code: Int)
                {
                    val bean = JsonUtil.toBean(rb, ContactCilleagueBean2::class.java) as ContactCilleagueBean2
                    var  teacherList = bean.data
                    // When data is null or empty, the list is not cleared and the previously
                    // loaded contacts stay on screen.
                    if(teacherList != null && !teacherList.isEmpty())
                    {
                        memberInfos.clear()
                        // Only the members of each group are added, not the groups themselves. For
                        // example, groups holding 3, null and 2 members give 5 rows.
                        for(temp in teacherList)
                        {
                            val childList = temp.list
                            if(childList != null && !childList.isEmpty())
                            {
                                memberInfos.addAll(childList)
                            }
                        }
                        adapter2?.notifyDataSetChanged()
                    }
                }

                override fun onFinish()
                {
                    super.onFinish()
                    // Stops the refresh indicator that autoRefresh or the user's pull started.
                    bindingView?.refreshLayout?.finishRefresh();
                }
            })
    }

    override fun getRootLayoutResID(): Int
    {
        return R.layout.fragment_contact_colleague
    }

    companion object
    {

        @JvmStatic
         fun getInstance(): ContactColleagueFragment
        {
            val fragment = ContactColleagueFragment()
            return fragment
        }
    }
}
