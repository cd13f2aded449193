/*
 * Connects a SetMealFragment to its layout. Four views are resolved by id into the fragment's
 * fields, and the to_add_btn view gets a click listener that forwards to onViewClicked. unbind
 * undoes both steps, clearing the fields and removing the listener, and can run only once.
 */
package com.bravalio.school.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class SetMealFragment_ViewBinding implements Unbinder {
  private SetMealFragment target;

  /**
   * keeps the add button so unbind can detach its listener; the listener holds the fragment, so
   * leaving it attached would keep calling onViewClicked on a fragment whose bound fields are
   * already null.
   */
  private View view2131297826;

  @UiThread
  public SetMealFragment_ViewBinding(final SetMealFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'dataListView'", RecyclerView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.to_add_btn, "method 'onViewClicked'");
    view2131297826 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMealFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.dataListView = null;
    target.dataLayout = null;
    target.mainLayout = null;

    view2131297826.setOnClickListener(null);
    view2131297826 = null;
  }
}
