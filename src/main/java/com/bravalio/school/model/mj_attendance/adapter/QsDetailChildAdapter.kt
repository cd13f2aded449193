/*
 * Binds one student row of a detail list: name, check time, an optional class name, a check-info
 * button and a status icon. isGrade decides whether the class name shows. Each row's check time
 * and walkstate decide whether the button can be tapped and which icon appears.
 */
package com.bravalio.school.model.mj_attendance.adapter

import androidx.appcompat.widget.AppCompatImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bravalio.school.R
import com.bravalio.school.model.mj_attendance.bean.QsDetailChildBean

class QsDetailChildAdapter(layoutResId: Int, data: MutableList<QsDetailChildBean.ListBean>?, private var status: String, private var isGrade: Boolean) :
    BaseQuickAdapter<QsDetailChildBean.ListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: QsDetailChildBean.ListBean?) {
        helper?.setText(R.id.tv_name, item?.stuName ?: "")
        // In this adapter's setGone, true shows the view and false hides it, so the class name
        // appears only when isGrade is set.
        if (isGrade) {
            helper?.setGone(R.id.tv_class_name, true)
            helper?.setText(R.id.tv_class_name, item?.gradeClazzName ?: "")
        } else {
            helper?.setGone(R.id.tv_class_name, false)
        }
        // A null check time shows "--:--".
        helper?.setText(R.id.tv_check_time, item?.checkFmTime ?: "--:--")

        // 考勤时间
        val checkFmTime = item?.walkstate
        val fmTime = item?.checkFmTime
        // With no check time the info button is hidden; its click is registered only when a time
        // exists.
        if (fmTime.isNullOrEmpty()){
            helper?.setGone(R.id.btn_check_info,false)
        }else{
            helper?.setGone(R.id.btn_check_info,true)
            helper?.addOnClickListener(R.id.btn_check_info)
        }

        // Only walkstate 0, 1 and 2 set an icon. Any other value, including null, clears the image
        // a recycled row still holds.
        when (checkFmTime) {
            0 -> {
                val iv = helper?.getView<AppCompatImageView>(R.id.iv_situation)
                iv?.load(R.mipmap.zou)
            }
            1 -> {
                val iv = helper?.getView<AppCompatImageView>(R.id.iv_situation)
                iv?.load(R.mipmap.zhu)
            }
            2 -> {
                val iv = helper?.getView<AppCompatImageView>(R.id.iv_situation)
                iv?.load(R.mipmap.ban)
            }
            else -> helper?.getView<AppCompatImageView>(R.id.iv_situation)?.load(null)
        }
    }

}
