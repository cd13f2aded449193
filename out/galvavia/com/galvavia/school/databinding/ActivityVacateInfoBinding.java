/*
 * Exposes the views of the activity_vacate_info layout as typed final fields and gives static
 * entry points that either inflate that layout or attach to a root view that is already inflated.
 * Each inflate and bind overload without a component argument forwards to its deprecated twin,
 * passing DataBindingUtil.getDefaultComponent(). The twin hands the layout id to ViewDataBinding,
 * which creates the binding instance. The constructor is protected, so instances come only through
 * those entry points and a subclass that supplies the views.
 */
package com.galvavia.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.galvavia.school.R;

public abstract class ActivityVacateInfoBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final ImageButton headerBackBtn;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClazzName;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvParentName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final SuperButton tvSubTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Views are not looked up here; each arrives already found in the layout and is stored as given,
   * so a subclass must pass them in exactly this parameter order. The three leading arguments go
   * unchanged to ViewDataBinding.
   */
  protected ActivityVacateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dataLayout, ImageButton headerBackBtn, TextView headerTitle, ImageView ivHead,
      ImageView ivState, LinearLayout llHead, FrameLayout mainLayout, RecyclerView rv,
      Toolbar toolbar, TextView tvClazzName, TextView tvDayNum, TextView tvName,
      TextView tvParentName, TextView tvReason, TextView tvSendTime, SuperButton tvSubTitle,
      TextView tvTime, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.headerBackBtn = headerBackBtn;
    this.headerTitle = headerTitle;
    this.ivHead = ivHead;
    this.ivState = ivState;
    this.llHead = llHead;
    this.mainLayout = mainLayout;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvClazzName = tvClazzName;
    this.tvDayNum = tvDayNum;
    this.tvName = tvName;
    this.tvParentName = tvParentName;
    this.tvReason = tvReason;
    this.tvSendTime = tvSendTime;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  /**
   * root, when not null, supplies layout parameters for the new views, and attachToRoot decides
   * whether they are also added to it. The default component fills in the missing fourth argument.
   */
  @NonNull
  public static ActivityVacateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVacateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVacateInfoBinding>inflateInternal(inflater, R.layout.activity_vacate_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as passing a null root and false.
   */
  @NonNull
  public static ActivityVacateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVacateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVacateInfoBinding>inflateInternal(inflater, R.layout.activity_vacate_info, null, false, component);
  }

  /**
   * Works on a view that is already inflated: it must be the root of activity_vacate_info, and the
   * binding reads its child views from that tree instead of inflating new ones.
   */
  public static ActivityVacateInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null. The cast narrows the general binding type that ViewDataBinding.bind
   * returns.
   */
  @Deprecated
  public static ActivityVacateInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVacateInfoBinding)bind(component, view, R.layout.activity_vacate_info);
  }
}
