/*
 * Shows a paged list of car check records for one state and one day, with a search box that
 * narrows the loaded rows by car number. The state comes from the "position" argument and the day
 * starts as today. Later changes to the search text and the day arrive as flows from a CarModel
 * shared at activity level. Pull-to-refresh and load-more set the page and call queryData. Its
 * results are kept unfiltered in mList, and the adapter is always given filtered(). Because the
 * collectors and the refresh listener touch bindingView, initData must run after the view is
 * bound.
 */
package com.bravalio.school.fragment

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonArray
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.bravalio.school.R
import com.bravalio.school.base.SinglePhotoViewActivity
import com.bravalio.school.base.XYDBaseFragment
import com.bravalio.school.bean.CarDetailBean
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.FgtCarManageBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.viewModel.CarModel
import com.bravalio.school.widget.SpaceItemDecoration
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import java.util.HashMap

class CarManageFgt : XYDBaseFragment<FgtCarManageBinding>() {

    /**
     * Holds the "position" argument and is sent to the server as the states parameter, so each
     * instance lists one state.
     */
    private var currentPos = 0

    companion object {
        /**
         * Storing the position in arguments instead of a field lets Android restore it when it
         * recreates the fragment.
         */
        fun getInstance(currentPosition: Int): CarManageFgt {
            val fgt = CarManageFgt()
            val bundle = Bundle()
            bundle.putInt("position", currentPosition)
            fgt.arguments = bundle
            return fgt
        }
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.fgt_car_manage
    }

    var mAdapter: BaseQuickAdapter<CarDetailBean, BaseViewHolder>? = null
    lateinit var model: CarModel
    /**
     * Uses the yyyy-MM-dd format. It is set to today in initData and then replaced by each value
     * from timeFlow.
     */
    var checkDate: String = ""
    /**
     * One-based page number: refresh resets it to 1, and load-more raises it before the request is
     * sent.
     */
    var page: Int = 1
    val mList = mutableListOf<CarDetailBean>()
    private var searchText: CharSequence = ""

    /**
     * mList always keeps the full unfiltered results, so clearing the search restores every row
     * without a new request. Filtering is a case-sensitive substring match on carNumber, over rows
     * already loaded only.
     */
    private fun filtered(): List<CarDetailBean> =
        if (searchText.isEmpty()) mList.toList() else mList.filter { it.carNumber.contains(searchText) }

    override fun initData() {
        if (arguments != null) {
            currentPos = requireArguments().getInt("position", 0)
        }

        initAdapter()
        checkDate = DateTime().toString("yyyy-MM-dd")
        // Scoping the model to the activity lets this fragment see search and date changes made
        // anywhere else in the same activity.
        model = ViewModelProvider(requireActivity()).get(CarModel::class.java)
        initLife()
        bindingView.smartLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                queryData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // If the request fails, onFailed lowers the page again, so the same page is asked
                // for next time.
                page++
                queryData()
            }

        })
    }

    private fun initLife() {
        lifecycleScope.launchWhenStarted {
            // Both collectors run only while the fragment is at least STARTED, are cancelled when
            // it stops, and are launched again when it restarts.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    model.searchFlow.collect {
                        //搜索
                        searchText = it
                        // A new search text only refilters rows already in mList and sends no
                        // request.
                        mAdapter?.setNewData(filtered())
                    }
                }
                launch {
                    model.timeFlow.collect {
                        //时间变化
                        checkDate = it
                        // autoRefresh fires onRefresh, which resets page to 1 and queries again
                        // with the new date, replacing the list.
                        bindingView.smartLayout.autoRefresh()
                    }
                }
            }
        }
    }


    private fun initAdapter() {
        mAdapter = object : BaseQuickAdapter<CarDetailBean, BaseViewHolder>(R.layout.item_car_manage_detail) {
            override fun convert(helper: BaseViewHolder, item: CarDetailBean?) {
                // Coil loads the photo even when the URL is empty, but a tap opens the full-size
                // viewer only when a URL exists.
                helper.getView<QMUIRadiusImageView>(R.id.iv_img)?.load(item?.photoUrl)
                if (item?.photoUrl?.isNotEmpty() == true) {
                    helper.getView<QMUIRadiusImageView>(R.id.iv_img).setOnClickListener {
                        val bundle = Bundle().apply {
                            putString("imageUrl", item.photoUrl)
                        }
                        ActivityUtil.goForward(mActivity, SinglePhotoViewActivity::class.java, bundle, false)
                    }
                }

                helper.setText(R.id.tv_title, "车牌号：${item?.carNumber}")
                // A channelName of "1" puts createTime in the out-time field. Any other value,
                // including null, puts it in the in-time field, and ll_in and ll_out are switched
                // the opposite way.
                if (item?.channelName == "1") {
                    helper.setGone(R.id.ll_in, false)
                    helper.setGone(R.id.ll_out, true)
                    helper.setText(R.id.tv_out_time, item?.createTime)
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
        val map: MutableMap<Any, Any?> = HashMap()
        map["uid"] = AppHelper.getInstance().userId
        map["states"] = currentPos
        map["checkTime"] = checkDate
        map["pageNo"] = page
        map["pageSize"] = 20
        // Every query parameter travels in the URL query string. The page size is fixed at 20
        // rows.
        RxRetrofitManager.getInstance().getApiService()
            .postArray("car-check/carCheck/queryByCarNumber?uid=${AppHelper.getInstance().userId}&states=${currentPos}&checkTime=$checkDate&pageNo=$page&pageSize=20")
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(mActivity!!) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    val list = JsonUtil.jsonToListJudgeNotEmpty(response, Array<CarDetailBean>::class.java)

                    // On page 1 the results replace mList; later pages are added to its end, and
                    // the adapter is then given the filtered whole list.
                    if (page == 1) {
                        mList.clear()
                        if (list != null && list.isEmpty()) {
                            mAdapter?.setNewData(mList.toList())
                            // When page 1 comes back empty, the cleared list is shown with the
                            // empty-state layout.
                            mAdapter?.setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                        } else {
                            mList.addAll(list!!)
                            mAdapter?.setNewData(filtered())
                        }
                    } else {
                        if (list != null && list.isEmpty()) {
                            // An empty later page means nothing more remains, so load-more is
                            // switched off until the next refresh.
                            bindingView.smartLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mList.addAll(list!!)
                            mAdapter?.setNewData(filtered())
                        }
                    }
                }

                // Both loading indicators are stopped on every outcome, because the same query
                // serves both refresh and load-more.
                override fun onFinish() {
                    super.onFinish()
                    bindingView.smartLayout.finishRefresh()
                    bindingView.smartLayout.finishLoadMore()
                }

                // A page that did not load is asked for again on the next load-more.
                override fun onFailed(throwable: Throwable) {
                    if (page > 1) page--
                }
            })
    }
}
