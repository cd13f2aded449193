/*
 * Gives typed access to four RelativeLayouts named in activity_score_batch_fill. The static
 * inflate methods build a new hierarchy and bind wraps an existing one. Each path hands this
 * layout's id to ViewDataBinding, which creates the matching subclass, and the non-deprecated
 * overloads add DataBindingUtil's default component.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_score_batch_fill. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityScoreBatchFillBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlHealthy;

  @NonNull
  public final RelativeLayout rlScore;

  @NonNull
  public final RelativeLayout rlStudentHonorIcon;

  @NonNull
  public final RelativeLayout rlTeacherMessage;

  /**
   * All four view parameters are RelativeLayouts, so their order is the only thing keeping each
   * field on the right view; a swap would still compile.
   */
  protected ActivityScoreBatchFillBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlHealthy, RelativeLayout rlScore, RelativeLayout rlStudentHonorIcon, RelativeLayout rlTeacherMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlHealthy = rlHealthy;
    this.rlScore = rlScore;
    this.rlStudentHonorIcon = rlStudentHonorIcon;
    this.rlTeacherMessage = rlTeacherMessage;
  }

  /**
   * root lends layout parameters and, when attachToRoot is true, also becomes the parent of the
   * new hierarchy.
   */
  @NonNull
  public static ActivityScoreBatchFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityScoreBatchFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScoreBatchFillBinding>inflateInternal(inflater, R.layout.activity_score_batch_fill, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the result unattached, so the caller adds getRoot() to the
   * screen.
   */
  @NonNull
  public static ActivityScoreBatchFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityScoreBatchFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScoreBatchFillBinding>inflateInternal(inflater, R.layout.activity_score_batch_fill, null, false, component);
  }

  /**
   * Wraps views already inflated from activity_score_batch_fill without inflating again; pass the
   * layout's root.
   */
  @NonNull
  public static ActivityScoreBatchFillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityScoreBatchFillBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base class returning a binding for the layout that this id argument
    // selects.
    return (ActivityScoreBatchFillBinding)bind(component, view, R.layout.activity_score_batch_fill);
  }
}
