/*
 * Gives typed access to eight views of the act_wait_examination_detail layout: two Buttons, an
 * EditText, an ImageView and four TextViews. A caller gets an instance from inflate, which builds
 * the tree from the layout, or from bind, which wraps a tree already inflated. Both pass the
 * layout id to ViewDataBinding and return its binding as this type, and the non-deprecated
 * overloads always use the default binding component. The fields are final and set once in the
 * constructor, so a caller may keep them for the binding's lifetime.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_wait_examination_detail. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActWaitExaminationDetailBinding extends ViewDataBinding {
  /**
   * Each field holds the view whose id is its name in snake_case; for example, btnAgree comes from
   * btn_agree and tvApplyTime from tv_apply_time.
   */
  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments follow field order. The four TextViews share a type, so swapping any two would still
   * compile but wire the wrong views.
   */
  protected ActWaitExaminationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAgree, Button btnDisagree, EditText etReply, ImageView ivIcon, TextView tvApplyTime, TextView tvName, TextView tvReason, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.etReply = etReply;
    this.ivIcon = ivIcon;
    this.tvApplyTime = tvApplyTime;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvTime = tvTime;
  }

  /**
   * With attachToRoot true, the new tree is added to root; otherwise root only supplies layout
   * parameters, and a null root supplies none.
   */
  @NonNull
  public static ActWaitExaminationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActWaitExaminationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflation with a caller-chosen component, which may be null.
    return ViewDataBinding.<ActWaitExaminationDetailBinding>inflateInternal(inflater, R.layout.act_wait_examination_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the tree detached until the caller adds getRoot() to a
   * container.
   */
  @NonNull
  public static ActWaitExaminationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActWaitExaminationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActWaitExaminationDetailBinding>inflateInternal(inflater, R.layout.act_wait_examination_detail, null, false, component);
  }

  /**
   * view must be the root of an inflated act_wait_examination_detail layout, because the result is
   * cast to this type.
   */
  @NonNull
  public static ActWaitExaminationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActWaitExaminationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActWaitExaminationDetailBinding)bind(component, view, R.layout.act_wait_examination_detail);
  }
}
