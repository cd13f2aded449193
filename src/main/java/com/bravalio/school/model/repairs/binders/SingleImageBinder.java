/*
 * Draws one image path as a square cell. The grid spacing decoration is supplied to the base
 * class, so an owning adapter can expose it through its decoration manager.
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
import com.bravalio.school.util.GlideImgManager;

/**
 * desc: 正方形显示图片
 */
public class SingleImageBinder extends ItemBinder<String, SingleImageBinder.ViewHolder> {

    private Context context;

    public SingleImageBinder(Context context, int spacing){
        super(new GridInsetDecoration(spacing));
        this.context = context;
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_square_image,parent,false));
    }

    @Override
    public void bind(ViewHolder holder, String imagePath) {
        // R.mipmap.no_img is passed for both resource arguments of GlideImgManager.glideLoader.
        GlideImgManager.glideLoader(context,imagePath,R.mipmap.no_img,R.mipmap.no_img,holder.ivImg);
    }

    @Override
    public boolean canBindData(Object item) {
        // Any String item matches, so an adapter using this binder should hold only image paths as
        // Strings.
        return item instanceof String;
    }

    static class ViewHolder extends BaseViewHolder<String> {

        private ImageView ivImg;
        public ViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }
}
