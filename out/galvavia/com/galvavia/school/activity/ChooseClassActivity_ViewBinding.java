/*
 * Fills ChooseClassActivity.memberListView from the layout and routes the header's right button to
 * toAdd through a debouncing click listener; unbind reverses both. The one-argument constructor
 * uses the activity's decor view as the search root.
 */
package com.galvavia.school.activity;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class ChooseClassActivity_ViewBinding implements Unbinder {
    private ChooseClassActivity target;

    private View headerRightBtn;

    public ChooseClassActivity_ViewBinding(ChooseClassActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public ChooseClassActivity_ViewBinding(final ChooseClassActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if member_list_view is missing or is not an
        // ExpandableListView.
        target.memberListView = Utils.findRequiredViewAsType(source, R.id.member_list_view, "field 'memberListView'", ExpandableListView.class);
        headerRightBtn =Utils.findRequiredView(source, R.id.header_right_btn, "method 'toAdd'");
        headerRightBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAdd();
            }
        });
    }
    @Override
    public void unbind() {
        // Copying target to a local lets the field be nulled first while the activity's view field
        // is still cleared through the copy; a second call throws.
        ChooseClassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.memberListView = null;

        headerRightBtn.setOnClickListener(null);
        headerRightBtn = null;
    }
}
