/*
 * Shows album photos in edit mode. Each photo has a mark at rb that reflects its isDel flag. Taps
 * on rb reach the adapter's child click listener. The mark only changes when the row is bound
 * again after isDel changes.
 */
package com.bravalio.school.model.clazz_album.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bravalio.school.R
import com.bravalio.school.model.clazz_album.bean.UpImageInfo

/**
 * desc   :相册详情-可编辑-适配器
 */
class AlbumInfoEditAdapter(layoutResId: Int, dataBeanList: MutableList<UpImageInfo>) :
        BaseQuickAdapter<UpImageInfo, BaseViewHolder>(layoutResId, dataBeanList) {

    override fun convert(helper: BaseViewHolder, item: UpImageInfo) {
        val ivPhoto = helper.getView<ImageView>(R.id.iv_photo)
        ivPhoto.load(item.img) {
            placeholder(R.mipmap.load_icon)
            error(R.mipmap.load_icon)
        }
        // This runs on each bind, so recycled views keep reporting rb taps for whichever item they
        // now show.
        helper.addOnClickListener(R.id.rb)
        // isDel true shows set_check and false shows set_un_check. Both branches set the image, so
        // a recycled view never keeps the previous item's state.
        if (item.isDel) {
            helper.setImageResource(R.id.rb, R.mipmap.set_check)
        } else {
            helper.setImageResource(R.id.rb, R.mipmap.set_un_check)
        }
    }
}
