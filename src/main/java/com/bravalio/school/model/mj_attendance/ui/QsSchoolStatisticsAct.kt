/*
 * Shows attendance statistics rows for one check date, filtered by a type code chosen through six
 * radio buttons split across two groups that act as one exclusive set. The shared fields time and
 * type are rewritten by the date picker, the radio buttons and the look-all button, and each
 * change calls requestData. requestData posts them together with dataType, schId, id and
 * App.vm.zzdTypeQs, then replaces mList and the adapter data. Tapping a row, or one of its
 * buttons, forwards that row's fields plus the current time and type to a detail screen. A name
 * search posts to a separate endpoint and opens a result screen, directly for one match or through
 * a menu for several.
 */
package com.bravalio.school.model.mj_attendance.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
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

class QsSchoolStatisticsAct :  XYDBaseActivity<ActCommonQsSchStatisticsBinding>() {

    var mAdapter: QsSchoolStatisticsAdapter? = null
    var mViewTipModule: ViewTipModule? = null

    /**
     * name, dataType, schId and id come only from the launch extras and are never changed
     * afterwards, so every request on this screen sends the same four values.
     */
    private var name: String = ""
    private var dataType: String = ""
    private var schId: String = ""
    private var id: String = ""
    /**
     * time holds the check date as received or picked. It is sent as checkDate, forwarded to every
     * screen opened from here, and parsed again by the date picker.
     */
    var time: String = ""
    /**
     * type is empty when no radio button is selected. That is the state after look-all, or when
     * the extras carry no type or an unrecognised one.
     */
    var type: String = ""
    /**
     * The adapter is built on this list, but each successful response assigns a new list here and
     * hands it over with setNewData. Click handlers index this field, so they read the rows
     * currently shown.
     */
    var mList: MutableList<QsAttend2Bean> = mutableListOf()

    override fun getLayoutId() = R.layout.act_common_qs_sch_statistics

    override fun initData() {
        intent.extras?.apply {
            name = getString("name", "全校寝室考勤")
            dataType = getString("dataType", "")
            schId = getString("schId", "")
            id = getString("id", "")
            time = getString("checkDate", "")
            type = getString("type", "")
        }
        initTopView(name)
        // DateTime(time) parses the string as an ISO date. The label then shows the date, two
        // spaces and the short day-of-week name. An empty time leaves the label blank instead of
        // failing to parse.
        bindingView.tvTime.text = if (time.isEmpty()) "" else DateTime(time).toString("yyyy-MM-dd  E")
        bindingView.tvBottomTip.setText(R.string.njtjsm)

        // The lambda is the retry action of the error layout. It runs requestData again with the
        // current time and type.
        mViewTipModule = ViewTipModule(me, bindingView.mainLayout, bindingView.rv
        ) { requestData() } // 加载错误布局

        // A recognised type only checks the matching button and does not call requestData here.
        // Any other value, including empty, requests at once with that type.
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
        bindingView.llTimeSelectLayout.setOnClickListener {
            // An empty time starts the picker at today. Otherwise expects time as three
            // dash-separated numbers (year, month, day), because each part goes through toInt().
            val parts = (if (time.isEmpty()) DateTime.now().toString("yyyy-MM-dd") else time).split("-")
            CommonChoseDate(me, supportFragmentManager, parts[0].toInt(), parts[1].toInt(), parts[2].toInt()).apply {
                // A picked date updates the label and time before reloading. requestData then
                // sends the new date with the type that is already selected.
                setmOnCommonChoseDateListener { newTime ->
                    bindingView.tvTime.text = DateTime(newTime).toString("yyyy-MM-dd  E")
                    time = newTime
                    requestData()
                }
            }
        }
        // 点击统计
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // Each branch checks isChecked, so only a button becoming selected changes type.
                // Clearing the other group keeps at most one of the six buttons selected across
                // both groups.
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

        // This group mirrors the one above for rb5 and rb6. A clearCheck on either group reports
        // checkedId -1, which matches no branch, so clearing never triggers a request of its own.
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

        // Both groups are cleared first, and the -1 callbacks they produce do nothing. That leaves
        // exactly one request here, sent with an empty type.
        bindingView.includeLayout.tvLookAll.setOnClickListener {
            bindingView.includeLayout.radioGroup1.clearCheck()
            bindingView.includeLayout.radioGroup2.clearCheck()
            type = ""
            requestData()
        }

        // The listener returns true for every editor action, so each one is consumed. Only the
        // search action starts a search and hides the keyboard.
        bindingView.etSearch.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchData(v?.text.toString())
                    QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                }
                return true
            }
        })

    }

    override fun initAdapter() {
        super.initAdapter()
        // The adapter gets the mList object current at this moment. Later loads swap rows through
        // setNewData rather than through this reference.
        mAdapter = QsSchoolStatisticsAdapter(R.layout.item_qs_common_sch_grade_statistics, mList, true)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.isNestedScrollingEnabled = false
        bindingView.rv.adapter = mAdapter
        // The row click opens the grade statistics screen with the row's own name, dataType, schId
        // and id, using "" for null fields. It also passes the screen's current date and type.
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

        // Each button writes its own status code into the bundle. A tap on any other child view
        // leaves name and status out, but the same detail screen still opens.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val bundle = Bundle()
            when (view?.id) {
                R.id.btn_cd -> {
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
            // Unlike the row click, this passes the screen's own schId instead of the row's. It
            // also adds the row's gradeId.
            bundle.putString("schId", schId)
            bundle.putString("id", mList[position]?.id.toString())
            bundle.putString("checkDate", time)
            bundle.putString("type", type)
            bundle.putString("gradeId", mList[position]?.gradeId.toString())
            ActivityUtil.goForward(me, QsGradeInfoAct::class.java, bundle, false)
        }

    }

    // 请求数据
    private fun requestData() {
        // Two loading indicators are shown: a progress overlay that is closed in onFinish, and the
        // view-tip loading state that is replaced by either the success state or the failure
        // state.
        showLoading()
        mViewTipModule?.showLodingState() // 显示加载提示
        val map: MutableMap<String, Any> = HashMap()
        map["checkDate"] = time
        map["dataType"] = dataType
        map["schId"] = schId
        map["id"] = id
        map["type"] = type
        map["zzdType"] = App.vm.zzdTypeQs
        // The request runs on the io scheduler. lifeOnMain delivers results on the main thread and
        // ties the subscription to this activity's lifecycle.
        RxRetrofitManager.getInstance()?.apiService?.postArrayForm("check-read/qsCheckStatistics/queryQsCheckStatisticsList", map)
            ?.subscribeOn(Schedulers.io())
            ?.lifeOnMain(this)
            ?.subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    mViewTipModule?.showSuccessState()
                    // The parsed array replaces mList entirely, so stale rows from an earlier date
                    // or type never stay behind.
                    mList = JsonUtil.jsonToListJudgeNotEmpty(
                        response,
                        Array<QsAttend2Bean>::class.java
                    ) as MutableList<QsAttend2Bean>
                    // With no rows, the adapter data is cleared and an empty-view layout is
                    // attached. It is attached to the RecyclerView's parent, which must therefore
                    // be a ViewGroup.
                    if (mList.size == 0) {
                        mAdapter?.setNewData(null)
                        mAdapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                    } else {
                        mAdapter?.setNewData(mList)
                    }
                }

                // On failure the list keeps its previous rows, and the fail state offers the retry
                // set up in initData.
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

    // 搜索数据
    private fun searchData(stuName: String) {
        showLoading()
        // The search sends only the user id and the typed name. It ignores the date and type
        // filters, although both are passed on to the result screen.
        val hashMap = hashMapOf<String, Any>("uid" to AppHelper.getInstance().userId, "stuName" to stuName)
        RxRetrofitManager.getInstance()?.apiService?.postArrayForm("check-read/xmCheckStatistics/queryStudentList", hashMap)
            ?.subscribeOn(Schedulers.io())
            ?.lifeOnMain(this)
            ?.subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    val list = JsonUtil.jsonToListJudgeNotEmpty(response, Array<SearchStuBean>::class.java)
                    // Zero matches show a toast. Exactly one match opens the result screen
                    // immediately, without asking the user.
                    if (list.isEmpty()) {
                        ToastUtil.fail("没有搜索结果")
                    } else if (list.size == 1) {
                        val bundle = Bundle()
                        // The title is the student name followed by the class name in parentheses.
                        // dataType is always sent as an empty string from search.
                        bundle.putString("title", list[0].stuName + "(" + list[0].gradeClazzName + ")")
                        bundle.putString("checkDate", time)
                        bundle.putString("dataType", "")
                        bundle.putString("stuId", list[0].stuId)
                        bundle.putString("type", type)

                        ActivityUtil.goForward(me, QsSearchInfoAct::class.java, bundle, false)
                    } else {
                        // Menu labels are built in list order as "name - class", so the index
                        // "which" that the dialog reports points straight back into list.
                        val arrays = Array<String>(list.size) { "" }
                        for (index in arrays.indices) {
                            arrays[index] = list[index].stuName + " - " + list[index].gradeClazzName
                        }
                        val builder = QMUIDialog.MenuDialogBuilder(me)
                        builder.addItems(arrays) { dialog, which ->
                            val bundle = Bundle()
                            bundle.putString("title", list[which].stuName + "(" + list[which].gradeClazzName + ")")
                            bundle.putString("checkDate", time)
                            bundle.putString("dataType", "")
                            bundle.putString("stuId", list[which].stuId)
                            bundle.putString("type", type)
                            ActivityUtil.goForward(me, QsSearchInfoAct::class.java, bundle, false)
                            dialog.dismiss()
                        }.create().show()
                    }
                }
                // The overlay is dismissed when the search ends in either success or failure.
                // Search never changes the view-tip state.
                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }


}
