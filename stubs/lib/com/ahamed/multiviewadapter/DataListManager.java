// Stand-in for MultiViewAdapter 1.x (com.ahamed.multiviewadapter), written from the app's calls: a list of items.
package com.ahamed.multiviewadapter;

import com.ahamed.multiviewadapter.listener.MultiSelectionChangedListener;

import java.util.ArrayList;
import java.util.List;

public class DataListManager<M> extends BaseDataManager<M> {
    private MultiSelectionChangedListener<M> multiSelectionChangedListener;

    public DataListManager(RecyclerAdapter adapter) {
        super(adapter);
    }

    public void add(M item) {
        items.add(item);
        notifyInserted(items.size() - 1, 1);
    }

    public void addAll(List<? extends M> newItems) {
        int start = items.size();
        items.addAll(newItems);
        notifyInserted(start, newItems.size());
    }

    /** Replaces all items. */
    public void set(List<? extends M> newItems) {
        int oldCount = items.size();
        items.clear();
        items.addAll(newItems);
        retainSelection();
        if (attached()) {
            notifyRemoved(0, oldCount);
            notifyInserted(0, items.size());
        }
    }

    public void remove(M item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            items.remove(index);
            retainSelection();
            notifyRemoved(index, 1);
        }
    }

    public void clear() {
        int count = items.size();
        items.clear();
        selected.clear();
        notifyRemoved(0, count);
    }

    /** Selected items in list order. */
    public List<M> getSelectedItems() {
        List<M> result = new ArrayList<>();
        for (M item : items) {
            if (selected.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public void setMultiSelectionChangedListener(MultiSelectionChangedListener<M> listener) {
        multiSelectionChangedListener = listener;
    }

    @Override
    void onSelectionChanged() {
        if (multiSelectionChangedListener != null) {
            multiSelectionChangedListener.onMultiSelectionChangedListener(getSelectedItems());
        }
    }

    void move(int from, int to) {
        items.add(to, items.remove(from));
        if (attached()) {
            adapter.notifyItemMoved(offset() + from, offset() + to);
        }
    }
}
