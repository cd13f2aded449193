/*
 * Shows one day's dormitory attendance statistics as a list of rows and lets the user narrow it by
 * check type, change the date, drill into a row or search for a student. Intent extras fill the
 * string fields, and requestData posts them as a form and replaces mList with the parsed rows,
 * which then feed the adapter. The fields time and type are shared state: each reload sends them,
 * and every screen opened from here receives them in its bundle. initAdapter runs before
 * ViewTipModule is built and before the first load, so both exist by the time a response arrives.
 */
package com.galvavia.school.model.mj_attendance.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonArray
import com.galvavia.school.R
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.bean.SearchStuBean
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.databinding.ActCommonQsSchStatisticsBinding
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.model.mj_attendance.adapter.QsSchoolStatisticsAdapter
import com.galvavia.school.model.mj_attendance.bean.QsAttend2Bean
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.util.ActivityUtil
import com.galvavia.school.util.JsonUtil
import com.galvavia.school.util.ViewTipModule
import com.galvavia.school.widget.CommonChoseDate
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.rxjava.rxlife.RxLife
import es.dmoral.toasty.Toasty
import io.reactivex.Observable
import org.joda.time.DateTime

class QsSchoolStatisticsAct : XYDBaseActivity<ActCommonQsSchStatisticsBinding>() {
    var mAdapter: QsSchoolStatisticsAdapter? = null
    var mViewTipModule: ViewTipModule? = null

    /**
     * Keys read from the intent; dataType, schId and id go unchanged into every statistics
     * request.
     */
    private var name = ""
    private var dataType = ""
    private var schId = ""
    private var id = ""
    /**
     * The check date as a dash-separated year-month-day string, since DateTime parses it and the
     * date picker splits it on "-" into three ints.
     */
    var time = ""
    /**
     * Current check-type code, one of the six codes set by the radio buttons, or empty to request
     * every type.
     */
    var type = ""
    /**
     * Reassigned, not mutated, on each successful load, and handed to the adapter as the same
     * object, so click positions index the rows on screen.
     */
    var mList: MutableList<QsAttend2Bean> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.act_common_qs_sch_statistics

    override fun initData() {
        intent.extras?.let {
            name = it.getString("name", "全校寝室考勤")
            dataType = it.getString("dataType", "")
            schId = it.getString("schId", "")
            id = it.getString("id", "")
            time = it.getString("checkDate", "")
            type = it.getString("type", "")
        }

        initTopView(name)

        // Pattern "E" appends the short weekday name after the date.
        bindingView.tvTime.text = DateTime(time).toString("yyyy-MM-dd  E")
        bindingView.tvBottomTip.setText(R.string.njtjsm)

        initAdapter()

        // The lambda is the retry action, so the fail state re-runs requestData with the current
        // time and type.
        mViewTipModule = ViewTipModule(me, bindingView.mainLayout, bindingView.rv) { requestData() }

        // Checking a radio button fires its listener, which loads the data; otherwise load directly
        when (type) {
            "noon_c" -> bindingView.includeLayout.rb3.isChecked = true
            "noon_r" -> bindingView.includeLayout.rb2.isChecked = true
            "am_c" -> bindingView.includeLayout.rb1.isChecked = true
            "ng_r" -> bindingView.includeLayout.rb6.isChecked = true
            "pm_c" -> bindingView.includeLayout.rb5.isChecked = true
            "pm_r" -> bindingView.includeLayout.rb4.isChecked = true
            else -> requestData()
        }
    }

    override fun initListener() {
        bindingView.llTimeSelectLayout.setOnClickListener {
            // Seeds the picker with the year, month and day taken from time; a picked date
            // replaces time, updates the label and reloads with the same type.
            CommonChoseDate(me, supportFragmentManager, time.split("-".toRegex()).toTypedArray()[0].toInt(),
                    time.split("-".toRegex()).toTypedArray()[1].toInt(), time.split("-".toRegex()).toTypedArray()[2].toInt()).setmOnCommonChoseDateListener { time ->
                bindingView.tvTime.text = DateTime(time).toString("yyyy-MM-dd  E")
                this.time = time
                requestData()
            }
        }
        // The six buttons sit in two groups that behave as one: checking a button in one group
        // clears the other. clearCheck reports id -1, which matches no branch, so it causes no
        // extra request.
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb1 -> {
                    // Only a button that is now checked sets type and loads.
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
        // Mirrors the first group for the last two type codes.
        bindingView.includeLayout.radioGroup2.setOnCheckedChangeListener { _, checkedId ->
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
        // Clears both groups and sends an empty type, loading all check types.
        bindingView.includeLayout.tvLookAll.setOnClickListener {
            bindingView.includeLayout.radioGroup1.clearCheck()
            bindingView.includeLayout.radioGroup2.clearCheck()
            type = ""
            requestData()
        }
        bindingView.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action runs a search; true is returned for every
                // action, so other editor actions are consumed with no effect.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchData(v?.text.toString())
                    QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                }
                return true
            }
        })
    }

    private fun initAdapter() {
        // Starts on the empty mList, which requestData later replaces.
        mAdapter = QsSchoolStatisticsAdapter(R.layout.item_qs_common_sch_grade_statistics, mList, true)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        // Turned off so the list scrolls together with its enclosing layout.
        bindingView.rv.isNestedScrollingEnabled = false
        bindingView.rv.adapter = mAdapter
        // Tapping a row opens the grade-level screen with that row's own keys plus the current
        // date and type.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("name", mList[position]?.name ?: "")
            bundle.putString("checkDate", time)
            bundle.putString("dataType", mList[position]?.dataType ?: "")
            bundle.putString("schId", mList[position]?.schId ?: "")
            bundle.putString("id", mList[position]?.id ?: "")
            bundle.putString("type", type)
            ActivityUtil.goForward(me, QsGradeStatisticsAct::class.java, bundle, false)
        }
        // Each status button maps to a short status code for the detail screen. An unmatched view
        // id leaves status unset but still opens it.
        mAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val bundle = Bundle()
                when (view?.id) {
                    R.id.btn_cd -> {
                        // Kotlin's toString on a null name yields the text "null", so a missing
                        // field is forwarded as that string.
                        bundle.putString("name", mList[position]?.name.toString())
                        bundle.putString("status", "wg")
                    }
                    R.id.btn_zt -> {
                        bundle.putString("name", mList[position]?.name.toString())
                        bundle.putString("status", "wc")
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
                // Unlike a row tap, this passes the activity's schId, not the row's.
                bundle.putString("schId", schId)
                bundle.putString("id", mList[position]?.id.toString())
                bundle.putString("checkDate", time)
                bundle.putString("type", type)
                bundle.putString("gradeId", mList[position]?.gradeId.toString())
                ActivityUtil.goForward(me, QsGradeInfoAct::class.java, bundle, false)
            }
        })
    }

    /**
     * Shows both the loading dialog and the tip module's loading state, then posts the five
     * fields. Success or failure sets the tip state, and onFinish closes the dialog.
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
        val mObservable: Observable<ResponseBody<JsonArray>> = RxRetrofitManager.getInstance().apiService.postArrayForm(
                "check-read/qsCheckStatistics/queryQsCheckStatisticsList",
                map)
                .compose(RxRetrofitManager.observableToMain())
        // RxLife ties the subscription to this activity, disposing it when the activity is
        // destroyed, so a late response does not touch the views.
        mObservable.`as`(RxLife.`as`(this)).subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
            override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                mViewTipModule?.showSuccessState()
                mList = JsonUtil.jsonToListJudgeNotEmpty(response, Array<QsAttend2Bean>::class.java)
                // An empty result clears the adapter and attaches the empty layout to the
                // RecyclerView's parent; otherwise the new list replaces the old.
                if (mList.size == 0) {
                    mAdapter?.setNewData(null)
                    mAdapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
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
     * Searches students by name for the logged-in user. No match shows a toast, one match opens
     * its detail at once, and several matches open a menu to choose from.
     */
    private fun searchData(stuName: String) {
        showLoading()
        val map = hashMapOf("uid" to AppHelper.getInstance().userId, "stuName" to stuName)
        RxRetrofitManager.getInstance().apiService.postArrayForm(
                "check-read/xmCheckStatistics/queryStudentList",
                map)
                .compose(RxRetrofitManager.observableToMain())
                .`as`(RxLife.`as`(this))
                .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                    override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                        val list = JsonUtil.jsonToListJudgeNotEmpty(response, Array<SearchStuBean>::class.java)
                        if (list.isEmpty()) {
                            Toasty.info(me, "没有搜索结果").show()
                        } else if (list.size == 1) {
                            val bundle = Bundle()
                            // Title is the student name followed by the class name in parentheses;
                            // dataType is always sent empty from a search.
                            bundle.putString("title", list[0].stuName + "(" + list[0].gradeClazzName + ")")
                            bundle.putString("checkDate", time)
                            bundle.putString("dataType", "")
                            bundle.putString("stuId", list[0].stuId)
                            bundle.putString("type", type)
                            ActivityUtil.goForward(me, QsSearchInfoAct::class.java, bundle, false)
                        } else {
                            // Labels are built in list order, so the menu's which index picks the
                            // same student from list.
                            val ss = arrayOfNulls<CharSequence>(list.size)
                            for (i in 0..list.size - 1) {
                                ss[i] = list[i].stuName + " - " + list[i].gradeClazzName
                            }
                            QMUIDialog.MenuDialogBuilder(me)
                                    .addItems(ss) { dialog, which ->
                                        val bundle = Bundle()
                                        bundle.putString("title", list[which].stuName + "(" + list[which].gradeClazzName + ")")
                                        bundle.putString("checkDate", time)
                                        bundle.putString("dataType", "")
                                        bundle.putString("stuId", list[which].stuId)
                                        bundle.putString("type", type)
                                        ActivityUtil.goForward(me, QsSearchInfoAct::class.java, bundle, false)
                                        // Closes the menu after opening the chosen student's
                                        // detail screen.
                                        dialog.dismiss()
                                    }
                                    .create()
                                    .show()
                        }

                    }

                    // Closes the loading dialog opened at the start of the search.
                    override fun onFinish() {
                        super.onFinish()
                        dismissLoading()
                    }
                })
    }
}
