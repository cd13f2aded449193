/*
 * Binds one sent-message record to its row. The send time is always shown, while the attachment
 * image and the text are each shown only when present and hidden otherwise. Images load
 * asynchronously through Coil.
 */
package com.bravalio.school.activity

import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.bravalio.school.R
import com.bravalio.school.bean.SendMsgRecordBean

class SendMsgRecordAdapter(list: MutableList<SendMsgRecordBean.RecordsBean>) : BaseQuickAdapter<SendMsgRecordBean.RecordsBean, BaseViewHolder>(R.layout.item_send_msg_record, list) {
    override fun convert(helper: BaseViewHolder?, item: SendMsgRecordBean.RecordsBean?) {
        helper?.setText(R.id.tv_time, item?.sendTime)

        // Passing false hides the view. Rows are recycled, so both branches must set visibility
        // explicitly.
        if (item?.attachUrl.isNullOrEmpty()) {
            helper?.setGone(R.id.iv, false)
        } else {
            helper?.setGone(R.id.iv, true)
            // The request is enqueued, and Coil puts the image into this view once it loads.
            helper?.getView<QMUIRadiusImageView2>(R.id.iv)?.let { view ->
                Coil.imageLoader(view.context)
                    .enqueue(ImageRequest.Builder(view.context).data(item?.attachUrl).target(view).build())
            }
        }

        if (item?.content.isNullOrEmpty()) {
            helper?.setGone(R.id.tv_content, false)
        } else {
            helper?.setGone(R.id.tv_content, true)
            helper?.setText(R.id.tv_content, item?.content ?: "")
        }
    }

}
