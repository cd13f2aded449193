/*
 * Connects a SetMealFragment to its layout. The constructor fills the refresh layout, list and two
 * container fields from source and routes clicks on to_add_btn to onViewClicked. unbind clears
 * those fields and removes the click listener, so the button no longer refers to the fragment.
 */
package com.galvavia.school.fragment;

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

import com.galvavia.school.R;

public class SetMealFragment_ViewBinding implements Unbinder {
  private SetMealFragment target;

  /**
   * Kept only so unbind can remove the listener it installed.
   */
  private View toAddBtn;

  @UiThread
  public SetMealFragment_ViewBinding(final SetMealFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'dataListView'", RecyclerView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.to_add_btn, "method 'onViewClicked'");
    toAddBtn = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap opens the add screen once.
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
    // A second unbind throws here, before toAddBtn, already null, could be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.dataListView = null;
    target.dataLayout = null;
    target.mainLayout = null;

    toAddBtn.setOnClickListener(null);
    toAddBtn = null;
  }
}
