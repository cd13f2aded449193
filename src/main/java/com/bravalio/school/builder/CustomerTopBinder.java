/*
 * Binds ModuleInfo items into grid cells that show a title, a large icon chosen from the item's
 * key and an unread badge. GridInsetDecoration spaces the cells for the given span count. A tap
 * posts a HomeModuleClickEvent carrying the item's key on the default EventBus, so whatever reacts
 * to module taps must be registered there to receive it.
 */
package com.bravalio.school.builder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.bravalio.school.R;
import com.bravalio.school.bean.ModuleInfo;
import com.bravalio.school.event.HomeModuleClickEvent;
import com.bravalio.school.util.CustomerModuleUtil;

import org.greenrobot.eventbus.EventBus;

public class CustomerTopBinder extends ItemBinder<ModuleInfo, CustomerTopBinder.ViewHolder> {

    public CustomerTopBinder(int spanCount) {
        super(new GridInsetDecoration(spanCount));
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.customer_top_item, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, ModuleInfo item) {
        holder.contentText.setText(item.getTitle());
        // Uses the CustomerModuleUtil singleton to map the key to an image resource.
        holder.contentImage.setImageResource(CustomerModuleUtil.getInstance().getModuleBigImage(item.getKey()));
        // The badge shows only for a positive count on a key other than "notice". A count of zero
        // or less, or the notice key, hides it, so a recycled cell never keeps an old badge.
        if (item.getUnReadNumber() > 0) {
            if (TextUtils.equals(item.getKey(), "notice")) {
                holder.contentNum.setVisibility(View.GONE);
            } else {
                holder.contentNum.setVisibility(View.VISIBLE);
                UnreadMsgUtils.show(holder.contentNum, item.getUnReadNumber());
            }
        } else {
            holder.contentNum.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof ModuleInfo;
    }

    static class ViewHolder extends BaseViewHolder<ModuleInfo> {
        private TextView contentText;
        private ImageView contentImage;
        private MsgView contentNum;

        ViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.content_text);
            contentImage = (ImageView) itemView.findViewById(R.id.content_image);

            contentNum = (MsgView) itemView.findViewById(R.id.num_mv);

            // The listener is set once per holder and receives whichever item is bound when the
            // click happens.
            setItemClickListener(new ItemViewHolder.OnItemClickListener<ModuleInfo>() {
                @Override
                public void onItemClick(View v, ModuleInfo item) {
                    EventBus.getDefault().post(new HomeModuleClickEvent(item.getKey()));
                }
            });
        }
    }
}
