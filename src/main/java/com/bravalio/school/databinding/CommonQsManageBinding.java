/*
 * Gives typed access to common_qs_manage: a RecyclerView, a SmartRefreshLayout and the binding of
 * an included common_qs_manage_top layout. Callers reach the search field and side views of the
 * included part through includeLayout rather than through fields here. All inflate and bind
 * overloads end in ViewDataBinding with R.layout.common_qs_manage, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

/**
 * View holder for R.layout.common_qs_manage. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class CommonQsManageBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view; its own fields give the included layout's views.
   */
  @NonNull
  public final CommonQsManageTopBinding includeLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Pull-to-refresh container from the com.scwang.smartrefresh library.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * The subclass passes 1 for _localFieldCount because it tracks includeLayout as a local field.
   */
  protected CommonQsManageBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonQsManageTopBinding includeLayout, RecyclerView rv, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeLayout = includeLayout;
    this.rv = rv;
    this.smartLayout = smartLayout;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root for layout parameters only.
   */
  @NonNull
  public static CommonQsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static CommonQsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating also builds the included top binding, which then sits in includeLayout.
    return ViewDataBinding.<CommonQsManageBinding>inflateInternal(inflater, R.layout.common_qs_manage, root, attachToRoot, component);
  }

  @NonNull
  public static CommonQsManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static CommonQsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no parent.
    return ViewDataBinding.<CommonQsManageBinding>inflateInternal(inflater, R.layout.common_qs_manage, null, false, component);
  }

  @NonNull
  public static CommonQsManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static CommonQsManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from common_qs_manage.
    return (CommonQsManageBinding)bind(component, view, R.layout.common_qs_manage);
  }
}
