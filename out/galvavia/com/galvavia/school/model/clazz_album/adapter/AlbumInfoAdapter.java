/*
 * Binds each UpImageInfo in the list to one item view by loading its image address into iv_photo
 * with Glide, showing load_icon while the load runs and again if it fails.
 */
package com.galvavia.school.model.clazz_album.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvavia.school.R;
import com.galvavia.school.model.clazz_album.bean.UpImageInfo;

import java.util.List;

/**班级相册适配器*/

public class AlbumInfoAdapter extends BaseQuickAdapter<UpImageInfo, BaseViewHolder> {

    public AlbumInfoAdapter(int layoutResId, List<UpImageInfo> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpImageInfo item) {
        // No scaling is requested here, unlike the edit adapter's centerCrop, so the view's own
        // scale type decides how the picture fits.
        Glide.with(mContext)
                .load(item.getImg())
                .placeholder(R.mipmap.load_icon)
                .error(R.mipmap.load_icon)
                .into((ImageView) helper.getView(R.id.iv_photo));
    }
}
