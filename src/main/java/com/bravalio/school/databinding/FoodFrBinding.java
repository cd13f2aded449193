/*
 * Exposes the list, the refresh container and the add button of the food list layout as fields,
 * plus factories that inflate or bind that layout. Every inflate path reaches inflateInternal with
 * R.layout.food_fr. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(), and the overloads differ only in whether a parent and an
 * attach flag are given.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.food_fr. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class FoodFrBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataListView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button toAddBtn;

  /**
   * The three views arrive in a fixed order: the list, then the refresh layout, then the button.
   */
  protected FoodFrBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView dataListView, SmartRefreshLayout refreshLayout, Button toAddBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataListView = dataListView;
    this.refreshLayout = refreshLayout;
    this.toAddBtn = toAddBtn;
  }

  @NonNull
  public static FoodFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated tree to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FoodFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodFrBinding>inflateInternal(inflater, R.layout.food_fr, root, attachToRoot, component);
  }

  @NonNull
  public static FoodFrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FoodFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root element's layout params are not applied until the view is
    // added somewhere.
    return ViewDataBinding.<FoodFrBinding>inflateInternal(inflater, R.layout.food_fr, null, false, component);
  }

  @NonNull
  public static FoodFrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FoodFrBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated food_fr view instead of inflating a new one.
    return (FoodFrBinding)bind(component, view, R.layout.food_fr);
  }
}
