/*
 * Stores four views on a LeavePersonDetailActivity: a main frame, a list of data, the relative
 * layout that holds it and a grid. No listeners are attached. unbind clears all four fields and
 * throws if it is run again.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class LeavePersonDetailActivity_ViewBinding implements Unbinder {
  private LeavePersonDetailActivity target;

  public LeavePersonDetailActivity_ViewBinding(LeavePersonDetailActivity target) {
    // Looks views up under the decor view, which holds views only after the activity has set its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public LeavePersonDetailActivity_ViewBinding(LeavePersonDetailActivity target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", RelativeLayout.class);
    // The field is named like a list but must be a GridView; castView-style checking throws if the
    // view has another type.
    target.mTypeListView = Utils.findRequiredViewAsType(source, R.id.type_list_view, "field 'mTypeListView'", GridView.class);
  }

  @Override
  public void unbind() {
    LeavePersonDetailActivity target = this.target;
    // Guards against a double unbind; after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.mDataListView = null;
    target.dataLayout = null;
    target.mTypeListView = null;
  }
}
