/*
 * Binds three kinds of rows in one list: a photo with an edit control, a message text field, and
 * an add-picture cell. Each item type is tied to its own layout in the constructor. The adapter
 * picks the branch from the row's view type. An editable message row writes typed text straight
 * back into its item, so the data list always holds the current text.
 */
package com.bravalio.school.model.growth_record.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.util.GlideImgManager;
import com.bravalio.school.model.clazz_album.bean.UpImageInfo;
import com.bravalio.school.model.growth_record.bean.CZXCPicMsgEditMultipleItem;

import java.util.List;

public class MsgMultipleItemQuickAdapter extends
        BaseMultiItemQuickAdapter<CZXCPicMsgEditMultipleItem, BaseViewHolder> {


    /**
     * The Context argument is not stored; the base class supplies mContext for image loading.
     */
    public MsgMultipleItemQuickAdapter(Context context,
                                       List data) {
        super(data);

        addItemType(CZXCPicMsgEditMultipleItem.PIC, R.layout.rv_item_czxc_pic);
        addItemType(CZXCPicMsgEditMultipleItem.MSG, R.layout.rv_item_czxc_msg);
        addItemType(CZXCPicMsgEditMultipleItem.ADDPIC, R.layout.rv_item_add_pic);

    }

    @Override
    protected void convert(BaseViewHolder helper, CZXCPicMsgEditMultipleItem item) {
        switch (helper.getItemViewType()) {
            case CZXCPicMsgEditMultipleItem.PIC:

                // Registers iv_edit as a child click, so taps reach the adapter's child-click
                // listener instead of the row's item click.
                helper.addOnClickListener(R.id.iv_edit);

                ImageView imageView = helper.getView(R.id.iv_photo);
                final UpImageInfo picsList = item.getPicsList();
                // The edit control's visibility follows the picture's isDel() flag on each bind,
                // so recycled rows don't keep the previous state.
                if (picsList.isDel()) {
                    helper.setGone(R.id.iv_edit, true);
                } else {
                    helper.setGone(R.id.iv_edit, false);
                }

                GlideImgManager.glideLoader(mContext, picsList.getImg(), R.mipmap.load_icon, R.mipmap.load_icon, imageView);


                break;
            // The add-picture cell binds nothing; its layout is static.
            case CZXCPicMsgEditMultipleItem.ADDPIC:

                break;
            case CZXCPicMsgEditMultipleItem.MSG:

                EditText editText = helper.getView(R.id.ed_msg);
                // The watcher from the row's previous bind is kept in the view tag. It must be
                // removed before setText, or the new text would be written into the item that row
                // showed before.
                if (editText.getTag() instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) editText.getTag());
                }
                editText.setText(item.getMsg());
                // Only editable items get a new watcher; a disabled field keeps none, because the
                // old one was already removed.
                if (item.isEdit()) {
                    editText.setEnabled(true);
                    TextWatcher mTextWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count,
                                                      int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before,
                                                  int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            item.setMsg(s.toString());
                        }
                    };
                    editText.addTextChangedListener(mTextWatcher);
                    // Storing the watcher in the tag lets the next bind of this recycled view find
                    // and remove it.
                    editText.setTag(mTextWatcher);
                } else {
                    editText.setEnabled(false);
                }
                break;
        }

    }


}
