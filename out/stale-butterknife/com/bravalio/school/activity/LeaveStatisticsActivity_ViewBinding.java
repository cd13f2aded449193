/*
 * Stores a sliding tab strip and a ViewPager on a LeaveStatisticsActivity, presumably so that the
 * activity can link tabs to pages. No listeners are bound. unbind nulls both fields and fails if
 * it is called twice.
 */
package com.bravalio.school.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravalio.school.R;

public class LeaveStatisticsActivity_ViewBinding implements Unbinder {
  private LeaveStatisticsActivity target;

  public LeaveStatisticsActivity_ViewBinding(LeaveStatisticsActivity target) {
    // Searches the decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveStatisticsActivity_ViewBinding(LeaveStatisticsActivity target, View source) {
    this.target = target;

    // Both lookups are required; a missing id or a wrong widget type throws at bind time.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mContainerVp = Utils.findRequiredViewAsType(source, R.id.container_vp, "field 'mContainerVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LeaveStatisticsActivity target = this.target;
    // After the first unbind target is null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mContainerVp = null;
  }
}
