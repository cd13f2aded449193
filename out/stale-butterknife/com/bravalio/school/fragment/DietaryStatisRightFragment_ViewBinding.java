/*
 * Binds the right statistics fragment's list and refresh views from the root view into its fields
 * on construction, and unbind nulls those fields so the fragment keeps no views after its layout
 * is gone.
 */
package com.bravalio.school.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class DietaryStatisRightFragment_ViewBinding implements Unbinder {
  private DietaryStatisRightFragment target;

  public DietaryStatisRightFragment_ViewBinding(DietaryStatisRightFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DietaryStatisRightFragment target = this.target;
    // Clearing this.target before the fields makes any later unbind call fail with
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
  }
}
