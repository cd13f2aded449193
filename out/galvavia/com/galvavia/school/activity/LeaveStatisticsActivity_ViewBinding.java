/*
 * Binds the tab strip and view pager of a LeaveStatisticsActivity by id, taken from its window's
 * decor view or from a given root, and sets both fields to null in unbind. A missing view or a
 * view of the wrong type fails the binding at once. Calling unbind twice throws
 * IllegalStateException.
 */
package com.galvavia.school.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galvavia.school.R;

public class LeaveStatisticsActivity_ViewBinding implements Unbinder {
  private LeaveStatisticsActivity target;

  public LeaveStatisticsActivity_ViewBinding(LeaveStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaveStatisticsActivity_ViewBinding(LeaveStatisticsActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mContainerVp = Utils.findRequiredViewAsType(source, R.id.container_vp, "field 'mContainerVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LeaveStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mContainerVp = null;
  }
}
