/*
 * Holds typed references to the eight named views of activity_repair_turn: a CheckBox, an
 * EditText, an ImageView, a RecyclerView and four TextViews. Callers get an instance either by
 * inflating the layout or by binding a hierarchy already inflated from it. Every overload ends in
 * ViewDataBinding, keyed by this layout's id, with the shorter forms filling in DataBindingUtil's
 * default component.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_repair_turn. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityRepairTurnBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSendMsg;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RecyclerView rvImgs;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEtNum;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvUsers;

  /**
   * The subclass supplies the views in this order; the four TextView parameters share one type, so
   * a swap among them compiles but misroutes the fields.
   */
  protected ActivityRepairTurnBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbSendMsg, EditText etRemarks, ImageView ivAdd, RecyclerView rvImgs, TextView tvConfirm, TextView tvEtNum, TextView tvMsgCount, TextView tvUsers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSendMsg = cbSendMsg;
    this.etRemarks = etRemarks;
    this.ivAdd = ivAdd;
    this.rvImgs = rvImgs;
    this.tvConfirm = tvConfirm;
    this.tvEtNum = tvEtNum;
    this.tvMsgCount = tvMsgCount;
    this.tvUsers = tvUsers;
  }

  /**
   * Creates a new hierarchy; root lends its layout parameters and, if attachToRoot is true, takes
   * the hierarchy as a child.
   */
  @NonNull
  public static ActivityRepairTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRepairTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component goes to the base class unchanged and may be null.
    return ViewDataBinding.<ActivityRepairTurnBinding>inflateInternal(inflater, R.layout.activity_repair_turn, root, attachToRoot, component);
  }

  /**
   * Inflates unattached with no parent, so the caller must put getRoot() on screen, for example
   * with setContentView.
   */
  @NonNull
  public static ActivityRepairTurnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRepairTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRepairTurnBinding>inflateInternal(inflater, R.layout.activity_repair_turn, null, false, component);
  }

  /**
   * Wraps an existing view tree from activity_repair_turn instead of inflating; pass its root
   * view.
   */
  @NonNull
  public static ActivityRepairTurnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityRepairTurnBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRepairTurnBinding)bind(component, view, R.layout.activity_repair_turn);
  }
}
