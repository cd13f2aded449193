/*
 * Gives typed access to the two named views of activity_school_record, a FrameLayout and a
 * RecyclerView. Instances come from inflate, which builds a new hierarchy, or from bind, which
 * wraps an existing one. All overloads reach ViewDataBinding with this layout's id, the shorter
 * ones adding DataBindingUtil's default component.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_school_record. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivitySchoolRecordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Views arrive already found by the subclass; this constructor only stores them, so the fields
   * never change afterwards.
   */
  protected ActivitySchoolRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout mainLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.rv = rv;
  }

  /**
   * root provides layout parameters and, when attachToRoot is true, receives the inflated views as
   * a child.
   */
  @NonNull
  public static ActivitySchoolRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivitySchoolRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySchoolRecordBinding>inflateInternal(inflater, R.layout.activity_school_record, root, attachToRoot, component);
  }

  /**
   * With no parent and no attaching, the caller must place getRoot() on screen itself, as
   * setContentView does for an activity.
   */
  @NonNull
  public static ActivitySchoolRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivitySchoolRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySchoolRecordBinding>inflateInternal(inflater, R.layout.activity_school_record, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_school_record; the argument should be its
   * root.
   */
  @NonNull
  public static ActivitySchoolRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivitySchoolRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySchoolRecordBinding)bind(component, view, R.layout.activity_school_record);
  }
}
