/*
 * Holds the property records layout's thirteen views as final fields. They are the in and out
 * buttons, two layouts, a date radio group with week, month and custom options, a tab group, and
 * begin, end, confirm and type labels. Static factories inflate R.layout.activity_property_records
 * or wrap a view already inflated from it. Factories without a component fill in DataBindingUtil's
 * default before the data binding runtime builds the concrete binding.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_property_records. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityPropertyRecordsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnIn;

  @NonNull
  public final Button btnOut;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llTimeSelectLayout;

  /**
   * rbCustom, rbMonth and rbWeek are typed separately from rgDate. Which group each button belongs
   * to is decided by the layout, not here.
   */
  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final RadioGroup rgDate;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvType;

  /**
   * The thirteen views come in a fixed order shared with the subclass. Several parameters share a
   * type, such as the four TextViews, so a reordering there would compile and run but fill the
   * wrong fields.
   */
  protected ActivityPropertyRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnIn, Button btnOut, LinearLayout llMore, LinearLayout llTimeSelectLayout, RadioButton rbCustom, RadioButton rbMonth, RadioButton rbWeek, RadioGroup rgDate, RadioGroup tabGroup, TextView tvBeginTime, TextView tvConfirm, TextView tvEndTime, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIn = btnIn;
    this.btnOut = btnOut;
    this.llMore = llMore;
    this.llTimeSelectLayout = llTimeSelectLayout;
    this.rbCustom = rbCustom;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.rgDate = rgDate;
    this.tabGroup = tabGroup;
    this.tvBeginTime = tvBeginTime;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvType = tvType;
  }

  @NonNull
  public static ActivityPropertyRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters, and attachToRoot true also adds the inflated view under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityPropertyRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPropertyRecordsBinding>inflateInternal(inflater, R.layout.activity_property_records, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPropertyRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityPropertyRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller must place the returned binding's root into
    // a hierarchy.
    return ViewDataBinding.<ActivityPropertyRecordsBinding>inflateInternal(inflater, R.layout.activity_property_records, null, false, component);
  }

  @NonNull
  public static ActivityPropertyRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityPropertyRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's binding for R.layout.activity_property_records, so view should come from
    // that layout.
    return (ActivityPropertyRecordsBinding)bind(component, view, R.layout.activity_property_records);
  }
}
