/*
 * Exposes a SmartRefreshLayout and a RecyclerView from the shared tab layout as fields, and
 * supplies the factories that inflate or bind that layout. The component-free inflate overloads
 * pick up DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those
 * call inflateInternal with R.layout.fragment_common_tab_layout.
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
 * View holder for R.layout.fragment_common_tab_layout. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class FragmentCommonTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * refreshLayout comes before rv, matching the order in which the subclass passes its lookups.
   */
  protected FragmentCommonTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @NonNull
  public static FragmentCommonTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A common fragment call passes the container with attachToRoot false, so the container only
    // lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentCommonTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonTabLayoutBinding>inflateInternal(inflater, R.layout.fragment_common_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentCommonTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so nothing is attached.
    return ViewDataBinding.<FragmentCommonTabLayoutBinding>inflateInternal(inflater, R.layout.fragment_common_tab_layout, null, false, component);
  }

  @NonNull
  public static FragmentCommonTabLayoutBinding bind(@NonNull View view) {
    // Creates a binding over a view tree that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentCommonTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind resolves the binding by layout id, and the result is cast to this type.
    return (FragmentCommonTabLayoutBinding)bind(component, view, R.layout.fragment_common_tab_layout);
  }
}
