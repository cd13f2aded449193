/*
 * Looks up child views by id, and hold caches them in a SparseArray stored as the view's tag, so
 * repeated lookups skip findViewById.
 */
package com.bravalio.school.util;

import android.util.SparseArray;
import android.view.View;

public class ViewFindUtils {

    public static <T extends View> T find(View parent, int id) {
        return parent.findViewById(id);
    }

    public static <T extends View> T hold(View view, int id) {
        // 用一个SparseArray来存放View的引用,SparseArray是一个类似于Map的结构
        // 而且在数据量不大的情况下,它的性能好于HashMap
        SparseArray<View> viewArray = (SparseArray<View>) view.getTag();
        // Created on first use and stored as the tag, which replaces any other tag object.
        if (viewArray == null) {
            viewArray = new SparseArray<>();
            view.setTag(viewArray);
        }
        // Found children are cached, so later calls return them without searching the hierarchy
        // again.
        View childView = viewArray.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewArray.put(id, childView);
        }
        return (T) childView;
    }
}
