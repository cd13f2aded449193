/*
 * Binds a pending-examination summary into a home list row. The row has a total count, a button
 * that opens WaitExaminationListAct, and a nested list whose entries open WaitExaminationDetailAct
 * when tapped. bind formats the total, wires the button, then builds a new
 * HomeExaminationChildAdapter over item.list. It attaches that adapter, with a new
 * LinearLayoutManager, to the row's RecyclerView. Both navigation paths cast mContext to Activity.
 */
package com.bravalio.school.model.week_go_sch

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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.bravalio.school.R
import com.bravalio.school.model.week_go_sch.adapter.HomeExaminationChildAdapter
import com.bravalio.school.model.week_go_sch.bean.HomeWaitExaminationBean
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil

class HomeExaminationBinder(val mContext: Context) :
    ItemBinder<HomeWaitExaminationBean, HomeExaminationBinder.ViewHolder>() {

    override fun create(inflater: LayoutInflater?, parent: ViewGroup?): ViewHolder {
        val view: View = inflater!!.inflate(R.layout.home_dxyysp_item, parent, false)
        return ViewHolder(view)
    }

    override fun bind(holder: ViewHolder?, item: HomeWaitExaminationBean?) {
        holder?.tvTotal?.also {
            val total = item?.total
            // total is a numeric string that is parsed as a float and truncated, so "12.0" and
            // "12.7" both show 12. A null or empty total shows 0, and a non-numeric string throws
            // NumberFormatException.
            it.text = if (total.isNullOrEmpty()) {
                "0"
            } else {
               total.toFloat().toInt().toString()
            }
        }
        holder?.tvDeal?.also {
            // Makes the button change its alpha while pressed.
            it.setChangeAlphaWhenPress(true)
        }
        holder?.tvDeal?.also {
            it.setOnClickListener {
                var bundle = Bundle()
                // The list screen receives isFromHome = true as its only extra.
                bundle.putBoolean("isFromHome", true)
                ActivityUtil.goForward(
                    mContext as Activity,
                    WaitExaminationListAct::class.java,
                    bundle,
                    false
                )
            }
        }

        // A new adapter is built on every bind, so a recycled row shows the current item's list. A
        // null list is passed to the adapter as it is.
        val adapter1 =
            HomeExaminationChildAdapter(R.layout.item_home_examination_child, item?.list)
        adapter1.onItemClickListener =
            object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val bundle = Bundle()
                    // position indexes item.list, which is the same list given to the adapter. The
                    // tapped bean is serialized to JSON and passed under the data key.
                    val bean = item?.list?.get(position)
                    bundle.putString("data", JsonUtil.toJson(bean))
                    ActivityUtil.goForward(
                        mContext as Activity, WaitExaminationDetailAct::class.java, bundle, false
                    )
                }
            }

        holder?.rv?.also {
            // With nested scrolling off, the inner list does not take part in nested scrolling
            // with its enclosing scroll container.
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(mContext)
            it.adapter = adapter1
        }
    }

    override fun canBindData(item: Any?): Boolean {
        return item is HomeWaitExaminationBean
    }

    class ViewHolder(itemView: View) : BaseViewHolder<HomeWaitExaminationBean>(itemView) {

        /**
         * These lookups need no !! because itemView is non-null here.
         */
        val tvTotal: TextView = itemView.findViewById(R.id.tv_num_clazz)
        val tvDeal: QMUIRoundButton = itemView.findViewById(R.id.tv_deal_with)
        val rv: RecyclerView = itemView.findViewById(R.id.rv1)

    }

}
