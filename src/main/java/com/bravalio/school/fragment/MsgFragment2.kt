/*
 * Shows the message center as one row per MsgCenterHomeBean, loaded for the current user and
 * refreshed by pull, on first display and on EventBus notices. initData wires the refresh layout
 * and adapter, then autoRefresh leads to onRefresh and getData, whose result replaces the
 * adapter's data or, when empty, shows an empty view. The fragment registers with EventBus when
 * its layout id is requested and unregisters in onDestroyView, so string events between the two
 * can trigger a reload. Tapping a row opens MsgDetailsAct with that row's type and unread count.
 */
package com.bravalio.school.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.bravalio.school.R
import com.bravalio.school.activity.MsgDetailsAct
import com.bravalio.school.adapter.MsgFragment2Adapter
import com.bravalio.school.base.XYDBaseFragment
import com.bravalio.school.bean.MsgCenterHomeBean
import com.bravalio.school.databinding.FragmentMsg2Binding
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.widget.SpaceItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

class MsgFragment2 : XYDBaseFragment<FragmentMsg2Binding>(), OnRefreshListener {

    private var mAdapter: MsgFragment2Adapter? = null

    companion object {
        fun newInstance(): MsgFragment2 {
            return MsgFragment2()
        }
    }

    override fun getRootLayoutResID(): Int {
        // Paired with the unregister in onDestroyView; while registered, events() can call
        // autoRefresh on the view.
        EventBus.getDefault().register(this)
        return R.layout.fragment_msg2
    }

    override fun initData() {

        bindingView.smartLayout.setOnRefreshListener(this)
        mAdapter = MsgFragment2Adapter(R.layout.item_msg_fragment2)
        bindingView.rv.layoutManager = LinearLayoutManager(mActivity)
        //设置item之间的间隔
        val dividerItemDecoration = SpaceItemDecoration(0, 0, 0, 2)
        bindingView.rv.addItemDecoration(dividerItemDecoration)
        bindingView.rv.adapter = mAdapter
        // Starts the first load through onRefresh; the adapter stays empty until getData succeeds.
        bindingView.smartLayout.autoRefresh()

        // MsgDetailsAct receives the tapped row's dataType, dataTypeName and unreadNum, plus the
        // current user's id as receiveId.
        mAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            val bundle = Bundle()

            bundle.putString("receiveId", AppHelper.getInstance().userId)
            bundle.putString("dataType", mAdapter!!.data[position]!!.dataType)
            bundle.putString("dataTypeName", mAdapter!!.data[position]!!.dataTypeName)
            bundle.putInt("unreadNum", mAdapter!!.data[position]!!.unreadNum)
            ActivityUtil.goForward(mActivity, MsgDetailsAct::class.java, bundle, false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun events(msg: String?) {
        if (msg == "refreshMsgCenterStuId") {
            bindingView.smartLayout.autoRefresh()
        }
        if (msg == "refreshMsgCenter") {
            bindingView.smartLayout.autoRefresh()
        }
    }

    private fun getData() {
        // The current user's id is sent as a form field; a null id becomes an empty string.
        RxHttp.postForm("message/messageRecord/queryLatelyList")
            .add("receiveId", AppHelper.getInstance().userId ?: "")
            .toObservableResultResp<List<MsgCenterHomeBean>>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<List<MsgCenterHomeBean>>>() {
                override fun onSuccess(bean: ResponseBean<List<MsgCenterHomeBean>>) {
                    // A null or empty list clears the rows and shows view_empty inside the
                    // RecyclerView's parent, so a refresh that returns nothing leaves no stale
                    // messages.
                    if (bean.result == null || bean.result!!.size == 0) {
                        mAdapter?.setNewData(null)
                        //空布局
                        mAdapter?.setEmptyView(
                            R.layout.view_empty,
                            bindingView.rv.parent as ViewGroup
                        )
                        return
                    }
                    // Replaces the whole list with the new result rather than appending to it.
                    mAdapter?.setNewData(bean.result)
                }

                override fun onFinish() {
                    super.onFinish()
                    // Stops the spinner for both pull and automatic refreshes.
                    bindingView.smartLayout.finishRefresh()
                }

                // A failure leaves the current rows unchanged.
                override fun onFail(errMessage: String) {

                }
            })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

}
