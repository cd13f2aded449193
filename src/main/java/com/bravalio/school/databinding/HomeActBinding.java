/*
 * Exposes seven views of R.layout.home_act as final fields, typed as a ViewPager, a DrawerLayout,
 * two RecyclerViews, a plain View, a TextView and a BottomNavigationView. It also offers static
 * factories that inflate the layout or wrap a view already inflated from it. The non-deprecated
 * overloads add the default component and forward to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.home_act.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.home_act. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class HomeActBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager content;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView drawerMiddleRv;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View drawerMore;

  @NonNull
  public final TextView drawerTitle;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final RecyclerView topRecycler;

  /**
   * Views arrive by position in the same order as the fields above. Both RecyclerView parameters
   * share a type, so swapping drawerMiddleRv and topRecycler in a subclass would compile and still
   * bind the wrong views.
   */
  protected HomeActBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager content, DrawerLayout drawerLayout, RecyclerView drawerMiddleRv, View drawerMore, TextView drawerTitle, BottomNavigationView navigation, RecyclerView topRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.drawerMiddleRv = drawerMiddleRv;
    this.drawerMore = drawerMore;
    this.drawerTitle = drawerTitle;
    this.navigation = navigation;
    this.topRecycler = topRecycler;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root only supplies
   * layout parameters for the top view. With a null root, nothing is attached.
   */
  @NonNull
  public static HomeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static HomeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.home_act and wraps it. The type argument sets the return type, so no cast
    // is needed.
    return ViewDataBinding.<HomeActBinding>inflateInternal(inflater, R.layout.home_act, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top view is unattached and receives no parent layout
   * parameters.
   */
  @NonNull
  public static HomeActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static HomeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives the same no-parent inflation as the one-argument overload.
    return ViewDataBinding.<HomeActBinding>inflateInternal(inflater, R.layout.home_act, null, false, component);
  }

  /**
   * Wraps a view that already came from home_act instead of inflating it again.
   */
  @NonNull
  public static HomeActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static HomeActBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to HomeActBinding.
    return (HomeActBinding)bind(component, view, R.layout.home_act);
  }
}
