/*
 * Gives typed access to four views of the act_teacher_attend_details layout, either by inflating a
 * new tree (inflate) or by wrapping one that already exists (bind). Each route passes the layout
 * id to ViewDataBinding and returns its binding for that layout as this abstract type. The
 * non-deprecated overloads always supply the default binding component, so only the deprecated
 * ones let a caller pick another.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_teacher_attend_details. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActTeacherAttendDetailsBinding extends ViewDataBinding {
  /**
   * Each field holds the view whose id is the field name in snake_case; for example, rlCall comes
   * from rl_call and tvName from tv_name.
   */
  @NonNull
  public final RelativeLayout rlCall;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Called by a subclass, which passes in the views it already found in the inflated tree, in
   * field order; _localFieldCount tells the base class how many observable fields it must track.
   */
  protected ActTeacherAttendDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlCall, RecyclerView rv, TextView tvInfo, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCall = rlCall;
    this.rv = rv;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  /**
   * With attachToRoot true, the new tree is added to root; otherwise root only supplies layout
   * parameters, and a null root supplies none.
   */
  @NonNull
  public static ActTeacherAttendDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActTeacherAttendDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflation with a caller-chosen component, which may be null.
    return ViewDataBinding.<ActTeacherAttendDetailsBinding>inflateInternal(inflater, R.layout.act_teacher_attend_details, root, attachToRoot, component);
  }

  /**
   * Equivalent to a null parent with attachToRoot false, so the result stays detached until the
   * caller adds getRoot() to a container.
   */
  @NonNull
  public static ActTeacherAttendDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActTeacherAttendDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActTeacherAttendDetailsBinding>inflateInternal(inflater, R.layout.act_teacher_attend_details, null, false, component);
  }

  /**
   * view must be the root of an inflated act_teacher_attend_details layout, because the result is
   * cast to this type.
   */
  @NonNull
  public static ActTeacherAttendDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActTeacherAttendDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActTeacherAttendDetailsBinding)bind(component, view, R.layout.act_teacher_attend_details);
  }
}
