/*
 * Wires a ChooseFoodActivity to its layout in the same shape as the combo chooser: a required
 * RecyclerView is assigned to dataListView, and a commit button sends its clicks to onViewClicked.
 * The lookups throw if either id is absent or if the list is not a RecyclerView, so the activity's
 * layout must contain both.
 */
package com.bravalio.school.activity.dietary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class ChooseFoodActivity_ViewBinding implements Unbinder {
  private ChooseFoodActivity target;

  private View view7f09014e;

  public ChooseFoodActivity_ViewBinding(ChooseFoodActivity target) {
    // Lookups search the window's decor view, so the activity's content view has to be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseFoodActivity_ViewBinding(final ChooseFoodActivity target, View source) {
    this.target = target;

    View view;
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'dataListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    view7f09014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseFoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataListView = null;

    view7f09014e.setOnClickListener(null);
    view7f09014e = null;
  }
}
