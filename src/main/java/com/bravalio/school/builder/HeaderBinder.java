/*
 * Binds Header entries as section titles with an optional edit button that toggles the header
 * between editing and saved states. This binder claims only headers whose shuffling is disabled. A
 * click flips the header's editing flag, calls onEditClick when editing starts or onSaveClick when
 * it ends, and swaps the button text to match.
 */
package com.bravalio.school.builder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.bravalio.school.R;
import com.bravalio.school.adapter.DragAndDropAdapter;
import com.bravalio.school.bean.Header;
import com.bravalio.school.util.ViewUtils;

public class HeaderBinder extends ItemBinder<Header, HeaderBinder.HeaderViewHolder> {

  /**
   * Set only by the one-argument constructor. The click handler calls it for any header that has
   * editing enabled.
   */
  private DragAndDropAdapter.CallBack editCallBack;

  public HeaderBinder() {
  }

  public HeaderBinder(DragAndDropAdapter.CallBack callBack) {
    this.editCallBack = callBack;
  }

  @Override
  public boolean canBindData(Object item) {
    return item instanceof Header && !((Header) item).isShuffleEnabled();
  }

  @Override
  public int getSpanSize(int position) {
    return position;
  }

  @Override
  public HeaderBinder.HeaderViewHolder create(LayoutInflater inflater, ViewGroup parent) {
    return new HeaderBinder.HeaderViewHolder(inflater.inflate(R.layout.customer_home_header, parent, false));
  }

  @Override
  public void bind(HeaderBinder.HeaderViewHolder holder, final Header item) {
    holder.header.setText(item.getHeaderInfo());
    if (item.isEditEnabled()) {
      ViewUtils.visible(holder.editBtn);
      holder.editBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          TextView editBtn = (TextView) view;
          // The flag is flipped before it is read, so a header that was not editing enters edit
          // mode on the first click and calls onEditClick.
          item.setEditing(!item.isEditing());
          if (item.isEditing()) {
            editCallBack.onEditClick();
            editBtn.setText("完成");
          } else {
            editCallBack.onSaveClick();
            editBtn.setText("编辑");
          }
        }
      });
    } else {
      ViewUtils.gone(holder.editBtn);
    }
  }

  static class HeaderViewHolder extends BaseViewHolder<Header> {
    TextView header;
    TextView editBtn;

    HeaderViewHolder(View itemView) {
      super(itemView);
      header = itemView.findViewById(R.id.title_text);
      editBtn = itemView.findViewById(R.id.edit_btn);
    }
  }
}
