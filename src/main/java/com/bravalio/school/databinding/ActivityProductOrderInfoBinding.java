/*
 * Holds the views of the product order info layout as final fields. Static factories either
 * inflate that layout or wrap a view already inflated from it. Each factory ends in the data
 * binding runtime, which builds the concrete binding for R.layout.activity_product_order_info and
 * passes the located views into the protected constructor. Overloads without a component argument
 * fill in DataBindingUtil's default component and delegate to the deprecated overloads that take
 * one.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_product_order_info. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityProductOrderInfoBinding extends ViewDataBinding {
  /**
   * Fields are set once in the constructor and never reassigned, so each keeps the view found when
   * the binding was built.
   */
  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderCreateDate;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * The parameter order is a contract with the subclass, which passes the views in exactly this
   * order. _localFieldCount is how many observable fields that subclass tracks.
   */
  protected ActivityProductOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dataLayout, ImageView ivProduct, FrameLayout mainLayout, TextView tvName, TextView tvNum, TextView tvOrderCreateDate, TextView tvOrderNum, TextView tvPrice, TextView tvState, TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.ivProduct = ivProduct;
    this.mainLayout = mainLayout;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOrderCreateDate = tvOrderCreateDate;
    this.tvOrderNum = tvOrderNum;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
    this.tvTotalPrice = tvTotalPrice;
  }

  @NonNull
  public static ActivityProductOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root supplies layout parameters for the inflated view. attachToRoot
    // decides whether the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityProductOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductOrderInfoBinding>inflateInternal(inflater, R.layout.activity_product_order_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityProductOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view gets no parent and no layout
    // parameters from one, so the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityProductOrderInfoBinding>inflateInternal(inflater, R.layout.activity_product_order_info, null, false, component);
  }

  @NonNull
  public static ActivityProductOrderInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityProductOrderInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was inflated from this layout. The cast assumes the runtime returns the
    // binding for R.layout.activity_product_order_info.
    return (ActivityProductOrderInfoBinding)bind(component, view, R.layout.activity_product_order_info);
  }
}
