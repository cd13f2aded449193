/*
 * Binds GridItem modules into a customizable home grid in which getState picks the look. State 1
 * shows a remove badge, state 2 an add badge, and any other value a plain white cell with no
 * badge. Tapping the badge flips the item between 1 and 2 and posts CommonEvent or
 * CustomerAllEvent with the module key. Tapping the cell itself posts HomeModuleClickEvent. All
 * three events go to the default EventBus.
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
import com.bravalio.school.event.HomeModuleClickEvent;
import com.bravalio.school.util.CustomerModuleUtils;

import org.greenrobot.eventbus.EventBus;

public class HomeGridItemBinder extends ItemBinder<GridItem, HomeGridItemBinder.ItemViewHolder> {

    /**
     * The pixel inset is applied equally on every side of each cell.
     */
    public HomeGridItemBinder(int inset) {
        super( new GridInsetDecoration( inset ) );
    }

    //创建新的itemVIew
    @Override
    public ItemViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ItemViewHolder( inflater.inflate( R.layout.customer_grid_item, parent, false ) );
    }

    @Override
    public void bind(ItemViewHolder holder, GridItem item) {
        holder.contentText.setText( item.getData() );
        // The module key is mapped to a drawable resource id used for the icon.
        int resource = CustomerModuleUtils.getModuleSmallImage(item.getModuleKey());
        holder.contentImage.setImageResource( resource );

        // Every branch sets both the background and the badge visibility, so a reused holder drops
        // the previous item's look. States 1 and 2 share the grey background and differ only in
        // the badge image.
        if (item.getState() == 1) {
            holder.mainLayout.setBackgroundColor(Color.parseColor( "#eeeeee" ));
            holder.opBtn.setVisibility(View.VISIBLE);
            holder.opBtn.setImageResource(R.mipmap.customer_remove);
        } else if (item.getState() == 2) {
            holder.mainLayout.setBackgroundColor(Color.parseColor( "#eeeeee" ));
            holder.opBtn.setVisibility(View.VISIBLE);
            holder.opBtn.setImageResource( R.mipmap.customer_add );
        } else {
            holder.mainLayout.setBackgroundColor(Color.parseColor( "#ffffff" ));
            holder.opBtn.setVisibility(View.GONE);
        }

        holder.opBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state on the item changes before the event is posted, and the badge picture
                // follows on the item's next bind. From 1 the item becomes 2 and posts
                // CommonEvent; from 2 it becomes 1 and posts CustomerAllEvent; other states do
                // nothing.
                if (item.getState() == 1) {
                    item.setState( 2 );
                    EventBus.getDefault().post(new CommonEvent(item.getModuleKey()));
                } else if (item.getState() == 2) {
                    item.setState( 1 );
                    EventBus.getDefault().post(new CustomerAllEvent(item.getModuleKey()));
                }

            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof GridItem;
    }

    static class ItemViewHolder extends BaseViewHolder<GridItem> {
        private TextView contentText;
        private ImageView contentImage,opBtn;
        private RelativeLayout mainLayout;
        ItemViewHolder(View view) {
            super( view );
            contentText = view.findViewById( R.id.content_text );
            contentImage = view.findViewById( R.id.content_image );
            opBtn = view.findViewById( R.id.op_btn );
            mainLayout = view.findViewById( R.id.main_layout );

            // The listener is set once per holder and uses the itemData it receives, so it reports
            // whichever module the holder currently shows.
            setItemClickListener( new com.ahamed.multiviewadapter.ItemViewHolder.OnItemClickListener<GridItem>() {
                @Override
                public void onItemClick(View clickedView, GridItem itemData) {
                    // send module click event
                    EventBus.getDefault().post(new HomeModuleClickEvent(itemData.getModuleKey()));
                }
            });
        }

    }
}
