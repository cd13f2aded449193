/*
 * Renders a mixed album list in which each MultipleItem's type picks its layout. Type 1 binds a
 * header with a title, a head image and an add button. Type 2 uses the no_photo_list layout. Type
 * 3 binds a cover image with its caption. Layouts are registered once in the constructor, and
 * convert then fills in only the views that belong to the type being bound.
 */
package com.galvavia.school.model.clazz_album.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvavia.school.R;
import com.galvavia.school.model.clazz_album.bean.MultipleItem;
import com.galvavia.school.util.GlideImgManager;

import java.util.List;

/**班级相册*/


public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {


    /**
     * The context argument is not stored; convert uses the base class's mContext instead.
     */
    public MultipleItemQuickAdapter(Context context, List data) {
        super(data);
        // These numbers must equal the types the items report, since convert switches on the same
        // values.
        addItemType(1, R.layout.rv_item_activity_hand_book_home_head);
        addItemType(2, R.layout.rv_item_activity_hand_book_home_no_photo_list);
        addItemType(3, R.layout.rv_item_activity_hand_book_home_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // Type 2 has no case, so its layout is shown as inflated, with no data bound.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_title, item.getName());
                GlideImgManager.glideLoader(mContext, item.getImg(), 0, 0, (ImageView) helper.getView(R.id.iv_head), 3);
                // The add button's taps are reported through the child-click listener.
                helper.addOnClickListener(R.id.iv_add);
                break;
            case 3:
                Glide.with(mContext)
                        .load(item.getImg())
                        .placeholder(R.mipmap.load_icon)
                        .error(R.mipmap.load_icon)
                        .into((ImageView) helper.getView(R.id.iv_cover));
                helper.setText(R.id.tv_cover, item.getName());
                break;
        }
    }
}
