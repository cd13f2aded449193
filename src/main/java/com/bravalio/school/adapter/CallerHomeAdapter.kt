/*
 * Binds each MyGuest visitor record into a row of a quick-adapter list: the status code picks the
 * state icon and which action buttons show, blackId picks the blacklist button label, and the
 * other fields fill the text views and the avatar. Taps are not handled here. iv_head and
 * whichever buttons the status branch registers become child clicks, so the owning screen must set
 * the adapter's item-child-click listener to react to them.
 */
package com.bravalio.school.adapter

import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.bravalio.school.R
import com.bravalio.school.bean.MyGuest

class CallerHomeAdapter(layoutResId: Int, dataBeanList: List<MyGuest?>) :
    BaseQuickAdapter<MyGuest?, BaseViewHolder>(layoutResId, dataBeanList) {


    override fun convert(helper: BaseViewHolder?, item: MyGuest?) {
        helper?.addOnClickListener(R.id.iv_head)


        // In this library setGone(id, true) makes the view visible and false sets it GONE. Pending
        // rows therefore show agree and disagree, while refused or agreed rows show only the
        // blacklist button. A status outside "0" to "2", or a null item, runs no branch and leaves
        // the icon, button visibility and click registration as the recycled holder last had them.
        when (item?.status) {
            "0" -> {
                //待处理
                helper?.setImageResource(R.id.iv_state, R.mipmap.rv_item_caller_home_peedding_back_icon)
                helper?.setGone(R.id.btn_disagree, true)
                helper?.setGone(R.id.btn_agree, true)
                helper?.setGone(R.id.btn_black_list, false)

                helper?.getView<QMUIRoundButton>(R.id.btn_disagree)?.setChangeAlphaWhenPress(true)
                helper?.getView<QMUIRoundButton>(R.id.btn_agree)?.setChangeAlphaWhenPress(true)

                helper?.addOnClickListener(R.id.btn_disagree)
                helper?.addOnClickListener(R.id.btn_agree)
            }
            "1" -> {
                //已拒绝
                helper?.setImageResource(R.id.iv_state, R.mipmap.rv_item_caller_home_refuse_icon)
                helper?.setGone(R.id.btn_disagree, false)
                helper?.setGone(R.id.btn_agree, false)
                helper?.setGone(R.id.btn_black_list, true)

                helper?.getView<QMUIRoundButton>(R.id.btn_black_list)?.setChangeAlphaWhenPress(true)

                helper?.addOnClickListener(R.id.btn_black_list)

            }
            "2" -> {
                //已同意
                helper?.setImageResource(R.id.iv_state, R.mipmap.rv_item_caller_home_done_icon)
                helper?.setGone(R.id.btn_disagree, false)
                helper?.setGone(R.id.btn_agree, false)
                helper?.setGone(R.id.btn_black_list, true)

                helper?.getView<QMUIRoundButton>(R.id.btn_black_list)?.setChangeAlphaWhenPress(true)

                helper?.addOnClickListener(R.id.btn_black_list)
            }
        }

        // A null or empty blackId means the guest is not blacklisted, so the button offers to add;
        // any other value makes it offer to revoke.
        if(item?.blackId.isNullOrEmpty()){
            helper?.setText(R.id.btn_black_list , "加入黑名单")
        }else{
            helper?.setText(R.id.btn_black_list , "撤销黑名单")
        }

        helper?.setText(R.id.tv_title, item?.guestRemarks ?: "")
        helper?.setText(R.id.tv_time, item?.createDate ?: "")
        // Coil shows ic_no_pic while loading and again if the load fails.
        helper?.getView<QMUIRadiusImageView2>(R.id.iv_head)?.load(item?.imgUrl ?: "") {
            placeholder(R.mipmap.ic_no_pic)
            error(R.mipmap.ic_no_pic)
        }
        helper?.setText(R.id.tv_name_1, item?.empName ?: "")
        helper?.setText(R.id.tv_type, item?.guestType ?: "")
        helper?.setText(R.id.tv_fk_name, item?.guestName ?: "")
        helper?.setText(R.id.tv_fk_identify, item?.identify ?: "")


        // The reply block appears only when remarks has text; otherwise it is set GONE so an empty
        // reply takes no space.
        if(item?.remarks.isNullOrEmpty()){
            helper?.setGone(R.id.ll_reply , false)
        }else{
            helper?.setGone(R.id.ll_reply , true)
            helper?.setText(R.id.tv_efk_nam, item?.remarks)
        }


    }
}
