/*
 * Holds the ten named views of the act_appointment_home layout, among them four QMUIProgressBar
 * widgets and a RecyclerView. It also offers static factories that either inflate the layout or
 * wrap an existing root. The overloads that take a component call ViewDataBinding.inflateInternal
 * or bind with R.layout.act_appointment_home. The shorter overloads look up DataBindingUtil's
 * default component and forward to them.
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

import com.qmuiteam.qmui.widget.QMUIProgressBar;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_appointment_home. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActAppointmentHomeBinding extends ViewDataBinding {
  /**
   * Each final field is assigned exactly once in the constructor below, and the class holds
   * nothing else.
   */
  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final QMUIProgressBar proAutoCheck;

  @NonNull
  public final QMUIProgressBar proLong;

  @NonNull
  public final QMUIProgressBar proNum;

  @NonNull
  public final QMUIProgressBar proSignRatio;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvGradeClazzName;

  @NonNull
  public final TextView tvStartTime;

  /**
   * The subclass supplies the views in this exact parameter order. Swapping two arguments of the
   * same type, such as two of the three TextViews, would still compile but would point fields at
   * the wrong views.
   */
  protected ActAppointmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llEndTime, LinearLayout llStartTime, QMUIProgressBar proAutoCheck, QMUIProgressBar proLong, QMUIProgressBar proNum, QMUIProgressBar proSignRatio, RecyclerView rv, TextView tvEndTime, TextView tvGradeClazzName, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEndTime = llEndTime;
    this.llStartTime = llStartTime;
    this.proAutoCheck = proAutoCheck;
    this.proLong = proLong;
    this.proNum = proNum;
    this.proSignRatio = proSignRatio;
    this.rv = rv;
    this.tvEndTime = tvEndTime;
    this.tvGradeClazzName = tvGradeClazzName;
    this.tvStartTime = tvStartTime;
  }

  /**
   * attachToRoot decides whether the new tree is added to root or only takes layout parameters
   * from it.
   */
  @NonNull
  public static ActAppointmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActAppointmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActAppointmentHomeBinding>inflateInternal(inflater, R.layout.act_appointment_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActAppointmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActAppointmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<ActAppointmentHomeBinding>inflateInternal(inflater, R.layout.act_appointment_home, null, false, component);
  }

  @NonNull
  public static ActAppointmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActAppointmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime resolves the binding for view using this layout id. The cast assumes the view
    // came from act_appointment_home.
    return (ActAppointmentHomeBinding)bind(component, view, R.layout.act_appointment_home);
  }
}
