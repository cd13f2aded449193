/*
 * Binds a CustomerTopChooseActivity: its dataListView must be a RecyclerView in the layout, and
 * the header_right_btn view gets a debounced click listener that calls toAdd. The button is kept
 * in a field so unbind can remove the listener, and unbind throws if called twice.
 */
package com.bravalio.school.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class CustomerTopChooseActivity_ViewBinding implements Unbinder {
    private CustomerTopChooseActivity target;

    private View view2131296533;

    public CustomerTopChooseActivity_ViewBinding(CustomerTopChooseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomerTopChooseActivity_ViewBinding(final CustomerTopChooseActivity target, View source) {
        this.target = target;

        View view;
        target.dataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'dataListView'", RecyclerView.class);
        // Only the handler is bound here; the button itself is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.header_right_btn, "method 'toAdd'");
        view2131296533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAdd();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local lets the field be nulled first while the old activity's fields
        // are still cleared.
        CustomerTopChooseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dataListView = null;

        view2131296533.setOnClickListener(null);
        view2131296533 = null;
    }
}
