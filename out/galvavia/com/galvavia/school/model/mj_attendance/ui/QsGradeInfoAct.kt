/*
 * Shows attendance statistics rows for one date and time-of-day period, fetched from a statistics
 * query. From these rows the user can open a class, the full list or a student search result.
 * initData copies the launch extras into fields, sets the title and button text from status, and
 * builds the adapter and tip module. It then either loads data or checks a preset period button.
 * The listeners change the shared time and type fields and call requestData again, whose reply
 * replaces mList and the adapter data together. The same fields are copied into the bundles sent
 * to follow-on screens.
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
import com.rxjava.rxlife.RxLife
import es.dmoral.toasty.Toasty
import org.joda.time.DateTime

@Suppress("DEPRECATION")
class QsGradeInfoAct : XYDBaseActivity<ActQsCommonSchoolGradeInfoBinding>() {
    private var name = ""                       //title
    private var dataType = ""                            //数据类型
    private var schId = ""                        //学校id
    private var id = ""                               //学校或部门id
    /**
     * The date picker handler splits this on "-" and reads parts 0 to 2 as integers, so it must
     * stay dash-separated. It is sent as checkDate in every request and forwarded bundle.
     */
    var   time                                                                                                                              = ""      //当前日期
    /**
     * Holds one of am_c, noon_r, noon_c, pm_r, pm_c or ng_r from the radio buttons, or is empty
     * after the look-all action. It is sent as type in the statistics query.
     */
    var type                                                                                                                                = ""           //上下午
    private var gradeId = ""                 //年级id
    /**
     * Picks the title suffix and button text in initData and is passed to the adapter. It is
     * forwarded as status to the detail screens, but as dataType to the search result screen.
     */
    var  status                                                                                                                                = ""      //状态
    /**
     * Item clicks index into this list by position, so onSuccess replaces it and hands the same
     * list to the adapter to keep the positions in step.
     */
    var  mList                                                                                                                               = mutableListOf<QsAttend2Bean>()
    var mAdapter: QsSchoolInfoAdapter? = null
    /**
     * Switches the list area between loading, success and fail states; its callback calls
     * requestData again, which gives a retry path.
     */
    var mViewTipModule: ViewTipModule? = null

    override fun getLayoutId() = R.layout.act_qs_common_school_grade_info


    override fun initData() {
        // Missing keys fall back to defaults. If there are no extras at all, the block is skipped
        // and name stays empty rather than taking the 年级寝室考勤 default.
        intent.extras?.let { bundle ->
            name = bundle.getString("name", "年级寝室考勤")
            dataType = bundle.getString("dataType", "")
            schId = bundle.getString("schId", "")
            id = bundle.getString("id", "")
            time = bundle.getString("checkDate", "")
            type = bundle.getString("type", "")
            gradeId = bundle.getString("gradeId", "")
            status = bundle.getString("status", "")
        }
        bindingView.tvBottomTip.text = getString(R.string.bjhztjsm)
        // An empty or unknown status falls to the else branch, which shows the bare name and a
        // generic button label.
        when (status) {
            "qj"  ->  {
                initTopView("$name-请假")
                bindingView.btnAll.text="查看所有请假名单"
            }
            "wd"  -> {
                initTopView("$name-未考勤")
                bindingView.btnAll.text="查看所有未考勤名单"
            }
            "wc"  ->  {
                initTopView("$name-晚出")
                bindingView.btnAll.text="查看所有晚出名单"
            }
             "wg"  ->  {
                 initTopView("$name-晚归")
                 bindingView.btnAll.text="查看所有晚归名单"
             }
            "zc"  ->  {
                initTopView("$name-正常")
                bindingView.btnAll.text="查看所有正常名单"
            }
            else  ->  {
                initTopView(name)
                bindingView.btnAll.text="查看所有名单"
            }
        }
bindingView.btnAll.setChangeAlphaWhenPress(true)
         // Joda parses time as an ISO date string, and the E pattern appends the short weekday
         // name after the date.
         bindingView.tvTime.text = DateTime(time).toString("yyyy-MM-dd E")
initAdapter()
    mViewTipModule= ViewTipModule(me, bindingView.mainLayout, bindingView.rv){
         requestData()
    }
        // a preset type is selected through its radio button instead of requesting here
        when  (type) {
            "am_c" -> {
                bindingView.includeLayout.rb1.isChecked=true
                return
            }
            "noon_r" -> {
                bindingView.includeLayout.rb2.isChecked=true
                return
            }
            "noon_c" ->{
                bindingView.includeLayout.rb3.isChecked=true
                return
            }
            "pm_r" -> {
                bindingView.includeLayout.rb4.isChecked=true
                return
            }
            "pm_c" -> {
                bindingView.includeLayout.rb5.isChecked=true
                return
            }
            "ng_r" ->{
                bindingView.includeLayout.rb6.isChecked=true
                return
            }
        }
        // This is reached only when type matched none of the six codes, for instance an empty
        // type, so the statistics load directly with no radio button checked.
        requestData()
    }

    override fun initListener() {

        // Always returns true, consuming every editor action; only the search action runs the
        // query and hides the keyboard.
        bindingView.etSearch.setOnEditorActionListener { v, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchData(v?.text.toString())
                QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch);
            }
            true
        }
        // Forwards the current filters, including a date or period chosen on this screen, but not
        // dataType, schId or id.
        bindingView.btnAll.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("name", name)
            bundle.putString("checkDate", time)
            bundle.putString("status", status)
            bundle.putString("type", type)
            bundle.putString("gradeId", gradeId)
            ActivityUtil.goForward(me, QsGradeDetailAct::class.java, bundle, false)
        }
        bindingView.llTimeSelectLayout.setOnClickListener {
            // Turns the current date into picker defaults. A value shaped like yyyy-MM-dd splits
            // into three parts, read as year, month and day.
            val year = time.split("-".toRegex()).toTypedArray()[0].toInt()
            val month = time.split("-".toRegex()).toTypedArray()[1].toInt()
            val day = time.split("-".toRegex()).toTypedArray()[2].toInt()
            // The picked date replaces the shared time, so later requests, item clicks and
            // forwarded bundles all use it.
            CommonChoseDate(me, supportFragmentManager, year, month, day).setmOnCommonChoseDateListener { time ->
                bindingView.tvTime.setText(DateTime(time).toString("yyyy-MM-dd  E"))
                this@QsGradeInfoAct.time = time
                requestData()

            }
        }
        // The two groups act as one set of six choices: checking a button in one clears the other.
        // Clearing fires the other group's listener with no checked id, which matches no branch,
        // so each choice makes a single request.
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rb1  -> {
                    // The isChecked guard makes sure the reported button is really checked before
                    // type is changed and the data reloaded.
                    if (bindingView.includeLayout.rb1.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type="am_c"
                        requestData()
                    }
                }

                R.id.rb2  -> {
                    if (bindingView.includeLayout.rb2.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type="noon_r"
                        requestData()
                    }
                }

                R.id.rb3  ->{
                    if (bindingView.includeLayout.rb3.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type="noon_c"
                        requestData()
                    }
                }

                R.id.rb4  -> {
                    if (bindingView.includeLayout.rb4.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type="pm_r"
                        requestData()
                    }
                }

            }

        }

        // Mirrors radioGroup1 for the remaining two choices, clearing radioGroup1 instead.
        bindingView.includeLayout.radioGroup2.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {

                R.id.rb5  -> {
                    if (bindingView.includeLayout.rb5.isChecked) {
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type="pm_c"
                        requestData()
                    }
                }

              R.id.rb6  ->{
                    if (bindingView.includeLayout.rb6.isChecked) {
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type="ng_r"
                        requestData()
                    }
                }

            }
        }
        // Clearing both groups fires their listeners with no id, so no branch runs. Type is then
        // reset to empty and exactly one request is made.
        bindingView.includeLayout.tvLookAll.setOnClickListener {
            bindingView.includeLayout.radioGroup1.clearCheck()
            bindingView.includeLayout.radioGroup2.clearCheck()
            type=""
            requestData()
        }



    }

    private fun initAdapter() {
        // The adapter receives the current mList and the status read at launch.
        mAdapter=QsSchoolInfoAdapter(R.layout.item_qs_common_sch_grade_info,mList,status)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        // Turns off nested scrolling, so the RecyclerView does not join nested scroll dispatch
        // with a scrolling parent.
        bindingView.rv.isNestedScrollingEnabled = false
        bindingView.rv.setAdapter(mAdapter)
        // Reads name and classId from mList at the tapped position, together with the current
        // date, status and period, and opens the class detail screen with them.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val bundle=Bundle()
            bundle.putString("name",mList[position].name)
            bundle.putString("checkDate",time)
            bundle.putString("status",status)
            bundle.putString("type",type)
            bundle.putString("classId",mList[position].classId)
            ActivityUtil.goForward(me, QsClassDetailAct::class.java, bundle, false)
        }
    }

    private fun requestData() {
        // Shows both the blocking loading indicator and the tip module's loading state. onFinish
        // hides the first, while onSuccess or onFailed moves the second on.
        showLoading()
        mViewTipModule?.showLodingState()
        val map = HashMap<String, Any>()
        map["checkDate"] = time
        map["dataType"] = dataType
        map["schId"] = schId
        map["id"] = id//学校或部门
        map["type"]=type
        // RxLife binds the subscription to this activity's lifecycle, and observableToMain
        // delivers results on the main thread for the view updates below.
        RxRetrofitManager.getInstance().getApiService()
                .postArrayForm("check-read/qsCheckStatistics/queryQsCheckStatisticsList", map)
                .compose(RxRetrofitManager.observableToMain())
                .`as`(RxLife.`as`<ResponseBody<JsonArray>>(this))
                .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                    override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                        mViewTipModule?.showSuccessState()
                        // The parsed list replaces mList rather than being copied into it, so the
                        // adapter and the click handler share the new list.
                        mList = JsonUtil.jsonToListJudgeNotEmpty(response, Array<QsAttend2Bean>::class.java) as MutableList<QsAttend2Bean>
                        // An empty reply clears the adapter and shows the empty layout inside the
                        // RecyclerView's parent.
                        if (mList.size == 0) {
                            mAdapter?.setNewData(null)
                            mAdapter?.setEmptyView(R.layout.empty_view, bindingView.rv.getParent() as ViewGroup)
                        } else {
                            mAdapter?.setNewData(mList)

                        }



                    }

                    override fun onFailed(throwable: Throwable) {
                        super.onFailed(throwable)

                        // The fail state lets the user retry through the tip module callback,
                        // which reruns requestData with the same fields.
                        mViewTipModule?.showFailState()
                    }

                    override fun onFinish() {
                        super.onFinish()
                        dismissLoading()
                    }
                })
    }

    /*
        搜索学生名字
     */
    private fun searchData(stuName: String) {
        showLoading()
        val map = HashMap<String, Any>()
        val userId = AppHelper.getInstance().userId
        map["uid"] = userId
        map["stuName"] = stuName
        // An empty gradeId leaves the key out of the request instead of sending an empty value.
        if (gradeId.length > 0) {
            map["gradeId"] = gradeId
        }
        RxRetrofitManager.getInstance().getApiService()
                .postArrayForm("check-read/xmCheckStatistics/queryStudentList", map)
                .compose(RxRetrofitManager.observableToMain())
                .`as`(RxLife.`as`<ResponseBody<JsonArray>>(this))
                .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {

                    override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                        val list: MutableList<SearchStuBean> = JsonUtil.jsonToListJudgeNotEmpty(response, Array<SearchStuBean>::class.java) as MutableList<SearchStuBean>
                        // The outcome depends on the match count: zero shows a toast, one opens
                        // the student screen directly, and two or more show a pick list first.
                        if (list.isEmpty()) {
                            Toasty.info(me, "没有搜索结果").show()
                        } else {
                            if (list.size == 1) {
                                val bundle = Bundle()
                                // The title is the student name followed by the class name in
                                // parentheses. Status is sent under the dataType key here.
                                bundle.putString("title", list[0].stuName + "(" + list[0].gradeClazzName + ")")
                                bundle.putString("checkDate", time)
                                bundle.putString("dataType", status)
                                bundle.putString("stuId", list[0].stuId)
                                bundle.putString("type", type)
                                ActivityUtil.goForward(me, QsSearchInfoAct::class.java, bundle, false)
                            } else {
                                // Each menu entry reads name - class. The chosen index selects the
                                // student, whose bundle is built as in the single-result case, and
                                // the dialog closes after navigating.
                                QMUIDialog.MenuDialogBuilder(me)
                                        .addItems(Array<CharSequence>(list.size) { i -> list[i].stuName + " - " + list[i].gradeClazzName }) { di, which ->
                                            val bundle = Bundle()
                                            bundle.putString("title", list[which].stuName + "(" + list[which].gradeClazzName + ")")
                                            bundle.putString("checkDate", time)
                                            bundle.putString("dataType", status)
                                            bundle.putString("stuId", list[which].stuId)
                                            bundle.putString("type", type)
                                            ActivityUtil.goForward(me, QsSearchInfoAct::class.java, bundle, false)
                                            di.dismiss()
                                        }
                                        .create().show()
                            }
                        }
                    }

                    // Only the loading indicator is dismissed here. This observer overrides no
                    // failure handler, so the tip module state is left as it was.
                    override fun onFinish() {
                        super.onFinish()
                        dismissLoading()
                    }
                })
    }

}
