/*
 * Exposes the RecyclerView rv and the SmartRefreshLayout smartLayout of act_qs_inspection_area as
 * final fields and provides static factories that inflate that layout or bind an existing view of
 * it. Every factory finishes in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.act_qs_inspection_area. The non-deprecated overloads only add
 * DataBindingUtil.getDefaultComponent() as the component; the deprecated ones accept any
 * component, including null.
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
 * View holder for R.layout.act_qs_inspection_area. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActQsInspectionAreaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Both views are stored as given; _localFieldCount goes to the base class, which sizes its
   * observed-field tracking from it.
   */
  protected ActQsInspectionAreaBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.smartLayout = smartLayout;
  }

  @NonNull
  public static ActQsInspectionAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only provides layout parameters unless attachToRoot is true, in which case the inflated
    // tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActQsInspectionAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActQsInspectionAreaBinding>inflateInternal(inflater, R.layout.act_qs_inspection_area, root, attachToRoot, component);
  }

  @NonNull
  public static ActQsInspectionAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActQsInspectionAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller receives a detached root and must add it to
    // a hierarchy itself.
    return ViewDataBinding.<ActQsInspectionAreaBinding>inflateInternal(inflater, R.layout.act_qs_inspection_area, null, false, component);
  }

  @NonNull
  public static ActQsInspectionAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActQsInspectionAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from act_qs_inspection_area.
    return (ActQsInspectionAreaBinding)bind(component, view, R.layout.act_qs_inspection_area);
  }
}
