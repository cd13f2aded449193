/*
 * Fills a recharge and consumption card with four strings from HomeConsume2Bean: recharge amount,
 * recharge persons, consume amount and consume persons. Each value is copied as it stands, with no
 * formatting.
 */
package com.galvavia.school.builder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ahamed.multiviewadapter.ItemBinder
import com.ahamed.multiviewadapter.ItemViewHolder
import com.galvavia.school.R
import com.galvavia.school.bean.HomeConsume2Bean

class HomeConsume2Binder : ItemBinder<HomeConsume2Bean, HomeConsume2Binder.ViewHolder>(){

    override fun create(inflater: LayoutInflater?, parent: ViewGroup?): ViewHolder {
        // The inflater must not be null, or !! throws before the row is built.
        return ViewHolder(inflater!!.inflate(R.layout.home_today_consumed2, parent, false))
    }

    override fun bind(holder: ViewHolder?, item: HomeConsume2Bean?) {
        // A null holder leaves the call with nothing done. A null item sets all four texts to
        // null, which a TextView shows as empty.
        if (holder != null) {
            holder.tvChargeMoney.text = item?.chargeAmount
            holder.tvChargeStu.text = item?.chargePersons
            holder.tvConsumeMoney.text = item?.consumeAmount
            holder.tvConsumeStu.text = item?.consumePersons
        }
    }

    /**
     * Only HomeConsume2Bean items are routed to this binder.
     */
    override fun canBindData(item: Any?): Boolean {
        return item is HomeConsume2Bean
    }


    /**
     * Each lookup uses !!, so a missing id in home_today_consumed2 fails at construction.
     */
    class ViewHolder(itemView: View?) : ItemViewHolder<HomeConsume2Bean>(itemView){
        val tvChargeMoney: TextView = itemView?.findViewById(R.id.tv_recharge_money)!!
        val tvChargeStu: TextView = itemView?.findViewById(R.id.tv_recharge_people)!!
        val tvConsumeMoney: TextView = itemView?.findViewById(R.id.tv_spending_money)!!
        val tvConsumeStu: TextView = itemView?.findViewById(R.id.tv_spending_people)!!
    }
}
