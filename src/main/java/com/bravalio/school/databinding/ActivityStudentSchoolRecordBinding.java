/*
 * Holds the views of R.layout.activity_student_school_record as public final fields and offers
 * factories that inflate that layout or bind an existing view from it. Each factory routes through
 * a ViewDataBinding helper with this layout id. The subclass it creates passes nine views to the
 * protected constructor in the order the fields are declared.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_student_school_record. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityStudentSchoolRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEvaluate;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RelativeLayout rlChooseClass;

  @NonNull
  public final RecyclerView rv;

  /**
   * This field and the four TextView fields after it share one type, so the subclass must pass
   * them in declaration order. A swapped pair would still compile and bind the wrong views to
   * these names.
   */
  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTerm;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the views are stored once and never
   * reassigned, as the fields are final.
   */
  protected ActivityStudentSchoolRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llEvaluate, FrameLayout mainLayout, RelativeLayout rlChooseClass, RecyclerView rv, TextView tvClassName, TextView tvLeft, TextView tvName, TextView tvRight, TextView tvTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEvaluate = llEvaluate;
    this.mainLayout = mainLayout;
    this.rlChooseClass = rlChooseClass;
    this.rv = rv;
    this.tvClassName = tvClassName;
    this.tvLeft = tvLeft;
    this.tvName = tvName;
    this.tvRight = tvRight;
    this.tvTerm = tvTerm;
  }

  @NonNull
  public static ActivityStudentSchoolRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, possibly null, and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityStudentSchoolRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new hierarchy is also added to root; with root null, the root's
    // layout params are not applied.
    return ViewDataBinding.<ActivityStudentSchoolRecordBinding>inflateInternal(inflater, R.layout.activity_student_school_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentSchoolRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityStudentSchoolRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<ActivityStudentSchoolRecordBinding>inflateInternal(inflater, R.layout.activity_student_school_record, null, false, component);
  }

  @NonNull
  public static ActivityStudentSchoolRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityStudentSchoolRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this layout; the lookup result is cast to this type.
    return (ActivityStudentSchoolRecordBinding)bind(component, view, R.layout.activity_student_school_record);
  }
}
