/*
 * Holds the home layout's Banner, menu ImageView and two RecyclerViews, rv and rvTop, as final
 * public fields, along with static factories for the binding. Each inflate overload without a
 * component adds DataBindingUtil's default one and forwards to a deprecated overload. That
 * overload inflates R.layout.fragment_home via inflateInternal. bind(View) wraps an existing view
 * the same way and casts the base result to this type. The views are handed in once through the
 * protected constructor.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.fragment_home. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final com.youth.banner.Banner banner;

  @NonNull
  public final android.widget.ImageView ivMenu;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * rvTop is a second RecyclerView, distinct from rv; the implementation fills it from slot 4 and
   * rv from slot 3.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTop;

  /**
   * The parameter order banner, ivMenu, rv, rvTop matches slots 1 to 4 of the implementation's
   * bindings array.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.youth.banner.Banner banner, android.widget.ImageView ivMenu, androidx.recyclerview.widget.RecyclerView rv, androidx.recyclerview.widget.RecyclerView rvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivMenu = ivMenu;
    this.rv = rv;
    this.rvTop = rvTop;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call and passed to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true makes root the inflated view's parent; with false, root only lends layout
    // params.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the new view detached, for the caller to add to a
    // container.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of fragment_home, or the cast to this type may not hold.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
