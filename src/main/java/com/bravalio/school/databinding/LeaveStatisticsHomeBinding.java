/*
 * Holds the two views of the leave_statistics_home layout, a ViewPager and a SlidingTabLayout, as
 * final fields. Static factories either inflate that layout or bind to an existing root view. The
 * non-deprecated overloads add DataBindingUtil's default component and delegate to the deprecated
 * ones. Those call ViewDataBinding with R.layout.leave_statistics_home, which yields the concrete
 * subclass.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravalio.school.R;

public abstract class LeaveStatisticsHomeBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager containerVp;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Subclasses pass the pager and the tab strip by position, so the argument order must match
   * these parameters.
   */
  protected LeaveStatisticsHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager containerVp, SlidingTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerVp = containerVp;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static LeaveStatisticsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaveStatisticsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.leave_statistics_home and casts the resulting binding to this type.
    return ViewDataBinding.<LeaveStatisticsHomeBinding>inflateInternal(inflater, R.layout.leave_statistics_home, root, attachToRoot, component);
  }

  @NonNull
  public static LeaveStatisticsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaveStatisticsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with no attach, so the caller must place the returned root view in a
    // hierarchy.
    return ViewDataBinding.<LeaveStatisticsHomeBinding>inflateInternal(inflater, R.layout.leave_statistics_home, null, false, component);
  }

  public static LeaveStatisticsHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaveStatisticsHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a leave_statistics_home layout, since the layout id decides
    // which binding is built.
    return (LeaveStatisticsHomeBinding)bind(component, view, R.layout.leave_statistics_home);
  }
}
