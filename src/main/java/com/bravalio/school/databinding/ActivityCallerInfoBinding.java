/*
 * Exposes the caller-info layout's sixteen id'd views as final fields: text views, two image
 * views, a LinearLayout, a FrameLayout, and several views typed only as View. Callers build the
 * binding by inflating R.layout.activity_caller_info or by binding an existing root view, and each
 * path ends in ViewDataBinding. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take an explicit
 * component. The fields are set once, in the protected constructor, from views a subclass has
 * already found.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_caller_info. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityCallerInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityCallerInfoEdReply;

  @NonNull
  public final ImageView activityCallerInfoIvHead;

  @NonNull
  public final ImageView activityCallerInfoIvState;

  /**
   * Typed as View, so only View methods are available without a cast; the same holds for the other
   * View-typed fields.
   */
  @NonNull
  public final View activityCallerInfoLlReply;

  @NonNull
  public final View activityCallerInfoLlYesOrNo;

  @NonNull
  public final TextView activityCallerInfoTvIdNum;

  @NonNull
  public final TextView activityCallerInfoTvName;

  @NonNull
  public final View activityCallerInfoTvNo;

  @NonNull
  public final TextView activityCallerInfoTvPerson;

  @NonNull
  public final TextView activityCallerInfoTvReason;

  @NonNull
  public final TextView activityCallerInfoTvState;

  @NonNull
  public final TextView activityCallerInfoTvType;

  @NonNull
  public final TextView activityCallerInfoTvVisitingTime;

  @NonNull
  public final View activityCallerInfoTvYes;

  /**
   * Typed as LinearLayout, so child views can be added or removed through it directly.
   */
  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final FrameLayout mainLayout;

  /**
   * Takes sixteen views in the same order as the fields; a subclass swapping two same-typed
   * arguments would compile but leave the fields pointing at the wrong views.
   */
  protected ActivityCallerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView activityCallerInfoEdReply, ImageView activityCallerInfoIvHead, ImageView activityCallerInfoIvState, View activityCallerInfoLlReply, View activityCallerInfoLlYesOrNo, TextView activityCallerInfoTvIdNum, TextView activityCallerInfoTvName, View activityCallerInfoTvNo, TextView activityCallerInfoTvPerson, TextView activityCallerInfoTvReason, TextView activityCallerInfoTvState, TextView activityCallerInfoTvType, TextView activityCallerInfoTvVisitingTime, View activityCallerInfoTvYes, LinearLayout dataLayout, FrameLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCallerInfoEdReply = activityCallerInfoEdReply;
    this.activityCallerInfoIvHead = activityCallerInfoIvHead;
    this.activityCallerInfoIvState = activityCallerInfoIvState;
    this.activityCallerInfoLlReply = activityCallerInfoLlReply;
    this.activityCallerInfoLlYesOrNo = activityCallerInfoLlYesOrNo;
    this.activityCallerInfoTvIdNum = activityCallerInfoTvIdNum;
    this.activityCallerInfoTvName = activityCallerInfoTvName;
    this.activityCallerInfoTvNo = activityCallerInfoTvNo;
    this.activityCallerInfoTvPerson = activityCallerInfoTvPerson;
    this.activityCallerInfoTvReason = activityCallerInfoTvReason;
    this.activityCallerInfoTvState = activityCallerInfoTvState;
    this.activityCallerInfoTvType = activityCallerInfoTvType;
    this.activityCallerInfoTvVisitingTime = activityCallerInfoTvVisitingTime;
    this.activityCallerInfoTvYes = activityCallerInfoTvYes;
    this.dataLayout = dataLayout;
    this.mainLayout = mainLayout;
  }

  @NonNull
  public static ActivityCallerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only to compute layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityCallerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes the library create the concrete binding for activity_caller_info and
    // return it under this type.
    return ViewDataBinding.<ActivityCallerInfoBinding>inflateInternal(inflater, R.layout.activity_caller_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityCallerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the returned root.
    return ViewDataBinding.<ActivityCallerInfoBinding>inflateInternal(inflater, R.layout.activity_caller_info, null, false, component);
  }

  @NonNull
  public static ActivityCallerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityCallerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_caller_info layout, since the library's
    // result is cast to this type.
    return (ActivityCallerInfoBinding)bind(component, view, R.layout.activity_caller_info);
  }
}
