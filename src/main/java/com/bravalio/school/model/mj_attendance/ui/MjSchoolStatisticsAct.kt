/*
 * Shows a door-attendance statistics list for a school and lets the user drill into its rows or
 * search for a student. initData reads the filters (name, dataType, schId, id, checkDate, type)
 * from the launching intent, and requestData posts them to the statistics endpoint and fills the
 * RecyclerView with the result. The fields time and type are shared state: every request reads
 * them, and every bundle passed to the next screen carries them. The date picker, the two radio
 * groups and the look-all link each change one of these fields and then reload. The search box
 * takes its own path: searchData queries students by name and opens MjSearchInfoAct directly, or
 * first through a choice dialog.
 */
package com.bravalio.school.model.mj_attendance.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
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
import com.bravalio.school.databinding.ActCommonMjSchStatisticsBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.mj_attendance.adapter.MjSchoolStatisticsAdapter
import com.bravalio.school.model.mj_attendance.bean.DoorAttend2Bean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.util.ViewTipModule
import com.bravalio.school.widget.CommonChoseDate
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime

class MjSchoolStatisticsAct : XYDBaseActivity<ActCommonMjSchStatisticsBinding>(){

    /**
     * Title passed to initTopView; falls back to the default given in initData only when extras
     * exist but lack "name".
     */
    private var name: String = ""
    private var dataType: String = ""
    private var schId: String = ""
    private var id: String = ""
    /**
     * Selected date as received or picked (yyyy-MM-dd per the picker comment); an empty value is
     * sent as is and leaves the date label blank.
     */
    var time: String = ""
    /**
     * Session filter sent with each request; one of am_r, am_c, pm_r, pm_c, ng_r or ng_c, or empty
     * for all.
     */
    var type: String = ""
    /**
     * Replaced by each successful response; click handlers index it by adapter position, so it
     * must match what the adapter was last given.
     */
    var mList: MutableList<DoorAttend2Bean> = ArrayList()
    var mAdapter: MjSchoolStatisticsAdapter? = null
    var mViewTipModule: ViewTipModule? = null

    override fun initData() {
        // Without extras every filter stays empty and the title is empty too.
        if (intent.extras != null) {
            name = intent.extras!!.getString("name", "全校门禁考勤")
            dataType = intent.extras!!.getString("dataType", "")
            schId = intent.extras!!.getString("schId", "")
            id = intent.extras!!.getString("id", "")
            time = intent.extras!!.getString("checkDate", "")
            type = intent.extras!!.getString("type", "")
        }
        initTopView(name)

        //日期
        bindingView.tvTime.text = if (time.isEmpty()) "" else DateTime(time).toString("yyyy-MM-dd  E")
        bindingView.tvBottomTip.setText(R.string.njtjsm)

        // The lambda reloads with the current filters whenever ViewTipModule invokes it.
        mViewTipModule = ViewTipModule(me, bindingView?.mainLayout, bindingView?.rv) {
            requestData()
        }

        // For a known type, initData only checks the matching radio button and returns without
        // calling requestData, so the load depends on that radio group's change listener.
        if(type == "am_c"){
            bindingView.includeLayout.rb2.isChecked = true
            return
        }
        if(type == "am_r"){
            bindingView.includeLayout.rb1.isChecked = true
            return
        }
        if(type == "ng_c"){
            bindingView.includeLayout.rb6.isChecked = true
            return
        }
        if(type == "ng_r"){
            bindingView.includeLayout.rb5.isChecked = true
            return
        }
        if(type == "pm_c"){
            bindingView.includeLayout.rb4.isChecked = true
            return
        }
        if(type == "pm_r"){
            bindingView.includeLayout.rb3.isChecked = true
            return
        }
        // Reached only for an empty or unrecognised type.
        requestData()
    }

    override fun initListener() {
        bindingView.llTimeSelectLayout.setOnClickListener {
            // time must be in yyyy-MM-dd form. An empty time opens the picker on today's date.
            val date = if (time.isEmpty()) DateTime().toString("yyyy-MM-dd") else time
            // The date is split on "-" three times; a value without three numeric parts throws
            // here.
            val year = date.split("-".toRegex()).toTypedArray()[0].toInt()
            val month = date.split("-".toRegex()).toTypedArray()[1].toInt()
            val day = date.split("-".toRegex()).toTypedArray()[2].toInt()
            // The callback parameter shadows the field, hence the explicit this.time assignment
            // before reloading.
            CommonChoseDate(me, supportFragmentManager, year, month, day).setmOnCommonChoseDateListener { time ->
                bindingView.tvTime.text = DateTime(time).toString("yyyy-MM-dd  E")
                    this.time = time
                requestData()
            }
        }
        // The two radio groups behave as one selection: choosing a button in one group clears the
        // other. Clearing a group reports id -1, which matches no branch, so it triggers no extra
        // request; the isChecked test likewise acts only for the button that became checked.
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { group, i ->
            when (i) {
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
        bindingView.includeLayout.radioGroup2.setOnCheckedChangeListener { group, i ->
            when (i) {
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
        //查看全部
        bindingView.includeLayout.tvLookAll.setOnClickListener {
            // Both groups are cleared first so no button stays checked, then a single request is
            // made with an empty type.
            bindingView.includeLayout.radioGroup1.clearCheck()
            bindingView.includeLayout.radioGroup2.clearCheck()
            type = ""
            requestData()
        }
        // Only action id 3 starts a search; the listener returns true for every action, so all
        // editor actions are consumed.
        bindingView.etSearch.setOnEditorActionListener { v, actionId, event ->
            if(actionId == 3) {
                searchData("${v?.text}")
                QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
            }
            true
        }
    }

    override fun initAdapter() {
        super.initAdapter()

        // The adapter starts with the same mList instance; later loads hand it new lists through
        // setNewData.
        mAdapter = MjSchoolStatisticsAdapter(R.layout.item_mj_common_sch_grade_statistics, mList, true)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.isNestedScrollingEnabled = false
        bindingView.rv.adapter = mAdapter
        // A row click opens MjGradeStatisticsAct with that row's name, dataType, schId and id plus
        // the current date and type; null row fields become empty strings.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("name", mList[position]?.name ?: "")
            bundle.putString("checkDate", time)
            bundle.putString("dataType", mList[position]?.dataType ?: "")
            bundle.putString("schId", mList[position]?.schId ?: "")
            bundle.putString("id", mList[position]?.id ?: "")
            bundle.putString("type", type)
            ActivityUtil.goForward(me, MjGradeStatisticsAct::class.java, bundle, false)
        }
        // Each count button maps to a status code: btn_cd→cd, btn_zt→zt, btn_wkq→wd, btn_qj→qj,
        // btn_zc→zc. Any other child id adds neither name nor status.
        mAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val bundle = Bundle()
                when (view?.id) {
                    R.id.btn_cd -> {
                        bundle.putString("name", "${mList[position]?.name}")
                        bundle.putString("status", "cd")
                    }
                    R.id.btn_zt -> {
                        bundle.putString("name", "${mList[position]?.name}")
                        bundle.putString("status", "zt")
                    }
                    R.id.btn_wkq -> {
                        bundle.putString("name", "${mList[position]?.name}")
                        bundle.putString("status", "wd")
                    }
                    R.id.btn_qj -> {
                        bundle.putString("name", "${mList[position]?.name}")
                        bundle.putString("status", "qj")
                    }
                    R.id.btn_zc -> {
                        bundle.putString("name", "${mList[position]?.name}")
                        bundle.putString("status", "zc")
                    }
                }
                // String templates turn a null row field into the text "null" here. Also schId is
                // the screen's own value, not the row's.
                bundle.putString("dataType", "${mList[position]?.dataType}")
                bundle.putString("schId", "$schId")
                bundle.putString("id", "${mList[position]?.id}")
                bundle.putString("checkDate", time)
                bundle.putString("type", type)
                bundle.putString("gradeId", "${mList[position]?.gradeId}")
                ActivityUtil.goForward(me, MjGradeInfoAct::class.java, bundle, false)
            }
        })
    }

    /**
     * 网络请求
     */
    private fun requestData() {
        // The loading dialog opened here is closed in onFinish, whether the request succeeds or
        // fails.
        showLoading()
        mViewTipModule?.showLodingState()
        val map: MutableMap<String, Any> = HashMap()
        map["checkDate"] = time //查询时间
        map["dataType"] = dataType
        map["schId"] = schId
        map["id"] = id
        map["type"] = type //pm_c  am_c  pm_r am_r  ng_c  ng_r
        // Added to every statistics request, taken from App.vm.zzdTypeDoor.
        map["zzdType"] = App.vm.zzdTypeDoor
        RxRetrofitManager.instance.apiService.postArrayForm("check-read/xmCheckStatistics/queryXmCheckStatisticsList", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    mViewTipModule?.showSuccessState()
                    // mList is reassigned to the parsed rows rather than filled in place.
                    mList = JsonUtil.jsonToListJudgeNotEmpty(response, Array<DoorAttend2Bean>::class.java)
                    // With no rows the adapter is emptied and empty_view is attached in the
                    // RecyclerView's parent.
                    if (mList.size == 0) {
                        mAdapter?.setNewData(null)
                        mAdapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                        return
                    }
                    mAdapter?.setNewData(mList)
                }

                // Keeps the base failure handling, then switches the tip view to its failure state
                // so its callback can reload.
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
     * 搜索
     */
    private fun searchData(stuName: String) {
        // Search sends only the current user's id and the typed name; date and type are not part
        // of the query but are forwarded to the next screen.
        showLoading()
        val map: MutableMap<String, Any> = HashMap()
        map["uid"] = AppHelper.getInstance().userId
        map["stuName"] = stuName
        RxRetrofitManager.instance.apiService.postArrayForm("check-read/xmCheckStatistics/queryStudentList", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    val list = JsonUtil.jsonToListJudgeNotEmpty(response, Array<SearchStuBean>::class.java)
                    // No match shows a failure toast and stays on this screen.
                    if (list.isEmpty()) {
                        ToastUtil.fail("没有搜索结果")
                        return
                    }
                    // Exactly one match skips the dialog and opens MjSearchInfoAct with a title of
                    // the form name(class).
                    if (list.size == 1) {
                        val bundle = Bundle()
                        bundle.putString("title", list[0]?.stuName + "(" + list[0]?.gradeClazzName + ")")
                        bundle.putString("checkDate", time)
                        bundle.putString("dataType", "")
                        bundle.putString("stuId", list[0].stuId)
                        bundle.putString("type", type)
                        ActivityUtil.goForward(me, MjSearchInfoAct::class.java, bundle, false)
                        return

                    }
                    // Several matches are listed as "name - class"; the dialog's which index picks
                    // the same entry in list, so both arrays must keep the same order.
                    val items = Array(list.size) { "" }
                    for (i in list.indices) {
                        items[i] = list[i]?.stuName + " - " + list[i]?.gradeClazzName
                    }
                    QMUIDialog.MenuDialogBuilder(me)
                        .addItems(items) { dialog, which ->
                            val bundle = Bundle()
                            bundle.putString("title", list[which]?.stuName + "(" + list[which]?.gradeClazzName + ")")
                            bundle.putString("checkDate", time)
                            bundle.putString("dataType", "")
                            bundle.putString("stuId", list[which].stuId)
                            bundle.putString("type", type)
                            ActivityUtil.goForward(me, MjSearchInfoAct::class.java, bundle, false) //跳转学生搜索页面
                            dialog.dismiss()
                        }.create().show()
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }


    /**
     * Layout inflated for this activity's binding.
     */
    override fun getLayoutId(): Int {
        return R.layout.act_common_mj_sch_statistics
    }
}
