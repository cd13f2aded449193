// Stand-in for MultiViewAdapter 1.x (com.ahamed.multiviewadapter), written from the app's calls: holder that knows its item and adapter; item clicks,
// selection and drag go through it.
package com.ahamed.multiviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder<M> extends RecyclerView.ViewHolder {
    private M item;
    private RecyclerAdapter adapter;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    void attach(RecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    void setItem(M item) {
        this.item = item;
    }

    public final M getItem() {
        return item;
    }

    public final void setItemClickListener(final OnItemClickListener<M> listener) {
        itemView.setOnClickListener(listener == null ? null : v -> listener.onItemClick(v, getItem()));
    }

    public final void setItemLongClickListener(final OnItemLongClickListener<M> listener) {
        itemView.setOnLongClickListener(listener == null ? null : v -> listener.onItemLongClick(v, getItem()));
    }

    public final boolean isItemSelected() {
        return adapter != null && adapter.isItemSelected(getAdapterPosition());
    }

    public final void toggleItemSelection() {
        if (adapter != null) {
            adapter.onItemSelectionToggled(getAdapterPosition());
        }
    }

    /** Starts dragging this row through the adapter's ItemTouchHelper (which the app attaches to its list). */
    public final void startDrag() {
        if (adapter != null) {
            adapter.getItemTouchHelper().startDrag(this);
        }
    }

    /** ItemTouchHelper direction flags in which this row may be dragged; none by default. */
    public int getDragDirections() {
        return 0;
    }

    public int getSwipeDirections() {
        return 0;
    }

    public interface OnItemClickListener<M> {
        void onItemClick(View view, M item);
    }

    public interface OnItemLongClickListener<M> {
        boolean onItemLongClick(View view, M item);
    }
}
