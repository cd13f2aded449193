/*
 * Declares typed fields for the eleven id-tagged views of the dietary statistics screen: a layout
 * container, six radio buttons, a radio group and three text views. It also provides the static
 * factories that inflate or attach a binding for that layout. Overloads without a component fetch
 * DataBindingUtil's default component and delegate to deprecated overloads. Those pass
 * R.layout.activity_dietary_statistics to inflateInternal or to the superclass bind.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View holder for R.layout.activity_dietary_statistics. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityDietaryStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout customLayout;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioButton rbLeft;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbRight;

  @NonNull
  public final RadioButton rbToday;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final TextView tvBeginDate;

  @NonNull
  public final TextView tvCustomSearch;

  @NonNull
  public final TextView tvEndDate;

  /**
   * The eleven views arrive in the same order as the subclass's slots 1 to 11, which is
   * alphabetical by id. Because the six RadioButton parameters are adjacent and share a type, a
   * mix-up among them still compiles and casts without error.
   */
  protected ActivityDietaryStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout customLayout, RadioButton rbCustom, RadioButton rbLeft, RadioButton rbMonth, RadioButton rbRight, RadioButton rbToday, RadioButton rbWeek, RadioGroup tabGroup, TextView tvBeginDate, TextView tvCustomSearch, TextView tvEndDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customLayout = customLayout;
    this.rbCustom = rbCustom;
    this.rbLeft = rbLeft;
    this.rbMonth = rbMonth;
    this.rbRight = rbRight;
    this.rbToday = rbToday;
    this.rbWeek = rbWeek;
    this.tabGroup = tabGroup;
    this.tvBeginDate = tvBeginDate;
    this.tvCustomSearch = tvCustomSearch;
    this.tvEndDate = tvEndDate;
  }

  @NonNull
  public static ActivityDietaryStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated views are added to root; when it is false, root, if
    // given, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityDietaryStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDietaryStatisticsBinding>inflateInternal(inflater, R.layout.activity_dietary_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDietaryStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityDietaryStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDietaryStatisticsBinding>inflateInternal(inflater, R.layout.activity_dietary_statistics, null, false, component);
  }

  @NonNull
  public static ActivityDietaryStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityDietaryStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_dietary_statistics; the layout id decides
    // which binding the superclass builds.
    return (ActivityDietaryStatisticsBinding)bind(component, view, R.layout.activity_dietary_statistics);
  }
}
