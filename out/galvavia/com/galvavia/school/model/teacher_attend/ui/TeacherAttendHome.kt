/*
 * Shows one day's teacher attendance: three tabs (in school, out of school, no attendance) with
 * counts, above a paged, pull-to-refresh list of teacher records for the chosen date. The date
 * lives in checkDate, the tab in currentTab and the page in page. The date picker, the tab clicks
 * and the refresh layout change these and then call autoRefresh, whose onRefresh resets page to 1
 * and reloads both the list and the counts. requestData turns the tab into a dataType code and a
 * sort flag, and its observer replaces the list on page 1 and appends to it on later pages.
 */
package com.galvavia.school.model.teacher_attend.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fourmob.datetimepicker.date.DatePickerDialog
import com.google.gson.JsonObject
import com.galvavia.school.R
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.bean.TeacherAttendBean
import com.galvavia.school.data.ParameterHelper
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.databinding.ActTeacherAttendHomeBinding
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.model.teacher_attend.adapter.TeacherAttendHomeAdapter
import com.galvavia.school.model.teacher_attend.bean.TeacherAttendHomeBean
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.util.ActivityUtil
import com.galvavia.school.util.JsonUtil
import com.galvavia.school.util.ViewUtils
import com.galvavia.school.widget.SpaceItemDecoration
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.RxLife
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import org.joda.time.DateTime

class TeacherAttendHome : XYDBaseActivity<ActTeacherAttendHomeBinding>(), View.OnClickListener,
    OnRefreshLoadMoreListener {
    /**
     * clickTab, the adapter and requestData all branch on this value, and only 0, 1 and 2 have
     * their own cases; any other value sends an unsorted request with the last dataType.
     */
    private var currentTab = 0 //0在校 1离校 2未考勤
    private var datePickerDialog: DatePickerDialog? = null
    var mAdapter: TeacherAttendHomeAdapter? = null
    /**
     * requestData rewrites this from currentTab before each list request, so it always matches the
     * tab that started the request.
     */
    private var dataType = "zx" //zx在校 lx离校 wd未考勤
    /**
     * The adapter holds this same list instance, so requestData clears it or appends to it and
     * then passes it back through setNewData, and row positions index it directly.
     */
    val mList: MutableList<TeacherAttendHomeBean.RecordsBean?> = ArrayList()
    /**
     * Holds a zero-padded year-month-day string joined by dashes, the form that both requests and
     * the detail screen receive.
     */
    private var checkDate = "" //时间
    /**
     * One-based page number sent as "current": onRefresh resets it to 1, onLoadMore raises it
     * before the request, and a failed later page rolls it back in onFinish.
     */
    var page = 1
    protected override fun initData() {
        initTopView("在校情况")
        bindingView.tvZx.text = "在校(0)"
        bindingView.tvCx.text = "出校(0)"
        bindingView.tvWd.text = "未考勤(0)"
        // currentTab is still 0 here, so the in-school tab starts highlighted with its sort icon
        // showing.
        clickTab()
        val dt = DateTime()
        // Today's date in the device's default time zone, formatted by Joda-Time.
        checkDate = dt.toString("yyyy-MM-dd")
        Logger.d("checkDate = $checkDate")
        bindingView.tvTime.text = dt.toString("yyyy年MM月dd日")
        mAdapter = TeacherAttendHomeAdapter(R.layout.item_teacher_attend_home, mList)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.addItemDecoration(SpaceItemDecoration(0, 14, 0, 0))
        bindingView.rv.adapter = mAdapter
        // The row opens the detail screen with the teacher's userId and the date being viewed, so
        // the details match the list's day.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            val bean = mList[position]
            bundle.putString("userId", bean?.userId)
            bundle.putString("checkDate", checkDate)
            ActivityUtil.goForward(me, TeacherAttendDetailsAct::class.java, bundle, false)
        }
        // The picker must exist before showDatePicker runs, because that method does nothing while
        // the dialog is null.
        initDatePicker()
        queryTeachersAttend()
        // autoRefresh ends in onRefresh, which loads page 1 of the list and the counts again.
        bindingView.smartLayout.autoRefresh()
    }

    protected override fun getLayoutId(): Int = R.layout.act_teacher_attend_home

    protected override fun initListener() {
        bindingView.tvTimeBtn.setOnClickListener(this)
        bindingView.rlZx.setOnClickListener(this)
        bindingView.rlLx.setOnClickListener(this)
        bindingView.rlWdk.setOnClickListener(this)
        bindingView.smartLayout.setOnRefreshLoadMoreListener(this)
    }

    private fun initDatePicker() {
        val mCalendar = Calendar.getInstance()
        // The picker opens on today and reports a zero-based month like Calendar. Picking month
        // index 2, day 5 gives m = 3, month "03" and day "05".
        datePickerDialog = DatePickerDialog.newInstance({ view, year, monthOfYear, dayOfMonth ->
            val m = monthOfYear + 1
            val month = if (m < 10) "0$m" else m.toString()
            val day = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
            checkDate = "$year-$month-$day"
            bindingView.tvTime.text = "$year" + "年" + month + "月" + day + "日"
            queryTeachersAttend()
            bindingView.smartLayout.autoRefresh()
        }, mCalendar[Calendar.YEAR], mCalendar[Calendar.MONTH], mCalendar[Calendar.DATE], false)
    }

    override fun onClick(v: View) {
        Log.i(TAG, "刷新控件状态 = " + bindingView.smartLayout.state)
        // Clicks, including the date button, are ignored unless the refresh layout is idle, so a
        // new load cannot start while another one is running.
        if (bindingView.smartLayout.state !== RefreshState.None) {
            return
        }
        when (v.id) {
            R.id.tv_time_btn -> showDatePicker()
            // A second tap on the active in-school tab flips its sort icon, which requestData
            // sends as "order". A tap from another tab only switches tabs and leaves the icon's
            // earlier state as it was.
            R.id.rl_zx -> if (currentTab == 0) {
                //点击相同按钮，进行切换排序
                bindingView.ivSortIn.isSelected = !bindingView.ivSortIn.isSelected
                bindingView.smartLayout.autoRefresh()
            } else {
                currentTab = 0
                clickTab()
                mAdapter?.setCurrentTab(currentTab)
                bindingView.smartLayout.autoRefresh()
            }
            R.id.rl_lx -> if (currentTab == 1) {
                //点击相同按钮，进行切换排序
                bindingView.ivSortOut.isSelected = !bindingView.ivSortOut.isSelected
                bindingView.smartLayout.autoRefresh()
            } else {
                currentTab = 1
                clickTab()
                mAdapter?.setCurrentTab(currentTab)
                bindingView.smartLayout.autoRefresh()
            }
            R.id.rl_wdk -> {
                // The no-attendance tab has no sort icon, so tapping it again does nothing.
                if (currentTab == 2) return
                currentTab = 2
                clickTab()
                mAdapter?.setCurrentTab(currentTab)
                bindingView.smartLayout.autoRefresh()
            }
            else -> {
            }
        }
    }

    /**
     * 弹出时间选择器
     */
    private fun showDatePicker() {
        if (datePickerDialog != null) {
            datePickerDialog!!.setVibrate(false)
            // Limits the years the picker offers; dates outside 1985 to 2036 cannot be chosen.
            datePickerDialog!!.setYearRange(1985, 2036)
            datePickerDialog!!.setCloseOnSingleTapDay(false)
            datePickerDialog!!.show(supportFragmentManager, "datepicker")
        }
    }

    /**
     * Clears the selection state on all three tabs first, then marks only the tab named by
     * currentTab, so exactly one tab looks active for 0, 1 or 2.
     */
    private fun clickTab() {
        bindingView.tvZx.isSelected = false
        ViewUtils.invisible(bindingView.ivSortIn)
        ViewUtils.invisible(bindingView.vDiviveIn)
        bindingView.tvCx.isSelected = false
        ViewUtils.invisible(bindingView.ivSortOut)
        ViewUtils.invisible(bindingView.vDiviveOut)
        bindingView.tvWd.isSelected = false
        ViewUtils.invisible(bindingView.vDiviveWd)
        if (currentTab == 0) {
            bindingView.tvZx.isSelected = true
            ViewUtils.visible(bindingView.ivSortIn)
            ViewUtils.visible(bindingView.vDiviveIn)
        }
        if (currentTab == 1) {
            bindingView.tvCx.isSelected = true
            ViewUtils.visible(bindingView.ivSortOut)
            ViewUtils.visible(bindingView.vDiviveOut)
        }
        if (currentTab == 2) {
            bindingView.tvWd.isSelected = true
            ViewUtils.visible(bindingView.vDiviveWd)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh always starts over at page 1, and the page-1 branch of the response replaces
        // the list.
        page = 1
        requestData()
        queryTeachersAttend()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is raised before the request; onFinish lowers it again if this page
        // fails.
        page++
        requestData()
    }

    /**
     * 获取老师考勤情况总数  在校(0) 出校(0) 未考勤(0)
     */
    private fun queryTeachersAttend() {
        // The counts request sends only the date on top of the helper's map, so it does not depend
        // on the tab or the page.
        val map = ParameterHelper.getUidMap()
        map["checkDate"] = checkDate
        RxRetrofitManager.getInstance()
            .apiService
            .postJsonObjForm("check-read/xmCheckUserStatistics/queryXmCheckUserStatisticsList", map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe(object : RxObserver<ResponseBody<JsonObject?>?>(me) {
                override fun onSuccess(response: ResponseBody<JsonObject?>?, code: Int) {
                    val bean: TeacherAttendBean = JsonUtil.toBean(response, TeacherAttendBean::class.java)
                    bindingView.tvZx.text = "在校(" + bean.getZxCount().toString() + ")"
                    bindingView.tvCx.text = "出校(" + bean.getLxCount().toString() + ")"
                    bindingView.tvWd.text = "未考勤(" + bean.getWdCount().toString() + ")"
                }
            })
    }

    private fun requestData() {
        val isOrder: Boolean
        // The sort flag comes from the selected state of the tab's sort icon, which onClick
        // toggles. No-attendance has no sort and always sends false.
        when (currentTab) {
            0 -> {
                dataType = "zx" //zx在校 lx离校 wd未考勤
                isOrder = bindingView.ivSortIn.isSelected
            }
            1 -> {
                dataType = "lx"
                isOrder = bindingView.ivSortOut.isSelected
            }
            2 -> {
                dataType = "wd"
                isOrder = false
            }
            else -> isOrder = false
        }
        // Each page asks for 30 records, for the school stored in AppHelper.
        val map = hashMapOf<String, Any>(
            "checkDate" to checkDate,  //考勤日期
            "schoolId" to AppHelper.getInstance().schId,
            "dataType" to dataType,  //zx在校 lx离校 wd未考勤
            "current" to page,
            "size" to 30,
            "order" to isOrder //是否降序
        )
        RxRetrofitManager.getInstance()
            .apiService
            .postJsonObjForm("check-read/xmCheckUserStatistics/queryXmCheckUserDetailsList", map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe(object : RxObserver<ResponseBody<JsonObject?>?>(me) {
                // Captures the page this request was made for, so onFinish can tell whether page
                // still points at it. If a refresh has reset page to 1 in the meantime, no
                // rollback happens.
                private val requestedPage = page
                private var succeeded = false

                override fun onSuccess(response: ResponseBody<JsonObject?>?, code: Int) {
                    succeeded = true
                    val bean: TeacherAttendHomeBean? = JsonUtil.toBean(response, TeacherAttendHomeBean::class.java)
                    // Page 1 replaces the list. An empty first page shows the empty view, which is
                    // attached to the RecyclerView's parent.
                    if (page == 1) {
                        mList.clear()
                        if (bean?.getRecords()?.isEmpty() == true) {
                            mAdapter?.setNewData(mList)
                            mAdapter?.setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                        } else {
                            if (bean!!.getRecords() != null) mList.addAll(bean.getRecords())
                            mAdapter?.setNewData(mList)
                        }
                    } else {
                        // An empty later page tells the refresh layout that there is no more data,
                        // which stops further load-more calls. page stays at the empty page's
                        // number.
                        if (bean?.getRecords()?.isEmpty() == true) {
                            bindingView.smartLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            if (bean!!.getRecords() != null) mList.addAll(bean.getRecords())
                            mAdapter?.setNewData(mList)
                        }
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // succeeded is set only in onSuccess. Example: load more moves page from 2 to
                    // 3 and the request fails; page still equals 3, so it drops back to 2 and the
                    // next load more asks for page 3 again.
                    if (!succeeded && requestedPage > 1 && page == requestedPage) page--
                    bindingView.smartLayout.finishRefresh()
                    // Both indicators are ended whatever the outcome, which returns the layout to
                    // idle so onClick accepts clicks again.
                    bindingView.smartLayout.finishLoadMore()
                }
            })
    }
}
