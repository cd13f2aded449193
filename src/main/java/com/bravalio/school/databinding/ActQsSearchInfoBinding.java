/*
 * Declares typed handles for the act_qs_search_info layout: the nested binding of an included
 * selector layout, a LinearLayout, a RecyclerView and a TextView, all handed in by a subclass
 * constructor. The static inflate and bind overloads end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_qs_search_info. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActQsSearchInfoBinding extends ViewDataBinding {
  @NonNull
  public final CommonQsTypeSelectLayoutBinding includeLayout;

  @NonNull
  public final LinearLayout llTimeSelectLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTime;

  /**
   * _localFieldCount is the number of observed-field slots the base class reserves. The subclass
   * passes 1, which covers the include.
   */
  protected ActQsSearchInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonQsTypeSelectLayoutBinding includeLayout, LinearLayout llTimeSelectLayout, RecyclerView rv, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeLayout = includeLayout;
    this.llTimeSelectLayout = llTimeSelectLayout;
    this.rv = rv;
    this.tvTime = tvTime;
  }

  /**
   * Inflates the layout under root. When attachToRoot is false, root only supplies layout params
   * and the returned root view is not added to it.
   */
  @NonNull
  public static ActQsSearchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActQsSearchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument casts the binding built for R.layout.act_qs_search_info to this class.
    return ViewDataBinding.<ActQsSearchInfoBinding>inflateInternal(inflater, R.layout.act_qs_search_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is neither attached nor given layout params by a
   * container.
   */
  @NonNull
  public static ActQsSearchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActQsSearchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here gives the same result as inflate(inflater, null, false).
    return ViewDataBinding.<ActQsSearchInfoBinding>inflateInternal(inflater, R.layout.act_qs_search_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ActQsSearchInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActQsSearchInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from act_qs_search_info, so that the binding returned
    // for it is of this type.
    return (ActQsSearchInfoBinding)bind(component, view, R.layout.act_qs_search_info);
  }
}
