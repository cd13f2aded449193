/*
 * Binds HomeworkRankActivity's tab strip and pager fields to views in its layout and clears them
 * on unbind. The one-argument constructor searches from the window's decor view, and unbind throws
 * if it is called twice.
 */
package com.bravalio.school.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravalio.school.R;

public class HomeworkRankActivity_ViewBinding implements Unbinder {
  private HomeworkRankActivity target;

  public HomeworkRankActivity_ViewBinding(HomeworkRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkRankActivity_ViewBinding(HomeworkRankActivity target, View source) {
    this.target = target;

    // Throws if either view is missing or has another type; the quoted text appears only in that
    // error message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tl4'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.container_vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeworkRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
  }
}
