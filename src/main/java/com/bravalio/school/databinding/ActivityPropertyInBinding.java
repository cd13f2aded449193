/*
 * Gives typed access to the property-in layout's views: two text inputs, a container, a confirm
 * label, and note and type labels. Static factories inflate R.layout.activity_property_in or wrap
 * an existing view from it. Factories without a component use DataBindingUtil's default one and
 * delegate to the data binding runtime. The runtime creates the concrete binding and calls the
 * protected constructor.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_property_in. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityPropertyInBinding extends ViewDataBinding {
  /**
   * Callers read typed input from the two EditText fields directly, and nothing in this class
   * writes to them.
   */
  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNumNote;

  @NonNull
  public final TextView tvPersonNote;

  @NonNull
  public final TextView tvRemarksNote;

  @NonNull
  public final TextView tvType;

  /**
   * The eight views arrive from the subclass in this parameter order and are stored unchanged.
   * Reordering the parameters without matching the subclass would put views in the wrong fields or
   * fail its casts.
   */
  protected ActivityPropertyInBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etNum, EditText etRemarks, LinearLayout llMore, TextView tvConfirm, TextView tvNumNote, TextView tvPersonNote, TextView tvRemarksNote, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNum = etNum;
    this.etRemarks = etRemarks;
    this.llMore = llMore;
    this.tvConfirm = tvConfirm;
    this.tvNumNote = tvNumNote;
    this.tvPersonNote = tvPersonNote;
    this.tvRemarksNote = tvRemarksNote;
    this.tvType = tvType;
  }

  @NonNull
  public static ActivityPropertyInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityPropertyInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_property_in under root's layout parameters and adds the view to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ActivityPropertyInBinding>inflateInternal(inflater, R.layout.activity_property_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPropertyInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityPropertyInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPropertyInBinding>inflateInternal(inflater, R.layout.activity_property_in, null, false, component);
  }

  @NonNull
  public static ActivityPropertyInBinding bind(@NonNull View view) {
    // Used for a view already inflated from this layout, with the default component filled in
    // here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityPropertyInBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPropertyInBinding)bind(component, view, R.layout.activity_property_in);
  }
}
