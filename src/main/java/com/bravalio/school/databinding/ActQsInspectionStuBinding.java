/*
 * Typed handle for the act_qs_inspection_stu layout, which has eleven views: three QMUIRoundButton
 * buttons, a QMUIProgressBar, a RecyclerView, a SmartRefreshLayout and five TextViews. All the
 * inflate and bind factories reach ViewDataBinding with this layout's resource id. The generated
 * subclass resolves the eleven views and passes them to the constructor in a fixed order.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_qs_inspection_stu. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActQsInspectionStuBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnCheckAll;

  @NonNull
  public final QMUIRoundButton btnGq;

  @NonNull
  public final QMUIRoundButton btnLq;

  @NonNull
  public final QMUIProgressBar pb;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvGqCount;

  @NonNull
  public final TextView tvLqCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQjCount;

  @NonNull
  public final TextView tvSumCount;

  /**
   * The parameter order must match the order in which the subclass casts bindings[1] through
   * bindings[11]. Swapping two TextView arguments would still compile, but it would fill the wrong
   * fields, for example putting the sum count into tvName.
   */
  protected ActQsInspectionStuBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton btnCheckAll, QMUIRoundButton btnGq, QMUIRoundButton btnLq, QMUIProgressBar pb, RecyclerView rv, SmartRefreshLayout smartLayout, TextView tvGqCount, TextView tvLqCount, TextView tvName, TextView tvQjCount, TextView tvSumCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckAll = btnCheckAll;
    this.btnGq = btnGq;
    this.btnLq = btnLq;
    this.pb = pb;
    this.rv = rv;
    this.smartLayout = smartLayout;
    this.tvGqCount = tvGqCount;
    this.tvLqCount = tvLqCount;
    this.tvName = tvName;
    this.tvQjCount = tvQjCount;
    this.tvSumCount = tvSumCount;
  }

  @NonNull
  public static ActQsInspectionStuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. That component is null unless
    // DataBindingUtil.setDefaultComponent has registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActQsInspectionStuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree joins root right away. With false, root is used
    // only to build LayoutParams for the new root view.
    return ViewDataBinding.<ActQsInspectionStuBinding>inflateInternal(inflater, R.layout.act_qs_inspection_stu, root, attachToRoot, component);
  }

  @NonNull
  public static ActQsInspectionStuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root has no parent LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActQsInspectionStuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActQsInspectionStuBinding>inflateInternal(inflater, R.layout.act_qs_inspection_stu, null, false, component);
  }

  @NonNull
  public static ActQsInspectionStuBinding bind(@NonNull View view) {
    // For a view tree that already exists. The view passed in must be the root of an inflated
    // act_qs_inspection_stu.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActQsInspectionStuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building the binding registered for
    // R.layout.act_qs_inspection_stu.
    return (ActQsInspectionStuBinding)bind(component, view, R.layout.act_qs_inspection_stu);
  }
}
