/*
 * Shows school-wide door attendance statistics for one date as a list, and lets the user filter
 * them, open a row for detail, or search for a student. initData reads the date, scope ids and
 * filter code from the launching extras, builds the list, then either checks the radio button for
 * the filter code or loads unfiltered data directly. Every query, and every screen opened from
 * here, carries the shared fields time and type. The date picker, radio groups and "look all" link
 * change these fields and then call requestData again. Search goes to a separate endpoint and
 * opens MjSearchInfoAct for the chosen student.
 */
package com.galvavia.school.model.mj_attendance.ui

import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galvavia.school.R
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.bean.SearchStuBean
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.databinding.ActCommonMjSchStatisticsBinding
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.model.mj_attendance.adapter.MjSchoolStatisticsAdapter
import com.galvavia.school.model.mj_attendance.bean.DoorAttend2Bean
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.util.ActivityUtil
import com.galvavia.school.util.JsonUtil
import com.galvavia.school.util.ViewTipModule
import com.galvavia.school.widget.CommonChoseDate
import com.google.gson.JsonArray
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.rxjava.rxlife.RxLife
import es.dmoral.toasty.Toasty
import org.joda.time.DateTime

/**
 *      全校门禁考勤统计
 */
class MjSchoolStatisticsAct : XYDBaseActivity<ActCommonMjSchStatisticsBinding>() {

    /**
     * Built over mList in initAdapter. requestData later passes each new mList to setNewData, so
     * the click handlers index the same list the adapter shows.
     */
    var mAdapter: MjSchoolStatisticsAdapter? = null
    /**
     * Created with requestData as its callback, so the fail state it shows can reload the page.
     */
    var mViewTipModule: ViewTipModule? = null

    private var name:String="" //  该页面名称
    /**
     * dataType, schId and id are sent unchanged with every statistics query; schId is also
     * forwarded to MjGradeInfoAct.
     */
    private var dataType: String = ""
    private var schId: String = ""
    private var id: String = ""


    /**
     * The selected date, expected as year-month-day with dashes, because the picker splits it into
     * three numbers.
     */
    var time: String = ""
    /**
     * Filter code sent with each query, one of am_r, am_c, pm_r, pm_c, ng_r or ng_c; empty means
     * no filter.
     */
    var type: String = ""
    var mList: MutableList<DoorAttend2Bean> = mutableListOf()

    override fun initData() {
        intent.extras?.run {
            name = getString("name", "全校门禁考勤")
            dataType = getString("dataType", "")
            schId = getString("schId", "")
            id = getString("id", "")
            time = getString("checkDate", "")
            type = getString("type", "")
        }

        initTopView(name)

        // The "E" pattern appends the short weekday name after the date.
        bindingView.tvTime.text = DateTime(time).toString("yyyy-MM-dd  E")//显示所选日期
        bindingView.tvBottomTip.setText(R.string.njtjsm)

        initAdapter()

        mViewTipModule = ViewTipModule(me, bindingView.mainLayout, bindingView.rv) { requestData() }

        when (type) { // 按类型选中筛选项，选中后由监听触发请求
            "am_r" -> bindingView.includeLayout.rb1.isChecked = true
            "am_c" -> bindingView.includeLayout.rb2.isChecked = true
            "pm_r" -> bindingView.includeLayout.rb3.isChecked = true
            "pm_c" -> bindingView.includeLayout.rb4.isChecked = true

            "ng_r" -> bindingView.includeLayout.rb5.isChecked = true
            "ng_c" -> bindingView.includeLayout.rb6.isChecked = true
            else -> {
                // An empty or unknown code checks no button, so the listeners never fire and the
                // unfiltered list is loaded here.
                requestData()
            }
        }
    }

    override fun initListener() {

        //日历选择
        bindingView.llTimeSelectLayout.setOnClickListener {

            // Each value comes from splitting time on "-" and parsing one part as an Int; a value
            // without three numeric parts would throw here.
            val mYear = time.split("-".toRegex()).toTypedArray()[0].toInt()
            val mMonth = time.split("-".toRegex()).toTypedArray()[1].toInt()
            val mDay = time.split("-".toRegex()).toTypedArray()[2].toInt()
            val chooseDate = CommonChoseDate(me, supportFragmentManager, mYear, mMonth, mDay)
            // The picked date replaces time, updates the header and reloads, so later drill-downs
            // use the new date.
            chooseDate.setmOnCommonChoseDateListener { date: String ->
                bindingView.tvTime.text = DateTime(date).toString("yyyy-MM-dd  E")
                time = date
                requestData()
            }
        }

        //筛选
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // Clearing radioGroup2 makes both groups act as one set. That group's listener
                // then gets no id matching rb5 or rb6, so no second request is sent. The isChecked
                // test only lets a button that is still checked set type.
                R.id.rb1 -> {
                    if (bindingView.includeLayout.rb1.isChecked) {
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

        // Mirrors radioGroup1 for the two ng codes, clearing the other group first.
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

        //查看全部
        bindingView.includeLayout.tvLookAll.setOnClickListener {
            // Clears both groups and empties type, so the next query runs unfiltered.
            bindingView.includeLayout.radioGroup1.clearCheck()
            bindingView.includeLayout.radioGroup2.clearCheck()
            type = ""
            requestData()
        }

        //搜索框
        // 输入法搜索动作监听
        bindingView.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search uses the typed name only; the hideKeyboard call then closes the input
                // method.
                searchData(v?.text.toString())
                QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
            }
            // Returning true consumes every editor action, including ones other than search.
            true
        }

    }

    private fun initAdapter() {
        mAdapter = MjSchoolStatisticsAdapter(R.layout.item_mj_common_sch_grade_statistics, mList, true)

        bindingView.rv.layoutManager = LinearLayoutManager(me)
        // Scrolling is left to the enclosing layout rather than the list itself.
        bindingView.rv.isNestedScrollingEnabled = false
        bindingView.rv.adapter = mAdapter

        // Drills one level down: the row's own name, dataType, schId and id go to
        // MjGradeStatisticsAct with the current date and filter.
        mAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("name", mList[position]?.name ?: "")
            bundle.putString("checkDate", time)
            bundle.putString("dataType", mList[position]?.dataType ?: "")
            bundle.putString("schId", mList[position]?.schId ?: "")
            bundle.putString("id", mList[position]?.id ?: "")
            bundle.putString("type", type)
            ActivityUtil.goForward(me, MjGradeStatisticsAct::class.java, bundle, false)
        }

        // Each count button maps to a status code: btn_cd to cd, btn_zt to zt, btn_wkq to wd,
        // btn_qj to qj, btn_zc to zc. An unmatched view id leaves name and status out of the
        // bundle.
        mAdapter?.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            val bundle = Bundle()
            when (view?.id) {
                R.id.btn_cd -> {
                    bundle.putString("name", mList[position]?.name.toString())
                    bundle.putString("status", "cd")
                }
                R.id.btn_zt -> {
                    bundle.putString("name", mList[position]?.name.toString())
                    bundle.putString("status", "zt")
                }
                R.id.btn_wkq -> {
                    bundle.putString("name", mList[position]?.name.toString())
                    bundle.putString("status", "wd")
                }
                R.id.btn_qj -> {
                    bundle.putString("name", mList[position]?.name.toString())
                    bundle.putString("status", "qj")
                }
                R.id.btn_zc -> {
                    bundle.putString("name", mList[position]?.name.toString())
                    bundle.putString("status", "zc")
                }
            }
            bundle.putString("dataType", mList[position]?.dataType.toString())
            // Unlike the row click, this passes the page's own schId rather than the row's, and
            // adds the row's gradeId.
            bundle.putString("schId", schId)
            bundle.putString("id", mList[position]?.id.toString())
            bundle.putString("checkDate", time)
            bundle.putString("type", type)
            bundle.putString("gradeId", mList[position]?.gradeId.toString())
            ActivityUtil.goForward(me, MjGradeInfoAct::class.java, bundle, false)

        })
    }

    private fun requestData() {

        showLoading()
        // Both the blocking loader and the in-layout loading state are shown; onFinish removes the
        // first and onSuccess or onFailed replaces the second.
        mViewTipModule?.showLodingState() // 数据加载中

        val map = HashMap<String, Any>()
        map["checkDate"] = time
        map["dataType"] = dataType
        map["schId"] = schId
        map["id"] = id
        map["type"] = type

        // Results are delivered on the main thread, and RxLife ties the subscription to this
        // activity's lifecycle.
        val observable = RxRetrofitManager.getInstance().apiService.postArrayForm("check-read/xmCheckStatistics/queryXmCheckStatisticsList", map).compose(RxRetrofitManager.observableToMain())
                .`as`(RxLife.`as`(this))
        observable.subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
            public override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {

                mViewTipModule?.showSuccessState()

                // mList is replaced with a new list, not filled in place, so the adapter must be
                // given it again below.
                mList = JsonUtil.jsonToListJudgeNotEmpty(response, Array<DoorAttend2Bean>::class.java)

                if (mList.size == 0) {
                    // With no rows, the old data is cleared and the empty layout is attached to
                    // the list's parent.
                    mAdapter?.setNewData(null)
                    mAdapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                } else {
                    mAdapter?.setNewData(mList)
                }
            }

            public override fun onFailed(throwable: Throwable) {
                super.onFailed(throwable)
                // The fail state offers a retry through the requestData callback given at
                // construction.
                mViewTipModule?.showFailState()
            }

            public override fun onFinish() {
                super.onFinish()
                // Runs after both success and failure, so the loading dialog is always dismissed.
                dismissLoading()
            }
        })
    }

    /**
     * 搜索
     */

    private fun searchData(stuName: String) {

        showLoading()
        // The search sends only the user id and the name; date, scope and filter are not part of
        // the query.
        val map = hashMapOf("uid" to AppHelper.getInstance().userId, "stuName" to stuName)

        val life = RxRetrofitManager.getInstance().apiService.postArrayForm("check-read/xmCheckStatistics/queryStudentList", map).compose(RxRetrofitManager.observableToMain())
                .`as`(RxLife.`as`(this))
        life.subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
            override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {

                val searchBeans = JsonUtil.jsonToListJudgeNotEmpty(response, Array<SearchStuBean>::class.java)
                if (searchBeans.isEmpty()) {
                    Toasty.info(me, "没有搜索结果").show()
                } else {
                    // A single match skips the chooser. Its title joins name and class, for
                    // example a student Li in class 3-2 gives "Li(3-2)".
                    if (searchBeans.size == 1) {
                        val bundle = Bundle()
                        bundle.putString("title", searchBeans[0].stuName + "(" + searchBeans[0].gradeClazzName + ")")
                        bundle.putString("checkDate", time)
                        // dataType is sent empty, while the current date and filter still go
                        // along.
                        bundle.putString("dataType", "")
                        bundle.putString("stuId", searchBeans[0].stuId)
                        bundle.putString("type", type)
                        ActivityUtil.goForward(me, MjSearchInfoAct::class.java, bundle, false)
                    } else {
                        // Several matches are listed as "name - class" in result order, so the
                        // chosen index "which" points back to the same entry in searchBeans.
                        val classArr = arrayOfNulls<CharSequence>(searchBeans.size)
                        for (i in searchBeans.indices) {
                            classArr[i] = searchBeans[i].stuName + " - " + searchBeans[i].gradeClazzName
                        }
                        val builder = QMUIDialog.MenuDialogBuilder(me)
                        builder.addItems(classArr) { dialog, which ->
                            val bundle = Bundle()
                            bundle.putString("title", searchBeans[which].stuName + "(" + searchBeans[which].gradeClazzName + ")")
                            bundle.putString("checkDate", time)
                            bundle.putString("dataType", "")
                            bundle.putString("stuId", searchBeans[which].stuId)
                            bundle.putString("type", type)
                            ActivityUtil.goForward(me, MjSearchInfoAct::class.java, bundle, false)
                            dialog.dismiss()
                        }.create().show()
                    }
                }
            }

            public override fun onFinish() {
                super.onFinish()
                dismissLoading()
            }
        })
    }

    /**
     * Supplies the layout that the base class inflates into bindingView.
     */
    override fun getLayoutId(): Int {
        return R.layout.act_common_mj_sch_statistics
    }
}
