/*
 * Shows per-class door attendance statistics for one grade on one date, optionally narrowed to one
 * time slot, and lets the user jump to class or student detail screens. Extras read in initData
 * seed the shared fields time, type, dataType, schId and id. The date picker, the two radio groups
 * and the look-all button change time or type and then call requestData, which replaces mList and
 * the adapter contents. Adapter child clicks and the search results pass the current time and type
 * on to the detail screens, so every request and navigation reflects the latest selection.
 */
package com.galvavia.school.model.mj_attendance.ui

import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.galvavia.school.R
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.bean.SearchStuBean
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.databinding.ActCommonMjSchStatisticsBinding
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.http.RxObserver
import com.galvavia.school.model.mj_attendance.adapter.MjSchoolStatisticsAdapter
import com.galvavia.school.model.mj_attendance.bean.DoorAttend2Bean
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.util.ActivityUtil
import com.galvavia.school.util.JsonUtil
import com.galvavia.school.util.ViewTipModule
import com.galvavia.school.widget.CommonChoseDate
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.rxjava.rxlife.RxLife
import es.dmoral.toasty.Toasty
import org.joda.time.DateTime

/**
 * 年级考勤统计
 */
class MjGradeStatisticsAct : XYDBaseActivity<ActCommonMjSchStatisticsBinding>() {

    private var name = ""
    private var dataType: String = ""
    private var schId: String = ""
    private var id: String = ""
    private var mAdapter: MjSchoolStatisticsAdapter? = null

    /**
     * Swaps the list area between loading, success and failure views. Its retry callback calls
     * requestData.
     */
    var mViewTipModule: ViewTipModule? = null
    /**
     * Check date as a dash-separated year-month-day string. It is sent to the server, shown in
     * tvTime and split apart by the date picker.
     */
    var time = ""
    /**
     * Time-slot code: am_c, am_r, pm_c, pm_r, ng_c or ng_r. An empty string means no slot is
     * chosen.
     */
    var type = ""
    /**
     * Row data shown by the adapter. The child click handler indexes this field when a click
     * happens, so onSuccess must keep it pointing at the list the adapter shows.
     */
    private var mList: MutableList<DoorAttend2Bean> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.act_common_mj_sch_statistics
    }

    override fun initData() {
        intent.extras?.run {
            // When the extra is absent, the title falls back to a default grade attendance label.
            name = this.getString("name", "年级门禁考勤")
            dataType = this.getString("dataType", "")
            schId = this.getString("schId", "")
            id = this.getString("id", "")
            time = this.getString("checkDate", "")
            type = this.getString("type", "")
        }
        initTopView(name)
        // Joda parses the ISO-style date. The pattern adds the short day-of-week name after two
        // spaces.
        bindingView.tvTime.text = DateTime(time).toString("yyyy-MM-dd  E")
        bindingView.tvBottomTip.setText(R.string.bjtjsm)
        initAdapter()

        // Must be built after initAdapter, because it wraps the RecyclerView that initAdapter
        // configures.
        mViewTipModule = ViewTipModule(me, bindingView.mainLayout, bindingView.rv) {
            requestData()
        }

        //选择类型
        when (type) {
            "am_c" -> {//上午到校
                bindingView.includeLayout.rb2.isChecked = true
            }
            "am_r" -> {//上午离校
                bindingView.includeLayout.rb1.isChecked = true
            }
            "ng_c" -> {//晚到
                bindingView.includeLayout.rb6.isChecked = true
            }
            "ng_r" -> {//晚走
                bindingView.includeLayout.rb5.isChecked = true
            }
            "pm_c" -> {//下午到校
                bindingView.includeLayout.rb4.isChecked = true
            }
            "pm_r" -> {//下午离校
                bindingView.includeLayout.rb3.isChecked = true
            }
            else -> {
                requestData()
            }
        }
    }

    override fun initListener() {
        //点击选择日期
        bindingView.llTimeSelectLayout.setOnClickListener {
            // Requires time to have at least three integer parts separated by dashes (year, month,
            // day). Otherwise the index or toInt fails.
            val yearStr = time.split("-").toTypedArray()[0].toInt()
            val monthStr = time.split("-").toTypedArray()[1].toInt()
            val dayStr = time.split("-").toTypedArray()[2].toInt()
            CommonChoseDate(me, supportFragmentManager, yearStr, monthStr, dayStr)
                .setmOnCommonChoseDateListener { date ->
                    bindingView.tvTime.text = DateTime(date).toString("yyyy-MM-dd  E")
                    // time is updated before requestData so the new date is sent. The current type
                    // is kept.
                    time = date
                    requestData()
                }
        }

        //分组一的
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb1 -> { //上午离校
                    // Requests only when this button has actually become checked.
                    if (bindingView.includeLayout.rb1.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "am_r"
                        requestData()
                    }
                }
                R.id.rb2 -> { //上午到校
                    if (bindingView.includeLayout.rb2.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "am_c"
                        requestData()
                    }
                }
                R.id.rb3 -> { //下午离校
                    if (bindingView.includeLayout.rb3.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "pm_r"
                        requestData()
                    }
                }
                R.id.rb4 -> { //下午到校
                    if (bindingView.includeLayout.rb4.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "pm_c"
                        requestData()
                    }
                }
            }
        }
        //分组二的
        bindingView.includeLayout.radioGroup2.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb5 -> { //晚间走校
                    if (bindingView.includeLayout.rb5.isChecked) {
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type = "ng_r"
                        requestData()
                    }
                }
                R.id.rb6 -> { //晚间到校
                    if (bindingView.includeLayout.rb6.isChecked) {
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type = "ng_c"
                        requestData()
                    }
                }
            }
        }

        //搜索框
        bindingView.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                searchData(v?.text.toString())
            }
            true
        }

        //查看全体
        bindingView.includeLayout.tvLookAll.setOnClickListener {
            // Clearing both groups fires their listeners with no checked id, which triggers no
            // request. That leaves this single request, sent with an empty type.
            bindingView.includeLayout.radioGroup1.clearCheck()
            bindingView.includeLayout.radioGroup2.clearCheck()
            type = ""
            requestData()//不选择时间查询
        }

    }

    private fun initAdapter() {

        // The adapter starts on the empty mList and later receives each new list through
        // setNewData.
        mAdapter = MjSchoolStatisticsAdapter(R.layout.item_mj_common_sch_grade_statistics, mList, false)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.isNestedScrollingEnabled = false
        bindingView.rv.adapter = mAdapter
        // Each button on a row opens MjClassDetailAct for that row's class, with a status code:
        // cd, zt, wd, qj or zc.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val bundle = Bundle()
            when (view?.id) {
                R.id.btn_cd -> { //迟到人数
                    bundle.putString("name", mList[position]?.name.toString())
                    bundle.putString("status", "cd")
                }
                R.id.btn_zt -> { //在途人数
                    bundle.putString("name", mList[position]?.name.toString())
                    bundle.putString("status", "zt")
                }
                R.id.btn_wkq -> { //未到人数
                    bundle.putString("name", mList[position]?.name.toString())
                    bundle.putString("status", "wd")
                }
                R.id.btn_qj -> { //请假人数
                    bundle.putString("name", mList[position]?.name.toString())
                    bundle.putString("status", "qj")
                }
                R.id.btn_zc -> { //正常
                    bundle.putString("name", mList[position]?.name.toString())
                    bundle.putString("status", "zc")
                }
            }
            // These extras are added even when the clicked view matches none of the buttons above.
            // In that case the bundle has no name or status.
            bundle.putString("checkDate", time)
            bundle.putString("type", type)
            bundle.putString("classId", mList[position]?.classId.toString())
            ActivityUtil.goForward(me, MjClassDetailAct::class.java, bundle, false)

        }
    }

    private fun requestData() {
        // Shows two indicators, the activity's loading dialog and the tip module's loading state.
        // onFinish clears only the dialog, and onSuccess or onFailed replaces the tip state.
        showLoading()
        mViewTipModule?.showLodingState()

        // All five filters are always sent. type may be empty, which asks for the day without a
        // time slot.
        val params: MutableMap<String, Any> = HashMap()
        params["checkDate"] = time//日期
        params["dataType"] = dataType
        params["schId"] = schId//学校id
        params["id"] = id //年级id
        params["type"] = type //时间类型

        RxRetrofitManager.getInstance().apiService
            .postArrayForm("check-read/xmCheckStatistics/queryXmCheckStatisticsList", params)
            .compose(RxRetrofitManager.observableToMain())
            .`as`(RxLife.`as`(this))
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    mViewTipModule?.showSuccessState()
                    // Replaces the field rather than refilling the old list, so the adapter must
                    // be handed this new list below.
                    mList = JsonUtil.jsonToListJudgeNotEmpty(response, Array<DoorAttend2Bean>::class.java)

                    if (mList.isEmpty()) {
                        // With no rows, the adapter is cleared and an empty view is attached to
                        // the RecyclerView's parent.
                        mAdapter?.setNewData(null)
                        mAdapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                    } else {
                        mAdapter?.setNewData(mList)
                    }
                }

                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    // Leaves the failure view showing. Its retry runs requestData again with the
                    // same filters.
                    mViewTipModule?.showFailState()
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    /**
     *  搜索
     */
    private fun searchData(stuName: String) {

        showLoading()

        val params: MutableMap<String, Any> = HashMap()
        // The query is scoped by user id and name only. It is not scoped by this screen's school
        // or grade.
        params["uid"] = AppHelper.getInstance().userId
        params["stuName"] = stuName //姓名

        RxRetrofitManager.getInstance().apiService
            .postArrayForm("check-read/xmCheckStatistics/queryStudentList", params)
            .compose(RxRetrofitManager.observableToMain())
            .`as`(RxLife.`as`(this))
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {

                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {

                    val mList2 = JsonUtil.jsonToListJudgeNotEmpty(response, Array<SearchStuBean>::class.java)

                    when {
                        mList2.isEmpty() -> {
                            Toasty.info(me, "没有搜索结果").show()
                        }
                        // With exactly one match the menu is skipped. For example, one result
                        // opens MjSearchInfoAct titled with the student's name followed by the
                        // class name in parentheses.
                        mList2.size == 1 -> {
                            //直接跳转
                            val bundle = Bundle()
                            bundle.putString("title", mList2[0].stuName + "(" + mList2[0].gradeClazzName + ")")
                            bundle.putString("checkDate", time)
                            // dataType is sent as an empty string, not this screen's dataType.
                            // checkDate and type carry the current selection.
                            bundle.putString("dataType", "")
                            bundle.putString("stuId", mList2[0].stuId)
                            bundle.putString("type", type)
                            ActivityUtil.goForward(me, MjSearchInfoAct::class.java, bundle, false)
                        }
                        else -> {
                            //弹窗
                            val mStr = Array(mList2.size) { "" }

                            for (i in 0..mList2.size.minus(1)) {
                                mStr[i] = mList2[i].stuName + " - " + mList2[i].gradeClazzName
                            }

                            val builder = QMUIDialog.MenuDialogBuilder(me)
                            builder.addItems(mStr) { dialog, position ->
                                //直接跳转
                                val bundle = Bundle()
                                bundle.putString("title", mList2[position].stuName + "(" + mList2[position].gradeClazzName + ")")
                                bundle.putString("checkDate", time)
                                bundle.putString("dataType", "")
                                bundle.putString("stuId", mList2[position].stuId)
                                bundle.putString("type", type)
                                ActivityUtil.goForward(me, MjSearchInfoAct::class.java, bundle, false)
                                dialog.dismiss()
                            }.create().show()
                        }
                    }

                }

                // This request has no onFailed override, so the tip module state is left unchanged
                // here. The loading dialog is still dismissed.
                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }
}
