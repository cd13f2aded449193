/*
 * Binds a HomeConsume2Bean into a list row that shows two pairs of text: a recharge amount with
 * its head count, and a spending amount with its head count. create inflates the row layout, and
 * the ViewHolder looks up the four TextViews once. bind then copies the bean's four fields into
 * those views.
 */
package com.bravalio.school.builder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ahamed.multiviewadapter.ItemBinder
import com.ahamed.multiviewadapter.ItemViewHolder
import com.bravalio.school.R
import com.bravalio.school.bean.HomeConsume2Bean

class HomeConsume2Binder : ItemBinder<HomeConsume2Bean, HomeConsume2Binder.ViewHolder>() {

    override fun create(inflater: LayoutInflater?, parent: ViewGroup?): ViewHolder {
        // Passing parent with attachToRoot false gives the row its parent's layout params but
        // leaves attaching it to the list. A null inflater throws here.
        val view: View =
            inflater!!.inflate(R.layout.home_today_consumed2, parent, false)
        return ViewHolder(view)
    }

    /**
     * A null item empties all four views, because each text is set to null rather than skipped.
     */
    override fun bind(holder: ViewHolder?, item: HomeConsume2Bean?) {
        holder?.also {
            it.tvChargeMoney.text = item?.chargeAmount
            it.tvChargeStu.text = item?.chargePersons

            it.tvConsumeMoney.text = item?.consumeAmount
            it.tvConsumeStu.text = item?.consumePersons
        }
    }

    class ViewHolder(itemView: View?) : ItemViewHolder<HomeConsume2Bean>(itemView) {
        /**
         * Each lookup ends in !!, so a row layout missing any of these ids fails when the holder
         * is built, not later in bind.
         */
        val tvChargeMoney: TextView = itemView?.findViewById<TextView>(R.id.tv_recharge_money)!!
        val tvChargeStu: TextView = itemView?.findViewById<TextView>(R.id.tv_recharge_people)!!

        val tvConsumeMoney: TextView = itemView?.findViewById<TextView>(R.id.tv_spending_money)!!
        val tvConsumeStu: TextView = itemView?.findViewById<TextView>(R.id.tv_spending_people)!!
    }

    override fun canBindData(item: Any?): Boolean {
        return item is HomeConsume2Bean
    }

}
