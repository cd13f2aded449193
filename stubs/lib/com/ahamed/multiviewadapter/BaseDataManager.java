// Stand-in for MultiViewAdapter 1.x (com.ahamed.multiviewadapter), written from the app's calls: a run of items shown by a RecyclerAdapter; changes are
// reported to the adapter at this manager's offset. Also keeps which items are selected.
package com.ahamed.multiviewadapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public abstract class BaseDataManager<M> {
    final RecyclerAdapter adapter;
    final List<M> items = new ArrayList<>();
    final Set<M> selected = Collections.newSetFromMap(new IdentityHashMap<M, Boolean>());

    BaseDataManager(RecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    public final int getCount() {
        return items.size();
    }

    public final M get(int index) {
        return items.get(index);
    }

    final int offset() {
        return adapter.offsetOf(this);
    }

    final boolean attached() {
        return adapter.offsetOf(this) >= 0;
    }

    final void notifyInserted(int index, int count) {
        if (count > 0 && attached()) {
            adapter.notifyItemRangeInserted(offset() + index, count);
        }
    }

    final void notifyRemoved(int index, int count) {
        if (count > 0 && attached()) {
            adapter.notifyItemRangeRemoved(offset() + index, count);
        }
    }

    final void notifyChanged(int index) {
        if (attached()) {
            adapter.notifyItemChanged(offset() + index);
        }
    }

    /** Called by the adapter after the selection of this manager's items changed. */
    void onSelectionChanged() {
    }

    /** Drops selections of items that are no longer here. */
    final void retainSelection() {
        Set<M> present = Collections.newSetFromMap(new IdentityHashMap<M, Boolean>());
        present.addAll(items);
        selected.retainAll(present);
    }
}
