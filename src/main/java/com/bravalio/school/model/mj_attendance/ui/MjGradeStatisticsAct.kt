/*
 * Shows per-grade door-attendance statistics in a list and lets the user narrow them by date, by
 * one of six period filters spread over two radio groups, or view all. Intent extras seed the
 * query fields; every filter change rewrites time or type and calls requestData, which posts all
 * fields and replaces mList and the adapter data. Item button taps open MjClassDetailAct with the
 * row's classId plus the current date and type. A search box queries students by name and opens
 * MjSearchInfoAct directly for one hit or through a menu for several.
 */
package com.bravalio.school.model.mj_attendance.ui

import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView.OnEditorActionListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.App
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.bean.SearchStuBean
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.ActCommonMjSchStatisticsBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.mj_attendance.adapter.MjSchoolStatisticsAdapter
import com.bravalio.school.model.mj_attendance.bean.DoorAttend2Bean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.util.ViewTipModule
import com.bravalio.school.widget.CommonChoseDate
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime

/**
 * 门禁考勤：考勤统计 - 年级统计页面
 */
class MjGradeStatisticsAct : XYDBaseActivity<ActCommonMjSchStatisticsBinding>() {
    /**
     * Created in initAdapter over mList; replaced data arrives through setNewData after each
     * request.
     */
    var mAdapter: MjSchoolStatisticsAdapter? = null
    var mViewTipModule: ViewTipModule? = null
    private var name = ""
    private var dataType = ""
    private var schId = ""
    private var id = ""

    /**
     * Date string fed to the server and to DateTime parsing; empty means no date was passed or
     * picked yet.
     */
    var time = ""
    /**
     * Current filter code sent to the server and forwarded to detail pages; empty means no filter,
     * as set by the look-all action.
     */
    var type = ""

    /**
     * Rows from the last successful request. It is reassigned, not mutated, and the item click
     * listener indexes it by adapter position, so it must stay the same list the adapter last
     * received.
     */
    var mList: MutableList<DoorAttend2Bean> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.act_common_mj_sch_statistics
    }

    /**
     * 数据请求
     */
    override fun initData() {
        if (intent.extras != null) {
            // The second argument is the default used when the extra is absent.
            name = intent.extras!!.getString("name", "年级门禁考勤")
            dataType = intent.extras!!.getString("dataType", "")
            schId = intent.extras!!.getString("schId", "")
            id = intent.extras!!.getString("id", "")
            time = intent.extras!!.getString("checkDate", "")
            type = intent.extras!!.getString("type", "")
        }

        initTopView(name)

        // Two spaces then the day-of-week pattern E; an empty time leaves the label blank instead
        // of parsing.
        bindingView.tvTime.text = if (time.isNotEmpty()) DateTime(time).toString("yyyy-MM-dd  E") else ""

        bindingView.tvBottomTip.setText(R.string.bjtjsm)

        // The retry callback re-runs requestData with whatever filter and date are current.
        mViewTipModule = ViewTipModule(me, bindingView.mainLayout, bindingView.rv) { requestData() }

        // 设置筛选框状态
        when (type) {
            "am_c" -> {
                // Each matched type returns before the requestData call below, so for these types
                // the request depends on the radio group's checked-change listener from
                // initListener reacting to this isChecked change.
                bindingView.includeLayout.rb2.isChecked = true
                return
            }
            "am_r" -> {
                bindingView.includeLayout.rb1.isChecked = true
                return
            }
            "ng_c" -> {
                bindingView.includeLayout.rb6.isChecked = true
                return
            }
            "ng_r" -> {
                bindingView.includeLayout.rb5.isChecked = true
                return
            }
            "pm_c" -> {
                bindingView.includeLayout.rb4.isChecked = true
                return
            }
            "pm_r" -> {
                bindingView.includeLayout.rb3.isChecked = true
                return
            }
        }

        // Reached only when type is empty or matches none of the six codes above.
        requestData()
    }

    override fun initListener() {
        bindingView.llTimeSelectLayout.setOnClickListener { View ->
            val date = time.ifEmpty { DateTime.now().toString("yyyy-MM-dd") }
            // Assumes a hyphen-separated year-month-day string; the first three parts become year,
            // month and day for the picker.
            val year = date.split("-").toTypedArray()[0].toInt()
            val month = date.split("-").toTypedArray()[1].toInt()
            val day = date.split("-").toTypedArray()[2].toInt()
            CommonChoseDate(me, supportFragmentManager, year, month, day).setmOnCommonChoseDateListener { time ->
                bindingView.tvTime.text = DateTime(time).toString("yyyy-MM-dd  E")
                // Stores the picked value as the new query date before refreshing, so later detail
                // and search navigation carry it too.
                this@MjGradeStatisticsAct.time = time
                requestData()
            }
        }

        // Both groups act as one six-way choice: checking a button in one group clears the other.
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb1 -> {
                    // The isChecked guard only lets a newly checked button change the filter.
                    if (bindingView.includeLayout.rb1.isChecked) {
                        // clearCheck makes the other group report checkedId -1, which matches no
                        // branch there, so it triggers no second request.
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "am_r"
                        requestData()
                    }
                }

                R.id.rb2 -> {
                    if (bindingView.includeLayout.rb2.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "am_c"
                        requestData()
                    }
                }

                R.id.rb3 -> {
                    if (bindingView.includeLayout.rb3.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "pm_r"
                        requestData()
                    }
                }

                R.id.rb4 -> {
                    if (bindingView.includeLayout.rb4.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "pm_c"
                        requestData()
                    }
                }
            }
        }

        bindingView.includeLayout.radioGroup2.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb5 -> {
                    if (bindingView.includeLayout.rb5.isChecked) {
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type = "ng_r"
                        requestData()
                    }
                }

                R.id.rb6 -> {
                    if (bindingView.includeLayout.rb6.isChecked) {
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type = "ng_c"
                        requestData()
                    }
                }
            }
        }

        // 搜索框
        bindingView.etSearch.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                // 搜索数据
                searchData(v?.text.toString())
            }
            return@OnEditorActionListener true
        })

        // 查看全部
        bindingView.includeLayout.tvLookAll.setOnClickListener {
            // Clearing both groups fires their listeners with -1, which matches no branch, so only
            // the requestData below runs.
            bindingView.includeLayout.radioGroup1.clearCheck()
            bindingView.includeLayout.radioGroup2.clearCheck()
            type = ""
            requestData()
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        // The false flag is passed to the adapter unchanged; its effect lives in
        // MjSchoolStatisticsAdapter.
        mAdapter = MjSchoolStatisticsAdapter(R.layout.item_mj_common_sch_grade_statistics, mList, false)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        // Nested scrolling is turned off for the RecyclerView.
        bindingView.rv.isNestedScrollingEnabled = false
        bindingView.rv.adapter = mAdapter

        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val bd = Bundle()
            // Maps the tapped button to a status code; other child views give null.
            val status = when (view?.id) {
                R.id.btn_cd -> "cd"
                R.id.btn_zt -> "zt"
                R.id.btn_wkq -> "wd"
                R.id.btn_qj -> "qj"
                R.id.btn_zc -> "zc"
                else -> null
            }
            // Name and status are added only for a recognised button, so other child taps open the
            // detail page with just date, type and classId.
            status?.let {
                bd.putString("name", mList[position]?.name.toString())
                bd.putString("status", status)
            }
            bd.putString("checkDate", time)
            bd.putString("type", type)
            // toString on a null classId yields the text "null" rather than failing.
            bd.putString("classId", mList[position]?.classId.toString())
            ActivityUtil.goForward(me, MjClassDetailAct::class.java, bd, false)
        }
    }

    /**
     * 请求数据
     */
    private fun requestData() {
        // Shows both the dialog-style loader and the tip module's loading state; onFinish hides
        // the loader and success or failure replaces the tip state.
        showLoading()
        mViewTipModule?.showLodingState()

        val map: MutableMap<String, Any> = HashMap()
        map["checkDate"] = time
        map["dataType"] = dataType
        map["schId"] = schId
        map["id"] = id
        map["type"] = type
        // Door-type value read from the shared App view model on every request.
        map["zzdType"] = App.vm.zzdTypeDoor
        // Request runs on the io scheduler, and lifeOnMain delivers results on the main thread
        // tied to this activity's lifecycle.
        val observable = RxRetrofitManager.getInstance().apiService.postArrayForm("check-read/xmCheckStatistics/queryXmCheckStatisticsList", map)
            .subscribeOn(Schedulers.io())
        observable.lifeOnMain(this).subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {

            override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                mViewTipModule?.showSuccessState()
                // Reassigning mList here keeps the click listener's positions in step with the
                // list handed to the adapter below.
                mList = JsonUtil.jsonToListJudgeNotEmpty(response, Array<DoorAttend2Bean>::class.java)
                if (mList.isEmpty()) {
                    // An empty result clears the adapter and shows the empty layout inside the
                    // RecyclerView's parent.
                    mAdapter?.setNewData(null)
                    mAdapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                } else {
                    mAdapter?.setNewData(mList)
                }
            }

            override fun onFailed(throwable: Throwable) {
                // Calls the base RxObserver handling first, then switches the tip module to its
                // fail state, whose retry calls requestData again.
                super.onFailed(throwable)
                mViewTipModule?.showFailState()
            }

            override fun onFinish() {
                super.onFinish()
                dismissLoading()
            }
        })
    }

    /**
     * Searches by student name for the current user; results are independent of the grade list and
     * do not change mList.
     */
    private fun searchData(stuName: String) {
        showLoading()
        val params = HashMap<String, Any>()
        // The server scopes the search by the logged-in user's id.
        params["uid"] = AppHelper.getInstance().userId
        params["stuName"] = stuName // 搜索的学生名称
        val observable = RxRetrofitManager.getInstance().apiService.postArrayForm("check-read/xmCheckStatistics/queryStudentList", params)
            .subscribeOn(Schedulers.io())
        observable.lifeOnMain(this).subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
            override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                val searchStuList = JsonUtil.jsonToListJudgeNotEmpty(response, Array<SearchStuBean>::class.java)
                // Zero hits shows a toast, one hit navigates at once, and several show a pick
                // list.
                if (searchStuList.isEmpty()) {
                    ToastUtil.fail("没有搜索结果")
                } else if (searchStuList.size == 1) {
                    val bd = Bundle()
                    bd.putString("title", searchStuList[0].stuName + "(" + searchStuList[0].gradeClazzName + ")")
                    bd.putString("checkDate", time)
                    // The student page is opened with an empty dataType, unlike the grade query,
                    // which uses the intent's value.
                    bd.putString("dataType", "")
                    bd.putString("stuId", searchStuList[0].stuId)
                    bd.putString("type", type)
                    ActivityUtil.goForward(me, MjSearchInfoAct::class.java, bd, false)
                } else {
                    // Menu labels are name and class joined by a dash, in the same order as
                    // searchStuList, so the click index i selects the matching student.
                    val items = Array(searchStuList.size) {
                        "${searchStuList[it].stuName} - ${searchStuList[it].gradeClazzName}"
                    }
                    val builder = QMUIDialog.MenuDialogBuilder(me)
                    builder.addItems(items) { dialog, i ->
                        val bd = Bundle()
                        bd.putString("title", searchStuList[i].stuName + "(" + searchStuList[i].gradeClazzName + ")")
                        bd.putString("checkDate", time)
                        bd.putString("dataType", "")
                        bd.putString("stuId", searchStuList[i].stuId)
                        bd.putString("type", type)
                        ActivityUtil.goForward(me, MjSearchInfoAct::class.java, bd, false)
                        // The dialog is closed after navigation starts.
                        dialog.dismiss()
                    }.create().show()
                }
            }

            // There is no onFailed override here, so failures get only the base RxObserver
            // handling plus dismissing the loader.
            override fun onFinish() {
                super.onFinish()
                dismissLoading()
            }
        })
    }

}
