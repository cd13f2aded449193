/*
 * Exposes the views of R.layout.cookbook_manage_act: a SlidingTabLayout from the flyco tablayout
 * library as tl4 and a ViewPager as vp. Callers obtain an instance through the static inflate or
 * bind methods. The overloads without a component argument supply DataBindingUtil's default
 * component, and inflation ends in ViewDataBinding.inflateInternal with this layout id. This type
 * does not connect the tab layout to the pager; it only holds references to both.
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
 * View holder for R.layout.cookbook_manage_act. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class CookbookManageActBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tl4;

  @NonNull
  public final ViewPager vp;

  /**
   * Both views arrive already cast by the concrete subclass and are stored once in final fields.
   */
  protected CookbookManageActBinding(Object _bindingComponent, View _root, int _localFieldCount, SlidingTabLayout tl4, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tl4 = tl4;
    this.vp = vp;
  }

  @NonNull
  public static CookbookManageActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static CookbookManageActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; the binding returned still refers to
    // the views of this layout.
    return ViewDataBinding.<CookbookManageActBinding>inflateInternal(inflater, R.layout.cookbook_manage_act, root, attachToRoot, component);
  }

  @NonNull
  public static CookbookManageActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static CookbookManageActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CookbookManageActBinding>inflateInternal(inflater, R.layout.cookbook_manage_act, null, false, component);
  }

  @NonNull
  public static CookbookManageActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static CookbookManageActBinding bind(@NonNull View view, @Nullable Object component) {
    return (CookbookManageActBinding)bind(component, view, R.layout.cookbook_manage_act);
  }
}
