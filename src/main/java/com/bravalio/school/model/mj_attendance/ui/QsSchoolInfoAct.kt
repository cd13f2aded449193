/*
 * Shows per-grade dormitory attendance statistics for one check date, attendance status and check
 * type, lets the user change the date or type filter, and opens drill-down or student search
 * screens. Intent extras seed the fields in initData; the date picker, the two radio groups and
 * the "look all" control rewrite time or type and call requestData again. requestData posts those
 * fields and puts the returned list into the adapter. searchData runs a separate student lookup by
 * name and opens QsSearchInfoAct directly or through a pick list.
 */
package com.bravalio.school.model.mj_attendance.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import com.bravalio.school.databinding.ActQsCommonSchoolGradeInfoBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.mj_attendance.adapter.QsSchoolInfoAdapter
import com.bravalio.school.model.mj_attendance.bean.QsAttend2Bean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.util.ViewTipModule
import com.bravalio.school.widget.CommonChoseDate
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime

class QsSchoolInfoAct : XYDBaseActivity<ActQsCommonSchoolGradeInfoBinding>() {
    /**
     * Title text, read from the extras with a fixed default; status-specific screens append a
     * suffix to it.
     */
    private var name = ""

    /**
     * dataType, schId and id come only from the extras and are sent unchanged with every list
     * request.
     */
    private var dataType = ""

    private var schId = ""

    private var id = ""

    /**
     * Check date as a "yyyy-MM-dd" string, or empty when no checkDate extra was given; an empty
     * value leaves the date label blank and makes the picker start on today.
     */
    private var time = ""

    /**
     * Check-type filter; empty means no radio button is selected and the request covers every
     * type.
     */
    private var type = ""

    /**
     * Status code from the extras; it selects the title and button text and is forwarded to every
     * screen opened from here.
     */
    private var status = ""

    /**
     * The item click handler indexes this field, so it must stay the same list that was last
     * handed to the adapter.
     */
    private var mList: MutableList<QsAttend2Bean> = mutableListOf()

    private var mAdapter: QsSchoolInfoAdapter? = null

    private var mViewTipModule: ViewTipModule? = null

    /**
     * Seeds every field from the extras before building the labels, so the title, date label and
     * first request all use the passed values.
     */
    override fun initData() {
        intent.extras?.apply {
            name = getString("name", "全校寝室考勤")
            dataType = getString("dataType", "")
            schId = getString("schId", "")
            id = getString("id", "")
            type = getString("type", "")
            time = getString("checkDate", "")
            status = getString("status", "")
        }
        bindingView.tvBottomTip.setText(R.string.njhztjsm)
        mAdapter?.setStatus(status)
        // Each known status code adds its own suffix to the title and sets matching button text;
        // an unknown or empty code shows the plain name.
        when (status) {
            "zc" -> {
                initTopView("$name-正常")
                bindingView.btnAll.text = "查看所有正常名单"
            }
            "wg" -> {
                initTopView("$name-晚归")
                bindingView.btnAll.text = "查看所有晚归名单"
            }
            "wd" -> {
                initTopView("$name-未考勤")
                bindingView.btnAll.text = "查看所有未考勤名单"
            }
            "wc" -> {
                initTopView("$name-晚出")
                bindingView.btnAll.text = "查看所有晚出名单"
            }
            "qj" -> {
                initTopView("$name-请假")
                bindingView.btnAll.text = "查看所有请假名单"
            }
            else -> {
                initTopView(name)
                bindingView.btnAll.text = "查看所有名单"
            }
        }
        bindingView.btnAll.setChangeAlphaWhenPress(true)
        // Joda parses the ISO date and formats it with the short weekday name; for an empty time
        // the parse is skipped.
        bindingView.tvTime.text =
        if (time.isNotEmpty()) DateTime(time).toString("yyyy-MM-dd E") else ""
        // The tip module switches between loading, success and failure views over the list, and
        // its retry action repeats the same request.
        mViewTipModule = ViewTipModule(me, bindingView.mainLayout as ViewGroup, bindingView.rv as View) {
            //重新请求数据
            requestData()
        }
        //根据type定位筛选的rb，选中后由选择监听发起请求
        when (type) {
            "am_c" -> bindingView.includeLayout.rb1.isChecked = true
            "noon_r" -> bindingView.includeLayout.rb2.isChecked = true
            "noon_c" -> bindingView.includeLayout.rb3.isChecked = true
            "pm_r" -> bindingView.includeLayout.rb4.isChecked = true
            "pm_c" -> bindingView.includeLayout.rb5.isChecked = true
            "ng_r" -> bindingView.includeLayout.rb6.isChecked = true
            else -> requestData()
        }
    }

    override fun initListener() {
        // The listener returns true for every action, so the editor consumes the event even when
        // it is not the search action.
        bindingView.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == 3) {//搜索按键action
                    searchData(v?.text.toString())
                    QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                }
                return true
            }

        })
        // Opens the full list screen with only the name, date, status and type; schId, id and
        // dataType are not passed.
        bindingView.btnAll.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("name", name)
            bundle.putString("checkDate", time)
            bundle.putString("status", status)
            bundle.putString("type", type)
            ActivityUtil.goForward(me,QsGradeDetailAct::class.java,bundle,false)
        }
        //切换时间
        bindingView.llTimeSelectLayout.setOnClickListener {
            // The picker needs the year, month and day as separate ints, so the stored or current
            // date is split on "-" into three parts.
            val date = (if (time.isNotEmpty()) time else DateTime().toString("yyyy-MM-dd"))
                .split("-".toRegex()).toTypedArray()
            val commonChoseDate = CommonChoseDate(
                me,
                supportFragmentManager,
                date[0].toInt(),
                date[1].toInt(),
                date[2].toInt()
            )
            // The picked string becomes the new time; the label is reformatted and the list
            // reloaded for the new date.
            commonChoseDate.setmOnCommonChoseDateListener { dateStr: String? ->
                bindingView.tvTime.text =
                    DateTime(dateStr).toString("yyyy-MM-dd  E")
                time = dateStr!!
                requestData()
            }
        }
        //考勤类型的选择
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb1 -> {
                    // clearCheck on a group reports checkedId -1, which matches no branch here;
                    // the isChecked guard also limits the reload to real selections.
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
        // Clears both groups and the type, so the next request is sent with an empty type and
        // covers all check types.
        bindingView.includeLayout.tvLookAll.setOnClickListener {
            bindingView.includeLayout.radioGroup1.clearCheck()
            bindingView.includeLayout.radioGroup2.clearCheck()
            type = ""
            requestData()
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        mAdapter = QsSchoolInfoAdapter(
            R.layout.item_qs_common_sch_grade_info,
            mList,
            status
        )
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        // Nested scrolling is turned off so the list scrolls with its parent layout.
        bindingView.rv.isNestedScrollingEnabled = false
        bindingView.rv.adapter = mAdapter
        // Opens the grade detail for the tapped row, combining that row's name, dataType, schId,
        // id and gradeId with the screen's current date, type and status.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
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
     * Sends the current filter fields as a form post and refreshes the list. The request runs on
     * the IO scheduler, and lifeOnMain delivers results on the main thread bound to this
     * activity's lifecycle.
     */
    private fun requestData() {
        showLoading()
        mViewTipModule?.showLodingState()
        val map = mutableMapOf<String, Any>()
        map["checkDate"] = time
        map["dataType"] = dataType
        map["schId"] = schId
        map["id"] = id
        map["type"] = type
        // zzdTypeQs is read from the shared app view model at request time, not stored in this
        // screen.
        map["zzdType"] = App.vm.zzdTypeQs
        RxRetrofitManager.getInstance()
            .getApiService()
            .postArrayForm("check-read/qsCheckStatistics/queryQsCheckStatisticsList", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    mViewTipModule?.showSuccessState()
                    // The parsed rows replace mList rather than filling the old list, and the new
                    // list is passed to the adapter below.
                    mList = JsonUtil.jsonToListJudgeNotEmpty(
                        response,
                        Array<QsAttend2Bean>::class.java
                    ).toMutableList()
                    // With no rows, the adapter data is cleared and the empty layout is attached
                    // to the list's parent; otherwise the new list is shown.
                    if (mList.size == 0) {
                        mAdapter?.setNewData(null)
                        mAdapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                    } else {
                        mAdapter?.setNewData(mList)
                    }

                }

                // Only the tip module's failure view changes here; the list keeps whatever data it
                // showed before.
                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    mViewTipModule?.showFailState()
                }

                // The loading dialog is closed here after both success and failure, so showLoading
                // in requestData is always paired with a dismissal.
                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    /**
     * Looks up students by name for the current user; the results lead to QsSearchInfoAct carrying
     * the screen's date and type, and the status is passed under the "dataType" key.
     */
    private fun searchData(stuName: String) {
        showLoading()
        val map = mutableMapOf<String, Any>()
        map["uid"] = AppHelper.getInstance().userId
        map["stuName"] = stuName
        RxRetrofitManager.getInstance()
            .getApiService()
            .postArrayForm("check-read/xmCheckStatistics/queryStudentList", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    var list = JsonUtil.jsonToListJudgeNotEmpty(
                        response,
                        Array<SearchStuBean>::class.java
                    )
                    // No match shows a failure toast, exactly one match opens its detail at once,
                    // and two or more show a menu to choose from.
                    if (list.isEmpty()) {
                        ToastUtil.fail("没有搜索结果")
                    } else if (list.size == 1) {
                        val bundle = Bundle()
                        bundle.putString("title", list[0].stuName + "(" + list[0].gradeClazzName + ")")
                        bundle.putString("checkDate", time)
                        bundle.putString("dataType", status)
                        bundle.putString("stuId", list[0].stuId)
                        bundle.putString("type", type)
                        ActivityUtil.goForward(me, QsSearchInfoAct::class.java, bundle, false)
                    } else {
                        // Each menu entry is "name - class", kept in the same order as the result
                        // list, so the chosen index maps back to the matching student.
                        val strs = arrayOfNulls<CharSequence>(list.size)
                        for (i in list.indices) {
                            strs[i] = list[i].stuName + " - " + list[i].gradeClazzName
                        }
                        val builder = QMUIDialog.MenuDialogBuilder(me)
                        builder.addItems(strs) { dialog, iWhich ->
                            val bundle = Bundle()
                            bundle.putString(
                                "title",
                                list[iWhich].stuName + "(" + list[iWhich].gradeClazzName + ")"
                            )
                            bundle.putString("checkDate", time)
                            bundle.putString("dataType", status)
                            bundle.putString("stuId", list[iWhich].stuId)
                            bundle.putString("type", type)
                            ActivityUtil.goForward(me, QsSearchInfoAct::class.java, bundle, false)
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

    /**
     * Supplies the layout for the base activity, which creates bindingView from it.
     */
    override fun getLayoutId() = R.layout.act_qs_common_school_grade_info
}
