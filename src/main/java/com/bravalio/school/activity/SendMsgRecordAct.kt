/*
 * Shows the current user's sent-message records for their school as a paged list with
 * pull-to-refresh and load-more. initData starts a refresh. The refresh and load-more listener
 * then calls requestData, which posts a page query and hands the reply to SendMsgRecordObserver.
 * That observer writes straight into this activity's list, adapter and mPage, so those fields are
 * state shared between the two classes. Tapping a row opens its attachment image, and
 * long-pressing a row copies its text.
 */
package com.bravalio.school.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.bravalio.school.R
import com.bravalio.school.base.SinglePhotoViewActivity
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.bean.SendMsgRecordBean
import com.bravalio.school.databinding.ActSendMsgRecordBinding
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.MyTextUtils
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.widget.SpaceItemDecoration
import io.reactivex.rxjava3.schedulers.Schedulers

class SendMsgRecordAct: XYDBaseActivity<ActSendMsgRecordBinding>() {

    override fun getLayoutId() = R.layout.act_send_msg_record

    var adapter: BaseQuickAdapter<SendMsgRecordBean.RecordsBean, BaseViewHolder>? = null
    val list = ArrayList<SendMsgRecordBean.RecordsBean>()
    /**
     * The last page shown. Load-more asks for the next one, and SendMsgRecordObserver advances
     * this only when that page arrives, so a failed page is asked for again.
     */
    var mPage = 1
    override fun initData() {
        initTopBarQmui("历史记录")

        // The first page loads through the refresh listener rather than by calling requestData
        // directly, so the first load takes the same path as a manual pull.
        bindingView.smartLayout.autoRefresh()
    }

    override fun initListener() {
        bindingView.smartLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes requestData ask for the first page, and the observer then
                // replaces the list instead of appending to it.
                mPage = 1
                requestData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestData(false)
            }
        })
    }

    override fun initAdapter() {
        super.initAdapter()
        val adapter = SendMsgRecordAdapter(list)
        // Rows whose attachment URL is empty ignore taps, and only rows with an image open the
        // photo viewer.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (list[position].attachUrl.isEmpty()) {
                return@setOnItemClickListener
            }
            val intent = Intent(me, SinglePhotoViewActivity::class.java)
            intent.putExtra("imageUrl", list[position].attachUrl)
            startActivity(intent)
        }
        // Long-pressing copies the text only when the content is non-empty, so blank rows leave
        // the clipboard untouched.
        adapter.setOnItemLongClickListener { adapter, view, position ->
            if (!list[position].content.isNullOrEmpty()) {
                MyTextUtils.setClipboard(me, list[position].content)
                ToastUtil.success("文本已复制到剪切板")
            }
            true
        }

        // The adapter is kept in the field because the observer pushes new data and the empty view
        // through it.
        this.adapter = adapter

        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.addItemDecoration(SpaceItemDecoration(0, 0, 0, QMUIDisplayHelper.dpToPx(5)))
        bindingView.rv.adapter = adapter
    }

    private fun requestData(isRefresh: Boolean) {
        val map = HashMap<String, Any>()
        // A refresh asks for mPage, which is 1 after the reset, while load-more asks for the page
        // after the last one shown; for example, with mPage 3 it asks for current=4.
        map["current"] = if (isRefresh) mPage else mPage + 1
        // Each page holds 20 records.
        map["size"] = 20
        map["senderId"] = AppHelper.getInstance().userId
        map["schId"] = AppHelper.getInstance().schId
        RxRetrofitManager.getInstance().apiService.postJsonObj("informate/message/queryPage", map).subscribeOn(
            Schedulers.io()
        ).lifeOnMain(this).subscribe(SendMsgRecordObserver(isRefresh, this, me))

    }

}
