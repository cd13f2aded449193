/*
 * Looks up the four views that DocumentUnProcessListActivity uses for its refreshable list and
 * stores them in the activity's fields, without click handlers. The one-argument constructor
 * searches the window's decor view. unbind() clears the fields and throws IllegalStateException if
 * it is called a second time.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.bravalio.school.R;

public class DocumentUnProcessListActivity_ViewBinding implements Unbinder {
  private DocumentUnProcessListActivity target;

  public DocumentUnProcessListActivity_ViewBinding(DocumentUnProcessListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DocumentUnProcessListActivity_ViewBinding(DocumentUnProcessListActivity target,
      View source) {
    this.target = target;

    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipyRefreshLayout.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
  }

  @Override
  public void unbind() {
    DocumentUnProcessListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the null check above.
    this.target = null;

    target.dataLayout = null;
    target.mainLayout = null;
    target.refreshLayout = null;
    target.mDataListView = null;
  }
}
