/*
 * Wraps the five named views of the act_appointment_list layout as final fields, including an
 * EditText, a RecyclerView and a SmartRefreshLayout. Inflate overloads without a component
 * argument look up DataBindingUtil's default component and forward. The overloads that take a
 * component call ViewDataBinding.inflateInternal with R.layout.act_appointment_list. bind follows
 * the same split for a view inflated elsewhere.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_appointment_list. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActAppointmentListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvTypeSelect;

  /**
   * Parameters must line up, in order, with the subclass's array slots. The runtime casts happen
   * in the subclass, not here.
   */
  protected ActAppointmentListBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, ImageView ivSearch, RecyclerView rv, SmartRefreshLayout smartLayout, TextView tvTypeSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.rv = rv;
    this.smartLayout = smartLayout;
    this.tvTypeSelect = tvTypeSelect;
  }

  /**
   * Forwards with the default component. Passing attachToRoot true already adds the new tree to
   * root, so the returned root must not be added to a parent a second time.
   */
  @NonNull
  public static ActAppointmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActAppointmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActAppointmentListBinding>inflateInternal(inflater, R.layout.act_appointment_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActAppointmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActAppointmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, leaving the root view unattached.
    return ViewDataBinding.<ActAppointmentListBinding>inflateInternal(inflater, R.layout.act_appointment_list, null, false, component);
  }

  @NonNull
  public static ActAppointmentListBinding bind(@NonNull View view) {
    // Wraps an already inflated act_appointment_list root instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActAppointmentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActAppointmentListBinding)bind(component, view, R.layout.act_appointment_list);
  }
}
