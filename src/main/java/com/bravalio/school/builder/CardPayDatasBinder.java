/*
 * Binds a Home_CardPayDatasBean to the home_today_consumed card, showing recharge and spending
 * totals and student counts taken from the first entry of the bean's info list.
 */
package com.bravalio.school.builder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.bravalio.school.R;
import com.bravalio.school.bean.Home_CardPayDatasBean;

public class CardPayDatasBinder extends ItemBinder<Home_CardPayDatasBean, CardPayDatasBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.home_today_consumed, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, Home_CardPayDatasBean item) {
        // Only element 0 of getHomeCardPayDataInfos is read, so an empty list throws
        // IndexOutOfBoundsException here. Appending an empty string hands text to setText, because
        // a bare int would be taken as a string resource id.
        holder.tvChargeMoney.setText(item.getHomeCardPayDataInfos().get(0).getChargeSumMoney() + "");
        holder.tvChargeStu.setText(item.getHomeCardPayDataInfos().get(0).getChargeSumStuNum() + "");
        holder.tvConsumeMoney.setText(item.getHomeCardPayDataInfos().get(0).getConsumeSumMoney() + "");
        holder.tvConsumeStu.setText(item.getHomeCardPayDataInfos().get(0).getConsumeSumStuNum() + "");
    }

    @Override
    public boolean canBindData(Object item) {
        // Lets the adapter send only Home_CardPayDatasBean items to this binder.
        return item instanceof Home_CardPayDatasBean;
    }

    static class ViewHolder extends BaseViewHolder<Home_CardPayDatasBean> {
        private TextView tvChargeMoney;
        private TextView tvChargeStu;
        private TextView tvConsumeMoney;
        private TextView tvConsumeStu;

        public ViewHolder(View itemView) {
            super(itemView);
            // The ids are looked up once per holder and reused across every later bind.
            tvChargeMoney = itemView.findViewById(R.id.tv_recharge_money);
            tvChargeStu = itemView.findViewById(R.id.tv_recharge_people);
            tvConsumeMoney = itemView.findViewById(R.id.tv_spending_money);
            tvConsumeStu = itemView.findViewById(R.id.tv_spending_people);
        }
    }
}
