/*
 * Shows dorm attendance records for one grade, or the whole school, on a chosen date, filtered by
 * a status code and by a check-in/check-out slot type, and lets the user search for a student by
 * name. Every filter change (date picker, slot radio buttons, "view all") updates time or type,
 * tells the adapter, and calls smartLayout.autoRefresh. That refresh ends in requestData with
 * pageNo reset to 1. requestData sorts the response into six fixed slot groups in dataList, then
 * copies the groups that match type into list, which is the list the adapter shows. Load-more
 * pages append to those same six groups, and searchData opens QsSearchInfoAct for the student that
 * is found or picked.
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
import com.rxjava.rxlife.RxLife
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import es.dmoral.toasty.Toasty
import org.joda.time.DateTime

//查看年级不同类型数据

class QsGradeDetailAct : XYDBaseActivity<ActQsGradeDetailBinding>() {
    /**
     * Shown in the top bar title; the extras default applies only when a bundle exists but has no
     * "name" key, otherwise it stays empty.
     */
    private var name = ""//年级名称
    /**
     * Expected as "yyyy-MM-dd": it is parsed by DateTime, split on "-" for the date picker, and
     * sent as checkDate.
     */
    var time = ""//日期
    /**
     * Slot code, one of am_c, noon_r, noon_c, pm_r, pm_c, ng_r, or empty for all slots; it is sent
     * to the server and also chooses which groups requestData shows.
     */
    var type = ""//点击时所选择的
    /**
     * Sent as dataType in both the list request and the search bundle; it also picks the title
     * suffix.
     */
    var status = ""//各种类型的数据
    /**
     * 1 on refresh, raised before each load-more, and lowered again if that load-more fails.
     */
    private var pageNo = 1
    /**
     * Added to the list and search requests only when non-empty, so an empty id sends no grade
     * filter.
     */
    private var gradeId = ""//年级id

    override fun getLayoutId(): Int = R.layout.act_qs_grade_detail

    override fun initData() {

        // Without extras, every field keeps its empty initial value.
        val bundle = intent.extras
        if (bundle != null) {
            name = bundle.getString("name", "全校寝室考勤")
            status = bundle.getString("status", "")
            type = bundle.getString("type", "")
            time = bundle.getString("checkDate", "")
            gradeId = bundle.getString("gradeId", "")
        }

        // Any unrecognised status, including empty, shows the bare name as the title.
        when (status) {
            "qj" -> initTopBarQmui("$name-请假")
            "wg" -> initTopBarQmui("$name-晚归")
            "zc" -> initTopBarQmui("$name-正常")
            "wc" -> initTopBarQmui("$name-晚出")
            "wd" -> initTopBarQmui("$name-未考勤")
            else -> initTopBarQmui(name)
        }


        // The pattern gives the date followed by the short weekday name for the device locale.
        bindingView.tvTime.text = DateTime(time).toString("yyyy-MM-dd E")//设置初始值
        // The adapter captures status, time and type when it is built, so this runs after the
        // extras are read and before any refresh that would call adapter methods.
        initAdapter()
        // rb1–rb4 sit in radioGroup1 and rb5–rb6 in radioGroup2. For a known type this method only
        // checks the matching button and starts no refresh itself; an empty or unknown type
        // refreshes directly.
        when (type) {
            "am_c" -> bindingView.includeLayout.rb1.isChecked = true
            "noon_r" -> bindingView.includeLayout.rb2.isChecked = true
            "noon_c" -> bindingView.includeLayout.rb3.isChecked = true
            "pm_r" -> bindingView.includeLayout.rb4.isChecked = true
            "pm_c" -> bindingView.includeLayout.rb5.isChecked = true
            "ng_r" -> bindingView.includeLayout.rb6.isChecked = true
            else -> {
                bindingView.smartLayout.autoRefresh()
            }
        }

    }

    override fun initListener() {
        //搜索
        bindingView.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // Returns true for every editor action, so all of them are consumed, but only the
            // search action starts a query.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchData(v?.text.toString())
                    QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                }
                return true
            }
        })

        //日期选择
        bindingView.llTimeSelectLayout.setOnClickListener {
            // Requires time to have at least three "-"-separated numeric parts, otherwise the
            // split index or toInt throws.
            val year = time.split("-".toRegex()).toTypedArray()[0].toInt()
            val month = time.split("-".toRegex()).toTypedArray()[1].toInt()
            val day = time.split("-".toRegex()).toTypedArray()[2].toInt()
            // On a pick, the label, time and the adapter's date are updated before the refresh, so
            // the request and the rows use the new date.
            CommonChoseDate(me, supportFragmentManager, year, month, day).setmOnCommonChoseDateListener { timeStr ->
                bindingView.tvTime.text = DateTime(timeStr).toString("yyyy-MM-dd  E")
                time = timeStr
                adapter?.changeDate(timeStr)
                bindingView.smartLayout.autoRefresh()
            }
        }

        //切换数据
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // Each branch clears the other group so the two groups behave as one choice.
                // clearCheck reports checkedId -1, which matches no branch, so clearing never
                // starts a second refresh.
                R.id.rb1 -> {
                    // Checked by the isChecked guard, so only a button that is now selected
                    // changes type.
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
            }
        }
        //切换数据
        bindingView.includeLayout.radioGroup2.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // Mirror of radioGroup1's listener for the last two slots; it clears radioGroup1
                // instead.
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

        //查看全部
        bindingView.includeLayout.tvLookAll.setOnClickListener {
            // Empty type makes requestData show every non-empty group instead of a single slot.
            type = ""
            adapter?.changeType(type)
            bindingView.includeLayout.radioGroup1.clearCheck()
            bindingView.includeLayout.radioGroup2.clearCheck()
            bindingView.smartLayout.autoRefresh()
        }

        //刷新加载更多
        bindingView.smartLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request; onFailed lowers it again, so a failed page is asked
                // for again on the next load-more.
                pageNo++
                requestData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh always starts from page 1 and rebuilds dataList from scratch.
                pageNo = 1
                requestData(true)
            }
        })
    }

    /**
     * Null until initAdapter runs, which is why every call site uses a safe call.
     */
    var adapter: QsDetailAdapter? = null

    private fun initAdapter() {
        // The adapter is given the same list instance that requestData later fills and passes to
        // setNewData.
        adapter = QsDetailAdapter(R.layout.item_qs_detail_title, list, status, time, type, true)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.adapter = adapter
    }

    //不操作type 只修改数据
    val dataList = java.util.ArrayList<QsDetailChildBean>()//用于分开展示数据
    /**
     * Subset of dataList chosen by type; this is what the adapter displays.
     */
    val list = java.util.ArrayList<QsDetailChildBean>()
    /**
     * isRefresh selects between rebuilding the groups (true) and appending one more page to them
     * (false). Either way, list is then reselected from dataList.
     */
    private fun requestData(isRefresh: Boolean) {
        val map: MutableMap<String, Any> = HashMap()
        val userId = AppHelper.getInstance().userId
        map["uid"] = userId
        map["checkDate"] = time
        map["dataType"] = status
        map["type"] = type
        map["pageNo"] = pageNo
        // Each page asks for at most 30 records per request.
        map["pageSize"] = 30
        if (gradeId.isNotEmpty()) map["gradeId"] = gradeId
        val life = RxRetrofitManager.getInstance().apiService.postJsonObjForm("check-read/qsCheckStatistics/v3/queryQsCheckList", map)
                .compose<ResponseBody<JsonObject>>(RxRetrofitManager.observableToMain())
                .`as`(RxLife.`as`(this))
        // The subscription is tied to this activity's lifecycle through RxLife, so callbacks stop
        // once it is destroyed.
        life.subscribe(object : RxObserver<ResponseBody<JsonObject>>(me) {
            override fun onSuccess(response: ResponseBody<JsonObject>, code: Int) {
                val bean = JsonUtil.toBean(response, QsDetailBean::class.java)
                if (isRefresh) {
                    // A null body on refresh empties the view and returns early, skipping the
                    // hasNext check and leaving dataList with the previous groups.
                    if (bean == null) {
                        adapter?.setNewData(null)
                        adapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                        return
                    } else {

                        // Cleared so a refresh never stacks a second set of six groups.
                        dataList.clear()

                        // Each group copies the server list into a fresh ArrayList and uses 0 when
                        // the slot or its total is missing. Load-more appends into these copies.
                        val bean1 = QsDetailChildBean()
                        bean1.title = "早上出寝"
                        bean1.type = "am_c"
                        bean1.total = bean.am_c?.total ?: 0
                        bean1.list = java.util.ArrayList()
                        bean.am_c?.list?.let { bean1.list?.addAll(it) }
                        dataList.add(bean1)

                        val bean2 = QsDetailChildBean()
                        bean2.title = "中午入寝"
                        bean2.type = "noon_r"
                        bean2.total = bean.noon_r?.total
                                ?: 0
                        bean2.list = java.util.ArrayList()
                        bean.noon_r?.list?.let { bean2.list?.addAll(it) }
                        dataList.add(bean2)

                        val bean3 = QsDetailChildBean()
                        bean3.title = "中午出寝"
                        bean3.type = "noon_c"
                        bean3.total = bean.noon_c?.total
                                ?: 0
                        bean3.list = java.util.ArrayList()
                        bean.noon_c?.list?.let { bean3.list?.addAll(it) }
                        dataList.add(bean3)

                        val bean4 = QsDetailChildBean()
                        bean4.title = "下午入寝"
                        bean4.type = "pm_r"
                        bean4.total = bean.pm_r?.total
                                ?: 0
                        bean4.list = java.util.ArrayList()
                        bean.pm_r?.list?.let { bean4.list?.addAll(it) }
                        dataList.add(bean4)

                        val bean5 = QsDetailChildBean()
                        bean5.title = "下午出寝"
                        bean5.type = "pm_c"
                        bean5.total = bean.pm_c?.total
                                ?: 0
                        bean5.list = java.util.ArrayList()
                        bean.pm_c?.list?.let { bean5.list?.addAll(it) }
                        dataList.add(bean5)

                        val bean6 = QsDetailChildBean()
                        bean6.title = "晚上入寝"
                        bean6.type = "ng_r"
                        bean6.total = bean.ng_r?.total
                                ?: 0
                        bean6.list = java.util.ArrayList()
                        bean.ng_r?.list?.let { bean6.list?.addAll(it) }
                        dataList.add(bean6)

                    }


                } else {
                    // Load-more depends on a refresh having filled dataList. A null body, or a
                    // load-more before that, leaves the groups as they were.
                    if (bean == null || dataList.size < 6) return
                    // Totals are replaced and lists appended. For example, am_c with total 45 has
                    // 30 rows after page 1 and 45 after page 2.
                    dataList[0].total = bean.am_c?.total ?: 0
                    bean.am_c?.list?.let { dataList[0].list?.addAll(it) }

                    dataList[1].total = bean.noon_r?.total
                            ?: 0
                    bean.noon_r?.list?.let { dataList[1].list?.addAll(it) }

                    dataList[2].total = bean.noon_c?.total
                            ?: 0
                    bean.noon_c?.list?.let { dataList[2].list?.addAll(it) }

                    dataList[3].total = bean.pm_r?.total
                            ?: 0
                    bean.pm_r?.list?.let { dataList[3].list?.addAll(it) }

                    dataList[4].total = bean.pm_c?.total
                            ?: 0
                    bean.pm_c?.list?.let { dataList[4].list?.addAll(it) }

                    dataList[5].total = bean.ng_r?.total
                            ?: 0
                    bean.ng_r?.list?.let { dataList[5].list?.addAll(it) }

                }


                // Rebuilt on every response, so a type change followed by a refresh never shows
                // groups from the old selection.
                list.clear()
                when (type) {
                    "am_c" -> if (!dataList[0].list.isNullOrEmpty() && dataList[0].total > 0) {
                        list.add(dataList[0])
                    }
                    "noon_r" -> if (!dataList[1].list.isNullOrEmpty() && dataList[1].total > 0) {
                        list.add(dataList[1])
                    }
                    "noon_c" -> if (!dataList[2].list.isNullOrEmpty() && dataList[2].total > 0) {
                        list.add(dataList[2])
                    }
                    "pm_r" -> if (!dataList[3].list.isNullOrEmpty() && dataList[3].total > 0) {
                        list.add(dataList[3])
                    }
                    "pm_c" -> if (!dataList[4].list.isNullOrEmpty() && dataList[4].total > 0) {
                        list.add(dataList[4])
                    }
                    "ng_r" -> if (!dataList[5].list.isNullOrEmpty() && dataList[5].total > 0) {
                        list.add(dataList[5])
                    }
                    else -> for (i in dataList) {
                        if (!i.list.isNullOrEmpty() && i.total > 0) list.add(i)
                    }
                }

                // Passing null data and then an empty view shows the placeholder instead of an
                // empty list.
                if (list.isEmpty()) {
                    adapter?.setNewData(null)
                    adapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                } else {
                    adapter?.setNewData(list)
                }
                // bean is non-null here because both null cases returned earlier; hasNext false
                // stops further load-more.
                if (!bean.hasNext) bindingView.smartLayout.setNoMoreData(true)

            }

            override fun onFailed(throwable: Throwable) {
                super.onFailed(throwable)
                // Only a failed load-more undoes its increment; a failed refresh leaves pageNo at
                // 1.
                if (!isRefresh && pageNo > 1) pageNo--
            }

            override fun onFinish() {
                super.onFinish()
                // Both indicators are finished because this observer serves refresh and load-more
                // alike.
                bindingView.smartLayout.finishRefresh()
                bindingView.smartLayout.finishLoadMore()
            }
        })
    }

    /**
     * The search filters by student name and, if set, grade only; the current date, status and
     * type are passed on to the next screen instead.
     */
    private fun searchData(key: String) {
        showLoading()
        val map: MutableMap<String, Any> = HashMap()
        val userId = AppHelper.getInstance().userId
        map["uid"] = userId
        map["stuName"] = key
        if (gradeId.isNotEmpty()) map["gradeId"] = gradeId
        val life = RxRetrofitManager.getInstance().apiService.postArrayForm("check-read/xmCheckStatistics/queryStudentList", map)
                .compose<ResponseBody<JsonArray>>(RxRetrofitManager.observableToMain())
                .`as`(RxLife.`as`(this))
        life.subscribe(
                object : RxObserver<ResponseBody<JsonArray>>(me) {
                    override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                        // No match only shows a toast and does not change the list shown here.
                        val datas = JsonUtil.jsonToListJudgeNotEmpty(response, Array<SearchStuBean>::class.java)
                        if (datas.isEmpty()) {
                            Toasty.info(me, "没有搜索结果").show()
                        } else {
                            val size = datas.size
                            // A single match opens its detail screen straight away with no picker.
                            if (size == 1) {
                                val bundle = Bundle()
                                bundle.putString("title", datas[0].stuName + "(" + datas[0].gradeClazzName + ")")
                                bundle.putString("checkDate", time)
                                bundle.putString("dataType", status)
                                bundle.putString("stuId", datas[0].stuId)
                                bundle.putString("type", type)
                                ActivityUtil.goForward(me, QsSearchInfoAct::class.java, bundle, false)
                            } else {
                                // Each label is name plus class, so the index of a chosen row
                                // matches its entry in datas.
                                val items = Array<CharSequence>(datas.size) { "" }
                                for (i in datas.indices) {
                                    items[i] = datas[i].stuName + " - " + datas[i].gradeClazzName
                                }
                                // which is the tapped row index and is used to pick the student
                                // from datas.
                                QMUIDialog.MenuDialogBuilder(me)
                                        .addItems(items) { dialog, which ->
                                            val bundle = Bundle()
                                            bundle.putString("title", datas[which].stuName + "(" + datas[which].gradeClazzName + ")")
                                            bundle.putString("checkDate", time)
                                            bundle.putString("dataType", status)
                                            bundle.putString("stuId", datas[which].stuId)
                                            bundle.putString("type", type)
                                            ActivityUtil.goForward(me, QsSearchInfoAct::class.java, bundle, false)
                                            dialog.dismiss()
                                        }.create().show()
                            }
                        }
                    }

                    // Runs on success and on failure, so the loading dialog from showLoading is
                    // always dismissed.
                    override fun onFinish() {
                        super.onFinish()
                        dismissLoading()
                    }
                }
        )
    }
}
