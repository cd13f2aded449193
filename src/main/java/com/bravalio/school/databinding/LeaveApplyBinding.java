/*
 * Holds the eleven views of the leave_apply layout as final fields: two date rows and their texts,
 * type and process choosers, a content text, a days text, a RadioGroup and a submit Button. A
 * subclass locates the views and passes them to the protected constructor, which stores each in
 * its field. Callers get an instance through the static inflate overloads or by binding an
 * existing view. The overloads without a component fetch DataBindingUtil's default one and forward
 * to deprecated variants that name R.layout.leave_apply.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.leave_apply. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class LeaveApplyBinding extends ViewDataBinding {
  /**
   * Every field is assigned once, in the constructor, and is never null once construction
   * finishes.
   */
  @NonNull
  public final LinearLayout beginDateLayout;

  @NonNull
  public final TextView beginDateText;

  @NonNull
  public final LinearLayout chooseProcessLayout;

  @NonNull
  public final LinearLayout chooseTypeLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final LinearLayout endDateLayout;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final RadioGroup leaveProcessRg;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView typeText;

  /**
   * Arguments are matched by position, and several share a type (five TextViews, four
   * LinearLayouts), so swapping two of them still compiles but binds the wrong views; the order
   * must follow the subclass's slot order.
   */
  protected LeaveApplyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout beginDateLayout, TextView beginDateText, LinearLayout chooseProcessLayout, LinearLayout chooseTypeLayout, TextView contentText, TextView daysText, LinearLayout endDateLayout, TextView endDateText, RadioGroup leaveProcessRg, Button submitBtn, TextView typeText) {
    // The parent is set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.beginDateLayout = beginDateLayout;
    this.beginDateText = beginDateText;
    this.chooseProcessLayout = chooseProcessLayout;
    this.chooseTypeLayout = chooseTypeLayout;
    this.contentText = contentText;
    this.daysText = daysText;
    this.endDateLayout = endDateLayout;
    this.endDateText = endDateText;
    // The only RadioGroup; checked-state changes are observed on this view directly, because the
    // binding registers no observers.
    this.leaveProcessRg = leaveProcessRg;
    this.submitBtn = submitBtn;
    this.typeText = typeText;
  }

  @NonNull
  public static LeaveApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static LeaveApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeaveApplyBinding>inflateInternal(inflater, R.layout.leave_apply, root, attachToRoot, component);
  }

  @NonNull
  public static LeaveApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static LeaveApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the new tree detached for the caller to add.
    return ViewDataBinding.<LeaveApplyBinding>inflateInternal(inflater, R.layout.leave_apply, null, false, component);
  }

  @NonNull
  public static LeaveApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static LeaveApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from leave_apply, since the layout id decides which binding
    // class is built.
    return (LeaveApplyBinding)bind(component, view, R.layout.leave_apply);
  }
}
