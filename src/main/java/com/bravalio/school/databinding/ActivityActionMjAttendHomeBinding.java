/*
 * Gives typed, final references to nine views of R.layout.activity_action_mj_attend_home, among
 * them a RecyclerView, two Buttons and three TextViews. Instances come either from the inflate
 * overloads, which build a new view tree, or from bind, which wraps a tree that already exists.
 * The non-deprecated overloads only add DataBindingUtil's default component and delegate to the
 * deprecated ones, which pass the layout id to ViewDataBinding. A subclass supplies the views to
 * the protected constructor in a fixed order, and this class declares no binding variables or
 * expressions.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_action_mj_attend_home. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityActionMjAttendHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RelativeLayout rlChooseGrade;

  @NonNull
  public final RelativeLayout rlTodayVacateNum;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final Button tvLeftBtn;

  @NonNull
  public final Button tvRightBtn;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTodayVacateNum;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views must arrive
   * in parameter order, because neighbours of the same type, such as the two RelativeLayouts or
   * the two Buttons, would be swapped without any compile error.
   */
  protected ActivityActionMjAttendHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout mainLayout, RelativeLayout rlChooseGrade, RelativeLayout rlTodayVacateNum, RecyclerView rv, TextView tvGrade, Button tvLeftBtn, Button tvRightBtn, TextView tvTime, TextView tvTodayVacateNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.rlChooseGrade = rlChooseGrade;
    this.rlTodayVacateNum = rlTodayVacateNum;
    this.rv = rv;
    this.tvGrade = tvGrade;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvTime = tvTime;
    this.tvTodayVacateNum = tvTodayVacateNum;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, a non-null root only
   * supplies layout parameters, as LayoutInflater does.
   */
  @NonNull
  public static ActivityActionMjAttendHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityActionMjAttendHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the cast target, while the layout id is what the library uses to
    // pick the binding class it returns.
    return ViewDataBinding.<ActivityActionMjAttendHomeBinding>inflateInternal(inflater, R.layout.activity_action_mj_attend_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActionMjAttendHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityActionMjAttendHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached tree whose root carries no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityActionMjAttendHomeBinding>inflateInternal(inflater, R.layout.activity_action_mj_attend_home, null, false, component);
  }

  @NonNull
  public static ActivityActionMjAttendHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityActionMjAttendHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from this layout, since its layout id is what selects the
    // binding class.
    return (ActivityActionMjAttendHomeBinding)bind(component, view, R.layout.activity_action_mj_attend_home);
  }
}
