/*
 * Exposes the views of R.layout.activity_hot, a SmartRefreshLayout and a RecyclerView, as typed
 * fields, with static methods that either inflate that layout or bind a view already inflated from
 * it. The non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and call their
 * deprecated counterparts, which pass the layout id to the ViewDataBinding base class.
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
 * View holder for R.layout.activity_hot. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityHotBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * A subclass supplies the views it located; the field count tells the base class how many
   * observable fields to watch.
   */
  protected ActivityHotBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @NonNull
  public static ActivityHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the lookup of the new root's binding happen in the base class.
    return ViewDataBinding.<ActivityHotBinding>inflateInternal(inflater, R.layout.activity_hot, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root is returned detached, and the caller places it
    // in a container.
    return ViewDataBinding.<ActivityHotBinding>inflateInternal(inflater, R.layout.activity_hot, null, false, component);
  }

  @NonNull
  public static ActivityHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityHotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of an activity_hot layout.
    return (ActivityHotBinding)bind(component, view, R.layout.activity_hot);
  }
}
