/*
 * Shows one grade's door attendance summary as a list that can be narrowed by date and period.
 * initData reads the launch extras, titles the screen by status, and then either checks the radio
 * button matching the incoming type or requests directly. requestData posts the date, data type,
 * school id, id and type, and RequestDataObserver writes the result back into this activity's
 * mList and adapter. The date picker, both radio groups and the look-all link change time or type
 * and then reload. A name search goes through searchData, and SearchDataObserver opens the
 * matching student's page.
 */
package com.galvavia.school.model.mj_attendance.ui

import android.os.Bundle
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.galvavia.school.R
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.databinding.ActMjCommonSchoolGradeInfoBinding
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.model.mj_attendance.adapter.MjSchoolInfoAdapter
import com.galvavia.school.model.mj_attendance.bean.DoorAttend2Bean
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.util.ActivityUtil
import com.galvavia.school.util.ViewTipModule
import com.galvavia.school.widget.CommonChoseDate
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.rxjava.rxlife.RxLife

import org.joda.time.DateTime

/**
 * 年级门禁 单个年级 信息汇总
 */
class MjGradeInfoAct : XYDBaseActivity<ActMjCommonSchoolGradeInfoBinding>() {
    /**
     * Public, like mList, mViewTipModule, time and type, because RequestDataObserver and
     * SearchDataObserver read or replace these on this activity.
     */
    var mAdapter: MjSchoolInfoAdapter? = null

    private var name = "" //名字
    private var dataType = "" //数据类型
    private var schId = "" //学校id
    private var id = "" //id
    /**
     * Expected as yyyy-MM-dd: it is parsed by DateTime for display and split on '-' to seed the
     * date picker.
     */
    var time = "" //查询时间
    /**
     * Empty means no period filter; the radio buttons set it, and it is sent as the form field
     * 'type'.
     */
    var type = "" //类型
    /**
     * Sent with a search only when not empty, and forwarded to the all-names screen.
     */
    private var gradeId = "" //年级id
    var status = "" //zc-正常 qj-请假 cd-迟到 wd-未考勤 zt-早退
    /**
     * RequestDataObserver replaces this list on each load; the item click handler indexes it by
     * position, so it has to match what the adapter shows.
     */
    var mList: MutableList<DoorAttend2Bean> = mutableListOf()
    var mViewTipModule: ViewTipModule? = null

    override fun getLayoutId(): Int {
        return R.layout.act_mj_common_school_grade_info
    }

    override fun initData() {
        intent.extras?.run {
            // The defaults apply only when the key is missing, so the title falls back to 年级门禁考勤.
            name = getString("name", "年级门禁考勤")!!
            dataType = getString("dataType", "")!!
            schId = getString("schId", "")!!
            id = getString("id", "")!!
            time = getString("checkDate", "")!!
            type = getString("type", "")!!
            gradeId = getString("gradeId", "")!!
            status = getString("status", "")!!
        }

        bindingView.tvBottomTip.setText(R.string.bjhztjsm)
        // Status chooses the title suffix and the button wording; any other value, including
        // empty, keeps the plain name and a generic label.
        when (status) {
            "zc" -> {
                initTopView("$name-正常")
                bindingView.btnAll.text = "查看所有正常名单"
            }
            "qj" -> {
                initTopView("$name-请假")
                bindingView.btnAll.text = "查看所有请假名单"
            }
            "cd" -> {
                initTopView("$name-迟到")
                bindingView.btnAll.text = "查看所有迟到名单"
            }
            "wd" -> {
                initTopView("$name-未考勤")
                bindingView.btnAll.text = "查看所有未考勤名单"
            }
            "zt" -> {
                initTopView("$name-早退")
                bindingView.btnAll.text = "查看所有早退名单"
            }
            else -> {
                initTopView(name)
                bindingView.btnAll.text = "查看所有名单"

            }
        }
        bindingView.btnAll.setChangeAlphaWhenPress(true)
        // Pattern E appends the abbreviated weekday name for the device locale after the date.
        bindingView.tvTime.text = DateTime(time).toString("yyyy-MM-dd E")
        initAdapter()
        // The tip module's retry callback reloads with whatever time and type are current at that
        // moment.
        mViewTipModule = ViewTipModule(me, bindingView.mainLayout, bindingView.rv) {
            requestData()
        }
        // 选中对应按钮会触发选中监听并请求数据
        when (type) {
            "am_r" -> {
                bindingView.includeLayout.rb1.isChecked = true
            }
            "am_c" -> {
                bindingView.includeLayout.rb2.isChecked = true
            }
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
            else -> {
                // No known type code means no button gets checked, so no listener would load the
                // list and the request has to be made here.
                requestData()
            }
        }
    }

    override fun initListener() {
        // Only the IME search action runs a search; returning true consumes every editor action,
        // including the ones ignored here.
        bindingView.etSearch.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    searchData(v?.text.toString())
                    QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                }

                else -> {

                }
            }
            true
        }
        // Passes the current date, status, period and grade, so the next screen lists everyone
        // under the same filters.
        bindingView.btnAll.setOnClickListener {
            val bundle = Bundle().apply {
                putString("name", name)
                putString("checkDate", time)
                putString("status", status)
                putString("type", type)
                putString("gradeId", gradeId)
            }
            ActivityUtil.goForward(me, MjGradeDetailAct::class.java, bundle, false)
        }
        bindingView.llTimeSelectLayout.setOnClickListener {
            // Converts each part with toInt, so leading zeros drop out, e.g. a month of "09"
            // reaches the picker as 9.
            val dateSp = time.split("-".toRegex()).toTypedArray()
            val year = dateSp[0].toInt()
            val month = dateSp[1].toInt()
            val day = dateSp[2].toInt()
            CommonChoseDate(me, supportFragmentManager, year, month, day).setmOnCommonChoseDateListener { s: String? ->
                bindingView.tvTime.text = DateTime(s).toString("yyyy-MM-dd  E")
                // The picked date becomes the query date for this request and for every later
                // request and forwarded bundle.
                this.time = s!!
                requestData()
            }
        }
        // rb1 to rb4 are handled here and rb5 to rb6 by radioGroup2; picking in one group clears
        // the other, so only one period stays selected across both.
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { _, i ->
            when (i) {
                // Acts only when the button is now checked, so a callback for an unchecked state
                // neither changes type nor reloads.
                R.id.rb1 -> if (bindingView.includeLayout.rb1.isChecked) {
                    bindingView.includeLayout.radioGroup2.clearCheck()
                    type = "am_r"
                    requestData()
                }
                R.id.rb2 -> if (bindingView.includeLayout.rb2.isChecked) {
                    bindingView.includeLayout.radioGroup2.clearCheck()
                    type = "am_c"
                    requestData()
                }
                R.id.rb3 -> if (bindingView.includeLayout.rb3.isChecked) {
                    bindingView.includeLayout.radioGroup2.clearCheck()
                    type = "pm_r"
                    requestData()
                }
                R.id.rb4 -> if (bindingView.includeLayout.rb4.isChecked) {
                    bindingView.includeLayout.radioGroup2.clearCheck()
                    type = "pm_c"
                    requestData()
                }
                else -> {

                }
            }
        }
        bindingView.includeLayout.radioGroup2.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb5 -> if (bindingView.includeLayout.rb5.isChecked) {
                    bindingView.includeLayout.radioGroup1.clearCheck()
                    type = "ng_r"
                    requestData()
                }
                R.id.rb6 -> if (bindingView.includeLayout.rb6.isChecked) {
                    bindingView.includeLayout.radioGroup1.clearCheck()
                    type = "ng_c"
                    requestData()
                }
                else -> {

                }
            }
        }
        // clearCheck reports no checked id, which falls into the empty else branches of both
        // listeners, so the request below is the only one made.
        bindingView.includeLayout.tvLookAll.setOnClickListener {
            bindingView.includeLayout.run {
                radioGroup1.clearCheck()
                radioGroup2.clearCheck()
            }
            type = ""
            requestData()
        }
    }

    private fun initAdapter() {
        // The adapter receives the launch status, which nothing on this screen changes afterwards.
        mAdapter = MjSchoolInfoAdapter(R.layout.item_mj_common_sch_grade_info, mList, status)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.isNestedScrollingEnabled = false
        bindingView.rv.adapter = mAdapter
        // Opens the class detail for the tapped row, with that row's name and class id plus the
        // current date, status and period.
        mAdapter?.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putString("name", mList[position].name)
            bundle.putString("checkDate", time)
            bundle.putString("status", status)
            bundle.putString("type", type)
            bundle.putString("classId", mList[position].classId)
            ActivityUtil.goForward(me, MjClassDetailAct::class.java, bundle, false)
        }
    }

    /**
     * Shows both the loading dialog and the tip module's loading state; RequestDataObserver later
     * dismisses the dialog and switches the tip module to success or failure.
     */
    private fun requestData() {
        showLoading()
        mViewTipModule?.showLodingState()
        val map = hashMapOf<String, Any>(
                "checkDate" to time,
                "dataType" to dataType,
                "schId" to schId,
                "id" to id,
                "type" to type
        )
        // RxLife binds the subscription to this activity's lifecycle, so it ends together with the
        // screen.
        RxRetrofitManager.getInstance().getApiService().postArrayForm("check-read/xmCheckStatistics/queryXmCheckStatisticsList", map)
                .compose(RxRetrofitManager.observableToMain())
                .`as`(RxLife.`as`(this))
                .subscribe(RequestDataObserver(this, me))
    }

    /**
     * Only the user id, the name and an optional grade id are sent; the date, status and period go
     * only to the opened student page.
     */
    private fun searchData(stuName: String) {
        showLoading()
        val map = hashMapOf<String, Any>(
                "uid" to AppHelper.getInstance().userId,
                "stuName" to stuName
        )
        // Without a grade id, the search is not limited to one grade.
        if (gradeId.isNotEmpty()) {
            map["gradeId"] = gradeId
        }
        RxRetrofitManager.getInstance().getApiService().postArrayForm("check-read/xmCheckStatistics/queryStudentList", map)
                .compose(RxRetrofitManager.observableToMain())
                .`as`(RxLife.`as`(this))
                .subscribe(SearchDataObserver(this, me))
    }
}
