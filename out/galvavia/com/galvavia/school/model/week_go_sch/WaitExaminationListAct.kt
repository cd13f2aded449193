/*
 * Shows a paged list of reservations for the current user to review, and lets the user tick rows
 * and approve or reject them together with a typed reply. initData reads the launch extras, and
 * isFromHome picks the data source: when it is true (the default), requestData loads review
 * records and a header edit toggle appears; otherwise requestData2 loads a filtered list and
 * editing stays hidden. Both loaders share mPages and the single list that backs the adapter, and
 * the pull-to-refresh layout drives them. In edit mode the agree and disagree buttons open
 * showReplyDialog, whose confirm calls reviewReserve; that posts the ticked ids and refreshes on
 * success. A "refreshWaitExaminationList" string posted on EventBus also triggers a refresh.
 */
package com.galvavia.school.model.week_go_sch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonArray
import com.galvavia.school.R
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.databinding.ActWaitExaminationListBinding
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.model.week_go_sch.bean.WaitExaminationBean
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.util.ActivityUtil
import com.galvavia.school.util.JsonUtil
import com.galvavia.school.widget.SpaceItemDecoration
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.rxjava.rxlife.RxLife
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import es.dmoral.toasty.Toasty
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 预约审批列表
 */
class WaitExaminationListAct : XYDBaseActivity<ActWaitExaminationListBinding>() {

    /**
     * Page number sent as pageNo: refresh resets it to 1, load-more raises it before the request,
     * and onFinish lowers it again when a load-more page gets no success.
     */
    private var mPages = 1
    /**
     * Built in initAdapter over the same list instance, so changes to list followed by
     * notifyDataSetChanged or setNewData show up in the rows.
     */
    var adapter: BaseQuickAdapter<WaitExaminationBean, BaseViewHolder>? = null
    /**
     * Single store of rows: both loaders clear or append to it, and reviewReserve reads its ticked
     * items.
     */
    val list = mutableListOf<WaitExaminationBean>()
    /**
     * Copied onto every row's isEdit so convert can show the tick box, and it makes a row tap
     * toggle the tick instead of opening details.
     */
    var isCanEdit = false
    /**
     * Sent as the "type" field of the review request; set by whichever bottom button opened the
     * reply dialog.
     */
    private var agreeState = 0//1同意,0拒绝
    private var isSelectAll = false
    /**
     * Chooses the loader and whether the edit header shows; it stays true when the extra is
     * absent.
     */
    private var isFromHome = true
    /**
     * Filters from the extras: requestData2 always sends dataType and sends each of the other
     * filters only when it is non-empty.
     */
    private var dataType = ""
    private var gradeId = ""
    private var classId = ""
    private var beginTime = ""
    private var endTime = ""
    private var typeId = ""
    /**
     * Text from the reply dialog, kept until reviewReserve sends it.
     */
    private var reviewReply = ""
    override fun getLayoutId(): Int = R.layout.act_wait_examination_list

    override fun initData() {
        // Paired with the unregister in onDestroy; without this, events() never receives refresh
        // requests.
        EventBus.getDefault().register(this)
        // With no extras, every filter stays empty and isFromHome stays true.
        intent?.extras?.let {
            dataType = it.getString("dataType", "")
            gradeId = it.getString("gradeId", "")
            classId = it.getString("classId", "")
            beginTime = it.getString("reserveStartDate", "")
            endTime = it.getString("reserveEndDate", "")
            typeId = it.getString("typeId", "")//类型id
            isFromHome = it.getBoolean("isFromHome", true)
        }
        initTopView("预约审批")
        if (isFromHome) {
            bindingView.topLayout.headerRightLayout.visibility = View.VISIBLE
            bindingView.topLayout.headerRightBtn.text = "编辑"
            bindingView.topLayout.headerRightLayout.setOnClickListener {
                // With no rows there is nothing to tick, so edit mode is refused.
                if (list.isEmpty()) {
                    Toasty.normal(me, "没有需要审批的预约可以编辑").show()
                    return@setOnClickListener
                }
                isCanEdit = !isCanEdit
                bindingView.topLayout.headerRightBtn.text = if (isCanEdit) "取消" else "编辑"
                bindingView.llBottom.visibility = if (isCanEdit) View.VISIBLE else View.GONE
                // Each row carries its own copy of the mode because convert reads it from the
                // item.
                list.forEach { it.isEdit = isCanEdit }
                adapter?.notifyDataSetChanged()
            }
        } else {
            bindingView.topLayout.headerRightLayout.visibility = View.GONE
        }
        // The adapter must exist before any load result arrives, since the result handlers call
        // it.
        initAdapter()
        // Starts the first load: autoRefresh invokes onRefresh on the listener set in
        // initListener.
        bindingView.smartLayout.autoRefresh()
    }

    override fun initListener() {
        bindingView.llSelectAll.setOnClickListener {
            // The new state comes from the rows, not the flag. For example, with 3 rows and 2
            // ticked, isAllSelected is false, so all 3 become ticked; if every row was ticked by
            // hand, the next tap clears them all.
            isSelectAll = !isAllSelected()
            bindingView.ivSelectAll.isSelected = isSelectAll
            list.forEach { it.isChecked = isSelectAll }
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
                // Raised before the request so the loader sends the next page; if it fails,
                // onFinish brings it back so a retry asks for the same page.
                mPages++
                if (isFromHome) {
                    requestData(false)
                } else {
                    requestData2(false)
                }
            }

        })
        bindingView.btnAgree.setOnClickListener {
            // The dialog opens only with at least one tick; agreeState is stored first because
            // reviewReserve reads it after confirm.
            if (isHasCheckItem()) {
                this.agreeState = 1
                showReplyDialog()
            } else {
                Toasty.info(me, "请至少勾选一条预约").show()
            }
        }
        bindingView.btnDisagree.setOnClickListener {
            if (isHasCheckItem()) {
                this.agreeState = 0
                showReplyDialog()
            } else {
                Toasty.info(me, "请至少勾选一条预约").show()
            }
        }
    }

    private fun initAdapter() {
        adapter = object :
            BaseQuickAdapter<WaitExaminationBean, BaseViewHolder>(R.layout.item_wait_examination_list, list) {
            override fun convert(
                helper: BaseViewHolder?,
                item: WaitExaminationBean?
            ) {
                // Each status code maps to one icon; any other value, including null, leaves the
                // icon view untouched.
                when (item?.status) {
                    "1" -> Glide.with(mContext).load(R.mipmap.icon_apt_auto_green)
                        .into(helper?.getView(R.id.iv_icon))
                    "2" -> Glide.with(mContext).load(R.mipmap.icon_apt_wait)
                        .into(helper?.getView(R.id.iv_icon))
                    "3" -> Glide.with(mContext).load(R.mipmap.icon_apt_agree_small)
                        .into(helper?.getView(R.id.iv_icon))
                    "4" -> Glide.with(mContext).load(R.mipmap.icon_apt_refuse_small)
                        .into(helper?.getView(R.id.iv_icon))
                    "5" -> Glide.with(mContext).load(R.mipmap.icon_apt_revocation_small)
                        .into(helper?.getView(R.id.iv_icon))
                    "9" -> Glide.with(mContext).load(R.mipmap.icon_apt_cancel_small)
                        .into(helper?.getView(R.id.iv_icon))
                }
                helper?.setText(R.id.tv_name, item?.stuName)
                helper?.setText(R.id.tv_reason, item?.reserveName)
                helper?.setText(R.id.tv_time, item?.reserveTime)
                helper?.setText(R.id.tv_apply_time, item?.applyTime)
                // In edit mode the more arrow hides and the tick box shows; outside edit mode it
                // is the reverse.
                helper?.setVisible(R.id.iv_more, item?.isEdit != true)
                helper?.setGone(R.id.iv_select_all, item?.isEdit == true)
                var mAppCompatImageView = helper?.getView<AppCompatImageView>(R.id.iv_select_all)
                // The tick box's selected state follows the row's isChecked.
                mAppCompatImageView?.isSelected = item?.isChecked == true
            }
        }
        adapter?.openLoadAnimation(BaseQuickAdapter.SCALEIN)
        // In edit mode a tap toggles the row's tick; otherwise it opens the detail screen with the
        // row serialized to JSON under "data".
        adapter?.setOnItemClickListener { adapter, _, position ->
            if (isCanEdit) {
                list[position].isChecked = !list[position].isChecked
                adapter.notifyDataSetChanged()
                // Keeps the footer select-all icon in step after a single toggle.
                bindingView.ivSelectAll.isSelected = isAllSelected()
            } else {
                val bundle = Bundle()
                bundle.putString("data", JsonUtil.toJson(list[position]))
                ActivityUtil.goForward(me, WaitExaminationDetailAct::class.java, bundle, false)
            }
        }
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        // Adds 10dp of bottom spacing under each row.
        bindingView.rv.addItemDecoration(
            SpaceItemDecoration(
                0, 0, 0, QMUIDisplayHelper.dpToPx(10)
            )
        )
        bindingView.rv.adapter = adapter
    }

    /**
     * Stops at the first unticked row; an empty list returns true.
     */
    fun isAllSelected(): Boolean {
        list.forEach { if (!it.isChecked) return false }
        return true
    }

    /**
     * Returns true at the first ticked row; an empty list returns false.
     */
    private fun isHasCheckItem(): Boolean {
        list.forEach { if (it.isChecked) return true }
        return false
    }

    private fun showReplyDialog() {
        var mView = LayoutInflater.from(me).inflate(R.layout.dialog_apt_reoly, null)
        val mAppCompatImageView = mView.findViewById<AppCompatImageView>(R.id.iv_delete)
        val mAppCompatEditText = mView.findViewById<AppCompatEditText>(R.id.et_reply)
        val mQMUIRoundButton = mView.findViewById<QMUIRoundButton>(R.id.btn_confirm)
        mQMUIRoundButton.setChangeAlphaWhenPress(true)
        var mDialog =
            AlertDialog.Builder(me).setCancelable(false).setView(mView).create()
        // Closing through the delete icon sends nothing.
        mAppCompatImageView.setOnClickListener { mDialog.dismiss() }
        mQMUIRoundButton.setOnClickListener {
            // An empty reply is accepted and stored for reviewReserve.
            reviewReply = mAppCompatEditText.text.toString()
            mDialog.dismiss()
            reviewReserve()
        }
        mDialog.show()
    }

    /**
     * 我审批的预约列表
     */
    private fun requestData(isRefresh: Boolean) {
        // Asks for 20 review records per page for the current user as reviewer, with a fixed type
        // of 2; RxLife ties the subscription to this activity's lifecycle.
        var map = HashMap<String, Any>()
        map["reviewId"] = AppHelper.getInstance().userId
        map["type"] = 2
        map["pageNo"] = mPages
        map["pageSize"] = 20
        RxRetrofitManager.getInstance().apiService.postArray("informate/reserveInfo/reserveReviewRecord", map)
            .compose(RxRetrofitManager.observableToMain())
            .`as`(RxLife.`as`(this))
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                // Set only in onSuccess; onFinish reads it to decide whether to undo the page
                // increment.
                private var succeeded = false

                override fun onSuccess(
                    response: ResponseBody<JsonArray>,
                    code: Int
                ) {
                    succeeded = true
                    var listData = JsonUtil.jsonToListJudgeNotEmpty(
                        response,
                        Array<WaitExaminationBean>::class.java
                    ).toMutableList()
                    // A refresh replaces the rows and reapplies the current edit mode; load-more
                    // appends the new page.
                    if (isRefresh) {
                        list.clear()
                        list.addAll(listData)
                        list.forEach { it.isEdit = isCanEdit }
                        // The reloaded rows come unticked, so the select-all icon follows them.
                        bindingView.ivSelectAll.isSelected = isAllSelected()
                        adapter?.setNewData(list)
                    } else {
                        // An empty load-more page marks the end, so the layout stops offering
                        // more.
                        if (listData.isEmpty()) {
                            bindingView.smartLayout.setNoMoreData(true)
                        } else {
                            list.addAll(listData)
                            if (isCanEdit && list.isNotEmpty()) {
                                list.forEach { it.isEdit = isCanEdit }
                            }
                            adapter?.setNewData(list)
                            bindingView.ivSelectAll.isSelected = isAllSelected()
                        }
                    }
                    // When no rows remain, edit mode is forced off, the bottom bar hides, and the
                    // empty view is placed under the list's parent.
                    if (list.isEmpty()) {
                        isCanEdit = false
                        bindingView.topLayout.headerRightBtn.text = if (isCanEdit) "取消" else "编辑"
                        bindingView.llBottom.visibility = if (isCanEdit) View.VISIBLE else View.GONE
                        adapter?.setNewData(null)
                        adapter?.setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // Only load-more pages roll back, for example 3 → 4 on load-more, then back to
                    // 3 if no success; a refresh keeps 1.
                    if (!isRefresh && !succeeded) mPages--
                    bindingView.smartLayout.finishRefresh()
                    // Both finish calls run whichever gesture started the request.
                    bindingView.smartLayout.finishLoadMore()
                }
            })
    }

    /**
     * 按筛选条件查询的预约列表
     */
    private fun requestData2(isRefresh: Boolean) {
        // Filters left empty are omitted from the request rather than sent blank.
        var map = HashMap<String, Any>()
        map["reviewId"] = AppHelper.getInstance().userId
        map["dataType"] = dataType
        if (typeId.isNotEmpty()) map["typeId"] = typeId
        if (gradeId.isNotEmpty()) map["gradeId"] = gradeId
        if (classId.isNotEmpty()) map["classId"] = classId
        if (beginTime.isNotEmpty()) map["reserveStartDate"] = beginTime
        if (endTime.isNotEmpty()) map["reserveEndDate"] = endTime
        map["pageNo"] = mPages
        map["pageSize"] = 20
        RxRetrofitManager.getInstance().apiService.postArray("informate/reserveUserStatistics/reserveUserRecordSuccessList", map)
            .compose(RxRetrofitManager.observableToMain())
            .`as`(RxLife.`as`(this))
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                private var succeeded = false

                override fun onSuccess(
                    response: ResponseBody<JsonArray>,
                    code: Int
                ) {
                    succeeded = true
                    var listData = JsonUtil.jsonToListJudgeNotEmpty(
                        response,
                        Array<WaitExaminationBean>::class.java
                    ).toMutableList()
                    if (isRefresh) {
                        list.clear()
                        list.addAll(listData)
                    } else {
                        list.addAll(listData)
                        if (isCanEdit && list.isNotEmpty()) {
                            list.forEach { it.isEdit = isCanEdit }
                        }
                    }
                    // In this loader an empty page marks no more data on a refresh as well as on a
                    // load-more.
                    if (listData.isEmpty()) {
                        bindingView.smartLayout.setNoMoreData(true)
                    }
                    if (list.isEmpty()) {
                        isCanEdit = false
                        bindingView.topLayout.headerRightBtn.text = if (isCanEdit) "取消" else "编辑"
                        bindingView.llBottom.visibility = if (isCanEdit) View.VISIBLE else View.GONE
                        adapter?.setNewData(null)
                        adapter?.setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                    } else {
                        // A non-empty result rebinds the adapter to the updated list.
                        adapter?.setNewData(list)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    if (!isRefresh && !succeeded) mPages--
                    bindingView.smartLayout.finishRefresh()
                    bindingView.smartLayout.finishLoadMore()
                }
            })
    }

    /**
     * 处理服务预约
     */
    private fun reviewReserve() {
        // Loading shows first and is dismissed on every exit path: the empty guard or onFinish.
        showLoading()
        val ids = StringBuilder()
        val segmentIds = StringBuilder()
        // Joins ticked rows in list order; for example, ticked ids 7 and 9 with segments 1 and 2
        // give "7,9" and "1,2".
        list.forEach {
            if (it.isChecked) {
                ids.append(",${it.id}")
                segmentIds.append(",${it.segmentId}")
            }
        }
        if (ids.isEmpty()) {
            dismissLoading()
            Toasty.info(me, "请勾选要处理的预约").show()
            return
        } else {
            // Each append adds a leading comma, so removing the first character leaves the joined
            // list; both builders grow together, so their entry counts match.
            ids.delete(0, 1)
            segmentIds.delete(0, 1)
        }
        var map = HashMap<String, Any>()
        // The StringBuilders are placed in the map as they are.
        map["ids"] = ids
        map["segmentIds"] = segmentIds
        map["reviewId"] = AppHelper.getInstance().userId
        map["type"] = agreeState
        map["reviewReply"] = reviewReply
        RxRetrofitManager.getInstance().apiService.postObj("informate/reserveInfo/reviewReserve", map)
            .compose(RxRetrofitManager.observableToMain())
            .`as`(RxLife.`as`(this))
            .subscribe(object : RxObserver<ResponseBody<Any>>(me) {
                override fun onSuccess(
                    response: ResponseBody<Any>,
                    code: Int
                ) {
                    // Only code 0 counts as success and reloads the list; any other code shows the
                    // server message.
                    if (code == 0) {
                        Toasty.success(me, response.message).show()
                        // Reloads from page 1 so the reviewed rows show their new state.
                        bindingView.smartLayout.autoRefresh()
                    } else {
                        Toasty.error(me, response.message).show()
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    fun events(msg: String) {
        if (msg == "refreshWaitExaminationList") {
            bindingView.smartLayout.autoRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register in initData so the bus no longer delivers events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

}
