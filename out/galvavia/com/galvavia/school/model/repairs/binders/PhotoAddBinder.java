/*
 * Draws the trailing add-photo cell, reusing the picked-image layout with its delete icon hidden.
 * Glide loads the Integer item at 30dp square. Tapping the cell posts the string "addPhoto" on
 * EventBus for a subscriber to act on.
 */
package com.galvavia.school.model.repairs.binders;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.bumptech.glide.Glide;
import com.galvavia.school.R;
import com.galvavia.school.util.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public class PhotoAddBinder extends ItemBinder<Integer, PhotoAddBinder.ViewHolder> {
    private Context context;

    public PhotoAddBinder(Context context) {
        this.context = context;
    }


    @Override
    public ViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_image_info, viewGroup, false));
    }

    @Override
    public void bind(ViewHolder holder, Integer item) {
        // context is cast to Activity for the dp conversion, so this binder must be built with an
        // Activity. override fixes the loaded size at 30dp on each side instead of filling the
        // cell.
        Glide.with(context).load(item).override(ViewUtils.dp2px((Activity) context, 30), ViewUtils.dp2px((Activity) context, 30)).into(holder.ivImg);
        // The layout is shared with ImageInfoBinder, so the delete icon must be hidden here.
        ViewUtils.gone(holder.ivDelete);

    }


    @Override
    public boolean canBindData(Object item) {
        // Every Integer matches, so any Integer placed in the same adapter is drawn as an
        // add-photo cell.
        return item instanceof Integer;
    }

    static class ViewHolder extends BaseViewHolder<Integer> {
        private ImageView ivImg;

        private ImageView ivDelete;


        public ViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);

            // Set once in the constructor because the posted event does not depend on the item;
            // the item argument goes unused.
            setItemClickListener(new ItemViewHolder.OnItemClickListener<Integer>() {
                @Override
                public void onItemClick(View v, Integer item) {
                    EventBus.getDefault().post("addPhoto");

                }
            });


        }


    }


}
