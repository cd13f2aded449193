/*
 * Shows one class's attendance check records for a single date, grouped into six time-slot
 * sections, and lets the user change the date or slot and search for a student by name. Launch
 * extras fill the filter fields. The date picker, the radio buttons and the "look all" button each
 * change time or type and then start a pull-to-refresh, whose listener calls requestData with the
 * current pageNo. Each response is merged into dataList, a six-entry store kept in fixed order.
 * The sections that pass the type filter are then copied into list, which is handed to the
 * adapter. searchData runs on its own: it looks up students by name and opens QsSearchInfoAct for
 * the one chosen.
 */
package com.galvavia.school.model.mj_attendance.ui

import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.galvavia.school.R
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.bean.SearchStuBean
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.databinding.ActQsGradeDetailBinding
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.model.mj_attendance.adapter.QsDetailAdapter
import com.galvavia.school.model.mj_attendance.bean.QsDetailBean
import com.galvavia.school.model.mj_attendance.bean.QsDetailChildBean
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.util.ActivityUtil
import com.galvavia.school.util.JsonUtil
import com.galvavia.school.widget.CommonChoseDate
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.rxjava.rxlife.ObservableLife
import com.rxjava.rxlife.RxLife
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import es.dmoral.toasty.Toasty
import io.reactivex.Observable
import org.joda.time.DateTime
import java.util.HashMap

class QsClassDetailAct : XYDBaseActivity<ActQsGradeDetailBinding>() {

    /**
     * Prefix of the top bar title; falls back to the school-wide default when the "name" extra is
     * absent.
     */
    private var name = ""
    /**
     * 1-based page number sent with every query: reset to 1 on refresh, increased before a
     * load-more, and decreased again if that load-more fails.
     */
    private var pageNo = 1
    var time = ""
    /**
     * One of the six slot codes am_c, noon_r, noon_c, pm_r, pm_c, ng_r, or empty for all slots; it
     * is sent to the server, passed to the adapter and used to pick which sections are shown.
     */
    var type = ""
    /**
     * Sent as dataType in the query and used to choose the title suffix; only qj, wg, wc, zc and
     * wd add a suffix.
     */
    var status = ""
    private var classId = ""
    /**
     * After a successful refresh this holds exactly six sections in fixed order (index 0 am_c, 1
     * noon_r, 2 noon_c, 3 pm_r, 4 pm_c, 5 ng_r); load-more merging and the type filter index into
     * it by position, so that order must not change.
     */
    var dataList = mutableListOf<QsDetailChildBean>()
    /**
     * The sections actually displayed; rebuilt from dataList after each usable response and passed
     * to the adapter.
     */
    var list = mutableListOf<QsDetailChildBean>()
    var adapter: QsDetailAdapter? = null


    override fun getLayoutId(): Int {
        return R.layout.act_qs_grade_detail
    }

    override fun initData() {
        intent.extras?.run {
            name = getString("name", "全校寝室考勤")
            status = getString("status", "")
            type = getString("type", "")
            // Stored in time, which is later parsed by DateTime and split on "-" into year, month
            // and day, so it is expected in yyyy-MM-dd form.
            time = getString("checkDate", "")
            classId = getString("classId", "")
        }
        // Any status outside the five listed codes, including an empty one, leaves the title as
        // the bare name.
        when (status) {
            "qj" -> {
                initTopBarQmui("$name-请假")
            }
            "wg" -> {
                initTopBarQmui("$name-晚归")
            }
            "wc" -> {
                initTopBarQmui("$name-晚出")
            }
            "zc" -> {
                initTopBarQmui("$name-正常")
            }
            "wd" -> {
                initTopBarQmui("$name-未考勤")
            }
            else -> {
                initTopBarQmui(name)
            }
        }

        bindingView.tvTime.text = DateTime(time).toString("yyyy-MM-dd E")

        // The adapter is built with the current status, time and type, so it must be created after
        // the extras are read.
        initAdapter()

        // Only the else branch starts a refresh here; the other branches just check a slot button,
        // and loading then depends on the radio-group listeners from initListener reacting to that
        // change.
        when (type) {
            "am_c" -> {
                bindingView.includeLayout.rb1.isChecked = true
            }
            "noon_r" -> {
                bindingView.includeLayout.rb2.isChecked = true
            }
            "noon_c" -> {
                bindingView.includeLayout.rb3.isChecked = true
            }
            "pm_r" -> {
                bindingView.includeLayout.rb4.isChecked = true
            }
            "pm_c" -> {
                bindingView.includeLayout.rb5.isChecked = true
            }
            "ng_r" -> {
                bindingView.includeLayout.rb6.isChecked = true
            }
            else -> {
                bindingView.smartLayout.autoRefresh()
            }
        }

    }

    override fun initListener() {

        // The lambda returns true for every editor action, so all actions are consumed, but only
        // the search action runs a query and hides the keyboard.
        bindingView.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchData(v?.text.toString())
                QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
            }
            true
        }

        bindingView.llTimeSelectLayout.setOnClickListener {
            // Splits time into three numeric parts for the picker's initial date; a time with
            // fewer than three parts or a non-numeric part throws here.
            val year: Int = time.split("-").toTypedArray()[0].toInt()
            val month: Int = time.split("-").toTypedArray()[1].toInt()
            val day: Int = time.split("-").toTypedArray()[2].toInt()

            CommonChoseDate(me, supportFragmentManager, year, month, day)
                .setmOnCommonChoseDateListener { date ->
                    bindingView.tvTime.text = DateTime(date).toString("yyyy-MM-dd  E")
                    // The picked date replaces time, so the refresh below, later load-mores and
                    // searchData all use it.
                    time = date
                    adapter?.changeDate(date)
                    bindingView.smartLayout.autoRefresh()
                }
        }

        // The six slot buttons are split over two radio groups, so checking one here clears
        // radioGroup2 to keep a single slot selected across both groups; clearCheck makes the
        // other group report -1, which matches no branch.
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb1 -> {
                    // Acts only when the button has become checked, not when it is being
                    // unchecked.
                    if (bindingView.includeLayout.rb1.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "am_c"
                        adapter?.changeType(type)
                        bindingView.smartLayout.autoRefresh()
                    }
                }
                R.id.rb2 -> {
                    if (bindingView.includeLayout.rb2.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "noon_r"
                        adapter?.changeType(type)
                        bindingView.smartLayout.autoRefresh()
                    }
                }
                R.id.rb3 -> {
                    if (bindingView.includeLayout.rb3.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "noon_c"
                        adapter?.changeType(type)
                        bindingView.smartLayout.autoRefresh()
                    }
                }
                R.id.rb4 -> {
                    if (bindingView.includeLayout.rb4.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "pm_r"
                        adapter?.changeType(type)
                        bindingView.smartLayout.autoRefresh()
                    }
                }
                else -> {

                }
            }
        }
        // Mirror of the first group for rb5 and rb6: a check here clears radioGroup1 and reloads
        // for the chosen slot.
        bindingView.includeLayout.radioGroup2.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb5 -> {
                    if (bindingView.includeLayout.rb5.isChecked) {
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type = "pm_c"
                        adapter?.changeType(type)
                        bindingView.smartLayout.autoRefresh()
                    }
                }
                R.id.rb6 -> {
                    if (bindingView.includeLayout.rb6.isChecked) {
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type = "ng_r"
                        adapter?.changeType(type)
                        bindingView.smartLayout.autoRefresh()
                    }
                }
            }
        }

        // An empty type means no slot filter, so the response shows every section that has
        // records; both groups are cleared so no slot button stays checked.
        bindingView.includeLayout.tvLookAll.setOnClickListener {
            type = ""
            adapter?.changeType(type)
            bindingView.includeLayout.radioGroup1.clearCheck()
            bindingView.includeLayout.radioGroup2.clearCheck()
            bindingView.smartLayout.autoRefresh()
        }


        // Refresh starts again from page 1; load-more asks for the next page and relies on
        // onFailed to undo the increase.
        bindingView.smartLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNo++
                requestData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                requestData(true)
            }
        })
    }

    private fun initAdapter() {
        adapter = QsDetailAdapter(R.layout.item_qs_detail_title,list,status,time,type,false)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.adapter = adapter
    }



    /**
     * Posts the current filters with a page size of 30. isRefresh decides whether the response
     * rebuilds dataList or is appended to it.
     */
    private fun requestData(isRefresh: Boolean) {
        val map = HashMap<String, Any>()
        map["uid"] = AppHelper.getInstance().userId
        map["checkDate"] = time
        map["dataType"] = status
        map["type"] = type
        map["classId"] = classId
        map["pageNo"] = pageNo
        map["pageSize"] = 30
        val observable: Observable<ResponseBody<JsonObject>> =
            RxRetrofitManager.getInstance().apiService.postJsonObjForm(
                "check-read/qsCheckStatistics/v3/queryQsCheckList",
                map
            )
        observable
            .compose(RxRetrofitManager.observableToMain())
            .`as`<ObservableLife<ResponseBody<JsonObject>>>(RxLife.`as`<ResponseBody<JsonObject>>(this))
            .subscribe(object : RxObserver<ResponseBody<JsonObject>>(me) {
                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    // Only a failed load-more rolls back pageNo, so the next pull retries the same
                    // page; a failed refresh leaves it at 1.
                    if (!isRefresh) pageNo--
                }

                override fun onFinish() {
                    super.onFinish()
                    // Both indicators are finished whichever one started the request.
                    bindingView.smartLayout.finishRefresh()
                    bindingView.smartLayout.finishLoadMore()
                }

                override fun onSuccess(response: ResponseBody<JsonObject>, code: Int) {
                    val bean = JsonUtil.toBean<QsDetailBean>(response, QsDetailBean::class.java)
                    // list is cleared on every refresh, and on a load-more only when there is data
                    // to merge; a load-more that returns no bean leaves the shown sections as they
                    // were.
                    if (isRefresh || (bean != null && dataList.size >= 6)) list.clear()

                    if (isRefresh) {
                        // An empty refresh shows the empty view and returns early, leaving
                        // dataList with whatever an earlier refresh stored.
                        if (bean == null) {
                            adapter?.setNewData(null)
                            adapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                            return
                        }

                        // Rebuilds all six sections from scratch; a slot missing from the response
                        // still gets a section with total 0 and an empty list, so dataList always
                        // ends up with six entries.
                        dataList.clear()
                        val bean1 = QsDetailChildBean()
                        bean1.title = "早上出寝"
                        bean1.type = "am_c"
                        bean1.total = bean.am_c?.total ?: 0
                        bean1.list = arrayListOf()
                        bean.am_c?.list?.run {
                            bean1.list?.addAll(this)
                        }
                        dataList.add(bean1)


                        val bean2 = QsDetailChildBean()
                        bean2.title = "中午入寝"
                        bean2.type = "noon_r"
                        bean2.total = bean.noon_r?.total ?: 0
                        bean2.list = arrayListOf()
                        bean.noon_r?.list?.run {
                            bean2.list?.addAll(this)
                        }
                        dataList.add(bean2)


                        val bean3 = QsDetailChildBean()
                        bean3.title = "中午出寝"
                        bean3.type = "noon_c"
                        bean3.total = bean.noon_c?.total ?: 0
                        bean3.list = arrayListOf()
                        bean.noon_c?.list?.run {
                            bean3.list?.addAll(this)
                        }
                        dataList.add(bean3)


                        val bean4 = QsDetailChildBean()
                        bean4.title = "下午入寝"
                        bean4.type = "pm_r"
                        bean4.total = bean.pm_r?.total ?: 0
                        bean4.list = arrayListOf()
                        bean.pm_r?.list?.run {
                            bean4.list?.addAll(this)
                        }
                        dataList.add(bean4)


                        val bean5 = QsDetailChildBean()
                        bean5.title = "下午出寝"
                        bean5.type = "pm_c"
                        bean5.total = bean.pm_c?.total ?: 0
                        bean5.list = arrayListOf()
                        bean.pm_c?.list?.run {
                            bean5.list?.addAll(this)
                        }
                        dataList.add(bean5)


                        val bean6 = QsDetailChildBean()
                        bean6.title = "晚上入寝"
                        bean6.type = "ng_r"
                        bean6.total = bean.ng_r?.total ?: 0
                        bean6.list = arrayListOf()
                        bean.ng_r?.list?.run {
                            bean6.list?.addAll(this)
                        }
                        dataList.add(bean6)

                    } else {
                        // Skips merging when the page is empty or when no refresh has filled
                        // dataList yet, so the fixed indices below are never out of range.
                        if (bean == null || dataList.size < 6) return

                        // On a load-more, totals are overwritten and items are appended. For
                        // example, if page 1 gave am_c 30 items with total 45 and page 2 gives 15
                        // more with total 45, dataList[0] ends with 45 items and total 45.
                        dataList[0].total = bean.am_c?.total ?: 0
                        bean.am_c?.list?.run {
                            dataList[0].list?.addAll(this)
                        }

                        dataList[1].total = bean.noon_r?.total ?: 0
                        bean.noon_r?.list?.run {
                            dataList[1].list?.addAll(this)
                        }

                        dataList[2].total = bean.noon_c?.total ?: 0
                        bean.noon_c?.list?.run {
                            dataList[2].list?.addAll(this)
                        }

                        dataList[3].total = bean.pm_r?.total ?: 0
                        bean.pm_r?.list?.run {
                            dataList[3].list?.addAll(this)
                        }

                        dataList[4].total = bean.pm_c?.total ?: 0
                        bean.pm_c?.list?.run {
                            dataList[4].list?.addAll(this)
                        }

                        dataList[5].total = bean.ng_r?.total ?: 0
                        bean.ng_r?.list?.run {
                            dataList[5].list?.addAll(this)
                        }
                    }

                    // A selected slot is shown only if its section has at least one item and a
                    // positive total; otherwise list stays empty and the empty view is shown.
                    when (type) {
                        "am_c" -> {
                            if(dataList[0].list.isNullOrEmpty() || dataList[0].total <= 0){

                            }else{
                                list.add(dataList[0])
                            }
                        }
                        "noon_r" -> {
                            if(dataList[1].list.isNullOrEmpty() || dataList[1].total <= 0){

                            }else{
                                list.add(dataList[1])
                            }
                        }
                        "noon_c" -> {
                            if(dataList[2].list.isNullOrEmpty() || dataList[2].total <= 0){

                            }else{
                                list.add(dataList[2])
                            }
                        }
                        "pm_r" -> {
                            if(dataList[3].list.isNullOrEmpty() || dataList[3].total <= 0){

                            }else{
                                list.add(dataList[3])
                            }
                        }
                        "pm_c" -> {
                            if(dataList[4].list.isNullOrEmpty() || dataList[4].total <= 0){

                            }else{
                                list.add(dataList[4])
                            }
                        }
                        "ng_r" -> {
                            if(dataList[5].list.isNullOrEmpty() || dataList[5].total <= 0){

                            }else{
                                list.add(dataList[5])
                            }
                        }
                        else -> {
                            // With no slot selected, every qualifying section is added in dataList
                            // order. For example, if only noon_r and ng_r have records, list
                            // becomes those two sections, in that order.
                            for (i in dataList.indices) {
                                if(dataList[i].list.isNullOrEmpty() || dataList[i].total <= 0){
                                    continue
                                }

                                list.add(dataList[i])
                            }
                        }
                    }

                    if (list.isEmpty()) {
                        adapter?.setNewData(null)
                        adapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                    } else {
                        adapter?.setNewData(list)

                    }
                    // bean is non-null here because both null cases returned earlier; this call
                    // only ever switches the no-more-data state on.
                    if (!bean.hasNext) {
                        bindingView.smartLayout.setNoMoreData(true)
                    }

                }
            })
    }


    /**
     * Looks up students by name regardless of the date or slot filters, then passes the current
     * time, status and type on to the detail screen.
     */
    private fun searchData(stuName: String) {
        showLoading()
        val map = HashMap<String, Any>()
        map["uid"] = AppHelper.getInstance().userId
        map["stuName"] = stuName

        val observable: Observable<ResponseBody<JsonArray>> =
            RxRetrofitManager.getInstance().apiService.postArrayForm(
                "check-read/xmCheckStatistics/queryStudentList",
                map
            )
        observable
            .compose(RxRetrofitManager.observableToMain())
            .`as`<ObservableLife<ResponseBody<JsonArray>>>(RxLife.`as`<ResponseBody<JsonArray>>(this))
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }

                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    val listStu = JsonUtil.jsonToListJudgeNotEmpty<SearchStuBean>(
                        response,
                        Array<SearchStuBean>::class.java
                    )
                    // No match gives a toast and no navigation.
                    if (listStu.isEmpty()) {
                        Toasty.info(me, "没有搜索结果").show()
                        return
                    }
                    // A single match opens its detail screen at once, without showing a menu.
                    if (listStu.size == 1) {
                        val bundle = Bundle()
                        bundle.putString("title", listStu[0].stuName + "(" + listStu[0].gradeClazzName + ")")
                        bundle.putString("checkDate", time)
                        bundle.putString("dataType", status)
                        bundle.putString("stuId", listStu[0].stuId)
                        bundle.putString("type", type)
                        ActivityUtil.goForward(
                            me,
                            QsSearchInfoAct::class.java, bundle, false
                        )
                        return
                    }
                    // Each menu row shows the name and class joined by " - ", and the row index
                    // matches listStu, so which selects the right student.
                    val items: Array<CharSequence> =
                        Array<CharSequence>(listStu.size) { i -> listStu[i].stuName + " - " + listStu[i].gradeClazzName }
                    val builder= QMUIDialog.MenuDialogBuilder(
                        me
                    )
                    builder.addItems(
                        items
                    ) { dialog, which ->
                        val bundle = Bundle()
                        // The bundle has the same keys as the single-match case; the title is
                        // built as name(class).
                        bundle.putString("title", listStu[which].stuName + "(" + listStu[which].gradeClazzName + ")")
                        bundle.putString("checkDate", time)
                        bundle.putString("dataType", status)
                        bundle.putString("stuId", listStu[which].stuId)
                        bundle.putString("type", type)

                        ActivityUtil.goForward(
                            me,
                            QsSearchInfoAct::class.java, bundle, false
                        )
                        dialog.dismiss()
                    }.create().show()


                }
            })
    }

}
