/*
 * Shows one day's access-control attendance records in six in/out sections, with a date picker,
 * section filters and student search. initData reads name, status, type, checkDate and classId
 * from the intent extras, builds the adapter over the shared list and selects a section. Every
 * later change of date or section updates the adapter and calls autoRefresh on the refresh layout.
 * The refresh handler resets pageNo, and requestData rebuilds dataList, which holds the six
 * sections in a fixed order; load-more appends further pages into those sections. Both paths then
 * filter dataList into list for display. Search runs on its own: it posts a student name and opens
 * MjSearchInfoAct for the chosen match.
 */
package com.galvavia.school.model.mj_attendance.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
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

//班级详情
class MjClassDetailAct : XYDBaseActivity<ActMjGradeDetailBinding>() {

    /**
     * Title text for the top bar; if extras exist but have no "name", the default from initData is
     * used.
     */
    private var name = ""
    var time = ""
    var type = ""
    /**
     * Sent as dataType in both the list request and the search bundle, and also chooses the title
     * suffix in initData.
     */
    var status = ""
    var adapter: MjDetailAdapter? = null
    /**
     * Page requested next; reset to 1 on refresh, raised on load-more and lowered again when a
     * load-more request fails.
     */
    private var pageNo = 1
    private var classId = ""
    /**
     * All six sections built on refresh, always in the order am_r, am_c, pm_r, pm_c, ng_r, ng_c,
     * so the rest of the code can address them by index 0 to 5.
     */
    val dataList = arrayListOf<MjDetailChildBean>()
    /**
     * Only the sections currently shown. This is the same list instance handed to the adapter, so
     * it is refilled in place rather than replaced.
     */
    val list = arrayListOf<MjDetailChildBean>()

    override fun getLayoutId(): Int {
        return R.layout.act_mj_grade_detail
    }

    override fun initData() {
        if (intent.extras != null) {
            // Each extra falls back to its default only when the key is missing; with no extras at
            // all, the field initialisers stay in effect.
            name = intent.extras!!.getString("name", "全校门禁考勤")
            status = intent.extras!!.getString("status", "")
            type = intent.extras!!.getString("type", "")
            time = intent.extras!!.getString("checkDate", "")
            classId = intent.extras!!.getString("classId", "")
        }

        // A status code adds a matching suffix to the title; any other code, including an empty
        // one, shows the bare name.
        when (status) {
            "cd" -> initTopBarQmui("$name-迟到")
            "qj" -> initTopBarQmui("$name-请假")
            "zc" -> initTopBarQmui("$name-正常")
            "wd" -> initTopBarQmui("$name-未考勤")
            "zt" -> initTopBarQmui("$name-早退")
            else -> initTopBarQmui(name)
        }

        // Parses checkDate as an ISO date, so the extra is expected in yyyy-MM-dd form; the
        // weekday is appended by the E pattern.
        bindingView.tvTime.text = DateTime(time).toString("yyyy-MM-dd E")

        // The adapter must exist before a section is selected below, because selecting a section
        // calls adapter?.changeType.
        initAdapter()

        // Only the else branch starts a refresh directly. The checked branches refresh only if the
        // radio-group listeners from initListener are already attached when isChecked changes,
        // since those listeners set type and call autoRefresh.
        when (type) {
            "pm_r" -> {
                bindingView.includeLayout.rb3.isChecked = true
            }
            "pm_c" -> {
                bindingView.includeLayout.rb4.isChecked = true
            }
            "ng_r" -> {
                bindingView.includeLayout.rb5.isChecked = true
            }
            "ng_c" -> {
                bindingView.includeLayout.rb6.isChecked = true
            }
            "am_r" -> {
                bindingView.includeLayout.rb1.isChecked = true
            }
            "am_c" -> {
                bindingView.includeLayout.rb2.isChecked = true
            }
            else -> {
                bindingView.smartLayout.autoRefresh()
            }
        }
    }

    override fun initListener() {
        bindingView.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action triggers a query, but returning true consumes
                // every editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchData(v?.text.toString())
                    QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                }
                return true
            }
        })

        //选择日期
        bindingView.llTimeSelectLayout.setOnClickListener {
            rl ->
                var s = time.split("-")
                CommonChoseDate(me, supportFragmentManager, s[0].toInt(),
                    s[1].toInt(), s[2].toInt())
                    .setmOnCommonChoseDateListener {
                        // The picked date replaces time, so the next request and the search bundle
                        // both use it. autoRefresh then goes through onRefresh, which restarts at
                        // page 1.
                        time = it
                        bindingView.tvTime.text = DateTime(time).toString("yyyy-MM-dd  E")
                        adapter?.changeDate(time)
                        bindingView.smartLayout.autoRefresh()
                    }
        }

        //单选组1
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { radioGroup, i ->
            when (i){
                R.id.rb1 -> {
                    // The isChecked guard ignores callbacks that do not select a button. Clearing
                    // the other group fires that group's listener with id -1, which falls into its
                    // empty else branch, so the two groups never clear each other in a loop.
                    if (bindingView.includeLayout.rb1.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "am_r"
                        adapter?.changeType(type)
                        bindingView.smartLayout.autoRefresh()
                    }
                }
                R.id.rb2 -> {
                    if (bindingView.includeLayout.rb2.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "am_c"
                        adapter?.changeType(type)
                        bindingView.smartLayout.autoRefresh()
                    }
                }
                R.id.rb3 -> {
                    if (bindingView.includeLayout.rb3.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "pm_r"
                        adapter?.changeType(type)
                        bindingView.smartLayout.autoRefresh()
                    }
                }
                R.id.rb4 -> {
                    if (bindingView.includeLayout.rb4.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "pm_c"
                        adapter?.changeType(type)
                        bindingView.smartLayout.autoRefresh()
                    }
                }
                else -> {

                }
            }
        }

        //单选组2
        bindingView.includeLayout.radioGroup2.setOnCheckedChangeListener { rg, id ->
            when (id) {
                R.id.rb5 -> {
                    // Same pattern as group 1: choosing an evening button clears the first group
                    // so that only one of the six sections is selected across both groups.
                    if (bindingView.includeLayout.rb5.isChecked) {
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type = "ng_r"
                        adapter?.changeType(type)
                        bindingView.smartLayout.autoRefresh()
                    }
                }

                R.id.rb6 -> {
                    if (bindingView.includeLayout.rb6.isChecked) {
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type = "ng_c"
                        adapter?.changeType(type)
                        bindingView.smartLayout.autoRefresh()
                    }
                }

                else -> {

                }
            }
        }

        //查看全部
        bindingView.includeLayout.tvLookAll.setOnClickListener {
            // An empty type makes requestData show every non-empty section. The clearCheck calls
            // below fire listeners that end in empty else branches, so the refresh at the end runs
            // once.
            type = ""

            adapter?.changeType(type)

            bindingView.includeLayout.radioGroup1.clearCheck()
            bindingView.includeLayout.radioGroup2.clearCheck()

            bindingView.smartLayout.autoRefresh()
        }

        //刷新 || 加载
        bindingView.smartLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh always restarts paging; requestData(true) then rebuilds all six
                // sections from page 1.
                pageNo = 1

                requestData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request. For example, on page 1 a load-more asks
                // for page 2; if that request fails, onFailed returns pageNo to 1, so the next
                // load-more asks for page 2 again.
                pageNo++

                requestData(false)
            }
        })
    }

    /**
     * 适配器
     */
    private fun initAdapter() {
        // The adapter takes list, status, time and type at creation. Later date and type changes
        // reach it through changeDate and changeType, while status stays fixed for the life of the
        // screen.
        adapter = MjDetailAdapter(
            R.layout.item_mj_detail_title, list, status,
            time, type, false
        )
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.adapter = adapter
    }

    /**
     * 拿数据
     */
    private fun requestData(isRefresh: Boolean) {
        // pageSize is fixed at 30. type narrows the query to one section, and an empty type asks
        // for all of them.
        val map = hashMapOf<String, Any>()
        map.put("uid", AppHelper.getInstance().userId)
        map.put("checkDate", time)
        map.put("dataType", status)
        map.put("type", type)
        map.put("classId", classId)
        map.put("pageNo", pageNo)
        map.put("pageSize", 30)

        RxRetrofitManager.getInstance().apiService
            .postJsonObjForm("check-read/xmCheckStatistics/v3/queryXmCheckList", map)
            .compose(RxRetrofitManager.observableToMain())
            .`as`(RxLife.`as`(this))
            .subscribe(object :
                RxObserver<ResponseBody<JsonObject>>(me) {
                override fun onSuccess(response: ResponseBody<JsonObject>, code: Int) {
                    val bean = JsonUtil.toBean(response, MjDetailBean::class.java)
                    // list is rebuilt from dataList on every parsed response. It is the same instance
                    // the adapter was created with, so it is cleared before the sections are added
                    // again.
                    if (isRefresh || bean != null) list.clear()
                    if (isRefresh) {
                        // When a refresh returns no bean, the empty view is shown and dataList
                        // keeps its old sections, so a later load-more still passes the
                        // six-section guard.
                        if (bean == null) {
                            adapter?.setNewData(null)
                            adapter?.setEmptyView(
                                R.layout.empty_view,
                                bindingView.rv.parent as ViewGroup
                            )
                            return
                        }
                        dataList.clear()
                        // Each section copies its total and rows from the matching field of the
                        // bean; a missing field gives total 0 and an empty row list.
                        var child = MjDetailChildBean()
                        child.title = "上午进校"
                        child.type = "am_r"
                        child.total = bean.am_r?.total ?: 0
                        child.list = arrayListOf()
                        bean.am_r?.list?.let {
                            child.list?.addAll(it)
                        }
                        dataList.add(child)

                        child = MjDetailChildBean()
                        child.title = "上午出校"
                        child.type = "am_c"
                        child.total = bean.am_c?.total ?: 0
                        child.list = arrayListOf()
                        bean.am_c?.list?.let {
                            child.list?.addAll(it)
                        }
                        dataList.add(child)

                        child = MjDetailChildBean()
                        child.title = "下午进校"
                        child.type = "pm_r"
                        child.total = bean.pm_r?.total ?: 0
                        child.list = arrayListOf()
                        bean.pm_r?.list?.let {
                            child.list?.addAll(it)
                        }
                        dataList.add(child)

                        child = MjDetailChildBean()
                        child.title = "下午出校"
                        child.type = "pm_c"
                        child.total = bean.pm_c?.total ?: 0
                        child.list = arrayListOf()
                        bean.pm_c?.list?.let {
                            child.list?.addAll(it)
                        }
                        dataList.add(child)

                        child = MjDetailChildBean()
                        child.title = "晚上进校"
                        child.type = "ng_r"
                        child.total = bean.ng_r?.total ?: 0
                        child.list = arrayListOf()
                        bean.ng_r?.list?.let {
                            child.list?.addAll(it)
                        }
                        dataList.add(child)

                        child = MjDetailChildBean()
                        child.title = "晚上出校"
                        child.type = "ng_c"
                        child.total = bean.ng_c?.total ?: 0
                        child.list = arrayListOf()
                        bean.ng_c?.list?.let {
                            child.list?.addAll(it)
                        }
                        dataList.add(child)
                    } else {
                        // Load-more needs all six sections from an earlier successful refresh;
                        // otherwise the indexed writes below would go past the end of dataList.
                        if (bean == null || dataList.size < 6) return
                        // On load-more, each total is overwritten with the latest value while the
                        // new rows are appended to that section's existing rows.
                        dataList[0].total = bean.am_r?.total ?: 0 //上午进校
                        bean.am_r?.list?.let {
                            dataList[0].list?.addAll(it)
                        }

                        dataList[1].total = bean.am_c?.total ?: 0 //上午出校
                        bean.am_c?.list?.let {
                            dataList[1].list?.addAll(it)
                        }

                        dataList[2].total = bean.pm_r?.total ?: 0 //下午进校
                        bean.pm_r?.list?.let {
                            dataList[2].list?.addAll(it)
                        }

                        dataList[3].total = bean.pm_c?.total ?: 0 //下午出校
                        bean.pm_c?.list?.let {
                            dataList[3].list?.addAll(it)
                        }

                        dataList[4].total = bean.ng_r?.total ?: 0 //晚上进校
                        bean.ng_r?.list?.let {
                            dataList[4].list?.addAll(it)
                        }

                        dataList[5].total = bean.ng_c?.total ?: 0 //晚上出校
                        bean.ng_c?.list?.let {
                            dataList[5].list?.addAll(it)
                        }
                    }

                    // The selected type keeps one section at its fixed index. For example, pm_r
                    // keeps dataList[2]. A section is shown only if it has rows and a total above
                    // 0; a section with rows but total 0 stays hidden.
                    when (type) {
                        "am_r" -> {
                            if (!dataList[0].list.isNullOrEmpty() && dataList[0].total > 0) list.add(
                                dataList[0]
                            )
                        }
                        "am_c" -> {
                            if (!dataList[1].list.isNullOrEmpty() && dataList[1].total > 0) list.add(
                                dataList[1]
                            )
                        }
                        "pm_r" -> {
                            if (!dataList[2].list.isNullOrEmpty() && dataList[2].total > 0) list.add(
                                dataList[2]
                            )
                        }
                        "pm_c" -> {
                            if (!dataList[3].list.isNullOrEmpty() && dataList[3].total > 0) list.add(
                                dataList[3]
                            )

                        }
                        "ng_r" -> {
                            if (!dataList[4].list.isNullOrEmpty() && dataList[4].total > 0) list.add(
                                dataList[4]
                            )
                        }
                        "ng_c" -> {
                            if (!dataList[5].list.isNullOrEmpty() && dataList[5].total > 0) list.add(
                                dataList[5]
                            )
                        }
                        else -> {
                            // With no single type selected, every section that passes the same
                            // rows-and-total test is shown, in the fixed order.
                            for (i in dataList.indices) {
                                if (!dataList[i].list.isNullOrEmpty() && dataList[i].total > 0)
                                    list.add(dataList[i])
                            }
                        }
                    }

                    // An empty result clears the adapter and shows the empty view under the
                    // RecyclerView's parent.
                    if (list.isEmpty()) {
                        adapter?.setNewData(null)
                        adapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                    } else {
                        adapter?.setNewData(list)
                    }

                    // At this point bean is not null, because both null paths returned earlier.
                    // When the server says there is no next page, further load-more is switched
                    // off.
                    if (!bean?.hasNext!!) {
                        bindingView.smartLayout.setNoMoreData(true)
                    }
                }

                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    // Only load-more rolls back its page increment, since a refresh always sets
                    // the page back to 1 anyway.
                    if (!isRefresh) pageNo--
                }

                override fun onFinish() {
                    super.onFinish()
                    // Both spinners are stopped because this observer serves either a refresh or a
                    // load-more.
                    bindingView.smartLayout.finishRefresh()
                    bindingView.smartLayout.finishLoadMore()
                }
            })
    }

    /**
     * 搜索
     */
    private fun searchData(stuName: String) {
        // The loading dialog is closed in onFinish, which runs whether the request succeeds or
        // fails.
        showLoading()

        val map = hashMapOf<String, Any>()
        map.put("uid", AppHelper.getInstance().userId)
        map.put("stuName", stuName)

        RxRetrofitManager.getInstance().apiService
            .postArrayForm("check-read/xmCheckStatistics/queryStudentList", map)
            .compose(RxRetrofitManager.observableToMain())
            .`as`(RxLife.`as`(this))
            .subscribe(object :
                RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    // This local list hides the field of the same name, so search results never
                    // touch the adapter's data.
                    val list = JsonUtil.jsonToListJudgeNotEmpty(response, Array<SearchStuBean>::class.java)
                    if (list.isEmpty()){
                        Toasty.info(me, "没有搜索结果").show()
                    } else {
                        // A single match opens MjSearchInfoAct straight away. It passes the
                        // current date, status and type, so the student view keeps the same
                        // filters.
                        if (list.size == 1) {
                            val bundle = Bundle()
                            bundle.putString("title", "${list[0].stuName}(${list[0].gradeClazzName})")
                            bundle.putString("checkDate", time)
                            bundle.putString("dataType", status)
                            bundle.putString("stuId", list[0].stuId)
                            bundle.putString("type", type)
                            ActivityUtil.goForward(me, MjSearchInfoAct::class.java, bundle,false)
                        } else {
                            // With several matches, each menu row shows the student name and
                            // class, and the tapped index picks which student is opened.
                            val items: Array<CharSequence> = Array(list.size) { "${list[it].stuName} - ${list[it].gradeClazzName}" }

                            val builder = QMUIDialog.MenuDialogBuilder(me)
                            builder.addItems(items) { dialog, which ->
                                val bundle = Bundle()
                                bundle.putString("title", "${list[which].stuName}(${list[which].gradeClazzName})")
                                bundle.putString("checkDate", time)
                                bundle.putString("dataType", status)
                                bundle.putString("stuId", list[which].stuId)
                                bundle.putString("type", type)
                                ActivityUtil.goForward(me, MjSearchInfoAct::class.java, bundle,false)
                                dialog.dismiss()
                            }.create().show()
                        }
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }
}
