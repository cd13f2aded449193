/*
 * Binds GridItem module entries into drawer cells that show a title and a small icon. Clicking a
 * cell posts a HomeModuleClickEvent carrying the item's module key on the default EventBus. Unlike
 * the grid binders, it has no constructor taking an inset, so no spacing decoration is set here.
 */
package com.bravalio.school.builder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.bravalio.school.R;
import com.bravalio.school.bean.GridItem;
import com.bravalio.school.event.HomeModuleClickEvent;
import com.bravalio.school.util.CustomerModuleUtil;

import org.greenrobot.eventbus.EventBus;

public class HomeDrawerModuleBinder extends ItemBinder<GridItem, HomeDrawerModuleBinder.ItemViewHolder> {

    @Override
    public ItemViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ItemViewHolder( inflater.inflate( R.layout.item_home_drawer_module, parent, false ) );
    }

    @Override
    public void bind(ItemViewHolder holder, GridItem item) {
        holder.contentText.setText( item.getData() );
        // The int returned for the module key is used directly as a drawable resource id.
        int resource = CustomerModuleUtil.INSTANCE.getModuleSmallImage(item.getModuleKey());
        holder.contentImage.setImageResource( resource );
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof GridItem;
    }

    static class ItemViewHolder extends BaseViewHolder<GridItem> {
        private TextView contentText;
        private ImageView contentImage;

        ItemViewHolder(View view) {
            super( view );
            contentText = view.findViewById( R.id.tv_title );
            contentImage = view.findViewById( R.id.iv_icon );

            // The listener is registered once, when the holder is built. It reads the module key
            // from the itemData it receives, not from a captured item, so one listener serves
            // every item the holder later shows.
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
