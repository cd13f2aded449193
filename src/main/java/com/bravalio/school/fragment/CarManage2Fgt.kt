/*
 * Shows a pull-to-refresh list of car entry and exit records for one states value, loaded from the
 * server for a chosen date and an optional plate number. initData reads the position argument,
 * builds the adapter, defaults the date to today, gets the activity-scoped CarModel and starts a
 * refresh, and every refresh runs queryData. Plate and date changes arrive through the model's
 * flows, overwrite the matching fields and trigger another refresh, so each request uses the
 * latest carNumber and checkDate. A successful response either replaces the list or shows an empty
 * view.
 */
package com.bravalio.school.fragment

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import coil.Coil
import coil.request.ImageRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonArray
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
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
import kotlinx.coroutines.flow.collect

import org.joda.time.DateTime

/**
 * @des 车辆管理
 */
class CarManage2Fgt : XYDBaseFragment<FgtCarManageBinding>() {

    companion object {
        /**
         * The position is stored in the arguments under "position"; initData reads it back into
         * currentPos, which queryData sends as the states filter.
         */
        fun getInstance(currentPosition: Int): CarManage2Fgt {
            val fragment = CarManage2Fgt()
            val bundle = Bundle()
            bundle.putInt("position", currentPosition)

            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Sent unchanged as the states query parameter, so tab position 1 asks for one state and
     * position 0 for the other.
     */
    private var currentPos = 0
    private lateinit var model: CarModel
    private var checkDate: String = "" //当前查询时间
    private var mAdapter: BaseQuickAdapter<CarDetailBean, BaseViewHolder>? = null
    /**
     * Cleared and refilled on each successful response; the adapter gets a copy of it through
     * toList.
     */
    private val mList: ArrayList<CarDetailBean> = ArrayList()
    private var url = ""
    private var carNumber: String = ""  // 车牌号

    override fun initData() {
        arguments?.let {
            currentPos = it.getInt("position", 0)
        }

        initAdapter()
        //进场日期
        checkDate = DateTime().toString("yyyy-MM-dd")
        // Scoped to the host activity, so every fragment that gets CarModel from the same activity
        // shares one instance and its flows.
        model = ViewModelProvider(requireActivity()).get(CarModel::class.java)
        // Must follow the model assignment, since the collectors read model's flows.
        initLife()
        bindingView.smartLayout.setEnableLoadMore(false)
        bindingView.smartLayout.setOnRefreshListener(OnRefreshListener { queryData() })
        // The refresh listener is registered first, so this call runs the first queryData.
        bindingView.smartLayout.autoRefresh()
    }

    private fun initLife() {
        lifecycleScope.launch {
            // The collectors run only while the fragment is at least STARTED; they are cancelled
            // on stop and launched again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own coroutine because collect suspends until cancelled, so a
                // second collect in the same coroutine would never start.
                launch {
                    model.searchFlow.collect {
                        carNumber = it
                        bindingView.smartLayout.autoRefresh()
                    }
                }

                launch {
                    model.timeFlow.collect {
                        checkDate = it
                        bindingView.smartLayout.autoRefresh()
                    }
                }
            }
        }
    }

    private fun initAdapter() {
        mAdapter = object : BaseQuickAdapter<CarDetailBean, BaseViewHolder>(R.layout.item_car_manage_detail) {
            override fun convert(helper: BaseViewHolder, item: CarDetailBean?) {
                helper.getView<ImageView>(R.id.iv_img)?.let {
                    Coil.imageLoader(it.context)
                        .enqueue(ImageRequest.Builder(it.context).data(item?.photoUrl).target(it).build())
                }
                // The tap handler is only set when there is a photo URL; it opens the single-photo
                // screen with the URL under "imageUrl".
                if (!item?.photoUrl.isNullOrEmpty()) {
                    helper.getView<QMUIRadiusImageView>(R.id.iv_img).setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString("imageUrl", item?.photoUrl)
                        ActivityUtil.goForward(mActivity, SinglePhotoViewActivity::class.java, bundle, false)
                    }
                }
                helper.setText(R.id.tv_title, "车牌号：" + item?.carNumber)

                // "1" shows the exit row with its time and hides the entry row; any other value,
                // including null, shows the entry row instead. Both rows show createTime.
                if (item?.states == "1") {
                    helper.setGone(R.id.ll_in, false)
                    helper.setGone(R.id.ll_out, true)
                    helper.setText(R.id.tv_out_time, "出校时间：" + item?.createTime)
                } else {
                    helper.setGone(R.id.ll_in, true)
                    helper.setGone(R.id.ll_out, false)
                    helper.setText(R.id.tv_in_time, "进校时间：" + item?.createTime)
                }
            }
        }

        bindingView.rv.run {
            layoutManager = LinearLayoutManager(mActivity)
            addItemDecoration(SpaceItemDecoration(0, 0, 0, 5))
            adapter = mAdapter
        }
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.fgt_car_manage
    }

    //state 1为出校车辆 0为未出校车辆
    private fun queryData() {
        // carNumber is appended only when it is non-empty. For example, with position 0 and no
        // plate the query ends in "&states=0&checkTime=" followed by the date.
        url = if (carNumber.isEmpty()) {
            "car-check/parkCarNumberController/queryByCarStatesInfo?uid=" + AppHelper.getInstance().userId + "&states=" + this.currentPos + "&checkTime=" + this.checkDate
        } else {
            "car-check/parkCarNumberController/queryByCarStatesInfo?uid=" + AppHelper.getInstance().userId + "&states=" + this.currentPos + "&checkTime=" + this.checkDate + "&carNumber=" + this.carNumber
        }

        // The request runs on the IO scheduler, and lifeOnMain delivers results on the main
        // thread, bound to this fragment's lifecycle.
        RxRetrofitManager.getInstance().apiService.postArray(url)
                .subscribeOn(Schedulers.io())
                .lifeOnMain(this)
                .subscribe(object : RxObserver<ResponseBody<JsonArray>>(mActivity!!) {
                    override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                        val res = JsonUtil.jsonToListJudgeNotEmpty(response, Array<CarDetailBean>::class.java)
                        mList.clear()
                        // An empty array clears the adapter and shows view_empty inside the
                        // RecyclerView's parent.
                        if (res != null && res.isEmpty()) {
                            mAdapter?.setNewData(null)
                            mAdapter?.setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                        } else {
                            mList.addAll(res!!)
                            mAdapter?.setNewData(mList.toList())
                        }
                    }

                    override fun onFinish() {
                        super.onFinish()
                        // Stops the refresh indicator started by autoRefresh or by the pull
                        // gesture.
                        bindingView.smartLayout.finishRefresh()
                    }
                })
    }
}
