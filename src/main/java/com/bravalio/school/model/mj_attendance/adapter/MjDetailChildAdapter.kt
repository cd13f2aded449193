/*
 * Binds one student row: name, an optional class name, check time, a details button and a status
 * icon loaded through Coil. The class name is shown only when isGrade is true. The details button
 * is shown and registered as a clickable child only when a check time exists, so the parent's
 * child-click handler fires only for those students.
 */
package com.bravalio.school.model.mj_attendance.adapter

import androidx.appcompat.widget.AppCompatImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bravalio.school.R
import com.bravalio.school.model.mj_attendance.bean.MjDetailChildBean

class MjDetailChildAdapter(layoutResId:Int, data:MutableList<MjDetailChildBean.ListBean>?,
                           private var status:String,private var isGrade:Boolean
                           ):BaseQuickAdapter<MjDetailChildBean.ListBean,BaseViewHolder>(layoutResId,data) {

    override fun convert(helper: BaseViewHolder?, item: MjDetailChildBean.ListBean?) {
        val name= item?.stuName?:""
        helper?.setText(R.id.tv_name,name)
        // In BaseViewHolder.setGone the flag means visible, so true shows the class name and false
        // hides it.
        if(isGrade){
            helper?.setGone(R.id.tv_class_name,true)
            helper?.setText(R.id.tv_class_name,"${item?.gradeClazzName?:""}")
        }else{
            helper?.setGone(R.id.tv_class_name,false)
        }
        // A null check time shows "--:--"; an empty one is shown as empty text, and in both cases
        // the button below is hidden.
        val time=item?.checkFmTime?:"--:--"
        helper?.setText(R.id.tv_check_time,time)
        val zt=item?.walkstate
        if(!item?.checkFmTime.isNullOrEmpty()){
            helper?.setGone(R.id.btn_check_info,true)
            helper?.addOnClickListener(R.id.btn_check_info)
        }else{
            helper?.setGone(R.id.btn_check_info,false)
        }
        val iv=helper?.getView<AppCompatImageView>(R.id.iv_situation)
        iv?.apply {
            // walkstate 0, 1 and 2 choose three icons; null or any other value falls back to the
            // icon for 0.
            val resId=when(zt){
                0->R.mipmap.zou
                1->R.mipmap.zhu
                2->R.mipmap.ban
                else->R.mipmap.zou
            }
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context)
                    .data(resId)
                    .target(this)
                    .build()
            )
        }
    }
}
