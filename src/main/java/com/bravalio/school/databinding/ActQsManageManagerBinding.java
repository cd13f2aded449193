/*
 * Typed handle for the act_qs_manage_manager layout, exposing a SlidingTabLayout and a ViewPager.
 * Like the other bindings here, its factories hand the layout id to ViewDataBinding and cast the
 * result. Nothing in this class links the tabs to the pager; that is left to whoever holds the
 * binding.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_qs_manage_manager. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActQsManageManagerBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Both views come from the generated subclass, which found them by id. There are no observable
   * fields, so _localFieldCount is 0.
   */
  protected ActQsManageManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActQsManageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless DataBindingUtil.setDefaultComponent
    // registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActQsManageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class. attachToRoot decides whether the tree is added to
    // root or root only shapes its LayoutParams.
    return ViewDataBinding.<ActQsManageManagerBinding>inflateInternal(inflater, R.layout.act_qs_manage_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActQsManageManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActQsManageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActQsManageManagerBinding>inflateInternal(inflater, R.layout.act_qs_manage_manager, null, false, component);
  }

  @NonNull
  public static ActQsManageManagerBinding bind(@NonNull View view) {
    // For a tree already inflated from act_qs_manage_manager. The cast in the overload below
    // depends on that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActQsManageManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActQsManageManagerBinding)bind(component, view, R.layout.act_qs_manage_manager);
  }
}
