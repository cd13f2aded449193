/*
 * Gives typed access to the views of R.layout.common_qs_type_select_layout: two RadioGroups, six
 * RadioButtons and a TextView. The static inflate and bind methods are the entry points. Each
 * inflate overload fills in the default binding component and ends in
 * ViewDataBinding.inflateInternal, which creates the concrete binding for this layout, while bind
 * wraps a view tree that is already inflated. Callers get back the abstract type and reach the
 * views through its final fields.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.common_qs_type_select_layout. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class CommonQsTypeSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rb5;

  @NonNull
  public final RadioButton rb6;

  @NonNull
  public final TextView tvLookAll;

  /**
   * The subclass passes each view already cast from the mapped bindings array; _localFieldCount is
   * the number of observable fields the base class watches, and the concrete subclass passes 0.
   */
  protected CommonQsTypeSelectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup radioGroup1, RadioGroup radioGroup2, RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6, TextView tvLookAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rb6 = rb6;
    this.tvLookAll = tvLookAll;
  }

  @NonNull
  public static CommonQsTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, so callers need not supply one;
    // when root is non-null and attachToRoot is false, root only supplies layout parameters for
    // the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static CommonQsTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonQsTypeSelectLayoutBinding>inflateInternal(inflater, R.layout.common_qs_type_select_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonQsTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static CommonQsTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the layout's root gets no parent-derived
    // layout parameters until the caller adds it to a parent.
    return ViewDataBinding.<CommonQsTypeSelectLayoutBinding>inflateInternal(inflater, R.layout.common_qs_type_select_layout, null, false, component);
  }

  @NonNull
  public static CommonQsTypeSelectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static CommonQsTypeSelectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view under this layout id; the cast assumes view is the
    // root of a tree inflated from this layout.
    return (CommonQsTypeSelectLayoutBinding)bind(component, view, R.layout.common_qs_type_select_layout);
  }
}
