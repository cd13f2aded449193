/*
 * Base type for the wage_list binding. It keeps a LinearLayout, a ListView and a FrameLayout from
 * that layout in final fields. Static inflate methods build the tree from R.layout.wage_list, and
 * bind wraps one already inflated. The shorter overloads supply DataBindingUtil's default
 * component. ViewDataBinding creates the concrete subclass, which assigns the fields through the
 * protected constructor.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.wage_list. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class WageListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final ListView dataListView;

  @NonNull
  public final FrameLayout mainLayout;

  /**
   * Called by the subclass with views from its mapped tree; _localFieldCount is 0 there because
   * the layout observes nothing.
   */
  protected WageListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dataLayout, ListView dataListView, FrameLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.dataListView = dataListView;
    this.mainLayout = mainLayout;
  }

  @NonNull
  public static WageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters, and
    // root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static WageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WageListBinding>inflateInternal(inflater, R.layout.wage_list, root, attachToRoot, component);
  }

  @NonNull
  public static WageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static WageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WageListBinding>inflateInternal(inflater, R.layout.wage_list, null, false, component);
  }

  @NonNull
  public static WageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static WageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a wage_list tree; the layout id makes the binding a
    // WageListBinding, so the cast holds.
    return (WageListBinding)bind(component, view, R.layout.wage_list);
  }
}
