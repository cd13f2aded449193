/*
 * Gives typed access to act_behavior_record's views: a start row and an end row, each with its
 * time label, plus a list and the SmartRefreshLayout holding it. Inflating and binding both go
 * through ViewDataBinding with this layout's id. ViewDataBinding builds the concrete subclass,
 * which hands over the six views in constructor order. After construction the fields never change.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_behavior_record. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActBehaviorRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTimeEnd;

  @NonNull
  public final LinearLayout llTimeStart;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  /**
   * The argument order must match the order in which the subclass passes its bindings slots.
   * Swapping the two LinearLayout arguments or the two TextView arguments would still compile, but
   * each field would then hold the wrong view.
   */
  protected ActBehaviorRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llTimeEnd, LinearLayout llTimeStart, RecyclerView rv, SmartRefreshLayout smart, TextView tvTimeEnd, TextView tvTimeStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTimeEnd = llTimeEnd;
    this.llTimeStart = llTimeStart;
    this.rv = rv;
    this.smart = smart;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
  }

  @NonNull
  public static ActBehaviorRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActBehaviorRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with root as parent, so root's layout params apply to the layout's top element. If
    // attachToRoot is true, the inflated view is also added to root.
    return ViewDataBinding.<ActBehaviorRecordBinding>inflateInternal(inflater, R.layout.act_behavior_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActBehaviorRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent at all. Use the three-argument form when the root element's size
    // attributes must take effect.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActBehaviorRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean the new tree is attached to nothing, so the caller must
    // add getRoot() to a container itself.
    return ViewDataBinding.<ActBehaviorRecordBinding>inflateInternal(inflater, R.layout.act_behavior_record, null, false, component);
  }

  @NonNull
  public static ActBehaviorRecordBinding bind(@NonNull View view) {
    // Uses the default component for wrapping an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActBehaviorRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an existing act_behavior_record root instead of inflating a new
    // tree.
    return (ActBehaviorRecordBinding)bind(component, view, R.layout.act_behavior_record);
  }
}
