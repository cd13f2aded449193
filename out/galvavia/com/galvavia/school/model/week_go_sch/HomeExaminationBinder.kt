/*
 * Shows the home page card for reservations waiting for review: a pending count, a button that
 * opens the full waiting list, and a nested list whose rows open the detail screen. The multi-view
 * adapter calls create to inflate the row layout and bind to fill it for each item, and
 * canBindData sends only HomeWaitExaminationBean items here. Both click handlers cast mContext to
 * Activity.
 */
package com.galvavia.school.model.week_go_sch

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ahamed.multiviewadapter.BaseViewHolder
import com.ahamed.multiviewadapter.ItemBinder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galvavia.school.R
import com.galvavia.school.model.week_go_sch.adapter.HomeExaminationChildAdapter
import com.galvavia.school.model.week_go_sch.bean.HomeWaitExaminationBean
import com.galvavia.school.util.ActivityUtil
import com.galvavia.school.util.JsonUtil
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 * 首页待审预约
 */

class HomeExaminationBinder(val mContext: Context) : ItemBinder<HomeWaitExaminationBean, HomeExaminationBinder.ViewHolder>() {

    override fun create(inflater: LayoutInflater?, parent: ViewGroup?): ViewHolder {
        return ViewHolder(inflater!!.inflate(R.layout.home_dxyysp_item, parent, false))

    }

    override fun bind(holder: ViewHolder?, item: HomeWaitExaminationBean?) {
        // Total arrives as a numeric string, so "3.0" goes through toFloat and toInt to show "3";
        // a null or empty total shows "0".
        holder?.tvTotal?.text = if (item?.total.isNullOrEmpty()) "0" else item?.total?.toFloat()?.toInt().toString()

        holder?.tvDeal?.setChangeAlphaWhenPress(true)
        holder?.tvDeal?.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("isFromHome", true)
            // The bundle passes isFromHome as true to WaitExaminationListAct.
            ActivityUtil.goForward(mContext as Activity, WaitExaminationListAct::class.java, bundle, false)
        }

        // A new child adapter is made on every bind, so a recycled holder always shows the current
        // item's list.
        val adapter = HomeExaminationChildAdapter(R.layout.item_home_examination_child, item?.list)
        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val bundle = Bundle()
                // The tapped entry is serialized to JSON under "data", which
                // WaitExaminationDetailAct.initData parses back into a WaitExaminationBean.
                bundle.putString("data", JsonUtil.toJson(item?.list?.get(position)))
                ActivityUtil.goForward(mContext as Activity, WaitExaminationDetailAct::class.java, bundle, false)

            }
        }

        // Nested scrolling is off so the inner list does not scroll on its own inside the outer
        // list.
        holder?.rv?.isNestedScrollingEnabled = false
        holder?.rv?.layoutManager = LinearLayoutManager(mContext)
        holder?.rv?.adapter = adapter


    }

    override fun canBindData(item: Any?) = item is HomeWaitExaminationBean

    class ViewHolder(itemView: View) : BaseViewHolder<HomeWaitExaminationBean>(itemView) {

        val tvTotal : TextView = itemView.findViewById(R.id.tv_num_clazz)
        val tvDeal : QMUIRoundButton = itemView.findViewById(R.id.tv_deal_with)
        val rv : RecyclerView = itemView.findViewById(R.id.rv1)

    }


}
