/*
 * Shows the leave requests copied to the signed-in teacher as a paged list with pull-to-refresh,
 * load-more and a name search. initData stores the user id and starts autoRefresh, which reaches
 * onRefresh; that resets mPageIndex to 1 and getData(true) replaces the shared list, while
 * onLoadMoreRequested advances the page after a delay and getData(false) appends to it. Search
 * only filters the pages already loaded and never queries the server. mPageIndex is read by the
 * request callbacks so that responses for superseded pages are dropped and failed pages are rolled
 * back.
 */
package com.bravalio.school.model.vacate.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonArray
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.bravalio.school.R
import com.bravalio.school.base.App
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.ParameterHelper
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.ActivityVacateApproveBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.vacate.bean.VacateItem
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime

class VacateCopyToMeActivity: XYDBaseActivity<ActivityVacateApproveBinding>(), OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    var mAdapter: BaseQuickAdapter<VacateItem, BaseViewHolder>? = null
    private var uid = ""

    /**
     * Number of the page most recently asked for; getData copies it into each request so its
     * callbacks can tell whether that request is still current.
     */
    private var mPageIndex = 1
    /**
     * Runs the delayed load-more on the main thread; its queue is emptied on refresh and on
     * destroy so a pending page step cannot run after the list restarted or the screen closed.
     */
    private val loadMoreHandler = Handler(Looper.getMainLooper())
    val mPageSize = 10
    /**
     * Every page loaded so far in order; refresh clears it, load-more appends to it, and search
     * filters it.
     */
    var list = mutableListOf<VacateItem>()

    override fun getLayoutId(): Int {
        return R.layout.activity_vacate_approve
    }

    override fun initListener() {
        bindingView.refreshLayout.setOnRefreshListener(this)
        // The listener returns true for every editor action, so all actions are consumed, not only
        // search.
        bindingView.etSearch.setOnEditorActionListener { p0, p1, _ ->
            if (p1 == EditorInfo.IME_ACTION_SEARCH){
                QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                val key = p0?.text.toString()
                // An empty query shows the whole loaded list again; otherwise the match is a
                // case-sensitive substring test on stuName.
                if (key.isEmpty()){
                    mAdapter?.setNewData(list)
                }else{
                    mAdapter?.setNewData(list.filter { it.stuName.contains(key) })
                }
                // While a filtered subset is shown, load-more is ended so the footer stops asking
                // for further pages.
                if (key.isNotEmpty()) mAdapter?.loadMoreEnd(false)
            }
            true
        }
    }

    override fun initData() {
        initTopView("抄送给我的")
        uid = AppHelper.getInstance().userId
        // autoRefresh fires onRefresh, which makes the first request.
        bindingView.refreshLayout.autoRefresh()
    }

    override fun initAdapter() {
        super.initAdapter()

        mAdapter =
            object : BaseQuickAdapter<VacateItem, BaseViewHolder>(R.layout.rv_item_vacate_list, null) {
                override fun convert(helper: BaseViewHolder?, item: VacateItem?) {

                    // The server time has a space between date and time; swapping it for T gives
                    // the ISO form Joda parses. A null time gives the current moment.
                    var startTime = DateTime(item?.beginTime?.replace(" ","T"))
                    var endTime = DateTime(item?.endTime?.replace(" ","T"))

                    // Bright icons mark leaves that have not started yet
                    if (item?.state == 0) {
                        if (!startTime.isBeforeNow) {
                            helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_bright_icon)
                        } else {
                            helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_icon)
                        }
                    }
                    if (item?.state == 1) {
                        if (!startTime.isBeforeNow) {
                            helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_approve_bright_icon)
                        } else {
                            helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_approve_icon)
                        }
                    }
                    // State 2 uses the same waiting icons as state 0.
                    if (item?.state == 2) {
                        if (!startTime.isBeforeNow) {
                            helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_bright_icon)
                        } else {
                            helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_icon)
                        }
                    }
                    if (item?.state == 3) {
                        if (!startTime.isBeforeNow) {
                            helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_no_agree_bright_icon)
                        } else {
                            helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_no_agree_icon)
                        }
                    }
                    if (item?.state == 4) {
                        if (!startTime.isBeforeNow) {
                            helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_voil_bright_icon)
                        } else {
                            helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_voil_icon)
                        }
                    }

                    var name = item?.stuName ?: ""
                    helper?.setText(R.id.tv_vacate_name,name)

                    var reason = item?.content ?: ""
                    helper?.setText(R.id.tv_vacate_reason,reason)

                    // Both ends are shown as month.day hour:minute joined by a tilde.
                    var st = startTime.toString("MM.dd HH:mm")
                    var ed = endTime.toString("MM.dd HH:mm")
                    helper?.setText(R.id.tv_vacate_time,"$st~$ed")

                    var type = item?.qtype ?: ""
                    helper?.setText(R.id.tv_vacate_type,type)
                }
            }
        bindingView.rv.setHasFixedSize(true)
        bindingView.rv.layoutManager = LinearLayoutManager(App.appContext)
        // Load-more is tied to this RecyclerView, so scrolling to its end calls
        // onLoadMoreRequested.
        mAdapter?.setOnLoadMoreListener(this, bindingView.rv)
        bindingView.rv.adapter = mAdapter

        mAdapter?.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                var bundle = Bundle()
                // position indexes the adapter's current data, which may be the filtered subset,
                // so the id is taken from the row the user tapped.
                var vacate_id = mAdapter?.data?.get(position)?.id ?: ""
                bundle.putString("vacate_id",vacate_id)

                // A missing state is sent as 0.
                var state = mAdapter?.data?.get(position)?.state ?: 0
                bundle.putInt("state",state)
                ActivityUtil.goForward(me,VacateApproveInfoActivity::class.java,bundle,false)
            }
    }

    private fun getData(isRefresh: Boolean) {
        val page = mPageIndex
        // The paging map from getPageMap gets the user id and the copyToMe list type added.
        val parameter = ParameterHelper.getPageMap(mPageIndex, mPageSize)
        parameter["uid"] = uid
        parameter["stype"] = "copyToMe"
        val observable = RxRetrofitManager.getInstance().apiService.postArray("informate/leave/queryStuLeaveByTeacherId", parameter)
            .subscribeOn(Schedulers.io())

        // lifeOnMain delivers results on the main thread and binds the subscription to this
        // activity's lifecycle.
        observable.lifeOnMain(this).subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
            override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                // A later page asked for before a refresh no longer belongs to the list.
                if (!isRefresh && page != mPageIndex) return
                val newItems = JsonUtil.jsonToListJudgeNotEmpty(response, Array<VacateItem>::class.java)

                if (isRefresh) {
                    // The query box is emptied because the refreshed list is shown unfiltered.
                    bindingView.etSearch.setText(null)
                    list.clear()
                }

                list.addAll(newItems)
                if (isRefresh) {
                    if (list.size>0) {
                        mAdapter?.setNewData(list)

                        // A first page shorter than mPageSize means there is nothing more to load;
                        // passing true hides the end footer.
                        if (list.size < mPageSize){
                            mAdapter?.loadMoreEnd(true)
                        }
                    } else {
                        // With no items at all, the adapter is emptied and the empty layout is
                        // placed in the RecyclerView's parent.
                        mAdapter?.setNewData(null)
                        mAdapter?.setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                    }

                    bindingView.refreshLayout.finishRefresh()
                } else {
                    mAdapter?.loadMoreComplete()

                    // The end is judged by the page just fetched, not by the whole list: with 10
                    // per page, a page of 7 new items ends paging and shows the end footer.
                    if (newItems.size > 0) {
                        mAdapter?.setNewData(list)

                        if (newItems.size < mPageSize){
                            mAdapter?.loadMoreEnd(false)
                        }
                    } else {
                        mAdapter?.loadMoreEnd(false)
                    }
                }
            }

            // RxObserver has shown the error; the refresh ends, and a failed later page is given
            // back so the footer's retry asks for it again.
            override fun onFailed(throwable: Throwable) {
                super.onFailed(throwable)
                if (isRefresh) {
                    bindingView.refreshLayout.finishRefresh()
                } else if (page == mPageIndex) {
                    // Stepping the page back lets a retry ask for the same page: page 3 fails, the
                    // index drops to 2, and the next load-more raises it to 3 again.
                    mPageIndex--
                    mAdapter?.loadMoreFail()
                }
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Paging restarts at 1, matching the list being cleared in getData. A load-more still
        // waiting for its delay is dropped.
        loadMoreHandler.removeCallbacksAndMessages(null)
        mPageIndex = 1
        getData(true)
    }

    override fun onLoadMoreRequested() {
        // The page number is raised inside the delayed task, so a refresh that removes the task
        // leaves mPageIndex untouched; the delay is 666 ms.
        loadMoreHandler.postDelayed({
            mPageIndex++
            getData(false)
        }, 666)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending load-more tasks are removed so none runs against a destroyed activity.
        loadMoreHandler.removeCallbacksAndMessages(null)
    }
}
