/*
 * Gives typed access to act_jf_exchange's views: a LinearLayout, an ImageView and a FrameLayout. A
 * binding comes from inflate, which creates a new tree, or from bind, which wraps an existing
 * root. In both cases ViewDataBinding constructs the subclass for this layout id, and the subclass
 * passes the three views in.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_jf_exchange. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActJfExchangeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final FrameLayout mainLayout;

  /**
   * Argument order matches the subclass's slots 1 to 3: dataLayout, ivBtn, mainLayout. The types
   * differ, so a wrong order would fail the subclass's casts rather than mix up views silently.
   */
  protected ActJfExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dataLayout, ImageView ivBtn, FrameLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.ivBtn = ivBtn;
    this.mainLayout = mainLayout;
  }

  @NonNull
  public static ActJfExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActJfExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root supplies layout params for the top element; attachToRoot decides whether the tree is
    // also added to it.
    return ViewDataBinding.<ActJfExchangeBinding>inflateInternal(inflater, R.layout.act_jf_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static ActJfExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut for inflating with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActJfExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout_* attributes on the root element have nothing to resolve against, and
    // the caller adds the view itself.
    return ViewDataBinding.<ActJfExchangeBinding>inflateInternal(inflater, R.layout.act_jf_exchange, null, false, component);
  }

  @NonNull
  public static ActJfExchangeBinding bind(@NonNull View view) {
    // Default-component shortcut for bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActJfExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an act_jf_exchange root that is already inflated; the layout id selects the binding to
    // construct.
    return (ActJfExchangeBinding)bind(component, view, R.layout.act_jf_exchange);
  }
}
