/*
 * Exposes four views of the fgt_order_data layout (a RelativeLayout, a RecyclerView, a
 * SmartRefreshLayout and an AppCompatTextView) as final typed fields, and creates instances from
 * that layout. Inflate overloads end in ViewDataBinding.inflateInternal and bind overloads end in
 * ViewDataBinding.bind, both with R.layout.fgt_order_data. When no component is given,
 * DataBindingUtil.getDefaultComponent() is filled in.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravalio.school.R;

public abstract class FgtOrderDataBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlTopLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * None of these views is the layout root; in the subclass shown, the root is a separate
   * LinearLayoutCompat.
   */
  protected FgtOrderDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlTopLayout, RecyclerView rv, SmartRefreshLayout smartLayout,
      AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTopLayout = rlTopLayout;
    this.rv = rv;
    this.smartLayout = smartLayout;
    this.tvTime = tvTime;
  }

  /**
   * When attachToRoot is false, the returned view is not added to root.
   */
  @NonNull
  public static FgtOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgtOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgtOrderDataBinding>inflateInternal(inflater, R.layout.fgt_order_data, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static FgtOrderDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgtOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FgtOrderDataBinding>inflateInternal(inflater, R.layout.fgt_order_data, null, false, component);
  }

  /**
   * Wraps an existing fgt_order_data view.
   */
  public static FgtOrderDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtOrderDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding registered for this layout id is of this type.
    return (FgtOrderDataBinding)bind(component, view, R.layout.fgt_order_data);
  }
}
