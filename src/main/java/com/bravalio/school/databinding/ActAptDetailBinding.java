/*
 * Collects the fourteen named views of act_apt_detail into final fields that the constructor sets
 * once. They include a QMUIRoundButton, two ImageViews and eight TextViews. Static factories
 * either inflate R.layout.act_apt_detail through ViewDataBinding.inflateInternal or bind an
 * existing root through ViewDataBinding.bind. When the caller passes no component, they supply
 * DataBindingUtil's default component.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_apt_detail. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActAptDetailBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconBig;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final RelativeLayout rlBtnCancel;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvDealTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * With eight TextView parameters in a row, argument order is the only thing that matches each
   * one to its field. The subclass passes bindings[7] through bindings[14] in this order, so
   * bindings[7] becomes tvApplyTime and bindings[14] becomes tvTitle.
   */
  protected ActAptDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton btnCancel, ImageView ivIcon, ImageView ivIconBig, LinearLayout llSign, RelativeLayout rlBtnCancel, RelativeLayout rlContent, TextView tvApplyTime, TextView tvDealTime, TextView tvName, TextView tvReason, TextView tvReply, TextView tvSign, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.ivIcon = ivIcon;
    this.ivIconBig = ivIconBig;
    this.llSign = llSign;
    this.rlBtnCancel = rlBtnCancel;
    this.rlContent = rlContent;
    this.tvApplyTime = tvApplyTime;
    this.tvDealTime = tvDealTime;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvReply = tvReply;
    this.tvSign = tvSign;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true, the tree is added to root. With false, only root's layout parameters
   * are borrowed for the new root.
   */
  @NonNull
  public static ActAptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActAptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActAptDetailBinding>inflateInternal(inflater, R.layout.act_apt_detail, root, attachToRoot, component);
  }

  /**
   * Same as the component overload below, using DataBindingUtil's default component.
   */
  @NonNull
  public static ActAptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActAptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller is responsible for placing the
    // returned root in a view tree.
    return ViewDataBinding.<ActAptDetailBinding>inflateInternal(inflater, R.layout.act_apt_detail, null, false, component);
  }

  /**
   * Returns a binding for a view already inflated from act_apt_detail, without inflating anything
   * new.
   */
  @NonNull
  public static ActAptDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActAptDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the runtime returns the act_apt_detail binding for this view.
    return (ActAptDetailBinding)bind(component, view, R.layout.act_apt_detail);
  }
}
