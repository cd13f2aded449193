/*
 * Exposes a RecyclerView and a Button from R.layout.activity_stu_school_record_right, with static
 * factories that inflate the layout or attach to a view inflated from it. Component-free overloads
 * pass DataBindingUtil.getDefaultComponent() to deprecated twins, which call the ViewDataBinding
 * helpers with this layout id; ActivityStuSchoolRecordRightBindingImpl supplies both views through
 * the protected constructor.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_stu_school_record_right. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityStuSchoolRecordRightBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final android.widget.Button submitBtn;

  /**
   * Both views arrive already resolved by the subclass; _localFieldCount goes through to
   * ViewDataBinding unchanged.
   */
  protected ActivityStuSchoolRecordRightBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, android.widget.Button submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.submitBtn = submitBtn;
  }

  /**
   * A non-null root with attachToRoot true receives the new tree; otherwise root only sets its
   * layout parameters.
   */
  @NonNull
  public static ActivityStuSchoolRecordRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityStuSchoolRecordRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStuSchoolRecordRightBinding>inflateInternal(inflater, R.layout.activity_stu_school_record_right, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: null root, attachToRoot false.
   */
  @NonNull
  public static ActivityStuSchoolRecordRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityStuSchoolRecordRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStuSchoolRecordRightBinding>inflateInternal(inflater, R.layout.activity_stu_school_record_right, null, false, component);
  }

  /**
   * Uses an existing tree instead of inflating; the view must come from this layout.
   */
  @NonNull
  public static ActivityStuSchoolRecordRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityStuSchoolRecordRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for view belongs to this layout.
    return (ActivityStuSchoolRecordRightBinding)bind(component, view, R.layout.activity_stu_school_record_right);
  }
}
