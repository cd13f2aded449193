/*
 * Connects the cancel and save views of ChooseTemplateActivity to its onViewClicked handler and
 * removes those links on unbind. The one-argument constructor searches the window's decor view.
 * The two-argument constructor looks each id up in the given root and wraps the handler in a
 * debouncing listener. It also stores each view in a field so unbind can clear its listener later.
 */
package com.bravalio.school.model.growth_record.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class ChooseTemplateActivity_ViewBinding implements Unbinder {
  private ChooseTemplateActivity target;

  private View view2131297825;

  private View view2131298067;

  public ChooseTemplateActivity_ViewBinding(ChooseTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseTemplateActivity_ViewBinding(final ChooseTemplateActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the bound method and appears in the error raised when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131297825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view2131298067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the anonymous class's reference to the activity, and nulling
    // the fields releases the views.
    view2131297825.setOnClickListener(null);
    view2131297825 = null;
    view2131298067.setOnClickListener(null);
    view2131298067 = null;
  }
}
