/*
 * Exposes the views of activity_qs_attend_info as typed final fields: a SmartRefreshLayout, a
 * RecyclerView, a dataLayout container, two images, and the text views tvWeek, tvDate, tvNum and
 * tvAttendType. The header included by this layout has no public field here and stays private to
 * the concrete subclass. Instances come only from the static inflate and bind methods, which all
 * end in the base class with this layout's id.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravalio.school.R;

public abstract class ActivityQsAttendInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAttendType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvWeek;

  /**
   * Parameter order is the fields' alphabetical order, so the subclass passes slots out of
   * sequence, e.g. dataLayout from slot 3.
   */
  protected ActivityQsAttendInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dataLayout, ImageView ivTime, ImageView ivType,
      SmartRefreshLayout refreshLayout, RecyclerView rv, TextView tvAttendType, TextView tvDate,
      TextView tvNum, TextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.ivTime = ivTime;
    this.ivType = ivType;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvAttendType = tvAttendType;
    this.tvDate = tvDate;
    this.tvNum = tvNum;
    this.tvWeek = tvWeek;
  }

  @NonNull
  public static ActivityQsAttendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityQsAttendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_qs_attend_info and binds the result in one step.
    return ViewDataBinding.<ActivityQsAttendInfoBinding>inflateInternal(inflater, R.layout.activity_qs_attend_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQsAttendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityQsAttendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root is returned detached and without parent layout params.
    return ViewDataBinding.<ActivityQsAttendInfoBinding>inflateInternal(inflater, R.layout.activity_qs_attend_info, null, false, component);
  }

  public static ActivityQsAttendInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityQsAttendInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for the root of an inflated activity_qs_attend_info; the layout id selects the
    // class behind the cast.
    return (ActivityQsAttendInfoBinding)bind(component, view, R.layout.activity_qs_attend_info);
  }
}
