/*
 * Looks up the grid and the title text of the wage detail screen by ID and stores them in the
 * activity's fields. unbind sets both fields to null and throws if it is called a second time.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class WageDetailActivity_ViewBinding implements Unbinder {
  private WageDetailActivity target;

  public WageDetailActivity_ViewBinding(WageDetailActivity target) {
    // With no view given, lookups search the window's decor view, so the content view must already
    // be set or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public WageDetailActivity_ViewBinding(WageDetailActivity target, View source) {
    this.target = target;

    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", GridView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    WageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDataListView = null;
    target.mTitleText = null;
  }
}
