/*
 * Holds the single list view of R.layout.my_integral and provides static factories that inflate
 * that layout or find its binding. The generated subclass fills the one field through the
 * constructor. Each non-deprecated factory adds DataBindingUtil.getDefaultComponent() and calls
 * its deprecated overload. That overload hands R.layout.my_integral to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.widget.ListViewNoVScroll;

import com.bravalio.school.R;

/**
 * View holder for R.layout.my_integral. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class MyIntegralBinding extends ViewDataBinding {
  /**
   * Typed as the app's own ListViewNoVScroll widget, so the layout must use that class for this
   * id.
   */
  @NonNull
  public final ListViewNoVScroll dataListView;

  /**
   * The subclass passes the view taken from bindings[1].
   */
  protected MyIntegralBinding(Object _bindingComponent, View _root, int _localFieldCount, ListViewNoVScroll dataListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataListView = dataListView;
  }

  @NonNull
  public static MyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides, as in LayoutInflater, whether the new layout is added to root or only
    // takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static MyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyIntegralBinding>inflateInternal(inflater, R.layout.my_integral, root, attachToRoot, component);
  }

  @NonNull
  public static MyIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller attaches getRoot() wherever it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static MyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyIntegralBinding>inflateInternal(inflater, R.layout.my_integral, null, false, component);
  }

  @NonNull
  public static MyIntegralBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a view that was already inflated from
    // R.layout.my_integral.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static MyIntegralBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for R.layout.my_integral is a MyIntegralBinding.
    return (MyIntegralBinding)bind(component, view, R.layout.my_integral);
  }
}
