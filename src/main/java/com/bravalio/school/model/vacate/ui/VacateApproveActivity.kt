/*
 * Shows a teacher the leave requests sent to them as a paged list that can be searched by student
 * name. A pull-to-refresh or an IME search action resets the page to 1 and posts the query.
 * Reaching the list end raises the page after a delay and requests the next page. Every response
 * lands in the shared list that backs the adapter, and each row picks a state icon from its state
 * code and whether its end time has passed. A matching EventBus string triggers a refresh, and
 * onDestroy undoes the bus registration and drops pending delayed loads.
 */
package com.bravalio.school.model.vacate.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.bravalio.school.R
import com.bravalio.school.base.App
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.databinding.ActivityVacateApproveBinding
import com.bravalio.school.model.vacate.bean.VacateItem
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

/**
 * @Description 收到的请假条
 */
class VacateApproveActivity : XYDBaseActivity<ActivityVacateApproveBinding>(), OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {


    override fun getLayoutId(): Int {
        // Registration here is undone in onDestroy, so updata receives events only between the two
        // calls.
        EventBus.getDefault().register(this)
        return R.layout.activity_vacate_approve
    }

    private var uid:String? = null
    /**
     * Sent as pageNo: reset to 1 on refresh, raised by one for each load-more, and lowered again
     * when that page fails.
     */
    private var mPageIndex = 1//初始化页码
    /**
     * Main-thread handler for the delayed load-more runnables, kept so that onRefresh and
     * onDestroy can cancel them.
     */
    private val loadMoreHandler = Handler(Looper.getMainLooper())
    val mPageSize = 30
    /**
     * The adapter is built on this list, and getData clears it on refresh and appends each page to
     * it.
     */
    val list: MutableList<VacateItem> = mutableListOf()
    var mAdapter: BaseQuickAdapter<VacateItem, BaseViewHolder>? = null
    override fun initListener() {
        bindingView.refreshLayout.setOnRefreshListener(this)

        //输入返回回调
        bindingView.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {

            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                 if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                    // A blank entry gives an empty searchName, which getData then leaves out of
                    // the request.
                    searchName = if (v?.text.toString().isEmpty()) "" else v?.text.toString()
                    bindingView.refreshLayout.autoRefresh()
                     // With false the footer stays visible while the new search refreshes, and
                     // load-more for the old result set stops.
                     mAdapter?.loadMoreEnd(false)
                }
                // Returning true consumes every editor action, not only search.
                return true

            }
        })




    }

    override fun initData() {
        initTopView("我收到的请假条")
        uid = AppHelper.getInstance().getUserId()
        // autoRefresh ends in onRefresh, so the first page is fetched the same way as a pull.
        bindingView.refreshLayout.autoRefresh()//第一次进入触发自动刷新
    }


    protected override fun initAdapter() {
        super.initAdapter()
        mAdapter = object : BaseQuickAdapter<VacateItem, BaseViewHolder>(R.layout.rv_item_vacate_list, list) {
            protected override fun convert(helper: BaseViewHolder?, item: VacateItem?) {

                // The server puts a space between date and time, and swapping it for T gives the
                // ISO form DateTime parses, as in yyyy-MM-dd HH:mm becoming yyyy-MM-ddTHH:mm.
                val startTimeString = item?.beginTime?.replace(" ", "T") ?: ""
                val startTime = DateTime(startTimeString)

                val endTimeString = item?.endTime?.replace(" ", "T") ?: ""
                val endTime = DateTime(endTimeString)

                //状态判断
                if (item?.state == 0) {
                    // Each state shows its bright icon while the leave has not ended and the dim
                    // one once endTime is past; states 0 and 2 share the waiting icons.
                    if (!endTime.isBeforeNow)
                        helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_bright_icon)
                    else
                        helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_icon)
                }
                if (item?.state == 1) {
                    if (!endTime.isBeforeNow)
                        helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_approve_bright_icon)
                    else
                        helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_approve_icon)
                }
                if (item?.state == 2)
                    if (!endTime.isBeforeNow)
                        helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_bright_icon)
                    else
                        helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_icon)
                if (item?.state == 3)
                    if (!endTime.isBeforeNow)
                        helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_no_agree_bright_icon)
                    else
                        helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_no_agree_icon)
                if (item?.state == 4)//违规的请假条
                    if (!endTime.isBeforeNow)
                        helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_voil_bright_icon)
                    else
                        helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_voil_icon)


                helper?.setText(R.id.tv_vacate_name, item?.stuName ?: "")
                helper?.setText(R.id.tv_vacate_reason, item?.content ?: "")
                // Both ends use MM.dd HH:mm joined by a tilde, e.g. 03.02 08:00~03.02 12:00.
                helper?.setText(R.id.tv_vacate_time, startTime.toString("MM.dd HH:mm") + "~" + endTime.toString("MM.dd HH:mm"))
                helper?.setText(R.id.tv_vacate_type,item?.qtype ?:"")
            }
        }

        // Ties onLoadMoreRequested to scrolling the RecyclerView to its end.
        mAdapter!!.setOnLoadMoreListener(this, bindingView.rv)

        //点击监听
        mAdapter!!.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { quickAdapter, view, i ->
            //恢复的还是未处理
            if (list[i].state == 0) {
                // Only state 0 opens the unhandled-detail screen; every other state opens the
                // handled-detail screen, and both receive the row's id as vacate_id.
                val bundle = Bundle()
                bundle.putString("vacate_id", mAdapter?.data?.get(i)?.id)
                ActivityUtil.goForward(me, VacateUnApproveInfoActivity::class.java, bundle, false)

            } else {
                val bundle = Bundle()
                bundle.putString("vacate_id", mAdapter?.data?.get(i)?.id ?: "")
                ActivityUtil.goForward(me, VacateApproveInfoActivity::class.java, bundle, false)
            }
        })


        bindingView.rv.setHasFixedSize(true)
        bindingView.rv.layoutManager = LinearLayoutManager(App.appContext)
        bindingView.rv.adapter = mAdapter
    }

    //搜索的学生姓名
    private var searchName: String = ""
    //网络请求
    private fun getData(isRefresh: Boolean) {
        // The page this call was made for is captured, so onSuccess and onFail can compare it with
        // mPageIndex when the reply arrives.
        val page = mPageIndex
        var request = RxHttp.postJson("informate/leave/queryStuLeaveByTeacherId")
            .add("uid", uid)
            .add("stype", "sendToMe")
            .add("pageNo", mPageIndex)
            .add("pageSize", mPageSize)
        // stuName is sent only for a non-empty search, so an empty searchName lists every student.
        if (searchName.length > 0)
            request = request.add("stuName", searchName)

        // lifeOnMain ties the subscription to this activity and delivers callbacks on the main
        // thread.
        request
            .toObservableResultResp<List<VacateItem>>()
            .lifeOnMain(this)
            .subscribe(object :
                MyObserver<ResponseBean<List<VacateItem>>>() {
                override fun onSuccess(data: ResponseBean<List<VacateItem>>) {
                    // A later page asked for before a refresh no longer belongs to the list.
                    if (!isRefresh && page != mPageIndex) return
                    if (isRefresh) {

                        // The search box is emptied after each successful refresh, while
                        // searchName keeps its value.
                        bindingView.etSearch.setText(null)
                        //刷新时清空列表
                        list.clear()
                    }
                    data.result?.run {
                        list.addAll(this)
                    }
                    if (isRefresh) {
                        if (list.size > 0) {
                            // A first page shorter than mPageSize, e.g. 12 rows against 30, means
                            // there is no next page, so the footer is ended and hidden.
                            mAdapter?.setNewData(list)
                            //不足每页加载的条数，则加载最后一页
                            if (data.result?.size ?: 0 < mPageSize)
                                mAdapter?.loadMoreEnd(true)//true为隐藏加载最后的脚布局
                        } else {
                            // An empty first page clears the adapter and places view_empty in the
                            // RecyclerView's parent.
                            mAdapter?.setNewData(null)
                            mAdapter?.setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                        }


                    } else {
                        // The page's rows are already appended, so the whole list is set again. A
                        // page with fewer than mPageSize rows, or none, ends loading with the
                        // footer left visible.
                        mAdapter?.loadMoreComplete()
                        if (data.result?.size ?: 0 > 0) {
                            //剔除数据，重新添加数据
                            mAdapter?.setNewData(list)
                            if (data.result?.size ?: 0 < mPageSize)
                                mAdapter?.loadMoreEnd(false)
                        } else
                            mAdapter?.loadMoreEnd(false)//没有更多数据了

                    }


                }

                override fun onFail(errMessage: String) {
                    ToastUtil.error(errMessage)
                    // A failed later page is given back, so the footer's retry asks for it again.
                    if (!isRefresh && page == mPageIndex) {
                        // For example, if page 3 fails, mPageIndex drops back to 2, and the
                        // retry's increment makes it 3 again.
                        mPageIndex--
                        mAdapter?.loadMoreFail()
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // Both indicators are closed, whichever one this request opened.
                    bindingView.refreshLayout.finishRefresh()
                    bindingView.refreshLayout.finishLoadMore()//刷新全部完成
                }
            })


    }

    /*************************************SmartRefreshLayout 相关操作****************************************/
    /**
     * 用于手机，下拉可以刷新
     *
     * @param refreshLayout
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Cancelling queued load-more runnables first stops one from raising mPageIndex past 1
        // after this reset.
        loadMoreHandler.removeCallbacksAndMessages(null)
        mPageIndex = 1//重置分页值
        getData(true)
    }

    /**
     * 加载下一页，这里做了延时
     */
    override fun onLoadMoreRequested() {
        // The increment happens only when the runnable fires after 666 ms, so a refresh in that
        // window cancels both the increment and the request.
        loadMoreHandler.postDelayed(object : Runnable {
            override fun run() {
                mPageIndex++
                getData(false)
            }
        }, 666)
    }

    /**************************************************订阅刷新事件****************************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updata(message: String) {
        //老师处理完用户请假条，刷新列表，这里就发送刷新，让列表重新获取数据
        if (message == "refreshVacateApproveActivity")
            // Only this exact string reloads the list, and any other String posted on the bus is
            // ignored.
            bindingView.refreshLayout.autoRefresh()

    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistering and clearing the handler stop bus events and delayed loads from reaching
        // this activity after it is destroyed.
        EventBus.getDefault().unregister(this)
        loadMoreHandler.removeCallbacksAndMessages(null)
        dispose()
    }

}
