/*
 * Shows school attendance statistics for one date as a list of rows. The user can filter by check
 * period, change the date, search a student by name, or open a row. initData reads the launch
 * extras into fields, sets the title and button text from status, preselects the period radio from
 * type, builds the adapter and calls requestData. The fields time, type and status are shared:
 * requestData sends them, and every navigation bundle copies them, so a date or period changed
 * here carries into the next screen. Each filter change reruns requestData, which replaces mList
 * and the adapter data wholesale.
 */
package com.galvavia.school.model.mj_attendance.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.galvavia.school.R
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.databinding.ActMjCommonSchoolGradeInfoBinding
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.model.mj_attendance.adapter.MjSchoolInfoAdapter
import com.galvavia.school.model.mj_attendance.bean.DoorAttend2Bean
import com.galvavia.school.bean.SearchStuBean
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
import java.util.HashMap

/**
 * 学生门禁考勤考勤年级统计
 */
class MjSchoolInfoAct : XYDBaseActivity<ActMjCommonSchoolGradeInfoBinding>() {

    /**
     * Created once in initAdapter over the initial mList; requestData later swaps its data through
     * setNewData instead of building a new adapter.
     */
    private var mAdapter: MjSchoolInfoAdapter? = null
    /**
     * Switches the list area between loading, success and failure states; its retry callback
     * reruns requestData with whatever filters are current.
     */
    private var mViewTipModule: ViewTipModule? = null
    override fun getLayoutId(): Int {
        return R.layout.act_mj_common_school_grade_info
    }

    /**
     * Launch parameters read from the intent extras; dataType, schId and id are only forwarded to
     * the statistics request, while name also becomes the page title.
     */
    private var name: String = ""
    private var dataType: String = ""
    private var schId: String = ""
    private var id: String = ""
    /**
     * Expected as yyyy-MM-dd, because the date layout handler splits it on '-' into year, month
     * and day.
     */
    private var time = ""

    // 考勤时段类型: am_r、am_c、pm_r、pm_c、ng_r、ng_c，空表示全部
    private var type: String = ""



    private var mList = mutableListOf<DoorAttend2Bean>()
    /**
     * Status code from the caller: cd, qj, wd, zc or zt, with anything else meaning all. It picks
     * the title suffix and button text and is passed to the adapter and to every next screen.
     */
    private var status = ""
    /**
     * Opens the whole name list for this page with the current name, date, status and period, not
     * for a single row.
     */
    private val click: View.OnClickListener =
        View.OnClickListener {
            val bundle = Bundle()
            bundle.putString("name", name)
            bundle.putString("checkDate", time)
            bundle.putString("status", status)
            bundle.putString("type", type)
            ActivityUtil.goForward(me, MjGradeDetailAct::class.java, bundle, false)
        }


    override fun initData() {
        intent.extras?.let {
            name = it.getString("name", "全校门禁考勤")
            dataType = it.getString("dataType", "")
            schId = it.getString("schId", "")
            id = it.getString("id", "")
            type = it.getString("type", "")
            time = it.getString("checkDate", "")
            status = it.getString("status", "")
        }

        bindingView.tvBottomTip.setText(R.string.njhztjsm)

        // For example status "cd" with the default name "全校门禁考勤" yields the title "全校门禁考勤-迟到"; an
        // empty or unknown status keeps the plain name.
        when (status) {
            "cd" -> {
                initTopView(name+"-迟到")
                bindingView.btnAll.setText("查看所有迟到名单")
            }
            "qj" -> {
                initTopView(name+"-请假")
                bindingView.btnAll.setText("查看所有请假名单")
            }
            "wd" -> {
                initTopView(name+"-未考勤")
                bindingView.btnAll.setText("查看所有未考勤名单")
            }
            "zc" -> {
                initTopView(name+"-正常")
                bindingView.btnAll.setText("查看所有正常名单")
            }
            "zt" -> {
                initTopView(name+"-早退")
                bindingView.btnAll.setText("查看所有早退名单")
            }
            else -> {
                initTopView(name)
                bindingView.btnAll.setText("查看所有名单")
            }
        }
        // Maps the period code to its radio button: morning in rb1/rb2, afternoon in rb3/rb4,
        // night in rb5/rb6; an empty type checks none, meaning all periods.
        when (type) {

            "am_c" -> bindingView.includeLayout.rb2.isChecked = true
            "am_r" -> bindingView.includeLayout.rb1.isChecked = true
            "ng_c" -> bindingView.includeLayout.rb6.isChecked = true
            "ng_r" -> bindingView.includeLayout.rb5.isChecked= true
            "pm_c" -> bindingView.includeLayout.rb4.isChecked= true
            "pm_r" -> bindingView.includeLayout.rb3.isChecked= true

        }
        bindingView.btnAll.setChangeAlphaWhenPress(true)
        // Joda parses the ISO date string, and the E pattern appends the short day-of-week name.
        bindingView.tvTime.text = DateTime(time).toString("yyyy-MM-dd E")

        initAdapter()

        // Created after initAdapter so it wraps the RecyclerView that is already configured.
        mViewTipModule = ViewTipModule(me, bindingView.mainLayout,bindingView.rv) {
            requestData()
        }
        //获取数据
        requestData()
    }

    override fun initListener() {
        //搜索
        bindingView.etSearch.setOnEditorActionListener { v, actionId, event ->
            //点击搜索按钮
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The typed text is sent as-is, so an empty field still triggers a search request.
                searchData(v?.text.toString())
                // 隐藏键盘
                QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
            }
            // Returning true consumes every editor action, not only search, so the default IME
            // handling never runs.
            true
        }
        bindingView.btnAll.setOnClickListener(click)
        //时间选择
        bindingView.llTimeSelectLayout.setOnClickListener {
            //将默认选中时间替换为当前传递过来的数据
            val year = time.split('-').toTypedArray()[0].toInt()
            // Month is taken as written, 1 to 12, and passed unchanged to CommonChoseDate.
            val month = time.split('-').toTypedArray()[1].toInt()
            val day = time.split('-').toTypedArray()[2].toInt()
            CommonChoseDate(me, supportFragmentManager, year, month, day)
                .setmOnCommonChoseDateListener { date: String? ->
                    bindingView.tvTime.text = DateTime(date).toString("yyyy-MM-dd  E")
                    // Storing the picked date here makes requestData and all later bundles use it.
                    time = date!!
                    requestData()
                }
        }
        //选择类别
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {

                // The six period buttons span two RadioGroups, so checking one here clears
                // radioGroup2 to keep a single period selected across both. Each branch acts only
                // when its button is really checked, then sets type and reloads.
                R.id.rb1 -> {
                    if (bindingView.includeLayout.rb1.isChecked){
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "am_r"
                        requestData()
                    }

                }
                R.id.rb2 -> {
                    if (bindingView.includeLayout.rb2.isChecked){
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "am_c"
                        requestData()
                    }

                }
                R.id.rb3 -> {
                    if (bindingView.includeLayout.rb3.isChecked){
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "pm_r"
                        requestData()
                    }

                }
                R.id.rb4 -> {
                    if (bindingView.includeLayout.rb4.isChecked){
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "pm_c"
                        requestData()
                    }

                }

            }

        }
        // Mirror of the first group for the night periods ng_r and ng_c; it clears radioGroup1 so
        // the two groups never both hold a check.
        bindingView.includeLayout.radioGroup2.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb5 -> {
                    if (bindingView.includeLayout.rb5.isChecked){
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type = "ng_r"
                        requestData()
                    }

                }
                R.id.rb6 -> {
                    if (bindingView.includeLayout.rb6.isChecked){
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type = "ng_c"
                        requestData()
                    }

                }

            }

        }
        // Resets to all periods: both groups are cleared and type is emptied before reloading.
        bindingView.includeLayout.tvLookAll.setOnClickListener{
            bindingView.includeLayout.radioGroup1.clearCheck()
            bindingView.includeLayout.radioGroup2.clearCheck()
            type = ""
            requestData()
        }
    }

    private fun initAdapter() {
        mAdapter = MjSchoolInfoAdapter(R.layout.item_mj_common_sch_grade_info, mList, status)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        // With nested scrolling off, the list scrolls together with its parent layout.
        bindingView.rv.isNestedScrollingEnabled = false
        bindingView.rv.adapter = mAdapter
        // Reads the row from this Activity's mList, which requestData hands to the adapter as its
        // data, so position maps to the row shown.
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
            ActivityUtil.goForward(me, MjGradeInfoAct::class.java, bundle, false)
        }
    }


    /**
     * Sends the five filter fields as form data. On success the parsed rows replace mList, and an
     * empty result clears the adapter and shows the empty layout. The loading dialog is dismissed
     * in onFinish.
     */
    private fun requestData() {
        showLoading()
        mViewTipModule?.showLodingState()
        // Every key is sent even when empty, e.g. type "" for all periods.
        val map: MutableMap<String?, Any?> = HashMap()
        map["checkDate"] = time
        map["dataType"] = dataType
        map["schId"] = schId
        map["id"] = id
        map["type"] = type
        RxRetrofitManager.getInstance().apiService
            .postArrayForm("check-read/xmCheckStatistics/queryXmCheckStatisticsList", map)
            .compose(RxRetrofitManager.observableToMain())
            .`as`(RxLife.`as`(this as LifecycleOwner))
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    mViewTipModule?.showSuccessState()
                    // This local name shadows the field, so the field is reached through
                    // this@MjSchoolInfoAct.
                    val mList = JsonUtil.jsonToListJudgeNotEmpty(response, Array<DoorAttend2Bean>::class.java)
                    this@MjSchoolInfoAct.mList = mList?.toMutableList()!!
                    if (this@MjSchoolInfoAct.mList.size == 0) {
                        // Clearing with null first leaves the adapter with no rows, so the empty
                        // layout attached to the list's parent is what appears.
                        mAdapter?.setNewData(null)
                        mAdapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                    } else {
                        mAdapter?.setNewData(this@MjSchoolInfoAct.mList)
                    }
                }

                // On failure, mList and the adapter data are left unchanged; only the tip module
                // switches to its failure view.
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
     * Looks up students by name for the current user. Zero matches show a toast, one match opens
     * MjSearchInfoAct directly, and several show a menu to choose from.
     */
    private fun searchData(stuName: String?){
        showLoading()
        val map: MutableMap<String?, Any?> = HashMap()
        map["uid"] = AppHelper.getInstance().userId

        map["stuName"] = stuName
        RxRetrofitManager.getInstance().apiService
            .postArrayForm("check-read/xmCheckStatistics/queryStudentList", map)
            .compose(RxRetrofitManager.observableToMain())
            .`as`(RxLife.`as`(this as LifecycleOwner))
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    val mList = JsonUtil.jsonToListJudgeNotEmpty(response, Array<SearchStuBean>::class.java)
                    if (mList?.isEmpty() == true){
                        Toasty.info(me,"没有搜索结果").show()
                        return
                    }
                    if (mList?.size == 1){
                        val bundle = Bundle()
                        bundle.putString("title", mList[0].stuName + "(" + mList[0].gradeClazzName + ")")
                        bundle.putString("checkDate", time)
                        // The next screen receives status under the key dataType.
                        bundle.putString("dataType", status)
                        bundle.putString("stuId", mList[0].stuId)
                        bundle.putString("type", type)
                        ActivityUtil.goForward(me, MjSearchInfoAct::class.java, bundle, false)
                    }else{
                        // Menu labels read "name - class" in list order, so the tapped index which
                        // maps back to mList[which].
                        val strings = Array(mList!!.size) {
                            "${mList[it].stuName} - ${mList[it].gradeClazzName}"
                        }
                        QMUIDialog.MenuDialogBuilder(me)
                            .addItems(strings) { dialog, which ->
                                val bundle = Bundle()
                                bundle.putString("title", mList[which].stuName + "(" + mList[which].gradeClazzName + ")")
                                bundle.putString("checkDate", time)
                                bundle.putString("dataType", status)
                                bundle.putString("stuId", mList[which].stuId)
                                bundle.putString("type", type)
                                ActivityUtil.goForward(me, MjSearchInfoAct::class.java, bundle, false)
                                // Dismissed after starting the next screen so the menu is gone
                                // when the user returns.
                                dialog.dismiss()
                            }
                            .create().show()
                    }
                }
                // Hides the loading dialog shown at the start of searchData; search never changes
                // the tip module state.
                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }
}
