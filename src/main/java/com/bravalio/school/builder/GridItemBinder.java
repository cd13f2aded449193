/*
 * Binds GridItem entries into grid cells that show a module's text and small icon, with an
 * optional action button and drag support. The binder registers a GridInsetDecoration built from
 * the given padding, and bind picks the background and button from the item's state. A button
 * click changes that state and posts a CommonEvent carrying the module key on the default
 * EventBus. The view holder's long-press listener starts a drag only for items in state 1.
 */
package com.bravalio.school.builder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.bravalio.school.R;
import com.bravalio.school.bean.GridItem;
import com.bravalio.school.event.CommonEvent;
import com.bravalio.school.util.CustomerModuleUtil;

import org.greenrobot.eventbus.EventBus;

public class GridItemBinder extends ItemBinder<GridItem, GridItemBinder.ItemViewHolder> {

  public GridItemBinder(int padding) {
    super(new GridInsetDecoration(padding));
  }

  @Override
  public boolean canBindData(Object item) {
    return item instanceof GridItem;
  }

  @Override
  public ItemViewHolder create(LayoutInflater inflater, ViewGroup parent) {
    return new ItemViewHolder(inflater.inflate(R.layout.customer_grid_item, parent, false));
  }

  @Override
  public void bind(ItemViewHolder holder, final GridItem item) {
    holder.contentText.setText(item.getData());
    holder.contentImage.setImageResource(CustomerModuleUtil.getModuleSmallImage(item.getModuleKey()));
    // States 1 and 2 share one background and show the button with different icons. Any other
    // state uses another background and hides the button, though the click listener below is still
    // attached.
    if (item.getState() == 1) {
      holder.mainLayout.setBackgroundColor(Color.parseColor("#eeeeee"));
      holder.opBtn.setVisibility(View.VISIBLE);
      holder.opBtn.setImageResource(R.mipmap.customer_remove);
    } else if (item.getState() == 2) {
      holder.mainLayout.setBackgroundColor(Color.parseColor("#eeeeee"));
      holder.opBtn.setVisibility(View.VISIBLE);
      holder.opBtn.setImageResource(R.mipmap.customer_add);
    } else {
      holder.mainLayout.setBackgroundColor(Color.parseColor("#f8f8f8"));
      holder.opBtn.setVisibility(View.GONE);
    }

    // The click sets state 2 on the bound item itself before posting, so any handler of the event
    // sees the updated item. The cell's look changes only when it is bound again, since nothing
    // here refreshes it.
    holder.opBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        item.setState(2);
        EventBus.getDefault().post(new CommonEvent(item.getModuleKey()));
      }
    });
  }

  static class ItemViewHolder extends BaseViewHolder<GridItem> {
    private TextView contentText;
    private ImageView contentImage;
    private ImageView opBtn;
    private RelativeLayout mainLayout;

    ItemViewHolder(View itemView) {
      super(itemView);
      contentText = itemView.findViewById(R.id.content_text);
      contentImage = itemView.findViewById(R.id.content_image);
      opBtn = itemView.findViewById(R.id.op_btn);
      mainLayout = itemView.findViewById(R.id.main_layout);
      // Returning true consumes the long press in every state, so an item not in state 1 neither
      // drags nor passes the press on.
      setItemLongClickListener(new ItemViewHolder.OnItemLongClickListener<GridItem>() {
        @Override
        public boolean onItemLongClick(View view, GridItem item) {
          if (item.getState() == 1) {
            startDrag();
          }
          return true;
        }
      });
    }

    @Override
    public int getDragDirections() {
      // up | down | left | right
      return 15;
    }
  }
}
