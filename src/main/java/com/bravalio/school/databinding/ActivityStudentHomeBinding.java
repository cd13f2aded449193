/*
 * Exposes the views of R.layout.activity_student_home as public final fields and provides the
 * static factories that produce them. Both inflate paths and both bind paths pass this layout id
 * to ViewDataBinding helpers, which construct the concrete subclass. That subclass calls the
 * protected constructor with the thirteen views in a fixed order. The no-component overloads only
 * add the default component before delegating to the deprecated ones.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_student_home. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityStudentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final FrameLayout mainLayout;

  /**
   * This and the eight RelativeLayout fields after it are assigned in declaration order by the
   * constructor. The subclass must pass them in that same order: all nine share one type, so a
   * swap would still compile.
   */
  @NonNull
  public final RelativeLayout rlGrowRoad;

  @NonNull
  public final RelativeLayout rlHealthy;

  @NonNull
  public final RelativeLayout rlMateMessage;

  @NonNull
  public final RelativeLayout rlOwnReflect;

  @NonNull
  public final RelativeLayout rlParentsMessage;

  @NonNull
  public final RelativeLayout rlScore;

  @NonNull
  public final RelativeLayout rlStudentHonor;

  @NonNull
  public final RelativeLayout rlStudentShow;

  @NonNull
  public final RelativeLayout rlTeacherMessage;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments follow the field order; _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected ActivityStudentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dataLayout, FrameLayout mainLayout, RelativeLayout rlGrowRoad, RelativeLayout rlHealthy, RelativeLayout rlMateMessage, RelativeLayout rlOwnReflect, RelativeLayout rlParentsMessage, RelativeLayout rlScore, RelativeLayout rlStudentHonor, RelativeLayout rlStudentShow, RelativeLayout rlTeacherMessage, TextView tvClass, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.mainLayout = mainLayout;
    this.rlGrowRoad = rlGrowRoad;
    this.rlHealthy = rlHealthy;
    this.rlMateMessage = rlMateMessage;
    this.rlOwnReflect = rlOwnReflect;
    this.rlParentsMessage = rlParentsMessage;
    this.rlScore = rlScore;
    this.rlStudentHonor = rlStudentHonor;
    this.rlStudentShow = rlStudentShow;
    this.rlTeacherMessage = rlTeacherMessage;
    this.tvClass = tvClass;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityStudentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityStudentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy is added to root as well as returned
    // through the binding.
    return ViewDataBinding.<ActivityStudentHomeBinding>inflateInternal(inflater, R.layout.activity_student_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityStudentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add binding.getRoot() to a
    // container.
    return ViewDataBinding.<ActivityStudentHomeBinding>inflateInternal(inflater, R.layout.activity_student_home, null, false, component);
  }

  @NonNull
  public static ActivityStudentHomeBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is added before
    // delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityStudentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStudentHomeBinding)bind(component, view, R.layout.activity_student_home);
  }
}
