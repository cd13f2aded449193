/*
 * Exposes five views of activity_vacate_statis_clazz as typed fields and offers static inflate and
 * bind entry points for that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated forms, which give the layout id to
 * ViewDataBinding to create the binding.
 */
package com.galvavia.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvavia.school.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityVacateStatisClazzBinding extends ViewDataBinding {

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlChooseGrade;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final View viewLine;

  /**
   * The views arrive already resolved, and subclasses must supply them in this order. viewLine is
   * typed as plain View, so any view class is accepted for it.
   */
  protected ActivityVacateStatisClazzBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RelativeLayout rlChooseGrade,
      RecyclerView rv, TextView tvGrade, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rlChooseGrade = rlChooseGrade;
    this.rv = rv;
    this.tvGrade = tvGrade;
    this.viewLine = viewLine;
  }

  /**
   * root, if not null, provides layout parameters, and attachToRoot decides whether the new views
   * are added to it.
   */
  @NonNull
  public static ActivityVacateStatisClazzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVacateStatisClazzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVacateStatisClazzBinding>inflateInternal(inflater, R.layout.activity_vacate_statis_clazz, root, attachToRoot, component);
  }

  /**
   * Equivalent to passing a null root and false.
   */
  @NonNull
  public static ActivityVacateStatisClazzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVacateStatisClazzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVacateStatisClazzBinding>inflateInternal(inflater, R.layout.activity_vacate_statis_clazz, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_vacate_statis_clazz tree. The binding reads its
   * views from that tree rather than inflating new ones.
   */
  public static ActivityVacateStatisClazzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null. The cast narrows the general binding that ViewDataBinding.bind returns.
   */
  @Deprecated
  public static ActivityVacateStatisClazzBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityVacateStatisClazzBinding)bind(component, view, R.layout.activity_vacate_statis_clazz);
  }
}
