/*
 * Exposes the views of the activity_qs_attend_history layout as typed final fields: an included
 * date-chooser binding, a SmartRefreshLayout, a RecyclerView, a class label and a divider view.
 * Callers get an instance only through the static inflate and bind methods. The non-deprecated
 * ones fill in DataBindingUtil's default component and delegate to the deprecated overloads. Those
 * pass the layout id to the base class, so a concrete subclass is built and its constructor fills
 * these fields.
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

public abstract class ActivityQsAttendHistoryBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout, not a View; its views are reached through its own
   * fields.
   */
  @NonNull
  public final DateChooseLayoutBinding dataChooseLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final View viewLine;

  /**
   * Protected because only a subclass that has already located each view can supply them;
   * _localFieldCount tells the base class how many observed slots to track.
   */
  protected ActivityQsAttendHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DateChooseLayoutBinding dataChooseLayout, SmartRefreshLayout refreshLayout,
      RecyclerView rv, TextView tvClass, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataChooseLayout = dataChooseLayout;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvClass = tvClass;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityQsAttendHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root gives no parent layout params; a root with attachToRoot false supplies those
    // params without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityQsAttendHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQsAttendHistoryBinding>inflateInternal(inflater, R.layout.activity_qs_attend_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQsAttendHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityQsAttendHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root comes back detached and carries no parent layout params.
    return ViewDataBinding.<ActivityQsAttendHistoryBinding>inflateInternal(inflater, R.layout.activity_qs_attend_history, null, false, component);
  }

  public static ActivityQsAttendHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityQsAttendHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_qs_attend_history layout; the cast holds
    // because that layout id selects this class's implementation.
    return (ActivityQsAttendHistoryBinding)bind(component, view, R.layout.activity_qs_attend_history);
  }
}
