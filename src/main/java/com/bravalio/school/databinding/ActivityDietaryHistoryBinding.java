/*
 * Declares typed fields for the five id-tagged views of the dietary history screen and the static
 * factories that build a binding for it. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and forward to deprecated overloads. Those overloads pass
 * R.layout.activity_dietary_history to inflateInternal or to the superclass bind, which builds the
 * concrete subclass and fills these fields.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_dietary_history. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityDietaryHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTime;

  /**
   * The parameter order must match the subclass's casts of slots 1 to 5; ivLeft and ivRight share
   * a type, so swapping them would still compile.
   */
  protected ActivityDietaryHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLeft, ImageView ivRight, FrameLayout mainLayout, RecyclerView rv, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.mainLayout = mainLayout;
    this.rv = rv;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityDietaryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated views join root; when it is false, root, if present,
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityDietaryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDietaryHistoryBinding>inflateInternal(inflater, R.layout.activity_dietary_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDietaryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityDietaryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDietaryHistoryBinding>inflateInternal(inflater, R.layout.activity_dietary_history, null, false, component);
  }

  @NonNull
  public static ActivityDietaryHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityDietaryHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_dietary_history; the layout id tells the
    // superclass which binding to create.
    return (ActivityDietaryHistoryBinding)bind(component, view, R.layout.activity_dietary_history);
  }
}
