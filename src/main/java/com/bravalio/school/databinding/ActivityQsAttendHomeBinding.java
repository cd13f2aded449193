/*
 * Exposes the fifteen views of activity_qs_attend_home as typed final fields, all plain Views with
 * no included binding. They are a toolbar, back button, header title and right-side button, a time
 * label, a grade chooser and its label, and a tvTodayVacateNum row with two images. A
 * RecyclerView, a FrameLayout and a history label complete the set. Instances come only from the
 * static inflate and bind methods. The non-deprecated ones supply DataBindingUtil's default
 * component and pass through the deprecated overloads to the base class with this layout's id.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

public abstract class ActivityQsAttendHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivVacateIcon;

  @NonNull
  public final LinearLayout llHeaderRightLayout;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RelativeLayout rlChooseGrade;

  @NonNull
  public final RelativeLayout rlTodayVacateNum;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvHeaderRightBtn;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTodayVacateNum;

  /**
   * Parameters follow the fields' alphabetical order, not layout order, so the subclass passes its
   * slots out of sequence, e.g. ibBack from slot 2 first.
   */
  protected ActivityQsAttendHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton ibBack, ImageView ivRightArrow, ImageView ivVacateIcon,
      LinearLayout llHeaderRightLayout, FrameLayout mainLayout, RelativeLayout rlChooseGrade,
      RelativeLayout rlTodayVacateNum, RecyclerView rv, Toolbar toolbar, TextView tvGrade,
      TextView tvHeaderRightBtn, TextView tvHeaderTitle, TextView tvHistory, TextView tvTime,
      TextView tvTodayVacateNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.ivRightArrow = ivRightArrow;
    this.ivVacateIcon = ivVacateIcon;
    this.llHeaderRightLayout = llHeaderRightLayout;
    this.mainLayout = mainLayout;
    this.rlChooseGrade = rlChooseGrade;
    this.rlTodayVacateNum = rlTodayVacateNum;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvGrade = tvGrade;
    this.tvHeaderRightBtn = tvHeaderRightBtn;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvHistory = tvHistory;
    this.tvTime = tvTime;
    this.tvTodayVacateNum = tvTodayVacateNum;
  }

  @NonNull
  public static ActivityQsAttendHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityQsAttendHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_qs_attend_home and binds the result in one step; a null
    // component is allowed.
    return ViewDataBinding.<ActivityQsAttendHomeBinding>inflateInternal(inflater, R.layout.activity_qs_attend_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQsAttendHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityQsAttendHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root comes back detached, without parent layout params.
    return ViewDataBinding.<ActivityQsAttendHomeBinding>inflateInternal(inflater, R.layout.activity_qs_attend_home, null, false, component);
  }

  public static ActivityQsAttendHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityQsAttendHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_qs_attend_home; the cast relies on that
    // layout id mapping to this class.
    return (ActivityQsAttendHomeBinding)bind(component, view, R.layout.activity_qs_attend_home);
  }
}
