/*
 * Exposes the views of activity_qs_score_person_info as typed final fields: a LinearLayoutCompat
 * dataLayout, a FrameLayout mainLayout, the RecyclerViews rvDetails and rvTypeDetails, and the
 * AppCompatTextViews tvChoseTime and tvTotalScore. Instances come only from the static inflate and
 * bind methods. The non-deprecated ones add DataBindingUtil's default component. The deprecated
 * ones pass this layout's id to the base class, which builds the matching concrete subclass.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

public abstract class ActivityQsScorePersonInfoBinding extends ViewDataBinding {
  /**
   * Typed as the AppCompat LinearLayoutCompat, so a cast to android.widget.LinearLayout would
   * fail.
   */
  @NonNull
  public final LinearLayoutCompat dataLayout;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final RecyclerView rvTypeDetails;

  @NonNull
  public final AppCompatTextView tvChoseTime;

  @NonNull
  public final AppCompatTextView tvTotalScore;

  /**
   * Fields are assigned only here and are final, so a subclass must find every view before calling
   * this.
   */
  protected ActivityQsScorePersonInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat dataLayout, FrameLayout mainLayout,
      RecyclerView rvDetails, RecyclerView rvTypeDetails, AppCompatTextView tvChoseTime,
      AppCompatTextView tvTotalScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.mainLayout = mainLayout;
    this.rvDetails = rvDetails;
    this.rvTypeDetails = rvTypeDetails;
    this.tvChoseTime = tvChoseTime;
    this.tvTotalScore = tvTotalScore;
  }

  @NonNull
  public static ActivityQsScorePersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root gives no parent layout params; a root with attachToRoot false supplies params
    // without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityQsScorePersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_qs_score_person_info and binds it; the component may be
    // null.
    return ViewDataBinding.<ActivityQsScorePersonInfoBinding>inflateInternal(inflater, R.layout.activity_qs_score_person_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQsScorePersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityQsScorePersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root that got no parent layout params.
    return ViewDataBinding.<ActivityQsScorePersonInfoBinding>inflateInternal(inflater, R.layout.activity_qs_score_person_info, null, false, component);
  }

  public static ActivityQsScorePersonInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityQsScorePersonInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_qs_score_person_info for the cast to hold.
    return (ActivityQsScorePersonInfoBinding)bind(component, view, R.layout.activity_qs_score_person_info);
  }
}
