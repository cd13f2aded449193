/*
 * Shows dormitory attendance statistics per class on a chosen date and check slot, and lets the
 * user search for a student. initData copies the intent extras into the fields, sets the title and
 * date label, and builds the adapter and tip module. It then either checks the radio button that
 * matches type, or calls requestData directly. The date picker, the two radio groups, the look-all
 * button and the search box change time or type and fetch again. requestData replaces mList, which
 * item clicks read by position to open QsClassDetailAct, while searchData opens QsSearchInfoAct.
 */
package com.galvavia.school.model.mj_attendance.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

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

import org.joda.time.DateTime

class QsGradeStatisticsAct : XYDBaseActivity<ActCommonQsSchStatisticsBinding>() {
    private var name = ""
    private var dataType = ""
    private var schId = ""
    private var id = ""
    var mAdapter: QsSchoolStatisticsAdapter? = null
    var mViewTipModule: ViewTipModule? = null

    /**
     * Reads the screen's filters. When extras are missing, every field keeps its empty default,
     * and only the title falls back to its default text.
     */
    override fun initData() {
        val bundle = intent.extras
        if (bundle != null) {
            name = bundle.getString("name", "年级寝室考勤")
            dataType = bundle.getString("dataType", "")
            schId = bundle.getString("schId", "")
            id = bundle.getString("id", "")
            time = bundle.getString("checkDate", "")
            type = bundle.getString("type", "")
        }
        initTopView(name)
        // time must be a date string that Joda can parse. The label shows the date, two spaces,
        // then the short weekday name in the default locale.
        bindingView.tvTime.text = DateTime(time).toString("yyyy-MM-dd  E")
        bindingView.apply {
            tvBottomTip.setText(R.string.bjtjsm)
        }
        initAdapter()
        // The retry callback reruns the same query with whatever time and type hold at that
        // moment.
        mViewTipModule = ViewTipModule(me, bindingView.mainLayout, bindingView.rv, object :
            ViewTipModule.Callback {
            override fun reTry() {
                requestData()
            }
        })
        // Checking a radio button triggers the request through its listener
        when (type) {
            "am_c" //晨起出寝
            -> {
                // Each return skips the direct requestData call at the end. An empty or unknown
                // type checks no button and falls through to that call instead.
                bindingView.includeLayout.rb1.isChecked = true
                return
            }
            "noon_r" //中午返寝
            -> {
                bindingView.includeLayout.rb2.isChecked = true
                return
            }
            "noon_c" //中午出寝
            -> {
                bindingView.includeLayout.rb3.isChecked = true
                return
            }
            "pm_r" //傍晚返寝
            -> {
                bindingView.includeLayout.rb4.isChecked = true
                return
            }
            "pm_c" //晚寝出寝
            -> {
                bindingView.includeLayout.rb5.isChecked = true
                return
            }
            "ng_r" //夜晚返寝
            -> {
                bindingView.includeLayout.rb6.isChecked = true
                return
            }
        }
        requestData()
    }

    /**
     * time is the check date sent as checkDate and passed on to detail screens. initListener
     * expects it in year-month-day form.
     */
    var time = ""
    /**
     * type is the check slot code. An empty value sends no slot, which the look-all button uses to
     * ask for every slot.
     */
    var type = ""
    override fun initListener() {
        bindingView.llTimeSelectLayout.setOnClickListener {
            // Splits the current date into year, month and day to preset the picker. It needs
            // exactly three numeric parts, or toInt or the index lookup throws.
            val s1 = time.split("-".toRegex()).toTypedArray()
            CommonChoseDate(
                me,
                supportFragmentManager,
                s1[0].toInt(),
                s1[1].toInt(),
                s1[2].toInt()
            ).setmOnCommonChoseDateListener { str: String ->
                bindingView.tvTime.text = DateTime(str).toString("yyyy-MM-dd  E")
                // The label and time are updated before the request, so the query uses the newly
                // picked date.
                time = str
                requestData()
            }
        }

        // The two groups behave as one set of six choices: checking a button in one group clears
        // the other. That clearCheck makes the other group's listener fire with id -1, which
        // matches no branch, so each selection causes just one request.
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rb1 -> {
                    // The isChecked guard makes sure a request runs only when the button is being
                    // checked, not when it is being cleared.
                    if (bindingView.includeLayout.rb1.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "am_c"//晨起出寝
                        requestData()
                    }
                }
                R.id.rb2 -> {
                    if (bindingView.includeLayout.rb2.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "noon_r"//中午返寝
                        requestData()
                    }
                }
                R.id.rb3 -> {
                    if (bindingView.includeLayout.rb3.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "noon_c"//中午出寝
                        requestData()
                    }
                }
                R.id.rb4 -> {
                    if (bindingView.includeLayout.rb4.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "pm_r"//傍晚返寝
                        requestData()
                    }
                }
            }
        }

        // This mirrors radioGroup1 for the two evening slots, clearing the first group in turn.
        bindingView.includeLayout.radioGroup2.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rb5 -> {
                    if (bindingView.includeLayout.rb5.isChecked) {
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type = "pm_c"//晚寝出寝
                        requestData()
                    }
                }
                R.id.rb6 -> {
                    if (bindingView.includeLayout.rb6.isChecked) {
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type = "ng_r"//夜晚返寝
                        requestData()
                    }
                }
            }
        }

        bindingView.includeLayout.tvLookAll.setOnClickListener {
            // Clearing both groups fires their listeners with -1, which do nothing. The single
            // request below therefore runs with an empty type.
            bindingView.includeLayout.radioGroup1.clearCheck()
            bindingView.includeLayout.radioGroup2.clearCheck()
            type = ""
            requestData()
        }

        // Only the search action starts a search, but returning true consumes every editor action,
        // so the default IME handling never runs.
        bindingView.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchData(v?.text.toString())
                    QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                }
                return true
            }

        })
    }

    /**
     * This holds the rows of the last successful response. The click handler indexes it by adapter
     * position, so it must always be the same list the adapter shows.
     */
    private var mList: List<QsAttend2Bean?> = ArrayList()
    private fun initAdapter() {
        mAdapter = QsSchoolStatisticsAdapter(R.layout.item_qs_common_sch_grade_statistics, mList, false)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.isNestedScrollingEnabled = false
        bindingView.rv.adapter = mAdapter
        // The id of the clicked button picks the status code for the detail screen. Any other
        // child id sends no name or status but still navigates with the date, slot and class.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val bundle1 = Bundle()
            val id = view?.id
            val bean = mList[position]
            when (id) {
                R.id.btn_wkq -> {
                    //未考勤
                    bundle1.putString("name", bean?.name.toString())
                    bundle1.putString("status", "wd")

                }
                R.id.btn_qj -> {
                    bundle1.putString("name", bean?.name.toString())
                    bundle1.putString("status", "qj")

                }
                R.id.btn_zt -> {
                    bundle1.putString("name", bean?.name.toString())
                    bundle1.putString("status", "wc")

                }
                R.id.btn_cd -> {
                    bundle1.putString("name", bean?.name.toString())
                    bundle1.putString("status", "wg")

                }
                R.id.btn_zc -> {
                    bundle1.putString("name", bean?.name.toString())
                    bundle1.putString("status", "zc")

                }
                else -> {
                }
            }
            // The current date and slot are forwarded so the class detail screen shows the same
            // filter this list was loaded with.
            bundle1.putString("checkDate", time)
            bundle1.putString("type", type)
            bundle1.putString("classId", bean?.classId.toString())
            ActivityUtil.goForward(
                me,
                QsClassDetailAct::class.java, bundle1, false
            )
        }
    }


    /**
     * Each call shows both the loading dialog and the tip module's loading state. It then posts
     * the five filter fields as a form and swaps the list on success.
     */
    private fun requestData() {
        showLoading()
        mViewTipModule?.showLodingState()
        val map: MutableMap<String, Any> = HashMap()
        map["checkDate"] = time
        map["dataType"] = dataType
        map["schId"] = schId
        map["id"] = id
        map["type"] = type
        // The RxLife binding ties the subscription to this activity's lifecycle. A response that
        // arrives after the screen is destroyed is therefore not delivered.
        RxRetrofitManager.getInstance().apiService.postArrayForm(
            "check-read/qsCheckStatistics/queryQsCheckStatisticsList",
            map
        )
            .compose(RxRetrofitManager.observableToMain())
            .`as`(RxLife.`as`<Any>(this))
            .subscribe(object : RxObserver<ResponseBody<JsonArray?>?>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray?>, code: Int) {
                    mViewTipModule?.showSuccessState()
                    // mList is replaced before the adapter, so clicks on the new rows read the
                    // matching beans.
                    mList = JsonUtil.jsonToListJudgeNotEmpty(
                        response,
                        Array<QsAttend2Bean>::class.java
                    )
                    if (mList.isEmpty()) {
                        // Clearing the data first drops the old rows, so the empty view is what
                        // remains visible. The empty view is attached to the RecyclerView's parent
                        // layout.
                        mAdapter?.setNewData(null)
                        mAdapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                    } else {
                        mAdapter?.setNewData(mList)
                    }
                }


                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    // The fail state shows the tip module's retry, which calls requestData again.
                    mViewTipModule?.showFailState()
                }

                // onFinish runs after success or failure, so the loading dialog is dismissed in
                // both cases.
                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    /**
     * The search is keyed only on the current user id and the typed name. It ignores the grade and
     * class filters of this screen, but the opened screen still gets the current date and slot.
     */
    private fun searchData(stuName: String) {
        showLoading()
        val map: MutableMap<String, String?> = HashMap()
        map["uid"] = AppHelper.getInstance().userId
        map["stuName"] = stuName
        RxRetrofitManager.getInstance().apiService.postArrayForm("check-read/xmCheckStatistics/queryStudentList", map)
            .compose(RxRetrofitManager.observableToMain())
            .`as`(RxLife.`as`<Any>(this))
            .subscribe(object : RxObserver<ResponseBody<JsonArray?>?>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray?>, code: Int) {
                    val list = JsonUtil.jsonToListJudgeNotEmpty(
                        response,
                        Array<SearchStuBean>::class.java
                    )


                    // An empty result only shows a toast, and nothing is opened.
                    if (list.isEmpty()) Toasty.info(me, "没有搜索结果").show() else {

                        // A single match skips the picker and opens its detail right away, titled
                        // as the student name followed by the class name in parentheses.
                        if (list.size == 1) {

                            val bundle1 = Bundle()
                            bundle1.putString(
                                "title",
                                list[0].stuName + "(" + list[0].gradeClazzName + ")"
                            )
                            bundle1.putString("checkDate", time)
                            bundle1.putString("dataType", "")
                            bundle1.putString("stuId", list[0].stuId)
                            bundle1.putString("type", type)
                            ActivityUtil.goForward(
                                me,
                                QsSearchInfoAct::class.java, bundle1, false
                            )

                        } else {
                            // Several matches become menu rows in the form "name - class". The row
                            // index i picks the same student from list, because both share the
                            // same order.
                            val array =
                                Array(list.size) { i -> list[i].stuName + " - " + list[i].gradeClazzName }

                            val builder = QMUIDialog.MenuDialogBuilder(me)
                            builder.addItems(
                                array
                            ) { dialog, i ->
                                val bundle1 = Bundle()
                                bundle1.putString(
                                    "title",
                                    list[i].stuName + "(" + list[i].gradeClazzName + ")"
                                )
                                bundle1.putString("checkDate", time)
                                bundle1.putString("dataType", "")
                                bundle1.putString("stuId", list[i].stuId)
                                bundle1.putString("type", type)
                                ActivityUtil.goForward(
                                    me,
                                    QsSearchInfoAct::class.java, bundle1, false
                                )
                                // The dialog is dismissed after navigation starts, so returning to
                                // this screen does not show it again.
                                dialog.dismiss()
                            }.create().show()
                        }
                    }
                }

                // No onFailed override is given here, so a failed search is left to RxObserver.
                // onFinish still dismisses the loading dialog.
                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }


            })
    }

    /**
     * This layout supplies every binding used above: the date row, both radio groups, the search
     * box, the list and the bottom tip.
     */
    override fun getLayoutId(): Int {
        return R.layout.act_common_qs_sch_statistics
    }

}
