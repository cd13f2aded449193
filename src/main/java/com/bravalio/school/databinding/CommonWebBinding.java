/*
 * Exposes the one WebView of R.layout.common_web as the field contentWeb and offers the static
 * ways to obtain a binding. Each inflate overload without a component argument supplies
 * DataBindingUtil's default component and forwards to its deprecated twin. That twin calls
 * ViewDataBinding.inflateInternal with the layout id, while bind wraps a view that is already
 * inflated.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.common_web. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class CommonWebBinding extends ViewDataBinding {
  @NonNull
  public final WebView contentWeb;

  /**
   * Sets contentWeb once; the field is final, so a binding always points at the WebView it was
   * built with.
   */
  protected CommonWebBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView contentWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentWeb = contentWeb;
  }

  @NonNull
  public static CommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static CommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonWebBinding>inflateInternal(inflater, R.layout.common_web, root, attachToRoot, component);
  }

  @NonNull
  public static CommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static CommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the new view unattached; the caller must add it to a parent
    // itself.
    return ViewDataBinding.<CommonWebBinding>inflateInternal(inflater, R.layout.common_web, null, false, component);
  }

  @NonNull
  public static CommonWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static CommonWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view under this layout id and casts it to this type.
    return (CommonWebBinding)bind(component, view, R.layout.common_web);
  }
}
