/*
 * Binds ChooseFoodActivity's list view to its field and sends clicks on the commit button to
 * onViewClicked. The button is kept in view2131296580 so unbind can detach its listener. unbind
 * nulls the field and throws on a second call.
 */
package com.galvavia.school.activity.dietary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class ChooseFoodActivity_ViewBinding implements Unbinder {
  private ChooseFoodActivity target;

  private View view2131296580;

  public ChooseFoodActivity_ViewBinding(ChooseFoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseFoodActivity_ViewBinding(final ChooseFoodActivity target, View source) {
    this.target = target;

    View view;
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'dataListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    view2131296580 = view;
    // The debouncing listener drops extra clicks in a burst, so the selection is submitted only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind() {
    ChooseFoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataListView = null;

    // Detaching the listener lets go of the activity that the anonymous listener captured.
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
  }
}
