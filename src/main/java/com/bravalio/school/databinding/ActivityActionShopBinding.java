/*
 * Gives typed, final references to eight views of R.layout.activity_action_shop: a SuperButton, a
 * SmartRefreshLayout, a RecyclerView and five TextViews. Callers either inflate the layout through
 * an inflate overload or attach to a tree that already exists through bind. The non-deprecated
 * overloads add DataBindingUtil's default component and forward to deprecated ones, which give the
 * layout id to ViewDataBinding. A subclass hands the views to the protected constructor in
 * parameter order.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_action_shop. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityActionShopBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton btnSignIn;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPoints;

  /**
   * Five consecutive TextView parameters share one type, so any reordering compiles yet binds,
   * say, tvName to the view meant for tvNum.
   */
  protected ActivityActionShopBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperButton btnSignIn, SmartRefreshLayout refreshLayout, RecyclerView rv, TextView tvExchange, TextView tvHelp, TextView tvName, TextView tvNum, TextView tvPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvExchange = tvExchange;
    this.tvHelp = tvHelp;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPoints = tvPoints;
  }

  @NonNull
  public static ActivityActionShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false with a non-null root uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityActionShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id, not the type argument, decides which binding class the library creates.
    return ViewDataBinding.<ActivityActionShopBinding>inflateInternal(inflater, R.layout.activity_action_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActionShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityActionShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout parameters come from a container.
    return ViewDataBinding.<ActivityActionShopBinding>inflateInternal(inflater, R.layout.activity_action_shop, null, false, component);
  }

  @NonNull
  public static ActivityActionShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityActionShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's layout id drives the lookup, so the view should come from this layout.
    return (ActivityActionShopBinding)bind(component, view, R.layout.activity_action_shop);
  }
}
