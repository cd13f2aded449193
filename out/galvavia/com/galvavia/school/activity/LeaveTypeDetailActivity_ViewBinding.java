/*
 * Copies three views of a LeaveTypeDetailActivity into its fields and clears them in unbind. The
 * views are found by id under the window's decor view or under a supplied root. Each lookup
 * requires the view to exist with the declared type, otherwise binding fails at once. unbind keeps
 * no target afterwards, so calling it again throws IllegalStateException.
 */
package com.galvavia.school.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class LeaveTypeDetailActivity_ViewBinding implements Unbinder {
  private LeaveTypeDetailActivity target;

  public LeaveTypeDetailActivity_ViewBinding(LeaveTypeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaveTypeDetailActivity_ViewBinding(LeaveTypeDetailActivity target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeaveTypeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.mDataListView = null;
    target.dataLayout = null;
  }
}
