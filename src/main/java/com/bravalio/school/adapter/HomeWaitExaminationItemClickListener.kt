/*
 * Handles taps on a BaseQuickAdapter list of pending examination items. It serializes the tapped
 * entry of bean.list to JSON and opens WaitExaminationDetailAct with that JSON stored under the
 * key "data".
 */
package com.bravalio.school.adapter

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.bravalio.school.model.week_go_sch.WaitExaminationDetailAct
import com.bravalio.school.model.week_go_sch.bean.HomeWaitExaminationBean
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil

class HomeWaitExaminationItemClickListener(private val bean: HomeWaitExaminationBean?,
                                           private val homeAdapter: HomeItemAdapter2) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val bundle = Bundle()
        // The click position i indexes bean.list directly, so the adapter's rows must be in the
        // same order as that list; a null bean or list hands null to JsonUtil.toJson.
        bundle.putString("data", JsonUtil.toJson(bean?.list?.get(i)))
        // The cast fails if homeAdapter's context is not an Activity.
        ActivityUtil.goForward(homeAdapter.context as Activity, WaitExaminationDetailAct::class.java, bundle, false)
    }
}
