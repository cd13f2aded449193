/*
 * Exposes the parts of R.layout.activity_mj_attend_history as typed fields: a refresh layout, a
 * RecyclerView, a TextView, a plain divider View, and the binding of an included
 * date_choose_layout rather than a view. Static methods produce an instance by inflating the
 * layout or by binding an existing root. Each non-deprecated overload adds
 * DataBindingUtil.getDefaultComponent() and defers to the deprecated overload, which passes the
 * layout id to ViewDataBinding.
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
 * View holder for R.layout.activity_mj_attend_history. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityMjAttendHistoryBinding extends ViewDataBinding {
  /**
   * The binding of the included layout, so its own views are reached through this object rather
   * than through fields here.
   */
  @NonNull
  public final DateChooseLayoutBinding dataChooseLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvClass;

  /**
   * Held as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View viewLine;

  /**
   * A subclass passes the included binding and the located views; the field count tells the base
   * class how many observable fields it tracks, which includes the nested binding.
   */
  protected ActivityMjAttendHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, DateChooseLayoutBinding dataChooseLayout, SmartRefreshLayout refreshLayout, RecyclerView rv, TextView tvClass, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataChooseLayout = dataChooseLayout;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvClass = tvClass;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityMjAttendHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityMjAttendHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout and returns the binding registered for its root.
    return ViewDataBinding.<ActivityMjAttendHistoryBinding>inflateInternal(inflater, R.layout.activity_mj_attend_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMjAttendHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityMjAttendHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is neither given a parent nor attached, so the caller must add it to a container.
    return ViewDataBinding.<ActivityMjAttendHistoryBinding>inflateInternal(inflater, R.layout.activity_mj_attend_history, null, false, component);
  }

  @NonNull
  public static ActivityMjAttendHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityMjAttendHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when the view is the root of an activity_mj_attend_history layout; otherwise the
    // cast does not hold.
    return (ActivityMjAttendHistoryBinding)bind(component, view, R.layout.activity_mj_attend_history);
  }
}
