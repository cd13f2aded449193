/*
 * Typed handle for the act_qs_manager_add layout, exposing an EditText, a RecyclerView, a
 * SmartRefreshLayout and a TextView. All factories pass R.layout.act_qs_manager_add to
 * ViewDataBinding and cast the result. Reading the EditText and reacting to the TextView are left
 * to whoever holds the binding.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_qs_manager_add. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActQsManagerAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The subclass supplies the four views in this parameter order: etSearch, rv, smartLayout,
   * tvConfirm. _localFieldCount is 0 because nothing is observed.
   */
  protected ActQsManagerAddBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, RecyclerView rv, SmartRefreshLayout smartLayout, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rv = rv;
    this.smartLayout = smartLayout;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ActQsManagerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActQsManagerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added under root. When it is false, root only
    // lends its LayoutParams type to the inflated root.
    return ViewDataBinding.<ActQsManagerAddBinding>inflateInternal(inflater, R.layout.act_qs_manager_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActQsManagerAddBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form. It delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActQsManagerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with root null and attachToRoot false, so the result stays detached.
    return ViewDataBinding.<ActQsManagerAddBinding>inflateInternal(inflater, R.layout.act_qs_manager_add, null, false, component);
  }

  @NonNull
  public static ActQsManagerAddBinding bind(@NonNull View view) {
    // Wraps an existing view, which must be the root of an inflated act_qs_manager_add.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActQsManagerAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library returns the binding registered for this layout id.
    return (ActQsManagerAddBinding)bind(component, view, R.layout.act_qs_manager_add);
  }
}
