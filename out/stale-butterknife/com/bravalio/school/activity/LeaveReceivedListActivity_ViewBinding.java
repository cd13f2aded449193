/*
 * Stores three views on a LeaveReceivedListActivity: a main frame, a list of data and the relative
 * layout that holds it. No click handling is set. unbind nulls the three fields and allows only
 * one call.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class LeaveReceivedListActivity_ViewBinding implements Unbinder {
  private LeaveReceivedListActivity target;

  public LeaveReceivedListActivity_ViewBinding(LeaveReceivedListActivity target) {
    // Uses the decor view as the root, so the activity's layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveReceivedListActivity_ViewBinding(LeaveReceivedListActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the field name in its message if the id is absent or the
    // view type does not match.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeaveReceivedListActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.mDataListView = null;
    target.dataLayout = null;
  }
}
