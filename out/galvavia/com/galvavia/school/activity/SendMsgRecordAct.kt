/*
 * Shows the current user's sent-message history for their school as a paged, pull-to-refresh list.
 * initData builds the adapter over the shared list, then starts an automatic refresh that reaches
 * onRefresh. Both refresh and load-more go through requestData, which posts the page number with
 * the user and school ids and merges the returned records into list before handing it back to the
 * adapter. mPage holds the last page loaded, and a refresh resets it to 1. Tapping a record that
 * has an attachment opens its image in a single-photo viewer.
 */
package com.galvavia.school.activity

import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonObject
import com.galvavia.school.R
import com.galvavia.school.base.SinglePhotoViewActivity
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.bean.SendMsgRecordBean
import com.galvavia.school.databinding.ActSendMsgRecordBinding
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.widget.SpaceItemDecoration
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.http.RxObserver
import com.galvavia.school.util.JsonUtil
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.rxjava.rxlife.RxLife
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

//历史记录
class SendMsgRecordAct : XYDBaseActivity<ActSendMsgRecordBinding>() {
    override fun getLayoutId(): Int = R.layout.act_send_msg_record
    var adapter: BaseQuickAdapter<SendMsgRecordBean.RecordsBean, BaseViewHolder>? = null
    /**
     * Backing store shared with the adapter; requestData clears or extends it, so the adapter
     * always displays this same instance.
     */
    val list = mutableListOf<SendMsgRecordBean.RecordsBean>()
    private fun initAdapter() {
        adapter = object :
            BaseQuickAdapter<SendMsgRecordBean.RecordsBean, BaseViewHolder>(R.layout.item_send_msg_record, list) {
            override fun convert(helper: BaseViewHolder?, item: SendMsgRecordBean.RecordsBean?) {
                helper?.setText(R.id.tv_time, item?.sendTime)
                // setGone(id, false) hides the view and true shows it, so rows with no attachment
                // or no text collapse that part of the row.
                if (item?.attachUrl.isNullOrEmpty()) {
                    helper?.setGone(R.id.iv, false)
                } else {
                    helper?.setGone(R.id.iv, true)
                    Glide.with(mContext).load(item?.attachUrl).into(helper?.getView<ImageView>(R.id.iv))
                }
                if (item?.content.isNullOrEmpty()) {
                    helper?.setGone(R.id.tv_content, false)
                } else {
                    helper?.setGone(R.id.tv_content, true)
                    helper?.setText(R.id.tv_content, item?.content ?: "")
                }
            }
        }.also {
            // Records with an empty attachUrl ignore taps; the others pass the URL to the photo
            // viewer under the "imageUrl" extra.
            it?.setOnItemClickListener { adapter, view, position ->
                if (list.get(position).attachUrl.isEmpty()) return@setOnItemClickListener
                val intent = Intent(me, SinglePhotoViewActivity::class.java)
                intent.putExtra("imageUrl", list.get(position).attachUrl)
                startActivity(intent)
            }
        }
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        // Adds 5 dp of bottom spacing to each row and none on the other sides.
        bindingView.rv.addItemDecoration(
            SpaceItemDecoration(
                0, 0, 0, QMUIDisplayHelper.dpToPx(5)
            )
        )
        bindingView.rv.adapter = adapter
    }

    override fun initData() {
        initTopBarQmui("历史记录")
        initAdapter()
        // Starts the refresh animation and fires onRefresh, so the first page loads without a user
        // gesture.
        bindingView.smartLayout.autoRefresh()
    }

    override fun initListener() {
        bindingView.smartLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh always restarts from page 1, discarding how far load-more had paged.
                mPage = 1
                requestData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestData(false)
            }
        })
    }

    /**
     * Last page successfully loaded; load-more requests the page after it.
     */
    private var mPage = 1  //第一页下标
    private fun requestData(refresh: Boolean) {
        val params: MutableMap<String, Any?> = HashMap()
        // After a refresh mPage is 1, so the first load-more asks for current=2 and the next for
        // 3, because mPage only advances in onSuccess.
        params["current"] = if (refresh) mPage else mPage + 1 //页数
        params["size"] = 20
        params["senderId"] = AppHelper.getInstance().userId//	用户id
        params["schId"] = AppHelper.getInstance().schId//学校id
        RxRetrofitManager.getInstance().apiService.postJsonObj(
            "informate/message/queryPage", params
        ).compose(RxRetrofitManager.observableToMain())
            .`as`(RxLife.`as`(this))
            .subscribe(object : RxObserver<ResponseBody<JsonObject>>(me) {
                override fun onSuccess(response: ResponseBody<JsonObject>, code: Int) {
                    val dataBean = JsonUtil.toBean(response, SendMsgRecordBean::class.java)
                    // A refresh replaces the whole list; an empty first page clears the adapter
                    // and shows the empty layout inside the RecyclerView's parent.
                    if (refresh) {
                        list.clear()
                        if (dataBean.records.isNullOrEmpty()) {
                            adapter?.setNewData(null)
                            adapter?.setEmptyView(
                                R.layout.view_empty,
                                bindingView.rv.parent as ViewGroup
                            )
                        } else {
                            list.addAll(dataBean.records ?: arrayListOf())
                            adapter?.setNewData(list)
                        }
                    } else {
                        // Advanced only on success, so a failed load-more retries the same page
                        // next time.
                        mPage++
                        list.addAll(dataBean.records ?: arrayListOf())
                        adapter?.setNewData(list)
                        // An empty page tells the refresh layout that the end has been reached, so
                        // it stops offering load-more until the next refresh.
                        if (dataBean.records.isNullOrEmpty()) {
                            bindingView.smartLayout.setNoMoreData(true)
                        }
                    }
                }

                // Runs after success or failure and stops both indicators, since the same callback
                // serves refresh and load-more.
                override fun onFinish() {
                    super.onFinish()
                    bindingView.smartLayout.finishRefresh()
                    bindingView.smartLayout.finishLoadMore()
                }
            })
    }
}
