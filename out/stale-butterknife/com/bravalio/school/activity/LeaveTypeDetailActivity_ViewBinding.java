/*
 * Stores three views on a LeaveTypeDetailActivity: a main frame, a list of data and the relative
 * layout that holds it. No click handling is bound. unbind nulls these three fields and may run
 * only once.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class LeaveTypeDetailActivity_ViewBinding implements Unbinder {
  private LeaveTypeDetailActivity target;

  public LeaveTypeDetailActivity_ViewBinding(LeaveTypeDetailActivity target) {
    // Uses the decor view as the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveTypeDetailActivity_ViewBinding(LeaveTypeDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, with the quoted field name in the error.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeaveTypeDetailActivity target = this.target;
    // Repeated unbind calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.mDataListView = null;
    target.dataLayout = null;
  }
}
