/*
 * Exposes the RecyclerView of R.layout.customer_home2 as the field rv and provides the static
 * inflate and bind entry points. Overloads without a component argument pass DataBindingUtil's
 * default component to their deprecated twins. Those twins call ViewDataBinding.inflateInternal
 * with this layout id, or for bind, wrap a tree that is already inflated.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.customer_home2. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class CustomerHome2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * rv is assigned once here; no adapter or layout manager is set by this class.
   */
  protected CustomerHome2Binding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static CustomerHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static CustomerHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomerHome2Binding>inflateInternal(inflater, R.layout.customer_home2, root, attachToRoot, component);
  }

  @NonNull
  public static CustomerHome2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached until the caller adds it to a view
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static CustomerHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomerHome2Binding>inflateInternal(inflater, R.layout.customer_home2, null, false, component);
  }

  @NonNull
  public static CustomerHome2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static CustomerHome2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view belongs to a customer_home2 tree.
    return (CustomerHome2Binding)bind(component, view, R.layout.customer_home2);
  }
}
