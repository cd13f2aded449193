/*
 * Shows album photos read-only. Each UpImageInfo row loads its img into iv_photo, and the adapter
 * registers no child click handling.
 */
package com.bravalio.school.model.clazz_album.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bravalio.school.R
import com.bravalio.school.model.clazz_album.bean.UpImageInfo

/**
 * desc   :相册详情-适配器
 */
class AlbumInfoAdapter(layoutResId: Int, dataBeanList: List<UpImageInfo>?) :
        BaseQuickAdapter<UpImageInfo, BaseViewHolder>(layoutResId, dataBeanList) {

    override fun convert(helper: BaseViewHolder, item: UpImageInfo) {
        val ivPhoto = helper.getView<ImageView>(R.id.iv_photo)
        // The same load_icon shows while loading and after a failure, so a bad or null URL leaves
        // the placeholder instead of a blank cell.
        ivPhoto.load(item.img) {
            placeholder(R.mipmap.load_icon)
            error(R.mipmap.load_icon)
        }
    }
}
