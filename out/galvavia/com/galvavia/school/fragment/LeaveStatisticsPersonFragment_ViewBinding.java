/*
 * Connects a LeaveStatisticsPersonFragment to its inflated layout. The constructor looks up the
 * main layout, the ListView and the data layout by id inside source and stores them in the
 * fragment's fields, and unbind later sets those same fields to null.
 */
package com.galvavia.school.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class LeaveStatisticsPersonFragment_ViewBinding implements Unbinder {
  private LeaveStatisticsPersonFragment target;

  @UiThread
  public LeaveStatisticsPersonFragment_ViewBinding(
      LeaveStatisticsPersonFragment target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveStatisticsPersonFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.mDataListView = null;
    target.dataLayout = null;
  }
}
