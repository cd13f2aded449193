/*
 * Exposes the three named views of activity_repair_home as final fields: a SlidingTabLayout tab
 * strip, a TextView and a ViewPager. inflate builds a new hierarchy and bind wraps an existing
 * one. Both reach ViewDataBinding with this layout's id, and the non-deprecated overloads simply
 * add DataBindingUtil's default component.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_repair_home. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityRepairHomeBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvStatistics;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments arrive in the order the subclass reads them from its bindings array, slots 1 to 3.
   */
  protected ActivityRepairHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, SlidingTabLayout tabLayout, TextView tvStatistics, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tvStatistics = tvStatistics;
    this.viewPager = viewPager;
  }

  /**
   * root provides layout parameters and, when attachToRoot is true, becomes the parent of the
   * inflated hierarchy.
   */
  @NonNull
  public static ActivityRepairHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRepairHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRepairHomeBinding>inflateInternal(inflater, R.layout.activity_repair_home, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so the caller places getRoot() on screen,
   * typically through setContentView.
   */
  @NonNull
  public static ActivityRepairHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRepairHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRepairHomeBinding>inflateInternal(inflater, R.layout.activity_repair_home, null, false, component);
  }

  /**
   * Use on a view already inflated from activity_repair_home; it should be the layout's root.
   */
  @NonNull
  public static ActivityRepairHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityRepairHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRepairHomeBinding)bind(component, view, R.layout.activity_repair_home);
  }
}
