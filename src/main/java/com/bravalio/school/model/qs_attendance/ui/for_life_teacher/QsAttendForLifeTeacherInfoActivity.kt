/*
 * Shows one dormitory attendance check (its date, period and count) and lists the students it
 * covers, page by page. initGetBundle reads the area, floor, date, check type and count from the
 * launching intent. initData turns the check type into icons, a label, a count colour and a period
 * number, then starts the refresh layout's automatic refresh. A refresh sets mPageIndex to 1 and a
 * load-more raises it, both through requestData. Each response is matched against the page it was
 * sent for, so that a stale later page is ignored.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.bravalio.school.model.qs_attendance.ui.for_life_teacher

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.bravalio.school.R
import com.bravalio.school.activity.PhotoViewsAct
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.ParameterHelper
import com.bravalio.school.databinding.ActivityQsAttendInfoBinding
import com.bravalio.school.model.qs_attendance.bean.CheckDataInfoForStu
import com.bravalio.school.model.qs_attendance.bean.QsAttendInfoForStu
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.ObjectHelper
import com.bravalio.school.util.SpannableStringUtils
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.widget.CustomAnimation
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.joda.time.DateTime
import rxhttp.RxHttp

/**
 * 生活老师端 学生考勤详情
 */
class QsAttendForLifeTeacherInfoActivity : XYDBaseActivity<ActivityQsAttendInfoBinding>(), OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * areaId, floorNum, checkDate and checkType come from the intent and are sent unchanged as
     * query fields in requestData.
     */
    private var areaId: String? = null
    private var floorNum: String? = null
    private var checkDate: String? = null
    private var checkType: String? = null
    /**
     * Built in initAdapter and null until then, so every use goes through a safe call.
     */
    private var mAdapter: BaseQuickAdapter<CheckDataInfoForStu, BaseViewHolder>? = null
    /**
     * Rebuilt from each page 1 response and handed to the adapter; rows from later pages go to the
     * adapter through addData instead.
     */
    private var mList: MutableList<CheckDataInfoForStu> = mutableListOf()
    /**
     * The page being asked for: 1 after a refresh, raised by load-more, and lowered again when a
     * load-more page fails so that the same page is asked for next time.
     */
    private var mPageIndex: Int = 1
    /**
     * Rows per page; any page that comes back shorter than this ends load-more.
     */
    private val page_size: Int = 50

    private var dayNum: Int = 0 // period index passed to PhotoViewsAct; 0 means no photo page
    /**
     * Set in initData from checkDate as yyyy-MM-dd and passed on to PhotoViewsAct.
     */
    private var dayDate: String = "" //查阅日期
    /**
     * Shown as received in tvNum; if the extras exist but lack this key, it becomes null.
     */
    private var checkNum: String? = ""

    override fun getLayoutId(): Int = R.layout.activity_qs_attend_info

    /**
     * Each missing key leaves its field null, and with no extras at all every field keeps its
     * default.
     */
    override fun initGetBundle() {
        super.initGetBundle()
        val bd = intent.extras
        if (bd != null) {
            areaId = bd.getString("AreaId")
            floorNum = bd.getString("floor_num")
            checkDate = bd.getString("endTime")
            checkType = bd.getString("checkType")
            checkNum = bd.getString("checkNum")
        }
    }

    override fun initData() {
        initTopView("学生考勤详情")
        // checkDate is parsed by Joda's DateTime(Object), so it must be in a format that Joda
        // accepts; the same instant gives both the on-screen date and dayDate.
        val dateTime = DateTime(checkDate)
        bindingView.tvDate.text = dateTime.toString("yyyy年MM月dd日")
        dayDate = dateTime.toString("yyyy-MM-dd")
        bindingView.tvNum.text = checkNum
        // Each check type sets a time-of-day icon, an in, out or not-punched icon, a label, the
        // count colour and dayNum: morning 0 and 1, noon 2 and 3, afternoon 4 and 5, night in 6
        // and night out 0. A type not listed here leaves the layout defaults and dayNum at 0.
        when (checkType) {
            "pmOut" -> {
                bindingView.ivTime.setImageResource(R.mipmap.attend_pm_s_ico)
                bindingView.ivType.setImageResource(R.mipmap.qs_out_icon)
                bindingView.tvAttendType.text = "下午出寝"
                bindingView.tvNum.setTextColor(resources.getColor(R.color.orange_ff9900))
                dayNum = 5
            }

            "pmIn" -> {
                bindingView.ivTime.setImageResource(R.mipmap.attend_pm_s_ico)
                bindingView.ivType.setImageResource(R.mipmap.qs_in_icon)
                bindingView.tvAttendType.text = "下午入寝"
                bindingView.tvNum.setTextColor(resources.getColor(R.color.orange_ff9900))
                dayNum = 4
            }

            "nightIn" -> {
                bindingView.ivTime.setImageResource(R.mipmap.attend_night_s_ico)
                bindingView.ivType.setImageResource(R.mipmap.qs_in_icon)
                bindingView.tvAttendType.text = "晚上入寝"
                bindingView.tvNum.setTextColor(resources.getColor(R.color.blue_6666cc))
                dayNum = 6
            }

            "amOut" -> {
                bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico)
                bindingView.ivType.setImageResource(R.mipmap.qs_out_icon)
                bindingView.tvAttendType.text = "早上出寝"
                bindingView.tvNum.setTextColor(resources.getColor(R.color.green_33cc66))
                dayNum = 1
            }

            "amIn" -> {
                bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico)
                bindingView.ivType.setImageResource(R.mipmap.qs_in_icon)
                bindingView.tvAttendType.text = "早上入寝"
                bindingView.tvNum.setTextColor(resources.getColor(R.color.green_33cc66))
                dayNum = 0
            }

            "nightOut" -> {
                bindingView.ivTime.setImageResource(R.mipmap.attend_night_s_ico)
                bindingView.ivType.setImageResource(R.mipmap.qs_out_icon)
                bindingView.tvAttendType.text = "晚上出寝"
                bindingView.tvNum.setTextColor(resources.getColor(R.color.blue_6666cc))
                dayNum = 0
            }

            "noonIn" -> {
                bindingView.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico)
                bindingView.ivType.setImageResource(R.mipmap.qs_in_icon)
                bindingView.tvAttendType.text = "中午入寝"
                bindingView.tvNum.setTextColor(resources.getColor(R.color.red_cc9999))
                dayNum = 2
            }

            "noonOut" -> {
                bindingView.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico)
                bindingView.ivType.setImageResource(R.mipmap.qs_out_icon)
                bindingView.tvAttendType.text = "中午出寝"
                bindingView.tvNum.setTextColor(resources.getColor(R.color.red_cc9999))
                dayNum = 3
            }

            "amInNoClock" -> {
                bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico)
                bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon)
                bindingView.tvAttendType.text = "早上入寝未考勤"
                bindingView.tvNum.setTextColor(resources.getColor(R.color.green_33cc66))
                dayNum = 0
            }

            "amOutNoClock" -> {
                bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico)
                bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon)
                bindingView.tvAttendType.text = "早上出寝未考勤"
                bindingView.tvNum.setTextColor(resources.getColor(R.color.green_33cc66))
                dayNum = 1
            }

            "noonInNoClock" -> {
                bindingView.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico)
                bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon)
                bindingView.tvAttendType.text = "中午入寝未考勤"
                bindingView.tvNum.setTextColor(resources.getColor(R.color.red_cc9999))
                dayNum = 2
            }

            "noonOutNoClock" -> {
                bindingView.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico)
                bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon)
                bindingView.tvAttendType.text = "中午出寝未考勤"
                bindingView.tvNum.setTextColor(resources.getColor(R.color.red_cc9999))
                dayNum = 3
            }

            "pmInNoClock" -> {
                bindingView.ivTime.setImageResource(R.mipmap.attend_pm_s_ico)
                bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon)
                bindingView.tvAttendType.text = "下午入寝未考勤"
                bindingView.tvNum.setTextColor(resources.getColor(R.color.orange_ff9900))
                dayNum = 4
            }

            "pmOutNoClock" -> {
                bindingView.ivTime.setImageResource(R.mipmap.attend_pm_s_ico)
                bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon)
                bindingView.tvAttendType.text = "下午出寝未考勤"
                bindingView.tvNum.setTextColor(resources.getColor(R.color.orange_ff9900))
                dayNum = 5
            }

            "nightInNoClock" -> {
                bindingView.ivTime.setImageResource(R.mipmap.attend_night_s_ico)
                bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon)
                bindingView.tvAttendType.text = "晚上入寝未考勤"
                bindingView.tvNum.setTextColor(resources.getColor(R.color.blue_6666cc))
                dayNum = 6
            }

            "nightOutNoClock" -> {
                bindingView.ivTime.setImageResource(R.mipmap.attend_night_s_ico)
                bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon)
                bindingView.tvAttendType.text = "晚上出寝未考勤"
                bindingView.tvNum.setTextColor(resources.getColor(R.color.blue_6666cc))
                dayNum = 0
            }

        }
        // Fires the refresh listener, which reaches onRefresh and so loads page 1; the list is
        // never loaded any other way at start.
        bindingView.refreshLayout.autoRefresh()
    }

    override fun initListener() {
        // Pull-to-refresh goes to onRefresh, which restarts from page 1.
        bindingView.refreshLayout.setOnRefreshListener(this)
    }

    override fun initAdapter() {
        super.initAdapter()

        // Starts with no data; rows arrive only through setNewData and addData in requestData.
        mAdapter = object : BaseQuickAdapter<CheckDataInfoForStu, BaseViewHolder>(
            R.layout.rv_item_qs_attend_info_for_stu, null
        ) {
            override fun convert(helper: BaseViewHolder?, item: CheckDataInfoForStu?) {
                val text = item?.stuName ?: ""
                // The student name is bold and black, followed by the room name in parentheses,
                // grey and at 0.8 size.
                val sBuilder = SpannableStringUtils.getBuilder(text)
                    .setForegroundColor(resources.getColor(R.color.black))
                    .setBold()
                    .append("(" + item?.roomName + ")")
                    .setForegroundColor(resources.getColor(R.color.gray_c3))
                    .setProportion(0.8f)
                    .create()
                helper?.setText(R.id.tv_name, sBuilder)
                // Grade and class are joined without a separator, and a missing part counts as
                // empty.
                helper?.setText(R.id.tv_class_name, (item?.gradeName ?: "") + (item?.clazzName ?: ""))
                helper?.setText(R.id.tv_check_time, run {
                    var checkTime = ""
                    // Keeps the second space-separated part of checkTime, so "X 08:15:00" shows as
                    // "考勤时间:08:15:00"; an empty checkTime leaves the text blank.
                    if (!ObjectHelper.isEmpty(item?.checkTime)) {
                        checkTime = item?.checkTime?.split(" ".toRegex())?.dropLastWhile { it.isEmpty() }
                            ?.toTypedArray()?.get(1) ?: ""
                        checkTime = "考勤时间:${checkTime}"
                    }
                    checkTime
                })
                helper?.itemView?.setOnClickListener {
                    // The photo page opens only for a period number other than 0; otherwise the
                    // tap is only logged.
                    if (dayNum !== 0) {
                        val bd = Bundle()
                        bd.putString("stuId", item?.stuId ?: "")
                        bd.putString("dayDate", dayDate)
                        bd.putInt("dayNum", dayNum)
                        // stuId, dayDate, dayNum and a type of 1 go to PhotoViewsAct as extras.
                        bd.putInt("type", 1)
                        ActivityUtil.goForward(me, PhotoViewsAct::class.java, bd, false)
                    } else {
                        Log.d(TAG, "dayNum == 0")
                    }
                }
            }
        }.also { it.setOnLoadMoreListener(this, bindingView.rv) }

        mAdapter?.openLoadAnimation(CustomAnimation())
        bindingView.rv.setHasFixedSize(true)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.adapter = mAdapter
    }

    private fun requestData() {
        // The page is captured so that the callbacks know which request they answer. For example,
        // if a refresh resets mPageIndex to 1 while page 3 is in flight, page 3 returns with
        // page=3 and mPageIndex=1 and is dropped.
        val page = mPageIndex
        // Starts from the shared paging map; the !! throws if getPageMap returns null.
        val dataMap = ParameterHelper.getPageMap(page, page_size)!!
        dataMap["areaId"] = areaId
        // Only an empty string skips floorNum, so a null floorNum is still put in the map.
        if (floorNum != "") {
            dataMap["floorNum"] = floorNum
        }
        dataMap["checkDate"] = checkDate
        dataMap["checkType"] = checkType
        // Posts the map as JSON and parses the result as QsAttendInfoForStu; lifeOnMain delivers
        // the result on the main thread and ties the subscription to this activity's lifecycle.
        RxHttp.postJson("check-read/room/queryStuHisCheckByArea")
            .addAll(dataMap)
            .toObservableResultResp<QsAttendInfoForStu>(typeOf<QsAttendInfoForStu?>().javaType)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<QsAttendInfoForStu>>() {
                override fun onSuccess(data: ResponseBean<QsAttendInfoForStu>) {
                    val result = data.result
                    // Page 1 replaces the whole list and the week header. Later pages append to
                    // what the adapter already holds, unless a refresh has started since the page
                    // was asked for.
                    if (page == 1) {
                        // The week header is updated only from page 1.
                        bindingView.tvWeek.text = result?.dataWeek ?: ""
                        mList.clear()
                        mList.addAll(result?.checkData ?: mutableListOf())
                        if (ObjectHelper.isNotEmpty(mList)) {
                            if (mList.size > 0) {
                                mAdapter?.setNewData(mList)
                                // A short first page closes load-more at once; for example, 12
                                // rows ends it, while exactly 50 keeps it open for page 2.
                                if (mList.size < page_size) {
                                    mAdapter?.loadMoreEnd(false)
                                }
                            } else {
                                mAdapter?.setNewData(null)
                                mAdapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                            }
                        } else {
                            // A null or empty result clears the adapter and shows the empty layout
                            // inside the RecyclerView's parent.
                            mAdapter?.setNewData(null)
                            mAdapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                        }
                        // Ends the pull animation whether rows came back or not.
                        bindingView.refreshLayout.finishRefresh()
                    } else if (page == mPageIndex) {
                        // Clears the loading footer before new rows are added.
                        mAdapter?.loadMoreComplete()
                        val list = result?.checkData
                        if (ObjectHelper.isNotEmpty(list)) {
                            list?.let { mAdapter?.addData(it) }
                            // A later page with fewer than 50 rows is taken as the last page.
                            if ((list?.size ?: 0) < page_size) {
                                mAdapter?.loadMoreEnd(false)
                            }
                        } else {
                            // An empty later page also ends load-more.
                            mAdapter?.loadMoreEnd(false)
                        }
                    }
                }

                override fun onFail(errMessage: String) {
                    // The error is shown as a toast for any failed page.
                    ToastUtil.error(errMessage)
                    // A failed page 1 ends the refresh; a failed later page can be asked again.
                    if (page == 1) {
                        bindingView.refreshLayout.finishRefresh()
                    } else if (page == mPageIndex) {
                        // Steps back so that the retry asks for the same page; for example, if
                        // page 3 fails, mPageIndex returns to 2 and the next load-more raises it
                        // to 3 again.
                        mPageIndex--
                        mAdapter?.loadMoreFail()
                    }
                }
            })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh always restarts at page 1, and the page 1 response replaces all rows.
        mPageIndex = 1
        requestData()
    }

    override fun onLoadMoreRequested() {
        // Waits 666 ms before asking; the page number is raised only when the delayed block runs,
        // not when load-more is triggered.
        Handler(Looper.getMainLooper()).postDelayed({
            mPageIndex++
            requestData()
        }, 666)
    }
}
