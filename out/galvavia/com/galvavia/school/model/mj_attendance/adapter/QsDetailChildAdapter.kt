/*
 * Binds each student attendance record to one list row, showing the name, an optional class name,
 * the check time and a walk-state icon. The isGrade flag passed to the constructor decides whether
 * the class name is shown, and a detail button appears only when a check time exists.
 */
package com.galvavia.school.model.mj_attendance.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvavia.school.R
import com.galvavia.school.model.mj_attendance.bean.QsDetailChildBean

/**
 * 考勤状态
 */
class QsDetailChildAdapter(
    layoutResId: Int,
    data: List<QsDetailChildBean.ListBean>?, status: String, isGrade: Boolean
) :
    BaseQuickAdapter<QsDetailChildBean.ListBean, BaseViewHolder>(layoutResId, data) {


    private var status: String
    private var isGrade: Boolean

    init {
        this.status = status
        this.isGrade = isGrade
    }

    override fun convert(helper: BaseViewHolder?, item: QsDetailChildBean.ListBean?) {
        helper?.setText(R.id.tv_name, item?.stuName?:"")
        // setGone shows the view when passed true and hides it when passed false, so each branch
        // also resets visibility left over from a recycled row.
        if(isGrade){
            helper?.setGone(R.id.tv_class_name,true)
            helper?.setText(R.id.tv_class_name, item?.gradeClazzName?:"")
        }else{
            helper?.setGone(R.id.tv_class_name,false)
        }

        // A null time shows "--:--", but an empty string is shown as blank text.
        helper?.setText(R.id.tv_check_time, item?.checkFmTime?:"--:--")
        if(item?.checkFmTime.isNullOrEmpty()){
            helper?.setGone(R.id.btn_check_info,false)
        }else{
            helper?.setGone(R.id.btn_check_info,true)
            // Taps reach the adapter's item-child click listener only for rows that have a check
            // time.
            helper?.addOnClickListener(R.id.btn_check_info)
        }
        // A walkstate other than 0, 1 or 2, or null, loads a null model, which clears the current
        // image.
        when (item?.walkstate) {
            0 -> Glide.with(mContext).load(R.mipmap.zou).into(helper?.getView<ImageView>(R.id.iv_situation))
            1 -> Glide.with(mContext).load(R.mipmap.zhu).into(helper?.getView<ImageView>(R.id.iv_situation))
            2 -> Glide.with(mContext).load(R.mipmap.ban).into(helper?.getView<ImageView>(R.id.iv_situation))
            else -> Glide.with(mContext).load(null as Int?).into(helper?.getView<ImageView>(R.id.iv_situation))
        }

    }

}
