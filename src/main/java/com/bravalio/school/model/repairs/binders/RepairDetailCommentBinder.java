/*
 * Fills one row of a repair detail's appraisal list in a multi-view RecyclerView adapter. create
 * inflates the row and the ViewHolder finds its views once; bind then sets the time, star rating,
 * text and an optional three-column image grid from the item. canBindData sends only AppraiseBean
 * items to this binder.
 */
package com.bravalio.school.model.repairs.binders;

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
import com.xl.ratingbar.MyRatingBar;
import com.bravalio.school.R;
import com.bravalio.school.model.repairs.adapter.RepairDetailImageAdapter;
import com.bravalio.school.model.repairs.bean.RepairDetailBean;
import com.bravalio.school.util.ViewUtils;

import java.util.Arrays;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class RepairDetailCommentBinder extends ItemBinder<RepairDetailBean.AppraiseBean, RepairDetailCommentBinder.ViewHolder> {

    /**
     * Also cast to Activity for the 10dp conversion, so the caller must pass an Activity or bind
     * throws ClassCastException.
     */
    private Context context;

    public RepairDetailCommentBinder(Context context) {
        super();
        this.context = context;
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_repair_detail_comment, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, final RepairDetailBean.AppraiseBean item) {

        // createDate must match this exact pattern or DateTime.parse throws; the output drops the
        // seconds and uses dots, so 14:05:30 shows as 14:05.
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        DateTime dateTime = DateTime.parse(item.getCreateDate(), fmt);
        holder.tvTime.setText(dateTime.toString("yyyy.MM.dd HH:mm"));

        // The state string holds the star count, so Integer.parseInt throws NumberFormatException
        // if it is empty or not numeric.
        holder.ratingBar.setStarNum(Integer.parseInt(item.getState()));
        holder.tvContent.setText(item.getContent());

        if (!TextUtils.isEmpty(item.getImages())) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
            RepairDetailImageAdapter adapter = new RepairDetailImageAdapter(context, ViewUtils.dp2px((Activity) context,10));
            adapter.setSpanCount(3);
            // Holders are recycled, so decorations from an earlier bind are removed first;
            // otherwise each rebind would add another spacing decoration and the gaps would keep
            // growing.
            while (holder.recyclerView.getItemDecorationCount() > 0) {
                holder.recyclerView.removeItemDecorationAt(0);
            }
            holder.recyclerView.addItemDecoration(adapter.getItemDecorationManager());
            gridLayoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());
            holder.recyclerView.setLayoutManager(gridLayoutManager);
            holder.recyclerView.setAdapter(adapter);
            // Images come as one comma-separated string, so "a,b,c,d" gives four entries for the
            // adapter once it is attached.
            adapter.addDatas(Arrays.asList(item.getImages().split(",")));

        }

    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof RepairDetailBean.AppraiseBean;
    }

    static class ViewHolder extends BaseViewHolder<RepairDetailBean.AppraiseBean> {

        private TextView tvTime;
        private TextView tvContent;
        private RecyclerView recyclerView;
        private MyRatingBar ratingBar;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            ratingBar = (MyRatingBar) itemView.findViewById(R.id.rating_bar);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv);
        }
    }
}
