/*
 * Gives typed access to the views of the choose_food layout: a commit button and a RecyclerView.
 * Each inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.choose_food, and the library returns the concrete subclass registered for that layout.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), which is null
 * unless the app has set a default.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.choose_food. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ChooseFoodBinding extends ViewDataBinding {
  @NonNull
  public final Button commitBtn;

  @NonNull
  public final RecyclerView dataListView;

  /**
   * Meant for subclasses, which find the views in the inflated tree and pass them in;
   * _localFieldCount is how many observable sources the subclass tracks.
   */
  protected ChooseFoodBinding(Object _bindingComponent, View _root, int _localFieldCount, Button commitBtn, RecyclerView dataListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBtn = commitBtn;
    this.dataListView = dataListView;
  }

  /**
   * With attachToRoot true the inflated tree is also added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ChooseFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ChooseFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component supplies binding adapter instances; a null component is passed on unchanged.
    return ViewDataBinding.<ChooseFoodBinding>inflateInternal(inflater, R.layout.choose_food, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ChooseFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return ViewDataBinding.<ChooseFoodBinding>inflateInternal(inflater, R.layout.choose_food, null, false, component);
  }

  @NonNull
  public static ChooseFoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ChooseFoodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from choose_food, since the layout id selects the
    // binding class.
    return (ChooseFoodBinding)bind(component, view, R.layout.choose_food);
  }
}
