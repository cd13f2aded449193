/*
 * Gives typed, final references to four views of R.layout.activity_action_qs_rate: a
 * SmartRefreshLayout, a RecyclerView and two TextViews. Callers build the tree with an inflate
 * overload or wrap an existing tree with bind. Each non-deprecated overload adds DataBindingUtil's
 * default component and forwards to its deprecated twin, which hands the layout id to
 * ViewDataBinding. A subclass passes the found views to the protected constructor.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_action_qs_rate. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityActionQsRateBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvChoseTime;

  @NonNull
  public final TextView tvGoKoufen;

  /**
   * The two TextView parameters share a type, so passing them in the wrong order compiles but
   * leaves tvChoseTime and tvGoKoufen pointing at each other's views.
   */
  protected ActivityActionQsRateBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rv, TextView tvChoseTime, TextView tvGoKoufen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvChoseTime = tvChoseTime;
    this.tvGoKoufen = tvGoKoufen;
  }

  @NonNull
  public static ActivityActionQsRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false still lends its layout parameters to the new tree
    // without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityActionQsRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding is chosen from the layout id; the type argument only fixes the cast.
    return ViewDataBinding.<ActivityActionQsRateBinding>inflateInternal(inflater, R.layout.activity_action_qs_rate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActionQsRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityActionQsRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so the root view gets no parent-derived layout parameters.
    return ViewDataBinding.<ActivityActionQsRateBinding>inflateInternal(inflater, R.layout.activity_action_qs_rate, null, false, component);
  }

  @NonNull
  public static ActivityActionQsRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityActionQsRateBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view inflated from this layout, whose layout id decides the binding class.
    return (ActivityActionQsRateBinding)bind(component, view, R.layout.activity_action_qs_rate);
  }
}
