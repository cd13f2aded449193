/*
 * Shows the colleague contact list and reloads it on pull-to-refresh. initData wires the refresh
 * layout to this fragment, binds a ContactColleagueAdapter over memberInfos, then starts an
 * automatic refresh. Each refresh calls requestDate, which posts the school and user ids and, on
 * success, flattens every returned group's members into memberInfos before notifying the adapter.
 * In this file memberInfos is cleared and refilled in place rather than reassigned, and onFinish
 * ends the refresh animation.
 */
package com.bravalio.school.fragment

import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.bravalio.school.R
import com.bravalio.school.adapter.ContactColleagueAdapter
import com.bravalio.school.base.XYDBaseFragment
import com.bravalio.school.bean.ContactChildBean
import com.bravalio.school.bean.ContactCilleagueBean2
import com.bravalio.school.databinding.FragmentContactColleagueBinding
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.sys.AppHelper
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

/**
 * 同事列表
 */
class ContactColleagueFragment : XYDBaseFragment<FragmentContactColleagueBinding>(), OnRefreshListener {

    /**
     * Rows shown by the list; filled only by requestDate's success handler, flattened from all
     * groups in the response.
     */
    var memberInfos: MutableList<ContactChildBean.ListBean> = ArrayList()
    var adapter2: ContactColleagueAdapter? = null

    override fun getRootLayoutResID(): Int {
        return R.layout.fragment_contact_colleague
    }

    override fun onLazyLoadOnce() {
        super.onLazyLoadOnce()

    }

    override fun initData() {
        bindingView.refreshLayout.setOnRefreshListener(this)
        initDataAdapter()
        // Called after the listener and adapter are set, so the refresh it starts reaches
        // onRefresh and its results land in a list that is already bound.
        bindingView.refreshLayout.autoRefresh()
    }

    /**
     * 适配器
     */
    fun initDataAdapter() {
        adapter2 = ContactColleagueAdapter(mActivity, memberInfos)
        bindingView.dataListView.isFastScrollEnabled = true
        bindingView.dataListView.adapter = adapter2
    }

    /**
     * 获取数据
     */
    private fun requestDate() {
        //入参，需要uid，schid

        RxHttp.postJson("informate/person/queryList")
            .add("schId", AppHelper.getInstance().schId ?: "")
            .add("uid", AppHelper.getInstance().userId ?: "")
            .toObservableResultResp<ContactCilleagueBean2>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<ContactCilleagueBean2>>() {
                // lifeOnMain delivers these callbacks on the main thread and ties the request to
                // the fragment's lifecycle, so memberInfos and the adapter are touched on the UI
                // thread.
                override fun onSuccess(data: ResponseBean<ContactCilleagueBean2>) {
                    // An empty or missing data array returns early without clearing, so the
                    // previous rows stay on screen.
                    if (data.result?.data.isNullOrEmpty()) {
                        return
                    }

                    memberInfos.clear()
                    // Groups are concatenated in response order, skipping any whose list is null;
                    // for example, groups of 3 and 2 members give 5 rows.
                    data.result?.data?.forEach { it.list?.let { list ->memberInfos.addAll(
                        list
                    ) } }
                    adapter2?.notifyDataSetChanged()

                }

                override fun onFinish() {
                    super.onFinish()
                    // Ends the refresh started either by autoRefresh or by a user pull.
                    bindingView?.refreshLayout?.finishRefresh()
                }

                override fun onFail(errMessage: String) {
                }
            })


    }

    companion object {
        @JvmStatic
        fun getInstance(): ContactColleagueFragment {
            // Returns a new fragment on every call despite the getInstance name.
            return ContactColleagueFragment()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Each pull or autoRefresh issues a fresh request through requestDate.
        requestDate()
    }
}
