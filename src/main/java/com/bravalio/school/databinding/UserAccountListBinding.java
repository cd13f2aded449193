/*
 * Base type for the user_account_list binding. It holds five views of that layout in final fields:
 * two LinearLayouts, a RecyclerView, a FrameLayout and a Button. The static factories either
 * inflate R.layout.user_account_list or wrap a root already inflated from it, with the shorter
 * overloads using DataBindingUtil's default component. ViewDataBinding creates the concrete
 * subclass, which fills the fields through the protected constructor.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.user_account_list. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class UserAccountListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountAddLayout;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final RecyclerView dataListView;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final Button submitBtn;

  /**
   * Fields are assigned once here from views the subclass has already looked up; _localFieldCount
   * tells ViewDataBinding how many observed fields to track.
   */
  protected UserAccountListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout accountAddLayout, LinearLayout dataLayout, RecyclerView dataListView, FrameLayout mainLayout, Button submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountAddLayout = accountAddLayout;
    this.dataLayout = dataLayout;
    this.dataListView = dataListView;
    this.mainLayout = mainLayout;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public static UserAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root, false only borrows root's layout
    // parameters; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static UserAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserAccountListBinding>inflateInternal(inflater, R.layout.user_account_list, root, attachToRoot, component);
  }

  @NonNull
  public static UserAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root and attachToRoot false, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static UserAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserAccountListBinding>inflateInternal(inflater, R.layout.user_account_list, null, false, component);
  }

  @NonNull
  public static UserAccountListBinding bind(@NonNull View view) {
    // Attaches to an existing tree instead of inflating; the view must be that layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static UserAccountListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the resulting binding a UserAccountListBinding, so the cast holds.
    return (UserAccountListBinding)bind(component, view, R.layout.user_account_list);
  }
}
