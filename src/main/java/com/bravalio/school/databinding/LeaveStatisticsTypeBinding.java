/*
 * Holds five views of the leave_statistics_type layout as final fields: a data container, a
 * GridView, a main frame, a mask view and a SmartRefreshLayout. Static helpers inflate that layout
 * or bind an existing root view. The overloads without a component add DataBindingUtil's default
 * component and call the deprecated ones. Those pass R.layout.leave_statistics_type to
 * ViewDataBinding, which returns the concrete subclass.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravalio.school.R;

public abstract class LeaveStatisticsTypeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout dataLayout;

  /**
   * Typed as a GridView here, while the fields of the same name in LeaveReceiveListBinding and
   * LeaveStatisticsPersonBinding are ListViews.
   */
  @NonNull
  public final GridView dataListView;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final View maskView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Subclasses supply these views by position, so the parameter order must not change.
   */
  protected LeaveStatisticsTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout dataLayout, GridView dataListView, FrameLayout mainLayout, View maskView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.dataListView = dataListView;
    this.mainLayout = mainLayout;
    this.maskView = maskView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static LeaveStatisticsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root. With false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaveStatisticsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.leave_statistics_type and casts the resulting binding to this type.
    return ViewDataBinding.<LeaveStatisticsTypeBinding>inflateInternal(inflater, R.layout.leave_statistics_type, root, attachToRoot, component);
  }

  @NonNull
  public static LeaveStatisticsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaveStatisticsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and nothing is attached, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<LeaveStatisticsTypeBinding>inflateInternal(inflater, R.layout.leave_statistics_type, null, false, component);
  }

  public static LeaveStatisticsTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaveStatisticsTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of leave_statistics_type, since the layout id decides which
    // binding is built.
    return (LeaveStatisticsTypeBinding)bind(component, view, R.layout.leave_statistics_type);
  }
}
