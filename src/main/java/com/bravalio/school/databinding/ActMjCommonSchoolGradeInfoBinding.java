/*
 * Exposes the views of act_mj_common_school_grade_info as public final fields. One of them,
 * includeLayout, is the nested binding of an included common_mj_type_select_layout rather than a
 * plain view. Static inflate and bind overloads build the binding by inflating the layout, under a
 * parent or detached, or by attaching to a root already inflated from it. The component-free forms
 * use DataBindingUtil's default component and forward to the deprecated ones.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_mj_common_school_grade_info. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActMjCommonSchoolGradeInfoBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnAll;

  @NonNull
  public final EditText etSearch;

  /**
   * This is a binding object, not a view: its own fields reach the views inside the included
   * layout, and the concrete class rebinds it together with this binding.
   */
  @NonNull
  public final CommonMjTypeSelectLayoutBinding includeLayout;

  @NonNull
  public final LinearLayout llTimeSelectLayout;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvTime;

  /**
   * _localFieldCount counts observable fields; the concrete class passes 1 because it observes
   * includeLayout.
   */
  protected ActMjCommonSchoolGradeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton btnAll, EditText etSearch, CommonMjTypeSelectLayoutBinding includeLayout, LinearLayout llTimeSelectLayout, FrameLayout mainLayout, RecyclerView rv, TextView tvBottomTip, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAll = btnAll;
    this.etSearch = etSearch;
    this.includeLayout = includeLayout;
    this.llTimeSelectLayout = llTimeSelectLayout;
    this.mainLayout = mainLayout;
    this.rv = rv;
    this.tvBottomTip = tvBottomTip;
    this.tvTime = tvTime;
  }

  /**
   * root gives layout parameters and, when attachToRoot is true, also becomes the parent of the
   * inflated view.
   */
  @NonNull
  public static ActMjCommonSchoolGradeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActMjCommonSchoolGradeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the outer layout; the included layout inside it is bound while this
    // binding is built.
    return ViewDataBinding.<ActMjCommonSchoolGradeInfoBinding>inflateInternal(inflater, R.layout.act_mj_common_school_grade_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActMjCommonSchoolGradeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must add the root to a view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActMjCommonSchoolGradeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActMjCommonSchoolGradeInfoBinding>inflateInternal(inflater, R.layout.act_mj_common_school_grade_info, null, false, component);
  }

  @NonNull
  public static ActMjCommonSchoolGradeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActMjCommonSchoolGradeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an act_mj_common_school_grade_info tree, because the layout id
    // selects the binding class that the cast expects.
    return (ActMjCommonSchoolGradeInfoBinding)bind(component, view, R.layout.act_mj_common_school_grade_info);
  }
}
