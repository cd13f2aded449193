// Stand-in for MultiViewAdapter 1.x (com.ahamed.multiviewadapter), written from the app's calls: told the selected items after a selection changes.
package com.ahamed.multiviewadapter.listener;

import java.util.List;

public interface MultiSelectionChangedListener<M> {
    void onMultiSelectionChangedListener(List<M> selectedItems);
}
