/*
 * Holds the parent contact layout's ListView, SmartRefreshLayout and QMUITabSegment as final
 * public fields and offers static factories for the binding. The non-deprecated inflate and bind
 * overloads look up DataBindingUtil's default component and pass it to a deprecated overload. That
 * overload inflates R.layout.fragment_contact_parent through inflateInternal or, for bind, casts
 * the base bind result for an existing view. The subclass constructor supplies the three views
 * once, and they never change afterwards.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.fragment_contact_parent. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class FragmentContactParentBinding extends ViewDataBinding {
  @NonNull
  public final ListView dataListView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final QMUITabSegment rvTop;

  /**
   * The view arguments arrive in the order the implementation casts them from its bindings array:
   * list, refresh layout, then tab segment.
   */
  protected FragmentContactParentBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView dataListView, SmartRefreshLayout refreshLayout, QMUITabSegment rvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataListView = dataListView;
    this.refreshLayout = refreshLayout;
    this.rvTop = rvTop;
  }

  @NonNull
  public static FragmentContactParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Leads to the same inflateInternal call as the four-argument overload, with the default
    // component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentContactParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout params, and a
    // null root gives none.
    return ViewDataBinding.<FragmentContactParentBinding>inflateInternal(inflater, R.layout.fragment_contact_parent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentContactParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params declared on the layout's root element are not
    // applied until the caller attaches the view.
    return ViewDataBinding.<FragmentContactParentBinding>inflateInternal(inflater, R.layout.fragment_contact_parent, null, false, component);
  }

  @NonNull
  public static FragmentContactParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentContactParentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_contact_parent; any other view may not yield a
    // binding of this type.
    return (FragmentContactParentBinding)bind(component, view, R.layout.fragment_contact_parent);
  }
}
