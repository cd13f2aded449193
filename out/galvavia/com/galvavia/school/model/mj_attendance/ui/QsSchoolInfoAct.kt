/*
 * Shows one day's dormitory attendance statistics as a list, for the date, check period and status
 * passed in through the intent extras. initData reads the extras into fields and sets up the
 * title, date label, adapter and tip module. It then either checks a period radio button or calls
 * requestData directly. requestData posts time, dataType, schId, id and type to the statistics
 * endpoint and fills the adapter from mList. Listeners for the date picker, the two radio groups
 * and the "look all" link change time or type and then call requestData again. The search box uses
 * a separate student query and opens QsSearchInfoAct with the current time, type and status.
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
import com.galvavia.school.databinding.ActQsCommonSchoolGradeInfoBinding
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.model.mj_attendance.adapter.QsSchoolInfoAdapter
import com.galvavia.school.model.mj_attendance.bean.QsAttend2Bean
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.util.ActivityUtil
import com.galvavia.school.util.JsonUtil
import com.galvavia.school.util.ViewTipModule
import com.galvavia.school.widget.CommonChoseDate
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.rxjava.rxlife.ObservableLife
import com.rxjava.rxlife.RxLife
import es.dmoral.toasty.Toasty
import org.joda.time.DateTime

class QsSchoolInfoAct(): XYDBaseActivity<ActQsCommonSchoolGradeInfoBinding>() {

    /**
     * Set from the "name" extra; it becomes the base of the title and is forwarded by the "view
     * all" button. If there are no extras at all it stays empty rather than taking the default.
     */
    private var name = ""
    /**
     * dataType, schId and id are read only from the extras and are sent unchanged with every
     * requestData call.
     */
    private var dataType = ""
    private var schId = ""
    private var id = ""
    internal var mAdapter: QsSchoolInfoAdapter? = null
    internal var mViewTipModule: ViewTipModule? = null
    /**
     * Holds the check date as text. The date picker handler splits it on "-" into three integers,
     * so it must be in yyyy-MM-dd form.
     */
    internal var time = ""
    /**
     * Holds the current check period code, or "" for all periods; it is sent with each request and
     * forwarded to every screen this one opens.
     */
    internal var type = ""
    /**
     * Replaced by a new list on each successful request and handed to the adapter. The item click
     * handler indexes it by adapter position, so it must be the same list the adapter shows.
     */
    internal var mList: List<QsAttend2Bean> = ArrayList()
    /**
     * Decides the title suffix and button text, and is forwarded to the adapter and to the detail
     * screens.
     */
    internal var status = ""

    override fun getLayoutId(): Int {
        return R.layout.act_qs_common_school_grade_info
    }

    override fun initData() {
        val bundle = intent.extras
        if (bundle != null) {
            // getString with a default only covers a missing key. When the bundle itself is null,
            // every field keeps its empty initial value.
            name = bundle.getString("name", "全校寝室考勤")
            dataType = bundle.getString("dataType", "")
            schId = bundle.getString("schId", "")
            id = bundle.getString("id", "")
            type = bundle.getString("type", "")
            time = bundle.getString("checkDate", "")
            status = bundle.getString("status", "")
        }
        bindingView.tvBottomTip.setText(R.string.njhztjsm)
        // The status codes qj, wd, wc, zc and wg each add a label to the title and button text.
        // Any other value, including "", shows the bare name.
        when (status) {
            "qj" -> {
                initTopView("${name}-请假")
                bindingView.btnAll.text = "查看所有请假名单"
            }
            "wd" -> {
                initTopView("${name}-未考勤")
                bindingView.btnAll.text = "查看所有未考勤名单"
            }
            "wc" -> {
                initTopView("${name}-晚出")
                bindingView.btnAll.text = "查看所有晚出名单"
            }
            "zc" -> {
                initTopView("${name}-正常")
                bindingView.btnAll.text = "查看所有正常名单"
            }
            "wg" -> {
                initTopView("${name}-晚归")
                bindingView.btnAll.text = "查看所有晚归名单"
            }
            else -> {
                initTopView(name)
                bindingView.btnAll.text = "查看所有名单"
            }
        }
        //初始化按钮
        bindingView.btnAll.setChangeAlphaWhenPress(true)
        // Joda parses the ISO date text. "E" appends the short day-of-week name after the date.
        bindingView.tvTime.text =
                DateTime(time).toString("yyyy-MM-dd E")

        initAdapter()
        mViewTipModule =
                ViewTipModule(me, bindingView.mainLayout, bindingView.rv, ViewTipModule.OnRetryListener { requestData() })

        // Only the else branch requests data directly. The checked branches rely on the radio
        // group listeners from initListener to issue the request, so those listeners must already
        // be registered when this runs.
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
                requestData()
            }
        }
    }

    override fun initListener() {
        //搜索
        bindingView.etSearch.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    //搜索对应的学生信息
                    searchData(v?.text.toString())
                    QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                }
            }
            true
        }

        //跳转全校考勤界面
        bindingView.btnAll.setOnClickListener {
            // Forwards only name, date, status and period. schId, id and dataType are not passed
            // to the grade detail screen.
            val bundle = Bundle()
            bundle.putString("name", name)
            bundle.putString("checkDate", time)
            bundle.putString("status", status)
            bundle.putString("type", type)
            ActivityUtil.goForward(me, QsGradeDetailAct::class.java, bundle, false)
        }

        //选择日期
        bindingView.llTimeSelectLayout.setOnClickListener { _ ->
            val y = time.split("-".toRegex()).toTypedArray()[0].toInt()
            // The stored date is split into year (y), month (yf) and day (yr) to preset the
            // picker. A value without two dashes would fail here on the index or on toInt.
            val yf = time.split("-".toRegex()).toTypedArray()[1].toInt()
            val yr = time.split("-".toRegex()).toTypedArray()[2].toInt()
            //时间选择对话框
            CommonChoseDate(me, supportFragmentManager, y, yf, yr).setmOnCommonChoseDateListener { date ->
                bindingView.tvTime.text =
                        DateTime(date).toString("yyyy-MM-dd  E")
                // The new date is stored before the request so that requestData sends it.
                time = date
                requestData()
            }
        }

        // radioGroup1 and radioGroup2 act as one choice. Checking a button in one group clears the
        // other group. The clear makes the other group's listener fire with id -1, which matches
        // no branch, so only one request is sent.
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb1 -> {
                    if (bindingView.includeLayout.rb1.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "am_c";
                        requestData()
                    }

                }
                R.id.rb2 -> {
                    if (bindingView.includeLayout.rb2.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "noon_r";
                        requestData()
                    }
                }
                R.id.rb3 -> {
                    if (bindingView.includeLayout.rb3.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "noon_c";
                        requestData()
                    }
                }
                R.id.rb4 -> {
                    if (bindingView.includeLayout.rb4.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "pm_r";
                        requestData()
                    }
                }
            }
        }

        // Mirrors radioGroup1 for the last two periods. Setting type before or after clearCheck
        // makes no difference, because the cleared group's listener ignores id -1.
        bindingView.includeLayout.radioGroup2.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb5 -> {
                    if (bindingView.includeLayout.rb5.isChecked) {
                        type = "pm_c";
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        requestData()
                    }
                }
                R.id.rb6 -> {
                    if (bindingView.includeLayout.rb6.isChecked) {
                        type = "ng_r";
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        requestData()
                    }
                }
            }
        }

        // Clearing both groups fires no request, since both listeners see -1. requestData is
        // therefore called explicitly with an empty type, which asks for all periods.
        bindingView.includeLayout.tvLookAll.setOnClickListener {
            bindingView.includeLayout.radioGroup1.clearCheck()
            bindingView.includeLayout.radioGroup2.clearCheck()
            type = ""
            requestData()
        }
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        // The adapter starts on the initial empty mList. Later data comes through setNewData.
        mAdapter = QsSchoolInfoAdapter(R.layout.item_qs_common_sch_grade_info, mList, status)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.isNestedScrollingEnabled = false
        bindingView.rv.adapter = mAdapter
        // Each row opens QsGradeInfoAct with that row's own name, dataType, schId, id and gradeId,
        // plus this screen's current time, type and status.
        mAdapter?.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putString("name", mList[position].name)
            bundle.putString("checkDate", time)
            bundle.putString("dataType", mList[position].dataType)
            bundle.putString("schId", mList[position].schId)
            bundle.putString("type", type)
            bundle.putString("id", mList[position].id)
            bundle.putString("status", status)
            bundle.putString("gradeId", mList[position].gradeId)
            ActivityUtil.goForward(me, QsGradeInfoAct::class.java, bundle, false)
        }
    }

    /**
     * 查询列表
     */
    private fun requestData() {
        // The loading dialog shown here is closed in onFinish. The tip module switches to loading
        // and later to success or failure.
        showLoading()
        mViewTipModule?.showLodingState()
        val map = HashMap<String, Any>()
        map["checkDate"] = time
        map["dataType"] = dataType
        map["schId"] = schId
        map["id"] = id
        map["type"] = type
        // The subscription is delivered on the main thread and bound to this activity through
        // RxLife.
        RxRetrofitManager.getInstance().apiService
                .postArrayForm("check-read/qsCheckStatistics/queryQsCheckStatisticsList", map)
                .compose(RxRetrofitManager.observableToMain())
                .`as`<ObservableLife<ResponseBody<JsonArray>>>(RxLife.`as`(this))
                .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                    override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                        mViewTipModule?.showSuccessState()
                        // toMutableList copies the parsed array into a new list, which replaces
                        // mList.
                        mList = JsonUtil.jsonToListJudgeNotEmpty(response, Array<QsAttend2Bean>::class.java).toMutableList()
                        if (mList.isEmpty()) {
                            //添加空布局
                            mAdapter?.setNewData(null)
                            // The empty view is attached to the RecyclerView's parent, which must
                            // be a ViewGroup for this cast to succeed.
                            mAdapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                        } else {
                            //填充数据
                            mAdapter?.setNewData(mList)
                        }
                    }

                    // Only the statistics request switches the tip module to its failure state.
                    // Its retry listener calls requestData again.
                    override fun onFailed(throwable: Throwable) {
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
     * 搜索数据
     */
    private fun searchData(stuName: String) {
        // Search does not touch the tip module, so the current list stays visible while the search
        // runs.
        showLoading()
        val map = HashMap<String, Any>()
        // The query is sent with the logged-in user's id and the typed name, not the date or
        // period fields.
        val uid = AppHelper.getInstance().userId
        map["uid"] = uid
        map["stuName"] = stuName
        RxRetrofitManager.getInstance().apiService
                .postArrayForm("check-read/xmCheckStatistics/queryStudentList", map)
                .compose(RxRetrofitManager.observableToMain())
                .`as`<ObservableLife<ResponseBody<JsonArray>>>(RxLife.`as`(this))
                .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                    override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                        val list = JsonUtil
                                .jsonToListJudgeNotEmpty(response, Array<SearchStuBean>::class.java)
                        // No match shows a toast and leaves the screen unchanged.
                        if (list.isEmpty()) {
                            Toasty.info(me, "没有搜索结果").show()
                        } else {
                            // With exactly one match the detail screen opens at once. The title is
                            // "stuName(gradeClazzName)".
                            if (list.size == 1) {
                                //直接跳转信息界面
                                val title = list[0].stuName + "(" +
                                        list[0].gradeClazzName + ")"
                                val bundle = Bundle()
                                bundle.putString("title", title)
                                bundle.putString("checkDate", time)
                                // The status field is sent under the "dataType" key for the search
                                // result screen.
                                bundle.putString("dataType", status)
                                bundle.putString("stuId", list[0].stuId)
                                bundle.putString("type", type)
                                ActivityUtil.goForward(me, QsSearchInfoAct::class.java, bundle, false)
                            } else {

                                //选择具体哪个班级的学生
                                val items = arrayOfNulls<CharSequence>(list.size)
                                // With several matches, each menu item reads "stuName -
                                // gradeClazzName" in list order. With three results, for example,
                                // there are three items, and tapping the item at index 2 opens
                                // list[2].
                                for (i in list.indices) {
                                    items[i] = list[i].stuName + " - " + list[i].gradeClazzName
                                }
                                // The chosen item opens the same screen with the same extras as
                                // the single-match case, and then the menu is dismissed.
                                val builder = QMUIDialog.MenuDialogBuilder(me)
                                builder.addItems(items) { dialog, which ->
                                    val title = list[which].stuName + "(" +
                                            list[which].gradeClazzName + ")"
                                    val bundle = Bundle()
                                    bundle.putString("title", title)
                                    bundle.putString("checkDate", time)
                                    bundle.putString("dataType", status)
                                    bundle.putString("stuId", list[which].stuId)
                                    bundle.putString("type", type)
                                    ActivityUtil.goForward(me, QsSearchInfoAct::class.java, bundle, false)
                                    dialog.dismiss()
                                }
                                        .create()
                                        .show()
                            }
                        }
                    }

                    // This closes the loading dialog shown at the start of searchData.
                    override fun onFinish() {
                        super.onFinish()
                        dismissLoading()
                    }
                })

    }
}
