/*
 * Binds one visitor record (MyGuest) into a row of a BaseQuickAdapter list. The status string
 * picks the state icon and which action buttons show: agree and disagree while pending, a
 * black-list button otherwise. Clicks on the head image and on the shown buttons are registered as
 * child clicks, so the hosting screen handles them through the adapter's child-click listener.
 */
package com.galvavia.school.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvavia.school.R
import com.galvavia.school.bean.MyGuest
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class CallerHomeAdapter(layoutResId: Int, dataBeanList: List<MyGuest>) : BaseQuickAdapter<MyGuest, BaseViewHolder>(layoutResId, dataBeanList) {

    /**
     * In this library, setGone(id, true) makes a view visible and setGone(id, false) hides it as
     * GONE. A status other than "0", "1" or "2", or a null item, matches no branch, so the icon,
     * the buttons and their visibility stay as the reused row last had them.
     */
    override fun convert(helper: BaseViewHolder?, item: MyGuest?) {
        helper?.addOnClickListener(R.id.iv_head)
        when (item?.status) {
            "0" -> {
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
                helper?.setImageResource(R.id.iv_state, R.mipmap.rv_item_caller_home_refuse_icon)
                helper?.setGone(R.id.btn_disagree, false)
                helper?.setGone(R.id.btn_agree, false)
                helper?.setGone(R.id.btn_black_list, true)
                helper?.getView<QMUIRoundButton>(R.id.btn_black_list)?.setChangeAlphaWhenPress(true)
                helper?.addOnClickListener(R.id.btn_black_list)
            }
            "2" -> {
                helper?.setImageResource(R.id.iv_state, R.mipmap.rv_item_caller_home_done_icon)
                helper?.setGone(R.id.btn_disagree, false)
                helper?.setGone(R.id.btn_agree, false)
                helper?.setGone(R.id.btn_black_list, true)
                helper?.getView<QMUIRoundButton>(R.id.btn_black_list)?.setChangeAlphaWhenPress(true)
                helper?.addOnClickListener(R.id.btn_black_list)
            }
        }
        // The black-list button reads add-to-black-list when blackId is null or empty and
        // revoke-black-list otherwise. The label is set for every status, even when the button is
        // hidden.
        if (item?.blackId.isNullOrEmpty()) {
            helper?.setText(R.id.btn_black_list, "加入黑名单")
        } else {
            helper?.setText(R.id.btn_black_list, "撤销黑名单")
        }

        helper?.setText(R.id.tv_title, item?.guestRemarks ?: "")
        helper?.setText(R.id.tv_time, item?.createDate ?: "")
        // ic_no_pic shows while the image loads and on error, and a missing imgUrl is passed as an
        // empty string.
        Glide.with(mContext)
            .load(item?.imgUrl ?: "")
            .placeholder(R.mipmap.ic_no_pic)
            .error(R.mipmap.ic_no_pic)
            .into(helper?.getView<ImageView>(R.id.iv_head)!!)

        helper?.setText(R.id.tv_name_1, item?.empName ?: "")
        helper?.setText(R.id.tv_type, item?.guestType ?: "")
        helper?.setText(R.id.tv_fk_name, item?.guestName ?: "")
        helper?.setText(R.id.tv_fk_identify, item?.identify ?: "")

        // The reply block shows only when remarks has text, and its text is written only in that
        // case.
        if (item?.remarks.isNullOrEmpty()) {
            helper?.setGone(R.id.ll_reply, false)
        } else {
            helper?.setGone(R.id.ll_reply, true)
            helper?.setText(R.id.tv_efk_nam, item?.remarks ?: "")
        }
    }
}
