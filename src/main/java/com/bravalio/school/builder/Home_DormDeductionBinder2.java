/*
 * Binds a Home_RoomFsDatasBean into a dorm-deduction card inside a multi-view RecyclerView.
 * canBindData routes matching items here, create inflates the card and bind fills it. bind labels
 * the card by the item's room scope, sums the student counts of all info entries, and passes that
 * total and the score list to a nested child list. Tapping the card posts a module click event on
 * the default EventBus.
 */
package com.bravalio.school.builder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.bravalio.school.R;
import com.bravalio.school.adapter.Home_DormDeduction2ChildAdapter;
import com.bravalio.school.bean.Home_RoomFsDatasBean;
import com.bravalio.school.event.HomeModuleClickEvent;

import org.greenrobot.eventbus.EventBus;

public class Home_DormDeductionBinder2 extends ItemBinder<Home_RoomFsDatasBean, Home_DormDeductionBinder2.ViewHolder> {

    /**
     * Used for the nested list's layout manager and child adapter, so it must stay valid while the
     * card is shown.
     */
    private Context context;

    public Home_DormDeductionBinder2(Context context) {
        this.context = context;
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof Home_RoomFsDatasBean;
    }

    @Override
    public Home_DormDeductionBinder2.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new Home_DormDeductionBinder2.ViewHolder(inflater.inflate(R.layout.home_dorm_deduction2, parent, false));
    }

    @Override
    public void bind(Home_DormDeductionBinder2.ViewHolder holder, Home_RoomFsDatasBean item) {

        // The match is exact and TextUtils.equals accepts null; any other type value leaves tvType
        // with whatever text it already had, which on a recycled holder is the previous card's
        // label.
        if (TextUtils.equals(item.getRoomFsType(), "sch")) {
            holder.tvType.setText("全校考核人数：");
        }else if (TextUtils.equals(item.getRoomFsType(), "grade")) {
            holder.tvType.setText("年级考核人数：");
        }else if (TextUtils.equals(item.getRoomFsType(), "clazz")) {
            holder.tvType.setText("班级考核人数：");
        }else if (TextUtils.equals(item.getRoomFsType(), "room")) {
            holder.tvType.setText("寝室考核人数：");
        }

        // The total is computed on every bind because it feeds both the header count and the child
        // adapter.
        int total=0;

        for (Home_RoomFsDatasBean.HomeRoomFsInfoBean homeRoomFsInfoBean : item.getHomeRoomFsInfo()) {
            // Example: entries with 30 and 12 students give total 42, shown as "42".
            total += homeRoomFsInfoBean.getSumStuNum();
        }

        holder.tvTopPeople.setText(total+"");

        // A fresh layout manager and adapter are attached on every bind, so no child list state
        // carries over from a recycled holder.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        Home_DormDeduction2ChildAdapter adapter=new Home_DormDeduction2ChildAdapter(context,total);
        holder.recyclerView.setAdapter(adapter);

        adapter.setList(item.getRoomScore2());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the key string identifies the module; whoever subscribes decides what
                // opens.
                EventBus.getDefault().post(new HomeModuleClickEvent("check_dormitory_score"));
            }
        });

    }

    /**
     * Looks up the three views once per inflated card so bind can reuse them.
     */
    static class ViewHolder extends BaseViewHolder<Home_RoomFsDatasBean> {

        private TextView tvType;
        private TextView tvTopPeople;
        private RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);

            tvType=(TextView)itemView.findViewById(R.id.tv_type);
            tvTopPeople=itemView.findViewById(R.id.tv_total_num);
            recyclerView=itemView.findViewById(R.id.rv_dorm_deduction);
        }
    }
}
