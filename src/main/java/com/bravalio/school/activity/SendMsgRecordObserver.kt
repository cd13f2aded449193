/*
 * Applies one page of sent-message records to SendMsgRecordAct: on a refresh it replaces the
 * activity's list, and on load-more it appends to it. It then stops the refresh and load-more
 * indicators. It works directly on the activity's list, adapter, mPage and binding.
 */
package com.bravalio.school.activity

import android.app.Activity
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.bravalio.school.R
import com.bravalio.school.bean.SendMsgRecordBean
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.http.RxObserver
import com.bravalio.school.util.JsonUtil

class SendMsgRecordObserver(
    private val isRefresh: Boolean,
    private val act: SendMsgRecordAct,
    activity: Activity?
) : RxObserver<ResponseBody<JsonObject>>(activity!!) {

    override fun onSuccess(response: ResponseBody<JsonObject>, code: Int) {

        val bean = JsonUtil.toBean(response, SendMsgRecordBean::class.java)
        if (isRefresh) { // 刷新
            act.list.clear()

            // An empty first page clears the adapter and shows the empty layout inside the
            // RecyclerView's parent.
            if (bean.records.isNullOrEmpty()) {
                act.adapter?.setNewData(null)
                act.adapter?.setEmptyView(R.layout.view_empty, act.bindingView.rv.parent as ViewGroup)
            } else {
                bean.records?.let { act.list.addAll(it) }
                act.adapter?.setNewData(act.list)
            }
        } else {
            // The page was accepted, so mPage now equals the page that load-more requested.
            act.mPage++
            bean.records?.let { act.list.addAll(it) }
            act.adapter?.setNewData(act.list)

            // An empty further page marks the end, and setNoMoreData stops further load-more
            // requests.
            if (bean.records.isNullOrEmpty()) {
                act.bindingView.smartLayout.setNoMoreData(true)
            }
        }
    }

    override fun onFinish() {
        super.onFinish()
        // Both indicators are stopped, whichever mode started this request.
        act.bindingView.smartLayout.finishRefresh()
        act.bindingView.smartLayout.finishLoadMore()
    }

}
