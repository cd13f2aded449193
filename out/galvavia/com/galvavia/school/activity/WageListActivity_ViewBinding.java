/*
 * Looks up three views of a WageListActivity from a root view and stores them in the activity's
 * fields, and clears those fields again on unbind. The one-argument constructor uses the window's
 * decor view as the root, so the content view must already be set.
 */
package com.galvavia.school.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class WageListActivity_ViewBinding implements Unbinder {
    private WageListActivity target;

    public WageListActivity_ViewBinding(WageListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WageListActivity_ViewBinding(WageListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type, so
        // the layout must contain all three.
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
        target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
        target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WageListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields are cleared makes a second unbind call throw.
        this.target = null;

        target.mainLayout = null;
        target.mDataListView = null;
        target.dataLayout = null;
    }
}
