/*
 * Binds MyIntegralActivity's list view field from its layout, and clears that field again on
 * unbind.
 */
package com.galvavia.school.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvavia.school.R;
import com.galvavia.school.widget.ListViewNoVScroll;

public class MyIntegralActivity_ViewBinding implements Unbinder {
    private MyIntegralActivity target;

    public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
        // With no view given, the window's decor view is used as the root for the lookup.
        this(target, target.getWindow().getDecorView());
    }

    public MyIntegralActivity_ViewBinding(MyIntegralActivity target, View source) {
        this.target = target;

        target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListViewNoVScroll.class);
    }

    @Override
    public void unbind() {
        MyIntegralActivity target = this.target;
        // A second unbind fails fast, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDataListView = null;
    }
}
