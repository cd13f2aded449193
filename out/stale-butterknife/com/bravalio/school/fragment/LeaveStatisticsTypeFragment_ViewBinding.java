/*
 * Attaches a LeaveStatisticsTypeFragment to its layout by resolving three views by id into the
 * fragment's fields, then clears them in unbind. Unlike the neighbouring leave-statistics
 * bindings, data_list_view is resolved here as a GridView, so the layout must hold a GridView
 * under that id.
 */
package com.bravalio.school.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class LeaveStatisticsTypeFragment_ViewBinding implements Unbinder {
  private LeaveStatisticsTypeFragment target;

  @UiThread
  public LeaveStatisticsTypeFragment_ViewBinding(LeaveStatisticsTypeFragment target,
      View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", GridView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveStatisticsTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // nulling target first means a repeated unbind hits the check above and throws
    // IllegalStateException.
    this.target = null;

    target.mainLayout = null;
    target.mDataListView = null;
    target.dataLayout = null;
  }
}
