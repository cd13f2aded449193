/*
 * Shows one teacher's attendance details for a date passed in the intent. initData reads userId
 * and checkDate from the extras, attaches mlist to the adapter and then calls requestData.
 * requestData posts both values as a form, maps the JSON reply to TeacherAttendDetailsBean on the
 * main thread and fills the header and the list. The call button set up in initListener dials
 * userPhone, which only gets a value after a successful reply.
 */
package com.galvavia.school.model.teacher_attend.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.galvavia.school.R
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.databinding.ActTeacherAttendDetailsBinding
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.model.teacher_attend.adapter.TeacherAttendDetailsAdapter
import com.galvavia.school.model.teacher_attend.bean.TeacherAttendDetailsBean
import com.galvavia.school.util.DeviceUtils
import com.galvavia.school.util.JsonUtil
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.RxLife
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Describe:考勤详情
 */
class TeacherAttendDetailsAct : XYDBaseActivity<ActTeacherAttendDetailsBinding>(){
    var mAdapter: TeacherAttendDetailsAdapter? = null
    private var userId = ""
    private var checkDate = ""
    var userPhone=""
    /**
     * Backing list shared with mAdapter; requestData appends to it and passes it back to the
     * adapter through setNewData.
     */
    var mlist:MutableList<TeacherAttendDetailsBean.ListBean> = mutableListOf()
    override fun initData() {
        initTopView("考勤详情")
        // Missing extras leave userId and checkDate as empty strings, and those empty strings are
        // still sent in the request.
        intent.extras?.let {bundle->
            userId=bundle.getString("userId","")
            checkDate=bundle.getString("checkDate","")
            Logger.d("接收到的userId = $userId")
        }
        mAdapter=TeacherAttendDetailsAdapter(R.layout.item_teacher_attend_details,mlist)
        bindingView!!.rv.layoutManager = LinearLayoutManager(me)
        bindingView!!.rv.adapter = mAdapter
        // Runs after the adapter is attached, because onSuccess writes through mAdapter and
        // bindingView.
        requestData()
    }

    override fun initListener() {
        bindingView.rlCall.setOnClickListener {
            DeviceUtils.callPhone(me,userPhone)
        }
    }

    private fun requestData() {
        val param=HashMap<String,String>()
        param["checkDate"]=checkDate
        param["userId"]=userId
        RxRetrofitManager.getInstance().getApiService()
            .postJsonObjForm("check-read/xmCheckUserStatistics/queryXmCheckUserRecordList",param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe(
                object :
                    RxObserver<ResponseBody<JsonObject>>(me) {
                    override fun onSuccess(
                        response: ResponseBody<JsonObject>,
                        code: Int
                    ) {
                        val result = JsonUtil.toBean(
                            response,
                            TeacherAttendDetailsBean::class.java
                        )
                        // When the reply has no user, the header views and userPhone keep their
                        // previous values.
                        if (result?.user!=null){
                            bindingView.tvName.text=result.user!!.name
                            bindingView.tvInfo.text=result.user!!.checkRuleName
                            userPhone=result.user!!.phone?:""
                        }
                        // only a list that arrived and is empty shows the empty view
                        val isEmpty= result?.list?.isEmpty() == true
                        if (isEmpty){
                            mAdapter?.setNewData(null)
                            mAdapter?.setEmptyView(
                                R.layout.view_empty,
                                bindingView.rv.parent as ViewGroup
                            )
                            return
                        }
                        // A null result or a null list skips both branches and leaves the adapter
                        // as it was; a non-empty list is appended to mlist.
                        result?.list?.let {
                            mlist.addAll(it)
                           mAdapter?.setNewData(mlist)
                        }

                    }
                }
            )
    }
    override fun getLayoutId(): Int=R.layout.act_teacher_attend_details
}
