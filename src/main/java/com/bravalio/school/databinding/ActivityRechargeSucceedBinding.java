/*
 * Provides a binding for R.layout.activity_recharge_succeed that exposes its single button. The
 * inflate overloads route to ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads route to ViewDataBinding.bind with it. Overloads given no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_recharge_succeed. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityRechargeSucceedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBackHome;

  /**
   * Stores the button found by the subclass; _localFieldCount reaches ViewDataBinding unchanged,
   * and ActivityRechargeSucceedBindingImpl passes 0.
   */
  protected ActivityRechargeSucceedBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnBackHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackHome = btnBackHome;
  }

  @NonNull
  public static ActivityRechargeSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component before delegating to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRechargeSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here root and attachToRoot decide, as in LayoutInflater, whether the inflated view is
    // attached to root or only uses it for layout parameters.
    return ViewDataBinding.<ActivityRechargeSucceedBinding>inflateInternal(inflater, R.layout.activity_recharge_succeed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRechargeSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and the
    // caller places it.
    return ViewDataBinding.<ActivityRechargeSucceedBinding>inflateInternal(inflater, R.layout.activity_recharge_succeed, null, false, component);
  }

  @NonNull
  public static ActivityRechargeSucceedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityRechargeSucceedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.activity_recharge_succeed, or the cast of the
    // looked-up binding fails.
    return (ActivityRechargeSucceedBinding)bind(component, view, R.layout.activity_recharge_succeed);
  }
}
