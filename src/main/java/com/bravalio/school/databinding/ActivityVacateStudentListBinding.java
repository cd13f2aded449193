/*
 * Holds typed, non-null references to the six id-bearing views of the activity_vacate_student_list
 * layout: a refresh container, a list, a button and two text views. The static inflate overloads
 * create that layout through ViewDataBinding.inflateInternal. The bind overloads wrap a tree
 * already inflated from it. The non-deprecated overloads pass DataBindingUtil's default component
 * to the deprecated ones. A concrete subclass supplies the views to the protected constructor by
 * position.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravalio.school.R;

public abstract class ActivityVacateStudentListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataLayout;

  /**
   * Typed as the SmartRefreshLayout library class, so its refresh API is reachable without a cast.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Kept at its SuperButton type from com.allen.library for the same reason.
   */
  @NonNull
  public final SuperButton superButtonWeek;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNum;

  /**
   * Subclasses pass the six views positionally in this order. Changing parameter order without
   * updating the caller would silently swap fields of the same type, such as tvDate and tvNum.
   */
  protected ActivityVacateStudentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dataLayout, SmartRefreshLayout refreshLayout,
      RecyclerView rv, SuperButton superButtonWeek, TextView tvDate, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.superButtonWeek = superButtonWeek;
    this.tvDate = tvDate;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ActivityVacateStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, which may be null, to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityVacateStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityVacateStudentListBinding>inflateInternal(inflater, R.layout.activity_vacate_student_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVacateStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityVacateStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVacateStudentListBinding>inflateInternal(inflater, R.layout.activity_vacate_student_list, null, false, component);
  }

  public static ActivityVacateStudentListBinding bind(@NonNull View view) {
    // Same as the component overload, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityVacateStudentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_vacate_student_list, since the result is cast to this type.
    return (ActivityVacateStudentListBinding)bind(component, view, R.layout.activity_vacate_student_list);
  }
}
