/*
 * Fills one handling step of a repair detail in a multi-view RecyclerView adapter: handler name,
 * time, optional text, optional image grid, a state icon and label, a timeline dot and a call
 * button. The setHasComment flag is shared by every row this binder fills, so it must be set
 * before binding. With the flag set every dot is gray; without it only the row at adapter position
 * 0 gets the red dot. canBindData sends only ListDutyBean items here, and the context must be an
 * Activity because bind casts it.
 */
package com.bravalio.school.model.repairs.binders;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.bravalio.school.R;
import com.bravalio.school.model.repairs.adapter.RepairDetailImageAdapter;
import com.bravalio.school.model.repairs.bean.RepairDetailBean;
import com.bravalio.school.util.GlideImgManager;
import com.bravalio.school.util.MyTools;
import com.bravalio.school.util.ViewUtils;

import java.util.Arrays;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * desc: 处理环节
 */
public class RepairDetailDealWithBinder extends ItemBinder<RepairDetailBean.ListDutyBean, RepairDetailDealWithBinder.ViewHolder> {

    private Context context;
    /**
     * Holds for the whole list, not for one item; rows already bound keep their dots until they
     * are bound again.
     */
    private boolean isHasComment = false;

    public RepairDetailDealWithBinder(Context context) {
        super();
        this.context = context;
    }

    public void setHasComment(boolean hasComment) {
        isHasComment = hasComment;
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new RepairDetailDealWithBinder.ViewHolder(inflater.inflate(R.layout.item_repair_detail_deal_with, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, final RepairDetailBean.ListDutyBean item) {

        // createDate must match this pattern or DateTime.parse throws; seconds are dropped, so
        // 09:30:59 shows as 09:30.
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        DateTime dateTime = DateTime.parse(item.getCreateDate(), fmt);
        holder.tvTime.setText(dateTime.toString("yyyy.MM.dd HH:mm"));

        // The manager name wins; the creator name is shown only when the manager name is null or
        // empty.
        if (TextUtils.isEmpty(item.getManName())) {
            holder.tvUser.setText(item.getCreName());
        } else {
            holder.tvUser.setText(item.getManName());
        }

        // The view is shown or hidden in both branches, so a recycled holder never keeps the
        // visibility left by its previous item.
        if (!TextUtils.isEmpty(item.getContent())) {
            ViewUtils.visible(holder.layoutContent);
            holder.tvContent.setText(item.getContent());
        } else {
            ViewUtils.gone(holder.layoutContent);
        }

        // 图片
        if (TextUtils.isEmpty(item.getImages()) && TextUtils.isEmpty(item.getDoneImages())) {
            ViewUtils.gone(holder.layoutDone);
        } else {
            // doneImages wins over images: with images "a,b" and doneImages "c", the grid shows
            // only "c". The outer check ensures at least one of them is non-empty here.
            String[] imgArray;
            // 有doneImages的话就使用doneImages
            if (TextUtils.isEmpty(item.getDoneImages())){
                imgArray = item.getImages().split(",");
            }else{
                imgArray = item.getDoneImages().split(",");
            }
            ViewUtils.visible(holder.layoutDone);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
            RepairDetailImageAdapter adapter = new RepairDetailImageAdapter(context, ViewUtils.dp2px((Activity) context,10));
            adapter.setSpanCount(3);
            // Clearing old decorations stops a recycled holder from stacking another spacing
            // decoration on each bind.
            while (holder.recyclerView.getItemDecorationCount() > 0) {
                holder.recyclerView.removeItemDecorationAt(0);
            }
            holder.recyclerView.addItemDecoration(adapter.getItemDecorationManager());
            gridLayoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());
            holder.recyclerView.setLayoutManager(gridLayoutManager);
            holder.recyclerView.setAdapter(adapter);
            adapter.addDatas(Arrays.asList(imgArray));
        }

        // Only the exact string "2" counts as finished; any other value, null included, shows the
        // in-progress icon and label. TextUtils.equals accepts null, so a missing state does not
        // throw.
        if (!TextUtils.equals(item.getState(), "2")) {
            GlideImgManager.glideLoader(R.mipmap.home_bx_doing_icon, holder.ivSign);
            holder.tvState.setText("正在处理...");
        } else {
            GlideImgManager.glideLoader(R.mipmap.home_bx_worked_icon, holder.ivSign);
            holder.tvState.setText("处理完成");
        }

        // When the list has a comment, no handling row is red. Otherwise the first row by adapter
        // position is red and the rest are gray; each branch sets both dots, so recycled holders
        // never show both.
        if (isHasComment){
            // 当含有评论的时候，只有评论含有红点，其他均为灰点
            ViewUtils.visible(holder.dotGray);
            ViewUtils.gone(holder.dotRed);
        }else{
            // 如果没有评论，那么锁定第一个为红点
            if (holder.getAdapterPosition() == 0){
                ViewUtils.visible(holder.dotRed);
                ViewUtils.gone(holder.dotGray);
            }else{
                ViewUtils.visible(holder.dotGray);
                ViewUtils.gone(holder.dotRed);
            }
        }

        // The listener is set again on every bind so that a recycled row dials the phone of the
        // item it now shows. It captures item, which is why the parameter is final.
        holder.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyTools.callPhone(context,item.getPhone());
            }
        });

    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof RepairDetailBean.ListDutyBean;
    }

    static class ViewHolder extends BaseViewHolder<RepairDetailBean.ListDutyBean> {

        private ImageView ivSign;
        private TextView tvState;
        private TextView tvTime;
        private TextView tvUser;
        private ImageView ivCall;
        private LinearLayout layoutDone;
        private RelativeLayout layoutContent;
        private TextView tvContent;
        private RecyclerView recyclerView;
        /**
         * The red dot is a RelativeLayout and the gray dot a plain View; bind shows exactly one of
         * them.
         */
        private RelativeLayout dotRed;
        private View dotGray;

        public ViewHolder(View itemView) {
            super(itemView);
            ivSign = (ImageView) itemView.findViewById(R.id.iv_sign);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvUser = (TextView) itemView.findViewById(R.id.tv_user);
            ivCall = (ImageView) itemView.findViewById(R.id.iv_call);
            layoutDone = (LinearLayout) itemView.findViewById(R.id.ll_done_layout);
            layoutContent = (RelativeLayout) itemView.findViewById(R.id.rl_content_layout);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv);
            dotRed = (RelativeLayout) itemView.findViewById(R.id.rl_red_dot);
            dotGray = itemView.findViewById(R.id.view_gray_dot);
        }
    }

}
