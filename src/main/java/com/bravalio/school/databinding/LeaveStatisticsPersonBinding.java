/*
 * Gives typed access to five views of the leave_statistics_person layout: a data container, a
 * ListView, a main frame, a mask view and a SmartRefreshLayout. Static helpers inflate the layout
 * or bind an existing root. Each convenience overload supplies DataBindingUtil's default component
 * and delegates to the deprecated overload with the same layout id. ViewDataBinding then does the
 * inflating or binding and returns the concrete subclass.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravalio.school.R;

public abstract class LeaveStatisticsPersonBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final ListView dataListView;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final View maskView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The five views must be passed in this order, because the subclass supplies them by position
   * from its bindings array.
   */
  protected LeaveStatisticsPersonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout dataLayout, ListView dataListView,
      FrameLayout mainLayout, View maskView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.dataListView = dataListView;
    this.mainLayout = mainLayout;
    this.maskView = maskView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static LeaveStatisticsPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root. False uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaveStatisticsPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.leave_statistics_person and casts the resulting binding to this type.
    return ViewDataBinding.<LeaveStatisticsPersonBinding>inflateInternal(inflater, R.layout.leave_statistics_person, root, attachToRoot, component);
  }

  @NonNull
  public static LeaveStatisticsPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaveStatisticsPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the returned root view is detached and carries no
    // parent layout params.
    return ViewDataBinding.<LeaveStatisticsPersonBinding>inflateInternal(inflater, R.layout.leave_statistics_person, null, false, component);
  }

  /**
   * Expects the root view of a leave_statistics_person layout.
   */
  public static LeaveStatisticsPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaveStatisticsPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this binding type.
    return (LeaveStatisticsPersonBinding)bind(component, view, R.layout.leave_statistics_person);
  }
}
