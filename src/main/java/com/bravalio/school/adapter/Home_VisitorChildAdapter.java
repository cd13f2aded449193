/*
 * Binds visitor types into legend rows showing a dot image, the type name and a head count.
 * setList stores the given list and redraws. Each ViewHolder looks up its three views once, and
 * onBindViewHolder fills them from the GuestTypeBean at that position.
 */
package com.bravalio.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;
import com.bravalio.school.bean.GuestTypeBean;

import java.util.List;

/**
 * Legend of the home visitor card: one row per visitor type, with the dot of its pie slice, its
 * name and its count.
 */
public class Home_VisitorChildAdapter extends RecyclerView.Adapter<Home_VisitorChildAdapter.ViewHolder> {

    private Context context;
    private List<GuestTypeBean> list;

    public Home_VisitorChildAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<GuestTypeBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_visitor_child_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GuestTypeBean item = list.get(position);
        // setImageResource needs a drawable id already set on each bean; the adapter does not
        // choose one.
        holder.ivDot.setImageResource(item.getDrawableRes());
        holder.tvName.setText(item.getName());
        // The count is joined with 人 by string concatenation, so a count of 3 shows 3人.
        holder.tvNum.setText(item.getNum() + "人");
    }

    @Override
    public int getItemCount() {
        // Before setList is called, or after it is given null, the list shows no rows.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivDot;
        private TextView tvName, tvNum;

        ViewHolder(View itemView) {
            super(itemView);
            ivDot = itemView.findViewById(R.id.iv_dot);
            tvName = itemView.findViewById(R.id.tv_name);
            tvNum = itemView.findViewById(R.id.tv_num);
        }
    }
}
