/*
 * Holds the fragment_msg2 layout's RecyclerView and SmartRefreshLayout, exposed as smartLayout, as
 * final public fields, and offers static factories for the binding. inflate builds the layout
 * through inflateInternal with R.layout.fragment_msg2, and bind wraps a view that is already
 * inflated. Each overload without a component adds DataBindingUtil's default component and
 * delegates to a deprecated overload that takes it explicitly. The views come in once through the
 * protected constructor.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.fragment_msg2. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class FragmentMsg2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * The list comes before the refresh layout; a subclass must pass them in that order.
   */
  protected FragmentMsg2Binding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.smartLayout = smartLayout;
  }

  @NonNull
  public static FragmentMsg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentMsg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the two-argument overload, which fixes the layout to
    // fragment_msg2.
    return ViewDataBinding.<FragmentMsg2Binding>inflateInternal(inflater, R.layout.fragment_msg2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMsg2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentMsg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent layout params; the caller must attach the returned root.
    return ViewDataBinding.<FragmentMsg2Binding>inflateInternal(inflater, R.layout.fragment_msg2, null, false, component);
  }

  @NonNull
  public static FragmentMsg2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentMsg2Binding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a fragment_msg2 layout for the cast to this type to hold.
    return (FragmentMsg2Binding)bind(component, view, R.layout.fragment_msg2);
  }
}
