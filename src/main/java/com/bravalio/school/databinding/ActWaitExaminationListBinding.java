/*
 * Gives typed access to the act_wait_examination_list layout. It exposes seven views, namely two
 * Buttons, an ImageView, two LinearLayouts, a RecyclerView and a SmartRefreshLayout, plus
 * topLayout, a nested binding for an included common_header layout. Unlike the view fields,
 * topLayout is itself a ViewDataBinding, so the header's views are reached through it, for example
 * via topLayout.getRoot(). Instances come from inflate, which builds a new tree, or from bind,
 * which wraps an existing one; both pass the layout id to ViewDataBinding.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_wait_examination_list. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActWaitExaminationListBinding extends ViewDataBinding {
  /**
   * Each view field holds the view whose id is its name in snake_case; for example, llSelectAll
   * comes from ll_select_all.
   */
  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView rv;

  /**
   * From the SmartRefreshLayout library, not the platform.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * A nested binding, not a view; the implementation keeps it in step with this binding for
   * invalidation, pending checks, rebinding and lifecycle owner.
   */
  @NonNull
  public final CommonHeaderBinding topLayout;

  /**
   * Arguments follow field order; topLayout comes last even though its slot in the bindings array
   * is 1.
   */
  protected ActWaitExaminationListBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAgree, Button btnDisagree, ImageView ivSelectAll, LinearLayout llBottom, LinearLayout llSelectAll, RecyclerView rv, SmartRefreshLayout smartLayout, CommonHeaderBinding topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.ivSelectAll = ivSelectAll;
    this.llBottom = llBottom;
    this.llSelectAll = llSelectAll;
    this.rv = rv;
    this.smartLayout = smartLayout;
    this.topLayout = topLayout;
  }

  /**
   * With attachToRoot true, the new tree is added to root; otherwise root only supplies layout
   * parameters, and a null root supplies none.
   */
  @NonNull
  public static ActWaitExaminationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActWaitExaminationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActWaitExaminationListBinding>inflateInternal(inflater, R.layout.act_wait_examination_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the tree detached until the caller adds getRoot() to a
   * container.
   */
  @NonNull
  public static ActWaitExaminationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActWaitExaminationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActWaitExaminationListBinding>inflateInternal(inflater, R.layout.act_wait_examination_list, null, false, component);
  }

  /**
   * view must be the root of an inflated act_wait_examination_list layout, because the result is
   * cast to this type.
   */
  @NonNull
  public static ActWaitExaminationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActWaitExaminationListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActWaitExaminationListBinding)bind(component, view, R.layout.act_wait_examination_list);
  }
}
