/*
 * Shows a paged, searchable list of leave requests waiting for the current teacher's approval, and
 * lets the teacher approve or reject several at once. Pull-to-refresh and the adapter's load-more
 * both call getData, which posts the page number, page size and an optional student name, then
 * fills the shared list behind the adapter. A header button switches an edit mode that replaces
 * each row's arrow with a checkbox. getIds gathers the checked ids, and commit sends them with an
 * isAgree code, then refreshes. An EventBus string message also triggers a refresh, and onDestroy
 * unregisters the subscriber and drops any load-more still waiting to run.
 */
package com.bravalio.school.model.vacate.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qiniu.android.utils.StringUtils
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.ActivityVacateUnApproveBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.vacate.bean.VacateItem
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.ToastUtil

import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.joda.time.DateTime

import rxhttp.RxHttp
import rxhttp.toObservableResultResp

/**
 * Implements the refresh, load-more and click listeners, so the refresh layout, the adapter footer
 * and the buttons all call back into this one instance.
 */
class VacateUnApproveActivity : XYDBaseActivity<ActivityVacateUnApproveBinding>(),
    OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Null until initAdapter builds it, which is why every use goes through a safe call.
     */
    var mAdapter: BaseQuickAdapter<VacateItem, BaseViewHolder>? = null
    private var uid: String? = null
    /**
     * Page number sent as pageNo, starting at 1. A load-more raises it before requesting, a
     * refresh sets it back to 1, and a failed load-more lowers it again.
     */
    private var mPageIndex = 1
    /**
     * Uses the main looper so a delayed load-more runs on the UI thread, and
     * removeCallbacksAndMessages(null) can cancel it.
     */
    private val loadMoreHandler = Handler(Looper.getMainLooper())
    val mPageSize = 30
    private var isEdit = false
    private var isAllChoose = false
    /**
     * Sent as isAgree in the batch update: the agree button sets it to 1 and the reject button
     * sets it to 3, just before commit.
     */
    private var isAgree = 0
    private var chooseStuId: StringBuilder? = null
    /**
     * The same instance is passed to the adapter and given back through setNewData; getData clears
     * it on refresh and appends each page to it.
     */
    var list: MutableList<VacateItem> = mutableListOf()
    /**
     * Stays set across refreshes until the next search action replaces it; while it is empty, no
     * stuName filter is sent.
     */
    private var searchName = ""

    // The EventBus registration happens while the layout is resolved
    override fun getLayoutId(): Int {
        EventBus.getDefault().register(this)
        return R.layout.activity_vacate_un_approve
    }

    override fun initListener() {
        bindingView.refreshLayout.setOnRefreshListener(this)
        bindingView.headerRightLayout.setOnClickListener(this)
        bindingView.llAllChoose.setOnClickListener(this)
        bindingView.tvAgree.setOnClickListener(this)
        bindingView.tvUnAgree.setOnClickListener(this)

        bindingView.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                        // The term is stored before autoRefresh, so the getData started by
                        // onRefresh includes it in the request.
                        searchName = v?.text.toString().ifEmpty { "" }
                        bindingView.refreshLayout.autoRefresh()
                        mAdapter?.loadMoreEnd(false)
                    }
                }
                // Returning true consumes every editor action, not only the search action.
                return true
            }

        })
    }

    override fun initData() {
        initTopView("待审批请假条")
        bindingView.headerRightBtn.text = "编辑"
        uid = AppHelper.getInstance().userId
        // autoRefresh calls onRefresh, which performs the first load of page 1.
        bindingView.refreshLayout.autoRefresh()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.header_right_layout -> {
                // Leaving edit mode brings back the arrows, hides the bottom bar and resets the
                // select-all icon. Each item's isCheck is left as it is, but the checkbox is
                // hidden.
                if (isEdit) {
                    bindingView.headerRightBtn.text = "编辑"
                    bindingView.ivChoose.setImageResource(R.mipmap.vacate_no_choose)
                    isAllChoose = false
                    mAdapter?.data?.forEach { it.isRightArrow = true }
                    mAdapter?.notifyDataSetChanged()
                    bindingView.llBottomLayout.visibility = View.GONE
                    isEdit = false
                } else {
                    // Entering edit mode clears every check, so choices from an earlier session do
                    // not carry into the new batch.
                    bindingView.headerRightBtn.text = "取消"
                    mAdapter?.data?.forEach { it.isRightArrow = false
                        it.isCheck = false}
                    mAdapter?.notifyDataSetChanged()
                    bindingView.llBottomLayout.visibility = View.VISIBLE
                    isEdit = true
                }
            }
            R.id.ll_all_choose -> {
                // Select-all only touches the items currently held in the adapter's data, meaning
                // the pages loaded so far.
                if (isAllChoose) {
                    bindingView.ivChoose.setImageResource(R.mipmap.vacate_no_choose)
                    mAdapter?.data?.forEach { it.isCheck = false }
                    mAdapter?.notifyDataSetChanged()
                    isAllChoose = false
                } else {
                    bindingView.ivChoose.setImageResource(R.mipmap.vacate_choose)
                    mAdapter?.data?.forEach { it.isCheck = true }
                    mAdapter?.notifyDataSetChanged()
                    isAllChoose = true
                }
            }
            R.id.tv_agree -> {
                // getIds has to run before commit, because commit reads chooseStuId and ignores
                // the checkboxes.
                getIds()
                isAgree = 1
                commit()

            }
            R.id.tv_un_agree -> {
                getIds()
                isAgree = 3
                commit()
            }
        }
    }

    // Collects the ids of the checked items, each followed by a comma
    private fun getIds() {
        // A new builder on each call keeps earlier presses from adding up. For example, checked
        // items with ids a and c give "a,c,", with a trailing comma.
        chooseStuId = StringBuilder()
        mAdapter?.data?.forEach {
            if (it.isCheck) {
                chooseStuId?.append(it.id)
                chooseStuId?.append(",")
            }

        }
    }

    override fun initAdapter() {
        super.initAdapter()
        mAdapter = object : BaseQuickAdapter<VacateItem, BaseViewHolder>(
            R.layout.rv_item_vacate_list, list
        ) {
            override fun convert(helper: BaseViewHolder?, item: VacateItem?) {
                // The space between date and time is replaced with T so that Joda's DateTime can
                // parse the string as ISO.
                val now = DateTime(item?.beginTime?.replace(" ", "T"))
                val end = DateTime(item?.endTime?.replace(" ", "T"))
                // The icon depends on state 0 to 4. The bright version is shown while the start
                // time is now or later, and the dim version once it has passed. States 0 and 2
                // share the same waiting icons.
                if (item?.state == 0) {
                    if (!now.isBeforeNow) {
                        helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_bright_icon)
                    } else {
                        helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_icon)
                    }
                }
                if (item?.state == 1) {
                    if (!now.isBeforeNow) {
                        helper?.setImageResource(
                            R.id.iv_state,
                            R.mipmap.vacate_approve_bright_icon
                        )
                    } else {
                        helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_approve_icon)
                    }
                }
                if (item?.state == 2) {
                    if (!now.isBeforeNow) {
                        helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_bright_icon)
                    } else {
                        helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_icon)
                    }
                }
                if (item?.state == 3) {
                    if (!now.isBeforeNow) {
                        helper?.setImageResource(
                            R.id.iv_state,
                            R.mipmap.vacate_no_agree_bright_icon
                        )
                    } else {
                        helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_no_agree_icon)
                    }
                }
                if (item?.state == 4) {
                    if (!now.isBeforeNow) {
                        helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_voil_bright_icon)
                    } else {
                        helper?.setImageResource(R.id.iv_state, R.mipmap.vacate_voil_icon)
                    }
                }
                // isRightArrow true means normal mode: setGone with true shows the arrow, and with
                // false hides the checkbox. Edit mode reverses both.
                if (item?.isRightArrow == true) {
                    helper?.setGone(R.id.ll_right_arrow, true)
                    helper?.setGone(R.id.ll_check, false)
                } else {
                    helper?.setGone(R.id.ll_right_arrow, false)
                    helper?.setGone(R.id.ll_check, true)
                    if (item?.isCheck == false) {
                        helper?.setImageResource(R.id.iv_check, R.mipmap.vacate_no_choose)
                        // Registering the checkbox as a child click sends taps on it to the
                        // item-child listener, which toggles the check, rather than to the item
                        // click, which opens details.
                        helper?.addOnClickListener(R.id.iv_check)
                    }
                    if (item?.isCheck == true) {
                        helper?.setImageResource(R.id.iv_check, R.mipmap.vacate_choose)
                        helper?.addOnClickListener(R.id.iv_check)
                    }
                }
                helper?.setText(R.id.tv_vacate_name, item?.stuName?: "")
                helper?.setText(R.id.tv_vacate_reason, item?.content ?: "")
                helper?.setText(
                    R.id.tv_vacate_time,
                    now.toString("MM.dd HH:mm").toString() + "~" + end.toString("MM.dd HH:mm")
                        .toString()
                )
                helper?.setText(R.id.tv_vacate_type, item?.qtype ?: "")
            }

        }
        mAdapter?.setOnLoadMoreListener(this, bindingView.rv)
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            val id = mAdapter?.data?.get(position)?.id
            bundle.putString("vacate_id", id)
            // Opens the detail screen, passing the tapped item's id under the key vacate_id.
            ActivityUtil.goForward(me, VacateUnApproveInfoActivity::class.java, bundle, false)
        }
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter?.data?.get(position)
            // Flips the tapped item's check and redraws only that row. The select-all flag and
            // icon stay as they were.
            item?.isCheck = !(item?.isCheck ?: true)
            mAdapter?.notifyItemChanged(position)
        }
        bindingView.rv.setHasFixedSize(true)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.adapter = mAdapter
    }

    private fun getData(isRefresh: Boolean) {
        bindingView.etSearch.setText(null)
        // The requested page is captured so the callbacks can tell whether mPageIndex has since
        // moved on through a refresh or another load.
        val page = mPageIndex
        // Always asks for stype sendToMeNoSH, plus stuName only when a search term is set.
        RxHttp.postJson("informate/leave/queryStuLeaveByTeacherId")
            .add("uid", uid)
            .add("stype", "sendToMeNoSH")
            .add("pageNo", mPageIndex)
            .add("pageSize", mPageSize)
            .apply {
                if (searchName.isNotEmpty()) {
                    add("stuName", searchName)
                }
            }
            .toObservableResultResp<MutableList<VacateItem>>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<MutableList<VacateItem>>>() {
                override fun onSuccess(data: ResponseBean<MutableList<VacateItem>>) {
                    // A later page asked for before a refresh no longer belongs to the list.
                    if (!isRefresh && page != mPageIndex) return
                    if (isRefresh) {
                        bindingView.etSearch.setText(null)
                        list.clear()
                    }
                    data.result?.let { list.addAll(it) }
                    if (isRefresh) {
                        if (list.size > 0) {
                            mAdapter?.setNewData(list)
                            // On a refresh, a first page shorter than mPageSize, for example 12
                            // items against 30, ends load-more with true, which hides the end
                            // footer.
                            if (data.result?.size ?: 0 < mPageSize) {
                                mAdapter?.loadMoreEnd(true)
                            }
                        } else {
                            // An empty refresh clears the adapter and shows the empty layout
                            // inside the list's parent.
                            mAdapter?.setNewData(null)
                            mAdapter?.setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                        }
                    } else {
                        // Each successful load-more first marks the footer's loading as done, then
                        // decides whether more pages may exist.
                        mAdapter?.loadMoreComplete()
                        if (data.result?.size ?: 0 > 0) {
                            mAdapter?.setNewData(list)
                            // A short page, for example 18 items against 30, is treated as the
                            // last page and shows the end footer, since false is passed. An empty
                            // page does the same below.
                            if ((data.result?.size ?: 0) < mPageSize) {
                                mAdapter?.loadMoreEnd(false)
                            }
                        } else {
                            mAdapter?.loadMoreEnd(false)
                        }
                    }
                }

                override fun onFail(errMessage: String) {
                    ToastUtil.error(errMessage)
                    // A failed later page is given back, so the footer's retry asks for it again.
                    if (!isRefresh && page == mPageIndex) {
                        mPageIndex--
                        mAdapter?.loadMoreFail()
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // finishRefresh is called in onFinish, so the spinner stops after both success
                    // and failure.
                    bindingView.refreshLayout.finishRefresh()
                }
            })
    }

    private fun commit() {
        // When nothing is checked, the builder is empty, so the warning is shown and no request is
        // sent.
        if (StringUtils.isNullOrEmpty(chooseStuId.toString())) {
            ToastUtil.warning("请至少选择一条假条!")
            return
        }
        showLoading()
        val map = HashMap<String, Any?>()
        map["uid"] = uid
        map["isAgree"] = isAgree
        // The comma-joined ids, including the trailing comma, are sent as a single ids value.
        map["ids"] = chooseStuId
        RxRetrofitManager.getInstance().apiService.postStr("informate/leave/updateBatchStuLeave", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<String>>(me!!) {
                override fun onSuccess(response: ResponseBody<String>, code: Int) {
                    if (response.resultCode == 1) {
                        ToastUtil.success(response.message)
                        // On resultCode 1, the refresh reloads page 1, so the requests just
                        // handled leave the pending list.
                        bindingView.refreshLayout.autoRefresh()
                    } else {
                        ToastUtil.error(response.message)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // dismissLoading sits in onFinish so the dialog opened by showLoading closes
                    // whatever the outcome.
                    dismissLoading()
                }
            })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh always starts at page 1 and resets the edit and select-all UI to normal mode.
        // A load-more still waiting for its delay is dropped.
        loadMoreHandler.removeCallbacksAndMessages(null)
        mPageIndex = 1
        isEdit = false
        isAllChoose = false
        bindingView.headerRightBtn.text = "编辑"
        bindingView.ivChoose.setImageResource(R.mipmap.vacate_no_choose)
        bindingView.llBottomLayout.visibility = View.GONE
        getData(true)
    }

    override fun onLoadMoreRequested() {
        // Waits 666 ms before loading. The page is only raised inside the runnable, so a runnable
        // cancelled by onRefresh or onDestroy leaves mPageIndex unchanged.
        loadMoreHandler.postDelayed({
            mPageIndex++
            getData(false)
        }, 666)
    }

    /**
     * Receives String events on the main thread. Only the exact text
     * refreshVacateUnApproveActivity triggers a refresh; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updata(message: String) {
        when (message) {
            "refreshVacateUnApproveActivity" -> {
                bindingView.refreshLayout.autoRefresh()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering matches the register in getLayoutId. Clearing the handler keeps a delayed
        // load-more from running after destruction.
        EventBus.getDefault().unregister(this)
        loadMoreHandler.removeCallbacksAndMessages(null)
        dispose()
    }


}
