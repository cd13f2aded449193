/*
 * Shows a paged list of dormitory attendance records for a class, a date and a status passed in
 * the launching intent. The records are split into six sections, each a dormitory check-in or
 * check-out time of the day. initData reads the extras, titles the screen and selects the
 * section's radio button. The radio groups, the "look all" link and the date picker each change
 * the date or section, tell the adapter, then trigger a SmartRefresh refresh. Refresh and
 * load-more both go through requestData, which fills the six sections in dataList and copies the
 * ones to show into list. A search box looks students up by name and opens QsSearchInfoAct.
 */
package com.bravalio.school.model.mj_attendance.ui

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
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
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime
import android.os.Bundle

/**
 * Every requestData call reads time, status, type, classId and pageNo as they are at that moment,
 * so each listener updates these fields before it refreshes.
 */
class QsClassDetailAct : XYDBaseActivity<ActQsGradeDetailBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.act_qs_grade_detail
    }

    /**
     * Screen title stem. It falls back to the whole-school dormitory attendance label only when
     * extras exist but lack "name"; with no extras it stays empty.
     */
    private var name = ""
    /**
     * Check date as yyyy-MM-dd text, sent as checkDate; empty when none was passed.
     */
    var time = ""
    /**
     * Section code: am_c, noon_r, noon_c, pm_r, pm_c or ng_r. Empty shows every section that has
     * rows.
     */
    var type = ""
    /**
     * Status code, sent to the server as dataType and used for the title suffix.
     */
    var status = ""
    /**
     * Page of the next request: reset to 1 by a refresh and raised by each load-more.
     */
    private var pageNo = 1
    private var classId = ""
    var adapter: QsDetailAdapter? = null

    override fun initData() {
        val bundle = intent.extras
        if (bundle != null) {
            name = bundle.getString("name", "全校寝室考勤")
            status = bundle.getString("status", "")
            type = bundle.getString("type", "")
            time = bundle.getString("checkDate", "")
            classId = bundle.getString("classId", "")

        }
        // Title suffixes by status: wd not yet checked, wc late leaving, zc normal, wg late
        // returning, qj on leave. Any other status shows the bare name.
        when (status) {
            "wd" -> initTopBarQmui("$name-未考勤")
            "wc" -> initTopBarQmui("$name-晚出")
            "zc" -> initTopBarQmui("$name-正常")
            "wg" -> initTopBarQmui("$name-晚归")
            "qj" -> initTopBarQmui("$name-请假")
            else -> initTopBarQmui(name)
        }

        // DateTime parses the text as ISO-8601, so a yyyy-MM-dd value works. The label adds the
        // short weekday name.
        bindingView.tvTime.text = if (time.isNotEmpty()) DateTime(time).toString("yyyy-MM-dd E") else ""
        // These are the same values the adapter takes in its constructor. The safe calls skip them
        // while adapter is still null.
        adapter?.status = status
        adapter?.checkDate = time
        adapter?.type = type
        // Only an empty or unknown type refreshes directly here. A known type checks its radio
        // button instead, and the refresh comes from the group listeners when the check change
        // reaches them.
        when(type){
            "am_c"-> bindingView.includeLayout.rb1.isChecked = true
            "noon_r"-> bindingView.includeLayout.rb2.isChecked = true
            "noon_c"-> bindingView.includeLayout.rb3.isChecked = true
            "pm_r"-> bindingView.includeLayout.rb4.isChecked = true
            "pm_c"-> bindingView.includeLayout.rb5.isChecked = true
            "ng_r"-> bindingView.includeLayout.rb6.isChecked = true
            else-> bindingView.smartLayout.autoRefresh()
        }
    }

    override fun initAdapter() {
        super.initAdapter()

        // The adapter is built on the list field itself, and requestData later refills that same
        // list before passing it to setNewData.
        adapter = QsDetailAdapter(R.layout.item_qs_detail_title, list, status, time, type, false)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.adapter = adapter
    }

    override fun initListener() {
        bindingView.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action runs a lookup. Returning true consumes every
                // editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchData(v?.text.toString())
                    QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                }
                return true
            }
        })

        bindingView.llTimeSelectLayout.setOnClickListener {
            // time is "yyyy-MM-dd": year, month and day are passed to the picker. An empty time
            // starts the picker on today.
            val pickerDate = if (time.isNotEmpty()) time else DateTime.now().toString("yyyy-MM-dd")
            CommonChoseDate(
                me, supportFragmentManager,
                pickerDate.split("-".toRegex()).toTypedArray()[0].toInt(),
                pickerDate.split("-".toRegex()).toTypedArray()[1].toInt(),
                pickerDate.split("-".toRegex()).toTypedArray()[2].toInt()
            ).setmOnCommonChoseDateListener {
                bindingView.tvTime.text = DateTime(it).toString("yyyy-MM-dd  E")
                // time is set before autoRefresh so the refresh request carries the picked date as
                // checkDate. changeDate also passes the date to the adapter.
                time = it
                adapter?.changeDate(it)
                bindingView.smartLayout.autoRefresh()
            }
        }

        // Group 1 holds rb1 to rb4 and group 2 holds rb5 and rb6. Checking a button in one group
        // clears the other, so at most one section is selected across both groups.
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { radioGroup, i ->
            when(i){
                R.id.rb1->{
                    // clearCheck from the other group reports id -1, which matches no branch. The
                    // isChecked guard keeps each branch to a real check of its button, so clearing
                    // never sends a second request.
                    if(bindingView.includeLayout.rb1.isChecked){
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "am_c"
                        adapter?.changeType(type)
                        bindingView.smartLayout.autoRefresh()
                    }
                }
                R.id.rb2->{
                    if(bindingView.includeLayout.rb2.isChecked){
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "noon_r"
                        adapter?.changeType(type)
                        bindingView.smartLayout.autoRefresh()
                    }
                }
                R.id.rb3->{
                    if(bindingView.includeLayout.rb3.isChecked){
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "noon_c"
                        adapter?.changeType(type)
                        bindingView.smartLayout.autoRefresh()
                    }
                }
                R.id.rb4->{
                    if(bindingView.includeLayout.rb4.isChecked){
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "pm_r"
                        adapter?.changeType(type)
                        bindingView.smartLayout.autoRefresh()
                    }
                }
            }
        }
        // Mirrors group 1 for the afternoon check-out and night check-in sections, clearing group
        // 1 instead.
        bindingView.includeLayout.radioGroup2.setOnCheckedChangeListener { radioGroup, i ->
            when(i){
                R.id.rb5->{
                    if(bindingView.includeLayout.rb5.isChecked){
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type = "pm_c"
                        adapter?.changeType(type)
                        bindingView.smartLayout.autoRefresh()
                    }
                }
                R.id.rb6->{
                    if(bindingView.includeLayout.rb6.isChecked){
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type = "ng_r"
                        adapter?.changeType(type)
                        bindingView.smartLayout.autoRefresh()
                    }
                }
            }
        }
        bindingView.includeLayout.tvLookAll.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // An empty type means all sections. Both groups are cleared, and their -1
                // callbacks do nothing, so only one refresh is sent.
                type = ""
                adapter?.changeType(type)
                bindingView.includeLayout.radioGroup1.clearCheck()
                bindingView.includeLayout.radioGroup2.clearCheck()
                bindingView.smartLayout.autoRefresh()
            }
        })

        bindingView.smartLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh starts again from page 1 and rebuilds dataList.
                pageNo = 1
                requestData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // A load-more asks for the next page and appends its rows to the sections already
                // built.
                pageNo++
                requestData(false)
            }

        })
    }

    /**
     * Sections shown by the adapter; rebuilt from dataList after each parsed response.
     */
    var list: MutableList<QsDetailChildBean> = ArrayList()
    /**
     * All six sections in the fixed order am_c, noon_r, noon_c, pm_r, pm_c, ng_r. The indexes 0 to
     * 5 used below depend on this order.
     */
    var dataList: MutableList<QsDetailChildBean> = ArrayList()
    /**
     * isRefresh decides whether a response replaces the sections or appends to them. Every request
     * sends the whole current query.
     */
    private fun requestData(isRefresh: Boolean) {
        val map = HashMap<String, Any>()
        map["uid"] = AppHelper.getInstance().userId
        map["checkDate"] = time
        map["dataType"] = status
        map["type"] = type
        map["classId"] = classId
        map["pageNo"] = pageNo
        // Thirty rows per request; one page can add rows to any of the six sections.
        map["pageSize"] = 30
        map["zzdType"] = App.vm.zzdTypeQs
        val observable: Observable<ResponseBody<JsonObject>> =
            RxRetrofitManager.getInstance().apiService
                .postJsonObjForm("check-read/qsCheckStatistics/v3/queryQsCheckList", map)
                .subscribeOn(Schedulers.io())
        // The call runs on the io scheduler. lifeOnMain delivers the callbacks on the main thread,
        // bound to this activity's lifecycle.
        observable.lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonObject>>(me) {
                override fun onSuccess(response: ResponseBody<JsonObject>, code: Int) {
                    val quSubjectListBean =
                        JsonUtil.toBean(response, QsDetailBean::class.java)

                    if (isRefresh) {
                        // A refresh with no parsed body shows the empty view and returns before
                        // dataList or list change. This also skips the no-more-data check.
                        if (quSubjectListBean == null) {
                            adapter?.setNewData(null)
                            adapter?.setEmptyView(
                                R.layout.empty_view,
                                bindingView.rv.parent as ViewGroup
                            )
                            return
                        }
                        dataList.clear()
                        // Each section gets a fresh row list holding a copy of this page's rows. A
                        // section missing from the response gets total 0 and no rows.
                        val children = QsDetailChildBean()
                        children.title = "早上出寝"
                        children.type = "am_c"
                        children.total = quSubjectListBean.am_c?.total ?: 0
                        children.list = ArrayList()
                        quSubjectListBean.am_c?.list?.let { children.list?.addAll(it) }
                        dataList.add(children)

                        val children0 = QsDetailChildBean()
                        children0.title = "中午入寝"
                        children0.type = "noon_r"
                        children0.total = quSubjectListBean.noon_r?.total ?: 0
                        children0.list = ArrayList()
                        quSubjectListBean.noon_r?.list?.let { children0.list?.addAll(it) }
                        dataList.add(children0)

                        val children1 = QsDetailChildBean()
                        children1.title = "中午出寝"
                        children1.type = "noon_c"
                        children1.total = quSubjectListBean.noon_c?.total ?: 0
                        children1.list = ArrayList()
                        quSubjectListBean.noon_c?.list?.let { children1.list?.addAll(it) }
                        dataList.add(children1)

                        val children2 = QsDetailChildBean()
                        children2.title = "下午入寝"
                        children2.type = "pm_r"
                        children2.total = quSubjectListBean.pm_r?.total ?: 0
                        children2.list = ArrayList()
                        quSubjectListBean.pm_r?.list?.let { children2.list?.addAll(it) }
                        dataList.add(children2)

                        val children3 = QsDetailChildBean()
                        children3.title = "下午出寝"
                        children3.type = "pm_c"
                        children3.total = quSubjectListBean.pm_c?.total ?: 0
                        children3.list = ArrayList()
                        quSubjectListBean.pm_c?.list?.let { children3.list?.addAll(it) }
                        dataList.add(children3)

                        val children4 = QsDetailChildBean()
                        children4.title = "晚上入寝"
                        children4.type = "ng_r"
                        children4.total = quSubjectListBean.ng_r?.total ?: 0
                        children4.list = ArrayList()
                        quSubjectListBean.ng_r?.list?.let { children4.list?.addAll(it) }
                        dataList.add(children4)
                    } else {

                        // A null page on load-more, or one before a refresh has built the six
                        // sections, leaves the displayed list as it was.
                        if (quSubjectListBean == null || dataList.size < 6) {
                            return
                        }

                        // Totals are overwritten by the latest page while rows are appended.
                        // Example: page 1 gave am_c 30 rows and page 2 gives 12 more, so section 0
                        // now holds 42 rows.
                        dataList[0].total = quSubjectListBean.am_c?.total ?: 0
                        quSubjectListBean.am_c?.list?.let { dataList[0].list?.addAll(it) }

                        dataList[1].total = quSubjectListBean.noon_r?.total ?: 0
                        quSubjectListBean.noon_r?.list?.let { dataList[1].list?.addAll(it) }

                        dataList[2].total = quSubjectListBean.noon_c?.total ?: 0
                        quSubjectListBean.noon_c?.list?.let { dataList[2].list?.addAll(it) }

                        dataList[3].total = quSubjectListBean.pm_r?.total ?: 0
                        quSubjectListBean.pm_r?.list?.let { dataList[3].list?.addAll(it) }

                        dataList[4].total = quSubjectListBean.pm_c?.total ?: 0
                        quSubjectListBean.pm_c?.list?.let { dataList[4].list?.addAll(it) }

                        dataList[5].total = quSubjectListBean.ng_r?.total ?: 0
                        quSubjectListBean.ng_r?.list?.let { dataList[5].list?.addAll(it) }

                    }
                    // Cleared only once a page has parsed, so it always reflects the full rebuilt
                    // dataList.
                    list.clear()
                    // A selected type shows only its own section, and only if it has rows and a
                    // positive total. An empty or unknown type shows every such section in order.
                    // Example: type "" with am_c at 5 rows, noon_r empty and ng_r at 2 rows gives
                    // list [am_c, ng_r].
                    when(type){
                        "am_c"->{
                            if(dataList[0].list?.isNotEmpty() == true && dataList[0].total > 0){
                                list.add(dataList[0])
                            }
                        }
                        "noon_r"->{
                            if(dataList[1].list?.isNotEmpty() == true && dataList[1].total > 0){
                                list.add(dataList[1])
                            }
                        }
                        "noon_c"->{
                            if(dataList[2].list?.isNotEmpty() == true && dataList[2].total > 0){
                                list.add(dataList[2])
                            }
                        }
                        "pm_r"->{
                            if(dataList[3].list?.isNotEmpty() == true && dataList[3].total > 0){
                                list.add(dataList[3])
                            }
                        }
                        "pm_c"->{
                            if(dataList[4].list?.isNotEmpty() == true && dataList[4].total > 0){
                                list.add(dataList[4])
                            }
                        }
                        "ng_r"->{
                            if(dataList[5].list?.isNotEmpty() == true && dataList[5].total > 0){
                                list.add(dataList[5])
                            }
                        }
                        else-> {
                            for (i in dataList.indices) {
                                if (dataList[i].list?.isNotEmpty() == true && dataList[i].total > 0) {
                                    list.add(dataList[i])
                                }
                            }
                        }
                    }
                    // The empty view also appears when the selected section alone has nothing to
                    // show.
                    if (list.isEmpty()) {
                        adapter?.setNewData(null)
                        adapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                    }else{
                        adapter?.setNewData(list)
                    }

                    // quSubjectListBean cannot be null here because both branches return on null.
                    // A page reporting no next page stops further load-more.
                    if (!quSubjectListBean.hasNext) {
                        bindingView.smartLayout.setNoMoreData(true)
                    }
                }

                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    // A failed load-more gives its page back, so the next load-more asks for it again.
                    if (!isRefresh && pageNo > 1) pageNo--
                }

                override fun onFinish() {
                    super.onFinish()
                    // Both indicators are finished whichever one started the request, since the
                    // same observer serves refresh and load-more.
                    bindingView.smartLayout.finishRefresh()
                    bindingView.smartLayout.finishLoadMore()
                }
            })
    }

    /**
     * Looks up students by name. It opens QsSearchInfoAct with the current date, status and
     * section for the chosen student.
     */
    private fun searchData(stuName: String) {
        // The loading indicator shown here is dismissed in onFinish.
        showLoading()
        val map = HashMap<String, Any>()
        map["uid"] = AppHelper.getInstance().userId
        map["stuName"] = stuName
        val observable: Observable<ResponseBody<JsonArray>> =
            RxRetrofitManager.getInstance().apiService
                .postArrayForm("check-read/xmCheckStatistics/queryStudentList", map)
                .subscribeOn(Schedulers.io())
        observable.lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    val list =
                        JsonUtil.jsonToListJudgeNotEmpty(response, Array<SearchStuBean>::class.java)
                    // No match shows a failure toast, one match opens the student directly, and
                    // several matches show a menu to choose from.
                    if (list.isEmpty()) {
                        ToastUtil.fail("没有搜索结果")
                        return
                    } else if (list.size == 1) {
                        // status travels under the key dataType and type is passed unchanged, so
                        // the opened screen receives this list's query. The title reads
                        // "name(class)".
                        val bundle = Bundle()
                        bundle.putString(
                            "title",
                            "${list[0].stuName}(${list[0].gradeClazzName})"
                        )
                        bundle.putString("checkDate", time)
                        bundle.putString("dataType", status)
                        bundle.putString("stuId", list[0].stuId)
                        bundle.putString("type", type)
                        ActivityUtil.goForward(me, QsSearchInfoAct::class.java, bundle, false)
                    } else {
                        // Menu rows read "name - class". The tapped index picks the same element
                        // of list for the bundle.
                        val items = arrayOfNulls<CharSequence>(list.size)
                        for (i in items.indices) {
                            items[i] =
                                "${list[i].stuName} - ${list[i].gradeClazzName}"
                        }
                        val builder =
                            QMUIDialog.MenuDialogBuilder(me)
                        builder.addItems(
                            items
                        ) { dialog, index ->
                            val bundle = Bundle()
                            bundle.putString(
                                "title",
                                "${list[index].stuName}(${list[index].gradeClazzName})"
                            )
                            bundle.putString("checkDate", time)
                            bundle.putString("dataType", status)
                            bundle.putString("stuId", list[index].stuId)
                            bundle.putString("type", type)
                            ActivityUtil.goForward(me, QsSearchInfoAct::class.java, bundle, false)
                            // The menu closes after the next screen has been started.
                            dialog.dismiss()
                        }.create().show()
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }
}
