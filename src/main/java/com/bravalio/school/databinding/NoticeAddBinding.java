/*
 * Holds the thirteen id'd views of R.layout.notice_add as public final fields and provides the
 * factories that create or find this binding. A generated subclass supplies the views, already
 * cast, through the constructor. The factories come in pairs: the non-deprecated form fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated form. The deprecated form
 * calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.notice_add.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.notice_add. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class NoticeAddBinding extends ViewDataBinding {
  @NonNull
  public final TextView choosePeopleText;

  @NonNull
  public final Button choosePersonBtn;

  @NonNull
  public final LinearLayout choosePersonLayout;

  @NonNull
  public final TextView contentText;

  /**
   * isSendAll and isSendMsg are CheckBox views. isSendAllLayout and isSendToMeLayout are the
   * LinearLayout views listed beside them.
   */
  @NonNull
  public final CheckBox isSendAll;

  @NonNull
  public final LinearLayout isSendAllLayout;

  @NonNull
  public final CheckBox isSendMsg;

  @NonNull
  public final CheckBox isSendToMeCb;

  @NonNull
  public final LinearLayout isSendToMeLayout;

  @NonNull
  public final TextView msgCountText;

  @NonNull
  public final TextView noNoticeTipText;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView titleText;

  /**
   * The thirteen view parameters must stay in the same order the subclass passes bindings[1]
   * through bindings[13]. Swapping two parameters of the same type, such as two TextViews, would
   * compile but put the wrong view in each field.
   */
  protected NoticeAddBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView choosePeopleText, Button choosePersonBtn, LinearLayout choosePersonLayout, TextView contentText, CheckBox isSendAll, LinearLayout isSendAllLayout, CheckBox isSendMsg, CheckBox isSendToMeCb, LinearLayout isSendToMeLayout, TextView msgCountText, TextView noNoticeTipText, Button submitBtn, TextView titleText) {
    // The count is passed straight to ViewDataBinding; the subclass shown for this layout passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.choosePeopleText = choosePeopleText;
    this.choosePersonBtn = choosePersonBtn;
    this.choosePersonLayout = choosePersonLayout;
    this.contentText = contentText;
    this.isSendAll = isSendAll;
    this.isSendAllLayout = isSendAllLayout;
    this.isSendMsg = isSendMsg;
    this.isSendToMeCb = isSendToMeCb;
    this.isSendToMeLayout = isSendToMeLayout;
    this.msgCountText = msgCountText;
    this.noNoticeTipText = noNoticeTipText;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
  }

  @NonNull
  public static NoticeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static NoticeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.notice_add and returns the binding created for it.
    return ViewDataBinding.<NoticeAddBinding>inflateInternal(inflater, R.layout.notice_add, root, attachToRoot, component);
  }

  @NonNull
  public static NoticeAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static NoticeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoticeAddBinding>inflateInternal(inflater, R.layout.notice_add, null, false, component);
  }

  @NonNull
  public static NoticeAddBinding bind(@NonNull View view) {
    // Use this form on a view already inflated from R.layout.notice_add to get its binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static NoticeAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding created for R.layout.notice_add being a NoticeAddBinding.
    return (NoticeAddBinding)bind(component, view, R.layout.notice_add);
  }
}
