/*
 * Shows a paged, searchable list of students for a dorm and lets the user mark exactly one of
 * them, then opens QsManagerConfirmAct with that student as JSON. Every reload goes through the
 * refresh layout: the initial autoRefresh, a one-second pause after typing in the search box, or
 * an EventBus "qsManagerAddRefresh" message all trigger onRefresh, which resets paging and calls
 * getDatas. Load-more calls getDatas with the next page number, and results are accumulated in
 * list, which the adapter displays. The search text is kept in searchStr so that both refresh and
 * load-more send the same filter.
 */
package com.bravalio.school.model.qs_manage.ui

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.BaseAppServerUrl
import com.bravalio.school.data.ParameterHelper
import com.bravalio.school.databinding.ActQsManagerAddBinding
import com.bravalio.school.model.qs_manage.adapter.QsManageAddAdapter
import com.bravalio.school.model.qs_manage.bean.QsManageBean
import com.bravalio.school.model.qs_manage.bean.QsManageBean.ListBean
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.MyTools
import com.bravalio.school.util.ObjectHelper
import com.bravalio.school.util.ToastUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rxhttp.RxHttp
import rxhttp.toObservableResultResp

class QsManagerAdd : XYDBaseActivity<ActQsManagerAddBinding>(), View.OnClickListener,
    OnRefreshLoadMoreListener {
    private var adapter: QsManageAddAdapter? = null
    /**
     * Next page to request; reset to 1 on refresh and advanced only after a page is accepted.
     */
    private var pageNum = 1

    //获取的数据集合
    private val list: MutableList<ListBean> = ArrayList()
    override fun getLayoutId(): Int {
        // Registered here and unregistered in onDestroy, so events() receives messages for the
        // activity's lifetime.
        EventBus.getDefault().register(this)
        return R.layout.act_qs_manager_add
    }

    override fun initData() {
        initTopView("添加学生")
        setHeaderRightBtn("取消")
        adapter = QsManageAddAdapter(R.layout.item_qs_manager_add)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.adapter = adapter
        // Single selection: every bean is cleared before the tapped one is set, so at most one is
        // selected. The adapter is given this same list, so position i is used as a list index.
        adapter!!.setOnItemClickListener { adapter, view, i ->
            for (bean in list) {
                bean.isSelect = false
            }
            list[i].isSelect = true
            adapter.notifyDataSetChanged()
        }
        // Starts the first load through onRefresh instead of calling getDatas directly, so the
        // refresh spinner shows.
        bindingView.smartLayout.autoRefresh()
    }


    override fun initListener() {
        topRightLayoutBtn.setOnClickListener(this)
        bindingView.etSearch.addTextChangedListener(textWatcher)
        bindingView.tvConfirm.setOnClickListener(this)
        bindingView.smartLayout.setOnRefreshLoadMoreListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun events(msg: String) {
        // Any post of this exact string reloads from page 1 with the current search text.
        if (TextUtils.equals("qsManagerAddRefresh", msg)) {
            bindingView.smartLayout.autoRefresh()
        }
    }

    private var searchStr = ""

    /**
     * 延迟查询定时器
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only message 0 is used; it is the debounced search trigger sent by textWatcher.
            if (msg.what == 0) {
                bindingView.smartLayout.autoRefresh()
            }
        }
    }
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            searchStr = MyTools.getEdittextStr(bindingView.etSearch)
            // Debounce: each keystroke cancels the pending reload and schedules a new one, so
            // typing "Li" quickly causes a single refresh one second after the last key.
            handler.removeMessages(0)
            handler.sendEmptyMessageDelayed(0, 1000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bindingView.etSearch.removeTextChangedListener(textWatcher)
        // Drops any pending search reload so it cannot touch the view after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.header_right_layout -> {
                finish()
            }
            R.id.tv_confirm -> {
                //弹出
                var json = ""
                // Because at most one bean is selected, json ends up either empty or that
                // student's data.
                for (bean in list) {
                    if (bean.isSelect) json = JsonUtil.toJson(bean)
                }
                if (TextUtils.isEmpty(json)) {
                    ToastUtil.warning("请选择要添加的学生", 0)
                } else {
                    val bundle = Bundle()
                    bundle.putString("key", json)
                    ActivityUtil.goForward(me, QsManagerConfirmAct::class.java, bundle, false)
                }
            }
        }
    }

    private fun getDatas(isRefresh: Boolean, search: String) {
        // School id map from ParameterHelper, extended with the fixed type 2 and paging fields at
        // 15 rows per page.
        val map = ParameterHelper.getSchIdMap()!!
        map["type"] = 2
        map["pageNum"] = pageNum
        map["pageSize"] = 15
        // An empty search sends no stuName, which requests the unfiltered list.
        if (search.isNotEmpty()) {
            map["stuName"] = search
        }
        RxHttp.postJson(BaseAppServerUrl.getSgUrl() + "school/dorm/searchStu")
            .addAll(map).toObservableResultResp<QsManageBean>().lifeOnMain(this).subscribe(object :
            MyObserver<ResponseBean<QsManageBean>>() {
            override fun onFail(errMessage: String) {}
            override fun onSuccess(data: ResponseBean<QsManageBean>) {
                // For load-more, a missing result, missing list or empty list marks the end and
                // returns before pageNum is advanced, so another load-more asks for the same page
                // again.
                if (!isRefresh) {
                    if (ObjectHelper.isEmpty(data.result)) {
                        bindingView.smartLayout.setNoMoreData(true)
                        return
                    }
                    if (ObjectHelper.isEmpty(data.result?.list)) {
                        bindingView.smartLayout.setNoMoreData(true)
                        return
                    }
                    if (data.result?.list?.size == 0) {
                        bindingView.smartLayout.setNoMoreData(true)
                        return
                    }
                } else {
                    // Refresh replaces the data: the list is emptied even if the new page comes
                    // back empty.
                    list.clear()
                }
                // After a refresh of page 1 this becomes 2, so the next load-more requests rows 16
                // to 30.
                pageNum++
                data.result?.list?.let { list.addAll(it) }
                adapter?.setNewData(list)
            }

            // Runs on both success and failure, so the refresh or load-more spinner always stops.
            override fun onFinish() {
                super.onFinish()
                bindingView.smartLayout.finishRefresh()
                bindingView.smartLayout.finishLoadMore()
            }
        })
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getDatas(false, searchStr)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        // Called by autoRefresh and pull-down; restarting at page 1 with the current searchStr is
        // how a new search takes effect.
        getDatas(true, searchStr)
    }
}
