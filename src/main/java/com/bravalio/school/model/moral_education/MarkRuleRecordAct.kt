/*
 * Shows the signed-in user's scoring records, with today, week and month totals above a paged list
 * whose rows can carry picture attachments and a revoke button. The refresh layout drives loading:
 * a refresh fetches the totals and page one, and a load-more fetches the next page. Both paths
 * fill the shared `list`, which is the adapter's backing data. Tapping a row's delete button opens
 * a confirm dialog, and confirming calls `deleteRecord` with that row's position, which removes
 * the row from `list` once the server reports success.
 */
package com.bravalio.school.model.moral_education

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.bravalio.school.R
import com.bravalio.school.base.SinglePhotoViewActivity
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.databinding.ActMarkRuleRecordBinding
import com.bravalio.school.model.moral_education.bean.MarkRecordListBean
import com.bravalio.school.model.moral_education.bean.MarkRuleInfoScoreBean
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.ToastUtil
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

class MarkRuleRecordAct : XYDBaseActivity<ActMarkRuleRecordBinding>() {

    /**
     * Created in initAdapter; every use goes through safe calls, so calls made before that point
     * do nothing.
     */
    private var adapter: BaseQuickAdapter<MarkRecordListBean.MarkRecordListItemBean, BaseViewHolder>? = null
    /**
     * One-based page number, read when each list request is built, so callers must set it before
     * calling queryList.
     */
    private var pageNo: Int = 1
    /**
     * Backing data for the adapter, which is constructed with this same list; deleteRecord indexes
     * it by adapter position, so the two must stay in step.
     */
    val list: MutableList<MarkRecordListBean.MarkRecordListItemBean> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.act_mark_rule_record
    }

    override fun initData() {
        // Placeholder totals, kept until queryScore returns values.
        initTopBarQmui("评分记录")
        bindingView.tvScoreToday.text = "0"
        bindingView.tvScoreWeek.text = "0"
        bindingView.tvScoreMonth.text = "0"
        // Loads nothing itself; the refresh it fires runs the onRefresh listener from
        // initListener, which does the first fetch.
        bindingView.smartLayout.autoRefresh()
    }

    override fun initListener() {
        bindingView.smartLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                queryScore()
                // Reset to 1 before queryList, because the request reads pageNo when it is built.
                pageNo = 1
                queryList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advanced before the request; onFail in queryList rolls it back, so a failed page
                // 3 leaves pageNo at 2 and the next load-more asks for page 3 again.
                pageNo++
                queryList(false)
            }
        })
    }

    override fun initAdapter() {
        super.initAdapter()
        adapter = object : BaseQuickAdapter<MarkRecordListBean.MarkRecordListItemBean, BaseViewHolder>(R.layout.item_mark_rule_record, list) {
            override fun convert(helper: BaseViewHolder?, item: MarkRecordListBean.MarkRecordListItemBean?) {
                helper?.setText(R.id.tv_title, item?.ruleName ?: "")
                // Type "1" is shown as a deduction, so a score of "5" becomes "-5分". Type "2"
                // shows the score unsigned, and any other type, including null, shows "0分".
                when (item?.ruleDetailType) {
                    "1" -> {
                        helper?.setText(R.id.tv_score, "-" + (item.score ?: "0") + "分")
                    }
                    "2" -> {
                        helper?.setText(R.id.tv_score, (item.score ?: "0") + "分")
                    }
                    else -> {
                        helper?.setText(R.id.tv_score, "0分")
                    }
                }
                helper?.setText(R.id.tv_clazz, item?.className ?: "")
                helper?.setText(R.id.tv_content, item?.ruleDetailContent ?: "")
                helper?.setText(R.id.tv_time, item?.scoreTime ?: "")
                // Null and empty remarks both show the placeholder text.
                helper?.setText(R.id.tv_remark, if (item?.remark.isNullOrEmpty()) "无" else item?.remark)
                if (item?.picture.isNullOrEmpty()) {
                    helper?.setText(R.id.tv_pic, "附件：无")
                    // In this adapter's setGone the boolean means visible, so false hides the
                    // picture grid.
                    helper?.setGone(R.id.rv_pic, false)
                } else {
                    helper?.setText(R.id.tv_pic, "附件：")
                    helper?.setGone(R.id.rv_pic, true)
                    // Strip a leading and trailing comma before splitting the picture list
                    if (item?.picture!!.startsWith(",")) {
                        item.picture = item.picture!!.substring(1)
                    }
                    if (item.picture!!.endsWith(",")) {
                        item.picture = item.picture!!.substring(0, item.picture!!.length - 1)
                    }
                    // The trims above write back into item.picture, so a later rebind sees the
                    // cleaned value. ",a,b," becomes "a,b", which splits into ["a", "b"]. Only one
                    // comma is removed at each end.
                    val picList = item.picture!!.split(",")
                    // A new child adapter is built on every bind, holding this row's picture URLs.
                    val childAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_vacate_pic, picList.toMutableList()) {
                        override fun convert(helper: BaseViewHolder?, item: String?) {
                            helper?.getView<QMUIRadiusImageView>(R.id.iv)?.apply {
                                scaleType = ImageView.ScaleType.CENTER_CROP
                                // Disk caching is off, so images are not kept on disk between
                                // loads. The same icon is used while loading and on error.
                                Coil.imageLoader(context).enqueue(
                                    ImageRequest.Builder(context)
                                        .data(item)
                                        .target(this)
                                        .placeholder(R.mipmap.load_icon)
                                        .error(R.mipmap.load_icon)
                                        .diskCachePolicy(CachePolicy.DISABLED)
                                        .build()
                                )
                            }
                        }
                    }
                    childAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                            val bundle = Bundle()
                            // picList is captured from this bind, so a tapped grid position maps
                            // to the URL of this row's picture.
                            bundle.putString("imageUrl", picList[position])
                            ActivityUtil.goForward(me, SinglePhotoViewActivity::class.java, bundle, false)
                        }
                    }
                    helper?.getView<RecyclerView>(R.id.rv_pic)?.apply {
                        layoutManager = GridLayoutManager(mContext, 3)
                        // Stops the inner grid from scrolling on its own inside the outer list.
                        isNestedScrollingEnabled = false
                        adapter = childAdapter
                    }
                }
                // The delete button is shown only when revoke is true; null counts as false.
                helper?.setGone(R.id.btn_delete, item?.revoke ?: false)
                // Sends taps on the button to the item-child listener set below, not to an item
                // click.
                helper?.addOnClickListener(R.id.btn_delete)
            }
        }
        adapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                QMUIDialog.MessageDialogBuilder(me)
                    .setTitle("撤销")
                    .setMessage("是否撤销评分？")
                    .addAction("取消") { dialog, _ ->
                        dialog?.dismiss()
                    }
                    .addAction("确定") { dialog, _ ->
                        dialog?.dismiss()
                        // The position comes from the outer adapter and indexes `list` directly.
                        deleteRecord(position)
                    }
                    .show()
            }
        })
        bindingView.rv.apply {
            layoutManager = LinearLayoutManager(me)
            adapter = this@MarkRuleRecordAct.adapter
        }
    }

    @SuppressLint("CheckResult")
    private fun queryScore() {
        showLoading()
        RxHttp.postJson("informate/meMarkInfoApp/markRuleInfoScore")
            .add("userId", getAppHelper().userId)
            .toObservableResultResp<MarkRuleInfoScoreBean>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<MarkRuleInfoScoreBean>>() {
                override fun onSuccess(data: ResponseBean<MarkRuleInfoScoreBean>) {
                    // Any missing total falls back to "0". If the request fails, the totals keep
                    // their earlier values.
                    bindingView.tvScoreToday.text = data.result?.dayScore ?: "0"
                    bindingView.tvScoreWeek.text = data.result?.weekScore ?: "0"
                    bindingView.tvScoreMonth.text = data.result?.monthScore ?: "0"
                }

                override fun onFail(errMessage: String) {
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    @SuppressLint("CheckResult")
    private fun queryList(isRefresh: Boolean) {
        RxHttp.postJson("informate/meMarkInfoApp/markRuleInfoList")
                .add("userId", getAppHelper().userId)
                .add("pageNo", pageNo)
                .add("pageSize", 20)
                .toObservableResultResp<MarkRecordListBean>()
                .lifeOnMain(this)
                .subscribe(object : MyObserver<ResponseBean<MarkRecordListBean>>() {
                    override fun onSuccess(data: ResponseBean<MarkRecordListBean>) {
                        // A refresh replaces the whole list; a null result leaves it empty.
                        if (isRefresh) {
                            list.clear()
                            data.result?.markRuleInfoList?.let {
                                list.addAll(it)
                            }
                            adapter?.setNewData(list)
                        } else {
                            // An empty or null page marks the end of data and stops further
                            // load-more. In this case pageNo stays advanced.
                            if (data.result?.markRuleInfoList.isNullOrEmpty()) {
                                bindingView.smartLayout.setNoMoreData(true)
                            } else {
                                data.result?.markRuleInfoList?.let {
                                    list.addAll(it)
                                }
                                // The adapter is handed the same list object, so this acts as a
                                // full redraw of the grown list.
                                adapter?.setNewData(list)
                            }
                        }
                    }

                    override fun onFail(errMessage: String) {
                        // Rolls back the increment from onLoadMore. The guard keeps pageNo from
                        // dropping below 1.
                        if (!isRefresh && pageNo > 1) {
                            pageNo--
                        }
                        ToastUtil.error(errMessage)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        // Both indicators are finished, since this observer serves refresh and
                        // load-more alike and does not track which one is running.
                        bindingView.smartLayout.finishRefresh()
                        bindingView.smartLayout.finishLoadMore()
                    }
                })
    }

    @SuppressLint("CheckResult")
    fun deleteRecord(position: Int) {
        showLoading()
        RxHttp.postJson("informate/meMarkInfoApp/revokeMark")
                .add("id", list[position].id ?: "")
                .toObservableResultResp<Any>()
                .lifeOnMain(this)
                .subscribe(object : MyObserver<ResponseBean<Any>>() {
                    override fun onSuccess(data: ResponseBean<Any>) {
                        // Only resultCode 0 counts as success; any other code shows the server's
                        // message, and the row stays.
                        if (data.resultCode == 0) {
                            list.removeAt(position)
                            // A full redraw makes the rows below the removed one bind to their
                            // shifted positions, so later delete taps index `list` correctly.
                            adapter?.notifyDataSetChanged()
                            ToastUtil.success(data.message ?: "撤销成功！")
                        } else {
                            ToastUtil.error(data.message)
                        }
                    }

                    override fun onFail(errMessage: String) {
                        ToastUtil.error(errMessage)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        // Ends the loading indicator shown at the start, whether the request
                        // succeeded or failed.
                        dismissLoading()
                    }
                })
    }
}
