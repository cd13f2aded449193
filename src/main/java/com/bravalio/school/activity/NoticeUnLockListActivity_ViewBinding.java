/*
 * Connects a NoticeUnLockListActivity to its layout's views and routes taps on the header's right
 * button to its toAdd method. The constructor resolves each required view by id under a root view
 * and assigns it to the activity's fields. It fails at once if a view is absent or has the wrong
 * type. unbind nulls those fields and removes the click listener, and it may be called only once.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class NoticeUnLockListActivity_ViewBinding implements Unbinder {
  private NoticeUnLockListActivity target;

  /**
   * Keeps the header's right button so unbind can detach its listener.
   */
  private View view2131296746;

  public NoticeUnLockListActivity_ViewBinding(NoticeUnLockListActivity target) {
    // Uses the decor view as the search root, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeUnLockListActivity_ViewBinding(final NoticeUnLockListActivity target, View source) {
    this.target = target;

    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipyRefreshLayout.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
    target.headerRightLayout = Utils.findRequiredViewAsType(source, R.id.header_right_layout, "field 'headerRightLayout'", LinearLayout.class);
    view2131296746 = Utils.findRequiredView(source, R.id.header_right_btn, "method 'toAdd'");
    // Debouncing stops a quick double tap from running toAdd twice.
    view2131296746.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAdd();
      }
    });
  }

  @Override
  public void unbind() {
    NoticeUnLockListActivity target = this.target;
    // After the first unbind target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataLayout = null;
    target.mainLayout = null;
    target.refreshLayout = null;
    target.mDataListView = null;
    target.headerRightLayout = null;

    // Detaching the listener releases its captured reference to the activity.
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
  }
}
