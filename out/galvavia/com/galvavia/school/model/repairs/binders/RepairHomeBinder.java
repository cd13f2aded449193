/*
 * Binds one repair record to each list row. It inflates the row layout, splits the creation
 * timestamp into separate day and time labels, fills the text fields, picks a status icon from the
 * state code and opens the repair detail screen when the row is tapped. The holder looks up its
 * views once when created, so bind only sets values. The option given to the constructor is stored
 * and passed unchanged to the detail screen.
 */
package com.galvavia.school.model.repairs.binders;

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
import com.bumptech.glide.Glide;
import com.galvavia.school.R;
import com.galvavia.school.model.repairs.bean.RepairHomeBean;
import com.galvavia.school.model.repairs.ui.RepairDetailActivity;
import com.galvavia.school.util.ActivityUtil;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Description :报修首页adapter
 */
public class RepairHomeBinder extends ItemBinder<RepairHomeBean, RepairHomeBinder.ViewHolder> {

    private static final String TAG = "RepairHomeBinder";

    /**
     * Used for Glide requests and, cast to Activity, as the starting point for navigation, so it
     * has to be an Activity instance.
     */
    private Context context;
    /**
     * Sent as repair_option in every detail-screen bundle; nothing else in this binder reads it.
     */
    private int option = 0;

    public RepairHomeBinder(Context context,int option) {
        this.context = context;
        this.option = option;
    }

    @Override
    public RepairHomeBinder.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false so the adapter, not the inflater, adds the row to the parent,
        // while the parent's layout params still apply.
        return new RepairHomeBinder.ViewHolder(inflater.inflate(R.layout.item_repair_home_fragment, parent, false));
    }

    @Override
    public void bind(RepairHomeBinder.ViewHolder holder, RepairHomeBean item) {

        // The creation date has to match this pattern exactly, because Joda's parse throws
        // IllegalArgumentException on text that does not.
        DateTimeFormatter isoFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        DateTime dateTime = DateTime.parse(item.getCreateDate(), isoFormat);
        // The seconds from the source value are dropped: the day label uses dots as separators and
        // the time label keeps only hour and minute.
        holder.tvTimeDay.setText(dateTime.toString("yyyy.MM.dd"));
        holder.tvTimeHour.setText(dateTime.toString("HH:mm"));
        holder.tvUser.setText(item.getCreator());
        holder.tvClass.setText(item.getClassName());
        holder.tvAddr.setText(item.getAddr());
        holder.tvType.setText(item.getRepairsType());
        // State codes 0, 1 and 2 each map to one icon; any other value loads nothing into ivType.
        if(TextUtils.equals(item.getState(),"0")){//进行中
            Glide.with(context)
                    .load(R.mipmap.repair_proceeding_icon)
                    .into(holder.ivType);
        }else if(TextUtils.equals(item.getState(),"1")){//未开始
            Glide.with(context)
                    .load(R.mipmap.repair_waiting_icon)
                    .into(holder.ivType);
        }else if(TextUtils.equals(item.getState(),"2")){//已完成
            Glide.with(context)
                    .load(R.mipmap.repair_done_icon)
                    .into(holder.ivType);
        }

        // A new listener is set on every bind and captures the current item, so a recycled row
        // opens the record it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The same state mapping is repeated so the detail screen gets repair_state as an
                // int; for any other code the key is left out of the bundle.
                if(TextUtils.equals(item.getState(),"0")){//进行中
                    bundle.putInt("repair_state",0);
                }else if(TextUtils.equals(item.getState(),"1")){//未开始
                    bundle.putInt("repair_state",1);
                }else if(TextUtils.equals(item.getState(),"2")){//已完成
                    bundle.putInt("repair_state",2);
                }

                bundle.putString("repairsId",item.getId());
                bundle.putInt("repair_option",option);
                // This cast throws ClassCastException unless the constructor was given an
                // Activity.
                ActivityUtil.goForward((Activity) context,RepairDetailActivity.class,bundle,false);
            }
        });
    }

    @Override
    public boolean canBindData(Object o) {
        // Only RepairHomeBean items are accepted, so the adapter routes just those items to this
        // binder.
        return o instanceof RepairHomeBean;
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
