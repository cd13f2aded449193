/*
 * Holds typed, non-null references to the nine views that have ids in the
 * activity_vacate_statis_school layout, so callers reach them without findViewById. The static
 * inflate overloads create that layout through ViewDataBinding.inflateInternal and return the
 * binding. The bind overloads wrap a view tree already inflated from it. The shorter overloads
 * pass DataBindingUtil's default component to the longer ones. A concrete subclass maps the layout
 * and hands the views to the protected constructor in its parameter order.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.bravalio.school.R;

public abstract class ActivityVacateStatisSchoolBinding extends ViewDataBinding {
  /**
   * Kept at its library type, LineChart from MPAndroidChart, so chart calls need no cast.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvGradeScope;

  @NonNull
  public final TextView tvHeji;

  @NonNull
  public final TextView tvQita;

  @NonNull
  public final TextView tvShijia;

  @NonNull
  public final TextView tvTotalNum;

  /**
   * Parameters follow field order, and subclasses pass views by position. Reordering them without
   * changing every caller would put views into the wrong fields. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ActivityVacateStatisSchoolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LineChart chart, LinearLayout dataLayout, FrameLayout mainLayout,
      RecyclerView rv, TextView tvGradeScope, TextView tvHeji, TextView tvQita, TextView tvShijia,
      TextView tvTotalNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.dataLayout = dataLayout;
    this.mainLayout = mainLayout;
    this.rv = rv;
    this.tvGradeScope = tvGradeScope;
    this.tvHeji = tvHeji;
    this.tvQita = tvQita;
    this.tvShijia = tvShijia;
    this.tvTotalNum = tvTotalNum;
  }

  @NonNull
  public static ActivityVacateStatisSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component, which may be null, to the deprecated overload
    // that does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityVacateStatisSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_vacate_statis_school under root. The view is only added to root when
    // attachToRoot is true; otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityVacateStatisSchoolBinding>inflateInternal(inflater, R.layout.activity_vacate_statis_school, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVacateStatisSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that passes a null parent and attachToRoot false. The caller must
    // therefore place the returned root view, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityVacateStatisSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVacateStatisSchoolBinding>inflateInternal(inflater, R.layout.activity_vacate_statis_school, null, false, component);
  }

  public static ActivityVacateStatisSchoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityVacateStatisSchoolBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from activity_vacate_statis_school, because the result is
    // cast to this binding type.
    return (ActivityVacateStatisSchoolBinding)bind(component, view, R.layout.activity_vacate_statis_school);
  }
}
