/*
 * Gives typed access to the four id-carrying views of the doc_unprocess_list layout: a
 * RelativeLayout, a ListView, a FrameLayout and a refresh container. inflate loads the layout
 * through ViewDataBinding.inflateInternal and bind wraps an existing tree; in both cases the
 * subclass supplies the located views. The short overloads forward with
 * DataBindingUtil.getDefaultComponent().
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.doc_unprocess_list. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class DocUnprocessListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final ListView dataListView;

  @NonNull
  public final FrameLayout mainLayout;

  /**
   * A SmartRefreshLayout from the scwang smartrefresh library, not a platform widget.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameters follow the alphabetical order of the field names, so the subclass must pass its
   * views in that order; each parameter has a distinct type, so a misordering fails to compile.
   */
  protected DocUnprocessListBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout dataLayout, ListView dataListView, FrameLayout mainLayout, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.dataListView = dataListView;
    this.mainLayout = mainLayout;
    this.refreshLayout = refreshLayout;
  }

  /**
   * root provides layout parameters, and the views join it only when attachToRoot is true.
   */
  @NonNull
  public static DocUnprocessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static DocUnprocessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DocUnprocessListBinding>inflateInternal(inflater, R.layout.doc_unprocess_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached to any view.
   */
  @NonNull
  public static DocUnprocessListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static DocUnprocessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DocUnprocessListBinding>inflateInternal(inflater, R.layout.doc_unprocess_list, null, false, component);
  }

  /**
   * Wraps a tree already inflated from doc_unprocess_list.
   */
  @NonNull
  public static DocUnprocessListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static DocUnprocessListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the inherited bind.
    return (DocUnprocessListBinding)bind(component, view, R.layout.doc_unprocess_list);
  }
}
