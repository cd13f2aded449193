/*
 * Declares the typed view fields for R.layout.activity_student_healthy_up_star_evaluate and the
 * static ways to get them: inflate a new hierarchy from that layout, or bind one already inflated
 * from it. Every factory ends in a ViewDataBinding helper given this layout id. The subclass the
 * library creates there passes the RecyclerView and save label to the constructor.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_student_healthy_up_star_evaluate. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityStudentHealthyUpStarEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSave;

  protected ActivityStudentHealthyUpStarEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityStudentHealthyUpStarEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers that never set one pass null through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityStudentHealthyUpStarEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudentHealthyUpStarEvaluateBinding>inflateInternal(inflater, R.layout.activity_student_healthy_up_star_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentHealthyUpStarEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached and its root layout params are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityStudentHealthyUpStarEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStudentHealthyUpStarEvaluateBinding>inflateInternal(inflater, R.layout.activity_student_healthy_up_star_evaluate, null, false, component);
  }

  @NonNull
  public static ActivityStudentHealthyUpStarEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityStudentHealthyUpStarEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already come from this layout; the result of the library lookup is cast to
    // this type.
    return (ActivityStudentHealthyUpStarEvaluateBinding)bind(component, view, R.layout.activity_student_healthy_up_star_evaluate);
  }
}
