/*
 * Handles the reply to a request for door attendance records on behalf of MjGradeInfoAct, storing
 * the parsed DoorAttend2Bean list in its mList and feeding its adapter. Success switches the tip
 * module to its success state; failure keeps the parent class's handling and then shows the fail
 * state; onFinish dismisses the activity's loading indicator.
 */
package com.bravalio.school.model.mj_attendance.ui

import android.app.Activity
import android.view.ViewGroup

import com.google.gson.JsonArray
import com.bravalio.school.R
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.http.RxObserver
import com.bravalio.school.model.mj_attendance.bean.DoorAttend2Bean
import com.bravalio.school.util.JsonUtil

class RequestDataObserver(
        private val mAct: MjGradeInfoAct,
        activity: Activity
) : RxObserver<ResponseBody<JsonArray>>(activity) {
    override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
        mAct.mViewTipModule?.showSuccessState()
        mAct.mList = JsonUtil.jsonToListJudgeNotEmpty(response, Array<DoorAttend2Bean>::class.java)
        if (mAct.mList.size == 0) {
            // Old rows are cleared before the empty layout is attached to the parent of
            // bindingView.rv; bindingView must be non-null here or the call throws.
            mAct.mAdapter?.setNewData(null)
            mAct.mAdapter?.setEmptyView(R.layout.empty_view, mAct.bindingView!!.rv.parent as ViewGroup)
        } else {
            mAct.mAdapter?.setNewData(mAct.mList)
        }

    }

    override fun onFailed(throwable: Throwable) {
        super.onFailed(throwable)
        mAct.mViewTipModule?.showFailState()
    }

    override fun onFinish() {
        super.onFinish()
        mAct.dismissLoading()
    }
}
