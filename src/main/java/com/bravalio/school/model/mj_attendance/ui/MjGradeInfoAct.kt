/*
 * Shows door attendance statistics for one date as a list of rows, with a search by student name
 * and links to class, grade and student screens. initData reads intent extras into fields such as
 * time, type and status. The date picker, the two time-slot radio groups and the "look all"
 * control overwrite time or type and then call requestData, which sends the current field values
 * to the statistics endpoint. The same fields are copied into the bundle of every screen opened
 * from here. searchData uses a separate student endpoint, and what it opens depends on how many
 * students come back.
 */
package com.bravalio.school.model.mj_attendance.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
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

class MjGradeInfoAct : XYDBaseActivity<ActMjCommonSchoolGradeInfoBinding>() {


    /**
     * Created in initAdapter from mList and status, so initData reaches it only through a safe
     * call and requestData checks it for null.
     */
    var mAdapter: MjSchoolInfoAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.act_mj_common_school_grade_info
    }

    /**
     * Loading, success and fail tip over the list; its retry callback runs requestData again. It
     * is built in initData.
     */
    var mViewTipModule: ViewTipModule? = null

    /**
     * 标题名称
     */
    private var name = ""

    /**
     * Read from the extras and only sent as the "dataType" parameter of the statistics request.
     */
    private var dataType = ""

    /**
     * 学校id
     */
    private var schId = ""

    /**
     * 范围id
     */
    private var id = ""

    /**
     * 考勤统计 所需固定参数， 考勤时间
     */
    @JvmField
    var time = ""

    /**
     * Time-slot code: am_r, am_c, pm_r, pm_c, ng_r or ng_c selects one slot, and an empty or other
     * value asks for all slots. It is sent as "type" and forwarded to every screen opened from
     * here.
     */
    @JvmField
    var type = ""

    /**
     * 年级id
     */
    private var gradeId = ""

    /**
     * 考勤类型
     */
    @JvmField
    var status = ""

    /**
     * Replaced as a whole on each successful requestData and then handed to the adapter, so item
     * clicks index the same list the adapter shows.
     */
    @JvmField
    var mList: MutableList<DoorAttend2Bean> = ArrayList()

    /**
     * Without extras every field stays empty and the title is an empty string. The default title
     * only applies when the "name" key is absent.
     */
    override fun initData() {
        val bundle = intent.extras
        if (bundle != null) {
            name = bundle.getString("name", "年级门禁考勤")
            dataType = bundle.getString("dataType", "")
            schId = bundle.getString("schId", "")
            id = bundle.getString("id", "")
            time = bundle.getString("checkDate", "")
            type = bundle.getString("type", "")
            gradeId = bundle.getString("gradeId", "")
            status = bundle.getString("status", "")
        }

        //底部标注
        bindingView!!.tvBottomTip.setText(R.string.bjhztjsm)

        //设置状态
        mAdapter?.setStatus(status)
        // The status code picks the title suffix and the button text. For example, name "一年级" with
        // status "cd" gives the title "一年级-迟到", and an empty or unknown status keeps the plain
        // name.
        when (status) {
            "zc" -> {
                initTopView("$name-正常")
                bindingView!!.btnAll.text = "查看所有正常名单"
            }

            "cd" -> {
                initTopView("$name-迟到")
                bindingView!!.btnAll.text = "查看所有迟到名单"
            }

            "zt" -> {
                initTopView("$name-早退")
                bindingView!!.btnAll.text = "查看所有早退名单"
            }

            "wd" -> {
                initTopView("$name-未考勤")
                bindingView!!.btnAll.text = "查看所有未考勤名单"
            }

            "qj" -> {
                initTopView("$name-请假")
                bindingView!!.btnAll.text = "查看所有请假名单"
            }

            else -> {
                initTopView(name)
                bindingView!!.btnAll.text = "查看所有名单"
            }
        }
        bindingView!!.btnAll.setChangeAlphaWhenPress(true)
        // Joda parses the ISO date string, and the "E" pattern appends the short weekday name
        // after the date.
        bindingView!!.tvTime.text =
            if (time.isNotEmpty()) DateTime(time).toString("yyyy-MM-dd E") else ""

        //含提示的加载框
        mViewTipModule = ViewTipModule(me, bindingView!!.mainLayout, bindingView!!.rv) { requestData() }


        //未指定时段 直接加载；指定时段时由选中事件触发加载
        if (type != "am_c" && type != "am_r" && type != "ng_c" && type != "ng_r" && type != "pm_c" && type != "pm_r") {
            requestData()
        } else {
            // The button-to-code mapping matches the radio group listeners, so checking rb1 sets
            // type back to "am_r" before the request.
            when (type) {
                "am_r" -> bindingView!!.includeLayout.rb1.isChecked = true
                "am_c" -> bindingView!!.includeLayout.rb2.isChecked = true
                "pm_r" -> bindingView!!.includeLayout.rb3.isChecked = true
                "pm_c" -> bindingView!!.includeLayout.rb4.isChecked = true
                "ng_r" -> bindingView!!.includeLayout.rb5.isChecked = true
                "ng_c" -> bindingView!!.includeLayout.rb6.isChecked = true
                else -> {}
            }
        }
    }

    override fun initListener() {
        //查询
        bindingView!!.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action runs a search, but returning true consumes every editor
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchData(v?.text.toString())
                    QMUIKeyboardHelper.hideKeyboard(bindingView!!.etSearch)
                }
                return true
            }
        })

        //全部名单
        bindingView!!.btnAll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                bundle.putString("name", name)
                bundle.putString("checkDate", time)
                bundle.putString("status", status)
                bundle.putString("type", type)
                bundle.putString("gradeId", gradeId)
                // Forwards the current filters with gradeId, not a class id, so the detail screen
                // lists the whole grade.
                ActivityUtil.goForward(me, MjGradeDetailAct::class.java, bundle, false)
            }
        })


        bindingView!!.llTimeSelectLayout.setOnClickListener {
            //初始化时间
            val nowTime = if (time.isNotEmpty()) time else DateTime().toString("yyyy-MM-dd")
            // An empty time starts the picker on today. Otherwise the time must be a "yyyy-MM-dd"
            // string: the three "-" separated parts become year,
            // month and day for the picker. A value without three numeric parts makes toInt or the
            // index throw.
            val nowY = nowTime.split("-").toTypedArray()[0].toInt()
            val nowM = nowTime.split("-").toTypedArray()[1].toInt()
            val nowD = nowTime.split("-").toTypedArray()[2].toInt()
            val dialog = CommonChoseDate(me, supportFragmentManager, nowY, nowM, nowD)
            // Storing the picked value in time makes later requests, item clicks and searches use
            // the new date. The value is also re-parsed by DateTime for the label.
            dialog.setmOnCommonChoseDateListener { inputTime ->
                bindingView!!.tvTime.text = DateTime(inputTime).toString("yyyy-MM-dd  E")
                time = inputTime
                requestData()
            }
        }

        //时段筛选
        bindingView!!.includeLayout.radioGroup1.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb1 -> if (bindingView!!.includeLayout.rb1.isChecked) {
                    bindingView!!.includeLayout.radioGroup2.clearCheck()
                    type = "am_r"
                    requestData()
                }

                R.id.rb2 -> if (bindingView!!.includeLayout.rb2.isChecked) {
                    bindingView!!.includeLayout.radioGroup2.clearCheck()
                    type = "am_c"
                    requestData()
                }

                R.id.rb3 -> if (bindingView!!.includeLayout.rb3.isChecked) {
                    bindingView!!.includeLayout.radioGroup2.clearCheck()
                    type = "pm_r"
                    requestData()
                }

                R.id.rb4 -> if (bindingView!!.includeLayout.rb4.isChecked) {
                    bindingView!!.includeLayout.radioGroup2.clearCheck()
                    type = "pm_c"
                    requestData()
                }
            }
        }
        bindingView!!.includeLayout.radioGroup2.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb5 -> if (bindingView!!.includeLayout.rb5.isChecked) {
                    bindingView!!.includeLayout.radioGroup1.clearCheck()

                    type = "ng_r"
                    requestData()
                }

                R.id.rb6 -> if (bindingView!!.includeLayout.rb6.isChecked) {
                    bindingView!!.includeLayout.radioGroup1.clearCheck()

                    type = "ng_c"
                    requestData()
                }
            }
        }
        // Clearing both groups only fires listeners with id -1, so the single request here, with
        // an empty type, loads all slots.
        bindingView!!.includeLayout.tvLookAll.setOnClickListener {
            bindingView!!.includeLayout.radioGroup1.clearCheck()
            bindingView!!.includeLayout.radioGroup2.clearCheck()
            type = ""
            requestData()
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        // The adapter starts on the same list object as mList and gets the current status for
        // rendering.
        mAdapter = MjSchoolInfoAdapter(R.layout.item_mj_common_sch_grade_info, mList, status)
        bindingView!!.rv.layoutManager = LinearLayoutManager(me)
        bindingView!!.rv.isNestedScrollingEnabled = false
        bindingView!!.rv.adapter = mAdapter
        if (mAdapter != null) {
            // Opens the class screen for the clicked row with its classId and the filters current
            // at click time.
            mAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                val bundle = Bundle()
                bundle.putString("name", mList[position].name)
                bundle.putString("checkDate", time)
                bundle.putString("status", status)
                bundle.putString("type", type)
                bundle.putString("classId", mList[position].classId)
                ActivityUtil.goForward(me, MjClassDetailAct::class.java, bundle, false)
            }
        }
    }

    /**
     * Each call reads time, type and the other fields at call time, so callers set them first. The
     * spinner is dismissed in onFinish.
     */
    private fun requestData() {
        showLoading()
        if (mViewTipModule != null) {
            mViewTipModule!!.showLodingState()
        }
        val map: MutableMap<String, Any> = HashMap()
        map["checkDate"] = time
        map["dataType"] = dataType
        map["schId"] = schId
        map["id"] = id
        map["type"] = type
        // The door terminal type comes from the app-wide view model, not from this screen's
        // extras.
        map["zzdType"] = App.vm.zzdTypeDoor
        RxRetrofitManager.getInstance().apiService
            .postArrayForm("check-read/xmCheckStatistics/queryXmCheckStatisticsList", map)
            .subscribeOn(Schedulers.io()).lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    if (mViewTipModule != null) {
                        mViewTipModule!!.showSuccessState()
                    }
                    // The field is reassigned before setNewData so that mList and the adapter's
                    // data stay the same list for item clicks.
                    mList =
                        JsonUtil.jsonToListJudgeNotEmpty(response, Array<DoorAttend2Bean>::class.java)
                    // For an empty result, clearing the rows and attaching empty_view to the
                    // RecyclerView's parent shows the empty layout instead of stale rows.
                    if (mList.size == 0) {
                        if (mAdapter != null) {
                            mAdapter!!.setNewData(null)
                        }
                        if (mAdapter != null) {
                            mAdapter!!.setEmptyView(
                                R.layout.empty_view,
                                bindingView!!.rv.parent as ViewGroup
                            )
                        }
                    } else {
                        if (mAdapter != null) {
                            mAdapter!!.setNewData(mList)
                        }
                    }
                }

                // The fail state's retry button leads back into requestData through the callback
                // given in initData.
                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    if (mViewTipModule != null) {
                        mViewTipModule!!.showFailState()
                    }
                }

                // Runs after success or failure, pairing with showLoading at the start.
                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    /**
     * 搜索
     */
    private fun searchData(stuName: String) {
        // Searches by the current user id and the typed name, limited to this grade only when
        // gradeId is non-empty.
        showLoading()
        val map: MutableMap<String, Any> = HashMap()
        map["uid"] = AppHelper.getInstance().userId
        map["stuName"] = stuName
        if (gradeId.isNotEmpty()) {
            map["gradeId"] = gradeId
        }
        RxRetrofitManager.getInstance().apiService
            .postArrayForm("check-read/xmCheckStatistics/queryStudentList", map)
            .subscribeOn(Schedulers.io()).lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    val mList =
                        JsonUtil.jsonToListJudgeNotEmpty(response, Array<SearchStuBean>::class.java)
                    // No match shows a toast. Exactly one match opens the student screen directly,
                    // and several matches show a menu to choose from.
                    if (mList.isEmpty()) {
                        ToastUtil.fail("没有搜索结果")
                    } else if (mList.size == 1) {
                        val bundle = Bundle()
                        bundle.putString(
                            "title",
                            mList[0].stuName + "(" + mList[0].gradeClazzName + ")"
                        )
                        bundle.putString("checkDate", time)
                        // The student screen receives this screen's status under the key
                        // "dataType".
                        bundle.putString("dataType", status)
                        bundle.putString("stuId", mList[0].stuId)
                        bundle.putString("type", type)
                        ActivityUtil.goForward(me, MjSearchInfoAct::class.java, bundle, false)
                    } else {
                        //弹出列表
                        val strs = arrayOfNulls<CharSequence>(mList.size)
                        for (i in mList.indices) {
                            strs[i] = mList[i].stuName + " - " + mList[i].gradeClazzName
                        }
                        val builder = QMUIDialog.MenuDialogBuilder(me)
                        // Menu items were built in list order, so index selects the same student
                        // whose label was tapped.
                        builder.addItems(strs) { di: DialogInterface, index: Int ->
                            val bundle = Bundle()
                            bundle.putString(
                                "title",
                                mList[index].stuName + "(" + mList[index].gradeClazzName + ")"
                            )
                            bundle.putString("checkDate", time)
                            bundle.putString("dataType", status)
                            bundle.putString("stuId", mList[index].stuId)
                            bundle.putString("type", type)
                            ActivityUtil.goForward(me, MjSearchInfoAct::class.java, bundle, false)
                            di.dismiss()
                        }.create().show()
                    }
                }

                // Without an onFailed override here, a failed search changes no tip state; only
                // the spinner is closed.
                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }
}
