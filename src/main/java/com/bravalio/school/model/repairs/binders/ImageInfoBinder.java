/*
 * Draws one chosen evidence photo with a delete icon and reports taps on EventBus instead of
 * through callbacks. Tapping the image posts the ImageInfo itself. Tapping delete posts its local
 * path as a String, which is the same event type PhotoAddBinder uses for its add-photo signal, so
 * String subscribers must tell the two apart by value.
 */
package com.bravalio.school.model.repairs.binders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.bravalio.school.R;
import com.bravalio.school.builder.GridInsetDecoration;
import com.bravalio.school.model.clazz_album.bean.ImageInfo;
import com.bravalio.school.util.GlideImgManager;

import org.greenrobot.eventbus.EventBus;

/**
 * desc:报修证据图片
 */
public class ImageInfoBinder extends ItemBinder<ImageInfo,ImageInfoBinder.ViewHolder>{

    private Context context;

    public ImageInfoBinder(Context context, int spacing) {
        // The GridInsetDecoration handed to the base class spaces the photo cells by the given
        // spacing.
        super(new GridInsetDecoration(spacing));
        this.context = context;
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_image_info, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, final ImageInfo item) {
        // The thumbnail and the delete event both use getCheckLocalImg, so the posted path matches
        // the image that was shown.
        GlideImgManager.glideLoader(item.getCheckLocalImg(),holder.ivImg);
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(item);
            }
        });

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(item.getCheckLocalImg());
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        // Only ImageInfo items reach this binder; the Integer add-photo tile goes to
        // PhotoAddBinder.
        return item instanceof ImageInfo;
    }

    static class ViewHolder extends BaseViewHolder<ImageInfo>{

        private ImageView ivImg;
        private ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }
}
