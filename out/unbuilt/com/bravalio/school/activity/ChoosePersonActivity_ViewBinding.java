/*
 * Wires ChoosePersonActivity to its layout. The constructor finds the member list, the two layouts
 * and the data list by id, assigns them to the activity's fields, and hooks the header right
 * button to the activity's toAdd method. unbind nulls those fields and detaches the click
 * listener, so it must run after binding and only once.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class ChoosePersonActivity_ViewBinding implements Unbinder {
    private ChoosePersonActivity target;

    /**
     * Keeps the header right button so that unbind can still remove its listener after the
     * activity's fields are cleared.
     */
    private View view2131296868;

    public ChoosePersonActivity_ViewBinding(ChoosePersonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChoosePersonActivity_ViewBinding(final ChoosePersonActivity target, View source) {
        this.target = target;

        View view;
        target.memberListView = Utils.findRequiredViewAsType(source, R.id.member_list_view, "field 'memberListView'", ExpandableListView.class);
        target.qunLayout = Utils.findRequiredViewAsType(source, R.id.qun_layout, "field 'qunLayout'", LinearLayout.class);
        target.colleagueLayout = Utils.findRequiredViewAsType(source, R.id.colleague_layout, "field 'colleagueLayout'", LinearLayout.class);
        target.qunDataList = Utils.findRequiredViewAsType(source, R.id.qun_data_list, "field 'qunDataList'", ListView.class);
        view = Utils.findRequiredView(source, R.id.header_right_btn, "method 'toAdd'");
        view2131296868 = view;
        // The debouncing listener lets one tap through and ignores further taps until the next
        // frame, so a double tap does not run toAdd twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAdd();
            }
        });
    }

    @Override
    public void unbind() {
        ChoosePersonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.memberListView = null;
        target.qunLayout = null;
        target.colleagueLayout = null;
        target.qunDataList = null;

        view2131296868.setOnClickListener(null);
        view2131296868 = null;
    }
}
