/*
 * Gives typed access to the two buttons of the exchange-success layout, either by inflating a
 * fresh hierarchy or by binding one that already exists. Every entry point that takes no component
 * supplies DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which calls
 * the ViewDataBinding helpers with R.layout.activity_exchange_succeed.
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
 * View holder for R.layout.activity_exchange_succeed. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityExchangeSucceedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBackHome;

  @NonNull
  public final Button btnCheckOrder;

  /**
   * Subclasses pass the views already cast from their binding array, and _localFieldCount sizes
   * the base class's table of observed fields.
   */
  protected ActivityExchangeSucceedBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnBackHome, Button btnCheckOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackHome = btnBackHome;
    this.btnCheckOrder = btnCheckOrder;
  }

  @NonNull
  public static ActivityExchangeSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new hierarchy is added to root; with false, root only supplies
    // layout parameters, and a null root gives neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityExchangeSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExchangeSucceedBinding>inflateInternal(inflater, R.layout.activity_exchange_succeed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExchangeSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityExchangeSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the returned root view has no parent and no
    // layout parameters from one.
    return ViewDataBinding.<ActivityExchangeSucceedBinding>inflateInternal(inflater, R.layout.activity_exchange_succeed, null, false, component);
  }

  @NonNull
  public static ActivityExchangeSucceedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityExchangeSucceedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout, since the base bind picks
    // the binding class by the layout id.
    return (ActivityExchangeSucceedBinding)bind(component, view, R.layout.activity_exchange_succeed);
  }
}
