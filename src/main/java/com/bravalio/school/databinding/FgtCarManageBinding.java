/*
 * Exposes the RecyclerView and SmartRefreshLayout of the fgt_car_manage layout as final typed
 * fields, and creates instances by inflating or binding that layout. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads end in ViewDataBinding.bind, always with
 * R.layout.fgt_car_manage. When no component is given, DataBindingUtil.getDefaultComponent() is
 * substituted.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravalio.school.R;

public abstract class FgtCarManageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * The fields are fixed here. In the subclass shown, smartLayout is the layout root and rv is a
   * view inside it.
   */
  protected FgtCarManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.smartLayout = smartLayout;
  }

  /**
   * With attachToRoot false, the new view is returned unattached and root only supplies layout
   * parameters.
   */
  @NonNull
  public static FgtCarManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgtCarManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgtCarManageBinding>inflateInternal(inflater, R.layout.fgt_car_manage, root, attachToRoot, component);
  }

  /**
   * Equivalent to passing a null parent with attachToRoot false.
   */
  @NonNull
  public static FgtCarManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgtCarManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FgtCarManageBinding>inflateInternal(inflater, R.layout.fgt_car_manage, null, false, component);
  }

  /**
   * Binds an existing fgt_car_manage view instead of inflating a new one.
   */
  public static FgtCarManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtCarManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes bind returns the subtype registered for this layout id.
    return (FgtCarManageBinding)bind(component, view, R.layout.fgt_car_manage);
  }
}
