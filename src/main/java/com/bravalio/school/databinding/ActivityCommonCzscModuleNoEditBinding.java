/*
 * Declares one typed field per view of a screen layout, plus static factories that inflate or
 * attach a binding for that layout. Each inflate or bind overload without a component fetches
 * DataBindingUtil's default component and delegates to its deprecated twin. That twin hands
 * R.layout.activity_common_czsc_module_no_edit to inflateInternal or to the superclass bind. A
 * concrete subclass supplies the views through the constructor, in parameter order.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_common_czsc_module_no_edit. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityCommonCzscModuleNoEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RelativeLayout rlChooseClass;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTerm;

  /**
   * The subclass casts its slots in this parameter order, so reordering these parameters means
   * reordering those casts too; _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected ActivityCommonCzscModuleNoEditBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, FrameLayout mainLayout, RelativeLayout rlChooseClass, RecyclerView rv, TextView tvClassName, TextView tvName, TextView tvTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.mainLayout = mainLayout;
    this.rlChooseClass = rlChooseClass;
    this.rv = rv;
    this.tvClassName = tvClassName;
    this.tvName = tvName;
    this.tvTerm = tvTerm;
  }

  @NonNull
  public static ActivityCommonCzscModuleNoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new hierarchy is added to root; when it is false, root, if
    // given, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityCommonCzscModuleNoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonCzscModuleNoEditBinding>inflateInternal(inflater, R.layout.activity_common_czsc_module_no_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonCzscModuleNoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityCommonCzscModuleNoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, matching the parentless overload above.
    return ViewDataBinding.<ActivityCommonCzscModuleNoEditBinding>inflateInternal(inflater, R.layout.activity_common_czsc_module_no_edit, null, false, component);
  }

  @NonNull
  public static ActivityCommonCzscModuleNoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityCommonCzscModuleNoEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_common_czsc_module_no_edit; the layout id
    // tells the superclass which binding to build for it.
    return (ActivityCommonCzscModuleNoEditBinding)bind(component, view, R.layout.activity_common_czsc_module_no_edit);
  }
}
