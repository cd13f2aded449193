/*
 * Binds the frame layout, list view and data layout of the wage list screen into the activity's
 * fields by ID. No listeners are attached, so unbind only has to null the three fields and mark
 * the binding as cleared.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class WageListActivity_ViewBinding implements Unbinder {
  private WageListActivity target;

  public WageListActivity_ViewBinding(WageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WageListActivity_ViewBinding(WageListActivity target, View source) {
    // Kept only so unbind can reach the activity; unbind sets it to null, which is how a repeated
    // unbind is detected.
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.mDataListView = null;
    target.dataLayout = null;
  }
}
