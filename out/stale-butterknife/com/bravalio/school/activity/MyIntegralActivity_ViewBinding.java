/*
 * Stores one custom list view on a MyIntegralActivity and clears it in unbind, which throws if it
 * is called a second time.
 */
package com.bravalio.school.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravalio.school.R;
import com.bravalio.school.widget.ListViewNoVScroll;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // Requires the activity's content view to be set, since lookup starts at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyIntegralActivity_ViewBinding(MyIntegralActivity target, View source) {
    this.target = target;

    // The view must be a ListViewNoVScroll; any other list type makes this lookup throw.
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListViewNoVScroll.class);
  }

  @Override
  public void unbind() {
    MyIntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDataListView = null;
  }
}
