/*
 * Binds a list of received items into rows that show a title, sender name, optional opinion text
 * and the date part of the creation time. Callers build the adapter with a Context, then pass data
 * through setList, which triggers a full rebind. The RecyclerView calls onCreateViewHolder to
 * inflate each row and onBindViewHolder to fill it from the list. Tapping any row opens the
 * document list screen, so the Context must be an Activity.
 */
package com.bravalio.school.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;
import com.bravalio.school.bean.DocumentInfo;
import com.bravalio.school.bean.Home_GwMapBean;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.util.GlideImgManager;

import java.util.List;

public class GwMapChildAdapter  extends RecyclerView.Adapter{
    private Context context;
    /**
     * Stays null until setList is called; getItemCount reports zero rows while it is null, so no
     * bind happens before data arrives.
     */
    private List<Home_GwMapBean.MyReceivedGWInfosBean> list;

    public GwMapChildAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference rather than a copy and redraws every row, so later changes
     * to that list show only after another notify call.
     */
    public void setList(List<Home_GwMapBean.MyReceivedGWInfosBean > list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_gw_map_child_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof  ViewHolder){
            ViewHolder vh = (ViewHolder)holder;

            vh.tvTitle.setText(list.get(position).getTitle());
            // Every row gets the same default head icon; no per-item image is loaded.
            GlideImgManager.glideLoader(R.mipmap.home_default_head_icon,vh.ivIcon);
            vh.tvName.setText(list.get(position).getSjUserName());
            // VISIBLE is set again in the else branch because a recycled holder may still be
            // hidden from an earlier row with no opinion.
            if(TextUtils.isEmpty(list.get(position).getSjOpinion())){
                vh.tvOpinion.setVisibility(View.GONE);
            }else {
                vh.tvOpinion.setVisibility(View.VISIBLE);
                vh.tvOpinion.setText(list.get(position).getSjOpinion());
            }

            // Keeps only the text before the first space, e.g. "day time" becomes "day";
            // createDate must be non-null and contain a space, since indexOf returns -1 otherwise
            // and substring then throws.
            String date = list.get(position).getCreateDate();
            vh.tvTime.setText(date.substring(0,date.indexOf(" ")));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DocumentInfo info = new DocumentInfo();

                }
            });
            // This listener is the one left on the row, so a tap opens the document list; the cast
            // needs the adapter's Context to be an Activity.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNav.startDocumentListActivity((Activity) context);

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return list == null?0:list.size();
    }


    /**
     * Looks up the five row views once per inflated layout so each bind only sets values.
     */
    private class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvTitle;
        private ImageView ivIcon;
        private TextView tvName;
        private TextView tvOpinion;
        private TextView tvTime;
        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView)itemView.findViewById(R.id.tv_title);
            ivIcon = (ImageView)itemView.findViewById(R.id.iv_icon);
            tvName = (TextView)itemView.findViewById(R.id.tv_name);
            tvOpinion = (TextView)itemView.findViewById(R.id.tv_opinion);
            tvTime = (TextView)itemView.findViewById(R.id.tv_time);
        }
    }
}
