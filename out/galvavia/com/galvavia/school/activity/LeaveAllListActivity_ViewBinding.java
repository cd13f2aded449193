/*
 * Butter Knife binding for LeaveAllListActivity: the constructor looks up the three bound views
 * and wires the header right button to toQueryStatis, and unbind clears all of them again.
 */
package com.galvavia.school.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class LeaveAllListActivity_ViewBinding implements Unbinder {
  private LeaveAllListActivity target;

  private View headerRightBtn;

  /**
   * Binds against the window's decor view, so ids anywhere in the activity layout are found.
   */
  public LeaveAllListActivity_ViewBinding(LeaveAllListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaveAllListActivity_ViewBinding(final LeaveAllListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.header_right_btn, "method 'toQueryStatis'");
    headerRightBtn = view;
    // The debouncing listener drops rapid repeated taps before calling toQueryStatis.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toQueryStatis();
      }
    });
  }

  @Override
  public void unbind() {
    LeaveAllListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.mDataListView = null;
    target.dataLayout = null;

    headerRightBtn.setOnClickListener(null);
    headerRightBtn = null;
  }
}
