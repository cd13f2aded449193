/*
 * Binds one visitor record per row in a list of guest visits. Each call fills the row from a
 * GuestBean. The status field picks the state icon, controls whether the agree and disagree
 * buttons are shown, and registers child-click ids. The text fields, the visitor photo and the
 * optional visit-type and reply sections are then filled, so the adapter's item-child click
 * listener receives taps on the photo and buttons.
 */
package com.bravalio.school.adapter

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.bravalio.school.R
import com.bravalio.school.bean.GuestBean

class CallerHome2Adapter(layoutResId: Int, dataBeanList: MutableList<GuestBean>) :
    BaseQuickAdapter<GuestBean, BaseViewHolder?>(layoutResId, dataBeanList){

    /**
     * Rows are recycled, so each branch sets every view it touches. A status other than 0, 1 or 2
     * matches no branch and leaves the icon and buttons as the previous binding set them.
     */
    override fun convert(helper: BaseViewHolder?, item: GuestBean?) {
        // The head image is registered for child clicks on every row, whatever the status.
        helper?.addOnClickListener(R.id.iv_head)
        when(item?.status){
            "0"->{//等待审核
                helper?.setImageResource(R.id.iv_state, R.mipmap.rv_item_caller_home_peedding_back_icon)
                helper?.setGone(R.id.btn_disagree,true)
                helper?.setGone(R.id.btn_agree,true)
                helper?.setGone(R.id.btn_black_list,false)

                helper?.getView<QMUIRoundButton>(R.id.btn_disagree)?.setChangeAlphaWhenPress(true)
                helper?.getView<QMUIRoundButton>(R.id.btn_agree)?.setChangeAlphaWhenPress(true)

                helper?.addOnClickListener(R.id.btn_disagree)
                helper?.addOnClickListener(R.id.btn_agree)
            }
            "1"->{//拒绝访问
                // Statuses 1 and 2 hide both approval buttons and differ only in the state icon.
                helper?.setImageResource(R.id.iv_state, R.mipmap.rv_item_caller_home_refuse_icon)
                helper?.setGone(R.id.btn_disagree,false)
                helper?.setGone(R.id.btn_agree,false)
                helper?.setGone(R.id.btn_black_list,true)

                helper?.getView<QMUIRoundButton>(R.id.btn_black_list)?.setChangeAlphaWhenPress(true)
                helper?.addOnClickListener(R.id.btn_black_list)
            }
            "2"->{//完成拜访
                helper?.setImageResource(R.id.iv_state, R.mipmap.rv_item_caller_home_done_icon)
                helper?.setGone(R.id.btn_disagree,false)
                helper?.setGone(R.id.btn_agree,false)
                helper?.setGone(R.id.btn_black_list,true)

                helper?.getView<QMUIRoundButton>(R.id.btn_black_list)?.setChangeAlphaWhenPress(true)
                helper?.addOnClickListener(R.id.btn_black_list)
            }
        }
        helper?.setGone(R.id.btn_black_list,false)

        helper?.setText(R.id.tv_title,"")
        helper?.setText(R.id.tv_time,item?.createDate?:"")
        // Coil loads the visitor photo, with ic_no_pic shown while loading and when the load
        // fails.
        helper?.getView<QMUIRadiusImageView2>(R.id.iv_head)?.let {
            it.load(item?.faceUrl?:"") {
                placeholder(R.mipmap.ic_no_pic)
                error(R.mipmap.ic_no_pic)
            }
        }
        helper?.setText(R.id.tv_name_1,item?.empName?:"")
        helper?.setText(R.id.tv_type,item?.visitorType?:"")
        helper?.setText(R.id.tv_fk_name,item?.visitorName?:"")
        helper?.setText(R.id.tv_fk_identify,item?.identify?:"")
        // An empty or null car number shows 无 instead of a blank field.
        helper?.setText(R.id.tv_car_number,if(item?.carNumber.isNullOrEmpty()) "无" else item?.carNumber)
        helper?.setText(R.id.tv_time2,item?.visitingTime?:"")
        //访客类型
        if (item?.visitType.isNullOrEmpty()) {
            // The visit-type row is collapsed when the value is null or empty and shown with the
            // text otherwise.
            helper?.setGone(R.id.ll_visitType, false)
        } else {
            helper?.setGone(R.id.ll_visitType, true)
            helper?.setText(R.id.tv_visitType,item?.visitType?:"")
        }
        //回复内容
        if (item?.recover.isNullOrEmpty()) {
            // The reply section appears only when recover has text, which is written into
            // tv_efk_nam.
            helper?.setGone(R.id.ll_reply, false)
        } else {
            helper?.setGone(R.id.ll_reply, true)
            helper?.setText(R.id.tv_efk_nam,item?.recover?:"")
        }
    }

}
