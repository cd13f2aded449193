/*
 * Exposes the views of activity_vacate_statis_grade as typed fields and offers static inflate and
 * bind entry points for that layout. One field, sortLayout, is itself a binding for an included
 * layout. Overloads without a component pass DataBindingUtil.getDefaultComponent() on to
 * deprecated forms, which give the layout id to ViewDataBinding.
 */
package com.galvavia.school.databinding;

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

import com.galvavia.school.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityVacateStatisGradeBinding extends ViewDataBinding {

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlChooseGrade;

  @NonNull
  public final RecyclerView rv;

  /**
   * Holds a nested binding rather than a view, so its views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final QsRateStatisSortLayoutBinding sortLayout;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvHeji;

  @NonNull
  public final TextView tvQita;

  @NonNull
  public final TextView tvShijia;

  @NonNull
  public final View viewLine;

  /**
   * Stores the views in the given parameter order. sortLayout is registered with
   * setContainedBinding so that this binding becomes its containing binding.
   */
  protected ActivityVacateStatisGradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RelativeLayout rlChooseGrade,
      RecyclerView rv, QsRateStatisSortLayoutBinding sortLayout, TextView tvGrade, TextView tvHeji,
      TextView tvQita, TextView tvShijia, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rlChooseGrade = rlChooseGrade;
    this.rv = rv;
    this.sortLayout = sortLayout;
    setContainedBinding(this.sortLayout);
    this.tvGrade = tvGrade;
    this.tvHeji = tvHeji;
    this.tvQita = tvQita;
    this.tvShijia = tvShijia;
    this.viewLine = viewLine;
  }

  /**
   * root, when given, supplies layout parameters, and attachToRoot decides whether the inflated
   * views are added to it.
   */
  @NonNull
  public static ActivityVacateStatisGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVacateStatisGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVacateStatisGradeBinding>inflateInternal(inflater, R.layout.activity_vacate_statis_grade, root, attachToRoot, component);
  }

  /**
   * Equivalent to a null root and false.
   */
  @NonNull
  public static ActivityVacateStatisGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVacateStatisGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVacateStatisGradeBinding>inflateInternal(inflater, R.layout.activity_vacate_statis_grade, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_vacate_statis_grade tree. No new views are
   * inflated.
   */
  public static ActivityVacateStatisGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null. The cast narrows the general binding returned by ViewDataBinding.
   */
  @Deprecated
  public static ActivityVacateStatisGradeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityVacateStatisGradeBinding)bind(component, view, R.layout.activity_vacate_statis_grade);
  }
}
