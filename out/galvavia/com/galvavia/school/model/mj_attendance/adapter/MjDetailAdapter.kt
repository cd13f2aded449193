/*
 * Shows one row per MjDetailChildBean with its title and head count, and nests an
 * MjDetailChildAdapter over that group's list. changeType and changeDate update fields that the
 * child click handler reads only when a button is tapped, so new values reach later taps without
 * rebinding. A tapped check-info button opens MjSearchInfoAct with a Bundle holding that student
 * and these fields.
 */
package com.galvavia.school.model.mj_attendance.adapter

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvavia.school.R
import com.galvavia.school.model.mj_attendance.bean.MjDetailChildBean
import com.galvavia.school.model.mj_attendance.ui.MjSearchInfoAct
import com.galvavia.school.util.ActivityUtil

class MjDetailAdapter(layoutResId: Int, data: MutableList<MjDetailChildBean>,status :String,checkDate:String,type:String,isGrade:Boolean) : BaseQuickAdapter<MjDetailChildBean, BaseViewHolder>(layoutResId, data) {

    var status = ""
    var checkDate = ""
    var type = ""
    private var isGrade = true
    init {
        this.status = status
        this.checkDate = checkDate
        this.type = type
        this.isGrade = isGrade

    }

    fun changeType(type:String){
        this.type = type
    }

    fun changeDate(checkDate:String){
        this.checkDate = checkDate
    }

    override fun convert(helper: BaseViewHolder?, item: MjDetailChildBean?) {

        helper?.setText(R.id.tv_type_txt,item?.title?:"")
        // A total of 12 shows "12人", and a null total shows "0人".
        helper?.setText(R.id.tv_total,"${item?.total?:"0"}人")
        val rv: RecyclerView? = helper?.getView(R.id.rv)
        // A new child adapter is built on every bind and receives status and isGrade as they are
        // at bind time.
        val adapter = MjDetailChildAdapter(
            R.layout.item_mj_grade_detail,
            item?.list,status,isGrade
        )
        rv?.layoutManager = LinearLayoutManager(mContext)
        rv?.isNestedScrollingEnabled = false
        rv?.adapter = adapter
        adapter.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->

                val bundle = Bundle()
                // position indexes the same group list that was handed to the child adapter, so it
                // selects the student whose button was tapped.
                bundle.putString("title","${item?.list?.get(position)?.stuName}(${item?.list?.get(position)?.gradeClazzName})")
                bundle.putString("checkDate",checkDate)
                bundle.putString("dataType",status)
                bundle.putString("stuId",item?.list?.get(position)?.stuId)
                bundle.putString("type",type)
                ActivityUtil.goForward(mContext as Activity, MjSearchInfoAct::class.java,bundle,false)
            }
    }

}
