/*
 * Binds one handling record of a repair into a row of a multi-view list. The row shows the time,
 * the handler, an optional message, the images, an in-progress or done icon, a timeline dot and a
 * call button. The owner calls setHasComment to choose the dot colours; it is read on each bind,
 * so it affects only rows bound after the call. Each bind creates new image adapters and click
 * listeners from the current item, so recycled holders keep nothing from earlier items. Times must
 * be in "yyyy-MM-dd HH:mm:ss" form, or parsing throws.
 */
package com.galvavia.school.model.repairs.binders;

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
import com.bumptech.glide.Glide;
import com.galvavia.school.R;
import com.galvavia.school.model.repairs.adapter.RepairDetailImageAdapter;
import com.galvavia.school.model.repairs.bean.RepairDetailBean;
import com.galvavia.school.util.MyTools;
import com.galvavia.school.util.ViewUtils;

import java.util.Arrays;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class RepairDetailDealWithBinder extends ItemBinder<RepairDetailBean.ListDutyBean, RepairDetailDealWithBinder.ViewHolder> {
    /**
     * Must be an Activity: bind casts it to convert 10dp to pixels, and it is passed to Glide and
     * to the phone call.
     */
    private Context context;
    /**
     * When true, every row shows the gray dot. When false, only the row at adapter position 0
     * shows the red dot.
     */
    private boolean isHasComment = false;

    public RepairDetailDealWithBinder(Context context) {
        this.context = context;

    }

    public void setHasComment(boolean hasComment) {
        isHasComment = hasComment;
    }

    @Override
    public ViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_repair_detail_deal_with, viewGroup, false));
    }

    @Override
    public void bind(ViewHolder holder, RepairDetailBean.ListDutyBean item) {
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        DateTime dateTime = DateTime.parse(item.getCreateDate(), dateTimeFormatter);
        holder.tvTime.setText(dateTime.toString("yyyy.MM.dd HH:mm"));
        //处理人和电话联系人的显示
        if (TextUtils.isEmpty(item.getManName())) {
            holder.tvUser.setText(item.getCreName());
        } else {
            holder.tvUser.setText(item.getManName());
        }
        //留言的显示
        if (!TextUtils.isEmpty(item.getContent())) {
            ViewUtils.visible(holder.layoutContent);
            holder.tvContent.setText(item.getContent());
        } else {
            ViewUtils.gone(holder.layoutContent);
        }
        //图片显示
        if (!TextUtils.isEmpty(item.getImages()) || !TextUtils.isEmpty(item.getDoneImages())) {
            ViewUtils.visible(holder.layoutDone);
            String[] imgs;
            // Only one list is shown, and doneImages takes priority: with images "a,b" and
            // doneImages "c", only "c" appears.
            if (TextUtils.isEmpty(item.getDoneImages())) {
                imgs = item.getImages().split(",");
            } else {
                imgs = item.getDoneImages().split(",");
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            RepairDetailImageAdapter repairDetailImageAdapter = new RepairDetailImageAdapter(context, ViewUtils.dp2px((Activity) context, 10));
            repairDetailImageAdapter.setSpanCount(3);
            // Clears decorations left by an earlier bind of this holder, so the spacing is applied
            // once rather than stacked.
            while (holder.recyclerView.getItemDecorationCount() > 0) {
                holder.recyclerView.removeItemDecorationAt(0);
            }
            holder.recyclerView.addItemDecoration(repairDetailImageAdapter.getItemDecorationManager());
            gridLayoutManager.setSpanSizeLookup(repairDetailImageAdapter.getSpanSizeLookup());
            holder.recyclerView.setLayoutManager(gridLayoutManager);
            holder.recyclerView.setAdapter(repairDetailImageAdapter);
            repairDetailImageAdapter.addDatas(Arrays.asList(imgs));
        } else {
            ViewUtils.gone(holder.layoutDone);
        }
        //state 状态显示
        if (!TextUtils.equals(item.getState(), "2")) {
            Glide.with(context).load(R.mipmap.home_bx_doing_icon).into(holder.ivSign);
            holder.tvState.setText("正在处理...");
        } else {
            Glide.with(context).load(R.mipmap.home_bx_worked_icon).into(holder.ivSign);
            holder.tvState.setText("处理完成");
        }
        //设置DOTS
        if (isHasComment) {
            //有点评
            ViewUtils.visible(holder.dotGray);
            ViewUtils.gone(holder.dotRed);
        } else {
            // getAdapterPosition counts all items in the adapter, including rows from other
            // binders. So the red dot goes to this binder's row only when it is the very first
            // item in the list.
            if (holder.getAdapterPosition() == 0) {
                ViewUtils.visible(holder.dotRed);
                ViewUtils.gone(holder.dotGray);
            } else {
                ViewUtils.visible(holder.dotGray);
                ViewUtils.gone(holder.dotRed);
            }
        }
        //点击打电话
        holder.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyTools.callPhone(context, item.getPhone());
            }
        });

    }


    @Override
    public boolean canBindData(Object item) {
        // Routes only handling-record items to this binder.
        return item instanceof RepairDetailBean.ListDutyBean;
    }

    /**
     * Looks up the row's views once when the holder is created, so bind only fills them.
     */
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
            dotGray = (View) itemView.findViewById(R.id.view_gray_dot);


        }


    }


}
