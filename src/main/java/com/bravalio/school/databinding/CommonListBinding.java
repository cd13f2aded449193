/*
 * Gives typed access to the common_list layout: a FrameLayout and a LinearLayout by id, plus a
 * ListView. All inflate and bind overloads end in ViewDataBinding with R.layout.common_list, and
 * the forms without a component use DataBindingUtil.getDefaultComponent(). The returned object is
 * the concrete subclass that the library ties to this layout.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.common_list. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class CommonListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataLayout;

  /**
   * A ListView, unlike the RecyclerView under the same field name in ChooseFoodBinding; an adapter
   * written for one does not fit the other.
   */
  @NonNull
  public final ListView dataListView;

  /**
   * Has its own id and field, separate from the root view that the subclass keeps privately.
   */
  @NonNull
  public final FrameLayout mainLayout;

  /**
   * Reachable only from subclasses and this package; the arguments are the views already located
   * in the tree.
   */
  protected CommonListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dataLayout, ListView dataListView, FrameLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.dataListView = dataListView;
    this.mainLayout = mainLayout;
  }

  /**
   * attachToRoot true adds the list to root; false uses root only for layout parameters.
   */
  @NonNull
  public static CommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static CommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument, null or not, goes straight to inflateInternal.
    return ViewDataBinding.<CommonListBinding>inflateInternal(inflater, R.layout.common_list, root, attachToRoot, component);
  }

  @NonNull
  public static CommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static CommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the tree comes back unattached.
    return ViewDataBinding.<CommonListBinding>inflateInternal(inflater, R.layout.common_list, null, false, component);
  }

  @NonNull
  public static CommonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static CommonListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if view was not inflated from common_list.
    return (CommonListBinding)bind(component, view, R.layout.common_list);
  }
}
