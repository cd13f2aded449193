/*
 * Finds CookbookManageActivity's tab strip and pager by id and stores them in its fields. unbind
 * nulls both fields and throws if it is called again. The one-argument form searches the window's
 * decor view, so the content view must already be set.
 */
package com.galvavia.school.activity.dietary;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galvavia.school.R;

public class CookbookManageActivity_ViewBinding implements Unbinder {
  private CookbookManageActivity target;

  public CookbookManageActivity_ViewBinding(CookbookManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CookbookManageActivity_ViewBinding(CookbookManageActivity target, View source) {
    this.target = target;

    target.tl4 = Utils.findRequiredViewAsType(source, R.id.tl_4, "field 'tl4'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override public void unbind() {
    CookbookManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl4 = null;
    target.vp = null;
  }
}
