/*
 * Binds a grid of images being edited: an item whose image is the "add_pic" marker shows a fixed
 * add tile with no delete button, and every other item loads its image through GlideImgManager and
 * shows a delete button.
 */
package com.bravalio.school.model.growth_record.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.clazz_album.bean.UpImageInfo;
import com.bravalio.school.util.GlideImgManager;

import java.util.List;

public class TeacherMsgEditAdapter extends BaseQuickAdapter<UpImageInfo, BaseViewHolder> {


    public TeacherMsgEditAdapter(int layoutResId, List<UpImageInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpImageInfo item) {
        // Taps on the delete icon are reported through the adapter's child-click listener rather
        // than handled here.
        helper.addOnClickListener(R.id.iv_delete);
        ImageView imageView = helper.getView(R.id.iv_photo);
        // Calling equals on the literal keeps a null image value from throwing.
        if ("add_pic".equals(item.getImg())) {
            helper.setGone(R.id.iv_delete,false);
            helper.setImageResource(R.id.iv_photo, R.mipmap.add_pic);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            helper.setGone(R.id.iv_delete, true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // load_icon serves as both the placeholder and the error image.
            GlideImgManager.glideLoader(mContext, item.getImg(), R.mipmap.load_icon, R.mipmap.load_icon, (ImageView) helper.getView(R.id.iv_photo));
        }

    }
}
