/*
 * Gives typed access to the six views of the batch evaluation layout through final fields set once
 * by the subclass, among them a SlidingTabLayout tab strip and a ViewPager. Instances come from
 * inflating R.layout.activity_health_up_batch_evaluate or from bind on an existing root. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * ones.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_health_up_batch_evaluate. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityHealthUpBatchEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final FrameLayout mainLayout;

  /**
   * Typed as the tab strip class from the imported tablayout library, so this binding compiles
   * only with that library on the classpath.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The subclass passes views in slot order, dataLayout first and viewpager last; _localFieldCount
   * sizes the base class's observed-field table.
   */
  protected ActivityHealthUpBatchEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dataLayout, FrameLayout mainLayout, SlidingTabLayout tabLayout, TextView tvSubTitle, TextView tvTitle, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.mainLayout = mainLayout;
    this.tabLayout = tabLayout;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityHealthUpBatchEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityHealthUpBatchEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one call; with attachToRoot false the caller
    // must add getRoot() to a parent.
    return ViewDataBinding.<ActivityHealthUpBatchEvaluateBinding>inflateInternal(inflater, R.layout.activity_health_up_batch_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHealthUpBatchEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityHealthUpBatchEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHealthUpBatchEvaluateBinding>inflateInternal(inflater, R.layout.activity_health_up_batch_evaluate, null, false, component);
  }

  @NonNull
  public static ActivityHealthUpBatchEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityHealthUpBatchEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding for a root already inflated from this layout; the cast assumes the base
    // bind produced this binding type.
    return (ActivityHealthUpBatchEvaluateBinding)bind(component, view, R.layout.activity_health_up_batch_evaluate);
  }
}
