/*
 * Holds typed references to the eight views of the virtual product info screen and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * public overloads without a component fill in DataBindingUtil's default component and delegate to
 * the deprecated overloads, which hand the layout id to ViewDataBinding. A concrete subclass
 * supplies the view references through the protected constructor. The fields are final, so a
 * binding keeps the same views for its whole life.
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

import com.allen.library.SuperButton;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_virtual_product_info. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityVirtualProductInfoBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton btnExchange;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRules;

  /**
   * Views arrive in field order, and _localFieldCount goes straight to ViewDataBinding as the
   * number of observed fields the subclass tracks; the Impl for this layout passes 0.
   */
  protected ActivityVirtualProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperButton btnExchange, LinearLayout dataLayout, ImageView ivInfo, FrameLayout mainLayout, TextView tvIntegral, TextView tvName, TextView tvPrice, TextView tvRules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExchange = btnExchange;
    this.dataLayout = dataLayout;
    this.ivInfo = ivInfo;
    this.mainLayout = mainLayout;
    this.tvIntegral = tvIntegral;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRules = tvRules;
  }

  /**
   * With a parent and attachToRoot false, the parent only supplies layout params, and the caller
   * must add the returned root view itself.
   */
  @NonNull
  public static ActivityVirtualProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityVirtualProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in this call, so this line and its sibling below are the only
    // places the layout id is used for inflation.
    return ViewDataBinding.<ActivityVirtualProductInfoBinding>inflateInternal(inflater, R.layout.activity_virtual_product_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container.
   */
  @NonNull
  public static ActivityVirtualProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityVirtualProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVirtualProductInfoBinding>inflateInternal(inflater, R.layout.activity_virtual_product_info, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, such as one set as content, and creates
   * no new views.
   */
  @NonNull
  public static ActivityVirtualProductInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityVirtualProductInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this type.
    return (ActivityVirtualProductInfoBinding)bind(component, view, R.layout.activity_virtual_product_info);
  }
}
