/*
 * Connects CustomerHomeActivity to its layout: the three RecyclerViews and the top choose button
 * are found by id and stored in the activity's fields, and a click on that button calls
 * onViewClicked. unbind reverses this by nulling the fields and removing the listener, and a
 * second call throws.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class CustomerHomeActivity_ViewBinding implements Unbinder {
    private CustomerHomeActivity target;

    private View view2131297842;

    public CustomerHomeActivity_ViewBinding(CustomerHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomerHomeActivity_ViewBinding(final CustomerHomeActivity target, View source) {
        this.target = target;

        target.topListView = Utils.findRequiredViewAsType(source, R.id.top_list_view, "field 'topListView'", RecyclerView.class);
        target.commonListView = Utils.findRequiredViewAsType(source, R.id.common_list_view, "field 'commonListView'", RecyclerView.class);
        target.allListView = Utils.findRequiredViewAsType(source, R.id.all_list_view, "field 'allListView'", RecyclerView.class);
        View view;
        // The button is fetched once as a plain View and then cast to TextView, so one instance
        // serves both as the field and as the click source kept for unbind. A view of another type
        // fails here.
        target.topChooseBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.top_choose_btn, "field 'topChooseBtn' and method 'onViewClicked'"), R.id.top_choose_btn, "field 'topChooseBtn'", TextView.class);
        view2131297842 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CustomerHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topListView = null;
        target.commonListView = null;
        target.allListView = null;
        target.topChooseBtn = null;

        view2131297842.setOnClickListener(null);
        view2131297842 = null;
    }
}
