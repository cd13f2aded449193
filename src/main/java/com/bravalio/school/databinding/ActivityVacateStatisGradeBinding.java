/*
 * Holds typed references to the views of the activity_vacate_statis_grade layout, plus the binding
 * of an included sort layout. It offers inflate and bind entry points that find the layout by its
 * id. The short overloads fill in DataBindingUtil's default component and forward to the longer
 * ones. Every field is final and set once by the subclass constructor.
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

public abstract class ActivityVacateStatisGradeBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlChooseGrade;

  @NonNull
  public final RecyclerView rv;

  /**
   * Holds the included layout's binding rather than a view, so its views are reached through this
   * object's own fields.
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
   * The sortLayout argument is a child binding; the subclass passes the one that mapBindings
   * created for the include.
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
    this.tvGrade = tvGrade;
    this.tvHeji = tvHeji;
    this.tvQita = tvQita;
    this.tvShijia = tvShijia;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityVacateStatisGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. With attachToRoot true the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVacateStatisGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityVacateStatisGradeBinding)inflateInternal(inflater, R.layout.activity_vacate_statis_grade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVacateStatisGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVacateStatisGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached tree without parent layout parameters.
    return (ActivityVacateStatisGradeBinding)inflateInternal(inflater, R.layout.activity_vacate_statis_grade, null, false, component);
  }

  public static ActivityVacateStatisGradeBinding bind(@NonNull View view) {
    // Binds an already inflated activity_vacate_statis_grade view tree instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVacateStatisGradeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityVacateStatisGradeBinding)bind(component, view, R.layout.activity_vacate_statis_grade);
  }
}
