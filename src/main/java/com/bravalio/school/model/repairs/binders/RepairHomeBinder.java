/*
 * Draws one repair record on the home list and opens RepairDetailActivity when the row is tapped.
 * The record's state string selects a status icon and is turned into an int extra. The id and the
 * binder's option are passed along unchanged, so the detail screen gets the state, id and option
 * in one Bundle.
 */
package com.bravalio.school.model.repairs.binders;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.bravalio.school.R;
import com.bravalio.school.model.repairs.bean.RepairHomeBean;
import com.bravalio.school.model.repairs.ui.RepairDetailActivity;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.GlideImgManager;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * desc: 主页的报修item
 */
public class RepairHomeBinder extends ItemBinder<RepairHomeBean, RepairHomeBinder.ViewHolder> {

    private static final String TAG = "RepairHomeBinder";
    private Context context;
    /**
     * Set from the adapter's fragmentTag and sent as repair_option. The click listener reads this
     * field at click time, so setOption also changes rows that are already bound.
     */
    private int option;


    public RepairHomeBinder(Context context, int option) {
        super();
        this.context = context;
        this.option = option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_repair_home_fragment, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, final RepairHomeBean item) {

        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        // createDate must match yyyy-MM-dd HH:mm:ss, or parsing throws IllegalArgumentException.
        // The day and the hour-and-minute go to two separate labels.
        DateTime dateTime = DateTime.parse(item.getCreateDate(), fmt);
        holder.tvTimeDay.setText(dateTime.toString("yyyy.MM.dd"));
        holder.tvTimeHour.setText(dateTime.toString("HH:mm"));

        holder.tvUser.setText(item.getCreator());
        holder.tvClass.setText(item.getClassName());
        holder.tvAddr.setText(item.getAddr());
        holder.tvType.setText(item.getRepairsType());

        // States "0", "1" and "2" each get an icon. Any other value loads nothing, so the view
        // keeps whatever image it held before.
        if (TextUtils.equals(item.getState(), "0")) {
            GlideImgManager.glideLoader(R.mipmap.repair_proceeding_icon, holder.ivType);
        } else if (TextUtils.equals(item.getState(), "1")) {
            GlideImgManager.glideLoader(R.mipmap.repair_waiting_icon, holder.ivType);
        } else if (TextUtils.equals(item.getState(), "2")) {
            GlideImgManager.glideLoader(R.mipmap.repair_done_icon, holder.ivType);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new Bundle is built on each click. For a state outside "0" to "2", no
                // repair_state entry is put, so the detail screen finds the key absent.
                Bundle bundle = new Bundle();
                if (TextUtils.equals(item.getState(), "0")) {
                    bundle.putInt("repair_state", 0);
                } else if (TextUtils.equals(item.getState(), "1")) {
                    bundle.putInt("repair_state", 1);
                } else if (TextUtils.equals(item.getState(), "2")) {
                    bundle.putInt("repair_state", 2);
                }
                // repairsId and repair_option are always added, whatever the state.
                bundle.putString("repairsId", item.getId());
                bundle.putInt("repair_option", option);
                // The cast requires the context to be an Activity; the final false is passed
                // through to ActivityUtil.goForward.
                ActivityUtil.goForward((Activity) context, RepairDetailActivity.class, bundle, false);
            }
        });

    }

    @Override
    public boolean canBindData(Object item) {
        // Any RepairHomeBean is accepted, so this binder handles every row of RepairHomeAdapter.
        return item instanceof RepairHomeBean;
    }

    static class ViewHolder extends BaseViewHolder<RepairHomeBean> {

        private TextView tvTimeDay;
        private TextView tvTimeHour;
        private TextView tvUser;
        private TextView tvClass;
        private TextView tvAddr;
        private TextView tvType;
        private ImageView ivType;

        public ViewHolder(View itemView) {
            super(itemView);

            tvTimeDay = (TextView) itemView.findViewById(R.id.tv_time_day);
            tvTimeHour = (TextView) itemView.findViewById(R.id.tv_time_hour);
            tvUser = (TextView) itemView.findViewById(R.id.tv_user_name);
            tvClass = (TextView) itemView.findViewById(R.id.tv_clazz);
            tvAddr = (TextView) itemView.findViewById(R.id.tv_addr);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            ivType = (ImageView) itemView.findViewById(R.id.iv_type);
        }
    }
}
