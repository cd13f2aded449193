/*
 * Shows a paged list of attendance rows for one day, grouped into six sections keyed by the codes
 * am_r, am_c, pm_r, pm_c, ng_r and ng_c, and lets the user look up a student by name. initData
 * reads the date, status, section code and grade from the launch extras, sets up the title, date
 * and adapter, and then starts the first load. The radio buttons, the date picker and the show-all
 * link change the shared time or type, pass it to the adapter and call autoRefresh. The refresh
 * layout callbacks set pageNo and call requestData, which rebuilds or extends dataList and filters
 * it into list for display.
 */
package com.galvavia.school.model.mj_attendance.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.galvavia.school.R
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.bean.SearchStuBean
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.databinding.ActMjGradeDetailBinding
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.model.mj_attendance.adapter.MjDetailAdapter
import com.galvavia.school.model.mj_attendance.bean.MjDetailBean
import com.galvavia.school.model.mj_attendance.bean.MjDetailChildBean
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.util.ActivityUtil
import com.galvavia.school.util.JsonUtil
import com.galvavia.school.widget.CommonChoseDate
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.rxjava.rxlife.RxLife
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import es.dmoral.toasty.Toasty
import org.joda.time.DateTime

class MjGradeDetailAct : XYDBaseActivity<ActMjGradeDetailBinding>() {
    /**
     * Created once in initAdapter. Before every reload the listeners push the new date or section
     * code into it with changeDate or changeType.
     */
    var adapter: MjDetailAdapter? = null
    /**
     * Base of the top bar title. It keeps the default label only when the extras lack a name.
     */
    private var name = ""
    /**
     * Date sent as checkDate. The date picker splits it on "-" into year, month and day, so it
     * must stay in yyyy-MM-dd form.
     */
    var time = ""
    /**
     * Section filter: one of the six codes, or empty for all sections. It is sent as type, and
     * requestData uses it to choose which sections of dataList reach the screen.
     */
    var type = ""
    /**
     * Sent as dataType and used to choose the title suffix. Only initData writes it, so it stays
     * fixed for this screen.
     */
    var status = ""
    /**
     * 1-based page number. A refresh resets it to 1 and each load-more raises it by one.
     */
    private var pageNo = 1
    /**
     * When empty, the gradeId key is left out of both the list request and the student search.
     */
    private var gradeId = ""
    /**
     * After a parsed refresh this holds exactly six sections in the order am_r, am_c, pm_r, pm_c,
     * ng_r, ng_c. Load-more pages append rows into these same entries by index.
     */
    var dataList: MutableList<MjDetailChildBean> = ArrayList()
    /**
     * The sections the adapter shows: the part of dataList that passes the type filter. It is
     * cleared and refilled on every parsed response.
     */
    var list: MutableList<MjDetailChildBean> = ArrayList()
    override fun initData() {
        val bundle = intent.extras
        if (bundle != null) {
            // getString with a default returns that default when the key is absent, so every field
            // keeps a defined value.
            name = bundle.getString("name", "全校门禁考勤")
            status = bundle.getString("status", "")
            type = bundle.getString("type", "")
            time = bundle.getString("checkDate", "")
            gradeId = bundle.getString("gradeId", "")
        }
        // Each known status code adds its own suffix to the title. Any other value, including
        // empty, shows the bare name.
        when (status) {
            "cd" -> initTopBarQmui("$name-迟到")
            "qj" -> initTopBarQmui("$name-请假")
            "wd" -> initTopBarQmui("$name-未考勤")
            "zc" -> initTopBarQmui("$name-正常")
            "zt" -> initTopBarQmui("$name-早退")
            else -> initTopBarQmui(name)
        }
        // Joda parses time here. The E pattern adds the weekday name in the device locale.
        bindingView!!.tvTime.text = DateTime(time).toString("yyyy-MM-dd E")
        // The adapter must exist before the radio buttons below are checked, because their
        // listeners call changeType on it.
        initAdapter()
        // For the six known codes this branch does not refresh by itself. The checked-change
        // listeners set in initListener call autoRefresh when a button becomes checked. Any other
        // type, including empty, starts the refresh directly.
        when (type) {
            "am_c" -> bindingView!!.includeLayout.rb2.isChecked = true
            "am_r" -> bindingView!!.includeLayout.rb1.isChecked = true
            "ng_c" -> bindingView!!.includeLayout.rb6.isChecked = true
            "ng_r" -> bindingView!!.includeLayout.rb5.isChecked = true
            "pm_c" -> bindingView!!.includeLayout.rb4.isChecked = true
            "pm_r" -> bindingView!!.includeLayout.rb3.isChecked = true
            else -> bindingView!!.smartLayout.autoRefresh()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_mj_grade_detail
    }

    override fun initListener() {
        // Runs the student search from the keyboard action, not from the list filters.
        bindingView!!.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == 3) {
                searchData(v?.text.toString())
                //关闭软键盘
                QMUIKeyboardHelper.hideKeyboard(bindingView!!.etSearch)
            }
            // Returning true marks every editor action as handled, including other action ids that
            // trigger no search.
            true
        }
        bindingView!!.llTimeSelectLayout.setOnClickListener { // 选择时间
            // The current time string supplies the date the picker opens on. This works only while
            // time is dash-separated with at least three numeric parts.
            val year = time.split("-").toTypedArray()[0].toInt()
            val month = time.split("-").toTypedArray()[1].toInt()
            val day = time.split("-").toTypedArray()[2].toInt()
            val commonChoseDate = CommonChoseDate(me, supportFragmentManager, year, month, day)
            // time is set before autoRefresh, so the new request sends the chosen date as
            // checkDate.
            commonChoseDate.setmOnCommonChoseDateListener { result ->
                bindingView!!.tvTime.text = DateTime(result).toString("yyyy-MM-dd  E")
                time = result
                if (adapter != null) {
                    adapter!!.changeDate(result)
                }
                bindingView!!.smartLayout.autoRefresh()
            }
        }
        // The two radio groups act as one six-way choice. Checking a button in one group clears
        // the other group.
        bindingView!!.includeLayout.radioGroup1
            .setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb1 -> {
                        // The isChecked guard means only a button that is now checked triggers a
                        // reload. When the other group calls clearCheck, this listener receives
                        // -1, which matches no branch, so clearing never causes a second reload.
                        if (bindingView!!.includeLayout.rb1.isChecked) {
                            bindingView!!.includeLayout.radioGroup2.clearCheck()
                            type = "am_r"
                            if (adapter != null) {
                                // The adapter gets the new code before the refresh, so it already
                                // has it when the new rows arrive.
                                adapter!!.changeType(type)
                            }
                            bindingView!!.smartLayout.autoRefresh()
                        }
                    }
                    R.id.rb2 -> {
                        if (bindingView!!.includeLayout.rb2.isChecked) {
                            bindingView!!.includeLayout.radioGroup2.clearCheck()
                            type = "am_c"
                            if (adapter != null) {
                                adapter!!.changeType(type)
                            }
                            bindingView!!.smartLayout.autoRefresh()
                        }
                    }
                    R.id.rb3 -> {
                        if (bindingView!!.includeLayout.rb3.isChecked) {
                            bindingView!!.includeLayout.radioGroup2.clearCheck()
                            type = "pm_r"
                            if (adapter != null) {
                                adapter!!.changeType(type)
                            }
                            bindingView!!.smartLayout.autoRefresh()
                        }
                    }
                    R.id.rb4 -> {
                        if (bindingView!!.includeLayout.rb4.isChecked) {
                            bindingView!!.includeLayout.radioGroup2.clearCheck()
                            type = "pm_c"
                            if (adapter != null) {
                                adapter!!.changeType(type)
                            }
                            bindingView!!.smartLayout.autoRefresh()
                        }
                    }
                }
            }
        // Same flow as radioGroup1 for rb5 (ng_r) and rb6 (ng_c). It clears radioGroup1 instead.
        bindingView!!.includeLayout.radioGroup2
            .setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb5 -> {
                        if (bindingView!!.includeLayout.rb5.isChecked) {
                            bindingView!!.includeLayout.radioGroup1.clearCheck()
                            type = "ng_r"
                            if (adapter != null) {
                                adapter!!.changeType(type)
                            }
                            bindingView!!.smartLayout.autoRefresh()
                        }
                    }
                    R.id.rb6 -> {
                        if (bindingView!!.includeLayout.rb6.isChecked) {
                            bindingView!!.includeLayout.radioGroup1.clearCheck()
                            type = "ng_c"
                            if (adapter != null) {
                                adapter!!.changeType(type)
                            }
                            bindingView!!.smartLayout.autoRefresh()
                        }
                    }
                }
            }
        // An empty type sends requestData to its else branch, which shows every non-empty section.
        // Clearing both groups only reports -1 to their listeners, so the single reload comes from
        // autoRefresh below.
        bindingView!!.includeLayout.tvLookAll.setOnClickListener {
            type = ""
            if (adapter != null) {
                adapter!!.changeType(type)
            }
            bindingView!!.includeLayout.radioGroup1.clearCheck()
            bindingView!!.includeLayout.radioGroup2.clearCheck()
            bindingView!!.smartLayout.autoRefresh()
        }
        bindingView!!.smartLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number goes up before the request. A failed load-more rolls it back.
                pageNo++
                requestData(false)
            }

            // A refresh always asks for page 1, and requestData(true) rebuilds dataList instead of
            // appending to it.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                requestData(true)
            }
        })
    }

    private fun initAdapter() {
        // The adapter starts with the current status, date and code, and with the same list
        // instance that requestData later fills and passes to setNewData.
        adapter = MjDetailAdapter(R.layout.item_mj_detail_title, list, status, time, type, true)
        bindingView!!.rv.layoutManager = LinearLayoutManager(me)
        bindingView!!.rv.adapter = adapter
    }

    private fun requestData(isRefresh: Boolean) {
        // Every request sends the current shared state: date, status, section code and page. So
        // whatever a listener changes before autoRefresh is what the server receives.
        val map: MutableMap<String, Any> = HashMap()
        map["uid"] = AppHelper.getInstance().getUserId()
        map["checkDate"] = time
        map["dataType"] = status
        map["type"] = type
        map["pageNo"] = pageNo
        // Fixed page size of 30 per request.
        map["pageSize"] = 30
        if (gradeId.isNotEmpty()) {
            map["gradeId"] = gradeId
        }
        // RxLife binds the subscription to this activity's lifecycle, so the callbacks below stop
        // once the activity is destroyed.
        RxRetrofitManager.getInstance().apiService
            .postJsonObjForm("check-read/xmCheckStatistics/v3/queryXmCheckList", map)
            .compose(RxRetrofitManager.observableToMain())
            .`as`(RxLife.`as`(this))
            .subscribe(object : RxObserver<ResponseBody<JsonObject>>(me) {
                override fun onSuccess(
                    response: ResponseBody<JsonObject>,
                    code: Int) {
                    // toBean can give null for an empty or unparsable body. Both branches below
                    // check for that before reading bean.
                    val bean =
                        JsonUtil.toBean(response, MjDetailBean::class.java)
                    // The displayed list is rebuilt from dataList on every parsed response. This way the
                    // current type filter is reapplied to all rows loaded so far, not just to the
                    // new page.
                    if (isRefresh || bean != null) list.clear()
                    if (isRefresh) {
                        // An empty refresh shows the empty view and returns before dataList is
                        // touched and before the hasNext check.
                        if (bean == null) {
                            if (adapter != null) {
                                adapter!!.setNewData(null)
                            }
                            if (adapter != null) adapter!!.setEmptyView(R.layout.empty_view,
                                bindingView!!.rv.parent as ViewGroup)
                            return
                        }
                        // The six sections are rebuilt in a fixed order. A section is still added
                        // when the server leaves its code out, with total 0 and an empty row list,
                        // so indices 0 to 5 always line up with the codes.
                        dataList.clear()
                        var tempBean = MjDetailChildBean()
                        tempBean.title = "上午进校"
                        tempBean.type = "am_r"
                        tempBean.total =
                            if (bean.am_r == null) 0 else bean.am_r.total
                        tempBean.list = ArrayList()
                        if (bean.am_r != null) {
                            if (bean.am_r.list != null) {
                                tempBean.list?.addAll(bean.am_r.list)
                            }
                        }
                        dataList.add(tempBean)
                        tempBean = MjDetailChildBean()
                        tempBean.title = "上午出校"
                        tempBean.type = "am_c"
                        tempBean.total =
                            if (bean.am_c == null) 0 else bean.am_c.total
                        tempBean.list = ArrayList()
                        if (bean.am_c != null) {
                            if (bean.am_c.list != null) {
                                tempBean.list?.addAll(bean.am_c.list)
                            }
                        }
                        dataList.add(tempBean)
                        tempBean = MjDetailChildBean()
                        tempBean.title = "下午进校"
                        tempBean.type = "pm_r"
                        tempBean.total =
                            if (bean.pm_r == null) 0 else bean.pm_r.total
                        tempBean.list = ArrayList()
                        if (bean.pm_r != null) {
                            if (bean.pm_r.list != null) {
                                tempBean.list?.addAll(bean.pm_r.list)
                            }
                        }
                        dataList.add(tempBean)
                        tempBean = MjDetailChildBean()
                        tempBean.title = "下午出校"
                        tempBean.type = "pm_c"
                        tempBean.total =
                            if (bean.pm_c == null) 0 else bean.pm_c.total
                        tempBean.list = ArrayList()
                        if (bean.pm_c != null) {
                            if (bean.pm_c.list != null) {
                                tempBean.list?.addAll(bean.pm_c.list)
                            }
                        }
                        dataList.add(tempBean)
                        tempBean = MjDetailChildBean()
                        tempBean.title = "晚上进校"
                        tempBean.type = "ng_r"
                        tempBean.total =
                            if (bean.ng_r == null) 0 else bean.ng_r.total
                        tempBean.list = ArrayList()
                        if (bean.ng_r != null) {
                            if (bean.ng_r.list != null) {
                                tempBean.list?.addAll(bean.ng_r.list)
                            }
                        }
                        dataList.add(tempBean)
                        tempBean = MjDetailChildBean()
                        tempBean.title = "晚上出校"
                        tempBean.type = "ng_c"
                        tempBean.total =
                            if (bean.ng_c == null) 0 else bean.ng_c.total
                        tempBean.list = ArrayList()
                        if (bean.ng_c != null) {
                            if (bean.ng_c.list != null) {
                                tempBean.list?.addAll(bean.ng_c.list)
                            }
                        }
                        dataList.add(tempBean)
                    } else {
                        // If a load-more gets no parsable body, or comes before a refresh built
                        // the six sections, the rows already shown stay as they are.
                        if (bean == null || dataList.size < 6) {
                            return
                        }
                        // Each section takes the total from the newest page and appends that
                        // page's rows. Example: if page 1 gave am_r 30 rows and page 2 gives 15
                        // more, dataList[0] ends with 45 rows and the total from page 2.
                        dataList[0].total =
                            if (bean.am_r == null) 0 else bean.am_r.total
                        if (bean.am_r != null) {
                            if (bean.am_r.list != null) {
                                dataList[0].list?.addAll(bean.am_r.list)
                            }
                        }
                        dataList[1].total =
                            if (bean.am_c == null) 0 else bean.am_c.total
                        if (bean.am_c != null) {
                            if (bean.am_c.list != null) {
                                dataList[1].list?.addAll(bean.am_c.list)
                            }
                        }
                        dataList[2].total =
                            if (bean.pm_r == null) 0 else bean.pm_r.total
                        if (bean.pm_r != null) {
                            if (bean.pm_r.list != null) {
                                dataList[2].list?.addAll(bean.pm_r.list)
                            }
                        }
                        dataList[3].total =
                            if (bean.pm_c == null) 0 else bean.pm_c.total
                        if (bean.pm_c != null) {
                            if (bean.pm_c.list != null) {
                                dataList[3].list?.addAll(bean.pm_c.list)
                            }
                        }
                        dataList[4].total =
                            if (bean.ng_r == null) 0 else bean.ng_r.total
                        if (bean.ng_r != null) {
                            if (bean.ng_r.list != null) {
                                dataList[4].list?.addAll(bean.ng_r.list)
                            }
                        }
                        dataList[5].total =
                            if (bean.ng_c == null) 0 else bean.ng_c.total
                        if (bean.ng_c != null) {
                            if (bean.ng_c.list != null) {
                                dataList[5].list?.addAll(bean.ng_c.list)
                            }
                        }
                    }
                    // Only the else branch below uses index.
                    var index: Int
                    // A section is shown only when it has rows and its total is above 0. A
                    // specific code shows at most that one section. An empty or unknown code shows
                    // every qualifying section in order.
                    when (type) {
                        "am_r" -> {
                            // Both paths that reach this point leave dataList with six entries, so
                            // the fixed indices are in range.
                            if (dataList[0].list != null &&
                                !dataList[0].list!!.isEmpty() && dataList[0].total > 0
                            ) {
                                list.add(dataList[0])
                            }
                        }
                        "am_c" -> {
                            if (dataList[1].list != null &&
                                !dataList[1].list!!.isEmpty() && dataList[1].total > 0
                            ) {
                                list.add(dataList[1])
                            }
                        }
                        "pm_r" -> {
                            if (dataList[2].list != null &&
                                !dataList[2].list!!.isEmpty() && dataList[2].total > 0
                            ) {
                                list.add(dataList[2])
                            }
                        }
                        "pm_c" -> {
                            if (dataList[3].list != null &&
                                !dataList[3].list!!.isEmpty() && dataList[3].total > 0
                            ) {
                                list.add(dataList[3])
                            }
                        }
                        "ng_r" -> {
                            if (dataList[4].list != null &&
                                !dataList[4].list!!.isEmpty() && dataList[4].total > 0
                            ) {
                                list.add(dataList[4])
                            }
                        }
                        "ng_c" -> {
                            if (dataList[5].list != null &&
                                !dataList[5].list!!.isEmpty() && dataList[5].total > 0
                            ) {
                                list.add(dataList[5])
                            }
                        }
                        else -> {
                            // Example: with type empty and rows only under am_c and ng_r, list
                            // becomes dataList[1] followed by dataList[4].
                            index = 0
                            while (index < dataList.size) {
                                if (dataList[index].list != null &&
                                    !dataList[index].list!!.isEmpty() &&
                                    dataList[index].total > 0
                                ) {
                                    list.add(dataList[index])
                                }
                                index++
                            }
                        }
                    }
                    // When the filter leaves nothing, the adapter is emptied and shows the empty
                    // layout instead of stale rows.
                    if (list.isEmpty()) {
                        if (adapter != null) {
                            adapter!!.setNewData(null)
                        }
                        if (adapter != null) adapter!!.setEmptyView(R.layout.empty_view,
                            bindingView!!.rv.parent as ViewGroup)
                    } else {
                        if (adapter != null) {
                            adapter!!.setNewData(list)
                        }
                    }
                    // bean is non-null here, because both null cases returned earlier. When the
                    // server reports no next page, further load-more is turned off.
                    if (!bean.hasNext) {
                        bindingView!!.smartLayout.setNoMoreData(true)
                    }
                }

                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    // Undoes the increment from onLoadMore, so a retry asks for the same page
                    // again. The pageNo > 1 check keeps the value at 1 or above, and a failed
                    // refresh leaves it alone.
                    if (!isRefresh && pageNo > 1) {
                        pageNo--
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // Both indicators are closed, so whichever of refresh or load-more started the
                    // request stops spinning.
                    bindingView!!.smartLayout.finishRefresh()
                    bindingView!!.smartLayout.finishLoadMore()
                }
            })
    }

    private fun searchData(stuName: String) {
        // The loading dialog opened here is closed in onFinish below.
        showLoading()
        val map: MutableMap<String, Any> = HashMap()
        map["uid"] = AppHelper.getInstance().getUserId()
        // The search sends only the name and the optional grade. Date, status and section code
        // play no part in it and are passed on to MjSearchInfoAct.
        map["stuName"] = stuName
        if (gradeId.isNotEmpty()) {
            map["gradeId"] = gradeId
        }
        RxRetrofitManager.getInstance().apiService
            .postArrayForm("check-read/xmCheckStatistics/queryStudentList", map)
            .compose(RxRetrofitManager.observableToMain())
            .`as`(RxLife.`as`(this))
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    val studentList =
                        JsonUtil.jsonToListJudgeNotEmpty(
                            response,
                            Array<SearchStuBean>::class.java
                        )
                    // No match shows a toast, one match opens the detail screen at once, and
                    // several matches show a menu to pick from.
                    if (studentList.isEmpty()) {
                        Toasty.info(me, "没有搜索结果").show()
                    } else if (studentList.size == 1) {
                        val bundle = Bundle()
                        // The title has the form stuName(gradeClazzName). The current date, status
                        // and section code go along, so the detail screen opens with the same
                        // filters.
                        bundle.putString("title",
                            studentList[0].stuName + "(" + studentList[0].gradeClazzName + ")")
                        bundle.putString("checkDate", time)
                        bundle.putString("dataType", status)
                        bundle.putString("stuId", studentList[0].stuId)
                        bundle.putString("type", type)
                        ActivityUtil.goForward(me, MjSearchInfoAct::class.java, bundle, false)
                    } else {
                        val menus =
                            arrayOfNulls<CharSequence>(studentList.size)
                        for (i in studentList.indices) {
                            menus[i] = studentList[i].stuName + " - " +
                                    studentList[i].gradeClazzName
                        }
                        QMUIDialog
                            .MenuDialogBuilder(me)
                            .addItems(menus) { dialog, which ->
                                val bundle = Bundle()
                                bundle.putString("title",
                                    studentList[which].stuName + "(" +
                                            studentList[which].gradeClazzName + ")")
                                bundle.putString("checkDate", time)
                                bundle.putString("dataType", status)
                                bundle.putString(
                                    "stuId", studentList[which].stuId)
                                bundle.putString("type", type)
                                ActivityUtil.goForward(me, MjSearchInfoAct::class.java, bundle, false)
                                // The dialog is dismissed after the navigation call, once the
                                // choice has been passed on.
                                dialog.dismiss()
                            }
                            .create()
                            .show()
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // Closes the loading dialog from showLoading, after a successful or a failed
                    // search.
                    dismissLoading()
                }
            })
    }
}
