/*
 * Presents the views of R.layout.activity_type_rate as eleven public final fields, from two
 * CheckBoxes and two RecyclerViews to the labels. It also supplies the factories that inflate that
 * layout or bind a view already built from it. Every factory ends at a ViewDataBinding helper with
 * this layout id. The concrete subclass it produces passes the views to the protected constructor
 * in field order.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_type_rate. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityTypeRateBinding extends ViewDataBinding {
  /**
   * This CheckBox and cbQsChoose share a type, as do rv and rvCheck and the three TextViews, so
   * the constructor must receive each in field order. A swap within a type compiles and runs but
   * binds the wrong view to the name.
   */
  @NonNull
  public final CheckBox cbAllChoose;

  @NonNull
  public final CheckBox cbQsChoose;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RelativeLayout rlCheckAgain;

  @NonNull
  public final RelativeLayout rlChooseQs;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvCheck;

  @NonNull
  public final TextView tvCheckAgain;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvQsNum;

  /**
   * _localFieldCount is passed to ViewDataBinding as is; each view argument is stored once in its
   * final field.
   */
  protected ActivityTypeRateBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbAllChoose, CheckBox cbQsChoose, LinearLayout dataLayout, FrameLayout mainLayout, RelativeLayout rlCheckAgain, RelativeLayout rlChooseQs, RecyclerView rv, RecyclerView rvCheck, TextView tvCheckAgain, TextView tvConfirm, TextView tvQsNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAllChoose = cbAllChoose;
    this.cbQsChoose = cbQsChoose;
    this.dataLayout = dataLayout;
    this.mainLayout = mainLayout;
    this.rlCheckAgain = rlCheckAgain;
    this.rlChooseQs = rlChooseQs;
    this.rv = rv;
    this.rvCheck = rvCheck;
    this.tvCheckAgain = tvCheckAgain;
    this.tvConfirm = tvConfirm;
    this.tvQsNum = tvQsNum;
  }

  @NonNull
  public static ActivityTypeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless one was set, then delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityTypeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTypeRateBinding>inflateInternal(inflater, R.layout.activity_type_rate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTypeRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attachment; the caller adds the root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityTypeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTypeRateBinding>inflateInternal(inflater, R.layout.activity_type_rate, null, false, component);
  }

  @NonNull
  public static ActivityTypeRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityTypeRateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated from this layout by casting the library's lookup result to this type.
    return (ActivityTypeRateBinding)bind(component, view, R.layout.activity_type_rate);
  }
}
