/*
 * Exposes the four RadioButtons of R.layout.date_choose_layout as rbCustom, rbMonth, rbToday and
 * rbWeek, and supplies the static inflate and bind methods that produce a binding for that layout.
 * The overloads without a component argument pass DataBindingUtil's default component on, ending
 * in ViewDataBinding.inflateInternal with this layout id. bind wraps a tree that is already
 * inflated. The class keeps only view references; it reads no checked state and sets no listeners.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.date_choose_layout. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class DateChooseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbToday;

  @NonNull
  public final RadioButton rbWeek;

  /**
   * The buttons arrive in the order custom, month, today, week, which matches the slots 1 to 4
   * that the subclass maps them to.
   */
  protected DateChooseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton rbCustom, RadioButton rbMonth, RadioButton rbToday, RadioButton rbWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbCustom = rbCustom;
    this.rbMonth = rbMonth;
    this.rbToday = rbToday;
    this.rbWeek = rbWeek;
  }

  @NonNull
  public static DateChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static DateChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; either way the binding covers
    // this layout's views.
    return ViewDataBinding.<DateChooseLayoutBinding>inflateInternal(inflater, R.layout.date_choose_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DateChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static DateChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DateChooseLayoutBinding>inflateInternal(inflater, R.layout.date_choose_layout, null, false, component);
  }

  @NonNull
  public static DateChooseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static DateChooseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DateChooseLayoutBinding)bind(component, view, R.layout.date_choose_layout);
  }
}
