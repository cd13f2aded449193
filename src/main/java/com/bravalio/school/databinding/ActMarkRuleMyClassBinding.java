/*
 * Exposes the views of the act_mark_rule_my_class layout as typed, final fields, and supplies
 * static factories that either inflate that layout or attach to a root already inflated from it.
 * The overloads without a component read DataBindingUtil's default component and forward to the
 * deprecated overloads. Those pass the layout id to ViewDataBinding's inflateInternal or bind. A
 * concrete subclass resolves the views and hands them to the protected constructor, so every field
 * is set before any caller gets the object.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_mark_rule_my_class. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActMarkRuleMyClassBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlChooseClass;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvScorePlus;

  @NonNull
  public final TextView tvScoreSubtract;

  @NonNull
  public final TextView tvScoreTotal;

  /**
   * Receives each view already cast to its type, in the order the subclass reads them from its
   * lookup array; _localFieldCount is the number of observable fields the base class tracks.
   */
  protected ActMarkRuleMyClassBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlChooseClass, RecyclerView rv, SmartRefreshLayout smartLayout, TextView tvClassName, TextView tvScorePlus, TextView tvScoreSubtract, TextView tvScoreTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlChooseClass = rlChooseClass;
    this.rv = rv;
    this.smartLayout = smartLayout;
    this.tvClassName = tvClassName;
    this.tvScorePlus = tvScorePlus;
    this.tvScoreSubtract = tvScoreSubtract;
    this.tvScoreTotal = tvScoreTotal;
  }

  /**
   * root lends layout parameters and, only when attachToRoot is true, also receives the inflated
   * view as a child.
   */
  @NonNull
  public static ActMarkRuleMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActMarkRuleMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for this layout id around
    // its root.
    return ViewDataBinding.<ActMarkRuleMyClassBinding>inflateInternal(inflater, R.layout.act_mark_rule_my_class, root, attachToRoot, component);
  }

  @NonNull
  public static ActMarkRuleMyClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the view stays detached until the caller
    // adds the binding's root somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActMarkRuleMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActMarkRuleMyClassBinding>inflateInternal(inflater, R.layout.act_mark_rule_my_class, null, false, component);
  }

  @NonNull
  public static ActMarkRuleMyClassBinding bind(@NonNull View view) {
    // view has to be the root of a tree inflated from act_mark_rule_my_class, because the layout
    // id below picks which binding class is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActMarkRuleMyClassBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActMarkRuleMyClassBinding)bind(component, view, R.layout.act_mark_rule_my_class);
  }
}
