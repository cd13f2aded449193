/*
 * Gives typed access to common_qs_manage_top: a search EditText, left and right RelativeLayouts,
 * and TextViews tvLeft and tvRight. When this layout is inflated as part of common_qs_manage,
 * CommonQsManageBindingImpl creates an instance for the include and exposes it as includeLayout.
 * Standalone use goes through the inflate overloads and existing views through bind, all ending in
 * ViewDataBinding with R.layout.common_qs_manage_top.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.common_qs_manage_top. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class CommonQsManageTopBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * rlLeft and rlRight are RelativeLayouts; tvLeft and tvRight are separate TextView fields, not
   * reached through them.
   */
  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * _localFieldCount comes from the subclass and goes straight to ViewDataBinding.
   */
  protected CommonQsManageTopBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, RelativeLayout rlLeft, RelativeLayout rlRight, TextView tvLeft, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static CommonQsManageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static CommonQsManageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is passed on unchanged.
    return ViewDataBinding.<CommonQsManageTopBinding>inflateInternal(inflater, R.layout.common_qs_manage_top, root, attachToRoot, component);
  }

  @NonNull
  public static CommonQsManageTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static CommonQsManageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent.
    return ViewDataBinding.<CommonQsManageTopBinding>inflateInternal(inflater, R.layout.common_qs_manage_top, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  @NonNull
  public static CommonQsManageTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static CommonQsManageTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from common_qs_manage_top.
    return (CommonQsManageTopBinding)bind(component, view, R.layout.common_qs_manage_top);
  }
}
