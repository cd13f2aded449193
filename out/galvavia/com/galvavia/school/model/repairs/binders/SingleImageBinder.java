/*
 * Shows one image URL or path in each square grid cell and loads it with Glide, using a default
 * picture while loading and when loading fails. The constructor passes a grid inset decoration
 * with the given spacing to the base binder, and any String item in the adapter is accepted here.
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

/**
 * Description :单图片binder
 */
public class SingleImageBinder extends ItemBinder<String, SingleImageBinder.ViewHolder> {

    private Context context;

    public SingleImageBinder(Context context,int dp) {
        super(new GridInsetDecoration(dp));
        this.context = context;
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_square_image, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, String item) {

        // The same no_img resource is used as placeholder and as error image, so an empty or
        // broken source still shows the default picture.
        Glide.with(context)
                .load(item)
                .placeholder(R.mipmap.no_img)
                .error(R.mipmap.no_img)
                .into(holder.ivImg);
    }

    @Override
    public boolean canBindData(Object item) {
        // Every String is accepted, so in a shared adapter all string items land in this binder.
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
