/*
 * Holds the four LinearLayouts of the leave_home layout, for apply, receive, me and all, as final
 * fields. A subclass passes them to the protected constructor, which assigns each to its field.
 * The static inflate and bind overloads obtain instances, using DataBindingUtil's default
 * component unless the deprecated variants are given one, and name R.layout.leave_home.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.leave_home. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class LeaveHomeBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor and is non-null after construction.
   */
  @NonNull
  public final LinearLayout leaveAllLayout;

  @NonNull
  public final LinearLayout leaveApplyLayout;

  @NonNull
  public final LinearLayout leaveMeLayout;

  @NonNull
  public final LinearLayout leaveReceiveLayout;

  /**
   * All four view parameters are LinearLayouts, so a wrong argument order still compiles but
   * attaches click handlers or visibility changes to the wrong row.
   */
  protected LeaveHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout leaveAllLayout, LinearLayout leaveApplyLayout, LinearLayout leaveMeLayout, LinearLayout leaveReceiveLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leaveAllLayout = leaveAllLayout;
    this.leaveApplyLayout = leaveApplyLayout;
    this.leaveMeLayout = leaveMeLayout;
    this.leaveReceiveLayout = leaveReceiveLayout;
  }

  @NonNull
  public static LeaveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the tree joins root; a non-null root also supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static LeaveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeaveHomeBinding>inflateInternal(inflater, R.layout.leave_home, root, attachToRoot, component);
  }

  @NonNull
  public static LeaveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static LeaveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false return a detached tree for the caller to place.
    return ViewDataBinding.<LeaveHomeBinding>inflateInternal(inflater, R.layout.leave_home, null, false, component);
  }

  @NonNull
  public static LeaveHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static LeaveHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from leave_home, since the layout id chooses the
    // binding class.
    return (LeaveHomeBinding)bind(component, view, R.layout.leave_home);
  }
}
