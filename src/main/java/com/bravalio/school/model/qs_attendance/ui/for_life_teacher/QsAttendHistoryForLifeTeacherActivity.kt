/*
 * Shows a paged dormitory attendance history for one area, and optionally one floor, over a date
 * range that the user picks as this week, this month or a custom span. initData reads the intent
 * extras, sets the default range from Monday to today and starts a refresh. onRefresh resets
 * mPageIndex to 1, and onLoadMoreRequested raises it after a delay. Both route to
 * requestSameDayData when beginTime equals endTime and to requestData otherwise, and both fill
 * mList, the list the adapter displays. Tapping any of the sixteen count cells in a row opens
 * QsAttendForLifeTeacherInfoActivity with the area, the floor, the check type, the count and that
 * row's date.
 */
package com.bravalio.school.model.qs_attendance.ui.for_life_teacher

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.BaseAppServerUrl
import com.bravalio.school.data.ParameterHelper
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.data.RetrofitHelper
import com.bravalio.school.data.service.CommonService
import com.bravalio.school.data.url.AttendAppServerUrl
import com.bravalio.school.databinding.ActivityQsAttendHistoryBinding
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.http.RxObserver
import com.bravalio.school.model.qs_attendance.bean.QsAttendHistoryBean
import com.bravalio.school.model.qs_attendance.bean.QsAttendHistoryList
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.widget.CommonChoseDateDialog
import com.bravalio.school.widget.CustomAnimation
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * description 学生考勤历史数据
 */
@SuppressLint("SetTextI18n")
class QsAttendHistoryForLifeTeacherActivity : XYDBaseActivity<ActivityQsAttendHistoryBinding>(), OnRefreshListener,
    RequestLoadMoreListener, View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_qs_attend_history
    }

    /**
     * Created in initData only when the intent carries extras. Its callback stores the chosen
     * range and triggers a refresh.
     */
    private var commonChoseDateDialog: CommonChoseDateDialog? = null
    var mAdapter: BaseQuickAdapter<QsAttendHistoryList, BaseViewHolder>? = null
    /**
     * areaId, floorNum and className come from the intent extras. An empty floorNum means the
     * floorNum parameter is left out of requests.
     */
    private var areaId = ""
    private var floorNum = ""
    private var className = ""
    /**
     * beginTime and endTime are "yyyy-MM-dd" strings. When they are equal, the single-day request
     * is used instead of the range request.
     */
    private var endTime = ""
    private var beginTime = ""

    /**
     * Backs the adapter's rows and is indexed by position in the child-click handler. Page 1
     * replaces its contents: requestSameDayData clears it in place, while requestData assigns a
     * new list and passes it to setNewData.
     */
    var mList: MutableList<QsAttendHistoryList?> = ArrayList()
    /**
     * One-based page number. It is reset to 1 on refresh, raised on load more, and lowered again
     * when a later page fails in requestData.
     */
    var mPageIndex = 1
    /**
     * A first page returned with fewer rows than this ends load-more straight away.
     */
    val page_size = 15

    /**
     * Runs the delayed load-more requests. onDestroy removes any that are still pending.
     */
    private val mHandler = Handler()

    /**
     * Only requestData assigns this, so that onDestroy can cancel an in-flight range request.
     */
    private var mCall: Call<*>? = null

    override fun initData() {
        initTopView("考勤历史")
        // With no extras, nothing is set, no dialog is created and no initial refresh starts.
        intent.extras?.let {
            areaId = it.getString("AreaId") ?: ""
            floorNum = it.getString("floor_num") ?: ""
            className = it.getString("className") ?: ""

            bindingView!!.tvClass.text = className

            commonChoseDateDialog = CommonChoseDateDialog(me, supportFragmentManager)
            // The lambda's beginTime and endTime parameters shadow the fields, so the fields are
            // reached through the qualified this.
            commonChoseDateDialog!!.setOnCommentPopupClickListener { view, beginTime, endTime ->
                this@QsAttendHistoryForLifeTeacherActivity.beginTime = beginTime
                this@QsAttendHistoryForLifeTeacherActivity.endTime = endTime
                bindingView!!.refreshLayout.autoRefresh()
            }
            // Joda day-of-week 1 is Monday. On a Thursday the range runs from that week's Monday
            // to the Thursday. On a Monday both ends are equal, so the single-day request is
            // chosen.
            val dateTime = DateTime()
            beginTime = dateTime.withDayOfWeek(1).toString("yyyy-MM-dd")
            endTime = dateTime.toString("yyyy-MM-dd")
            bindingView!!.refreshLayout.autoRefresh()

        }
    }

    override fun initListener() {
        bindingView!!.dataChooseLayout.rbCustom.setOnClickListener(this)
        bindingView!!.dataChooseLayout.rbMonth.setOnClickListener(this)
        bindingView!!.dataChooseLayout.rbWeek.setOnClickListener(this)
        bindingView!!.refreshLayout.setOnRefreshListener(this)
        // The week button is checked to match the default range set in initData. The today option
        // is hidden.
        bindingView!!.dataChooseLayout.rbWeek.isChecked = true
        bindingView!!.dataChooseLayout.rbToday.visibility = View.GONE
    }

    override fun onClick(v: View) {
        // Each button recomputes its range from the current date at the moment of the click.
        val dateTime = DateTime()
        when (v.id) {
            R.id.rb_custom -> {
                commonChoseDateDialog!!.showPopupWindow(bindingView!!.viewLine)
            }
            R.id.rb_month -> {
                // The month range runs from day 1 to the last day of the current month, which may
                // lie in the future. In a 30-day month, for example, it covers days 1 to 30. Its
                // ends never match, so the range request is used.
                beginTime = dateTime.withDayOfMonth(1).toString("yyyy-MM-dd")
                endTime = dateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd")
                bindingView!!.refreshLayout.autoRefresh()
            }
            R.id.rb_week -> {
                // Same Monday-to-today range as the default in initData.
                beginTime = dateTime.withDayOfWeek(1).toString("yyyy-MM-dd")
                endTime = dateTime.toString("yyyy-MM-dd")
                bindingView!!.refreshLayout.autoRefresh()
            }
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        // The adapter is built over mList, so rows come from whatever requestData or
        // requestSameDayData last stored there.
        mAdapter = object :
            BaseQuickAdapter<QsAttendHistoryList, BaseViewHolder>(R.layout.rv_item_qs_attend_history_content, mList) {
            @SuppressLint("SetTextI18n")
            override fun convert(helper: BaseViewHolder, item: QsAttendHistoryList?) {
                // Kotlin string templates render a null field as the text "null".
                helper.setText(R.id.tv_time, "${item?.checkDate} ${item?.dataWeek}")

                helper.setText(R.id.tv_in_qs_num_am, "${item?.amInDormitory}")
                helper.setText(R.id.tv_in_qs_num_noon, "${item?.noonInDormitory}")
                helper.setText(R.id.tv_in_qs_num_pm, "${item?.pmInDormitory}")
                helper.setText(R.id.tv_in_qs_num_night, "${item?.nightInDormitory}")

                helper.setText(R.id.tv_in_no_clock_num_am, "${item?.amInNoClockDormitory}")
                helper.setText(R.id.tv_in_no_clock_num_noon, "${item?.noonInNoClockDormitory}")
                helper.setText(R.id.tv_in_no_clock_num_pm, "${item?.pmInNoClockDormitory}")
                helper.setText(R.id.tv_in_no_clock_num_night, "${item?.nightInNoClockDormitory}")

                helper.setText(R.id.tv_out_qs_num_am, "${item?.amOutDormitory}")
                helper.setText(R.id.tv_out_qs_num_noon, "${item?.noonOutDormitory}")
                helper.setText(R.id.tv_out_qs_num_pm, "${item?.pmOutDormitory}")
                helper.setText(R.id.tv_out_qs_num_night, "${item?.nightOutDormitory}")

                helper.setText(R.id.tv_out_no_clock_num_am, "${item?.amOutNoClockDormitory}")
                helper.setText(R.id.tv_out_no_clock_num_noon, "${item?.noonOutNoClockDormitory}")
                helper.setText(R.id.tv_out_no_clock_num_pm, "${item?.pmOutNoClockDormitory}")
                helper.setText(R.id.tv_out_no_clock_num_night, "${item?.nightOutNoClockDormitory}")


                // Registers each of the sixteen cell containers so that taps reach the item-child
                // listener below, which maps each id to a check type.
                helper
                    .addOnClickListener(R.id.ll_in_qs_num_am)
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
        // Load-more is driven by scrolling bindingView.rv, which calls onLoadMoreRequested.
        mAdapter!!.setOnLoadMoreListener(this, bindingView!!.rv)
        mAdapter?.openLoadAnimation(CustomAnimation())
        bindingView!!.rv.setHasFixedSize(true)
        bindingView!!.rv.layoutManager = LinearLayoutManager(applicationContext)
        bindingView!!.rv.adapter = mAdapter
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("AreaId", areaId)
            bundle.putString("floor_num", floorNum)
            // Reads mList by adapter position. This works because both request paths pass mList
            // itself to setNewData.
            val item = mList[position]
            when (view.id) {
                R.id.ll_in_qs_num_am -> {
                    bundle.putString("checkType", "amIn")
                    bundle.putString("checkNum", item!!.amInDormitory)
                    // The row's checkDate is sent as endTime, so the detail screen is scoped to
                    // that single day rather than to the chosen range.
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }

                R.id.ll_in_qs_num_noon -> {
                    bundle.putString("checkType", "noonIn")
                    bundle.putString("checkNum", item!!.noonInDormitory)
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }

                R.id.ll_in_qs_num_pm -> {
                    bundle.putString("checkType", "pmIn")
                    bundle.putString("checkNum", item!!.pmInDormitory)
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }

                R.id.ll_in_qs_num_night -> {
                    bundle.putString("checkType", "nightIn")
                    bundle.putString("checkNum", item!!.nightInDormitory)
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }

                R.id.ll_in_no_clock_num_am -> {
                    bundle.putString("checkType", "amInNoClock")
                    bundle.putString("checkNum", item!!.amInNoClockDormitory)
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }

                R.id.ll_in_no_clock_num_noon -> {
                    bundle.putString("checkType", "noonInNoClock")
                    bundle.putString("checkNum", item!!.noonInNoClockDormitory)
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }

                R.id.ll_in_no_clock_num_pm -> {
                    bundle.putString("checkType", "pmInNoClock")
                    bundle.putString("checkNum", item!!.pmInNoClockDormitory)
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }
                R.id.ll_in_no_clock_num_night -> {
                    bundle.putString("checkType", "nightInNoClock")
                    bundle.putString("checkNum", item!!.nightInNoClockDormitory)
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }

                R.id.ll_out_qs_num_am -> {
                    bundle.putString("checkType", "amOut")
                    bundle.putString("checkNum", item!!.amOutDormitory)
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }

                R.id.ll_out_qs_num_noon -> {
                    bundle.putString("checkType", "noonOut")
                    bundle.putString("checkNum", item!!.noonOutDormitory)
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }

                R.id.ll_out_qs_num_pm -> {
                    bundle.putString("checkType", "pmOut")
                    bundle.putString("checkNum", item!!.pmOutDormitory)
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }
                R.id.ll_out_qs_num_night -> {
                    bundle.putString("checkType", "nightOut")
                    bundle.putString("checkNum", item!!.nightOutDormitory)
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }

                R.id.ll_out_no_clock_num_am -> {
                    bundle.putString("checkType", "amOutNoClock")
                    bundle.putString("checkNum", item!!.amOutNoClockDormitory)
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }

                R.id.ll_out_no_clock_num_noon -> {
                    bundle.putString("checkType", "noonOutNoClock")
                    bundle.putString("checkNum", item!!.noonOutNoClockDormitory)
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }

                R.id.ll_out_no_clock_num_pm -> {
                    bundle.putString("checkType", "pmOutNoClock")
                    bundle.putString("checkNum", item!!.pmOutNoClockDormitory)
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }
                R.id.ll_out_no_clock_num_night -> {
                    bundle.putString("checkType", "nightOutNoClock")
                    bundle.putString("checkNum", item!!.nightOutNoClockDormitory)
                    bundle.putString("endTime", item.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }

            }
        }
    }

    /**
     * Uses the Rx client and expects a single JSON object rather than an array. The subscription
     * is bound to the activity through lifeOnMain, so it does not need mCall.
     */
    private fun requestSameDayData() {
        // Starts from the paging map for mPageIndex and page_size, then adds area, optional floor
        // and the date range under the same keys requestData uses.
        val paramMap = ParameterHelper.getPageMap(mPageIndex, page_size)
        paramMap["areaId"] = areaId
        if (floorNum != "") {
            paramMap["floorNum"] = floorNum
        }
        paramMap["beginDate"] = beginTime
        paramMap["endDate"] = endTime

        RxRetrofitManager.getInstance()
            .getApiService(BaseAppServerUrl.getRedAppUrl())
            .postJsonObj(AttendAppServerUrl.queryQSHisLateListByAreaDate(), paramMap)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonObject>>(me) {
                // Stops the refresh animation here as well as in the page-1 branch of onSuccess.
                override fun onFinish() {
                    super.onFinish()
                    bindingView.refreshLayout.finishRefresh()
                }

                // The single-day response is parsed as one bean whose checkData becomes at most
                // one row.
                override fun onSuccess(response: ResponseBody<JsonObject>, code: Int) {
                    if (mPageIndex == 1) {
                        val datum = JsonUtil.toBean(response, QsAttendHistoryBean::class.java)
                        mList.clear()
                        datum?.checkData?.let { mList.add(it) }
                        // A successful single-day page holds one row. Since 1 is less than 15,
                        // load-more ends at once.
                        if (mList.size > 0) {
                            mAdapter!!.setNewData(mList)
                            if (mList.size < page_size) {
                                mAdapter!!.loadMoreEnd(false)
                            }
                        } else {//空布局
                            mAdapter!!.setNewData(null)
                            mAdapter!!.setEmptyView(R.layout.empty_view, bindingView!!.rv.parent as ViewGroup)
                        }
                        bindingView!!.refreshLayout.finishRefresh()
                    } else {
                        // For later pages, a missing checkData ends load-more. Otherwise the row
                        // is appended and the whole list is handed back to the adapter.
                        mAdapter!!.loadMoreComplete()
                        val datum = JsonUtil.toBean(response, QsAttendHistoryBean::class.java)
                        if (datum.checkData == null) {
                            mAdapter!!.loadMoreEnd(false)
                        } else {
                            mList.add(datum.checkData)
                            mAdapter!!.setNewData(mList)
                        }
                    }
                }
            })
    }


    /**
     * Range request made through a plain Retrofit Call that expects an array of rows. The call is
     * kept in mCall so that it can be cancelled.
     */
    private fun requestData() {
        val service = RetrofitHelper.getRedInstance().create(CommonService::class.java)
        val paramMap = ParameterHelper.getPageMap(mPageIndex, page_size)
        paramMap["areaId"] = areaId
        if (floorNum != "") {
            paramMap["floorNum"] = floorNum
        }
        paramMap["beginDate"] = beginTime
        paramMap["endDate"] = endTime
        val call: Call<ResponseBody<JsonArray>> = service.getArrayData(AttendAppServerUrl.queryQSHisLateListByAreaDate(), paramMap)
        mCall = call
        call.enqueue(object : Callback<ResponseBody<JsonArray>> {
            override fun onResponse(call: Call<ResponseBody<JsonArray>>, response: Response<ResponseBody<JsonArray>>) {
                if (mPageIndex == 1) {
                    // Replaces mList with a fresh list and then gives that same object to
                    // setNewData. This keeps the child-click lookup and the adapter reading the
                    // same rows.
                    mList = JsonUtil.jsonToListJudgeNotEmpty(response, Array<QsAttendHistoryList>::class.java)
                    if (mList.size > 0) {
                        mAdapter!!.setNewData(mList)
                        // For example, 10 rows on page 1 end load-more. Exactly 15 rows allow
                        // another request, which ends load-more once it returns fewer.
                        if (mList.size < page_size) {
                            mAdapter!!.loadMoreEnd(false)
                        }
                    } else {//空布局
                        mAdapter!!.setNewData(null)
                        mAdapter!!.setEmptyView(R.layout.empty_view, bindingView!!.rv.parent as ViewGroup)
                    }
                    bindingView!!.refreshLayout.finishRefresh()
                } else {
                    mAdapter!!.loadMoreComplete()
                    // A later page's rows are appended through addData. A short page, such as 7
                    // rows, marks the end of the data.
                    val list = JsonUtil.jsonToListJudgeNotEmpty(response, Array<QsAttendHistoryList>::class.java)
                    mAdapter!!.addData(list)
                    if (list.size < page_size) {
                        mAdapter!!.loadMoreEnd(false)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody<JsonArray>>, t: Throwable) {
                // A call cancelled by onDestroy returns here without a toast and without touching
                // any views.
                if (call.isCanceled) return
                ToastUtil.error(t.message ?: "未知错误")
                // A failed page 1 ends the refresh; a failed later page can be asked again.
                if (mPageIndex == 1) {
                    bindingView.refreshLayout.finishRefresh()
                } else {
                    // Lowering the page undoes the increment made in onLoadMoreRequested, so
                    // retrying after loadMoreFail asks for the same page again.
                    mPageIndex--
                    mAdapter!!.loadMoreFail()
                }
            }
        })
    }

    /**
     * Every refresh, whether from a date choice, the dialog or a pull, starts again from page 1
     * with the current range.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPageIndex = 1
        if (beginTime == endTime){
            requestSameDayData()
        }else{
            requestData()
        }
    }

    override fun onLoadMoreRequested() {
        // The page number rises only when the delayed runnable runs, 666 ms after the request. The
        // same equal-dates rule then picks the endpoint.
        mHandler.postDelayed({
            mPageIndex++
            if (beginTime == endTime){
                requestSameDayData()
            }else{
                requestData()
            }
        }, 666)
    }

    /**
     * Clears pending load-more runnables and cancels the stored call before destruction, so that
     * no request starts or delivers a result to the views afterwards.
     */
    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        mCall?.cancel()
        super.onDestroy()
    }

}
