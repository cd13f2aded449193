/*
 * Binds one attendance entry per row: student name, an optional class name, the check time, an
 * info button shown only when a time exists, and a situation icon picked from walkstate. The
 * constructor's isGrade and status are copied into fields in init.
 */
package com.galvavia.school.model.mj_attendance.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvavia.school.R
import com.galvavia.school.model.mj_attendance.bean.MjDetailChildBean

class MjDetailChildAdapter(layoutResId: Int, data: MutableList<MjDetailChildBean.ListBean>?,status :String,isGrade:Boolean) : BaseQuickAdapter<MjDetailChildBean.ListBean, BaseViewHolder>(layoutResId, data) {

    private var status = ""
    private var isGrade = true
    init {
       this.status = status
        this.isGrade = isGrade
    }

    override fun convert(helper: BaseViewHolder?, item: MjDetailChildBean.ListBean?) {


        helper?.setText(R.id.tv_name,item?.stuName?:"")

        // setGone's flag means visible, so with isGrade true the class name is shown and filled;
        // otherwise the view is hidden.
        if(isGrade){
            helper?.setGone(R.id.tv_class_name,true)
            helper?.setText(R.id.tv_class_name,item?.gradeClazzName?:"")
        }else{
            helper?.setGone(R.id.tv_class_name,false)
        }

        // Only a null time falls back to --:--; an empty string shows blank text, and the check
        // below hides the button for both.
        helper?.setText(R.id.tv_check_time,item?.checkFmTime?:"--:--")

        if(item?.checkFmTime.isNullOrEmpty()){
            helper?.setGone(R.id.btn_check_info,false)
        }else{
            helper?.setGone(R.id.btn_check_info,true)
            // Registering the child click lets the adapter's item-child listener receive taps on
            // this button.
            helper?.addOnClickListener(R.id.btn_check_info)
        }

        // A null walkstate, or any value other than 0, 1 or 2, clears the image.
        when(item?.walkstate){
            0 -> {
                Glide.with(mContext).load(R.mipmap.zou).into(helper?.getView<ImageView>(R.id.iv_situation)!!)
            }
            1 -> {
                Glide.with(mContext).load(R.mipmap.zhu).into(helper?.getView<ImageView>(R.id.iv_situation)!!)
            }
            2 -> {
                Glide.with(mContext).load(R.mipmap.ban).into(helper?.getView<ImageView>(R.id.iv_situation)!!)
            }
            else -> {
                // Rows are recycled, so clearing stops a reused row from keeping the previous
                // entry's icon.
                helper?.getView<ImageView>(R.id.iv_situation)?.let { Glide.with(mContext).clear(it) }
            }

        }




    }

}
