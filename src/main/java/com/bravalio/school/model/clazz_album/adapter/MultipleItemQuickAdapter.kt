/*
 * Builds the class album home list from MultipleItem rows of three view types. Type 1 is a header
 * with title, image and an add button, type 2 is a no-photo row, and type 3 is an album cover
 * tile. Each item's type picks the layout registered in init, and convert fills the view by the
 * same number.
 */
package com.bravalio.school.model.clazz_album.adapter

import android.content.Context
import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bravalio.school.R
import com.bravalio.school.model.clazz_album.bean.MultipleItem

/**
 * desc   :相册首页列表Adapter
 */
class MultipleItemQuickAdapter(context: Context,
                               data: List<MultipleItem>) : BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder>(data) {
    /**
     * These numbers must equal the item type values that MultipleItem reports, or the rows will
     * not be matched to these layouts.
     */
    init {
        addItemType(1, R.layout.rv_item_activity_hand_book_home_head)
        addItemType(2, R.layout.rv_item_activity_hand_book_home_no_photo_list)
        addItemType(3, R.layout.rv_item_activity_hand_book_home_content)
    }

    override fun convert(helper: BaseViewHolder, item: MultipleItem?) {
        // Type 2 has no branch, so its layout is shown as inflated with nothing bound.
        when (helper.itemViewType) {
            1 ->{
                // A null item or name gives an empty title.
                helper.setText(R.id.tv_title, item?.name ?: "")
                val ivCover = helper.getView<ImageView>(R.id.iv_head)
                ivCover.load(item?.img)
                // Taps on iv_add are reported through the adapter's child click listener, not the
                // row click.
                helper.addOnClickListener(R.id.iv_add)
            }
            3 -> {
                val ivCover = helper.getView<ImageView>(R.id.iv_cover)
                // Unlike the header image, cover tiles show load_icon while loading and after a
                // failure.
                ivCover.load(item?.img) {
                    placeholder(R.mipmap.load_icon)
                    error(R.mipmap.load_icon)
                }
                helper.setText(R.id.tv_cover, item?.name?:"")
            }
        }
    }
}
