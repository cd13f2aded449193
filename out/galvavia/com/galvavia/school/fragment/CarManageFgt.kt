/*
 * Shows a paged list of vehicle check records in a pull-to-refresh list, filtered by the position
 * passed to getInstance and by a check date. initData reads the position, builds the adapter, sets
 * the date to today and calls autoRefresh, which runs onRefresh and so queryData for page 1. Each
 * response replaces or extends mList and hands a copy to the adapter, while onFinish closes
 * whichever refresh or load-more spinner is open. The fragment registers with EventBus when its
 * layout is requested and unregisters in onDestroyView, so date-change events are handled only
 * while the view exists.
 */
package com.galvavia.school.fragment

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonArray
import com.galvavia.school.R
import com.galvavia.school.base.SinglePhotoViewActivity
import com.galvavia.school.base.XYDBaseFragment
import com.galvavia.school.bean.CarDetailBean
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.databinding.FgtCarManageBinding
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.sys.EventsBean
import com.galvavia.school.util.ActivityUtil
import com.galvavia.school.util.GlideRoundTransform
import com.galvavia.school.util.JsonUtil
import com.galvavia.school.widget.SpaceItemDecoration
import com.othershe.library.NiceImageView
import com.rxjava.rxlife.RxLife
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

class CarManageFgt : XYDBaseFragment<FgtCarManageBinding>() {

    /**
     * Sent as the states parameter; stays 0 when no "position" argument was set, because
     * Bundle.getInt defaults to 0.
     */
    private var currentPos = 0
    /**
     * Formatted as year-month-day; replaced by the event handler and sent as checkTime on every
     * query.
     */
    private var checkDate = ""
    /**
     * Starts at 1; onRefresh resets it and onLoadMore increments it before the request is sent.
     */
    var page = 1
    var mAdapter: BaseQuickAdapter<CarDetailBean, BaseViewHolder>? = null
    /**
     * Accumulates all loaded pages; the adapter only ever receives toList copies, so it never
     * holds this list itself.
     */
    val mList = mutableListOf<CarDetailBean>()

    companion object {
        fun getInstance(currentPosition: Int): CarManageFgt {
            val fgt = CarManageFgt()
            val bundle = Bundle()
            bundle.putInt("position", currentPosition)
            fgt.arguments = bundle
            return fgt
        }
    }

    override fun getRootLayoutResID(): Int {
        // Registration happens here and is undone in onDestroyView, so the two must stay paired.
        EventBus.getDefault().register(this)
        return R.layout.fgt_car_manage
    }

    override fun initData() {
        arguments?.let {
            currentPos = it.getInt("position")
        }
        initAdapter()

        checkDate = DateTime().toString("yyyy-MM-dd")
        bindingView.smartLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                queryData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                queryData()
            }
        })
        // Calls onRefresh, so the first page loads without any user gesture.
        bindingView.smartLayout.autoRefresh()
    }

    private fun initAdapter() {
        mAdapter = object : BaseQuickAdapter<CarDetailBean, BaseViewHolder>(R.layout.item_car_manage_detail) {
            override fun convert(helper: BaseViewHolder?, item: CarDetailBean?) {
                Glide.with(mContext)
                    .load(item?.photoUrl)
                    .transform(GlideRoundTransform(mContext, 6))
                    .into(helper!!.getView<NiceImageView>(R.id.iv_img))
                // A click listener is attached only when there is a URL to open in the photo
                // viewer.
                if (item != null && !item.photoUrl.isNullOrEmpty()) {
                    helper.getView<NiceImageView>(R.id.iv_img)
                        .setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("imageUrl", item.photoUrl)
                            ActivityUtil.goForward(
                                mActivity,
                                SinglePhotoViewActivity::class.java,
                                bundle,
                                false
                            )
                        }
                }

                helper.setText(R.id.tv_title, "车牌号：${item?.carNumber}")
                // With BaseQuickAdapter's setGone the second argument means visible, so "1" shows
                // ll_out with the time in tv_out_time; any other value, null included, shows ll_in
                // with tv_in_time.
                if (item?.channelName == "1") {
                    helper.setGone(R.id.ll_in, false)
                    helper.setGone(R.id.ll_out, true)
                    helper.setText(R.id.tv_out_time, item.createTime)
                } else {
                    helper.setGone(R.id.ll_in, true)
                    helper.setGone(R.id.ll_out, false)
                    helper.setText(R.id.tv_in_time, item?.createTime)
                }


            }
        }

        bindingView.rv.layoutManager = LinearLayoutManager(mActivity)
        bindingView.rv.addItemDecoration(SpaceItemDecoration(0, 0, 0, 5))
        bindingView.rv.adapter = mAdapter
    }

    private fun queryData() {
        val map = HashMap<String, Any>()
        map["schoolId"] = AppHelper.getInstance().schId
        map["states"] = currentPos
        map["checkTime"] = checkDate
        map["pageNo"] = page
        map["pageSize"] = 20
        val url =
            "car-check/carCheck/queryByCarNumber?schoolId=${AppHelper.getInstance().schId}&states=${currentPos}&checkTime=${checkDate}&pageNo=${page}&pageSize=20"
        RxRetrofitManager.getInstance().apiService.postArray(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(mActivity) {
                // Set only in onSuccess; onFinish reads it to tell whether this request's data
                // arrived.
                private var succeeded = false

                override fun onSuccess(
                    response: ResponseBody<JsonArray>, code: Int,
                ) {
                    succeeded = true
                    val list = JsonUtil.jsonToListJudgeNotEmpty(response, Array<CarDetailBean>::class.java)
                    // Page 1 replaces everything loaded before; later pages append.
                    if (page == 1) {
                        mList.clear()
                        if (list != null && list.isEmpty()) {
                            mAdapter?.setNewData(mList.toList())
                            // The empty view is placed in the list's parent layout and appears
                            // only when page 1 comes back empty.
                            mAdapter?.setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                        } else {
                            mList.addAll(list)
                            mAdapter?.setNewData(mList.toList())
                        }
                    } else {
                        if (list != null && list.isEmpty()) {
                            // An empty later page stops further load-more and leaves the shown
                            // list unchanged.
                            bindingView.smartLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mList.addAll(list)
                            mAdapter?.setNewData(mList.toList())
                        }
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // A page that did not load is requested again on the next load-more.
                    if (!succeeded && page > 1) {
                        page--
                    }
                    // One callback serves both refresh and load-more, so both spinners are closed.
                    bindingView.smartLayout.finishRefresh()
                    bindingView.smartLayout.finishLoadMore()
                }
            })
    }

    /**
     * Delivered on the main thread, so the handler can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun events(eventBean: EventsBean) {
        when (eventBean.msg) {
            "refreshCarDetailFgt" -> {
                // The new date comes from dataStr, and autoRefresh then reloads from page 1 with
                // it.
                checkDate = eventBean.dataStr
                bindingView.smartLayout.autoRefresh()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
