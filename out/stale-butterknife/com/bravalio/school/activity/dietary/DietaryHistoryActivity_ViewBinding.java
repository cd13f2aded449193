/*
 * Binds a DietaryHistoryActivity: rv and mainLayout are plain lookups. ivLeft, tvTime and ivRight
 * are each stored in a field and also given a listener that calls the same onViewClicked method.
 * Each listener passes the clicked view, so the one handler receives which of the three was
 * pressed. The three clickable views are kept in their own fields so unbind can detach each
 * listener.
 */
package com.bravalio.school.activity.dietary;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class DietaryHistoryActivity_ViewBinding implements Unbinder {
  private DietaryHistoryActivity target;

  private View view7f0902d4;

  private View view7f090799;

  private View view7f0902f0;

  public DietaryHistoryActivity_ViewBinding(DietaryHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DietaryHistoryActivity_ViewBinding(final DietaryHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view7f0902d4 = view;
    // DebouncingOnClickListener forwards a click only while no earlier click is still pending, so
    // quick double taps reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f090799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f0902f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DietaryHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.mainLayout = null;
    target.ivLeft = null;
    target.tvTime = null;
    target.ivRight = null;

    // Each clickable view loses its listener before its reference is dropped, since once the field
    // is nulled there is no handle left to clear the listener.
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f090799.setOnClickListener(null);
    view7f090799 = null;
    view7f0902f0.setOnClickListener(null);
    view7f0902f0 = null;
  }
}
