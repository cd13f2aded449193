/*
 * Binds SendCookBookActivity's RecyclerView and wires the choose-dish area and the commit button
 * to onViewClicked and doAdd. unbind later clears the list reference and detaches both listeners.
 */
package com.galvavia.school.activity.dietary;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class SendCookBookActivity_ViewBinding implements Unbinder {
  private SendCookBookActivity target;

  private View view7f090123;

  private View view7f090144;

  @UiThread
  public SendCookBookActivity_ViewBinding(SendCookBookActivity target) {
    // Without an explicit root view, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCookBookActivity_ViewBinding(final SendCookBookActivity target, View source) {
    this.target = target;

    View view;
    // Throws if choosed_food_list_view is missing or is not a RecyclerView.
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.choosed_food_list_view, "field 'dataListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.choose_food_layout, "method 'onViewClicked'");
    view7f090123 = view;
    // Debouncing drops extra clicks posted in the same frame, so one tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'doAdd'");
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendCookBookActivity target = this.target;
    // Calling unbind twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataListView = null;

    view7f090123.setOnClickListener(null);
    view7f090123 = null;
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
  }
}
