/*
 * Shows dormitory check records for one status and date, grouped into six check-time sections,
 * with paging and a student search. Intent extras set the starting name, status, type, date and
 * grade. The radio buttons, the "look all" link and the date picker change type or time, pass the
 * new value to the adapter and start an autoRefresh. The refresh listener resets pageNo and calls
 * requestData, which rebuilds or extends dataList and then copies the sections that match into
 * list for the adapter. searchData sends a student name and opens QsSearchInfoAct for the match
 * the user picks.
 */
package com.bravalio.school.model.mj_attendance.ui

import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.bravalio.school.R
import com.bravalio.school.base.App
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.bean.SearchStuBean
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.ActQsGradeDetailBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.mj_attendance.adapter.QsDetailAdapter
import com.bravalio.school.model.mj_attendance.bean.QsDetailBean
import com.bravalio.school.model.mj_attendance.bean.QsDetailChildBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.widget.CommonChoseDate
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime

/**
 * Supplies the hooks of XYDBaseActivity (layout id, data, listeners, adapter); the order in which
 * they run is set by the base class.
 */
class QsGradeDetailAct : XYDBaseActivity<ActQsGradeDetailBinding>() {

    /**
     * Null until initAdapter runs, so every use goes through a safe call and does nothing before
     * that.
     */
    var adapter: QsDetailAdapter? = null

    /**
     * Title prefix taken from the extras; a missing "name" key falls back to the whole-school dorm
     * attendance title.
     */
    private var name: String = ""
    /**
     * Check date string sent as checkDate and parsed by DateTime; empty means no date is chosen
     * yet.
     */
    var time = ""
    /**
     * Check-time code (am_c, noon_r, noon_c, pm_r, pm_c, ng_r) or empty for all sections; it
     * decides which sections requestData keeps in list.
     */
    var type = ""
    /**
     * Status code sent to the server as dataType and to the search screen under the same key.
     */
    var status = ""
    /**
     * 1-based page sent with each request; a refresh resets it and load-more increments it.
     */
    private var pageNo = 1

    /**
     * Optional grade filter; both requests add it only when it is non-empty.
     */
    private var gradeId = ""

    /**
     * Always six sections after a successful refresh, in the fixed order am_c, noon_r, noon_c,
     * pm_r, pm_c, ng_r; load-more writes into them by index.
     */
    var dataList = mutableListOf<QsDetailChildBean>() //全部数据

    /**
     * The same list instance is handed to the adapter in initAdapter and refilled after each
     * response.
     */
    var list = mutableListOf<QsDetailChildBean>() //显示数据

    /**
     * Reads the extras, sets the title and date, and chooses the first check type before any data
     * is loaded.
     */
    override fun initData() {
        intent.extras?.let {
            name = it.getString("name", "全校寝室考勤")
            status = it.getString("status", "")
            type = it.getString("type", "")
            time = it.getString("checkDate", "")

            gradeId = it.getString("gradeId", "")
        }
        // Only the five known status codes add a suffix to the title; any other value, empty
        // included, shows the plain name.
        when (status) {
            "wd" -> {
//                未考勤
                initTopBarQmui("$name-未考勤")
            }
            "zc" -> {
//                正常
                initTopBarQmui("$name-正常")
            }
            "wc" -> {
//                晚出
                initTopBarQmui("$name-晚出")
            }
            "wg" -> {
//                晚归
                initTopBarQmui("$name-晚归")
            }
            "qj" -> {
//                请假
                initTopBarQmui("$name-请假")
            }
            else -> {
                initTopBarQmui(name)
            }
        }

        // DateTime parses the stored ISO-style date, and the pattern adds the short weekday after
        // it.
        bindingView.tvTime.text = if (time.isEmpty()) "" else DateTime(time).toString("yyyy-MM-dd E")

        // Passes the starting filters to the adapter if it already exists; it also gets them
        // through its constructor in initAdapter.
        adapter?.apply {
            status = this@QsGradeDetailAct.status
            checkDate = this@QsGradeDetailAct.time
            type = this@QsGradeDetailAct.type
        }

//        切换进来直接选中相应 type
        when (type) {
            "am_c" -> {
//                早上出寝
                bindingView.includeLayout.rb1.isChecked = true
                // Each matched type returns before the autoRefresh at the end, so loading relies
                // on the radio group listener from initListener reacting to this check, if that
                // listener is already registered.
                return
            }
            "noon_r" -> {
//            中午入寝
                bindingView.includeLayout.rb2.isChecked = true
                return
            }
            "noon_c" -> {
//            中午出寝
                bindingView.includeLayout.rb3.isChecked = true
                return
            }
            "pm_r" -> {
//            下午入寝
                bindingView.includeLayout.rb4.isChecked = true
                return
            }
            "pm_c" -> {
//            下午出寝
                bindingView.includeLayout.rb5.isChecked = true
                return
            }
            "ng_r" -> {
//            晚上入寝
                bindingView.includeLayout.rb6.isChecked = true
                return
            }
            else -> {
            }
        }
        // Reached only for an empty or unknown type, which loads every section.
        bindingView.smartLayout.autoRefresh()
    }

    override fun initListener() {
//        点击搜索学生
        bindingView.etSearch.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                // Only the keyboard's search action starts a search; other actions are ignored.
                EditorInfo.IME_ACTION_SEARCH -> {
                    searchData(v?.text.toString())
//                    关闭软件盘
                    QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                }
            }
            // Returning true consumes every editor action, including ones that are not searches.
            true
        }

        bindingView.llTimeSelectLayout.setOnClickListener {
            // Requires time as year-month-day separated by '-', with at least three integer parts.
            // An empty time starts the picker at today's date.
            val pickTime = if (time.isEmpty()) DateTime().toString("yyyy-MM-dd") else time
            // The three parts are read by position after splitting on "-", so the string must
            // start with year, month and day in that order.
            val mYear = Integer.parseInt(pickTime.split("-").toTypedArray()[0])
            val mMonth = Integer.parseInt(pickTime.split("-").toTypedArray()[1])
            val mDay = Integer.parseInt(pickTime.split("-").toTypedArray()[2])
            // Choosing a date updates the label, the stored time and the adapter, then reloads
            // from page 1 through autoRefresh.
            CommonChoseDate(me, supportFragmentManager, mYear, mMonth, mDay).setmOnCommonChoseDateListener { date ->
                bindingView.tvTime.text = DateTime(date).toString("yyyy-MM-dd  E")
                time = date
                adapter?.changeDate(time)
                bindingView.smartLayout.autoRefresh()
            }
        }

//        type 参数     am_c 早上出寝 noon_r 中午入寝 noon_c 中午出寝 pm_c 下午出寝 pm_r 下午入寝 ng_r 晚上入寝
//        单选框
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // rb1 to rb4 sit in radioGroup1 and rb5 to rb6 in radioGroup2; clearing the other
                // group makes the two behave as one set of six choices.
                R.id.rb1 -> {
//                    早上出寝
                    if (bindingView.includeLayout.rb1.isChecked) {
                        // clearCheck fires the other group's listener with no checked id, which
                        // matches none of its branches, so no second refresh starts.
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "am_c"
                        adapter?.changeType(type)
                        bindingView.smartLayout.autoRefresh()
                    }
                }
                R.id.rb2 -> {
//                    中午入寝
                    if (bindingView.includeLayout.rb2.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "noon_r"
                        adapter?.changeType(type)
                        bindingView.smartLayout.autoRefresh()
                    }
                }
                R.id.rb3 -> {
//                    中午出寝
                    if (bindingView.includeLayout.rb3.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "noon_c"
                        adapter?.changeType(type)
                        bindingView.smartLayout.autoRefresh()
                    }
                }

                R.id.rb4 -> {
//                下午入寝
                    if (bindingView.includeLayout.rb4.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "pm_r"
                        adapter?.changeType(type)
                        bindingView.smartLayout.autoRefresh()
                    }
                }
            }
        }

        // Same pattern as radioGroup1: set the type, clear the other group, tell the adapter and
        // reload.
        bindingView.includeLayout.radioGroup2.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb5 -> {
//                下午出寝
                    if (bindingView.includeLayout.rb5.isChecked) {
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type = "pm_c"
                        adapter?.changeType(type)
                        bindingView.smartLayout.autoRefresh()
                    }
                }
                R.id.rb6 -> {
//                晚上入寝
                    if (bindingView.includeLayout.rb6.isChecked) {
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type = "ng_r"
                        adapter?.changeType(type)
                        bindingView.smartLayout.autoRefresh()
                    }
                }
            }
        }

        // An empty type makes requestData keep every non-empty section.
        bindingView.includeLayout.tvLookAll.setOnClickListener {
//            查看全部
            type = ""
            adapter?.changeType(type)
//            取消选中
            bindingView.includeLayout.radioGroup1.clearCheck()
            bindingView.includeLayout.radioGroup2.clearCheck()
            bindingView.smartLayout.autoRefresh()
        }

        // Both paths reach requestData; only the flag and pageNo differ.
        bindingView.smartLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh always starts from page 1, so requestData rebuilds dataList instead of
                // appending to it.
                pageNo = 1
                requestData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request; onFailed moves it back if the request
                // fails.
                pageNo++
                requestData(false)
            }
        })

    }

    /**
     * Passes the shared list and the current filters to the adapter and attaches it with a
     * vertical layout.
     */
    override fun initAdapter() {
        super.initAdapter()

        adapter = QsDetailAdapter(R.layout.item_qs_detail_title, list, status, time, type, true)

        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.adapter = adapter

    }

    /**
     * Posts the filters for one page and merges the reply into dataList: a refresh replaces it and
     * load-more appends to it. It then chooses which sections to show.
     */
    private fun requestData(isRefresh: Boolean) {
        val params: MutableMap<String, Any> = HashMap()
        params["uid"] = AppHelper.getInstance().userId
        params["checkDate"] = time
        params["dataType"] = status
        params["type"] = type
        params["pageNo"] = pageNo
        // With 30 rows per page, a section with total 45 needs two pages: page 1 fills 30 entries
        // and load-more adds the other 15.
        params["pageSize"] = 30
        if (gradeId.isNotEmpty()) {
            params["gradeId"] = gradeId
        }
        // The zzdTypeQs value comes from the shared view model held by App.
        params["zzdType"] = App.vm.zzdTypeQs

        // The request runs on the IO scheduler, and lifeOnMain delivers the result on the main
        // thread, bound to this activity's lifetime.
        val observable = RxRetrofitManager.instance.getApiService().postJsonObjForm("check-read/qsCheckStatistics/v3/queryQsCheckList", params).subscribeOn(
            Schedulers.io())
        observable.lifeOnMain(this).subscribe(object : RxObserver<ResponseBody<JsonObject>>(me) {
            override fun onSuccess(response: ResponseBody<JsonObject>, code: Int) {
                // toBean can give null here, which both branches below check.
                val bean = JsonUtil.toBean(response, QsDetailBean::class.java)

                if (isRefresh) {
                    // With no parsed body, a refresh shows the empty view and returns before the
                    // section filter and the hasNext check.
                    if (bean == null) {
                        adapter?.setNewData(null)
                        adapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                        return
                    }
                    // Clearing first keeps exactly six sections; the indexes used by load-more and
                    // by the type filter depend on this order.
                    dataList.clear()
                    // Each section gets its own fresh list, so a missing group in the reply leaves
                    // an empty list with total 0.
                    QsDetailChildBean().apply {
                        title = "早上出寝"
                        type = "am_c"
                        total = bean.am_c?.total ?: 0
                        list = mutableListOf()
                        bean.am_c?.list?.let { this.list?.addAll(it) }
                    }.apply {
                        dataList.add(this)
                    }
                    QsDetailChildBean().apply {
                        title = "中午入寝"
                        type = "noon_r"
                        total = bean.noon_r?.total ?: 0
                        list = mutableListOf()
                        bean.noon_r?.list?.let { this.list?.addAll(it) }
                    }.apply {
                        dataList.add(this)
                    }
                    QsDetailChildBean().apply {
                        title = "中午出寝"
                        type = "noon_c"
                        total = bean.noon_c?.total ?: 0
                        list = mutableListOf()

                        bean.noon_c?.list?.let { this.list?.addAll(it) }
                    }.apply {
                        dataList.add(this)
                    }
                    QsDetailChildBean().apply {
                        title = "下午入寝"
                        type = "pm_r"
                        total = bean.pm_r?.total ?: 0
                        list = mutableListOf()
                        bean.pm_r?.list?.let { this.list?.addAll(it) }
                    }.apply {
                        dataList.add(this)
                    }
                    QsDetailChildBean().apply {
                        title = "下午出寝"
                        type = "pm_c"
                        total = bean.pm_c?.total ?: 0
                        list = mutableListOf()
                        bean.pm_c?.list?.let { this.list?.addAll(it) }
                    }.apply {
                        dataList.add(this)
                    }
                    QsDetailChildBean().apply {
                        title = "晚上入寝"
                        type = "ng_r"
                        total = bean.ng_r?.total ?: 0
                        list = mutableListOf()
                        bean.ng_r?.list?.let { this.list?.addAll(it) }
                    }.apply {
                        dataList.add(this)
                    }
                } else {
                    // Load more appends to the six sections built by the last refresh. Without a
                    // body or those six entries it keeps what is shown.
                    if (bean == null || dataList.size < 6) return
                    // The total is replaced by the latest value, while the rows are added after
                    // the ones already loaded.
                    dataList[0].total = bean.am_c?.total ?: 0
                    bean.am_c?.list?.let { dataList[0].list?.addAll(it) }

                    dataList[1].total = bean.noon_r?.total ?: 0
                    bean.noon_r?.list?.let { dataList[1].list?.addAll(it) }

                    dataList[2].total = bean.noon_c?.total ?: 0
                    bean.noon_c?.list?.let { dataList[2].list?.addAll(it) }

                    dataList[3].total = bean.pm_r?.total ?: 0
                    bean.pm_r?.list?.let { dataList[3].list?.addAll(it) }

                    dataList[4].total = bean.pm_c?.total ?: 0
                    bean.pm_c?.list?.let { dataList[4].list?.addAll(it) }

                    dataList[5].total = bean.ng_r?.total ?: 0
                    bean.ng_r?.list?.let { dataList[5].list?.addAll(it) }
                }


                // list is rebuilt from dataList on every parsed response. Its entries are the same
                // objects as in dataList, not copies.
                list.clear()
                // Filters by the type held when the response arrives; a section must have rows and
                // a positive total to be shown.
                when (type) {
                    "am_c" -> {
//                                                早上出寝列表不为空 将其添加到 list 中
                        if (!dataList[0].list.isNullOrEmpty() && (dataList[0].total > 0)) {
//                            添加到 list 中
                            list.add(dataList[0])
                        }
                    }
                    "noon_r" -> {
//                                                中午入寝列表不为空 将其添加到 list 中
                        if (!dataList[1].list.isNullOrEmpty() && (dataList[1].total > 0)) {
//                            添加到 list 中
                            list.add(dataList[1])
                        }
                    }
                    "noon_c" -> {
//                                                中午出寝列表不为空 将其添加到 list 中
                        if (!dataList[2].list.isNullOrEmpty() && (dataList[2].total > 0)) {
//                            添加到 list 中
                            list.add(dataList[2])
                        }
                    }
                    "pm_r" -> {
//                                                下午入寝列表不为空 将其添加到 list 中
                        if (!dataList[3].list.isNullOrEmpty() && (dataList[3].total > 0)) {
//                            添加到 list 中
                            list.add(dataList[3])
                        }
                    }

                    "pm_c" -> {
//                                                下午出寝列表不为空 将其添加到 list 中
                        if (!dataList[4].list.isNullOrEmpty() && (dataList[4].total > 0)) {
//                            添加到 list 中
                            list.add(dataList[4])
                        }
                    }

                    "ng_r" -> {
//                                                晚上入寝列表不为空 将其添加到 list 中
                        if (!dataList[5].list.isNullOrEmpty() && (dataList[5].total > 0)) {
//                            添加到 list 中
                            list.add(dataList[5])
                        }
                    }
                    else -> {
//                                            遍历 dataList 的数据 将列表不为空的数据添加到 list 中
                        val personCount = dataList.size
                        // With type empty, every section with rows is kept in order; if only
                        // noon_r and ng_r have rows, list holds those two.
                        for (i in 0 until personCount) {
                            if (!dataList[i].list.isNullOrEmpty() && (dataList[i].total > 0)) {
//                            添加到 list 中
                                list.add(dataList[i])
                            }
                        }
                    }
                }

                // An empty result clears the adapter and shows the empty layout inside the
                // RecyclerView's parent.
                if (list.isNullOrEmpty()) {
                    adapter?.setNewData(null)
                    adapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                } else {
                    adapter?.setNewData(list)
                }

                // Load-more is turned off once the server reports no next page; nothing in this
                // method turns it back on.
                if (!bean.hasNext) {
                    bindingView.smartLayout.setNoMoreData(true)
                }
            }

            // Error handling is left to RxObserver; this override only restores the page counter.
            override fun onFailed(throwable: Throwable) {
                super.onFailed(throwable)
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (!isRefresh && pageNo > 1) pageNo--
            }

            // Ends both the refresh and the load-more animation, whichever one started this
            // request.
            override fun onFinish() {
                super.onFinish()
                // Runs after success or failure, so the spinner never stays on.
                bindingView.smartLayout.finishRefresh()
                bindingView.smartLayout.finishLoadMore()
            }
        })
    }

    /**
     * 搜索
     */
    private fun searchData(stuName: String) {
        // Matched by dismissLoading in onFinish, which runs for both success and failure.
        showLoading()
        val params: MutableMap<String, Any> = HashMap()
        params["uid"] = AppHelper.getInstance().userId
        params["stuName"] = stuName
        if (gradeId.isNotEmpty()) {
            params["gradeId"] = gradeId
        }

        // The reply is a JSON array of matching students, filtered by name and, when set, by
        // grade.
        val observable = RxRetrofitManager.instance.getApiService().postArrayForm("check-read/xmCheckStatistics/queryStudentList", params).subscribeOn(
            Schedulers.io())
        observable.lifeOnMain(this).subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
            override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                // This local list hides the activity's list field for the rest of this callback.
                var list = JsonUtil.jsonToListJudgeNotEmpty(response, Array<SearchStuBean>::class.java)

                // No match shows a toast, one match opens the detail screen at once, and several
                // matches show a menu to choose from.
                if (list.isEmpty()) {
                    ToastUtil.fail("没有搜索结果")
                } else if (list.size == 1) {
                    let {
                        val bundle = Bundle()
                        bundle.putString("title", list[0].stuName + "(" + list[0].gradeClazzName + ")")
                        bundle.putString("checkDate", time)
                        bundle.putString("dataType", status)
                        bundle.putString("stuId", list[0].stuId)
                        bundle.putString("type", type)
                        ActivityUtil.goForward(me, QsSearchInfoAct::class.java, bundle, false)
                    }
                } else {
                    // items[i] matches list[i], so the index of the tapped menu row picks the
                    // student.
                    val items = arrayOfNulls<CharSequence>(list.size)
//                                展示列表供用户选择
                    val personCount = list.size
                    for (i in 0 until personCount) {
                        items[i] = list[i].stuName + " - " + list[i].gradeClazzName
                    }
                    // Each row reads "name - class"; tapping it opens the chosen student's detail
                    // and dismisses the dialog.
                    QMUIDialog.MenuDialogBuilder(me).addItems(items) { dialog, itemIndex ->
                        let {
                            val bundle = Bundle()
                            bundle.putString("title", list[itemIndex].stuName + "(" + list[itemIndex].gradeClazzName + ")")
                            bundle.putString("checkDate", time)
                            bundle.putString("dataType", status)
                            bundle.putString("stuId", list[itemIndex].stuId)
                            bundle.putString("type", type)
                            ActivityUtil.goForward(me, QsSearchInfoAct::class.java, bundle, false)
                        }
                        dialog.dismiss()
                    }.create().show()
                }
            }

            // Closes the loading dialog opened at the start of searchData.
            override fun onFinish() {
                super.onFinish()
                dismissLoading()
            }
        })
    }

    /**
     * The layout whose binding provides every bindingView reference above.
     */
    override fun getLayoutId(): Int {
        return R.layout.act_qs_grade_detail
    }
}
