/*
 * Fills the tl4 tab strip and vp pager fields of a CookbookManageActivity from its view tree and
 * clears them again in unbind. No listeners are attached, so unbind only has to null the two
 * fields.
 */
package com.bravalio.school.activity.dietary;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravalio.school.R;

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

  @Override
  public void unbind() {
    CookbookManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the null check above.
    this.target = null;

    target.tl4 = null;
    target.vp = null;
  }
}
