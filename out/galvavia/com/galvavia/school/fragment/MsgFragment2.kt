/*
 * Shows the current user's message-center summary as a list, one row per message type. A load
 * starts through the pull-to-refresh layout, either from autoRefresh or a user swipe, which calls
 * onRefresh and then getData. getData posts the user id, fills or empties the adapter, and stops
 * the refresh indicator. A row tap opens the detail screen with that row's type and unread count.
 * Two EventBus string messages restart the same refresh path, so other screens can request a
 * reload.
 */
package com.galvavia.school.fragment

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.galvavia.school.R
import com.galvavia.school.activity.MsgDetailsAct
import com.galvavia.school.adapter.MsgFragment2Adapter
import com.galvavia.school.base.XYDBaseFragment
import com.galvavia.school.bean.MsgCenterHomeBean
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.databinding.FragmentMsg2Binding
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.util.ActivityUtil
import com.galvavia.school.util.JsonUtil
import com.galvavia.school.widget.SpaceItemDecoration
import com.rxjava.rxlife.RxLife
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MsgFragment2 : XYDBaseFragment<FragmentMsg2Binding>(), OnRefreshListener {
    override fun getRootLayoutResID(): Int {
        // Registering here rather than in initData pairs with the unregister in onDestroyView, so
        // the subscription follows the view's lifecycle.
        EventBus.getDefault().register(this)
        return R.layout.fragment_msg2
    }

    /**
     * Null until initData runs; later code dereferences it with !!, so getData and the click
     * handler rely on initData having run first.
     */
    var mAdapter: MsgFragment2Adapter? = null

    override fun initData() {
        bindingView.smartLayout.setOnRefreshListener(this)
        mAdapter = MsgFragment2Adapter(R.layout.item_msg_fragment2)
        // The layout manager and adapter are attached before autoRefresh so the first result has a
        // list to render into.
        bindingView.rv.layoutManager = LinearLayoutManager(mActivity)
        bindingView.rv.addItemDecoration(SpaceItemDecoration(0, 0, 0, 2))
        bindingView.rv.adapter = mAdapter
        // Shows the refresh spinner and calls onRefresh, so the first load takes the same path as
        // a manual swipe and ends in finishRefresh.
        bindingView.smartLayout.autoRefresh()
        // The position i indexes the adapter's current data, so the extras match the row that was
        // tapped.
        mAdapter!!.setOnItemClickListener { adapter, view, i ->
            val bundle = Bundle()
            bundle.putString("receiveId", AppHelper.getInstance().userId)
            bundle.putString("dataType", mAdapter!!.data[i].dataType)
            bundle.putString("dataTypeName", mAdapter!!.data[i].dataTypeName)
            bundle.putInt("unreadNum", mAdapter!!.data[i].unreadNum)
            ActivityUtil.goForward(mActivity, MsgDetailsAct::class.java, bundle, false)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun events(msg: String) {
        // Either message restarts the load through autoRefresh instead of calling getData
        // directly, so the spinner is shown and later cleared by onFinish.
        if (msg == "refreshMsgCenterStuId" || msg == "refreshMsgCenter")
            bindingView.smartLayout.autoRefresh()
    }

    private fun getData() {
        val map = HashMap<String, Any>()
        val userId = AppHelper.getInstance().userId
        map["receiveId"] = userId
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // because the callbacks touch the adapter and views. RxLife ties the subscription to this
        // fragment's lifecycle.
        RxRetrofitManager.getInstance().getApiService("https://api.school.example/").postArrayForm("message/messageRecord/queryLatelyList", map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe(object : RxObserver<ResponseBody<JsonArray?>?>(mActivity) {
                override fun onSuccess(body: ResponseBody<JsonArray?>?, code: Int) {
                    val list = JsonUtil.jsonToListJudgeNotEmpty(body, Array<MsgCenterHomeBean>::class.java)
                    // A null or empty list clears old rows and shows the empty layout. It is
                    // hosted in the RecyclerView's parent, not in the list itself.
                    if (list == null || list.size == 0) {
                        mAdapter?.setNewData(null)
                        mAdapter!!.setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                    } else {
                        mAdapter!!.setNewData(list)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // Closes the indicator opened by autoRefresh or a swipe; without it the
                    // spinner would keep showing.
                    bindingView.smartLayout.finishRefresh()
                }
            })
    }

    /**
     * Called for both a user swipe and autoRefresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }

    companion object {
        fun newInstance(): MsgFragment2 {
            return MsgFragment2()
        }
    }
}
