/*
 * Gives typed access to the nine identified views of activity_product_info. These are a Banner, a
 * SuperButton and a WebView alongside a LinearLayout, a FrameLayout and four text views. An
 * inflate overload builds the tree from the layout, and bind wraps an existing one. The concrete
 * subclass sets every final field once in its constructor.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.youth.banner.Banner;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_product_info. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityProductInfoBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final SuperButton btnExchange;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrgPrice;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final WebView webView;

  /**
   * Stores the nine views in parameter order. The subclass supplies them from slots 1 to 9 of its
   * bindings array, so the two orders must agree, and passes zero observed fields.
   */
  protected ActivityProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, SuperButton btnExchange, LinearLayout dataLayout, FrameLayout mainLayout, TextView tvIntegral, TextView tvName, TextView tvOrgPrice, TextView tvValue, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnExchange = btnExchange;
    this.dataLayout = dataLayout;
    this.mainLayout = mainLayout;
    this.tvIntegral = tvIntegral;
    this.tvName = tvName;
    this.tvOrgPrice = tvOrgPrice;
    this.tvValue = tvValue;
    this.webView = webView;
  }

  /**
   * Delegates with the default binding component to the four-argument overload. That overload
   * inflates R.layout.activity_product_info and adds it to root only if attachToRoot is true.
   */
  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductInfoBinding>inflateInternal(inflater, R.layout.activity_product_info, root, attachToRoot, component);
  }

  /**
   * Inflates detached with a null parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductInfoBinding>inflateInternal(inflater, R.layout.activity_product_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_product_info and casts the result to this binding
   * type.
   */
  @NonNull
  public static ActivityProductInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityProductInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProductInfoBinding)bind(component, view, R.layout.activity_product_info);
  }
}
