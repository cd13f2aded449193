/*
 * Shows one school's door-attendance statistics for a chosen day, session and status, and lets the
 * user drill down into a row or search by student name. initData reads the launch extras into the
 * filter fields, sets the title, button label, date text and radio button from them, then makes
 * the first request. The date picker, radio groups and look-all action change time or type and
 * request again. requestData posts the filter fields to the statistics endpoint and swaps the
 * result into mList, which the adapter shows and the row click reads by position. searchData is a
 * separate lookup whose result opens the per-student screen, either directly or through a choice
 * dialog.
 */
package com.bravalio.school.model.mj_attendance.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonArray
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.App
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.bean.SearchStuBean
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.ActMjCommonSchoolGradeInfoBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.mj_attendance.adapter.MjSchoolInfoAdapter
import com.bravalio.school.model.mj_attendance.bean.DoorAttend2Bean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.util.ViewTipModule
import com.bravalio.school.widget.CommonChoseDate
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime

class MjSchoolInfoAct : XYDBaseActivity<ActMjCommonSchoolGradeInfoBinding>() {

    var mAdapter: MjSchoolInfoAdapter? = null
    var mViewTipModule: ViewTipModule? = null

    /**
     * Filter values read from the launch extras in initData; dataType, schId and id are sent with
     * every statistics request and are not changed anywhere else.
     */
    private var name = ""
    private var dataType = ""
    private var schId = ""
    private var id = ""
    /**
     * time and type are the current day and session filters; the date picker and the radio groups
     * overwrite them before each new request, and both are forwarded to every screen this one
     * opens.
     */
    var time = ""
    var type = ""
    /**
     * Rows from the latest successful statistics response; it is replaced, not cleared, on each
     * success and handed to the adapter, so row positions index into it.
     */
    var mList = mutableListOf<DoorAttend2Bean>()
    /**
     * Status code from the extras; it picks the title suffix and button label, is given to the
     * adapter, and is forwarded to the next screens.
     */
    var status = ""

    override fun getLayoutId(): Int {
        return R.layout.act_mj_common_school_grade_info
    }

    override fun initData() {
        val bundle = intent.extras
        if (bundle != null) {
            // A missing name key falls back to a fixed school-wide title and the other keys fall
            // back to empty strings; an empty type or status selects no radio button and keeps the
            // plain title.
            name = bundle.getString("name", "全校门禁考勤")
            dataType = bundle.getString("dataType", "")
            schId = bundle.getString("schId", "")
            id = bundle.getString("id", "")
            type = bundle.getString("type", "")
            time = bundle.getString("checkDate", "")
            status = bundle.getString("status", "")
        }


        // The adapter also receives status in its constructor; this call updates an adapter that
        // already exists and does nothing while mAdapter is still null.
        mAdapter?.setStatus(status)

        bindingView.tvBottomTip.setText(R.string.njhztjsm)

        // Each known status code appends its label to the title and names the list that btnAll
        // opens; any other value, including empty, keeps the plain name.
        when (status) {
            "zc" -> {//正常
                initTopView("$name-正常")
                bindingView.btnAll.text = "查看所有正常名单"
            }
            "zt" -> {//早退
                initTopView("$name-早退")
                bindingView.btnAll.text = "查看所有早退名单"
            }
            "wd" -> {//未考勤
                initTopView("$name-未考勤")
                bindingView.btnAll.text = "查看所有未考勤名单"
            }
            "cd" -> {//迟到
                initTopView("$name-迟到")
                bindingView.btnAll.text = "查看所有迟到名单"
            }
            "qj" -> {//请假
                initTopView("$name-请假")
                bindingView.btnAll.text = "查看所有请假名单"
            }
            else -> {
                initTopView(name)
                bindingView.btnAll.text = "查看所有名单"
            }
        }

        // Checks the radio button for the incoming session code, using the same code-to-button
        // pairs the group listeners assign; an unknown or empty type leaves both groups unchecked.
        when (type) {
            "am_c" -> {
                bindingView.includeLayout.rb2.isChecked = true
            }
            "am_r" -> {
                bindingView.includeLayout.rb1.isChecked = true
            }
            "ng_c" -> {
                bindingView.includeLayout.rb6.isChecked = true
            }
            "ng_r" -> {
                bindingView.includeLayout.rb5.isChecked = true
            }
            "pm_c" -> {
                bindingView.includeLayout.rb4.isChecked = true
            }
            "pm_r" -> {
                bindingView.includeLayout.rb3.isChecked = true
            }
        }

        bindingView.btnAll.setChangeAlphaWhenPress(true)

        // DateTime parses time as ISO text; a yyyy-MM-dd value is shown as that day followed by
        // the short weekday name in the default locale.
        bindingView.tvTime.text =
            if (time.isNotEmpty()) DateTime(time).toString("yyyy-MM-dd E") else ""

        // The action given to the tip module reruns requestData with whatever filters are current
        // at that moment.
        mViewTipModule = ViewTipModule(me, bindingView.mainLayout, bindingView.rv) {
            requestData()
        }

        requestData()
    }

    override fun initListener() {
        bindingView.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action starts a lookup, even for empty text; returning true
                // consumes every editor action, so no default handling follows.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchData(v?.text.toString())
                    QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                }
                return true
            }
        })

        // Opens the full list with the current name, day, status and type; schId, id and dataType
        // are not passed on.
        bindingView.btnAll.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("name", name)
            bundle.putString("checkDate", time)
            bundle.putString("status", status)
            bundle.putString("type", type)
            ActivityUtil.goForward(me, MjGradeDetailAct::class.java, bundle, false)
        }

        bindingView.llTimeSelectLayout.setOnClickListener {
            // time must hold dash-separated numbers in year-month-day order, such as the
            // yyyy-MM-dd text the picker returns. The picker opens on that day. An empty time
            // opens the picker on today.
            val date = if (time.isNotEmpty()) time else DateTime.now().toString("yyyy-MM-dd")
            val year = date.split(Regex("-"))[0].toInt()
            val month = date.split(Regex("-"))[1].toInt()
            val day = date.split(Regex("-"))[2].toInt()
            // After a pick, the chosen text replaces time, so the next request and every forwarded
            // bundle use the new day.
            CommonChoseDate(me, supportFragmentManager, year, month, day)
                .setmOnCommonChoseDateListener { time ->
                    bindingView.tvTime.text = DateTime(time).toString("yyyy-MM-dd  E")
                    this.time = time
                    requestData()
                }
        }

        // radioGroup1 and radioGroup2 act as a single choice: checking a button in one group
        // clears the other. That clearCheck fires the other group's listener with an id that
        // matches no branch, so each switch makes only one request. The isChecked guards skip
        // callbacks for a button that is not checked.
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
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

        bindingView.includeLayout.radioGroup2.setOnCheckedChangeListener { _, checkedId ->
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

        // Clears both groups and requests with an empty type; the clear callbacks match no branch,
        // so only this call sends a request.
        bindingView.includeLayout.tvLookAll.setOnClickListener {
            bindingView.includeLayout.radioGroup1.clearCheck()
            bindingView.includeLayout.radioGroup2.clearCheck()
            type = ""
            requestData()
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        // The adapter starts with the same mList object; status is whatever the field holds when
        // this runs.
        mAdapter = MjSchoolInfoAdapter(R.layout.item_mj_common_sch_grade_info, mList, status)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.isNestedScrollingEnabled = false
        bindingView.rv.adapter = mAdapter
        mAdapter?.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val bundle = Bundle()
                // position comes from the adapter, whose data is mList after each successful
                // request, so mList[position] is the clicked row. The next screen gets that row's
                // own ids together with the current day, type and status.
                bundle.putString("name", mList[position].name)
                bundle.putString("checkDate", time)
                bundle.putString("dataType", mList[position].dataType)
                bundle.putString("schId", mList[position].schId)
                bundle.putString("type", type)
                bundle.putString("id", mList[position].id)
                bundle.putString("status", status)
                bundle.putString("gradeId", mList[position].gradeId)
                ActivityUtil.goForward(me, MjGradeInfoAct::class.java, bundle, false)
            }
    }

    private fun requestData() {
        // Both the loading dialog and the tip module's loading state are shown; onFinish hides the
        // dialog, and onSuccess or onFailed replaces the tip state.
        showLoading()
        mViewTipModule?.showLodingState()

        // All six fields are sent on every request, empty strings included.
        val map: MutableMap<String, Any> = HashMap()
        map["checkDate"] = time
        map["dataType"] = dataType
        map["schId"] = schId
        map["id"] = id
        map["type"] = type
        map["zzdType"] = App.vm.zzdTypeDoor

        // The request runs on the io scheduler; lifeOnMain delivers results on the main thread and
        // ties the subscription to this activity's lifecycle.
        RxRetrofitManager.getInstance().apiService
            .postArrayForm("check-read/xmCheckStatistics/queryXmCheckStatisticsList", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    mViewTipModule?.showSuccessState()
                    val list = JsonUtil.jsonToListJudgeNotEmpty(
                        response,
                        Array<DoorAttend2Bean>::class.java
                    )
                    // mList is reassigned to a new list and the adapter is given that same object,
                    // keeping the click listener's indexes in step with the rows shown.
                    mList = list.toMutableList()
                    if (mList.size == 0) {
                        // With no rows the adapter is cleared and shows empty_view, attached
                        // through the RecyclerView's parent.
                        mAdapter?.setNewData(null)
                        mAdapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                    } else {
                        mAdapter?.setNewData(mList)
                    }
                }

                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    // Only the tip state changes on failure; mList and the adapter keep the
                    // previous rows.
                    mViewTipModule?.showFailState()
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    private fun searchData(stuName: String) {
        showLoading()

        val map: MutableMap<String, Any> = HashMap()
        // Searches by user id and name only; the day, type and status filters are not sent, but
        // they are forwarded to the result screen.
        map["uid"] = AppHelper.getInstance().userId
        map["stuName"] = stuName

        RxRetrofitManager.getInstance().apiService
            .postArrayForm("check-read/xmCheckStatistics/queryStudentList", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    val list = JsonUtil.jsonToListJudgeNotEmpty(
                        response,
                        Array<SearchStuBean>::class.java
                    )
                    // Zero matches show an error toast, one match opens the student screen
                    // directly, and more matches are each listed as name - class in a menu dialog.
                    when (list.size) {
                        0 -> {
                            ToastUtil.error("没有搜索结果")
                        }
                        1 -> {
                            val bundle = Bundle()
                            bundle.putString("title", list[0].stuName + "(" + list[0].gradeClazzName + ")")
                            bundle.putString("checkDate", time)
                            // The search screen receives status under the dataType key, not the
                            // dataType field.
                            bundle.putString("dataType", status)
                            bundle.putString("stuId", list[0].stuId)
                            bundle.putString("type", type)
                            ActivityUtil.goForward(me, MjSearchInfoAct::class.java, bundle, false)
                        }
                        else -> {
                            val builder = QMUIDialog.MenuDialogBuilder(me)
                            val items =
                                Array<CharSequence>(list.size) { "${list[it].stuName} - ${list[it].gradeClazzName}" }
                            builder
                                .addItems(items) { dialog, which ->
                                    val bundle = Bundle()
                                    // which is the tapped item's index, and items was built from
                                    // list in the same order, so list[which] is the chosen
                                    // student.
                                    bundle.putString("title", list[which].stuName + "(" + list[which].gradeClazzName + ")")
                                    bundle.putString("checkDate", time)
                                    bundle.putString("dataType", status)
                                    bundle.putString("stuId", list[which].stuId)
                                    bundle.putString("type", type)
                                    ActivityUtil.goForward(
                                        me,
                                        MjSearchInfoAct::class.java,
                                        bundle,
                                        false
                                    )
                                    dialog.dismiss()
                                }
                                .create()
                                .show()
                        }
                    }
                }

                // With no onFailed override here, a failure gets only the base RxObserver
                // handling; onFinish still hides the loading dialog.
                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

}
