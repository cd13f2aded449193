/*
 * Binds CustomerTopChooseActivity's list view to its field and sends clicks on the header's right
 * button to toAdd through a debouncing listener. The constructor fails if a view is missing;
 * unbind clears the field and detaches the listener.
 */
package com.galvavia.school.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class CustomerTopChooseActivity_ViewBinding implements Unbinder {
  private CustomerTopChooseActivity target;

  /**
   * Holds the right button so unbind can detach its listener, since the activity has no field for
   * that button.
   */
  private View view7f090253;

  public CustomerTopChooseActivity_ViewBinding(CustomerTopChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerTopChooseActivity_ViewBinding(final CustomerTopChooseActivity target, View source) {
    this.target = target;

    View view;
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'dataListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_right_btn, "method 'toAdd'");
    view7f090253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAdd();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerTopChooseActivity target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataListView = null;

    view7f090253.setOnClickListener(null);
    view7f090253 = null;
  }
}
