/*
 * Renders grouped attendance detail: each outer row shows a group title and its head count, and
 * hosts a nested student list drawn by MjDetailChildAdapter. The adapter keeps status, checkDate,
 * type and isGrade. changeType and changeDate replace two of them. When a student's details button
 * is tapped, a bundle built from these fields and the student's entry is passed to
 * MjSearchInfoAct.
 */
package com.bravalio.school.model.mj_attendance.adapter

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bravalio.school.R
import com.bravalio.school.model.mj_attendance.bean.MjDetailChildBean
import com.bravalio.school.model.mj_attendance.ui.MjSearchInfoAct
import com.bravalio.school.util.ActivityUtil

class MjDetailAdapter(layoutResId: Int, data: MutableList<MjDetailChildBean>,
                      var status: String,
                      var checkDate: String,var type: String,var isGrade:Boolean
                      ):BaseQuickAdapter<MjDetailChildBean,BaseViewHolder>(layoutResId,data) {

    /**
     * No row is redrawn here; the new value reaches the next tap because the click lambda reads
     * this property when it runs.
     */
    fun changeType(type: String){
        this.type=type
    }

    fun changeDate(checkDate: String){
        this.checkDate=checkDate
    }

    override fun convert(helper: BaseViewHolder?, item: MjDetailChildBean?) {
        val txt= item?.title?:""
        helper?.setText(R.id.tv_type_txt,txt)
        // A null total shows as "0人".
        helper?.setText(R.id.tv_total,"${item?.total?.toString()?:"0"}人")
        val rv=helper?.getView<RecyclerView>(R.id.rv)
        // A fresh child adapter is built on every bind, and status and isGrade are passed by
        // value, so later changes to status reach the children only when the row binds again.
        val childAdapter= MjDetailChildAdapter(R.layout.item_mj_grade_detail,item?.list,status,isGrade)
        rv?.apply {
            layoutManager= LinearLayoutManager(mContext)
            isNestedScrollingEnabled=false
            adapter=childAdapter
        }
        // This fires only for child views the child adapter registered, which is btn_check_info on
        // students that have a check time; position indexes item.list, the list the child adapter
        // shows.
        childAdapter.setOnItemChildClickListener { _, _, position ->
            val bundle=Bundle()
            // The title reads like "Name(Class)".
            bundle.putString("title",item?.list?.get(position)?.stuName+"("+item?.list?.get(position)?.gradeClazzName+")")
            bundle.putString("checkDate",checkDate)
            bundle.putString("dataType",status)
            val s=item?.list?.get(position)?.stuId
            bundle.putString("stuId",s)
            bundle.putString("type",type)
            // The cast requires the adapter's context to be an Activity.
            ActivityUtil.goForward(mContext as Activity, MjSearchInfoAct::class.java,bundle,false)
        }
    }
}
