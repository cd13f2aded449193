/*
 * Draws one picked image with a delete button, and reports taps as EventBus events. Tapping the
 * image posts the ImageInfo itself; tapping delete posts the item's local image value, so a
 * subscriber tells preview from removal by the event type. Spacing between grid cells comes from a
 * GridInsetDecoration built with the given space.
 */
package com.galvavia.school.model.repairs.binders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.bumptech.glide.Glide;
import com.galvavia.school.R;
import com.galvavia.school.builder.GridInsetDecoration;
import com.galvavia.school.model.clazz_album.bean.ImageInfo;

import org.greenrobot.eventbus.EventBus;

public class ImageInfoBinder extends ItemBinder<ImageInfo, ImageInfoBinder.ViewHolder> {
    private Context context;

    public ImageInfoBinder(Context context, int space) {
        // The decoration is handed to ItemBinder, which applies it to the cells this binder draws.
        super(new GridInsetDecoration(space));
        this.context = context;
    }


    @Override
    public ViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_image_info, viewGroup, false));
    }

    @Override
    public void bind(ImageInfoBinder.ViewHolder holder, ImageInfo item) {
        Glide.with(context)
                .load(item.getCheckLocalImg())
                .into(holder.ivImg);
        // Listeners are reassigned on every bind, so a recycled holder posts the item it currently
        // shows, not an earlier one.
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(item);
            }
        });
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the same local value that was loaded into the image view, identifying
                // which picked image to remove.
                EventBus.getDefault().post(item.getCheckLocalImg());
            }
        });
    }


    @Override
    public boolean canBindData(Object item) {
        return item instanceof ImageInfo;
    }

    /**
     * Looks up the image and delete views once per inflated cell, so bind only sets content.
     */
    static class ViewHolder extends BaseViewHolder<ImageInfo> {
        private ImageView ivImg;
        private ImageView ivDelete;


        public ViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);

        }


    }


}
