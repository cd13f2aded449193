/*
 * Gives typed access to the views of the activity_type_rate_info layout. Callers get an instance
 * from one of the static inflate methods, which inflate that layout, or from bind, which wraps a
 * view already inflated from it. A subclass fills the six final view fields through the protected
 * constructor. Each non-deprecated overload passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin, so every route ends in inflateInternal or ViewDataBinding.bind with the same
 * layout id.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_type_rate_info. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityTypeRateInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RecyclerView rvCheck;

  @NonNull
  public final RecyclerView rvStu;

  @NonNull
  public final TextView tvQsNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Sets up ViewDataBinding with the component, root and local field count first, then stores each
   * view. The argument order must match the fields: the two RecyclerView and two TextView
   * parameters would still compile if swapped and would point each field at the wrong view.
   */
  protected ActivityTypeRateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dataLayout, FrameLayout mainLayout, RecyclerView rvCheck, RecyclerView rvStu, TextView tvQsNum, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.mainLayout = mainLayout;
    this.rvCheck = rvCheck;
    this.rvStu = rvStu;
    this.tvQsNum = tvQsNum;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityTypeRateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityTypeRateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTypeRateInfoBinding>inflateInternal(inflater, R.layout.activity_type_rate_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTypeRateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityTypeRateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root has no parent layout
    // params until the caller adds it to a container.
    return ViewDataBinding.<ActivityTypeRateInfoBinding>inflateInternal(inflater, R.layout.activity_type_rate_info, null, false, component);
  }

  @NonNull
  public static ActivityTypeRateInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityTypeRateInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_type_rate_info.
    return (ActivityTypeRateInfoBinding)bind(component, view, R.layout.activity_type_rate_info);
  }
}
