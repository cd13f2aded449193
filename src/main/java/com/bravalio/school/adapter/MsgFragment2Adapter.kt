package com.bravalio.school.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bravalio.school.R
import com.bravalio.school.bean.MsgCenterHomeBean

/**
 * 消息中心: one row per message type with its latest message; the unread count shows only when
 * there is one.
 */
class MsgFragment2Adapter(layoutResId: Int) : BaseQuickAdapter<MsgCenterHomeBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: MsgCenterHomeBean?) {
        helper?.setText(R.id.tv_title, item?.dataTypeName ?: "")
            ?.setText(R.id.tv_msg, item?.content ?: "")
            ?.setText(R.id.tv_time, item?.createTime ?: "")
            ?.setText(R.id.tv_msg_count, (item?.unreadNum ?: 0).toString())
            ?.setGone(R.id.tv_msg_count, (item?.unreadNum ?: 0) > 0)
    }
}
