/*
 * Holds the colleague contact layout's ListView and SmartRefreshLayout as final public fields and
 * offers static factories that build the binding. Each inflate overload without a component
 * fetches DataBindingUtil's default component and forwards to its deprecated twin, which calls
 * inflateInternal with R.layout.fragment_contact_colleague. bind(View) forwards in the same way to
 * the base bind for a view that is already inflated. A subclass passes the views into the
 * constructor, so each field keeps the same view for the life of the binding.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.fragment_contact_colleague. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class FragmentContactColleagueBinding extends ViewDataBinding {
  @NonNull
  public final ListView dataListView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0, so nothing is observed.
   */
  protected FragmentContactColleagueBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView dataListView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataListView = dataListView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentContactColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only lends layout params and, when attachToRoot is true, receives the inflated view as
    // a child, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentContactColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactColleagueBinding>inflateInternal(inflater, R.layout.fragment_contact_colleague, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactColleagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentContactColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached and without parent
    // layout params; the caller must add it to a container.
    return ViewDataBinding.<FragmentContactColleagueBinding>inflateInternal(inflater, R.layout.fragment_contact_colleague, null, false, component);
  }

  @NonNull
  public static FragmentContactColleagueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentContactColleagueBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type, so view should be the root of a
    // fragment_contact_colleague layout.
    return (FragmentContactColleagueBinding)bind(component, view, R.layout.fragment_contact_colleague);
  }
}
