/*
 * Gives typed access to the four views of the virtual product order screen: an exchange button, a
 * phone number field, an image and a rules text. The static inflate and bind factories are its
 * only entry points. The overloads without a component add DataBindingUtil's default component and
 * forward to the deprecated forms, which pass R.layout.activity_virtual_product_order to
 * ViewDataBinding. The views come from a concrete subclass through the protected constructor and
 * never change afterwards.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_virtual_product_order. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityVirtualProductOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExchange;

  @NonNull
  public final EditText edPhoneNum;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvRules;

  /**
   * Argument order must match the Impl's array casts. The binding would fail with a
   * ClassCastException if a slot held a view of a different type.
   */
  protected ActivityVirtualProductOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnExchange, EditText edPhoneNum, ImageView ivInfo, TextView tvRules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExchange = btnExchange;
    this.edPhoneNum = edPhoneNum;
    this.ivInfo = ivInfo;
    this.tvRules = tvRules;
  }

  @NonNull
  public static ActivityVirtualProductOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass attachToRoot true only when the inflated root should be added to root right away. With
    // false, root just provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityVirtualProductOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation for this layout goes through this call, so the resource id only needs changing
    // here and in the parentless variant below.
    return ViewDataBinding.<ActivityVirtualProductOrderBinding>inflateInternal(inflater, R.layout.activity_virtual_product_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVirtualProductOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent-derived layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityVirtualProductOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means nothing is attached and no parent layout params apply.
    return ViewDataBinding.<ActivityVirtualProductOrderBinding>inflateInternal(inflater, R.layout.activity_virtual_product_order, null, false, component);
  }

  @NonNull
  public static ActivityVirtualProductOrderBinding bind(@NonNull View view) {
    // Use for a view already inflated from this layout. No new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityVirtualProductOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this type.
    return (ActivityVirtualProductOrderBinding)bind(component, view, R.layout.activity_virtual_product_order);
  }
}
