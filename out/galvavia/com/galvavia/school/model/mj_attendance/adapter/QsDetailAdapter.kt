/*
 * Binds one row per group item: a title, a headcount with 人 appended, and a nested list of
 * students drawn by QsDetailChildAdapter. status, checkDate and type are held for the whole list.
 * changeType and changeDate replace the last two, and the click handler reads these fields only
 * when a click happens, so rows already on screen use the new values. Tapping a student's detail
 * button opens QsSearchInfoAct with a Bundle that describes that student and the current filters.
 */
package com.galvavia.school.model.mj_attendance.adapter

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvavia.school.R
import com.galvavia.school.model.mj_attendance.bean.QsDetailChildBean
import com.galvavia.school.model.mj_attendance.ui.QsSearchInfoAct
import com.galvavia.school.util.ActivityUtil

class QsDetailAdapter(
    layoutResId: Int,
    data: List<QsDetailChildBean>,
    status: String,
    checkDate: String,
    type: String,
    isGrade: Boolean
) : BaseQuickAdapter<QsDetailChildBean, BaseViewHolder>(layoutResId,
    data
) {
    private var status = status
    private var checkDate = checkDate
    private var type = type
    private var isGrade: Boolean = false

    init {
        // Passed to each nested adapter, where it decides whether class names are shown.
        this.isGrade = isGrade
    }

    fun changeType(type: String) {
        this.type = type
    }

    fun changeDate(checkDate: String) {
        this.checkDate = checkDate
    }

    /**
     * A new child adapter and layout manager are built on every bind, so the nested list always
     * matches this item's list.
     */
    override fun convert(helper: BaseViewHolder?,  item: QsDetailChildBean?) {

        helper?.setText(R.id.tv_type_txt, item?.title ?: "")
        // A null item shows "0人"; otherwise the total is shown with 人 appended.
        helper?.setText(R.id.tv_total, (if (item == null) "0" else item.total.toString()) + "人")

        val rv: RecyclerView? = helper?.getView(R.id.rv)
        val adapter =
            QsDetailChildAdapter(R.layout.item_qs_grade_detail, item?.list, status, isGrade)
        rv?.layoutManager = LinearLayoutManager(mContext)
        // With nested scrolling off, the inner list scrolls together with the outer one instead of
        // handling its own scroll.
        rv?.isNestedScrollingEnabled = false
        rv?.adapter = adapter

        // Fires only for views the child adapter registered with addOnClickListener, which is
        // btn_check_info on rows that have a check time. position indexes item.list.
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val bundle = Bundle()
                bundle.putString("title", item?.list?.get(position)?.stuName+"("+item?.list?.get(position)?.gradeClazzName+")")
                // checkDate and type are read at click time, so they pick up later changeDate or
                // changeType calls. status is the constructor value.
                bundle.putString("checkDate", checkDate)
                bundle.putString("dataType", status)
                bundle.putString("stuId", item?.list?.get(position)?.stuId)
                bundle.putString("type", type)
                // mContext must be an Activity, or this cast throws.
                ActivityUtil.goForward(
                    mContext as Activity,
                    QsSearchInfoAct::class.java,
                    bundle,
                    false
                )
            }

        })
    }
}
