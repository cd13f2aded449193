/*
 * Draws the trailing add-photo tile from an Integer drawable resource id, reusing the evidence
 * photo layout with its delete icon taken out. A tap on the tile posts the fixed String "addPhoto"
 * on EventBus. Subscribers receive it alongside the path Strings that ImageInfoBinder posts on
 * delete.
 */
package com.bravalio.school.model.repairs.binders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.util.GlideImgManager;
import com.bravalio.school.util.ViewUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * desc:报修证据图片拍照选项
 */
public class PhotoAddBinder extends ItemBinder<Integer,PhotoAddBinder.ViewHolder>{

    private Context context;

    public PhotoAddBinder(Context context) {
        super();
        this.context = context;

    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        // This is the same layout as ImageInfoBinder, so the holder looks up the same iv_img and
        // iv_delete ids.
        return new PhotoAddBinder.ViewHolder(inflater.inflate(R.layout.item_image_info, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, Integer item) {
        GlideImgManager.glideLoader(item.intValue(),holder.ivImg);
        // The add tile carries no photo to remove, so the delete icon from the shared layout is
        // passed to ViewUtils.gone.
        ViewUtils.gone(holder.ivDelete);

    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof Integer;
    }

    static class ViewHolder extends BaseViewHolder<Integer>{

        private ImageView ivImg;
        private ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
            // The listener is registered once per holder through the library's item click hook
            // rather than on each bind, because the posted value does not depend on the item.
            this.setItemClickListener(new ItemViewHolder.OnItemClickListener<Integer>(){
                @Override
                public void onItemClick(View view, Integer item) {
                    EventBus.getDefault().post("addPhoto");
                }
            });
        }
    }
}
