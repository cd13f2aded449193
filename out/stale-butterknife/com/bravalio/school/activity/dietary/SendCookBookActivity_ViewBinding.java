/*
 * Wires SendCookBookActivity to its views under a root view. It stores the RecyclerView found
 * under choosed_food_list_view in the activity's dataListView field. It also attaches debounced
 * click listeners that call onViewClicked and doAdd on the activity. The constructor must run
 * before the activity uses that field or gets clicks. unbind reverses both steps once, and a
 * second call throws.
 */
package com.bravalio.school.activity.dietary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class SendCookBookActivity_ViewBinding implements Unbinder {
  private SendCookBookActivity target;

  private View view2131755882;

  private View view2131755284;

  public SendCookBookActivity_ViewBinding(SendCookBookActivity target) {
    // Uses the window's decor view as the search root, so the ids must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SendCookBookActivity_ViewBinding(final SendCookBookActivity target, View source) {
    this.target = target;

    View view;
    // The RecyclerView is only stored on the activity; nothing here sets an adapter or layout
    // manager on it.
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.choosed_food_list_view, "field 'dataListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.choose_food_layout, "method 'onViewClicked'");
    view2131755882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'doAdd'");
    view2131755284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAdd();
      }
    });
  }

  @Override
  public void unbind() {
    SendCookBookActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataListView = null;

    view2131755882.setOnClickListener(null);
    view2131755882 = null;
    view2131755284.setOnClickListener(null);
    view2131755284 = null;
  }
}
