// Stand-in for MultiViewAdapter 1.x (com.ahamed.multiviewadapter), written from the app's calls: at most one item.
package com.ahamed.multiviewadapter;

public class DataItemManager<M> extends BaseDataManager<M> {

    public DataItemManager(RecyclerAdapter adapter) {
        super(adapter);
    }

    /** Shows item, replacing the one shown before. */
    public void setItem(M item) {
        if (items.isEmpty()) {
            items.add(item);
            notifyInserted(0, 1);
        } else {
            items.set(0, item);
            retainSelection();
            notifyChanged(0);
        }
    }
}
