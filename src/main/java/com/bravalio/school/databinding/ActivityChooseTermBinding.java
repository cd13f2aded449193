/*
 * Wraps the choose-term layout, exposing its confirm and term text views as final fields. The
 * static factories inflate R.layout.activity_choose_term or bind an existing root view; the
 * non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads that call ViewDataBinding. A subclass supplies both views through the protected
 * constructor.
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

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_choose_term. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityChooseTermBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTerm;

  /**
   * Stores the two views in the order given; _localFieldCount is passed to ViewDataBinding for its
   * observer table.
   */
  protected ActivityChooseTermBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvConfirm, TextView tvTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvTerm = tvTerm;
  }

  @NonNull
  public static ActivityChooseTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root with attachToRoot false only supplies layout parameters; with true the new tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityChooseTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.activity_choose_term lets the library create the concrete binding for this
    // layout.
    return ViewDataBinding.<ActivityChooseTermBinding>inflateInternal(inflater, R.layout.activity_choose_term, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityChooseTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, not attached: the returned root has no parent until the caller adds it.
    return ViewDataBinding.<ActivityChooseTermBinding>inflateInternal(inflater, R.layout.activity_choose_term, null, false, component);
  }

  @NonNull
  public static ActivityChooseTermBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityChooseTermBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_choose_term, because the library chooses the
    // binding by that layout id.
    return (ActivityChooseTermBinding)bind(component, view, R.layout.activity_choose_term);
  }
}
