/*
 * Gives typed access to five views of act_order_data2: the EditText etInput, the RecyclerView rv,
 * the SmartRefreshLayout smartLayout and the start and end time TextView fields. Static factories
 * inflate the layout or bind an existing view of it, each ending in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.act_order_data2. The
 * non-deprecated forms only supply DataBindingUtil.getDefaultComponent(). The fields are final and
 * set once, by the constructor.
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
 * View holder for R.layout.act_order_data2. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActOrderData2Binding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * tvEndTime comes before tvStartTime in the argument list, so callers must pass the end-time
   * view ahead of the start-time view; both are TextView, so a swap would still compile.
   */
  protected ActOrderData2Binding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInput, RecyclerView rv, SmartRefreshLayout smartLayout, TextView tvEndTime, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.rv = rv;
    this.smartLayout = smartLayout;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @NonNull
  public static ActOrderData2Binding inflate(@NonNull LayoutInflater inflater,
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
  public static ActOrderData2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActOrderData2Binding>inflateInternal(inflater, R.layout.act_order_data2, root, attachToRoot, component);
  }

  @NonNull
  public static ActOrderData2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActOrderData2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached and its
    // layout_ attributes are not applied.
    return ViewDataBinding.<ActOrderData2Binding>inflateInternal(inflater, R.layout.act_order_data2, null, false, component);
  }

  @NonNull
  public static ActOrderData2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActOrderData2Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared bind result, so the view must come from act_order_data2.
    return (ActOrderData2Binding)bind(component, view, R.layout.act_order_data2);
  }
}
