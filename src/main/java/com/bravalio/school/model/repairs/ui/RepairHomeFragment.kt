/*
 * Loads one filtered list of repair requests a page at a time, with the filter type taken from the
 * fragment arguments. Pull-to-refresh resets pageNo to 1 and replaces the list, while load-more
 * advances pageNo and appends the result. Both go through requestData, which posts the user id,
 * school id, page number, a page size of 30 and the type as "option". The first refresh starts
 * automatically once, from onLazyLoadOnce.
 */
package com.bravalio.school.model.repairs.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseFragment
import com.bravalio.school.data.BaseAppServerUrl
import com.bravalio.school.databinding.FragmentRpairHomeBinding
import com.bravalio.school.model.repairs.adapter.RepairHomeAdapter
import com.bravalio.school.model.repairs.bean.RepairHomeBean
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.LogUtil
import com.bravalio.school.util.ObjectHelper
import com.bravalio.school.util.ViewUtils
import com.bravalio.school.widget.SpaceItemDecoration
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

class RepairHomeFragment : XYDBaseFragment<FragmentRpairHomeBinding>(), OnRefreshLoadMoreListener {
    /**
     * 类型  REPAIR_ALL = 0x01  全部     REPAIR_MY = 0x00 我的
     */
    private var type = 0

    private var adapter: RepairHomeAdapter? = null

    /**
     * 页码
     */
    private var pageNo = 1

    /**
     * Without arguments the type stays 0, which is REPAIR_MY.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            type = requireArguments().getInt("type")
        }
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.fragment_rpair_home
    }

    override fun initData() {
        bindingView.recyclerview.layoutManager = LinearLayoutManager(mActivity)
        bindingView.recyclerview.addItemDecoration(SpaceItemDecoration(0, ViewUtils.dp2px(mActivity, 10), 0, 0))
        adapter = RepairHomeAdapter(mActivity, type)
        bindingView.recyclerview.adapter = adapter
        bindingView.smartRefresh.setOnRefreshLoadMoreListener(this)
    }

    override fun onLazyLoadOnce() {
        super.onLazyLoadOnce()
        // autoRefresh triggers onRefresh, so the first page loads through the same path as a
        // manual pull.
        bindingView.smartRefresh.autoRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number advances before the request, and steps back if the request fails.
        // After an empty page it stays advanced and no more loading is triggered.
        pageNo++
        requestData(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        requestData(true)
    }

    private fun requestData(isRefresh: Boolean) {
        LogUtil.d(TAG, "请求数据")
        RxHttp.postJson(BaseAppServerUrl.getAppServerUrl() + "repairs/queryMyRepairs")
                .add("uid", AppHelper.getInstance().userId)
                .add("schId", AppHelper.getInstance().schId)
                .add("pageNo", pageNo)
                .add("pageSize", 30)
                .add("option", type)
                .toObservableResultResp<List<RepairHomeBean>?>()
                .lifeOnMain(this)
                .subscribe(object : MyObserver<ResponseBean<List<RepairHomeBean>?>>() {
                    override fun onSuccess(data: ResponseBean<List<RepairHomeBean>?>) {
                        // A refresh clears the list before adding the result, so an empty page
                        // leaves the list empty rather than keeping stale rows.
                        if (isRefresh) {
                            adapter?.dataListManager?.clear()
                            adapter?.addDatas(data.result)
                        } else {
                            // An empty or missing page on load-more marks the list as having no
                            // more data and adds nothing; any other page is appended after the
                            // existing rows.
                            if (data.result != null && data.result?.size == 0 || ObjectHelper.isEmpty(data.result)) {
                                bindingView.smartRefresh.setNoMoreData(true)
                            } else {
                                adapter?.addDatas(data.result)
                            }
                        }
                    }

                    override fun onFail(errMessage: String) {
                        // A failed refresh leaves pageNo at 1, so only load-more needs the step
                        // back.
                        if (!isRefresh) pageNo--
                    }
                    // Both indicators are finished whichever kind of request ran, so neither
                    // spinner is left running.
                    override fun onFinish() {
                        super.onFinish()
                        bindingView.smartRefresh.finishRefresh()
                        bindingView.smartRefresh.finishLoadMore()
                    }
                })
    }

    companion object {
        /**
         * The constants are the values carried in "type"/"option"; RepairDetailActivity compares
         * against REPAIR_RECEIVED to decide whether to show its bottom bar.
         */
        const val REPAIR_MY = 0x00

        //全部报修
        const val REPAIR_ALL = 0x01

        //已受理
        const val REPAIR_RECEIVED = 0x02

        @JvmStatic
        fun newInstance(type: Int): RepairHomeFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            val fragment = RepairHomeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
