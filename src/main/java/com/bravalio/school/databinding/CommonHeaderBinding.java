/*
 * Gives typed access to the common_header views: a back ImageButton, a title TextView, and a
 * LinearLayout and TextView for the right side. Every inflate and bind overload resolves to
 * ViewDataBinding's inflateInternal or bind with R.layout.common_header, and the ones without a
 * component argument use DataBindingUtil.getDefaultComponent(). Callers use inflate to build a new
 * header, or bind to wrap one already in a view tree.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.common_header. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class CommonHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton headerBackBtn;

  /**
   * Typed as a TextView despite the Btn in its name, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView headerRightBtn;

  @NonNull
  public final LinearLayout headerRightLayout;

  @NonNull
  public final TextView headerTitle;

  /**
   * The views arrive in the order the subclass pulled them from its bindings array;
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected CommonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton headerBackBtn, TextView headerRightBtn, LinearLayout headerRightLayout, TextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBackBtn = headerBackBtn;
    this.headerRightBtn = headerRightBtn;
    this.headerRightLayout = headerRightLayout;
    this.headerTitle = headerTitle;
  }

  /**
   * Adds the header to root when attachToRoot is true; otherwise root only lends layout
   * parameters.
   */
  @NonNull
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null component replaces the default source of binding adapters for this inflation.
    return ViewDataBinding.<CommonHeaderBinding>inflateInternal(inflater, R.layout.common_header, root, attachToRoot, component);
  }

  @NonNull
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to resolve layout parameters against.
    return ViewDataBinding.<CommonHeaderBinding>inflateInternal(inflater, R.layout.common_header, null, false, component);
  }

  /**
   * Use this for a header already present in a view tree, for example one brought in by an
   * include.
   */
  @NonNull
  public static CommonHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static CommonHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if view was inflated from common_header.
    return (CommonHeaderBinding)bind(component, view, R.layout.common_header);
  }
}
