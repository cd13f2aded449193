/*
 * Exposes an EditText, a RelativeLayout and a TextView from
 * R.layout.activity_student_healthy_up_edit, plus static factories that inflate the layout or
 * attach to a view inflated from it. Component-free overloads pass
 * DataBindingUtil.getDefaultComponent() to deprecated twins that call the ViewDataBinding helpers
 * with this layout id. A subclass resolves the three views and hands them to the protected
 * constructor.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_student_healthy_up_edit. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityStudentHealthyUpEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText edEdit;

  @NonNull
  public final RelativeLayout rlChooseRemarkTemplate;

  @NonNull
  public final TextView tvSave;

  /**
   * Stores the three views in argument order; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityStudentHealthyUpEditBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edEdit, RelativeLayout rlChooseRemarkTemplate, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edEdit = edEdit;
    this.rlChooseRemarkTemplate = rlChooseRemarkTemplate;
    this.tvSave = tvSave;
  }

  /**
   * attachToRoot true with a non-null root adds the tree to root; false keeps it detached, using
   * root only for layout parameters.
   */
  @NonNull
  public static ActivityStudentHealthyUpEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityStudentHealthyUpEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns the binding typed to
    // this class.
    return ViewDataBinding.<ActivityStudentHealthyUpEditBinding>inflateInternal(inflater, R.layout.activity_student_healthy_up_edit, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and attaches nothing.
   */
  @NonNull
  public static ActivityStudentHealthyUpEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityStudentHealthyUpEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStudentHealthyUpEditBinding>inflateInternal(inflater, R.layout.activity_student_healthy_up_edit, null, false, component);
  }

  /**
   * Wraps an existing tree rather than inflating; view must have been inflated from this layout.
   */
  @NonNull
  public static ActivityStudentHealthyUpEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityStudentHealthyUpEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for view is of this layout's type.
    return (ActivityStudentHealthyUpEditBinding)bind(component, view, R.layout.activity_student_healthy_up_edit);
  }
}
