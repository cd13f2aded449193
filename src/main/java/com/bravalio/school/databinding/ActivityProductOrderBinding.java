/*
 * Gives typed access to the thirteen identified views of activity_product_order. Among them are
 * two LinearLayouts, a FrameLayout, two ImageViews and text views such as tvProductName, tvNum and
 * tvTotalPrice. An inflate overload builds the tree from the layout, and bind wraps an already
 * inflated view. The concrete subclass assigns every final field once in its constructor, so the
 * fields stay fixed for the binding's life.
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
 * View holder for R.layout.activity_product_order. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityProductOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Stores all thirteen views in parameter order, and a subclass must pass them in exactly this
   * order. Several share a type, so a swap such as tvName with tvNum would still compile and point
   * the fields at the wrong views.
   */
  protected ActivityProductOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dataLayout, ImageView ivIcon, ImageView ivLocation, LinearLayout llAddress, FrameLayout mainLayout, TextView tvAddress, TextView tvCommit, TextView tvIntegral, TextView tvLabel, TextView tvName, TextView tvNum, TextView tvProductName, TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.ivIcon = ivIcon;
    this.ivLocation = ivLocation;
    this.llAddress = llAddress;
    this.mainLayout = mainLayout;
    this.tvAddress = tvAddress;
    this.tvCommit = tvCommit;
    this.tvIntegral = tvIntegral;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvProductName = tvProductName;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Looks up the default binding component and forwards to the four-argument overload. That
   * overload inflates R.layout.activity_product_order and attaches it to root only if attachToRoot
   * is true.
   */
  @NonNull
  public static ActivityProductOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityProductOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductOrderBinding>inflateInternal(inflater, R.layout.activity_product_order, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, leaving the caller to place the returned root
   * view.
   */
  @NonNull
  public static ActivityProductOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityProductOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductOrderBinding>inflateInternal(inflater, R.layout.activity_product_order, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_product_order instead of building a new tree.
   */
  @NonNull
  public static ActivityProductOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityProductOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProductOrderBinding)bind(component, view, R.layout.activity_product_order);
  }
}
