/*
 * Exposes eleven views of R.layout.integral_detail as final fields. They include three
 * RadioButtons, two date TextViews, a search Button, a ListView inside a SmartRefreshLayout, and
 * the LinearLayout and FrameLayout containers. Static factories either inflate the layout or wrap
 * a view already inflated from it. The non-deprecated overloads add the default component and
 * forward to the deprecated ones, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.integral_detail. Fields are set only in the protected
 * constructor and never change afterwards.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.integral_detail. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class IntegralDetailBinding extends ViewDataBinding {
  /**
   * The eleven view fields below follow the constructor parameter order, which is alphabetical by
   * field name. A new field must be placed in both lists at the same position.
   */
  @NonNull
  public final TextView beginDateText;

  @NonNull
  public final LinearLayout customLayout;

  @NonNull
  public final RadioButton customRb;

  @NonNull
  public final Button customSearchBtn;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final ListView dataListView;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RadioButton monthRb;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioButton weekRb;

  /**
   * Views are matched by position. beginDateText and endDateText are both TextViews, and customRb,
   * monthRb and weekRb are all RadioButtons, so swapped arguments of one type would compile and
   * bind the wrong views. _localFieldCount goes to ViewDataBinding before any field is set, and no
   * argument is checked for null.
   */
  protected IntegralDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView beginDateText, LinearLayout customLayout, RadioButton customRb, Button customSearchBtn, LinearLayout dataLayout, ListView dataListView, TextView endDateText, FrameLayout mainLayout, RadioButton monthRb, SmartRefreshLayout refreshLayout, RadioButton weekRb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beginDateText = beginDateText;
    this.customLayout = customLayout;
    this.customRb = customRb;
    this.customSearchBtn = customSearchBtn;
    this.dataLayout = dataLayout;
    this.dataListView = dataListView;
    this.endDateText = endDateText;
    this.mainLayout = mainLayout;
    this.monthRb = monthRb;
    this.refreshLayout = refreshLayout;
    this.weekRb = weekRb;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, a non-null root only
   * supplies layout parameters for the top view.
   */
  @NonNull
  public static IntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static IntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.integral_detail and wraps it. The type argument fixes the return type, so
    // no cast is needed.
    return ViewDataBinding.<IntegralDetailBinding>inflateInternal(inflater, R.layout.integral_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top view is unattached and has no parent layout parameters.
   */
  @NonNull
  public static IntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static IntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null and false arguments match the no-parent behaviour of the one-argument overload.
    return ViewDataBinding.<IntegralDetailBinding>inflateInternal(inflater, R.layout.integral_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from integral_detail instead of inflating the layout again.
   */
  @NonNull
  public static IntegralDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static IntegralDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is declared to return the base type, so its result is cast to
    // IntegralDetailBinding.
    return (IntegralDetailBinding)bind(component, view, R.layout.integral_detail);
  }
}
