// Stand-in for MultiViewAdapter 1.x (com.ahamed.multiviewadapter), written from the app's calls: a RecyclerAdapter whose holders can toggle their item's
// selection; SELECTION_MODE_SINGLE keeps one selected item, SELECTION_MODE_MULTIPLE any number.
package com.ahamed.multiviewadapter;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SelectableAdapter extends RecyclerAdapter {
    public static final int SELECTION_MODE_NONE = -1;
    public static final int SELECTION_MODE_SINGLE = 2;
    public static final int SELECTION_MODE_MULTIPLE = 3;

    private int selectionMode = SELECTION_MODE_NONE;

    public SelectableAdapter() {
    }

    public final void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
    }

    @Override
    void onItemSelectionToggled(int position) {
        BaseDataManager manager = managerAt(position);
        if (manager == null || selectionMode == SELECTION_MODE_NONE) {
            return;
        }
        Object item = manager.get(position - offsetOf(manager));
        if (manager.selected.remove(item)) {
            notifyItemChanged(position);
        } else {
            if (selectionMode == SELECTION_MODE_SINGLE) {
                for (BaseDataManager m : getDataManagers()) {
                    for (int i = 0; i < m.getCount(); i++) {
                        if (m.selected.remove(m.get(i))) {
                            notifyItemChanged(offsetOf(m) + i);
                        }
                    }
                }
            }
            manager.selected.add(item);
            notifyItemChanged(position);
        }
        manager.onSelectionChanged();
    }
}
