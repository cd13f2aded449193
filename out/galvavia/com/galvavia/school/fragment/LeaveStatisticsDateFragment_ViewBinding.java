/*
 * Generated ButterKnife binding that fills the fragment's three view fields with no click handlers
 * and sets them back to null on unbind.
 */
package com.galvavia.school.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class LeaveStatisticsDateFragment_ViewBinding implements Unbinder {
    private LeaveStatisticsDateFragment target;

    public LeaveStatisticsDateFragment_ViewBinding(LeaveStatisticsDateFragment target, View source) {
        this.target = target;

        // Each lookup throws when the view is missing or has another type. Here data_layout must
        // be a RelativeLayout.
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
        target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
        target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LeaveStatisticsDateFragment target = this.target;
        // The first call sets target to null, so any second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainLayout = null;
        target.mDataListView = null;
        target.dataLayout = null;
    }
}
