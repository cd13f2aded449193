/*
 * Exposes eight views of the leave_detail layout: six TextViews (content, create time, days, name,
 * time, type), a ListView and a dispose Button. A subclass finds the views and hands them to the
 * protected constructor, which stores each in its own final field. Callers get instances through
 * the inflate overloads or bind. Each overload without a component fetches DataBindingUtil's
 * default one, and its deprecated variant passes R.layout.leave_detail to ViewDataBinding.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.leave_detail. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class LeaveDetailBinding extends ViewDataBinding {
  /**
   * All fields are set once in the constructor and are non-null after it.
   */
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView createTimeText;

  /**
   * The only list view here; the binding gives it no adapter, so its rows come from elsewhere.
   */
  @NonNull
  public final ListView dataListView;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final Button disposeBtn;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  /**
   * Six TextView parameters share a type, so the argument order must match the subclass's slot
   * order exactly; a swap compiles but shows data in the wrong field.
   */
  protected LeaveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText, TextView createTimeText, ListView dataListView, TextView daysText, Button disposeBtn, TextView nameText, TextView timeText, TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.createTimeText = createTimeText;
    this.dataListView = dataListView;
    this.daysText = daysText;
    this.disposeBtn = disposeBtn;
    this.nameText = nameText;
    this.timeText = timeText;
    this.typeText = typeText;
  }

  @NonNull
  public static LeaveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree joins root; either way a non-null root supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static LeaveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeaveDetailBinding>inflateInternal(inflater, R.layout.leave_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LeaveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the root's layout params unresolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static LeaveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false keep the result detached.
    return ViewDataBinding.<LeaveDetailBinding>inflateInternal(inflater, R.layout.leave_detail, null, false, component);
  }

  @NonNull
  public static LeaveDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static LeaveDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from leave_detail, as the library chooses the binding
    // class from the layout id.
    return (LeaveDetailBinding)bind(component, view, R.layout.leave_detail);
  }
}
