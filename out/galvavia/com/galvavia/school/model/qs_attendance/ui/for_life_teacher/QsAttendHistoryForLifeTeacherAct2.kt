/*
 * Shows a life teacher's dormitory attendance history for one area, and optionally one floor, as a
 * paged list of daily rows. Each row holds morning, noon, afternoon and night counts for four
 * groups: in the dormitory, in without clock-in, out of the dormitory, and out without clock-in.
 * The date range lives in beginTime and endTime. The week and month buttons, the custom date
 * dialog and the initial setup each set that range and then trigger a pull-to-refresh. onRefresh
 * resets mPageIndex to 1 and onLoadMoreRequested advances it, and both call requestSameDayData
 * when the two dates are equal and requestData otherwise. Tapping a count cell opens
 * QsAttendForLifeTeacherInfoActivity with the area, floor, a check type naming the cell, its count
 * and the row's date.
 */
package com.galvavia.school.model.qs_attendance.ui.for_life_teacher

import android.annotation.SuppressLint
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
import com.galvavia.school.data.ParameterHelper
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.data.RetrofitHelper
import com.galvavia.school.data.service.CommonService
import com.galvavia.school.data.url.AttendAppServerUrl
import com.galvavia.school.databinding.ActivityQsAttendHistoryBinding
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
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

/**
 * 寝室考勤管理 老师端 进入后 考勤管理首页 考勤历史页面
 * 顶部3个按钮选择时间范围 + 调用Rv分页刷新历史数据 需要调用历史数据接口
 */


class QsAttendHistoryForLifeTeacherAct2 : XYDBaseActivity<ActivityQsAttendHistoryBinding>(),
    OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Created in initData only when extras are present; the custom button shows it, and its
     * callback writes both range strings before refreshing.
     */
    private var commonChoseDateDialog: CommonChoseDateDialog? = null

    /**
     * Built in initAdapter over mList; every request callback dereferences it with !!, so it must
     * exist before the first response arrives.
     */
    var mAdapter: BaseQuickAdapter<QsAttendHistoryList, BaseViewHolder>? = null
    /**
     * Area id from the extras, sent as areaId on every request and forwarded as AreaId to the
     * detail screen.
     */
    private var areaId = ""
    /**
     * Optional floor filter: an empty string leaves floorNum out of the request map, but the value
     * is still forwarded as floor_num on every tap.
     */
    private var floorNum = ""
    /**
     * Only displayed in tvClass; it is neither sent to the server nor forwarded to the detail
     * screen.
     */
    private var className = ""
    /**
     * Both bounds are yyyy-MM-dd strings, and plain string equality between them decides whether
     * the single-day or the range request is sent.
     */
    private var endTime = ""//结束时间
    private var beginTime = ""//开始时间

    /**
     * Rows behind the adapter; the child-click handler indexes it by adapter position, so it must
     * hold the same rows in the same order the adapter shows. requestData replaces the reference
     * on page 1, while requestSameDayData clears and refills the existing list.
     */
    var mList: MutableList<QsAttendHistoryList> = ArrayList()
    /**
     * One-based page number: reset to 1 by onRefresh, incremented before each load-more request,
     * and decremented again when a range request fails.
     */
    var mPageIndex = 1
    /**
     * Page size sent with each request; a range page with fewer rows than this ends load-more, so
     * pages of 15, 15 and 7 rows stop after the third.
     */
    val page_size = 15//每页数量

    /**
     * Sets the title and then, only when the intent carries extras, reads the area, floor and
     * class, wires the date dialog, builds the adapter and starts a first refresh for the current
     * week.
     */
    override fun initData() {
        initTopView("考勤历史")

        // Without extras none of the setup below runs: no dialog, no adapter and no initial
        // refresh.
        intent.extras?.let {
            areaId = it.getString("AreaId")
            floorNum = it.getString("floor_num")
            className = it.getString("className")
            bindingView!!.tvClass.text = className
            commonChoseDateDialog = CommonChoseDateDialog(me, supportFragmentManager)//日期选择框
            // A custom range overwrites both bounds and refreshes from page 1; picking the same
            // day for start and end routes to requestSameDayData.
            commonChoseDateDialog!!.setOnCommentPopupClickListener { view, startDate, endDate ->
                beginTime = startDate
                endTime = endDate
                bindingView!!.refreshLayout.autoRefresh()
            }
            initAdapter()

            // The default range matches the week button that initListener pre-checks: Monday of
            // the current week (ISO day 1 in Joda-Time) through today. On a Wednesday, begin is
            // two days before today; on a Monday both strings are equal, so the single-day request
            // is used.
            val dateTime = DateTime()
            beginTime = dateTime.withDayOfWeek(1).toString("yyyy-MM-dd")
            endTime = dateTime.toString("yyyy-MM-dd")
            // autoRefresh does not send a request itself; the request goes out from onRefresh
            // through the OnRefreshListener registered in initListener.
            bindingView!!.refreshLayout.autoRefresh()
        }
    }

    /**
     * Registers the range buttons and the refresh listener, pre-checks the week button to match
     * the default range from initData, and hides the today button so only week, month and custom
     * remain.
     */
    override fun initListener() {
        bindingView!!.dataChooseLayout.rbCustom.setOnClickListener(this)
        bindingView!!.dataChooseLayout.rbMonth.setOnClickListener(this)
        bindingView!!.dataChooseLayout.rbWeek.setOnClickListener(this)
        bindingView!!.refreshLayout.setOnRefreshListener(this)
        bindingView!!.dataChooseLayout.rbWeek.isChecked = true
        bindingView!!.dataChooseLayout.rbToday.visibility = View.GONE
    }

    /**
     * Each range button recomputes both bounds from the current moment and refreshes; the custom
     * button only opens the dialog, and the dialog's callback does the refresh.
     */
    override fun onClick(v: View) {
        val dateTime = DateTime()
        when (v.id) {
            R.id.rb_custom -> {//自定义
                // Nothing changes here until a range is picked in the dialog, which is anchored to
                // viewLine.
                commonChoseDateDialog!!.showPopupWindow(bindingView!!.viewLine)
            }
            R.id.rb_month -> {//本月
                // The month range runs from day 1 to the month's last day, even if that is still
                // ahead; in a 30-day month the end is day 30. The two bounds always differ here,
                // so month always uses requestData.
                beginTime = dateTime.withDayOfMonth(1).toString("yyyy-MM-dd")
                endTime = dateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd")
                bindingView!!.refreshLayout.autoRefresh()
            }
            R.id.rb_week -> {//本周
                // Same bounds as the initial default in initData: Monday of this week through
                // today.
                beginTime = dateTime.withDayOfWeek(1).toString("yyyy-MM-dd")
                endTime = dateTime.toString("yyyy-MM-dd")
                bindingView!!.refreshLayout.autoRefresh()
            }
        }
    }

    //历史 adapter
    private fun initAdapter() {
        // Rows use the rv_item_qs_attend_history_content layout over mList; each row shows 16
        // counts, one per day period in each of the in, in-without-clock-in, out and
        // out-without-clock-in groups.
        mAdapter = object : BaseQuickAdapter<QsAttendHistoryList, BaseViewHolder>(
            R.layout.rv_item_qs_attend_history_content, mList
        ) {
            @SuppressLint("SetTextI18n")
            override fun convert(helper: BaseViewHolder, item: QsAttendHistoryList?) {
                // Values come from toString and string concatenation on nullable reads, so a null
                // item or field appears as the text null, not as a blank.
                helper.setText(R.id.tv_time, item?.checkDate + " " + item?.dataWeek)
                helper.setText(R.id.tv_in_qs_num_am, item?.amInDormitory.toString())
                helper.setText(R.id.tv_in_qs_num_noon, item?.noonInDormitory.toString())
                helper.setText(R.id.tv_in_qs_num_pm, item?.pmInDormitory.toString())
                helper.setText(R.id.tv_in_qs_num_night, item?.nightInDormitory.toString())

                helper.setText(R.id.tv_in_no_clock_num_am, item?.amInNoClockDormitory.toString())
                helper.setText(
                    R.id.tv_in_no_clock_num_noon,
                    item?.noonInNoClockDormitory.toString()
                )
                helper.setText(R.id.tv_in_no_clock_num_pm, item?.pmInNoClockDormitory.toString())
                helper.setText(
                    R.id.tv_in_no_clock_num_night,
                    item?.nightInNoClockDormitory.toString()
                )

                helper.setText(R.id.tv_out_qs_num_am, item?.amOutDormitory.toString())
                helper.setText(R.id.tv_out_qs_num_noon, item?.noonOutDormitory.toString())
                helper.setText(R.id.tv_out_qs_num_pm, item?.pmOutDormitory.toString())
                helper.setText(R.id.tv_out_qs_num_night, item?.nightOutDormitory.toString())

                helper.setText(R.id.tv_out_no_clock_num_am, item?.amOutNoClockDormitory.toString())
                helper.setText(
                    R.id.tv_out_no_clock_num_noon, item?.noonOutNoClockDormitory
                        .toString()
                )
                helper.setText(
                    R.id.tv_out_no_clock_num_pm,
                    item?.pmOutNoClockDormitory.toString()
                )
                helper.setText(
                    R.id.tv_out_no_clock_num_night,
                    item?.nightOutNoClockDormitory.toString()
                )


                // Registers the 16 count cells as child-click targets; each id needs a matching
                // branch in the setOnItemChildClickListener below, or tapping it does nothing.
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
        // Binds load-more to rv so onLoadMoreRequested fires at the list's end; loadMoreComplete,
        // loadMoreEnd and loadMoreFail in the request callbacks set the footer state afterwards.
        mAdapter?.setOnLoadMoreListener(this, bindingView!!.rv)
        mAdapter?.openLoadAnimation(CustomAnimation())
        bindingView!!.rv.setHasFixedSize(true)
        bindingView!!.rv.layoutManager = LinearLayoutManager(applicationContext)
        bindingView!!.rv.adapter = mAdapter

        // Every branch builds the same bundle: AreaId and floor_num from this screen, a checkType
        // made of the period, In or Out and an optional NoClock suffix, the tapped count as
        // checkNum, and the row's checkDate as endTime. Tapping the night out-without-clock-in
        // cell, for example, sends checkType nightOutNoClock.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("AreaId", areaId)
            bundle.putString("floor_num", floorNum)
            // Looks the row up in mList by adapter position, which relies on mList and the adapter
            // data holding the same rows.
            val item = mList[position]
            when (view.id) {
                R.id.ll_in_qs_num_am -> {
                    //在寝上午
                    bundle.putString("checkType", "amIn")
                    bundle.putString("checkNum", item.amInDormitory.toString())
                    // Only the row's own date is passed, under the key endTime; no begin date goes
                    // with it.
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }
                R.id.ll_in_qs_num_noon -> {
                    //在寝中午
                    bundle.putString("checkType", "noonIn")
                    bundle.putString("checkNum", item.noonInDormitory.toString())
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }
                R.id.ll_in_qs_num_pm -> {
                    //在寝下午
                    bundle.putString("checkType", "pmIn")
                    bundle.putString("checkNum", item.pmInDormitory.toString())
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }
                R.id.ll_in_qs_num_night -> {
                    //在寝晚上
                    bundle.putString("checkType", "nightIn")
                    bundle.putString("checkNum", item.nightInDormitory.toString())
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }

                R.id.ll_in_no_clock_num_am -> {
                    //在寝未打卡上午
                    bundle.putString("checkType", "amInNoClock")
                    bundle.putString("checkNum", item.amInNoClockDormitory.toString())
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(
                        me,
                        QsAttendForLifeTeacherInfoActivity::class.java,
                        bundle,
                        false
                    )
                }
                R.id.ll_in_no_clock_num_noon -> {
                    //在寝未打卡中午
                    bundle.putString("checkType", "noonInNoClock")
                    bundle.putString("checkNum", item.noonInNoClockDormitory.toString())
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(
                        me,
                        QsAttendForLifeTeacherInfoActivity::class.java,
                        bundle,
                        false
                    )
                }
                R.id.ll_in_no_clock_num_pm -> {
                    //在寝未打卡下午
                    bundle.putString("checkType", "pmInNoClock")
                    bundle.putString("checkNum", item.pmInNoClockDormitory.toString())
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(
                        me,
                        QsAttendForLifeTeacherInfoActivity::class.java,
                        bundle,
                        false
                    )
                }
                R.id.ll_in_no_clock_num_night -> {
                    //在寝未打卡晚上
                    bundle.putString("checkType", "nightInNoClock")
                    bundle.putString("checkNum", item.nightInNoClockDormitory.toString())
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(
                        me,
                        QsAttendForLifeTeacherInfoActivity::class.java,
                        bundle,
                        false
                    )
                }


                R.id.ll_out_qs_num_am -> {
                    //不在寝上午
                    bundle.putString("checkType", "amOut")
                    bundle.putString("checkNum", item.amOutDormitory.toString())
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }
                R.id.ll_out_qs_num_noon -> {
                    //不在寝中午
                    bundle.putString("checkType", "noonOut")
                    bundle.putString("checkNum", item.noonOutDormitory.toString())
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }
                R.id.ll_out_qs_num_pm -> {
                    //不在寝下午
                    bundle.putString("checkType", "pmOut")
                    bundle.putString("checkNum", item.pmOutDormitory.toString())
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }
                R.id.ll_out_qs_num_night -> {
                    //不在寝晚上
                    bundle.putString("checkType", "nightOut")
                    bundle.putString("checkNum", item.nightOutDormitory.toString())
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }


                R.id.ll_out_no_clock_num_am -> {
                    //不在寝未打卡上午
                    bundle.putString("checkType", "amOutNoClock")
                    bundle.putString("checkNum", item.amOutNoClockDormitory.toString())
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(
                        me,
                        QsAttendForLifeTeacherInfoActivity::class.java,
                        bundle,
                        false
                    )
                }
                R.id.ll_out_no_clock_num_noon -> {
                    //不在寝未打卡中午
                    bundle.putString("checkType", "noonOutNoClock")
                    bundle.putString("checkNum", item.noonOutNoClockDormitory.toString())
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(
                        me,
                        QsAttendForLifeTeacherInfoActivity::class.java,
                        bundle,
                        false
                    )
                }
                R.id.ll_out_no_clock_num_pm -> {
                    //不在寝未打卡下午
                    bundle.putString("checkType", "pmOutNoClock")
                    bundle.putString("checkNum", item.pmOutNoClockDormitory.toString())
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(
                        me,
                        QsAttendForLifeTeacherInfoActivity::class.java,
                        bundle,
                        false
                    )
                }
                R.id.ll_out_no_clock_num_night -> {
                    //不在寝未打卡晚上
                    bundle.putString("checkType", "nightOutNoClock")
                    bundle.putString("checkNum", item.nightOutNoClockDormitory.toString())
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(
                        me,
                        QsAttendForLifeTeacherInfoActivity::class.java,
                        bundle,
                        false
                    )
                }
            }
        }
    }

    //开始结束日期相同 单日请求
    private fun requestSameDayData() {
        // Sends the same parameters as requestData (paging, areaId, optional floorNum, beginDate,
        // endDate), but posts them as JSON through RxRetrofitManager and reads the reply as a
        // single object rather than an array.
        val map = ParameterHelper.getPageMap(mPageIndex, page_size)
        map["areaId"] = areaId
        if (floorNum != "") {
            map["floorNum"] = floorNum
        }
        map["beginDate"] = beginTime
        map["endDate"] = endTime
        // Runs the call on the io scheduler, delivers results on the main thread, and ties the
        // subscription to this activity's lifecycle through RxLife.
        RxRetrofitManager.getInstance().getApiService()
            .postJsonObj(
                AttendAppServerUrl.checkReadRoomQueryQSHisLateListByAreaDate(), map
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).`as`(RxLife.`as`(this))
            .subscribe(object : RxObserver<ResponseBody<JsonObject?>?>(me) {

                // Stops the refresh spinner whenever RxObserver reports that the call has
                // finished, whether page 1 or a later page was requested.
                override fun onFinish() {
                    super.onFinish()
                    bindingView.refreshLayout.finishRefresh()
                }

                override fun onSuccess(response: ResponseBody<JsonObject?>?, code: Int) {
                    // Page 1 rebuilds the list from the response's checkData, so it holds at most
                    // one row; one row is always below the page_size of 15, so load-more is ended
                    // at once.
                    if (mPageIndex == 1) {
                        val data = JsonUtil.toBean(response, QsAttendHistoryBean::class.java)
                        mList.clear()
                        data.checkData?.let { mList.add(it) }
                        if (mList.size > 0) {
                            mAdapter!!.setNewData(mList)
                            if (mList.size < page_size) {
                                mAdapter!!.loadMoreEnd(false)
                            }
                        } else {
                            // Clears the rows with setNewData(null) and then places empty_view in
                            // rv's parent.
                            mAdapter!!.setNewData(null)
                            mAdapter!!.setEmptyView(R.layout.empty_view, bindingView!!.rv.parent as ViewGroup)
                        }
                        bindingView!!.refreshLayout.finishRefresh()
                    } else {
                        // A later page adds the response's checkData as one more row and resets
                        // the whole data set; a null checkData ends load-more instead.
                        mAdapter!!.loadMoreComplete()
                        val data = JsonUtil.toBean(response, QsAttendHistoryBean::class.java)
                        if (data.checkData == null) {
                            mAdapter!!.loadMoreEnd(false)
                        } else {
                            mList.add(data.checkData)
                            mAdapter!!.setNewData(mList)
                        }
                    }
                }
            })
    }

    //开始结束日期不同 按日期范围请求
    private fun requestData() {
        // Builds a Retrofit service on a fixed base URL and queues getArrayData asynchronously;
        // the reply body is a JSON array of daily rows.
        RetrofitHelper.getCustomUrlInstance("http://api.attend.example/")
            .create(CommonService::class.java)
            .getArrayData(
                AttendAppServerUrl.checkReadRoomQueryQSHisLateListByAreaDate(), ParameterHelper.getPageMap(mPageIndex, page_size).also {
                    it["areaId"] = areaId
                    if (floorNum != "") {
                        it["floorNum"] = floorNum
                    }
                    it["beginDate"] = beginTime
                    it["endDate"] = endTime
                })
            .enqueue(object : Callback<ResponseBody<JsonArray?>?> {

                // On Android, Retrofit delivers this callback on the main thread, so the adapter
                // and view updates here need no thread switch.
                override fun onResponse(
                    call: Call<ResponseBody<JsonArray?>?>,
                    response: Response<ResponseBody<JsonArray?>?>
                ) {
                    if (mPageIndex == 1) {
                        // Page 1 swaps in a new list for mList and hands it to the adapter, so the
                        // child-click lookup reads the rows just loaded; a first page under 15
                        // rows ends load-more immediately.
                        mList = JsonUtil.jsonToListJudgeNotEmpty(response, Array<QsAttendHistoryList>::class.java)
                        if (mList.size > 0) {
                            mAdapter!!.setNewData(mList)
                            if (mList.size < page_size) {
                                mAdapter!!.loadMoreEnd(false)
                            }
                        } else {
                            mAdapter!!.setNewData(null)
                            mAdapter!!.setEmptyView(R.layout.empty_view, bindingView!!.rv.parent as ViewGroup)
                        }
                        bindingView!!.refreshLayout.finishRefresh()
                    } else {
                        mAdapter!!.loadMoreComplete()
                        // A later page is appended through addData; a page shorter than page_size,
                        // including an empty one, ends load-more.
                        val data = JsonUtil.jsonToListJudgeNotEmpty(response, Array<QsAttendHistoryList>::class.java)
                        mAdapter!!.addData(data)
                        if (data.size < page_size) {
                            mAdapter!!.loadMoreEnd(false)
                        }
                    }
                }

                // On failure a toast is shown, using the throwable's message or a fixed
                // fallback text, and the refresh or load-more state is ended.
                override fun onFailure(call: Call<ResponseBody<JsonArray?>?>, t: Throwable) {
                    Toasty.error(me, t.message ?: "未知错误").show()
                    if (mPageIndex == 1) {
                        bindingView!!.refreshLayout.finishRefresh()
                    } else {
                        // Rolls the page number back, so a load-more retry asks for the same page
                        // again instead of skipping it.
                        mPageIndex--
                        mAdapter!!.loadMoreFail()
                    }
                }
            })
    }

    /**
     * Pull-to-refresh and every autoRefresh call land here: the page returns to 1, and the request
     * is chosen by whether the two date strings are equal.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPageIndex = 1
        if (beginTime == endTime) {
            requestSameDayData()
        } else {
            requestData()
        }
    }

    /**
     * Waits 666 ms through a Handler on the calling thread's looper, then advances the page and
     * picks the request by the same date-equality test as onRefresh. The page only changes when
     * the delayed block runs, just before the request is sent.
     */
    override fun onLoadMoreRequested() {
        Handler().postDelayed({
            mPageIndex++
            if (beginTime == endTime) {
                requestSameDayData()
            } else {
                requestData()
            }
        }, 666)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_qs_attend_history
    }


}
