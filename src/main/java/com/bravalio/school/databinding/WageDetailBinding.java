/*
 * Base type for the wage_detail binding. It exposes a GridView and a TextView from that layout as
 * final fields. inflate creates the tree from R.layout.wage_detail, and bind wraps a tree that
 * already exists. The shorter overloads pass DataBindingUtil's default component. ViewDataBinding
 * builds the concrete subclass, which sets both fields through the protected constructor.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.wage_detail. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class WageDetailBinding extends ViewDataBinding {
  @NonNull
  public final GridView dataListView;

  @NonNull
  public final TextView titleText;

  /**
   * Only the subclass calls this, with views found in the mapped tree and 0 for _localFieldCount.
   */
  protected WageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, GridView dataListView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataListView = dataListView;
    this.titleText = titleText;
  }

  @NonNull
  public static WageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; with false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static WageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WageDetailBinding>inflateInternal(inflater, R.layout.wage_detail, root, attachToRoot, component);
  }

  @NonNull
  public static WageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the result is detached and gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static WageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WageDetailBinding>inflateInternal(inflater, R.layout.wage_detail, null, false, component);
  }

  @NonNull
  public static WageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static WageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a wage_detail tree; the layout id selects the binding type, so
    // the cast holds.
    return (WageDetailBinding)bind(component, view, R.layout.wage_detail);
  }
}
