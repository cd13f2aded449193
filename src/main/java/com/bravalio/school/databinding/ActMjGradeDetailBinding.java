/*
 * Exposes the views of act_mj_grade_detail as public final fields set once, among them a
 * SmartRefreshLayout, a RecyclerView and a search EditText. It also exposes includeLayout, the
 * nested binding for an included common_mj_type_select_layout. The static factories inflate the
 * layout, with or without a parent, or attach to an already inflated root, handing the layout id
 * to ViewDataBinding. The component-free forms fill in DataBindingUtil's default component.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_mj_grade_detail. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActMjGradeDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * Holds a binding, not a view; the included layout's views are reached through its own fields.
   */
  @NonNull
  public final CommonMjTypeSelectLayoutBinding includeLayout;

  @NonNull
  public final LinearLayout llTimeSelectLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvTime;

  /**
   * The concrete subclass passes _localFieldCount 1 here: one observed field, for includeLayout.
   */
  protected ActMjGradeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, CommonMjTypeSelectLayoutBinding includeLayout, LinearLayout llTimeSelectLayout, RecyclerView rv, SmartRefreshLayout smartLayout, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.includeLayout = includeLayout;
    this.llTimeSelectLayout = llTimeSelectLayout;
    this.rv = rv;
    this.smartLayout = smartLayout;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActMjGradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. root, when given, supplies layout parameters and
    // becomes the parent only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActMjGradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActMjGradeDetailBinding>inflateInternal(inflater, R.layout.act_mj_grade_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActMjGradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, so the caller attaches the root afterwards.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActMjGradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActMjGradeDetailBinding>inflateInternal(inflater, R.layout.act_mj_grade_detail, null, false, component);
  }

  @NonNull
  public static ActMjGradeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActMjGradeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only because the layout id selects this binding type, so view must be a
    // root of act_mj_grade_detail.
    return (ActMjGradeDetailBinding)bind(component, view, R.layout.act_mj_grade_detail);
  }
}
