// Stand-in for MultiViewAdapter 1.x (com.ahamed.multiviewadapter), written from the app's calls: creates and binds the holders of one kind of item.
package com.ahamed.multiviewadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ahamed.multiviewadapter.util.ItemDecorator;

public abstract class ItemBinder<M, VH extends ItemViewHolder<M>> {
    private final ItemDecorator itemDecorator;

    public ItemBinder() {
        this(null);
    }

    public ItemBinder(ItemDecorator itemDecorator) {
        this.itemDecorator = itemDecorator;
    }

    public abstract VH create(LayoutInflater inflater, ViewGroup parent);

    public abstract void bind(VH holder, M item);

    public abstract boolean canBindData(Object item);

    /** Columns this item takes in a grid of maxSpanCount columns; one by default. */
    public int getSpanSize(int maxSpanCount) {
        return 1;
    }

    ItemDecorator getItemDecorator() {
        return itemDecorator;
    }
}
