/*
 * Looks up the three views LeaveDateDetailActivity declares with BindView under a root view and
 * assigns them to its fields. unbind nulls those fields again and throws IllegalStateException if
 * it is called a second time.
 */
package com.galvavia.school.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class LeaveDateDetailActivity_ViewBinding implements Unbinder {
  private LeaveDateDetailActivity target;

  public LeaveDateDetailActivity_ViewBinding(LeaveDateDetailActivity target) {
    // Searches the whole activity window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveDateDetailActivity_ViewBinding(LeaveDateDetailActivity target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeaveDateDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first is what makes a second unbind fail the check above.
    this.target = null;

    target.mainLayout = null;
    target.mDataListView = null;
    target.dataLayout = null;
  }
}
