/*
 * Gives typed access to the five id-bearing views of act_mark_rule_record, among them a
 * RecyclerView and a SmartRefreshLayout, through public final fields that the protected
 * constructor sets once. Static inflate and bind overloads give three ways to get the binding:
 * inflating under a parent, inflating detached, or attaching to a view already inflated from the
 * layout. The component-free forms substitute DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_mark_rule_record. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActMarkRuleRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvScoreMonth;

  @NonNull
  public final TextView tvScoreToday;

  @NonNull
  public final TextView tvScoreWeek;

  /**
   * Subclasses call this with views already resolved and cast; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActMarkRuleRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, SmartRefreshLayout smartLayout, TextView tvScoreMonth, TextView tvScoreToday, TextView tvScoreWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.smartLayout = smartLayout;
    this.tvScoreMonth = tvScoreMonth;
    this.tvScoreToday = tvScoreToday;
    this.tvScoreWeek = tvScoreWeek;
  }

  /**
   * With attachToRoot false and a non-null root, the view gets root's layout parameters but is not
   * added to it.
   */
  @NonNull
  public static ActMarkRuleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActMarkRuleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding to build
    // around it.
    return ViewDataBinding.<ActMarkRuleRecordBinding>inflateInternal(inflater, R.layout.act_mark_rule_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActMarkRuleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent, so no parent layout parameters apply to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActMarkRuleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActMarkRuleRecordBinding>inflateInternal(inflater, R.layout.act_mark_rule_record, null, false, component);
  }

  @NonNull
  public static ActMarkRuleRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActMarkRuleRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view rather than inflating one; the view must come from
    // act_mark_rule_record for the cast to hold.
    return (ActMarkRuleRecordBinding)bind(component, view, R.layout.act_mark_rule_record);
  }
}
