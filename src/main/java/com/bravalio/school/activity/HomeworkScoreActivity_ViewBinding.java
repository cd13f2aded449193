/*
 * Binds the tab strip and view pager of HomeworkScoreActivity by resource id and clears them on
 * unbind. Both lookups are required and type-checked. A second unbind throws because the stored
 * target is nulled on the first call.
 */
package com.bravalio.school.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravalio.school.R;

public class HomeworkScoreActivity_ViewBinding implements Unbinder {
  private HomeworkScoreActivity target;

  public HomeworkScoreActivity_ViewBinding(HomeworkScoreActivity target) {
    // Uses the window's decor view as the root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkScoreActivity_ViewBinding(HomeworkScoreActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeworkScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;
  }
}
