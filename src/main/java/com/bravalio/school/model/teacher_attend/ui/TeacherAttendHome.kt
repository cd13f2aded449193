/*
 * Shows, for one chosen day, how many staff fall into each of three attendance groups and a paged,
 * optionally name-filtered and sorted list for the selected group. initData sets the date to today
 * and builds the adapter over mList. It then loads the counts and starts a refresh, whose
 * onRefresh resets page and calls requestData and queryTeachersAttend. The fields currentTab,
 * checkDate, page, searchName and the two sort icons' selected flags are shared state that
 * requestData reads when it builds its request. Tab clicks, date picks and searches all change
 * that state and then go through autoRefresh rather than calling the requests directly.
 */
package com.bravalio.school.model.teacher_attend.ui

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.fourmob.datetimepicker.date.DatePickerDialog
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.bean.TeacherAttendBean
import com.bravalio.school.data.ParameterHelper
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.ActTeacherAttendHomeBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.teacher_attend.adapter.TeacherAttendHomeAdapter
import com.bravalio.school.model.teacher_attend.bean.TeacherAttendHomeBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ViewUtils
import com.bravalio.school.widget.SpaceItemDecoration

import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar

import org.joda.time.DateTime

class TeacherAttendHome : XYDBaseActivity<ActTeacherAttendHomeBinding>(), View.OnClickListener, OnRefreshLoadMoreListener {
    /**
     * Picks the dataType code and which sort icon's selection requestData sends as "order". Each
     * change is also passed to the adapter with setCurrentTab.
     */
    private var currentTab = 0 // 0=在校,1=离校,2=未考勤
    private var datePickerDialog: DatePickerDialog? = null
    internal var mAdapter: TeacherAttendHomeAdapter? = null
    /**
     * requestData sets this again from currentTab before every list request, so the starting value
     * is never sent as it stands.
     */
    private var dataType = "zx"
    /**
     * This same list is given to the adapter and handed back with setNewData after each load. Page
     * 1 clears it and later pages append to it, so item positions always match mList indexes.
     */
    internal var mList = ArrayList<TeacherAttendHomeBean.RecordsBean>()
    /**
     * Held as "yyyy-MM-dd". It is sent to both endpoints and passed on to the details screen.
     */
    private var checkDate = ""
    /**
     * A 1-based page number sent as "current".
     */
    internal var page = 1
    /**
     * An empty value means no name filter. It changes only when the keyboard's done action fires.
     */
    private var searchName = ""

    override fun getLayoutId(): Int {
        return R.layout.act_teacher_attend_home
    }

    /**
     * checkDate must be set before the first queries run. clickTab runs while currentTab is still
     * 0, so the first tab opens highlighted.
     */
    override fun initData() {
        initTopView("在校情况")
        // These zero counts stay on screen until queryTeachersAttend succeeds.
        bindingView.tvZx.setText("在校(0)")
        bindingView.tvCx.setText("出校(0)")
        bindingView.tvWd.setText("未考勤(0)")
        clickTab()
        val time = DateTime()
        checkDate = time.toString("yyyy-MM-dd")
        Logger.d("checkDate = " + checkDate)
        bindingView.tvTime.setText(time.toString("yyyy年MM月dd日"))
        mAdapter = TeacherAttendHomeAdapter(R.layout.item_teacher_attend_home, mList)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.addItemDecoration(SpaceItemDecoration(0, 14, 0, 0))
        bindingView.rv.adapter = mAdapter
        // The index i reads straight from mList, which works because the adapter is built over
        // that same list.
        mAdapter!!.setOnItemClickListener { adapter, view, i ->
            val bundle = Bundle()
            val bean = mList[i]
            bundle.putString("userId", bean?.userId)
            bundle.putString("checkDate", checkDate)
            ActivityUtil.goForward(me, TeacherAttendDetailsAct::class.java, bundle, false)
        }
        initDatePicker()
        queryTeachersAttend()
        // This triggers onRefresh, which loads page 1 and asks for the counts a second time.
        bindingView.smartLayout.autoRefresh()
    }

    override fun initListener() {
        bindingView.tvTimeBtn.setOnClickListener(this)
        bindingView.rlZx.setOnClickListener(this)
        bindingView.rlLx.setOnClickListener(this)
        bindingView.rlWdk.setOnClickListener(this)
        bindingView.smartLayout.setOnRefreshLoadMoreListener(this)
        // Only IME_ACTION_DONE updates searchName, but returning true consumes every editor
        // action. Submitting an empty box removes the filter, because requestData only adds "name"
        // when searchName is not empty.
        bindingView.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    searchName = v?.text.toString()
                    QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                    bindingView.smartLayout.autoRefresh()
                }
                return true
            }
        })
    }

    private fun initDatePicker() {
        val instance = Calendar.getInstance()
        // The listener receives year, a zero-based month and the day. For example, i1=2 gives "3",
        // which is padded to "03". i1=9 gives "10", which is not padded. A day i2=5 becomes "05".
        datePickerDialog = DatePickerDialog.newInstance(DatePickerDialog.OnDateSetListener { view, i, i1, i2 ->
            var month = (i1 + 1).toString()
            var day = i2.toString() + ""
            if (i1 < 9) {
                month = "0" + month
            }
            if (i2 <= 9) {
                day = "0$i2"
            }
            checkDate = i.toString() + "-" + month + "-" + day
            bindingView.tvTime.setText(i.toString() + "年" + month + "月" + day + "日")
            // The counts load at once for the new date, and the list reloads through autoRefresh.
            queryTeachersAttend()
            bindingView.smartLayout.autoRefresh()
        }, instance[Calendar.YEAR], instance[Calendar.MONTH], instance[Calendar.DAY_OF_MONTH], false)
    }

    /**
     * Taps are ignored unless the refresh layout is idle (None). This stops a tab or date change
     * in the middle of a load that would otherwise mix pages from different queries.
     */
    override fun onClick(v: View) {
        Log.i(TAG, "刷新控件状态 = " + bindingView.smartLayout.state)
        if (bindingView.smartLayout.state !== RefreshState.None) {
            return
        }
        when (v.id) {
            R.id.tv_time_btn -> {
                showDatePicker()
            }
            R.id.rl_zx -> {
                // Tapping the tab that is already open flips its sort icon's selection, which
                // requestData sends as "order", and then reloads. The third tab has no sort icon,
                // so tapping it again does nothing.
                if (currentTab == 0) {
                    bindingView.ivSortIn.isSelected = !bindingView.ivSortIn.isSelected
                    bindingView.smartLayout.autoRefresh()
                    return
                }
                // 在校
                currentTab = 0
                clickTab()
                // The adapter gets the new tab before the reload fills the list.
                if (mAdapter != null) mAdapter!!.setCurrentTab(currentTab)
                bindingView.smartLayout.autoRefresh()
            }
            R.id.rl_lx -> {
                if (currentTab == 1) {
                    bindingView.ivSortOut.isSelected = !bindingView.ivSortOut.isSelected
                    bindingView.smartLayout.autoRefresh()
                    return
                }
                // 离校
                currentTab = 1
                clickTab()
                if (mAdapter != null) mAdapter!!.setCurrentTab(currentTab)
                bindingView.smartLayout.autoRefresh()
            }
            R.id.rl_wdk -> {
                if (currentTab == 2) {
                    return
                }
                // 未考勤
                currentTab = 2
                clickTab()
                if (mAdapter != null) mAdapter!!.setCurrentTab(currentTab)
                bindingView.smartLayout.autoRefresh()
            }
        }
    }

    private fun showDatePicker() {
        if (datePickerDialog != null) {
            datePickerDialog!!.setVibrate(false)
            // These bounds are fixed values and are not based on the current date.
            datePickerDialog!!.setYearRange(1985, 2036)
            datePickerDialog!!.setCloseOnSingleTapDay(false)
            datePickerDialog!!.show(supportFragmentManager, "datepicker")
        }
    }

    /**
     * Clears the highlight, sort icon and divider on all three tabs, then shows them for
     * currentTab only. Only tabs 0 and 1 show a sort icon.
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

    /**
     * Setting page to 1 makes the success handler clear mList instead of adding to it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        requestData()
        queryTeachersAttend()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before the request, so requestData asks for the next 30 rows. A
        // failed request lowers it again.
        page++
        requestData()
    }

    /**
     * Sends the user map plus checkDate and handles only success, filling the three tab labels
     * from zxCount, lxCount and wdCount.
     */
    private fun queryTeachersAttend() {
        val uidMap = ParameterHelper.getUidMap()
        uidMap["checkDate"] = checkDate
        RxRetrofitManager.getInstance()
                .apiService
                .postJsonObjForm("check-read/xmCheckUserStatistics/queryXmCheckUserStatisticsList", uidMap)
                .subscribeOn(Schedulers.io())
                .lifeOnMain(this)
                .subscribe(object : RxObserver<ResponseBody<JsonObject>>(me) {
                    public override fun onSuccess(response: ResponseBody<JsonObject>, code: Int) {
                        val bean = JsonUtil.toBean(response, TeacherAttendBean::class.java)
                        bindingView.tvZx.setText("在校(" + bean.zxCount + ")")
                        bindingView.tvCx.setText("出校(" + bean.lxCount + ")")
                        bindingView.tvWd.setText("未考勤(" + bean.wdCount + ")")
                    }
                })
    }

    /**
     * isUp stays false for tab 2, so that list is always requested with order false.
     */
    private fun requestData() {
        var isUp = false
        when (currentTab) {
            0 -> {
                dataType = "zx"
                isUp = bindingView.ivSortIn.isSelected
            }
            1 -> {
                dataType = "lx"
                isUp = bindingView.ivSortOut.isSelected
            }
            2 -> dataType = "wd"
        }
        val map: MutableMap<String, Any> = HashMap()
        map["checkDate"] = checkDate
        map["schoolId"] = AppHelper.getInstance().schId
        map["dataType"] = dataType
        map["current"] = page
        // Each page holds 30 rows.
        map["size"] = 30
        map["order"] = isUp
        // The name filter is sent only when the user has typed a search.
        if (searchName.length > 0) {
            map["name"] = searchName
        }
        RxRetrofitManager.getInstance()
                .apiService
                .postJsonObjForm("check-read/xmCheckUserStatistics/queryXmCheckUserDetailsList", map)
                .subscribeOn(Schedulers.io())
                .lifeOnMain(this)
                .subscribe(object : RxObserver<ResponseBody<JsonObject>>(me) {
                    override fun onSuccess(response: ResponseBody<JsonObject>, code: Int) {
                        val bean = JsonUtil.toBean(response, TeacherAttendHomeBean::class.java)
                        // On page 1 the list is replaced. An empty result clears the adapter,
                        // shows view_empty and returns before any rows are added.
                        if (page == 1) {
                            mList.clear()
                            if (bean != null && bean.records!! != null && bean.records!!.isEmpty()) {
                                if (null != mAdapter) {
                                    mAdapter!!.setNewData(mList)
                                }
                                if (null != mAdapter) {
                                    mAdapter!!.setEmptyView(R.layout.view_empty,
                                            bindingView.rv.getParent() as ViewGroup)
                                }
                                return
                            }
                            if (bean.records!! != null) {
                                mList.addAll(bean.records!!)
                            }
                            if (null != mAdapter) {
                                mAdapter!!.setNewData(mList)
                            }
                        } else {
                            // On later pages an empty result means there are no more rows.
                            // finishLoadMoreWithNoMoreData stops the layout from asking for
                            // further pages.
                            if (bean != null && bean.records!! != null && bean.records!!.isEmpty()) {
                                bindingView.smartLayout.finishLoadMoreWithNoMoreData()
                                return
                            }
                            if (bean.records!! != null) {
                                mList.addAll(bean.records!!)
                            }
                            if (null != mAdapter) {
                                mAdapter!!.setNewData(mList)
                            }
                        }
                    }

                    // Ends both the refresh and load-more indicators, since either one may have
                    // started this request. This lets the layout state return to None, which
                    // onClick needs before it accepts taps.
                    public override fun onFinish() {
                        super.onFinish()
                        bindingView.smartLayout.finishRefresh()
                        bindingView.smartLayout.finishLoadMore()
                    }

                    override fun onFailed(throwable: Throwable) {
                        // Page 1 is never lowered, so a failed refresh asks for page 1 again next
                        // time.
                        if (page > 1) page--
                    }
                })
    }
}
