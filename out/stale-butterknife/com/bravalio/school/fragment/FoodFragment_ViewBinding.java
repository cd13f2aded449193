/*
 * Connects the food fragment to its layout. The constructor fills four view fields from the root
 * and makes a click on the add button call onViewClicked. The button is kept in view7f090622 so
 * that unbind can detach its listener after clearing the fields. Calls must run in order:
 * construct first, then unbind once.
 */
package com.bravalio.school.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class FoodFragment_ViewBinding implements Unbinder {
  private FoodFragment target;

  private View view7f090622;

  public FoodFragment_ViewBinding(final FoodFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'dataListView'", RecyclerView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    // The view is looked up as required, so a layout without to_add_btn fails here instead of
    // silently skipping the click binding.
    View view = Utils.findRequiredView(source, R.id.to_add_btn, "method 'onViewClicked'");
    view7f090622 = view;
    // A debouncing listener is used so that rapid repeated taps on the add button do not each call
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FoodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.dataListView = null;
    target.dataLayout = null;
    target.mainLayout = null;

    // Removing the listener drops the reference that the anonymous listener holds to the fragment
    // through the button.
    view7f090622.setOnClickListener(null);
    view7f090622 = null;
  }
}
