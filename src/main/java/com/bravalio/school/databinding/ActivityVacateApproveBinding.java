/*
 * Gives typed access to the search field, the SmartRefreshLayout and the RecyclerView of the
 * activity_vacate_approve layout. Instances come from inflate, which inflates that layout, or from
 * bind, which wraps an existing view from it. Each non-deprecated overload forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. A subclass's constructor call sets
 * the three final fields.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_vacate_approve. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityVacateApproveBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Initialises ViewDataBinding with the component, root and local field count before storing the
   * views. The fields are final, so they stay fixed for the binding's life.
   */
  protected ActivityVacateApproveBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, SmartRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @NonNull
  public static ActivityVacateApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityVacateApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_vacate_approve under root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityVacateApproveBinding>inflateInternal(inflater, R.layout.activity_vacate_approve, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVacateApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityVacateApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attaching, so no parent's layout params are applied
    // to the inflated root.
    return ViewDataBinding.<ActivityVacateApproveBinding>inflateInternal(inflater, R.layout.activity_vacate_approve, null, false, component);
  }

  @NonNull
  public static ActivityVacateApproveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityVacateApproveBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must come from activity_vacate_approve.
    return (ActivityVacateApproveBinding)bind(component, view, R.layout.activity_vacate_approve);
  }
}
