/*
 * Binds a ChooseComboFoodActivity to views under a root view: the list at R.id.data_list_view goes
 * into the activity's dataListView field, and clicks on the R.id.commit_btn view call the
 * activity's onViewClicked. The button is held in view7f09014e so that unbind can later detach its
 * listener. unbind succeeds once per instance.
 */
package com.bravalio.school.activity.dietary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class ChooseComboFoodActivity_ViewBinding implements Unbinder {
  private ChooseComboFoodActivity target;

  private View view7f09014e;

  public ChooseComboFoodActivity_ViewBinding(ChooseComboFoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseComboFoodActivity_ViewBinding(final ChooseComboFoodActivity target, View source) {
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
    ChooseComboFoodActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataListView = null;

    view7f09014e.setOnClickListener(null);
    view7f09014e = null;
  }
}
