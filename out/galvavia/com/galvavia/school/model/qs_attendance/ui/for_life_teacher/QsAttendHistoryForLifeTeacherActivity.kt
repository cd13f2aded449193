/*
 * Shows a class's dormitory check-in and check-out counts day by day over a chosen date range, and
 * opens the detail list behind any tapped count. initData reads the area, floor and class from the
 * intent extras, builds the adapter and sets the range to this week's Monday through today. Every
 * later range change also ends in refreshLayout.autoRefresh(), which reaches onRefresh. onRefresh
 * and onLoadMoreRequested share mPageIndex, beginTime and endTime. They pick one of two requests:
 * a single-day request that yields at most one row, or a paged multi-day request that fills or
 * extends mList. onDestroy drops any pending load-more post and the multi-day call that is in
 * flight.
 */
package com.galvavia.school.model.qs_attendance.ui.for_life_teacher

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.galvavia.school.R
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.data.BaseAppServerUrl
import com.galvavia.school.data.ParameterHelper
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.data.RetrofitHelper
import com.galvavia.school.data.service.CommonService
import com.galvavia.school.data.url.AttendAppServerUrl
import com.galvavia.school.databinding.ActivityQsAttendHistoryBinding
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.http.api.ApiServer
import com.galvavia.school.model.qs_attendance.bean.QsAttendHistoryBean
import com.galvavia.school.model.qs_attendance.bean.QsAttendHistoryList
import com.galvavia.school.util.ActivityUtil
import com.galvavia.school.util.JsonUtil
import com.galvavia.school.widget.CommonChoseDateDialog
import com.galvavia.school.widget.CustomAnimation
import com.rxjava.rxlife.RxLife
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QsAttendHistoryForLifeTeacherActivity : XYDBaseActivity<ActivityQsAttendHistoryBinding>(), OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Filled from the AreaId extra and sent as areaId with every request and every detail
     * navigation.
     */
    private var areaId = ""
    /**
     * Sent as floorNum only when non-empty, so an empty value queries the whole area.
     */
    private var floorNum = ""
    private var className = ""
    /**
     * Created only in initData when extras are present; its callback is the only place a custom
     * range is set.
     */
    private var commonChoseDateDialog: CommonChoseDateDialog? = null

    override fun initData() {
        initTopView("考勤历史")
        val b = intent.extras
        if (b != null) {
            areaId = b.getString("AreaId")
            floorNum = b.getString("floor_num")
            className = b.getString("className")
            bindingView.tvClass.text = className
            commonChoseDateDialog = CommonChoseDateDialog(me, supportFragmentManager)
            // A range picked in the dialog replaces both bounds and reloads from page 1 through
            // onRefresh. Picking the same date for both ends sends that load down the single-day
            // path.
            commonChoseDateDialog!!.setOnCommentPopupClickListener { contentDate, beginTime, endTime ->
                this.beginTime = beginTime
                this.endTime = endTime
                bindingView.refreshLayout.autoRefresh()
            }
            // The adapter must exist before the first autoRefresh, because both response handlers
            // dereference mAdapter.
            initAdapter()
            val dateTime = DateTime()
            // withDayOfWeek(1) gives the Monday of the current week, so the default range runs
            // from Monday to today. On a Monday both strings are equal, so the first load uses
            // requestSameDayData.
            beginTime = dateTime.withDayOfWeek(1).toString("yyyy-MM-dd")
            endTime = dateTime.toString("yyyy-MM-dd")
            bindingView.refreshLayout.autoRefresh()
        }
    }

    override fun initListener() {
        bindingView.dataChooseLayout.rbCustom.setOnClickListener(this)
        bindingView.dataChooseLayout.rbMonth.setOnClickListener(this)
        bindingView.dataChooseLayout.rbWeek.setOnClickListener(this)
        bindingView.refreshLayout.setOnRefreshListener(this)
        // rbWeek starts checked to match the week range that initData sets. The today option is
        // hidden, leaving week, month and custom.
        bindingView.dataChooseLayout.rbWeek.isChecked = true
        bindingView.dataChooseLayout.rbToday.visibility = View.GONE
    }

    override fun onClick(view: View) {
        val dateTime = DateTime()
        when (view.id) {
            R.id.rb_week -> {
                // Same Monday-to-today range as the default in initData, so the same Monday
                // equality case applies.
                beginTime = dateTime.withDayOfWeek(1).toString("yyyy-MM-dd")
                endTime = dateTime.toString("yyyy-MM-dd")
                bindingView.refreshLayout.autoRefresh()
            }


            R.id.rb_month -> {
                beginTime = dateTime.withDayOfMonth(1).toString("yyyy-MM-dd")
                // The end is the last day of the current month, not today. In a 31-day month it is
                // the 31st even early in the month, so the two bounds are never equal on this
                // branch.
                endTime = dateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd")
                bindingView.refreshLayout.autoRefresh()
            }


            // This branch only opens the dialog below viewLine. The reload happens later, when the
            // dialog callback fires.
            R.id.rb_custom -> commonChoseDateDialog!!.showPopupWindow(bindingView.viewLine)
        }
    }

    /**
     * Rows on screen. The child-click handler reads mList[position], so mList must hold the same
     * rows in the same order as the adapter. requestData page 1 swaps the reference instead of
     * clearing it.
     */
    var mList: MutableList<QsAttendHistoryList?> = ArrayList()

    var mAdapter: BaseQuickAdapter<QsAttendHistoryList?, BaseViewHolder>? = null

    /**
     * beginTime and endTime are "yyyy-MM-dd" strings. Their plain string equality decides which
     * request runs.
     */
    var beginTime = ""

    var endTime = ""
    /**
     * 1-based page passed to ParameterHelper.getPageMap. onRefresh resets it, the delayed
     * load-more runnable raises it, and a failed later page lowers it again.
     */
    var mPageIndex = 1

    /**
     * Posts the delayed load-more runnable; onDestroy clears it.
     */
    private val mHandler = Handler()

    /**
     * Holds only the latest requestData call, so onDestroy can cancel it. The Rx single-day
     * request is not stored here.
     */
    private var mCall: Call<*>? = null

    /**
     * Rows asked for per page, and the end-of-data threshold: any page returning fewer than 15
     * rows closes load-more.
     */
    val page_size = 15

    private fun initAdapter() {
        // Each row fills 16 counts, four groups (in, in without clock, out, out without clock)
        // times four periods (am, noon, pm, night). Each count's container is registered as a
        // child click target.
        mAdapter = object : BaseQuickAdapter<QsAttendHistoryList?, BaseViewHolder>(R.layout.rv_item_qs_attend_history_content, mList) {

            override fun convert(helper: BaseViewHolder, item: QsAttendHistoryList?) {
                helper.setText(R.id.tv_time, item?.checkDate + " " + item?.dataWeek)
                helper.setText(R.id.tv_in_qs_num_am, item?.amInDormitory.toString())
                helper.setText(R.id.tv_in_qs_num_noon, item?.noonInDormitory.toString())
                helper.setText(R.id.tv_in_qs_num_pm, item?.pmInDormitory.toString())
                helper.setText(R.id.tv_in_qs_num_night, item?.nightInDormitory.toString())

                helper.setText(R.id.tv_in_no_clock_num_am, item?.amInNoClockDormitory.toString())
                helper.setText(R.id.tv_in_no_clock_num_noon, item?.noonInNoClockDormitory.toString())
                helper.setText(R.id.tv_in_no_clock_num_pm, item?.pmInNoClockDormitory.toString())
                helper.setText(R.id.tv_in_no_clock_num_night, item?.nightInNoClockDormitory.toString())

                helper.setText(R.id.tv_out_qs_num_am, item?.amOutDormitory.toString())
                helper.setText(R.id.tv_out_qs_num_noon, item?.noonOutDormitory.toString())
                helper.setText(R.id.tv_out_qs_num_pm, item?.pmOutDormitory.toString())
                helper.setText(R.id.tv_out_qs_num_night, item?.nightOutDormitory.toString())

                helper.setText(R.id.tv_out_no_clock_num_am, item?.amOutNoClockDormitory.toString())
                helper.setText(R.id.tv_out_no_clock_num_noon, item?.noonOutNoClockDormitory.toString())
                helper.setText(R.id.tv_out_no_clock_num_pm, item?.pmOutNoClockDormitory.toString())
                helper.setText(R.id.tv_out_no_clock_num_night, item?.nightOutNoClockDormitory.toString())

                // Every id registered here needs a matching branch in the child-click handler
                // below, or a tap on it does nothing.
                helper.addOnClickListener(R.id.ll_in_qs_num_am)
                        .addOnClickListener(R.id.ll_in_qs_num_noon)
                        .addOnClickListener(R.id.ll_in_qs_num_pm)
                        .addOnClickListener(R.id.ll_in_qs_num_night)
                        .addOnClickListener(R.id.ll_in_no_clock_num_am)
                        .addOnClickListener(R.id.ll_in_no_clock_num_noon)
                        .addOnClickListener(R.id.ll_in_no_clock_num_pm)
                        .addOnClickListener(R.id.ll_in_no_clock_num_night)
                        .addOnClickListener(R.id.ll_out_qs_num_am)
                        .addOnClickListener(R.id.ll_out_qs_num_noon)
                        .addOnClickListener(R.id.ll_out_qs_num_pm)
                        .addOnClickListener(R.id.ll_out_qs_num_night)
                        .addOnClickListener(R.id.ll_out_no_clock_num_am)
                        .addOnClickListener(R.id.ll_out_no_clock_num_noon)
                        .addOnClickListener(R.id.ll_out_no_clock_num_pm)
                        .addOnClickListener(R.id.ll_out_no_clock_num_night)
            }
        }
        mAdapter!!.setOnLoadMoreListener(this, bindingView.rv)
        mAdapter!!.openLoadAnimation(CustomAnimation())
        bindingView.rv.setHasFixedSize(true)
        bindingView.rv.layoutManager = LinearLayoutManager(this.applicationContext)
        bindingView.rv.adapter = mAdapter
        // Builds the bundle for QsAttendForLifeTeacherInfoActivity from the area and floor plus
        // three cell values. checkType is period + In/Out + optional NoClock; for example, the
        // afternoon out-without-clock cell sends pmOutNoClock. checkNum is that cell's count, and
        // endTime is the row's checkDate.
        mAdapter!!.setOnItemChildClickListener { _, view, position ->
            val b = Bundle()
            b.putString("AreaId", areaId)
            b.putString("floor_num", floorNum)
            // position indexes mList directly, relying on mList matching the adapter rows.
            val item = mList[position]
            when (view.id) {
                R.id.ll_in_qs_num_am -> {
                    b.putString("checkType", "amIn")
                    b.putString("checkNum", item!!.amInDormitory)
                    b.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, b, false)
                }

                R.id.ll_in_qs_num_noon -> {
                    b.putString("checkType", "noonIn")
                    b.putString("checkNum", item!!.noonInDormitory)
                    b.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, b, false)
                }

                R.id.ll_in_qs_num_pm -> {
                    b.putString("checkType", "pmIn")
                    b.putString("checkNum", item!!.pmInDormitory)
                    b.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, b, false)
                }

                R.id.ll_in_qs_num_night -> {
                    b.putString("checkType", "nightIn")
                    b.putString("checkNum", item!!.nightInDormitory)
                    b.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, b, false)
                }

                R.id.ll_in_no_clock_num_am -> {
                    b.putString("checkType", "amInNoClock")
                    b.putString("checkNum", item!!.amInNoClockDormitory)
                    b.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, b, false)
                }

                R.id.ll_in_no_clock_num_noon -> {
                    b.putString("checkType", "noonInNoClock")
                    b.putString("checkNum", item!!.noonInNoClockDormitory)
                    b.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, b, false)
                }

                R.id.ll_in_no_clock_num_pm -> {
                    b.putString("checkType", "pmInNoClock")
                    b.putString("checkNum", item!!.pmInNoClockDormitory)
                    b.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, b, false)
                }

                R.id.ll_in_no_clock_num_night -> {
                    b.putString("checkType", "nightInNoClock")
                    b.putString("checkNum", item!!.nightInNoClockDormitory)
                    b.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, b, false)
                }

                R.id.ll_out_qs_num_am -> {
                    b.putString("checkType", "amOut")
                    b.putString("checkNum", item!!.amOutDormitory)
                    b.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, b, false)
                }

                R.id.ll_out_qs_num_noon -> {
                    b.putString("checkType", "noonOut")
                    b.putString("checkNum", item!!.noonOutDormitory)
                    b.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, b, false)
                }

                R.id.ll_out_qs_num_pm -> {
                    b.putString("checkType", "pmOut")
                    b.putString("checkNum", item!!.pmOutDormitory)
                    b.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, b, false)
                }

                R.id.ll_out_qs_num_night -> {
                    b.putString("checkType", "nightOut")
                    b.putString("checkNum", item!!.nightOutDormitory)
                    b.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, b, false)
                }

                R.id.ll_out_no_clock_num_am -> {
                    b.putString("checkType", "amOutNoClock")
                    b.putString("checkNum", item!!.amOutNoClockDormitory)
                    b.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, b, false)
                }

                R.id.ll_out_no_clock_num_noon -> {
                    b.putString("checkType", "noonOutNoClock")
                    b.putString("checkNum", item!!.noonOutNoClockDormitory)
                    b.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, b, false)
                }

                R.id.ll_out_no_clock_num_pm -> {
                    b.putString("checkType", "pmOutNoClock")
                    b.putString("checkNum", item!!.pmOutNoClockDormitory)
                    b.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, b, false)
                }

                R.id.ll_out_no_clock_num_night -> {
                    b.putString("checkType", "nightOutNoClock")
                    b.putString("checkNum", item!!.nightOutNoClockDormitory)
                    b.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, b, false)
                }
            }
        }
    }

    /**
     * Single-day path. It posts the same page map and range as requestData, but reads one
     * JsonObject whose checkData is a single row. It runs on the io scheduler, delivers on the
     * main thread and is bound to this activity through RxLife.
     */
    private fun requestSameDayData() {
        val map = ParameterHelper.getPageMap(mPageIndex, page_size)
        map["areaId"] = areaId
        if (floorNum != "") map["floorNum"] = floorNum
        map["beginDate"] = beginTime
        map["endDate"] = endTime
        val API: ApiServer = RxRetrofitManager.getInstance().getApiService(BaseAppServerUrl.getRedAppUrl())
        API.postJsonObj(AttendAppServerUrl.queryQSHisLateListByAreaDate(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(this))
                .subscribe(object : RxObserver<ResponseBody<JsonObject>>(me) {
                    // Stops the pull-to-refresh indicator from the observer's finish hook, on top
                    // of the stop in the page-1 success branch.
                    override fun onFinish() {
                        super.onFinish()
                        bindingView.refreshLayout.finishRefresh()
                    }

                    override fun onSuccess(t: ResponseBody<JsonObject>?, code: Int) {
                        // Page 1 rebuilds mList from nothing and holds at most one row. With one
                        // row, size 1 < page_size 15, so load-more is closed at once. With no
                        // checkData, the empty view is shown.
                        if (mPageIndex == 1) {
                            val mData = JsonUtil.toBean(t, QsAttendHistoryBean::class.java)
                            mList.clear()
                            if (mData.checkData != null) mList.add(mData.checkData)
                            if (mList.size > 0) {
                                mAdapter!!.setNewData(mList)
                                if (mList.size < page_size) {
                                    mAdapter!!.loadMoreEnd(false)
                                }
                            } else {
                                mAdapter!!.setNewData(null)
                                mAdapter!!.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                            }
                            bindingView!!.refreshLayout.finishRefresh()
                        } else {
                            // Later pages append the single row, or close load-more when checkData
                            // is null.
                            mAdapter!!.loadMoreComplete()
                            val mData = JsonUtil.toBean(t, QsAttendHistoryBean::class.java)
                            when {

                                mData.checkData == null -> {
                                    mAdapter!!.loadMoreEnd(false)
                                }
                                else -> {
                                    mList.add(mData.checkData)
                                    mAdapter!!.setNewData(mList)
                                }
                            }
                        }
                    }
                })
    }

    /**
     * Multi-day path. It sends the same endpoint and parameters as requestSameDayData but expects
     * a JSON array of rows, through an enqueued Retrofit Call kept in mCall.
     */
    private fun requestData() {
        val service = RetrofitHelper.getRedInstance().create(CommonService::class.java)
        val map = ParameterHelper.getPageMap(mPageIndex, page_size)
        map["areaId"] = areaId
        if (floorNum != "") map["floorNum"] = floorNum
        map["beginDate"] = beginTime
        map["endDate"] = endTime
        val call = service.getArrayData(AttendAppServerUrl.queryQSHisLateListByAreaDate(), map)
        mCall = call
        call.enqueue(object : Callback<ResponseBody<JsonArray>?> {
            override fun onResponse(call: Call<ResponseBody<JsonArray>?>, response: Response<ResponseBody<JsonArray>?>) {
                if (mPageIndex == 1) {
                    // Page 1 converts the response array into rows and replaces mList with the
                    // result.
                    val mData = JsonUtil.jsonToListJudgeNotEmpty(response, Array<QsAttendHistoryList>::class.java)
                    mList = mData
                    if (mList.size > 0) {
                        mAdapter!!.setNewData(mList)
                        // For example, 15 rows keep load-more open, while 9 rows (< 15) close it.
                        if (mList.size < page_size) {
                            mAdapter!!.loadMoreEnd(false)
                        }
                    } else {
                        mAdapter!!.setNewData(null)
                        mAdapter!!.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                    }
                    bindingView!!.refreshLayout.finishRefresh()
                } else {
                    mAdapter!!.loadMoreComplete()
                    val mData = JsonUtil.jsonToListJudgeNotEmpty(response, Array<QsAttendHistoryList>::class.java)
                    // Later pages append to the adapter. If page 2 returns 4 rows, 4 < 15 closes
                    // load-more, so page 3 is never requested.
                    mAdapter!!.addData(mData)
                    if (mData.size < page_size) {
                        mAdapter!!.loadMoreEnd(false)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody<JsonArray>?>, t: Throwable) {
                // A call cancelled by onDestroy ends here, with no toast and no view access.
                if (call.isCanceled) return
                Toasty.error(me, t.message ?: "未知错误").show()
                if (mPageIndex == 1) {
                    bindingView.refreshLayout.finishRefresh()
                } else {
                    // Undoes the increment from onLoadMoreRequested, so a retry asks for the same
                    // page again. loadMoreFail puts the adapter's footer into its failed state.
                    mPageIndex--
                    mAdapter!!.loadMoreFail()
                }
            }
        })
    }

    /**
     * Reached both by pull-to-refresh and by each autoRefresh() call. It restarts at page 1 and
     * chooses the path by comparing the two date strings.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPageIndex = 1
        if (beginTime == endTime) {
            requestSameDayData()
        } else {
            requestData()
        }
    }

    override fun onLoadMoreRequested() {
        // The page increment and the request both run after 666 ms. If the activity is destroyed
        // first, onDestroy removes the runnable and mPageIndex stays unchanged.
        mHandler.postDelayed({
            mPageIndex++
            if (beginTime == endTime) {
                requestSameDayData()
            } else {
                requestData()
            }
        }, 666)
    }

    override fun onDestroy() {
        // Removes the pending load-more runnable and cancels any multi-day call before the base
        // class tears down, so neither reaches the views afterwards.
        mHandler.removeCallbacksAndMessages(null)
        mCall?.cancel()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_qs_attend_history
    }
}
