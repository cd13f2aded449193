/*
 * Gives typed, final references to seven views of R.layout.activity_action_vacate: an ImageButton,
 * four RelativeLayouts and two TextViews. Callers build the tree with an inflate overload or wrap
 * an existing one with bind. The non-deprecated overloads add DataBindingUtil's default component
 * and forward to deprecated ones that hand the layout id to ViewDataBinding. A subclass supplies
 * the views to the protected constructor in parameter order.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_action_vacate. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityActionVacateBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RelativeLayout rlCopy;

  @NonNull
  public final RelativeLayout rlMyVacate;

  @NonNull
  public final RelativeLayout rlVacate;

  @NonNull
  public final RelativeLayout rlWaitApprove;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four RelativeLayout parameters and the two TextViews are same-typed runs, so a reordering
   * would compile while binding fields to the wrong views.
   */
  protected ActivityActionVacateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton ibBack, RelativeLayout rlCopy, RelativeLayout rlMyVacate, RelativeLayout rlVacate, RelativeLayout rlWaitApprove, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.rlCopy = rlCopy;
    this.rlMyVacate = rlMyVacate;
    this.rlVacate = rlVacate;
    this.rlWaitApprove = rlWaitApprove;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityActionVacateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false a non-null root only lends layout parameters; with true the tree is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityActionVacateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding class comes from the layout id; the type argument fixes only the cast.
    return ViewDataBinding.<ActivityActionVacateBinding>inflateInternal(inflater, R.layout.activity_action_vacate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActionVacateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityActionVacateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root, not attached: the tree has no parent-derived layout parameters.
    return ViewDataBinding.<ActivityActionVacateBinding>inflateInternal(inflater, R.layout.activity_action_vacate, null, false, component);
  }

  @NonNull
  public static ActivityActionVacateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityActionVacateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's layout id selects the binding, so it should be inflated from this layout.
    return (ActivityActionVacateBinding)bind(component, view, R.layout.activity_action_vacate);
  }
}
