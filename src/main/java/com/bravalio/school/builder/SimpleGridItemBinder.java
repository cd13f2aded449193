/*
 * Renders a GridItem as one cell of a customer module grid and lets the user switch the module
 * between two states. bind fills the text and icon, picks the background and button by the item's
 * state, and installs a click handler that flips the state and posts an EventBus event.
 * canBindData limits the binder to GridItem objects, and the spacing given to the constructor is
 * applied through a GridInsetDecoration.
 */
package com.bravalio.school.builder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.bravalio.school.R;
import com.bravalio.school.bean.GridItem;
import com.bravalio.school.event.CommonEvent;
import com.bravalio.school.event.CustomerAllEvent;
import com.bravalio.school.util.CustomerModuleUtil;

import org.greenrobot.eventbus.EventBus;

public class SimpleGridItemBinder extends ItemBinder<GridItem, SimpleGridItemBinder.ItemViewHolder> {

    /**
     * 构造
     *
     * @param spacing 间距
     */
    public SimpleGridItemBinder(int spacing) {
        super(new GridInsetDecoration(spacing));
    }

    @Override
    public ItemViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        // The row is inflated with attachToRoot false because the list attaches the row view
        // itself.
        return new ItemViewHolder(inflater.inflate(R.layout.customer_grid_item, parent, false));
    }

    @Override
    public void bind(final ItemViewHolder holder, final GridItem item) {
        holder.contentText.setText(item.getData());
        holder.contentImage.setImageResource(CustomerModuleUtil.getInstance().getModuleSmallImage(item.getModuleKey()));
        // State 1 shows the remove icon and state 2 the add icon, both on #eeeeee. Any other value
        // hides the button and uses the lighter #f8f8f8.
        if (item.getState() == 1) {
            holder.mainLayout.setBackgroundColor(Color.parseColor("#eeeeee"));
            holder.opBtn.setVisibility(View.VISIBLE);
            holder.opBtn.setImageResource(R.mipmap.customer_remove);
        } else if (item.getState() == 2) {
            holder.mainLayout.setBackgroundColor(Color.parseColor("#eeeeee"));
            holder.opBtn.setVisibility(View.VISIBLE);
            holder.opBtn.setImageResource(R.mipmap.customer_add);
        } else {
            holder.mainLayout.setBackgroundColor(Color.parseColor("#f8f8f8"));
            holder.opBtn.setVisibility(View.GONE);
        }
        // A new listener is set on each bind, so a recycled holder acts on the item it now shows
        // and not on the one it showed before.
        holder.opBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read at click time, not at bind time. State 1 becomes 2 and posts a
                // CommonEvent; state 2 becomes 1 and posts a CustomerAllEvent; each event carries
                // the module key. The icon is not redrawn here and shows the new state only after
                // bind runs again.
                if (item.getState() == 1) {
                    // 切换状态并发送事件
                    item.setState(2);
                    CommonEvent event = new CommonEvent(item.getModuleKey());
                    EventBus.getDefault().post(event);

                } else if (item.getState() == 2) {
                    // 切换状态并发送事件
                    item.setState(1);
                    CustomerAllEvent event = new CustomerAllEvent(item.getModuleKey());
                    EventBus.getDefault().post(event);
                }
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof GridItem;
    }

    /**
     * Caches the four row views once per holder, so bind does no view lookups.
     */
    static class ItemViewHolder extends BaseViewHolder<GridItem> {

        private TextView contentText;
        private ImageView contentImage;
        private ImageView opBtn;
        private RelativeLayout mainLayout;

        /**
         * 构造
         *
         * @param itemView 项视图
         */
        ItemViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.content_text);
            contentImage = itemView.findViewById(R.id.content_image);
            opBtn = itemView.findViewById(R.id.op_btn);
            mainLayout = itemView.findViewById(R.id.main_layout);
        }
    }
}
