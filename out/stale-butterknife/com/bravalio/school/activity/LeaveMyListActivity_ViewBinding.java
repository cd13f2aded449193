/*
 * Stores three views on a LeaveMyListActivity: a frame used as the main layout, a list and a
 * relative layout that holds the data. No click handling is bound. unbind nulls the same three
 * fields and may be called only once.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class LeaveMyListActivity_ViewBinding implements Unbinder {
  private LeaveMyListActivity target;

  public LeaveMyListActivity_ViewBinding(LeaveMyListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveMyListActivity_ViewBinding(LeaveMyListActivity target, View source) {
    this.target = target;

    // Throws if any required id is missing or has the wrong view type, so a layout change shows up
    // at bind time rather than later as a null field.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeaveMyListActivity target = this.target;
    // Once target is cleared, any further unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.mDataListView = null;
    target.dataLayout = null;
  }
}
