/*
 * Gives typed access to the view pager, the SlidingTabLayout tab strip and the save text of the
 * activity_type_rate_list layout. The static inflate overloads inflate that layout, and bind wraps
 * an existing view from it. The non-deprecated forms pass DataBindingUtil.getDefaultComponent() on
 * to their deprecated twins. A subclass fills the three final fields through the protected
 * constructor.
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
 * View holder for R.layout.activity_type_rate_list. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityTypeRateListBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager containerVp;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvSave;

  /**
   * ViewDataBinding is initialised before the views are stored. The three view arguments must
   * arrive in this order to land in the right fields.
   */
  protected ActivityTypeRateListBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager containerVp, SlidingTabLayout tabLayout, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerVp = containerVp;
    this.tabLayout = tabLayout;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityTypeRateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityTypeRateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTypeRateListBinding>inflateInternal(inflater, R.layout.activity_type_rate_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTypeRateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityTypeRateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<ActivityTypeRateListBinding>inflateInternal(inflater, R.layout.activity_type_rate_list, null, false, component);
  }

  @NonNull
  public static ActivityTypeRateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityTypeRateListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view under this layout id and casts it to this type.
    return (ActivityTypeRateListBinding)bind(component, view, R.layout.activity_type_rate_list);
  }
}
