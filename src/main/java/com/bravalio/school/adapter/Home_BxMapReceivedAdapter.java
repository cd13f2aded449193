/*
 * Binds received repair requests to RecyclerView rows. setList swaps in a new list and redraws
 * every row, and getItemCount reports 0 until a non-null list is set. Each bind shows the first
 * photo, a shortened creation time, the type, the address and the reporter's name. The call icon
 * dials the phone number from getSjUserPhone, and a row tap opens RepairDetailActivity with the
 * state, the id and REPAIR_RECEIVED.
 */
package com.bravalio.school.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;
import com.bravalio.school.bean.Home_BxMapBean;
import com.bravalio.school.model.repairs.ui.RepairDetailActivity;
import com.bravalio.school.model.repairs.ui.RepairHomeFragment;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.GlideImgManager;
import com.bravalio.school.util.MyTools;

import java.util.List;

/**
 * Description:报修地图 (repair requests sent to me). Counterpart of Home_BxMapCreatAdapter;
 * context must be an Activity, because the row click casts it to one.
 */
public class Home_BxMapReceivedAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Home_BxMapBean.MyReceivedBXInfosBean> list;

    public Home_BxMapReceivedAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list is accepted; getItemCount then reports 0, so onBindViewHolder is not reached for
     * it.
     */
    public void setList(List<Home_BxMapBean.MyReceivedBXInfosBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_bx_map_received_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Home_BxMapBean.MyReceivedBXInfosBean item = list.get(position);
        ViewHolder h = (ViewHolder) holder;
        // fbImages holds comma-separated image URLs, and only the first is loaded; for example
        // "a.jpg,b.jpg" loads "a.jpg". An empty or null value shows the no_img placeholder.
        if (!TextUtils.isEmpty(item.getFbImages())) {
            GlideImgManager.glideLoader(context, item.getFbImages().split(",")[0], R.mipmap.no_img, R.mipmap.no_img, h.ivImg);
        } else {
            GlideImgManager.glideLoader(R.mipmap.no_img, h.ivImg);
        }
        GlideImgManager.glideLoader(R.mipmap.home_bx_doing_icon, h.ivState);
        String date = item.getCreateDate();
        // For a "yyyy-MM-dd HH:mm:ss" value, substring(5, 16) keeps "MM-dd HH:mm", dropping the
        // year and seconds. A null value or one shorter than 16 characters is shown unchanged.
        h.tvTime.setText(date != null && date.length() >= 16 ? date.substring(5, 16) : date);
        h.tvTitle.setText(item.getRepairsType());
        h.tvAddr.setText(item.getAddr());
        GlideImgManager.glideLoader(R.mipmap.home_default_head_icon, h.ivUserIcon);
        h.tvUserName.setText(item.getFbUserName());
        // Both listeners capture this bind's item, so a recycled row gets fresh listeners for its
        // new item on each bind.
        h.ivCall.setOnClickListener(v -> MyTools.callPhone(context, item.getSjUserPhone()));
        holder.itemView.setOnClickListener(v -> {
            Bundle b = new Bundle();
            // A null zbState is treated as "". The isEmpty check is needed because
            // TextUtils.isDigitsOnly("") returns true. So "3" becomes 3, while "", null or "3a"
            // become 0.
            b.putInt("repair_state", TextUtils.isDigitsOnly(item.getZbState() == null ? "" : item.getZbState()) && !TextUtils.isEmpty(item.getZbState()) ? Integer.parseInt(item.getZbState()) : 0);
            b.putString("repairsId", item.getId());
            b.putInt("repair_option", RepairHomeFragment.REPAIR_RECEIVED);
            ActivityUtil.goForward((Activity) context, RepairDetailActivity.class, b, false);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the row's views once per inflated row, so later binds reuse the references.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImg, ivState, ivUserIcon, ivCall;
        private TextView tvTime, tvTitle, tvAddr, tvUserName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_icon);
            ivState = itemView.findViewById(R.id.iv_state);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvAddr = itemView.findViewById(R.id.tv_location);
            ivUserIcon = itemView.findViewById(R.id.iv_user_icon);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            ivCall = itemView.findViewById(R.id.iv_call);
        }
    }
}
