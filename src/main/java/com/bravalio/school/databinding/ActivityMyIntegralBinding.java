/*
 * Exposes the views of R.layout.activity_my_integral as typed fields: a Button, a
 * SmartRefreshLayout, two RecyclerViews and a TextView. Static methods create an instance by
 * inflating the layout or by binding a root already inflated from it. Each non-deprecated overload
 * adds DataBindingUtil.getDefaultComponent() and delegates to its deprecated overload, which
 * passes the layout id to the ViewDataBinding base class.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_my_integral. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityMyIntegralBinding extends ViewDataBinding {
  @NonNull
  public final Button headerBackBtn;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The layout holds two lists, this one and rvIntegral; each is a separate view and needs its own
   * adapter.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvIntegral;

  @NonNull
  public final TextView tvIntegral;

  /**
   * A subclass passes the five views it located; the field count tells the base class how many
   * observable fields it watches.
   */
  protected ActivityMyIntegralBinding(Object _bindingComponent, View _root, int _localFieldCount, Button headerBackBtn, SmartRefreshLayout refreshLayout, RecyclerView rv, RecyclerView rvIntegral, TextView tvIntegral) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBackBtn = headerBackBtn;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.rvIntegral = rvIntegral;
    this.tvIntegral = tvIntegral;
  }

  @NonNull
  public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout id through the base class, which returns the binding for the new root.
    return ViewDataBinding.<ActivityMyIntegralBinding>inflateInternal(inflater, R.layout.activity_my_integral, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and left unattached, so the caller must add it to a
    // container.
    return ViewDataBinding.<ActivityMyIntegralBinding>inflateInternal(inflater, R.layout.activity_my_integral, null, false, component);
  }

  @NonNull
  public static ActivityMyIntegralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityMyIntegralBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_my_integral layout.
    return (ActivityMyIntegralBinding)bind(component, view, R.layout.activity_my_integral);
  }
}
