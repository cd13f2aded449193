/*
 * Binds LeaveMyListActivity's three layout fields to views found by id under the given root, and
 * unbind clears them once; no click handling is set up, so nothing else needs releasing.
 */
package com.galvavia.school.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class LeaveMyListActivity_ViewBinding implements Unbinder {
  private LeaveMyListActivity target;

  public LeaveMyListActivity_ViewBinding(LeaveMyListActivity target) {
    // The decor view is the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveMyListActivity_ViewBinding(LeaveMyListActivity target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeaveMyListActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.mDataListView = null;
    target.dataLayout = null;
  }
}
