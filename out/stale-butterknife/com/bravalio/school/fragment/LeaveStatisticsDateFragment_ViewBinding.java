/*
 * Connects a LeaveStatisticsDateFragment to its inflated layout. The constructor finds the main,
 * list and data views by id and stores them in the fragment's fields, and unbind later releases
 * them. Each instance therefore supports one bind followed by one unbind.
 */
package com.bravalio.school.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class LeaveStatisticsDateFragment_ViewBinding implements Unbinder {
  private LeaveStatisticsDateFragment target;

  @UiThread
  public LeaveStatisticsDateFragment_ViewBinding(LeaveStatisticsDateFragment target,
      View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveStatisticsDateFragment target = this.target;
    // target is read and cleared before any field is touched, so a second unbind throws here
    // instead of clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.mDataListView = null;
    target.dataLayout = null;
  }
}
