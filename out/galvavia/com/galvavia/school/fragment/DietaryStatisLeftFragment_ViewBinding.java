/*
 * Binds the fragment's rv and refreshLayout fields to views in the inflated layout, and clears
 * them again on unbind.
 */
package com.galvavia.school.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class DietaryStatisLeftFragment_ViewBinding implements Unbinder {
  private DietaryStatisLeftFragment target;

  @UiThread
  public DietaryStatisLeftFragment_ViewBinding(DietaryStatisLeftFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, naming
    // the field in the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietaryStatisLeftFragment target = this.target;
    // A second unbind fails fast instead of clearing a fragment that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding no longer holds a
    // reference to the fragment.
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
  }
}
