/*
 * Holds typed, non-null references to the fourteen id-bearing views of the
 * activity_vir_product_order_info layout. These are a scrolling data area, an image, two row
 * containers, a frame and a set of text views. The static inflate overloads create that layout
 * through ViewDataBinding.inflateInternal. The bind overloads wrap a view tree already inflated
 * from it. The non-deprecated overloads pass DataBindingUtil's default component to the deprecated
 * ones that do the work. A concrete subclass maps the tree and supplies the views to the protected
 * constructor in its parameter order.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

public abstract class ActivityVirProductOrderInfoBinding extends ViewDataBinding {
  /**
   * Here dataLayout is a NestedScrollView, unlike the LinearLayout fields of the same name in
   * other bindings, so code written against those cannot use it as a LinearLayout.
   */
  @NonNull
  public final NestedScrollView dataLayout;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llUseDate;

  /**
   * A FrameLayout that sits alongside dataLayout in this binding; both are exposed so callers can
   * address either container.
   */
  @NonNull
  public final FrameLayout mainLayout;

  /**
   * Declared as a plain TextView like the other text fields here.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvEffectiveTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderCreateDate;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderUseDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUse;

  /**
   * Fourteen views arrive positionally in alphabetical field order, nine of them TextViews. A
   * caller that passes them in another order still compiles but fills, for example, tvPrice with
   * the view meant for tvOrderNum.
   */
  protected ActivityVirProductOrderInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView dataLayout, ImageView ivProduct,
      LinearLayout llBottomLayout, LinearLayout llUseDate, FrameLayout mainLayout, TextView tv1,
      TextView tvEffectiveTime, TextView tvName, TextView tvOrderCreateDate, TextView tvOrderNum,
      TextView tvOrderUseDate, TextView tvPrice, TextView tvState, TextView tvUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.ivProduct = ivProduct;
    this.llBottomLayout = llBottomLayout;
    this.llUseDate = llUseDate;
    this.mainLayout = mainLayout;
    this.tv1 = tv1;
    this.tvEffectiveTime = tvEffectiveTime;
    this.tvName = tvName;
    this.tvOrderCreateDate = tvOrderCreateDate;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderUseDate = tvOrderUseDate;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
    this.tvUse = tvUse;
  }

  @NonNull
  public static ActivityVirProductOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, which may be null, to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityVirProductOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the inflated view is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityVirProductOrderInfoBinding>inflateInternal(inflater, R.layout.activity_vir_product_order_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVirProductOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is detached
    // until the caller adds it, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityVirProductOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVirProductOrderInfoBinding>inflateInternal(inflater, R.layout.activity_vir_product_order_info, null, false, component);
  }

  public static ActivityVirProductOrderInfoBinding bind(@NonNull View view) {
    // Same as the component overload, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityVirProductOrderInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from activity_vir_product_order_info, because the result is
    // cast to this binding type.
    return (ActivityVirProductOrderInfoBinding)bind(component, view, R.layout.activity_vir_product_order_info);
  }
}
