/*
 * Shows a list of attendance statistics rows fetched from the server for one date and one check
 * type, and lets the user open a row's detail screen or search for a student by name. initData
 * reads the launch extras into the fields and preselects a check type, and initListener wires the
 * date picker, the two radio groups, the show-all link and the search box. Every filter change
 * writes time or type and then calls requestData, which replaces mList and hands it to the
 * adapter. Row clicks and search results read the same time and type fields, so the next screen
 * uses the filters currently on display.
 */
package com.bravalio.school.model.mj_attendance.ui

import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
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
import com.bravalio.school.databinding.ActCommonQsSchStatisticsBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.mj_attendance.adapter.QsSchoolStatisticsAdapter
import com.bravalio.school.model.mj_attendance.bean.QsAttend2Bean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.util.ViewTipModule
import com.bravalio.school.widget.CommonChoseDate
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime

class QsGradeStatisticsAct : XYDBaseActivity<ActCommonQsSchStatisticsBinding>() {

    /**
     * Filled from the launch extras and sent unchanged with every statistics request; only time
     * and type change after launch.
     */
    private var name = ""
    private var dataType = ""
    private var schId = ""
    private var id = ""
    var time = ""
    var type = ""

    /**
     * Replaced with a new list on each successful load, so item clicks index the list the adapter
     * currently shows.
     */
    var mList: MutableList<QsAttend2Bean> = mutableListOf()
    var mAdapter: QsSchoolStatisticsAdapter? = null

    var mViewTipModule: ViewTipModule? = null

    override fun initData() {
        intent.extras?.run {
            name = getString("name", "年级寝室考勤")
            dataType = getString("dataType", "")
            schId = getString("schId", "")
            id = getString("id", "")
            time = getString("checkDate", "")
            type = getString("type", "")
        }

        initTopView(name)

        // A missing checkDate extra falls back to today, so time is always a yyyy-MM-dd string
        // before the date picker splits it.
        if (time.isEmpty()) {
            time = DateTime.now().toString("yyyy-MM-dd")
        }
        // Shows the date, two spaces, then the locale's short weekday name.
        bindingView.tvTime.text = if (time.isEmpty()) "" else DateTime(time).toString("yyyy-MM-dd  E")

        bindingView.tvBottomTip.setText(R.string.bjtjsm)

        // The retry action passed here reloads the list with the current filters.
        mViewTipModule = ViewTipModule(me, bindingView.mainLayout, bindingView.rv) { requestData() }

        // Each known type checks its radio button and returns without loading here. For these
        // cases the first load relies on the check-change listeners set in initListener, which
        // call requestData when a button becomes checked.
        when (type) {
            "am_c" -> {
                bindingView.includeLayout.rb1.isChecked = true
                return
            }
            "noon_r" -> {
                bindingView.includeLayout.rb2.isChecked = true
                return
            }
            "noon_c" -> {
                bindingView.includeLayout.rb3.isChecked = true
                return
            }
            "pm_r" -> {
                bindingView.includeLayout.rb4.isChecked = true
                return
            }
            "pm_c" -> {
                bindingView.includeLayout.rb5.isChecked = true
                return
            }
            "ng_r" -> {
                bindingView.includeLayout.rb6.isChecked = true
                return
            }
            else -> {
            }
        }

        // Only an empty or unrecognised type reaches this direct load, and it is sent with that
        // type unchanged.
        requestData()
    }

    override fun getLayoutId(): Int = R.layout.act_common_qs_sch_statistics

    override fun initListener() {
        // Splits time on "-" into year, month and day to open the picker at the date now shown.
        // Any time value without three numeric parts would throw here.
        bindingView.llTimeSelectLayout.setOnClickListener {
            CommonChoseDate(
                me, supportFragmentManager,
                time.split("-".toRegex()).toTypedArray()[0].toInt(),
                time.split("-".toRegex()).toTypedArray()[1].toInt(),
                time.split("-".toRegex()).toTypedArray()[2].toInt()
            ).setmOnCommonChoseDateListener {
                // The picked date string is shown, stored in time, and then used for the reload.
                bindingView.tvTime.text = DateTime(it).toString("yyyy-MM-dd  E")
                time = it
                requestData()
            }
        }

        // The two radio groups act as one choice: checking a button in one group clears the other.
        // clearCheck reports an id of -1, which matches no branch, so clearing the other group
        // never starts a second request.
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb1 -> {
                    if (bindingView.includeLayout.rb1.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "am_c"
                        requestData()
                    }
                }
                R.id.rb2 -> {
                    if (bindingView.includeLayout.rb2.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "noon_r"
                        requestData()
                    }
                }
                R.id.rb3 -> {
                    if (bindingView.includeLayout.rb3.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "noon_c"
                        requestData()
                    }
                }
                R.id.rb4 -> {
                    if (bindingView.includeLayout.rb4.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "pm_r"
                        requestData()
                    }
                }
            }
        }

        // This group holds rb5 and rb6 and mirrors the first group's handling.
        bindingView.includeLayout.radioGroup2.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb5 -> {
                    if (bindingView.includeLayout.rb5.isChecked) {
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type = "pm_c"
                        requestData()
                    }
                }
                R.id.rb6 -> {
                    if (bindingView.includeLayout.rb6.isChecked) {
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type = "ng_r"
                        requestData()
                    }
                }
            }
        }

        // Clears both groups and sends an empty type. The clears fire the listeners with -1 and
        // load nothing, so only this handler's request goes out.
        bindingView.includeLayout.tvLookAll.setOnClickListener {
           bindingView.includeLayout.radioGroup1.clearCheck()
            bindingView.includeLayout.radioGroup2.clearCheck()
            type = ""
            requestData()
        }

        // Returns true for every editor action, but only the search action runs a search and hides
        // the keyboard.
        bindingView.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                true
            } else {
                searchData(v?.text.toString())
                QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                true
            }
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        // Receives the initial empty mList; later loads swap the data in through setNewData.
        mAdapter = QsSchoolStatisticsAdapter(R.layout.item_qs_common_sch_grade_statistics, mList, false)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.isNestedScrollingEnabled = false
        bindingView.rv.adapter = mAdapter
        // Each status button on a row opens the class detail with its own status code. A click on
        // any other child view still navigates, but without name or status, while date, type and
        // classId are always sent.
        mAdapter?.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { _, v, position ->
                val bundle = Bundle()
                val id = v?.id
                val bean: QsAttend2Bean? = mList[position]
                when (id) {
                    R.id.btn_wkq -> {
                        bundle.putString("name", bean?.name.toString())
                        bundle.putString("status", "wd")
                    }
                    R.id.btn_qj -> {
                        bundle.putString("name", bean?.name.toString())
                        bundle.putString("status", "qj")
                    }
                    R.id.btn_zt -> {
                        bundle.putString("name", bean?.name.toString())
                        bundle.putString("status", "wc")
                    }
                    R.id.btn_cd -> {
                        bundle.putString("name", bean?.name.toString())
                        bundle.putString("status", "wg")
                    }
                    R.id.btn_zc -> {
                        bundle.putString("name", bean?.name.toString())
                        bundle.putString("status", "zc")
                    }
                }
                bundle.putString("checkDate", time)
                bundle.putString("type", type)
                bundle.putString("classId", bean?.classId.toString())
                ActivityUtil.goForward(me, QsClassDetailAct::class.java, bundle, false)
            }
    }

    /**
     * The loading dialog and the tip module's loading state are shown together. The failure state
     * is set in onFailed, while the dialog is dismissed in onFinish.
     */
    private fun requestData() {
        showLoading()
        mViewTipModule?.showLodingState()
        val map = HashMap<String, Any>()
        map["checkDate"] = time
        map["dataType"] = dataType
        map["schId"] = schId
        map["id"] = id
        map["type"] = type
        // zzdType comes from the app-wide view model rather than from this screen's extras.
        map["zzdType"] = App.vm.zzdTypeQs
        RxRetrofitManager.getInstance()
            .apiService.postArrayForm("check-read/qsCheckStatistics/queryQsCheckStatisticsList", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    mViewTipModule?.showSuccessState()
                    // mList is replaced, not cleared, so it and the adapter's data must be kept in
                    // step by the setNewData calls below.
                    mList = JsonUtil.jsonToListJudgeNotEmpty(
                        response, Array<QsAttend2Bean>::class.java
                    )
                    if (mList.isEmpty()) {
                        // An empty result clears the adapter and places the empty layout in the
                        // RecyclerView's parent.
                        mAdapter?.setNewData(null)
                        mAdapter?.setEmptyView(
                            R.layout.empty_view, bindingView.rv.parent as ViewGroup
                        )
                    } else {
                        mAdapter?.setNewData(mList)
                    }
                }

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
     * Searches by student name with the current user's id, and uses only the loading dialog, not
     * the tip module, so the statistics list stays as it is.
     */
    private fun searchData(stuName: String) {
        showLoading()
        val map = HashMap<String, Any>()
        map["uid"] = AppHelper.getInstance().userId
        map["stuName"] = stuName
        RxRetrofitManager.getInstance()
            .apiService.postArrayForm("check-read/xmCheckStatistics/queryStudentList", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    val list: MutableList<SearchStuBean> = JsonUtil.jsonToListJudgeNotEmpty(
                        response, Array<SearchStuBean>::class.java
                    )
                    // The number of matches decides the action: none shows a toast, exactly one
                    // opens that student directly, and two or more open a chooser.
                    if (list.isEmpty()) {
                        ToastUtil.fail("没有搜索结果")
                    } else if (list.size == 1) {
                        val bundle = Bundle()
                        // The title is the student's name followed by the class name in
                        // parentheses. It goes out with the current time and type and an empty
                        // dataType.
                        bundle.putString("title", list[0].stuName + "(" + list[0].gradeClazzName + ")")
                        bundle.putString("checkDate", time)
                        bundle.putString("dataType", "")
                        bundle.putString("stuId", list[0].stuId)
                        bundle.putString("type", type)
                        ActivityUtil.goForward(me, QsSearchInfoAct::class.java, bundle, false)
                    } else {
                        // Each menu item reads "name - class", and the index of the chosen item
                        // selects the matching student from list.
                        QMUIDialog.MenuDialogBuilder(me).apply {
                            addItems(Array(list.size) { i ->
                                "${list[i].stuName} - ${list[i].gradeClazzName}"
                            }) { dialog, which ->
                                val bundle = Bundle()
                                bundle.putString("title", list[which].stuName + "(" + list[which].gradeClazzName + ")")
                                bundle.putString("checkDate", time)
                                bundle.putString("dataType", "")
                                bundle.putString("stuId", list[which].stuId)
                                bundle.putString("type", type)
                                ActivityUtil.goForward(me, QsSearchInfoAct::class.java, bundle, false)
                                // The dialog is dismissed after navigation starts, so it is gone
                                // when the user returns.
                                dialog.dismiss()
                            }
                        }.create().show()
                    }
                }

                // Dismisses the dialog that searchData opened at its start.
                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

}
