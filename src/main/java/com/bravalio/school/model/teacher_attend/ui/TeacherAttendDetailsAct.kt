/*
 * Shows one teacher's attendance records for a single date. initData reads userId and checkDate
 * from the intent extras, binds the adapter to mlist and then calls requestData, which posts both
 * values to the record-list endpoint. On success, the response's user block fills the name, the
 * rule name and the phone number used by the call button. Its list either shows the empty view or
 * is appended to mlist.
 */
package com.bravalio.school.model.teacher_attend.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.ActTeacherAttendDetailsBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.teacher_attend.adapter.TeacherAttendDetailsAdapter
import com.bravalio.school.model.teacher_attend.bean.TeacherAttendDetailsBean
import com.bravalio.school.util.DeviceUtils
import com.bravalio.school.util.JsonUtil
import io.reactivex.rxjava3.schedulers.Schedulers

class TeacherAttendDetailsAct : XYDBaseActivity<ActTeacherAttendDetailsBinding>() {

    lateinit var mAdapter: TeacherAttendDetailsAdapter
    /**
     * Stays empty if the extras are missing, and is then sent as an empty string in the request.
     */
    private var userId = "" // 用户id
    private var checkDate = "" // 日期
    /**
     * Empty until a response with a user arrives, so a tap on the call row before that passes an
     * empty number.
     */
    var userPhone = ""
    /**
     * The adapter is given this same list, so later appends here followed by setNewData(mlist)
     * update what it shows.
     */
    var mlist = mutableListOf<TeacherAttendDetailsBean.ListBean>()

    override fun getLayoutId(): Int {
        return R.layout.act_teacher_attend_details
    }

    override fun initData() {
        initTopView("考勤详情")

        val bundle = intent.extras
        if (bundle != null) {
            userId = bundle.getString("userId", "") // 用户id
            checkDate = bundle.getString("checkDate", "") // 日期
            Logger.d("接收到的userId = $userId")
        }

        mAdapter = TeacherAttendDetailsAdapter(R.layout.item_teacher_attend_details, mlist)
        mAdapter.setContext(me)
        bindingView!!.rv.layoutManager = LinearLayoutManager(me)
        bindingView!!.rv.adapter = mAdapter

        requestData()
    }

    override fun initListener() {
        // Reads userPhone at click time, so the number loaded by requestData is the one dialled.
        bindingView.rlCall.setOnClickListener {
            DeviceUtils.callPhone(me, userPhone)
        }
    }

    /**
     * 获取考勤详情列表
     */
    private fun requestData() {
        val params = hashMapOf(
            "checkDate" to checkDate,
            "userId" to userId,
        )
        // The request runs on the IO scheduler, and lifeOnMain delivers the result on the main
        // thread, tied to this activity's lifecycle, so onSuccess can touch the views.
        RxRetrofitManager.getInstance().apiService
            .postJsonObjForm("check-read/xmCheckUserStatistics/queryXmCheckUserRecordList", params)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonObject>>(me) {
                override fun onSuccess(response: ResponseBody<JsonObject>, code: Int) {
                    val bean =
                        JsonUtil.toBean<TeacherAttendDetailsBean>(response, TeacherAttendDetailsBean::class.java)

                    if (bean?.user != null) {
                        bindingView.tvName.text = bean.user!!.name
                        bindingView.tvInfo.text = bean.user!!.checkRuleName // 规则
                        userPhone = bean.user!!.phone ?: ""
                    }

                    // 列表为空时显示空视图，列表缺失时不做处理
                    if (bean?.list != null && bean.list!!.isEmpty()) {
                        // Clearing the data first lets the adapter show the empty view attached to
                        // the RecyclerView's parent.
                        mAdapter.setNewData(null)
                        mAdapter.setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                    } else if (bean?.list != null) {
                        // Appends to the existing items rather than replacing them.
                        mlist.addAll(bean.list!!)
                        mAdapter.setNewData(mlist)
                    }
                }
            })
    }


}
