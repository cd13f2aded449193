/*
 * Shows one grade's attendance statistics as a list of classes, loaded from a statistics endpoint
 * by date, type and the ids passed in the intent extras. initData copies the extras into fields,
 * sets the title and button text from the status code, and then either checks the radio button for
 * the incoming type or loads directly. The radio groups, the look-all link and the date picker
 * each change time or type and call requestData again. The same fields go to the grade detail,
 * class detail and student search screens, so time, type and status must match the current filter
 * before any navigation.
 */
package com.bravalio.school.model.mj_attendance.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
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

//年级寝室考勤页面
class QsGradeInfoAct : XYDBaseActivity<ActQsCommonSchoolGradeInfoBinding>() {
    /**
     * Built in initAdapter over mList with the current status; while it is null, the safe calls on
     * it do nothing.
     */
    var mAdapter: QsSchoolInfoAdapter? = null
    /**
     * Switches between the loading, success and failure views of the list; its retry action calls
     * requestData again.
     */
    var mViewTipModule: ViewTipModule? = null
    private var name = ""
    private var dataType = ""
    private var schId = ""
    private var id = ""
    /**
     * The checkDate string, from the extras or the date picker. When it is empty, the label is
     * blank, the picker opens on today and the request sends an empty checkDate.
     */
    var time = ""
    /**
     * The time-slot code sent as "type"; an empty string is the unfiltered view that tvLookAll
     * selects.
     */
    var type = ""
    private var gradeId = ""
    var status = ""
    /**
     * Item clicks index this list by position, so it must be the same list the adapter is showing.
     */
    var mList: MutableList<QsAttend2Bean> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.act_qs_common_school_grade_info
    }

    override fun initData() {
        if (intent.extras != null) {
            val bundle = intent.extras
            // getString with a default returns that default when the key is missing, so every
            // field keeps a non-null string.
            name = bundle!!.getString("name", "年级寝室考勤")
            dataType = bundle.getString("dataType", "")
            schId = bundle.getString("schId", "")
            id = bundle.getString("id", "")
            time = bundle.getString("checkDate", "")
            type = bundle.getString("type", "")
            gradeId = bundle.getString("gradeId", "")
            status = bundle.getString("status", "")
        }

        bindingView.tvBottomTip.setText(R.string.bjhztjsm)


        // If the adapter is not built yet this call does nothing, but initAdapter also passes
        // status to the adapter's constructor.
        mAdapter?.setStatus(status)
        // The status code picks the title suffix and the button label; any other value, including
        // empty, uses the plain name and the generic label.
        when (status) {
            "zc" -> {
                initTopView("$name-正常")
                bindingView.btnAll.text="查看所有正常名单"
            }
            "qj" -> {
                initTopView("$name-请假")
                bindingView.btnAll.text="查看所有请假名单"
            }
            "wc" -> {
                initTopView("$name-晚出")
                bindingView.btnAll.text="查看所有晚出名单"
            }
            "wg" -> {
                initTopView("$name-晚归")
                bindingView.btnAll.text="查看所有晚归名单"
            }
            "wd" -> {
                initTopView("$name-未考勤")
                bindingView.btnAll.text="查看所有未考勤名单"
            }
            else -> {
                initTopView(name)
                bindingView.btnAll.text="查看所有名单"
            }
        }
        bindingView.btnAll.setChangeAlphaWhenPress(true)
        //日期相关信息初始化
        bindingView.tvTime.text = if (time.isEmpty()) "" else DateTime(time).toString("yyyy-MM-dd E")

        //emptyView及加载相关处理的Module
        mViewTipModule = ViewTipModule(me, bindingView.mainLayout, bindingView.rv) { requestData() }
        // For a known type, checking its button fires the group listener set in initListener,
        // which sets type and calls requestData. The return skips the direct load below, so the
        // list loads here only if that listener is already attached.
        when (type) {
            "pm_c" -> { bindingView.includeLayout.rb5.isChecked=true; return }
            "ng_r" -> { bindingView.includeLayout.rb6.isChecked=true; return }
            "am_c" -> { bindingView.includeLayout.rb1.isChecked=true; return }
            "noon_c" -> { bindingView.includeLayout.rb3.isChecked=true; return }
            "pm_r" -> { bindingView.includeLayout.rb4.isChecked=true; return }
            "noon_r" -> { bindingView.includeLayout.rb2.isChecked=true; return }
        }

        //请求班级列表数据
        requestData()
    }


    override fun initListener() {

        // Returns true for every editor action, so the field handles all of them itself; only the
        // search action runs a query and hides the keyboard.
        bindingView.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchData(v?.text.toString())
                    QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                }
                return true
            }
        })

        // Forwards name, date, status, type and gradeId to the grade detail screen; schId,
        // dataType and id are not passed on.
        bindingView.btnAll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                bundle.putString("name", name)
                bundle.putString("checkDate",time)
                bundle.putString("status",status)
                bundle.putString("type",type)
                bundle.putString("gradeId",gradeId)
                ActivityUtil.goForward(me,QsGradeDetailAct::class.java,bundle,false)
            }

        })


        //日期选择
        bindingView.llTimeSelectLayout.setOnClickListener {
            //显示日期选择
            val date = time.ifEmpty { DateTime().toString("yyyy-MM-dd") }
            val year = date.split("-".toRegex()).toTypedArray()[0].toInt()
            // With the year line above, this expects date to hold year, month and day joined by
            // "-". An empty time falls back to today's date.
            val month = date.split("-".toRegex()).toTypedArray()[1].toInt()
            val day = date.split("-".toRegex()).toTypedArray()[2].toInt()
            // The picker opens on the parsed year, month and day; picking a date updates the
            // label, stores the date and reloads.
            val dateDialog = CommonChoseDate(me, supportFragmentManager, year, month, day)
            dateDialog.setmOnCommonChoseDateListener { time ->
                bindingView.tvTime.text = DateTime(time).toString("yyyy-MM-dd  E")
                // The lambda parameter is also named time, so the qualified this is needed to
                // assign the field. The new label format has two spaces before the weekday, while
                // initData's has one.
                this@QsGradeInfoAct.time = time
                requestData()
            }
        }

        //RadioButton状态变化监听
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // rb1–rb4 here and rb5–rb6 in radioGroup2 work as one set of six: checking in one
                // group clears the other. clearCheck reports checkedId -1, which matches no
                // branch, so clearing never starts a second request. The isChecked guards skip the
                // notice for a button that was unchecked.
                R.id.rb1 -> if (bindingView.includeLayout.rb1.isChecked) {
                    bindingView.includeLayout.radioGroup2.clearCheck()
                    type = "am_c"
                    requestData()
                }
                R.id.rb2 -> if (bindingView.includeLayout.rb2.isChecked) {
                    bindingView.includeLayout.radioGroup2.clearCheck()
                    type = "noon_r"
                    requestData()
                }
                R.id.rb3 -> if (bindingView.includeLayout.rb3.isChecked) {
                    bindingView.includeLayout.radioGroup2.clearCheck()
                    type = "noon_c"
                    requestData()
                }
                R.id.rb4 -> if (bindingView.includeLayout.rb4.isChecked) {
                    bindingView.includeLayout.radioGroup2.clearCheck()
                    type = "pm_r"
                    requestData()
                }
            }
        }

        // Mirrors radioGroup1: rb5 maps to "pm_c" and rb6 to "ng_r", and any check here clears
        // radioGroup1.
        bindingView.includeLayout.radioGroup2.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb5 -> if (bindingView.includeLayout.rb5.isChecked) {
                    bindingView.includeLayout.radioGroup1.clearCheck()
                    type = "pm_c"
                    requestData()
                }
                R.id.rb6 -> if (bindingView.includeLayout.rb6.isChecked) {
                    bindingView.includeLayout.radioGroup1.clearCheck()
                    type = "ng_r"
                    requestData()
                }
            }
        }

        // Clearing both groups fires their listeners with -1, which load nothing, so exactly one
        // request is made here, with an empty type.
        bindingView.includeLayout.tvLookAll.setOnClickListener {
            bindingView.includeLayout.radioGroup1.clearCheck()
            bindingView.includeLayout.radioGroup2.clearCheck()
            type = ""
            requestData()
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        //adapter
        mAdapter = QsSchoolInfoAdapter(R.layout.item_qs_common_sch_grade_info, mList,status)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        // Nested scrolling is turned off, so the list scrolls with the layout around it rather
        // than on its own.
        bindingView.rv.isNestedScrollingEnabled = false
        bindingView.rv.adapter = mAdapter
        // Opens the class detail screen for the clicked row, using that row's name and classId
        // plus the current date, status and type.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("name",mList[position].name)
            bundle.putString("checkDate",time)
            bundle.putString("status",status)
            bundle.putString("type",type)
            bundle.putString("classId",mList[position].classId)
            ActivityUtil.goForward(me,QsClassDetailAct::class.java,bundle,false)
        }
    }


    /**
     * Loads the class list for the current filters. showLoading here is matched by dismissLoading
     * in onFinish, which runs whether the call succeeds or fails.
     */
    private fun requestData() {
        showLoading()
        mViewTipModule?.showLodingState()
        //rx
        val map: MutableMap<String, Any> = HashMap()
        map["checkDate"] = time
        map["dataType"] = dataType
        map["schId"] = schId
        map["id"] = id
        map["type"] = type
        // zzdType comes from the shared App.vm, not from this screen's extras.
        map["zzdType"] = App.vm.zzdTypeQs
        val observable = RxRetrofitManager.getInstance().apiService.postArrayForm("check-read/qsCheckStatistics/queryQsCheckStatisticsList", map)
            .subscribeOn(Schedulers.io())
        // lifeOnMain delivers results on the main thread and ties the subscription to this
        // activity's lifecycle.
        observable.lifeOnMain(this).subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
            override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                mViewTipModule?.showSuccessState()
                // mList is replaced by a new list, and the non-empty branch passes that same list
                // to the adapter, so click positions still index the rows shown.
                mList = JsonUtil.jsonToListJudgeNotEmpty(response, Array<QsAttend2Bean>::class.java)
                if (mList.size == 0) {
                    // With no rows, the adapter is cleared and the empty layout is attached under
                    // the RecyclerView's parent.
                    mAdapter?.setNewData(null)
                    mAdapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                } else {
                    mAdapter?.setNewData(mList)
                }
            }

            override fun onFailed(throwable: Throwable) {
                super.onFailed(throwable)
                // The failure view's retry action, set in initData, calls requestData again.
                mViewTipModule?.showFailState()
            }

            override fun onFinish() {
                super.onFinish()
                dismissLoading()
            }
        })
    }

    //搜索学生姓名、搜索框功能
    private fun searchData(stuName:String) {
        // Searches students by name. No results shows a toast, one result opens the search detail
        // screen at once, and several results open a menu to choose from.
        showLoading()
        //rx
        val map: MutableMap<String, Any> = HashMap()
        map["uid"] = AppHelper.getInstance().userId
        map["stuName"] = stuName
        // An empty gradeId leaves the key out of the request entirely.
        if (gradeId.length>0){
            map["gradeId"] = gradeId
        }
        val observable = RxRetrofitManager.getInstance().apiService.postArrayForm("check-read/xmCheckStatistics/queryStudentList", map)
            .subscribeOn(Schedulers.io())
        observable.lifeOnMain(this).subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
            override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                val list = JsonUtil.jsonToListJudgeNotEmpty(response, Array<SearchStuBean>::class.java)
                if (list.isEmpty()){
                    ToastUtil.fail("没有搜索结果")
                }else if (list.size == 1){
                    val bundle = Bundle()
                    bundle.putString("title",list[0].stuName+"("+list[0].gradeClazzName+")")
                    bundle.putString("checkDate",time)
                    // This screen's status is sent under the "dataType" key, not the dataType
                    // field.
                    bundle.putString("dataType",status)
                    bundle.putString("stuId",list[0].stuId)
                    bundle.putString("type",type)
                    ActivityUtil.goForward(me,QsSearchInfoAct::class.java,bundle,false)
                }else{
                    // Each menu label is "stuName - gradeClazzName" in list order, so the chosen
                    // index which points straight back into list.
                    val items = arrayOfNulls<CharSequence>(list.size)
                    for (i in 0 until list.size){
                        items[i] = list[i].stuName+" - "+list[i].gradeClazzName
                    }
                    val builder: QMUIDialog.MenuDialogBuilder = QMUIDialog.MenuDialogBuilder(me)
                    builder.addItems(items) { dialog, which ->
                        val bundle = Bundle()
                        bundle.putString("title",list[which].stuName+"("+list[which].gradeClazzName+")")
                        bundle.putString("checkDate",time)
                        bundle.putString("dataType",status)
                        bundle.putString("stuId",list[which].stuId)
                        bundle.putString("type",type)
                        ActivityUtil.goForward(me,QsSearchInfoAct::class.java,bundle,false)
                        dialog.dismiss()
                    }.create().show()
                }
            }

            // No onFailed override here, so a failed search leaves the list view unchanged and
            // only gets RxObserver's own handling; the loading dialog is still dismissed.
            override fun onFinish() {
                super.onFinish()
                dismissLoading()
            }
        })
    }

}
