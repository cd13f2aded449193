/*
 * Exposes the RecyclerView and SmartRefreshLayout of R.layout.fragment_rpair_home as final fields.
 * It also offers static factories that inflate the layout or attach to an existing view from it.
 * The non-deprecated overloads fetch the default component and forward to the deprecated ones,
 * which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.fragment_rpair_home. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class FragmentRpairHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Views arrive by position: recyclerview first, then smartRefresh. A subclass must pass them in
   * this order. _localFieldCount goes to ViewDataBinding before either field is set.
   */
  protected FragmentRpairHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.smartRefresh = smartRefresh;
  }

  /**
   * With attachToRoot true, the new view is added to root. Otherwise root, if given, only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentRpairHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRpairHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_rpair_home. The type argument fixes the return type, so no cast
    // is needed.
    return ViewDataBinding.<FragmentRpairHomeBinding>inflateInternal(inflater, R.layout.fragment_rpair_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the top view unattached and without parent layout parameters.
   */
  @NonNull
  public static FragmentRpairHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRpairHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null and false arguments give the no-parent case described for the one-argument
    // overload.
    return ViewDataBinding.<FragmentRpairHomeBinding>inflateInternal(inflater, R.layout.fragment_rpair_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_rpair_home instead of inflating it again.
   */
  @NonNull
  public static FragmentRpairHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentRpairHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is declared to return the base type, hence the cast.
    return (FragmentRpairHomeBinding)bind(component, view, R.layout.fragment_rpair_home);
  }
}
