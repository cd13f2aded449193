/*
 * Binds grouped detail sections: each group shows a title and a total, and gets its own nested
 * student list through QsDetailChildAdapter. status, checkDate and type are stored in fields that
 * the click handler reads at click time. A tap on a child's clickable view opens QsSearchInfoAct
 * with those values and the student's id.
 */
package com.bravalio.school.model.mj_attendance.adapter

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bravalio.school.R
import com.bravalio.school.model.mj_attendance.bean.QsDetailChildBean
import com.bravalio.school.model.mj_attendance.ui.QsSearchInfoAct
import com.bravalio.school.util.ActivityUtil

class QsDetailAdapter(layoutResId: Int, data: MutableList<QsDetailChildBean>, var status: String, var checkDate: String, var type: String, private var isGrade: Boolean) :
    BaseQuickAdapter<QsDetailChildBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Rows that are already bound pick up the new value too, because their click listener reads
     * this field when it fires.
     */
    fun changeType(type: String) {
        this.type = type
    }

    fun changeDate(checkDate: String) {
        this.checkDate = checkDate
    }

    override fun convert(helper: BaseViewHolder?, item: QsDetailChildBean?) {
        helper?.setText(R.id.tv_type_txt, item?.title ?: "")
        // A null total is shown as "0人".
        helper?.setText(R.id.tv_total, "${item?.total?.toString() ?: "0"}人")
        val rv = helper?.getView<RecyclerView>(R.id.rv)
        // A new child adapter is built on every bind, and status and isGrade are handed over at
        // that point.
        val adapter = QsDetailChildAdapter(R.layout.item_qs_grade_detail, item?.list, status, isGrade)
        rv?.layoutManager = LinearLayoutManager(mContext)
        // With nested scrolling off, the inner list moves with the outer one.
        rv?.isNestedScrollingEnabled = false
        rv?.adapter = adapter

        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val bundle = Bundle()
                bundle.putString("title", "${item?.list?.get(position)?.stuName}(${item?.list?.get(position)?.gradeClazzName})")
                bundle.putString("checkDate", checkDate)
                bundle.putString("dataType", status)
                bundle.putString("stuId", item?.list?.get(position)?.stuId)
                bundle.putString("type", type)

                // The cast requires this adapter's context to be an Activity.
                ActivityUtil.goForward(mContext as Activity, QsSearchInfoAct::class.java, bundle, false)
            }

        })
    }


}
