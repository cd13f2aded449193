/*
 * Connects AccessoryActivity's header right button to downloadFile through a listener that filters
 * rapid repeat clicks, and disconnects it again on unbind. The one-argument constructor searches
 * the window's decor view, so the activity's content view must already be set when it runs.
 */
package com.bravalio.school.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class AccessoryActivity_ViewBinding implements Unbinder {
  private AccessoryActivity target;

  /**
   * Keeps the bound button so unbind can detach its click listener after target is cleared.
   */
  private View view2131296868;

  public AccessoryActivity_ViewBinding(AccessoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccessoryActivity_ViewBinding(final AccessoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.header_right_btn, "method 'downloadFile'");
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadFile();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296868.setOnClickListener(null);
    view2131296868 = null;
  }
}
