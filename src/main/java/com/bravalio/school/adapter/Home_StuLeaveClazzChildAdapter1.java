/*
 * Binds leave slips awaiting the user's approval into RecyclerView rows showing name, class, leave
 * type and creation time. setList stores the given list and redraws. Each ViewHolder looks up its
 * four TextViews once, and onBindViewHolder copies the item's fields into them unchanged.
 */
package com.bravalio.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;
import com.bravalio.school.bean.Home_StuLeaveBean;

import java.util.List;

/**
 * Rows of the home student-leave card: leave slips waiting for my approval.
 */
public class Home_StuLeaveClazzChildAdapter1 extends RecyclerView.Adapter<Home_StuLeaveClazzChildAdapter1.ViewHolder> {

    private Context context;
    private List<Home_StuLeaveBean.HomeMyReceivedLeaveStuInfosBean> list;

    public Home_StuLeaveClazzChildAdapter1(Context context) {
        this.context = context;
    }

    public void setList(List<Home_StuLeaveBean.HomeMyReceivedLeaveStuInfosBean> list) {
        // The list is kept by reference, not copied; later changes by the caller show only after
        // the next notify.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_stuleave_clazz_child1_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Home_StuLeaveBean.HomeMyReceivedLeaveStuInfosBean item = list.get(position);
        holder.tvName.setText(item.getStuName());
        holder.tvClazz.setText(item.getClazzName());
        holder.tvType.setText(item.getLeaveType());
        holder.tvTime.setText(item.getCreateDate());
    }

    @Override
    public int getItemCount() {
        // Before setList is called, or after it is given null, the list shows no rows.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvClazz, tvType, tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvClazz = itemView.findViewById(R.id.tv_clazz);
            tvType = itemView.findViewById(R.id.tv_type);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
