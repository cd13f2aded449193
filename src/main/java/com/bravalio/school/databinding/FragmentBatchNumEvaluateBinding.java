/*
 * Declares the four views of the batch number evaluation layout: a data LinearLayout, a
 * FrameLayout, a RecyclerView and a submit Button. It also provides the inflate and bind factories
 * for that layout. The non-deprecated factories add DataBindingUtil.getDefaultComponent() and call
 * their deprecated counterparts. Those reach inflateInternal or the base-class bind with
 * R.layout.fragment_batch_num_evaluate.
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
 * View holder for R.layout.fragment_batch_num_evaluate. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class FragmentBatchNumEvaluateBinding extends ViewDataBinding {
  /**
   * dataLayout and mainLayout are distinct containers; the constructor tells them apart only by
   * position, with the LinearLayout first.
   */
  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Button submitBtn;

  /**
   * Fields are assigned from the arguments in parameter order; the subclass first casts its lookup
   * results to these exact types.
   */
  protected FragmentBatchNumEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dataLayout, FrameLayout mainLayout, RecyclerView rv, Button submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.mainLayout = mainLayout;
    this.rv = rv;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public static FragmentBatchNumEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot true, the new tree becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentBatchNumEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBatchNumEvaluateBinding>inflateInternal(inflater, R.layout.fragment_batch_num_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBatchNumEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentBatchNumEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching.
    return ViewDataBinding.<FragmentBatchNumEvaluateBinding>inflateInternal(inflater, R.layout.fragment_batch_num_evaluate, null, false, component);
  }

  @NonNull
  public static FragmentBatchNumEvaluateBinding bind(@NonNull View view) {
    // Binds an existing view tree rather than inflating one; the view should come from
    // fragment_batch_num_evaluate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentBatchNumEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBatchNumEvaluateBinding)bind(component, view, R.layout.fragment_batch_num_evaluate);
  }
}
