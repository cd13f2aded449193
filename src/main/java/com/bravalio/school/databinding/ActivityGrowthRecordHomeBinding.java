/*
 * Holds the seven views of the growth-record home layout as final fields set once by the subclass:
 * two RelativeLayout containers, a FrameLayout, a RecyclerView and three TextViews. Instances come
 * from inflating R.layout.activity_growth_record_home or from bind on an existing root. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated counterpart, which calls the ViewDataBinding helpers.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_growth_record_home. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityGrowthRecordHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RelativeLayout rlChooseClass;

  @NonNull
  public final RelativeLayout rlGoHandBookHome;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTopClassName;

  /**
   * The super call must come first in Java; _localFieldCount tells the base class how many
   * observable fields to track, and the subclass gives 0.
   */
  protected ActivityGrowthRecordHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout mainLayout, RelativeLayout rlChooseClass, RelativeLayout rlGoHandBookHome, RecyclerView rv, TextView tvClassName, TextView tvEdit, TextView tvTopClassName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.rlChooseClass = rlChooseClass;
    this.rlGoHandBookHome = rlGoHandBookHome;
    this.rv = rv;
    this.tvClassName = tvClassName;
    this.tvEdit = tvEdit;
    this.tvTopClassName = tvTopClassName;
  }

  @NonNull
  public static ActivityGrowthRecordHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; then attachToRoot has no effect and the inflated root gets no layout
    // parameters from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityGrowthRecordHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the given inflater and returns the binding built
    // for it, typed by the explicit type argument.
    return ViewDataBinding.<ActivityGrowthRecordHomeBinding>inflateInternal(inflater, R.layout.activity_growth_record_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGrowthRecordHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityGrowthRecordHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGrowthRecordHomeBinding>inflateInternal(inflater, R.layout.activity_growth_record_home, null, false, component);
  }

  @NonNull
  public static ActivityGrowthRecordHomeBinding bind(@NonNull View view) {
    // Wraps an existing root view instead of inflating a new one; the view must come from
    // activity_growth_record_home.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityGrowthRecordHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGrowthRecordHomeBinding)bind(component, view, R.layout.activity_growth_record_home);
  }
}
