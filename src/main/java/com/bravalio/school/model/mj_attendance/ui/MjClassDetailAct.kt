/*
 * Shows one class's door-attendance records for a chosen date, status and time slot, and lets the
 * user page through them, change the date or slot, or search for a student. initData reads the
 * intent extras into the shared fields name, status, type, time and classId, which every later
 * request reads. Tab, date and look-all actions update those fields and trigger a pull-to-refresh,
 * which calls requestData. requestData rebuilds or extends six fixed sections in dataList, then
 * copies the ones that pass the current type filter into list, the list the adapter shows.
 * searchData looks students up by name and opens MjSearchInfoAct with the same date, status and
 * slot.
 */
package com.bravalio.school.model.mj_attendance.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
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
import com.bravalio.school.databinding.ActMjGradeDetailBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.mj_attendance.adapter.MjDetailAdapter
import com.bravalio.school.model.mj_attendance.bean.MjDetailBean
import com.bravalio.school.model.mj_attendance.bean.MjDetailChildBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.widget.CommonChoseDate
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime

class MjClassDetailAct : XYDBaseActivity<ActMjGradeDetailBinding>() {

    override fun getLayoutId():Int{return R.layout.act_mj_grade_detail}
    /**
     * The receiver string is passed to initTopBarQmui as the title, so the when block below can
     * write "$name-…".initTopBarQmui(); the JvmName gives this extension its own JVM method name.
     */
    @JvmName("initTopBarQmuiOf") private fun String.initTopBarQmui() = initTopBarQmui(this)

    /**
     * Null until initAdapter runs; the safe calls below skip the adapter while it is null.
     */
    var adapter: MjDetailAdapter? = null
    /**
     * Title prefix; when extras are present but carry no name, the default school-wide title is
     * used.
     */
    private var name = ""
    /**
     * Check date sent as checkDate; the picker handler splits it on "-", so it must stay in
     * yyyy-MM-dd form or be empty.
     */
    var time = ""
    /**
     * Time-slot code: one of am_r, am_c, pm_r, pm_c, ng_r, ng_c, or empty for all slots; it
     * chooses both the request's type and the section filter.
     */
    var type = ""
    /**
     * Status code sent as dataType; it also chooses the title suffix.
     */
    var status = ""
    /**
     * One-based page index: refresh resets it to 1, load-more raises it, and a failed load-more
     * lowers it again.
     */
    private var pageNo = 1
    private var classId = ""
    /**
     * Holds exactly six sections once a refresh succeeds, in the fixed order am_r, am_c, pm_r,
     * pm_c, ng_r, ng_c, so indexes 0 to 5 always name the same slot.
     */
    var dataList: MutableList<MjDetailChildBean> = ArrayList()
    /**
     * The same list object is handed to the adapter in initAdapter and refilled on every response.
     */
    var list: MutableList<MjDetailChildBean> = ArrayList()

    override fun initData() {
        if (intent.extras != null) {
            name = intent.getStringExtra("name")?:"全校门禁考勤"
            status = intent.getStringExtra("status")?:""
            type = intent.getStringExtra("type")?:""
            time = intent.getStringExtra("checkDate")?:""
            classId = intent.getStringExtra("classId")?:""
        }
        // Each known status code adds its label to the title, so status "cd" with name "X" gives
        // "X-迟到"; an empty or unknown code shows the name alone.
        when (status) {
            "cd" -> {
                "$name-迟到".initTopBarQmui()
            }
            "qj" -> {
                "$name-请假".initTopBarQmui()
            }
            "wd" -> {
                "$name-未考勤".initTopBarQmui()
            }
            "zc" -> {
                "$name-正常".initTopBarQmui()
            }
            "zt" -> {
                "$name-早退".initTopBarQmui()
            }
            else -> {
                name.initTopBarQmui()
            }
        }
        // DateTime parses the ISO date string, and pattern E appends the short day-of-week name;
        // an empty time leaves the label blank.
        bindingView.tvTime.text = if (!TextUtils.isEmpty(time)) DateTime(time).toString("yyyy-MM-dd E") else ""
        // The adapter may have been built with empty values, so the values read from the intent
        // are copied in here.
        adapter?.apply {
            status = this@MjClassDetailAct.status
            checkDate = this@MjClassDetailAct.time
            type = this@MjClassDetailAct.type
        }
        // Checking a tab triggers its own refresh, so only refresh here when no tab is preset
        when (type) {
            "am_r" -> {
                bindingView.includeLayout.rb1.isChecked = true
                return
            }
            "am_c" -> {
                bindingView.includeLayout.rb2.isChecked = true
                return
            }
            "pm_r" -> {
                bindingView.includeLayout.rb3.isChecked = true
                return
            }
            "pm_c" -> {
                bindingView.includeLayout.rb4.isChecked = true
                return
            }
            "ng_r" -> {
                bindingView.includeLayout.rb5.isChecked = true
                return
            }
            "ng_c" -> {
                bindingView.includeLayout.rb6.isChecked = true
                return
            }
        }
        // No preset slot, or an unknown code, leaves every tab unchecked, so the first load is
        // started directly and shows all sections.
        bindingView.smartLayout.autoRefresh()

    }

    override fun initAdapter() {
        super.initAdapter()
        // list is passed by reference, so the clear and add calls in requestData change what this
        // adapter holds before setNewData is called.
        adapter = MjDetailAdapter(R.layout.item_mj_detail_title, list, status, time, type, false)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.adapter = adapter
    }

    override fun initListener() {
        // Only the search action runs a query, but the listener returns true for every action, so
        // all editor actions are consumed here.
        bindingView.etSearch.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchData(textView?.text.toString())
                //隐藏键盘
                QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
            }
            true
        }

        bindingView.llTimeSelectLayout.setOnClickListener {
            // time is split on "-" into year, month and day, so it must be in yyyy-MM-dd form when
            // the picker opens. An empty time opens the picker on today's date.
            val date = if (time.isEmpty()) DateTime().toString("yyyy-MM-dd") else time
            // Each part is parsed with toInt, so a zero-padded part such as 03 becomes 3, and a
            // time not in three dash-separated numeric parts throws here.
            val year = date.split("-".toRegex()).toTypedArray()[0].toInt()
            val month = date.split("-".toRegex()).toTypedArray()[1].toInt()
            val day = date.split("-".toRegex()).toTypedArray()[2].toInt()
            val commonChoseDate =
                CommonChoseDate(me, supportFragmentManager, year, month,day)
            // The picked string becomes the new time, so later requests, searches and the next
            // picker open all use it, and the list reloads from page 1.
            commonChoseDate.setmOnCommonChoseDateListener { date ->
                bindingView.tvTime.text = DateTime(date).toString("yyyy-MM-dd  E")
                time = date
                adapter?.changeDate(time)
                bindingView.smartLayout.autoRefresh()
            }
        }

        // The two radio groups act as one set of six tabs: checking a tab in one group clears the
        // other. RadioGroup.clearCheck reports id -1 to that group's listener, which matches no
        // branch, so only one refresh starts.
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb1 -> {
                    // Each branch acts only while its button is checked, so a tab change sets
                    // type, tells the adapter and reloads from page 1 once.
                    if (bindingView.includeLayout.rb1.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "am_r"
                        adapter?.changeType("am_r")
                        bindingView.smartLayout.autoRefresh()
                    }
                }
                R.id.rb2 -> {
                    if (bindingView.includeLayout.rb2.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "am_c"
                        adapter?.changeType("am_c")
                        bindingView.smartLayout.autoRefresh()
                    }
                }
                R.id.rb3 -> {
                    if (bindingView.includeLayout.rb3.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "pm_r"
                        adapter?.changeType("pm_r")
                        bindingView.smartLayout.autoRefresh()
                    }
                }
                R.id.rb4 -> {
                    if (bindingView.includeLayout.rb4.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "pm_c"
                        adapter?.changeType("pm_c")
                        bindingView.smartLayout.autoRefresh()
                    }
                }
            }
        }
        // Evening tabs mirror the four daytime tabs above, clearing radioGroup1 instead.
        bindingView.includeLayout.radioGroup2.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb5 -> {
                    if (bindingView.includeLayout.rb5.isChecked) {
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type = "ng_r"
                        adapter?.changeType("ng_r")
                        bindingView.smartLayout.autoRefresh()
                    }
                }
                R.id.rb6 -> {
                    if (bindingView.includeLayout.rb6.isChecked) {
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type = "ng_c"
                        adapter?.changeType("ng_c")
                        bindingView.smartLayout.autoRefresh()
                    }
                }
            }
        }

        // Empty type selects the show-all branch of the section filter; clearing both groups fires
        // their listeners with -1, which do nothing, so only this refresh runs.
        bindingView.includeLayout.tvLookAll.setOnClickListener {
            type = ""
            adapter?.changeType(type)
            bindingView.includeLayout.radioGroup1.clearCheck()
            bindingView.includeLayout.radioGroup2.clearCheck()
            bindingView.smartLayout.autoRefresh()
        }

        bindingView.smartLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            // Refresh always starts again from page 1 and rebuilds dataList from scratch.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                requestData(true)
            }

            // Load-more asks for the next page and appends its rows to the sections already built.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNo++
                requestData(false)

            }
        })

    }

    /**
     * Sends the current filters as a form with 30 rows per page; results are handled on the main
     * thread and the subscription follows this activity's lifecycle. isRefresh chooses between
     * rebuilding the six sections and appending to them.
     */
    private fun requestData(isRefresh: Boolean) {
        val map: MutableMap<String, Any> = HashMap()
        map["uid"] = AppHelper.getInstance().userId
        map["checkDate"] = time
        map["dataType"] = status
        map["type"] = type
        map["classId"] = classId
        map["pageNo"] = pageNo
        map["pageSize"] = 30
        map["zzdType"] = App.vm.zzdTypeDoor
        RxRetrofitManager.instance.apiService.postJsonObjForm("check-read/xmCheckStatistics/v3/queryXmCheckList", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this).subscribe(object :
                RxObserver<ResponseBody<JsonObject>>(me) {
                override fun onSuccess(response: ResponseBody<JsonObject>, code: Int) {
                    // The parsed bean has one slot per time period, each with a total and a row
                    // list; any slot may be missing.
                    val bean: MjDetailBean? = JsonUtil.toBean(response, MjDetailBean::class.java)
                    if (isRefresh) {
                        // A refresh with no parsed data shows the empty view and stops before the
                        // filter and no-more-data steps.
                        if (null == bean) {
                            adapter?.setNewData(null)
                            adapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                            return
                        }
                        // Each section gets its own new ArrayList, so later pages append to lists
                        // owned by dataList rather than to the parsed bean's lists; a missing slot
                        // gives total 0 and no rows.
                        dataList.clear()
                        val bean1 = MjDetailChildBean()
                        bean1.title = "上午进校"
                        bean1.type = "am_r"
                        bean1.total = bean.am_r?.total ?: 0
                        bean1.list = ArrayList()
                        bean.am_r?.list?.let { bean1.list?.addAll(it) }
                        dataList.add(bean1)
                        val bean2 = MjDetailChildBean()
                        bean2.title = "上午出校"
                        bean2.type = "am_c"
                        bean2.total = bean.am_c?.total ?: 0
                        bean2.list = ArrayList()
                        bean.am_c?.list?.let { bean2.list?.addAll(it) }
                        dataList.add(bean2)
                        val bean3 = MjDetailChildBean()
                        bean3.title = "下午进校"
                        bean3.type = "pm_r"
                        bean3.total = bean.pm_r?.total ?: 0
                        bean3.list = ArrayList()
                        bean.pm_r?.list?.let { bean3.list?.addAll(it) }
                        dataList.add(bean3)
                        val bean4 = MjDetailChildBean()
                        bean4.title = "下午出校"
                        bean4.type = "pm_c"
                        bean4.total = bean.pm_c?.total ?: 0
                        bean4.list = ArrayList()
                        bean.pm_c?.list?.let { bean4.list?.addAll(it) }
                        dataList.add(bean4)
                        val bean5 = MjDetailChildBean()
                        bean5.title = "晚上进校"
                        bean5.type = "ng_r"
                        bean5.total = bean.ng_r?.total ?: 0
                        bean5.list = ArrayList()
                        bean.ng_r?.list?.let { bean5.list?.addAll(it) }
                        dataList.add(bean5)
                        val bean6 = MjDetailChildBean()
                        bean6.title = "晚上出校"
                        bean6.type = "ng_c"
                        bean6.total = bean.ng_c?.total ?: 0
                        bean6.list = ArrayList()
                        bean.ng_c?.list?.let { bean6.list?.addAll(it) }
                        dataList.add(bean6)
                    } else {
                        // A null page during load-more, or one before a refresh has built the six
                        // sections, returns without changing dataList or the adapter.
                        if (null == bean || dataList.size < 6) {
                            return
                        }
                        // Each section's total is replaced by the latest page's value while its
                        // rows grow; for example, 30 rows from page 1 and 12 from page 2 leave 42
                        // rows in that section.
                        dataList[0].total =bean.am_r?.total ?: 0
                        bean.am_r?.list?.let { dataList[0].list?.addAll(it) }
                        dataList[1].total = bean.am_c?.total ?: 0
                        bean.am_c?.list?.let { dataList[1].list?.addAll(it) }
                        dataList[2].total = bean.pm_r?.total ?: 0
                        bean.pm_r?.list?.let { dataList[2].list?.addAll(it) }
                        dataList[3].total = bean.pm_c?.total ?: 0
                        bean.pm_c?.list?.let { dataList[3].list?.addAll(it) }
                        dataList[4].total = bean.ng_r?.total ?: 0
                        bean.ng_r?.list?.let { dataList[4].list?.addAll(it) }
                        dataList[5].total = bean.ng_c?.total ?: 0
                        bean.ng_c?.list?.let { dataList[5].list?.addAll(it) }
                    }
                    // list is what the adapter is given. It is emptied and refilled from dataList
                    // on each parsed response, so every page redraws the whole filtered set rather
                    // than adding rows.
                    list.clear()
                    // A section is shown only when it has rows and a positive total; type pm_r,
                    // for example, can show only dataList[2], and shows nothing if that section is
                    // empty.
                    when(type){
                        "am_r" -> {
                            if(!dataList[0].list.isNullOrEmpty() && dataList[0].total>0){
                                list.add(dataList[0])
                            }
                        }
                        "am_c" -> {
                            if(!dataList[1].list.isNullOrEmpty() && dataList[1].total>0){
                                list.add(dataList[1])
                            }
                        }
                        "pm_r" -> {
                            if(!dataList[2].list.isNullOrEmpty() && dataList[2].total>0){
                                list.add(dataList[2])
                            }
                        }
                        "pm_c" -> {
                            if(!dataList[3].list.isNullOrEmpty() && dataList[3].total>0){
                                list.add(dataList[3])
                            }
                        }
                        "ng_r" -> {
                            if(!dataList[4].list.isNullOrEmpty() && dataList[4].total>0){
                                list.add(dataList[4])
                            }
                        }
                        "ng_c" -> {
                            if(!dataList[5].list.isNullOrEmpty() && dataList[5].total>0){
                                list.add(dataList[5])
                            }
                        }
                        else -> {
                            // Empty type, and any code not listed above, shows every non-empty
                            // section in the fixed slot order.
                            for (i in dataList.indices) {
                                if (!dataList[i].list.isNullOrEmpty() && dataList[i].total > 0) {
                                    list.add(dataList[i])
                                }
                            }
                        }
                    }
                    // An empty filter result clears the adapter and puts the shared empty layout
                    // in the list's parent.
                    if(list.isEmpty()){
                        adapter?.setNewData(null)
                        adapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                    }else{
                        adapter?.setNewData(list)
                    }
                    // When the server reports no further pages, load-more is switched off for this
                    // list.
                    if (!bean.hasNext) {
                        bindingView.smartLayout.setNoMoreData(true)
                    }
                }

                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    // A failed load-more gives its page back, so the next load-more asks for it again.
                    if (!isRefresh && pageNo > 1) pageNo--
                }

                // Both finish calls run whichever action started the request, so its spinner stops
                // after success or failure.
                override fun onFinish() {
                    super.onFinish()
                    bindingView.smartLayout.finishRefresh()
                    bindingView.smartLayout.finishLoadMore()
                }
            })
    }

    /**
     * Shows a loading dialog that onFinish dismisses; no results show a toast, one match opens its
     * record at once, and several open a menu to choose from.
     */
    private fun searchData(stuName: String) {
        showLoading()
        val map: MutableMap<String, Any> = HashMap()
        map["uid"] = AppHelper.getInstance().userId
        map["stuName"] = stuName
        RxRetrofitManager.instance.apiService.postArrayForm("check-read/xmCheckStatistics/queryStudentList", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this).subscribe(object :
                RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    val list = JsonUtil.jsonToListJudgeNotEmpty(response, Array<SearchStuBean>::class.java)
                    if (list.isEmpty()) {
                        ToastUtil.fail("没有搜索结果")
                    } else if (list.size == 1) {
                        // The student screen gets the current date, status and slot, so it shows
                        // the same filter as this list; its title is "name(class)".
                        val bundle1 = Bundle()
                        bundle1.putString(
                            "title",
                            list[0].stuName + "(" + list[0].gradeClazzName + ")"
                        )
                        bundle1.putString("checkDate", time)
                        bundle1.putString("dataType", status)
                        bundle1.putString("stuId", list[0].stuId)
                        bundle1.putString("type", type)
                        ActivityUtil.goForward(me, MjSearchInfoAct::class.java, bundle1, false)
                    } else {
                        // Menu labels keep the order of list, so the tapped index which picks the
                        // matching student below.
                        val items = Array(list.size) {""}
                        for (i in list.indices) {
                            items[i] = list[i].stuName + " - " + list[i].gradeClazzName
                        }
                        QMUIDialog.MenuDialogBuilder(me)
                            .addItems(items) { dialog: DialogInterface, which ->
                                val bundle2 = Bundle()
                                bundle2.putString(
                                    "title",
                                    list[which].stuName + "(" + list[which].gradeClazzName + ")"
                                )
                                bundle2.putString("checkDate", time)
                                bundle2.putString("dataType", status)
                                bundle2.putString("stuId", list[which].stuId)
                                bundle2.putString("type", type)
                                ActivityUtil.goForward(me, MjSearchInfoAct::class.java, bundle2, false)
                                // The menu closes after the student screen has been opened.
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
