/*
 * Shows a paged list of appointment records for a reviewer. Records come from one of two
 * endpoints, chosen by the `isFromHome` extra, and every result lands in `list`, which the adapter
 * draws by reference. Pull-to-refresh resets the page to 1, and load-more advances it. Only in
 * home mode does the header button switch on edit mode: rows gain checkboxes and a bottom bar
 * appears. Agree or disagree then opens a reply dialog, whose confirm posts the checked rows' ids
 * and refreshes the list. An EventBus string can also trigger a refresh; `initData` registers for
 * it and `onDestroy` unregisters.
 */
package com.bravalio.school.model.week_go_sch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonArray
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.ActWaitExaminationListBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.week_go_sch.bean.WaitExaminationBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.widget.SpaceItemDecoration

import io.reactivex.rxjava3.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WaitExaminationListAct : XYDBaseActivity<ActWaitExaminationListBinding>() {
    /**
     * Built in `initAdapter` over the same `list` object, so any change to `list` is what the next
     * notify or `setNewData` call draws.
     */
    var adapter: BaseQuickAdapter<WaitExaminationBean, BaseViewHolder>? = null
    var list = mutableListOf<WaitExaminationBean>()
    /**
     * One-based page number sent as `pageNo`. `onRefresh` resets it to 1, `onLoadMore` increments
     * it before requesting, and a failed load-more decrements it again.
     */
    private var mPages = 1

    /**
     * Last state applied by the select-all button; the icon itself is resynced through
     * `isAllSelected` after row taps and loads.
     */
    private var isSelectAll = false
    private var agreeState = 0 // 0不同意 1同意
    /**
     * These filter values come from the intent extras and are read only by `requestData2`, which
     * leaves out any of them that is empty.
     */
    private var dataType = ""
    private var gradeId = ""
    private var classId = ""
    private var beginTime = ""
    private var endTime = ""
    private var typeId = ""

    /**
     * Edit mode flag. It drives each row's `isEdit`, the header text, the bottom bar and whether a
     * row tap toggles its check or opens the detail screen.
     */
    var isCanEdit = false
    /**
     * Defaults to true when the extra is absent, which selects `requestData` and enables the edit
     * button.
     */
    private var isFromHome = true

    /**
     * Holds the dialog text until `reviewReserve` sends it as `reviewReply`.
     */
    private var reviewReply = ""

    override fun initData() {
        EventBus.getDefault().register(this)
        intent.extras?.let {
            dataType = it.getString("dataType", "")
            gradeId = it.getString("gradeId", "")
            classId = it.getString("classId", "")
            beginTime = it.getString("reserveStartDate", "")
            endTime = it.getString("reserveEndDate", "")
            typeId = it.getString("typeId", "")
            isFromHome = it.getBoolean("isFromHome", true)
        }

        initTopView("预约审批")
        // Only home mode can edit; otherwise the header button stays hidden, so `isCanEdit` never
        // becomes true from here.
        if (isFromHome) {
            bindingView.topLayout.headerRightLayout.visibility = View.VISIBLE
            bindingView.topLayout.headerRightBtn.text = "编辑"
            bindingView.topLayout.headerRightLayout.setOnClickListener {
                // Edit mode cannot be entered on an empty list, since there would be nothing to
                // check.
                if (list.isEmpty()) {
                    ToastUtil.info("没有需要审批的预约可以编辑")
                    return@setOnClickListener
                }
                isCanEdit = !isCanEdit
                bindingView.topLayout.headerRightBtn.text = if (isCanEdit) "取消" else "编辑"
                bindingView.llBottom.visibility = if (isCanEdit) View.VISIBLE else View.GONE
                for (item in list) {
                    item.isEdit = isCanEdit
                }
                adapter?.notifyDataSetChanged()
            }
        } else {
            bindingView.topLayout.headerRightLayout.visibility = View.GONE
        }
        // Starts the first load by firing `onRefresh`, which picks the endpoint from `isFromHome`.
        bindingView.smartLayout.autoRefresh()
    }

    override fun initListener() {
        // With an empty list, `isAllSelected` returns true, so a tap sets `isSelectAll` to false
        // and changes nothing.
        bindingView.llSelectAll.setOnClickListener {
            // Select-all clears every item when all are checked, else checks them all, so a tap
            // does what the icon, kept in step with single-row changes, shows.
            isSelectAll = !isAllSelected()
            bindingView.ivSelectAll.isSelected = isSelectAll
            for (item in list) {
                item.isChecked = isSelectAll
            }
            adapter?.notifyDataSetChanged()
        }
        bindingView.smartLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPages = 1
                if (isFromHome) {
                    requestData(true)
                } else {
                    requestData2(true)
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPages++
                if (isFromHome) {
                    requestData(false)
                } else {
                    requestData2(false)
                }
            }
        })
        // Both buttons set `agreeState` before showing the dialog, and the dialog's confirm reads
        // it later, so this value must be set first.
        bindingView.btnAgree.setOnClickListener {
            if (isHasCheckItem()) {
                agreeState = 1
                showReplyDialog()
            } else {
                ToastUtil.info("请至少勾选一条预约")
            }
        }
        bindingView.btnDisagree.setOnClickListener {
            if (isHasCheckItem()) {
                agreeState = 0
                showReplyDialog()
            } else {
                ToastUtil.info("请至少勾选一条预约")
            }
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        adapter = object : BaseQuickAdapter<WaitExaminationBean, BaseViewHolder>(R.layout.item_wait_examination_list, list) {
            override fun convert(helper: BaseViewHolder?, item: WaitExaminationBean?) {
                // Picks the status icon from the row's status string.
                when (item?.status) {
                    /*状态(2：待审核，3：同意，4：不同意，5：撤销,9：取消预约)*/
                    "1" -> {
                        helper?.getView<AppCompatImageView>(R.id.iv_icon)?.load(R.mipmap.icon_apt_auto_green)
                    }
                    "2" -> {
                        helper?.getView<AppCompatImageView>(R.id.iv_icon)?.load(R.mipmap.icon_apt_wait)
                    }
                    "3" -> {
                        helper?.getView<AppCompatImageView>(R.id.iv_icon)?.load(R.mipmap.icon_apt_agree_small)
                    }
                    "4" -> {
                        helper?.getView<AppCompatImageView>(R.id.iv_icon)?.load(R.mipmap.icon_apt_refuse_small)
                    }
                    "5" -> {
                        helper?.getView<AppCompatImageView>(R.id.iv_icon)?.load(R.mipmap.icon_apt_revocation_small)
                    }
                    "9" -> {
                        helper?.getView<AppCompatImageView>(R.id.iv_icon)?.load(R.mipmap.icon_apt_cancel_small)
                    }
                }
                helper?.setText(R.id.tv_name, item?.stuName)
                helper?.setText(R.id.tv_reason, item?.reserveName)
                helper?.setText(R.id.tv_time, item?.reserveTime)
                helper?.setText(R.id.tv_apply_time, item?.applyTime)
                // In edit mode, the more arrow becomes invisible, keeping its space, while the
                // checkbox is shown. Outside edit mode, the checkbox is removed from layout.
                helper?.setVisible(R.id.iv_more, !(item?.isEdit ?: false))
                helper?.setGone(R.id.iv_select_all, item?.isEdit ?: false)
                helper?.getView<AppCompatImageView>(R.id.iv_select_all)?.isSelected = item?.isChecked
                        ?: false
            }
        }

        adapter?.openLoadAnimation(2)
        adapter?.setOnItemClickListener { adapter, view, position ->
            if (isCanEdit) {
                list[position].isChecked = !list[position].isChecked
                adapter.notifyDataSetChanged()
                bindingView.ivSelectAll.isSelected = isAllSelected()
            } else {
                val bundle = Bundle()
                // The detail screen receives the whole row as JSON under the key "data".
                bundle.putString("data", JsonUtil.toJson(list[position]))
                ActivityUtil.goForward(me, WaitExaminationDetailAct::class.java, bundle, false)
            }
        }

        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.addItemDecoration(SpaceItemDecoration(0, 0, 0, QMUIDisplayHelper.dpToPx(10)))
        bindingView.rv.adapter = adapter
    }

    /**
     * Returns true for an empty list, since no row fails the check.
     */
    fun isAllSelected(): Boolean {
        for (item in list) {
            if (!item.isChecked) {
                return false
            }
        }
        return true
    }

    /**
     * Guards the agree and disagree buttons, so the dialog opens only with at least one row
     * checked.
     */
    private fun isHasCheckItem(): Boolean {
        for (item in list) {
            if (item.isChecked) {
                return true
            }
        }
        return false
    }

    private fun showReplyDialog() {
        val view = LayoutInflater.from(me).inflate(R.layout.dialog_apt_reoly, null)
        val ivClose = view.findViewById<AppCompatImageView>(R.id.iv_delete)
        val etReply = view.findViewById<AppCompatEditText>(R.id.et_reply)
        val btnConfirm = view.findViewById<QMUIRoundButton>(R.id.btn_confirm)
        btnConfirm.setChangeAlphaWhenPress(true)
        // Not cancelable, so only the close icon or confirm dismisses it; closing sends nothing.
        val dialog = AlertDialog.Builder(me).setCancelable(false).setView(view).create()
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        btnConfirm.setOnClickListener {
            // The reply is stored before dismissal, and `reviewReserve` reads it from the field,
            // so this assignment must come before that call.
            reviewReply = etReply.text.toString()
            dialog.dismiss()
            reviewReserve()
        }
        dialog.show()
    }

    /**
     * Loads the home-mode records, 20 per page, for the current user as reviewer.
     */
    private fun requestData(isRefresh: Boolean) {
        val param = hashMapOf<String, Any>()
        param["reviewId"] = AppHelper.getInstance().userId
        param["type"] = 2
        param["pageNo"] = mPages
        param["pageSize"] = 20
        RxRetrofitManager.getInstance().apiService.postArray("informate/reserveInfo/reserveReviewRecord", param)
                .subscribeOn(Schedulers.io())
                .lifeOnMain(this)
                .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me!!) {
                    override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                        val results = JsonUtil.jsonToListJudgeNotEmpty(response, Array<WaitExaminationBean>::class.java).toMutableList()

                        // A refresh replaces the contents of `list` in place rather than swapping
                        // in a new list, so the adapter keeps pointing at the same object.
                        if (isRefresh) {
                            list.clear()
                            list.addAll(results)
                            // A refresh in edit mode, e.g. after a review, keeps the rows' checkboxes.
                            list.forEach { it.isEdit = isCanEdit }
                            // The reloaded rows come unticked, so the select-all icon follows them.
                            bindingView.ivSelectAll.isSelected = isAllSelected()
                            adapter?.setNewData(list)
                        } else {
                            // An empty page ends load-more. The list is left untouched, and
                            // `mPages` stays on the empty page.
                            if (results.isEmpty()) {
                                bindingView.smartLayout.setNoMoreData(true)
                            } else {
                                list.addAll(results)
                                // New rows arrive with `isEdit` unset, so all rows are re-marked
                                // to match the current mode.
                                if (isCanEdit && list.isNotEmpty()) {
                                    for (item in list) {
                                        item.isEdit = isCanEdit
                                    }
                                }
                                adapter?.setNewData(list)
                                bindingView.ivSelectAll.isSelected = isAllSelected()
                            }
                        }

                        // Once nothing is left, edit mode is forced off and the header text and
                        // bottom bar are reset through the same expressions the toggle uses.
                        if (list.isEmpty()) {
                            isCanEdit = false
                            bindingView.topLayout.headerRightBtn.text = if (isCanEdit) "取消" else "编辑"
                            bindingView.llBottom.visibility = if (isCanEdit) View.VISIBLE else View.GONE

                            // Clearing the adapter's data first lets the empty layout appear in
                            // place of the rows.
                            adapter?.setNewData(null)
                            adapter?.setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                        }
                    }

                    // A failed load-more gives its page back, so the next one asks for it again.
                    override fun onFailed(throwable: Throwable) {
                        super.onFailed(throwable)
                        if (!isRefresh) mPages--
                    }

                    override fun onFinish() {
                        super.onFinish()
                        // Both indicators are finished whatever the outcome, because the callback
                        // does not track which gesture started the request.
                        bindingView.smartLayout.finishRefresh()
                        bindingView.smartLayout.finishLoadMore()
                    }
                })
    }

    /**
     * Loads the filtered list used when not opened from home; blank filters are omitted so the
     * server does not receive empty values.
     */
    private fun requestData2(isRefresh: Boolean) {
        val param = hashMapOf<String, Any>()
        param["reviewId"] = AppHelper.getInstance().userId
        param["dataType"] = dataType
        if (typeId.isNotEmpty()) {
            param["typeId"] = typeId
        }
        if (gradeId.isNotEmpty()) {
            param["gradeId"] = gradeId
        }
        if (classId.isNotEmpty()) {
            param["classId"] = classId
        }
        if (beginTime.isNotEmpty()) {
            param["reserveStartDate"] = beginTime
        }
        if (endTime.isNotEmpty()) {
            param["reserveEndDate"] = endTime
        }
        param["pageNo"] = mPages
        param["pageSize"] = 20
        RxRetrofitManager.getInstance().apiService.postArray("informate/reserveUserStatistics/reserveUserRecordSuccessList", param)
                .subscribeOn(Schedulers.io())
                .lifeOnMain(this)
                .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me!!) {
                    override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                        val results = JsonUtil.jsonToListJudgeNotEmpty(response, Array<WaitExaminationBean>::class.java).toMutableList()

                        // Unlike `requestData`, a refresh here does not reset `isEdit` or the
                        // select-all icon. Edit mode cannot be entered in this mode anyway.
                        if (isRefresh) {
                            list.clear()
                            list.addAll(results)
                        } else {
                            list.addAll(results)
                            if (isCanEdit && list.isNotEmpty()) {
                                for (item in list) {
                                    item.isEdit = isCanEdit
                                }
                            }
                        }
                        // Any empty page, even on refresh, tells the layout there is no more data.
                        if (results.isEmpty()) {
                            bindingView.smartLayout.setNoMoreData(true)
                        }

                        // An empty list after loading shows the empty layout and drops edit mode,
                        // as in `requestData`.
                        if (list.isNotEmpty()) {
                            adapter?.setNewData(list)
                        } else {
                            isCanEdit = false
                            bindingView.topLayout.headerRightBtn.text = if (isCanEdit) "取消" else "编辑"
                            bindingView.llBottom.visibility = if (isCanEdit) View.VISIBLE else View.GONE
                            adapter?.setNewData(null)
                            adapter?.setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                        }
                    }

                    // A failed load-more gives its page back, so the next one asks for it again.
                    override fun onFailed(throwable: Throwable) {
                        super.onFailed(throwable)
                        if (!isRefresh) mPages--
                    }

                    override fun onFinish() {
                        super.onFinish()
                        bindingView.smartLayout.finishRefresh()
                        bindingView.smartLayout.finishLoadMore()
                    }
                })
    }

    /**
     * 预约审批
     */
    private fun reviewReserve() {
        showLoading()
        val ids = StringBuilder()
        val segmentIds = StringBuilder()
        // Builds comma-joined ids and segment ids from checked rows, keeping both lists in the
        // same row order.
        for (item in list) {
            if (item.isChecked) {
                ids.append("," + item.id)
                segmentIds.append("," + item.segmentId)
            }
        }
        // Re-checks for a selection, since the list may have changed while the dialog was open;
        // the loading indicator is closed before returning.
        if (ids.isEmpty()) {
            dismissLoading()
            ToastUtil.info("请勾选要处理的预约")
            return
        }
        // Drops the leading comma each append adds. For example, rows 7 and 9 build ",7,9" and
        // become "7,9".
        ids.delete(0, 1)
        segmentIds.delete(0, 1)

        val param = hashMapOf<String, Any>()
        param["ids"] = ids
        param["segmentIds"] = segmentIds
        param["reviewId"] = AppHelper.getInstance().userId
        // `agreeState` goes to the server as `type`, using the 0 or 1 meanings noted on the field.
        param["type"] = agreeState
        param["reviewReply"] = reviewReply
        RxRetrofitManager.getInstance().apiService.postObj("informate/reserveInfo/reviewReserve", param)
                .subscribeOn(Schedulers.io())
                .lifeOnMain(this)
                .subscribe(object : RxObserver<ResponseBody<Any>>(me!!) {
                    override fun onSuccess(response: ResponseBody<Any>, code: Int) {
                        // Only code 0 counts as success and reloads from page 1; any other code
                        // shows the server message and keeps the current checks.
                        if (code == 0) {
                            ToastUtil.success(response.message)
                            bindingView.smartLayout.autoRefresh()
                        } else {
                            ToastUtil.error(response.message)
                        }
                    }

                    override fun onFinish() {
                        super.onFinish()
                        // Runs whether the request succeeds or fails, so the loading shown at the
                        // start is always closed.
                        dismissLoading()
                    }
                })
    }

    /**
     * Any string posted on the default EventBus reaches this method on the main thread; only the
     * one matching message triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun events(msg: String) {
        if (msg == "refreshWaitExaminationList") {
            bindingView.smartLayout.autoRefresh()
        }
    }

    /**
     * Unregisters the subscription added in `initData`, so the bus stops delivering events to this
     * destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Layout inflated by the base class, whose views `bindingView` exposes.
     */
    override fun getLayoutId(): Int {
        return R.layout.act_wait_examination_list
    }
}
