/*
 * Binds CustomerHomeActivity's three RecyclerViews and its top button to the activity's fields,
 * and sends button clicks to onViewClicked through a DebouncingOnClickListener. The constructor
 * looks up each view under the given root and fails if one is missing or has the wrong type;
 * unbind clears the fields and the listener.
 */
package com.galvavia.school.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class CustomerHomeActivity_ViewBinding implements Unbinder {
  private CustomerHomeActivity target;

  /**
   * Keeps the button so unbind can remove the click listener from the same view.
   */
  private View view7f0905e9;

  public CustomerHomeActivity_ViewBinding(CustomerHomeActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerHomeActivity_ViewBinding(final CustomerHomeActivity target, View source) {
    this.target = target;

    View view;
    target.topListView = Utils.findRequiredViewAsType(source, R.id.top_list_view, "field 'topListView'", RecyclerView.class);
    target.commonListView = Utils.findRequiredViewAsType(source, R.id.common_list_view, "field 'commonListView'", RecyclerView.class);
    target.allListView = Utils.findRequiredViewAsType(source, R.id.all_list_view, "field 'allListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_choose_btn, "field 'topChooseBtn' and method 'onViewClicked'");
    target.topChooseBtn = Utils.castView(view, R.id.top_choose_btn, "field 'topChooseBtn'", TextView.class);
    view7f0905e9 = view;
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
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topListView = null;
    target.commonListView = null;
    target.allListView = null;
    target.topChooseBtn = null;

    view7f0905e9.setOnClickListener(null);
    view7f0905e9 = null;
  }
}
