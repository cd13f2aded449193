/*
 * Shows one date's records, split into six sections and fetched page by page, for a status and an
 * optional grade taken from the launch extras, with a section filter, a date picker and a student
 * search. initData fills status, type, time and gradeId, which every request sends. The radio
 * buttons, the look-all button and the date picker change type or time, pass the new value to the
 * adapter, and then start a refresh through the SmartRefreshLayout. Refresh and load-more both end
 * in requestData, which keeps all six sections in dataList and copies the ones that match type and
 * hold records into list for the adapter. A search posts the typed name and either opens
 * MjSearchInfoAct for a single match or lets the user choose from a menu dialog.
 */
package com.bravalio.school.model.mj_attendance.ui

import android.os.Bundle
import android.view.KeyEvent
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

class MjGradeDetailAct : XYDBaseActivity<ActMjGradeDetailBinding>() {
    /**
     * Built in initAdapter. Every use below goes through a safe call, so calls made before it
     * exists do nothing.
     */
    var adapter: MjDetailAdapter? = null
    /**
     * Sent as dataType on every request and passed on to the search screen. It also picks the
     * title suffix in initData, and any value outside the five known codes leaves the plain name.
     */
    var status = ""
    private var name = ""
    /**
     * Date sent as checkDate. It is empty until it comes from the extras or the picker, and the
     * picker callback replaces it with the picked string.
     */
    var time = ""
    /**
     * Section filter. One of the six section codes shows only that section, and an empty string
     * shows every non-empty section.
     */
    var type = ""

    /**
     * Page sent to the server. onRefresh resets it to 1, onLoadMore raises it before the request,
     * and a failed load-more lowers it again.
     */
    private var pageNo = 1
    /**
     * Sent only when it is not empty, so an empty gradeId leaves the key out of both the list and
     * search requests.
     */
    private var gradeId: String = ""


    /**
     * All six sections, at indexes 0 to 5 in the order am_r, am_c, pm_r, pm_c, ng_r, ng_c.
     * Load-more and the filter address sections by these indexes.
     */
    val dataList : MutableList<MjDetailChildBean> = ArrayList()
    /**
     * The filtered subset of dataList that is handed to the adapter. It is cleared and refilled on
     * every parsed response.
     */
    val list : MutableList<MjDetailChildBean> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.act_mj_grade_detail
    }

    override fun initData() {
        val bundle = intent.extras
        if (bundle != null) {
            // The second argument is the default used when the extra is absent. If there are no
            // extras at all, every field keeps its empty initial value.
            name = bundle.getString("name","全校门禁考勤")
            status = bundle.getString("status","")
            type = bundle.getString("type","")
            time = bundle.getString("checkDate","")
            gradeId = bundle.getString("gradeId","")
        }
        // Only the five listed status codes add a suffix after a hyphen. For example, name "A"
        // with status "qj" gives a title of "A-" followed by that code's label.
        when(status) {
            "cd","zt","wd","qj","zc" -> {
                initTopBarQmui(name + "-" + when(status){
                    "cd" -> "迟到"
                    "zt" -> "早退"
                    "wd" -> "未考勤"
                    "qj" -> "请假"
                    "zc" -> "正常"
                    else -> ""
                })
            }
            else -> initTopBarQmui(name)
        }
        // Joda's DateTime(String) parses the stored date, and toString adds the weekday with the E
        // pattern. An empty time leaves the label blank.
        bindingView.tvTime.text = if (time.isNotEmpty()) DateTime(time).toString("yyyy-MM-dd E") else ""
        // Copies the launch values into the adapter, but only if initAdapter has already created
        // it.
        adapter?.let {
            it.status = status
            it.checkDate = time
            it.type = type
        }
        // A preset type checks its radio button instead of refreshing here. Once initListener has
        // registered the group listeners, that check sets type and starts the refresh. With no
        // preset type, the refresh starts directly.
        when(type) {
            "am_r" ->  bindingView.includeLayout.rb1.isChecked = true
            "am_c" ->  bindingView.includeLayout.rb2.isChecked = true
            "pm_r" ->  bindingView.includeLayout.rb3.isChecked = true
            "pm_c" ->  bindingView.includeLayout.rb4.isChecked = true
            "ng_r" ->  bindingView.includeLayout.rb5.isChecked = true
            "ng_c" ->  bindingView.includeLayout.rb6.isChecked = true
            else -> bindingView.smartLayout.autoRefresh()
        }
    }

    override fun initListener() {
        // Returning true consumes every editor action, but only the IME search action starts a
        // search and hides the keyboard.
        bindingView.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    searchData(v?.text.toString())
                    QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                }
                return true
            }
        })

        bindingView.llTimeSelectLayout.setOnClickListener {
            // time must be empty (today is used) or in yyyy-MM-dd form with three numeric parts, or
            // toInt throws before the picker opens.
            val date = if (time.isEmpty()) DateTime().toString("yyyy-MM-dd") else time
            val year = date.split("-".toRegex()).toTypedArray()[0].toInt()
            val month = date.split("-".toRegex()).toTypedArray()[1].toInt()
            val day = date.split("-".toRegex()).toTypedArray()[2].toInt()
            // The picker opens on the parsed year, month and day. A pick updates the label, time
            // and the adapter's date, then refreshes from page 1 through onRefresh.
            CommonChoseDate(me, supportFragmentManager, year, month, day)
                .setmOnCommonChoseDateListener(object : CommonChoseDate.OnCallBack {
                    override fun onBeginTimeClick(str: String) {
                        bindingView.tvTime.text = DateTime(str).toString("yyyy-MM-dd  E")
                        time = str
                        adapter?.changeDate(str)
                        bindingView.smartLayout.autoRefresh()
                    }
                })
        }

        // radioGroup1 and radioGroup2 act as one choice, so checking a button in one clears the
        // other. The clearCheck fires the other group's listener with an id that matches no
        // branch, so only one refresh runs.
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb1 -> {
                    // The isChecked guard makes sure the refresh runs only for the button that is
                    // now selected.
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
            }
        }

        // Same pattern as radioGroup1, for the ng_r and ng_c sections, clearing radioGroup1
        // instead.
        bindingView.includeLayout.radioGroup2.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb5 -> {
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
            }
        }

        // An empty type makes requestData fall into the filter's else branch, so every section
        // with records is shown. The two clearCheck calls fire the listeners with no matching id
        // and start no refresh.
        bindingView.includeLayout.tvLookAll.setOnClickListener {
            type = ""
            adapter?.changeType(type)
            bindingView.includeLayout.radioGroup1.clearCheck()
            bindingView.includeLayout.radioGroup2.clearCheck()
            bindingView.smartLayout.autoRefresh()
        }

        // Both paths call requestData. isRefresh tells it whether to rebuild dataList from page 1
        // or to append the new page to the existing sections.
        bindingView.smartLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                requestData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNo++
                requestData(false)
            }
        })
    }

    override fun initAdapter() {
        super.initAdapter()
        // status, time and type are passed here with whatever values they hold when initAdapter
        // runs. initData and the listeners later push updates through the adapter's setters and
        // its change methods.
        adapter = MjDetailAdapter(R.layout.item_mj_detail_title,list,status,time,type,true)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.adapter = adapter
    }

    private fun requestData(isRefresh: Boolean) {
        // Form fields for the list request, with a fixed page size of 30. type and status narrow
        // what the server returns, and the filter below narrows it again on the client.
        var map: MutableMap<String, Any> = HashMap()
        map["uid"] = AppHelper.getInstance().userId
        map["checkDate"] = time
        map["dataType"] = status
        map["type"] = type
        map["pageNo"] = pageNo
        map["pageSize"] = 30
        if (gradeId.isNotEmpty()) map["gradeId"] = gradeId
        map["zzdType"] = App.vm.zzdTypeDoor
        // The request runs on the io scheduler, and lifeOnMain delivers results on the main thread
        // and ties the subscription to this activity's lifecycle.
        RxRetrofitManager.getInstance()
            .apiService.postJsonObjForm("check-read/xmCheckStatistics/v3/queryXmCheckList",map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonObject>>(me) {
                override fun onSuccess(response: ResponseBody<JsonObject>, code: Int) {


                    // Both branches below return early when this is null, so beanData is known to
                    // be non-null from the filter step on, including the hasNext check.
                    val beanData = JsonUtil.toBean(response, MjDetailBean::class.java)
                    if (isRefresh) {
                        // An empty or unparsable first page shows the empty view and leaves
                        // dataList as it was.
                        if (beanData == null) {
                            adapter?.setNewData(null)
                            adapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                            return
                        }
                        // The six sections are rebuilt in the fixed index order. Each gets a fresh
                        // mutable list, so later pages append to that list and not to the parsed
                        // response. A missing section becomes total 0 with an empty list.
                        dataList.clear()
                        dataList.add(MjDetailChildBean().also {
                            it.title = "上午进校"
                            it.type = "am_r"
                            it.total = beanData.am_r?.total ?: 0
                            it.list = mutableListOf()
                            it.list?.addAll(beanData.am_r?.list ?: mutableListOf())
                        })

                        dataList.add(MjDetailChildBean().also {
                            it.title = "上午出校"
                            it.type = "am_c"
                            it.total = beanData.am_c?.total ?: 0
                            it.list = mutableListOf()
                            it.list?.addAll(beanData.am_c?.list ?: mutableListOf())
                        })


                        dataList.add(MjDetailChildBean().also {
                            it.title = "下午进校"
                            it.type = "pm_r"
                            it.total = beanData.pm_r?.total ?: 0
                            it.list = mutableListOf()
                            it.list?.addAll(beanData.pm_r?.list ?: mutableListOf())
                        })


                        dataList.add(MjDetailChildBean().also {
                            it.title = "下午出校"
                            it.type = "pm_c"
                            it.total = beanData.pm_c?.total ?: 0
                            it.list = mutableListOf()
                            it.list?.addAll(beanData.pm_c?.list ?: mutableListOf())
                        })



                        dataList.add(MjDetailChildBean().also {
                            it.title = "晚上进校"
                            it.type = "ng_r"
                            it.total = beanData.ng_r?.total ?: 0
                            it.list = mutableListOf()
                            it.list?.addAll(beanData.ng_r?.list ?: mutableListOf())
                        })


                        dataList.add(MjDetailChildBean().also {
                            it.title = "晚上出校"
                            it.type = "ng_c"
                            it.total = beanData.ng_c?.total ?: 0
                            it.list = mutableListOf()
                            it.list?.addAll(beanData.ng_c?.list ?: mutableListOf())
                        })

                    } else {
                        // Load-more requires that a refresh has already filled dataList with all
                        // six entries. A null body, or a load-more before that, keeps what is
                        // shown, and onFinish still stops the spinner.
                        if (beanData == null || dataList.size < 6) {
                            return
                        }
                        // Each section's total is replaced with the newest page's value, and its
                        // records are appended. For example, am_r with 30 records and total 45 on
                        // page 1, plus 15 more on page 2, ends with 45 records and total 45.
                        dataList[0].total = beanData.am_r?.total ?: 0
                        dataList[0].list?.addAll(beanData.am_r?.list ?: mutableListOf())

                        dataList[1].total = beanData.am_c?.total ?: 0
                        dataList[1].list?.addAll(beanData.am_c?.list ?: mutableListOf())

                        dataList[2].total = beanData.pm_r?.total ?: 0
                        dataList[2].list?.addAll(beanData.pm_r?.list ?: mutableListOf())

                        dataList[3].total = beanData.pm_c?.total ?: 0
                        dataList[3].list?.addAll(beanData.pm_c?.list ?: mutableListOf())

                        dataList[4].total = beanData.ng_r?.total ?: 0
                        dataList[4].list?.addAll(beanData.ng_r?.list ?: mutableListOf())

                        dataList[5].total = beanData.ng_c?.total ?: 0
                        dataList[5].list?.addAll(beanData.ng_c?.list ?: mutableListOf())
                    }


                    // list is rebuilt from dataList on every parsed response, including load-more,
                    // so the shown sections always follow the current type filter.
                    list.clear()
                    when(type) {
                        "am_r" -> {
                            // A section is shown only when it has at least one record and a
                            // positive total. So a section with records but total 0 stays hidden.
                            if (dataList[0].list != null && dataList[0].list?.isNotEmpty() == true && dataList[0].total > 0) {
                                list.add(dataList[0])
                            }
                        }

                        "am_c" -> {
                            if (dataList[1].list != null && dataList[1].list?.isNotEmpty() == true && dataList[1].total > 0) {
                                list.add(dataList[1])
                            }
                        }

                        "pm_r" -> {
                            if (dataList[2].list != null && dataList[2].list?.isNotEmpty() == true && dataList[2].total > 0) {
                                list.add(dataList[2])
                            }
                        }

                        "pm_c" -> {
                            if (dataList[3].list != null && dataList[3].list?.isNotEmpty() == true && dataList[3].total > 0) {
                                list.add(dataList[3])
                            }
                        }

                        "ng_r" -> {
                            if (dataList[4].list != null && dataList[4].list?.isNotEmpty() == true && dataList[4].total > 0) {
                                list.add(dataList[4])
                            }
                        }

                        "ng_c" -> {
                            if (dataList[5].list != null && dataList[5].list?.isNotEmpty() == true && dataList[5].total > 0) {
                                list.add(dataList[5])
                            }
                        }

                        else -> {
                            // With no single-section filter, every section that passes the same
                            // check is shown, in the fixed order of dataList.
                            for (i in 0 until dataList.size) {
                                if (dataList[i].list != null && dataList[i].list?.isNotEmpty() == true && dataList[i].total > 0) {
                                    list.add(dataList[i])
                                }
                            }
                        }
                    }

                    // setNewData(null) clears the rows before the empty layout is attached under
                    // the RecyclerView's parent.
                    if (list.isEmpty()) {
                        adapter?.setNewData(null)
                        adapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                    } else {
                        adapter?.setNewData(list)
                    }

                    // Once the server reports no next page, load-more is turned off. Nothing in
                    // this file turns it back on.
                    if (!beanData.hasNext) {
                        bindingView.smartLayout.setNoMoreData(true)
                    }

                }

                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    // A failed load-more gives its page back, so the next load-more asks for it again.
                    if (!isRefresh && pageNo > 1) pageNo--
                }

                // Runs after success or failure, so both spinners are stopped whichever one was
                // started.
                override fun onFinish() {
                    super.onFinish()
                    bindingView.smartLayout.finishRefresh()
                    bindingView.smartLayout.finishLoadMore()
                }
            })
    }

    private fun searchData(stuName: String) {
        // The loading state shown here is cleared in onFinish, whatever the result of the request.
        showLoading()
        val map: MutableMap<String, Any> = HashMap()
        map["uid"] = AppHelper.getInstance().userId
        map["stuName"] = stuName
        if (gradeId.isNotEmpty()) map["gradeId"] = gradeId
        RxRetrofitManager.getInstance().apiService.postArrayForm("check-read/xmCheckStatistics/queryStudentList", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    // This local list shadows the field list and holds only the search matches.
                    val list = JsonUtil.jsonToListJudgeNotEmpty(response, Array<SearchStuBean>::class.java)
                    // No match shows a toast. Exactly one match opens MjSearchInfoAct directly.
                    // Several matches open a menu dialog.
                    if (list.isEmpty()) {
                        ToastUtil.fail("没有搜索结果")
                    } else if (list.size == 1) {
                        // The current time, status (under the key dataType) and type go with the
                        // chosen student, so MjSearchInfoAct uses the same date and filters as
                        // this screen.
                        val bundle = Bundle()
                        bundle.putString("title", list[0].stuName + "(" + list[0].gradeClazzName + ")")
                        bundle.putString("checkDate",time)
                        bundle.putString("dataType",status)
                        bundle.putString("stuId", list[0].stuId)
                        bundle.putString("type", type)
                        ActivityUtil.goForward(me, MjSearchInfoAct::class.java, bundle, false)
                    } else {
                        // Each menu label is built from the match at the same index, so the which
                        // value in the click callback points back into list. For example, choosing
                        // the third label opens list[2].
                        val item = Array<CharSequence?>(list.size) { "" }
                        for (i in item.indices) {
                            item[i] = list[i].stuName + " - " + list[i].gradeClazzName
                        }
                        val builder = QMUIDialog.MenuDialogBuilder(me)
                        builder.addItems(item) { dialog, which ->
                            val bundle = Bundle()
                            bundle.putString("title", list[which].stuName + "(" + list[which].gradeClazzName + ")")
                            bundle.putString("checkDate",time)
                            bundle.putString("dataType",status)
                            bundle.putString("stuId", list[which].stuId)
                            bundle.putString("type", type)
                            ActivityUtil.goForward(me, MjSearchInfoAct::class.java, bundle, false)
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
