package com.bravalio.school.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bravalio.school.R
import com.bravalio.school.bean.MsgDetailsBean

/**
 * The messages of one type; taps on tv_del go to the item-child click listener (delete).
 */
class MsgCenterDetailsAdapter(layoutResId: Int, data: MutableList<MsgDetailsBean>) :
    BaseQuickAdapter<MsgDetailsBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: MsgDetailsBean?) {
        helper?.setText(R.id.tv_title, item?.title ?: "")
            ?.setText(R.id.tv_msg, item?.content ?: "")
            ?.setText(R.id.tv_time, item?.createTime ?: "")
            ?.addOnClickListener(R.id.tv_del)
    }
}
