/*
 * Holds typed references to the views of the activity_vacate_info layout and offers static ways to
 * get one. The inflate overloads inflate the layout through inflateInternal using its layout id.
 * The bind overloads attach to a view tree that was already inflated from that layout. Each short
 * form fills in DataBindingUtil's default component and forwards to the longer form. The subclass
 * constructor supplies every view, so each field is set once and never reassigned.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravalio.school.R;

public abstract class ActivityVacateInfoBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnAdd;

  @NonNull
  public final QMUIRoundButton btnCommit;

  @NonNull
  public final LinearLayoutCompat dataLayout;

  /**
   * This is the only editable text field among the held views; the others are display, list,
   * layout and button views.
   */
  @NonNull
  public final AppCompatEditText et;

  @NonNull
  public final ImageButton headerBackBtn;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final AppCompatImageView ivUpload;

  @NonNull
  public final LinearLayoutCompat llBottomLayout;

  @NonNull
  public final LinearLayoutCompat llHead;

  @NonNull
  public final LinearLayoutCompat llSelect;

  @NonNull
  public final LinearLayoutCompat llTopPic;

  /**
   * Holds a pull-to-refresh container type rather than a plain linear or relative layout, whatever
   * its name suggests.
   */
  @NonNull
  public final SmartRefreshLayout mainLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final RecyclerView rvPl;

  @NonNull
  public final RecyclerView rvTopPic;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvClazzName;

  @NonNull
  public final AppCompatTextView tvDayNum;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvParentName;

  @NonNull
  public final AppCompatTextView tvQx;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final AppCompatTextView tvSendTime;

  /**
   * Typed as a button class although its name starts like the text views around it, so code using
   * it must treat it as that button type.
   */
  @NonNull
  public final SuperButton tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * Receives every view already looked up by the subclass and keeps each in a final field.
   * _localFieldCount is passed up to ViewDataBinding, which sizes its table of observed local
   * fields from it.
   */
  protected ActivityVacateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnAdd, QMUIRoundButton btnCommit, LinearLayoutCompat dataLayout,
      AppCompatEditText et, ImageButton headerBackBtn, AppCompatTextView headerTitle, ImageView ivHead,
      ImageView ivState, AppCompatImageView ivUpload, LinearLayoutCompat llBottomLayout,
      LinearLayoutCompat llHead, LinearLayoutCompat llSelect, LinearLayoutCompat llTopPic,
      SmartRefreshLayout mainLayout, RecyclerView rv, RecyclerView rvBottom, RecyclerView rvPl,
      RecyclerView rvTopPic, Toolbar toolbar, AppCompatTextView tvClazzName,
      AppCompatTextView tvDayNum, AppCompatTextView tvName, AppCompatTextView tvParentName,
      AppCompatTextView tvQx, AppCompatTextView tvReason, AppCompatTextView tvSendTime,
      SuperButton tvSubTitle, AppCompatTextView tvTime, AppCompatTextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnCommit = btnCommit;
    this.dataLayout = dataLayout;
    this.et = et;
    this.headerBackBtn = headerBackBtn;
    this.headerTitle = headerTitle;
    this.ivHead = ivHead;
    this.ivState = ivState;
    this.ivUpload = ivUpload;
    this.llBottomLayout = llBottomLayout;
    this.llHead = llHead;
    this.llSelect = llSelect;
    this.llTopPic = llTopPic;
    this.mainLayout = mainLayout;
    this.rv = rv;
    this.rvBottom = rvBottom;
    this.rvPl = rvPl;
    this.rvTopPic = rvTopPic;
    this.toolbar = toolbar;
    this.tvClazzName = tvClazzName;
    this.tvDayNum = tvDayNum;
    this.tvName = tvName;
    this.tvParentName = tvParentName;
    this.tvQx = tvQx;
    this.tvReason = tvReason;
    this.tvSendTime = tvSendTime;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @NonNull
  public static ActivityVacateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so anything set through DataBindingUtil.setDefaultComponent
    // applies here. With attachToRoot true the inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVacateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_vacate_info and returns the binding created for
    // it. The cast holds as long as that layout maps to this binding class.
    return (ActivityVacateInfoBinding)inflateInternal(inflater, R.layout.activity_vacate_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVacateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVacateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the tree is neither attached nor given layout parameters from
    // a parent.
    return (ActivityVacateInfoBinding)inflateInternal(inflater, R.layout.activity_vacate_info, null, false, component);
  }

  public static ActivityVacateInfoBinding bind(@NonNull View view) {
    // Meant for a view already inflated from activity_vacate_info; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVacateInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVacateInfoBinding)bind(component, view, R.layout.activity_vacate_info);
  }
}
