/*
 * Gives typed access to the 26 views of the activity_vacate_approve_info layout, among them two
 * RecyclerViews, a SwitchCompat, an EditText and thirteen TextViews. A subclass passes each view
 * to the protected constructor in the order of its parameters. Callers get an instance from
 * inflate, which inflates this layout, or from bind, which wraps a view already inflated from it.
 * Each non-deprecated overload forwards DataBindingUtil.getDefaultComponent() to its deprecated
 * twin.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_vacate_approve_info. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityVacateApproveInfoBinding extends ViewDataBinding {
  /**
   * dataLayout and mainLayout are both FrameLayout, so swapping their constructor arguments would
   * compile but point each field at the other view.
   */
  @NonNull
  public final FrameLayout dataLayout;

  @NonNull
  public final EditText edSaySomething;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llTopPic;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RelativeLayout rlCopyToPerson;

  @NonNull
  public final RecyclerView rv;

  /**
   * rvTopPic is a second RecyclerView beside rv and has the same type, so only argument position
   * tells the two apart.
   */
  @NonNull
  public final RecyclerView rvTopPic;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvClazzName;

  @NonNull
  public final TextView tvCsr;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvParentName;

  @NonNull
  public final TextView tvPersonNum;

  @NonNull
  public final TextView tvQx;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnAgree;

  /**
   * Parameters arrive in alphabetical order of field name. The thirteen TextView parameters sit
   * next to each other, so a shift in their order would still compile and bind the wrong text
   * views.
   */
  protected ActivityVacateApproveInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout dataLayout, EditText edSaySomething, ImageView ivCall, ImageView ivHead, ImageView ivState, LinearLayout llHead, LinearLayout llSelect, LinearLayout llTopPic, FrameLayout mainLayout, RelativeLayout rlCopyToPerson, RecyclerView rv, RecyclerView rvTopPic, SwitchCompat switchCompat, TextView tvAgree, TextView tvClazzName, TextView tvCsr, TextView tvDayNum, TextView tvName, TextView tvParentName, TextView tvPersonNum, TextView tvQx, TextView tvReason, TextView tvSendTime, TextView tvTime, TextView tvType, TextView tvUnAgree) {
    // ViewDataBinding must be set up with the component and root before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.edSaySomething = edSaySomething;
    this.ivCall = ivCall;
    this.ivHead = ivHead;
    this.ivState = ivState;
    this.llHead = llHead;
    this.llSelect = llSelect;
    this.llTopPic = llTopPic;
    this.mainLayout = mainLayout;
    this.rlCopyToPerson = rlCopyToPerson;
    this.rv = rv;
    this.rvTopPic = rvTopPic;
    this.switchCompat = switchCompat;
    this.tvAgree = tvAgree;
    this.tvClazzName = tvClazzName;
    this.tvCsr = tvCsr;
    this.tvDayNum = tvDayNum;
    this.tvName = tvName;
    this.tvParentName = tvParentName;
    this.tvPersonNum = tvPersonNum;
    this.tvQx = tvQx;
    this.tvReason = tvReason;
    this.tvSendTime = tvSendTime;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvUnAgree = tvUnAgree;
  }

  /**
   * Inflates the layout under root with the default binding component; attachToRoot decides
   * whether the inflated tree is added to root.
   */
  @NonNull
  public static ActivityVacateApproveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityVacateApproveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVacateApproveInfoBinding>inflateInternal(inflater, R.layout.activity_vacate_approve_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVacateApproveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityVacateApproveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached.
    return ViewDataBinding.<ActivityVacateApproveInfoBinding>inflateInternal(inflater, R.layout.activity_vacate_approve_info, null, false, component);
  }

  /**
   * Wraps an already inflated view using the default component.
   */
  @NonNull
  public static ActivityVacateApproveInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityVacateApproveInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library finds for view, so view must have been inflated from
    // activity_vacate_approve_info.
    return (ActivityVacateApproveInfoBinding)bind(component, view, R.layout.activity_vacate_approve_info);
  }
}
