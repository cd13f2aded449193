/*
 * ButterKnife binding for ManageHomeActivity. It finds rows rl1 to rl10 under the given root and
 * sets a debouncing listener on each that forwards to onViewClicked. It keeps every view so unbind
 * can later detach the listeners. The one-argument constructor uses the window's decor view as the
 * root, and unbind may only run once per binding.
 */
package com.bravalio.school.model.growth_record.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class ManageHomeActivity_ViewBinding implements Unbinder {
  private ManageHomeActivity target;

  private View rl1View;
  private View rl2View;
  private View rl3View;
  private View rl4View;
  private View rl5View;
  private View rl6View;
  private View rl7View;
  private View rl8View;
  private View rl9View;
  private View rl10View;

  public ManageHomeActivity_ViewBinding(ManageHomeActivity target) {
    // The decor view only contains the rows after the activity has set its content view, which is
    // why the activity binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ManageHomeActivity_ViewBinding(final ManageHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source. The string names the bound method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.rl1, "method 'onViewClicked'");
    rl1View = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs.
    // A quick double tap therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl2, "method 'onViewClicked'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl3, "method 'onViewClicked'");
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl4, "method 'onViewClicked'");
    rl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl5, "method 'onViewClicked'");
    rl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl6, "method 'onViewClicked'");
    rl6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl7, "method 'onViewClicked'");
    rl7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl8, "method 'onViewClicked'");
    rl8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl9, "method 'onViewClicked'");
    rl9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl10, "method 'onViewClicked'");
    rl10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws instead of clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the references to the activity that the anonymous listeners
    // hold, and nulling the field releases the view itself.
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    rl4View.setOnClickListener(null);
    rl4View = null;
    rl5View.setOnClickListener(null);
    rl5View = null;
    rl6View.setOnClickListener(null);
    rl6View = null;
    rl7View.setOnClickListener(null);
    rl7View = null;
    rl8View.setOnClickListener(null);
    rl8View = null;
    rl9View.setOnClickListener(null);
    rl9View = null;
    rl10View.setOnClickListener(null);
    rl10View = null;
  }
}
