/*
 * Binds one appraisal of a repair into a row of a multi-view list: its time, star rating, text and
 * any images. The list calls create to inflate the row layout and bind to fill it, and uses
 * canBindData to route appraisal items to this binder. Images arrive as one comma-separated
 * string. For each bind they are shown in a three-column grid with a new image adapter.
 */
package com.galvavia.school.model.repairs.binders;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.galvavia.school.R;
import com.galvavia.school.model.repairs.adapter.RepairDetailImageAdapter;
import com.galvavia.school.model.repairs.bean.RepairDetailBean;
import com.galvavia.school.util.ViewUtils;
import com.xl.ratingbar.MyRatingBar;

import java.util.Arrays;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class RepairDetailCommentBinder extends ItemBinder<RepairDetailBean.AppraiseBean, RepairDetailCommentBinder.ViewHolder> {
    /**
     * Must be an Activity, because bind casts it to Activity to convert 10dp to pixels for the
     * image spacing.
     */
    private Context context;


    public RepairDetailCommentBinder(Context context) {
        this.context = context;
    }


    @Override
    public ViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_repair_detail_comment, viewGroup, false));
    }

    @Override
    public void bind(ViewHolder holder, RepairDetailBean.AppraiseBean item) {
        // createDate must match this pattern exactly, or Joda's parse throws
        // IllegalArgumentException. The output drops the seconds and uses dots in the date.
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        DateTime dateTime = DateTime.parse(item.getCreateDate(), dateTimeFormatter);
        holder.tvTime.setText(dateTime.toString("yyyy.MM.dd HH:mm"));
        // The state string holds the star count as decimal digits; a non-numeric or null value
        // makes parseInt throw NumberFormatException.
        holder.ratingBar.setStarNum(Integer.parseInt(item.getState()));
        holder.tvContent.setText(item.getContent());
        // A null or empty image string skips the whole grid setup for this bind.
        if (!TextUtils.isEmpty(item.getImages())) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            RepairDetailImageAdapter repairDetailImageAdapter = new RepairDetailImageAdapter(context, ViewUtils.dp2px((Activity) context, 10));
            repairDetailImageAdapter.setSpanCount(3);
            // A recycled holder still carries the decoration from its last bind. Clearing all
            // decorations first keeps the spacing from stacking up on every rebind.
            while (holder.recyclerView.getItemDecorationCount() > 0) {
                holder.recyclerView.removeItemDecorationAt(0);
            }
            holder.recyclerView.addItemDecoration(repairDetailImageAdapter.getItemDecorationManager());
            gridLayoutManager.setSpanSizeLookup(repairDetailImageAdapter.getSpanSizeLookup());
            holder.recyclerView.setLayoutManager(gridLayoutManager);
            holder.recyclerView.setAdapter(repairDetailImageAdapter);
            // Each comma-separated entry becomes one grid cell: a string of three names gives
            // three cells, filling one row of the three-column grid.
            repairDetailImageAdapter.addDatas(Arrays.asList(item.getImages().split(",")));
        }

    }

    @Override
    public boolean canBindData(Object item) {
        // Lets the multi-view adapter pick this binder only for appraisal items.
        return item instanceof RepairDetailBean.AppraiseBean;
    }

    static class ViewHolder extends BaseViewHolder<RepairDetailBean.AppraiseBean> {
        private TextView tvTime;
        private MyRatingBar ratingBar;
        private TextView tvContent;
        private RecyclerView recyclerView;


        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            ratingBar = (MyRatingBar) itemView.findViewById(R.id.rating_bar);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv);


        }


    }


}
