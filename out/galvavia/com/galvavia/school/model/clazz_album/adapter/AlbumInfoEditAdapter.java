/*
 * Shows the album's images in edit mode: each UpImageInfo is drawn as a center-cropped picture
 * plus a check mark whose image follows the item's delete flag. Taps on the mark go to the
 * adapter's child-click listener, so the handler must flip isDel and refresh the item for the mark
 * to change.
 */
package com.galvavia.school.model.clazz_album.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvavia.school.R;
import com.galvavia.school.model.clazz_album.bean.UpImageInfo;

import java.util.List;

/**班级相册编辑状态适配器*/
public class AlbumInfoEditAdapter extends BaseQuickAdapter<UpImageInfo, BaseViewHolder> {

    public AlbumInfoEditAdapter(int layoutResId, List<UpImageInfo> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpImageInfo item) {
        Glide.with(mContext)
                .load(item.getImg())
                .placeholder(R.mipmap.load_icon)
                .error(R.mipmap.load_icon)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.iv_photo));
        // Registering rb sends its taps to the child-click listener instead of the item-click one.
        helper.addOnClickListener(R.id.rb);
        // Both branches set the mark because a recycled view would otherwise keep the previous
        // item's image.
        if(item.isDel()){
            helper.setImageResource(R.id.rb,R.mipmap.set_check);
        }else{
            helper.setImageResource(R.id.rb,R.mipmap.set_un_check);
        }
    }
}
