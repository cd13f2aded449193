/*
 * Finds the tab strip and view pager for HomeworkDetailRemindActivity, stores them in its fields,
 * and nulls them again on unbind. The one-argument constructor searches from the window's decor
 * view, so the layout must already be set; a second unbind throws IllegalStateException.
 */
package com.bravalio.school.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravalio.school.R;

public class HomeworkDetailRemindActivity_ViewBinding implements Unbinder {
  private HomeworkDetailRemindActivity target;

  public HomeworkDetailRemindActivity_ViewBinding(HomeworkDetailRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkDetailRemindActivity_ViewBinding(HomeworkDetailRemindActivity target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeworkDetailRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind call fail the check above.
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;
  }
}
