/*
 * Binds ModuleInfo items as full-width rows with a title, a large icon for the item's key and a
 * checked or unchecked mark. Tapping a row toggles its selection state, and bind draws the mark
 * from isItemSelected, so the mark matches the selection whenever the row is bound. The decorator
 * passed to the constructor supplies the spacing.
 */
package com.bravalio.school.builder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.ahamed.multiviewadapter.util.ItemDecorator;
import com.bravalio.school.R;
import com.bravalio.school.bean.ModuleInfo;
import com.bravalio.school.util.CustomerModuleUtil;

public class CustomerTopSingleBinder extends ItemBinder<ModuleInfo, CustomerTopSingleBinder.ViewHolder> {

    public CustomerTopSingleBinder(ItemDecorator decorator) {
        super(decorator);
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.customer_top_choose_item, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, ModuleInfo item) {
        holder.contentText.setText(item.getTitle());
        holder.contentImage.setImageResource(CustomerModuleUtil.getModuleBigImage(item.getKey()));
        // The mark is set on every bind in both states, so a recycled row never shows the previous
        // item's mark.
        holder.contentRb.setImageResource(holder.isItemSelected() ? R.mipmap.top_checked : R.mipmap.top_uncheck);
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof ModuleInfo;
    }

    // Each item spans the full row
    @Override
    public int getSpanSize(int maxSpanCount) {
        // With a 4-column grid this returns 4, so these rows never share a line with other items.
        return maxSpanCount;
    }

    static class ViewHolder extends BaseViewHolder<ModuleInfo> {
        private TextView contentText;
        private ImageView contentImage;
        private ImageView contentRb;

        ViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.content_text);
            contentImage = (ImageView) itemView.findViewById(R.id.content_image);
            contentRb = (ImageView) itemView.findViewById(R.id.content_rb);

            // Selection is toggled rather than set, so a second tap on the same row clears it.
            setItemClickListener(new ItemViewHolder.OnItemClickListener<ModuleInfo>() {
                @Override
                public void onItemClick(View v, ModuleInfo item) {
                    toggleItemSelection();
                }
            });
        }
    }
}
