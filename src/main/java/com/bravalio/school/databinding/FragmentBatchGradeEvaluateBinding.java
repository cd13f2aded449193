/*
 * Holds the typed views of the batch grade evaluation layout, including a RadioGroup, four
 * RadioButtons, a RecyclerView and a submit Button. It also offers the factories that create a
 * binding for that layout. Inflation always goes through inflateInternal with
 * R.layout.fragment_batch_grade_evaluate, while bind wraps a view inflated elsewhere. The
 * component-free overloads forward DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.fragment_batch_grade_evaluate. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class FragmentBatchGradeEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView tvName;

  /**
   * Ten views arrive in a fixed order, which the subclass must match exactly because several share
   * a type. For example, swapping rb1 and rb4 would still compile but bind the wrong button.
   */
  protected FragmentBatchGradeEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dataLayout, FrameLayout mainLayout, RadioGroup radioGroup, RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RecyclerView rv, Button submitBtn, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.mainLayout = mainLayout;
    this.radioGroup = radioGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rv = rv;
    this.submitBtn = submitBtn;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentBatchGradeEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentBatchGradeEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is typed Object and is passed through as given.
    return ViewDataBinding.<FragmentBatchGradeEvaluateBinding>inflateInternal(inflater, R.layout.fragment_batch_grade_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBatchGradeEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the caller must add it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentBatchGradeEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBatchGradeEvaluateBinding>inflateInternal(inflater, R.layout.fragment_batch_grade_evaluate, null, false, component);
  }

  @NonNull
  public static FragmentBatchGradeEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentBatchGradeEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the static base-class bind with this layout id; the cast expects the library to return
    // this binding type.
    return (FragmentBatchGradeEvaluateBinding)bind(component, view, R.layout.fragment_batch_grade_evaluate);
  }
}
