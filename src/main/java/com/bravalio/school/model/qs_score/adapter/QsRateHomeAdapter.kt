/*
 * Binds each room rating group to a row showing the room name, the creation time with its weekday,
 * and a nested vertical list of students drawn by QsRateHomeInfoAdapter. Touches on the nested
 * list are passed to the row so the outer item click still reacts.
 */
package com.bravalio.school.model.qs_score.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bravalio.school.R
import com.bravalio.school.model.qs_score.bean.QsRateHomeList
import org.joda.time.DateTime

class QsRateHomeAdapter(layoutResId: Int, dataBeanList: MutableList<QsRateHomeList>?) :
    BaseQuickAdapter<QsRateHomeList, BaseViewHolder>(layoutResId, dataBeanList) {
    override fun convert(helper: BaseViewHolder?, item: QsRateHomeList?) {
        helper?.setText(R.id.tv_qs_num, item?.roomName ?: "")
        helper?.setText(
            R.id.tv_time,
            DateTime((item?.createDate)?.replace(" ", "T")).toString(
                "EE yyyy-MM-dd HH:mm:ss"
            )
        )
        helper?.setNestView(R.id.item_click)
        // A new inner adapter is built on every bind and fed that item's student list.
        val innerAdapter = QsRateHomeInfoAdapter(R.layout.rv_item_qs_rate_home_details, item?.stuList)
        val rv = helper?.getView<RecyclerView>(R.id.rv_nest)
        if (helper != null && rv != null) {
            rv.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            rv.setHasFixedSize(true)
            rv.adapter = innerAdapter
            // Forward touches on the nested list to the item so item clicks still fire
            rv.setOnTouchListener { _, event ->
                helper.itemView.onTouchEvent(event)
            }
        }
    }
}
