/*
 * Offers the ways to obtain a binding for the launch layout: inflating it fresh, or wrapping a
 * view tree that is already inflated. It exposes no views as fields. Each overload without a
 * component argument fetches DataBindingUtil's default component and forwards to its deprecated
 * twin. That twin passes R.layout.launch to ViewDataBinding, which does the inflating or binding.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.launch. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class LaunchBinding extends ViewDataBinding {
  /**
   * The field count is the number of observable slots a subclass tracks; it goes unchanged to
   * ViewDataBinding.
   */
  protected LaunchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the new tree is added to root; if it is false, a non-null root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static LaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return LaunchBinding without a cast at the
    // call site.
    return ViewDataBinding.<LaunchBinding>inflateInternal(inflater, R.layout.launch, root, attachToRoot, component);
  }

  @NonNull
  public static LaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static LaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean no parent layout params are applied and nothing is attached, so
    // the caller must place the returned root view.
    return ViewDataBinding.<LaunchBinding>inflateInternal(inflater, R.layout.launch, null, false, component);
  }

  @NonNull
  public static LaunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static LaunchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.launch, because the library picks the
    // binding class from the layout id.
    return (LaunchBinding)bind(component, view, R.layout.launch);
  }
}
