/*
 * Binds the user's own repair requests into rows showing a picture, a state icon and label, a
 * time, a location and the handler's name with a call button. setList stores the data and triggers
 * a full rebind; onBindViewHolder then picks the image and time from the most advanced stage that
 * has data. Tapping the call icon dials the handler, and tapping the row opens the repair detail
 * screen with the request's id and state. The Context must be an Activity for that navigation.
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
 * Description:报修地图
 */

public class Home_BxMapCreatAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * Null until setList; getItemCount treats null as empty.
     */
    private List<Home_BxMapBean.MyCreateBXInfosBean> list;

    public Home_BxMapCreatAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference and refreshes every row.
     */
    public void setList(List<Home_BxMapBean.MyCreateBXInfosBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_bx_map_creat_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The item is read before the holder type check and kept final so the click listeners
        // below can capture it.
        final Home_BxMapBean.MyCreateBXInfosBean item = list.get(position);
        if (holder instanceof  ViewHolder){
            // State 2 (done) prefers the first completion image and falls back to the first report
            // image. Other states use only the first report image. Image lists are
            // comma-separated. With no image, ivImg shows the no_img placeholder.
            if(item.getState() ==2){
                if(!TextUtils.isEmpty(item.getDoneImages())){
                    // Only the first entry of the comma-separated list is loaded, e.g.
                    // "a.jpg,b.jpg" loads "a.jpg", with no_img used both while loading and on
                    // error.
                    String[] images = item.getDoneImages().split(",");
                    GlideImgManager.glideLoader(context,images[0],R.mipmap.no_img,R.mipmap.no_img,((ViewHolder) holder).ivImg);
                }else if(!TextUtils.isEmpty(item.getFbImages())){
                    String[] images = item.getFbImages().split(",");
                    GlideImgManager.glideLoader(context,images[0],R.mipmap.no_img,R.mipmap.no_img,((ViewHolder) holder).ivImg);
                }else{
                    GlideImgManager.glideLoader(R.mipmap.no_img,((ViewHolder) holder).ivImg);
                }
                // The state badge is the finished icon only for state 2; states 0, 1, 3 and
                // unknown values all get the in-progress icon.
                GlideImgManager.glideLoader(R.mipmap.home_bx_worked_icon,((ViewHolder) holder).ivState);
            }else {
                if(!TextUtils.isEmpty(item.getFbImages())){
                    String[] images = item.getFbImages().split(",");
                    GlideImgManager.glideLoader(context,images[0],R.mipmap.no_img,R.mipmap.no_img,((ViewHolder) holder).ivImg);
                }else{
                    GlideImgManager.glideLoader(R.mipmap.no_img,((ViewHolder) holder).ivImg);
                }
                GlideImgManager.glideLoader(R.mipmap.home_bx_doing_icon,((ViewHolder) holder).ivState);

            }


            // The time comes from the done date if present, else the processing date, else the
            // creation date; characters 5 to 15 are kept, so a "yyyy-MM-dd HH:mm:ss" string shows
            // as "MM-dd HH:mm", and the chosen string must be at least 16 characters long.
            if(!TextUtils.isEmpty(item.getDoneCreateDate())){
                ((ViewHolder) holder).tvTime.setText(item.getDoneCreateDate().substring(5,16));
            }else if(!TextUtils.isEmpty(item.getClCreateDate())){
                ((ViewHolder) holder).tvTime.setText(item.getClCreateDate().substring(5,16));
            }else{
                ((ViewHolder) holder).tvTime.setText(item.getCreateDate().substring(5,16));
            }
            //0未处理1处理中2处理完成3无法处理
            switch (item.getState()) {
                case 0:
                    ((ViewHolder) holder).tvTitle.setText("待处理");
                    break;
                case 1:
                    ((ViewHolder) holder).tvTitle.setText("处理中");
                    break;
                case 2:
                    ((ViewHolder) holder).tvTitle.setText("处理完成");
                    break;
                case 3:
                    ((ViewHolder) holder).tvTitle.setText("无法处理");
                    break;
                // Unknown state values show the same label as state 0.
                default:
                    ((ViewHolder) holder).tvTitle.setText("待处理");
                    break;
            }
            ((ViewHolder) holder).tvAddr.setText(item.getAddr());

            // The handler icon is always the default head image; only the name comes from the
            // item.
            GlideImgManager.glideLoader(R.mipmap.home_default_head_icon,((ViewHolder) holder).ivUserIcon);
            ((ViewHolder) holder).tvUserName.setText(item.getClUserName());
            ((ViewHolder) holder).ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dials the handler's phone stored on this row's item.
                    MyTools.callPhone(context,item.getClUserPhone());
                }
            });
            //点击item事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the state, the request id and REPAIR_MY under
                    // these keys, so it can tell the request came from the user's own list.
                    Bundle b = new Bundle();
                    b.putInt("repair_state", item.getState());
                    b.putString("repairsId", item.getId());
                    b.putInt("repair_option", RepairHomeFragment.REPAIR_MY);
                    ActivityUtil.goForward((Activity)context, RepairDetailActivity.class, b, false);
                }
            });

        }



    }

    @Override
    public int getItemCount() {
        return list == null?0:list.size();
    }

    /**
     * 内部类
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each field caches a row view found once when the layout is inflated; ivImg is bound to
         * the iv_icon view and tvAddr to tv_location.
         */
        private ImageView ivImg;
        private ImageView ivState;
        private TextView tvTime;
        private TextView tvTitle;
        private TextView tvAddr;
        private ImageView ivUserIcon;
        private TextView tvUserName;
        private ImageView ivCall;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView)itemView.findViewById(R.id.iv_icon);
            ivState = (ImageView)itemView.findViewById(R.id.iv_state);
            tvTime = (TextView)itemView.findViewById(R.id.tv_time);
            tvTitle = (TextView)itemView.findViewById(R.id.tv_title);
            tvAddr = (TextView)itemView.findViewById(R.id.tv_location);
            ivUserIcon = (ImageView)itemView.findViewById(R.id.iv_user_icon);
            tvUserName = (TextView)itemView.findViewById(R.id.tv_user_name);
            ivCall = (ImageView)itemView.findViewById(R.id.iv_call);

        }
    }
}
