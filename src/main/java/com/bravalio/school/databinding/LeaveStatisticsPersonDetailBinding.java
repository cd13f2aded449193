/*
 * Exposes four views of the leave_statistics_person_detail layout: a data container, a ListView, a
 * main frame and a GridView. Static methods inflate that layout or bind to an existing root.
 * Overloads without a component pass DataBindingUtil's default component on to the deprecated
 * versions. Those hand R.layout.leave_statistics_person_detail to ViewDataBinding, which produces
 * the concrete subclass.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

public abstract class LeaveStatisticsPersonDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final ListView dataListView;

  @NonNull
  public final FrameLayout mainLayout;

  /**
   * A GridView, unlike the ListView held in dataListView.
   */
  @NonNull
  public final GridView typeListView;

  /**
   * The subclass passes the four views by position, so their order must stay the same.
   */
  protected LeaveStatisticsPersonDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout dataLayout, ListView dataListView,
      FrameLayout mainLayout, GridView typeListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.dataListView = dataListView;
    this.mainLayout = mainLayout;
    this.typeListView = typeListView;
  }

  @NonNull
  public static LeaveStatisticsPersonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root. With false, root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaveStatisticsPersonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.leave_statistics_person_detail and casts the result to this type.
    return ViewDataBinding.<LeaveStatisticsPersonDetailBinding>inflateInternal(inflater, R.layout.leave_statistics_person_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LeaveStatisticsPersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaveStatisticsPersonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<LeaveStatisticsPersonDetailBinding>inflateInternal(inflater, R.layout.leave_statistics_person_detail, null, false, component);
  }

  public static LeaveStatisticsPersonDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaveStatisticsPersonDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of leave_statistics_person_detail, since the layout id selects the
    // binding type.
    return (LeaveStatisticsPersonDetailBinding)bind(component, view, R.layout.leave_statistics_person_detail);
  }
}
