/*
 * Exposes eleven views and sub-bindings of R.layout.activity_statis_clazz, among them a Toolbar,
 * an ImageButton, a SmartRefreshLayout, a RecyclerView and three TextViews, plus
 * DateChooseLayoutBinding and QsRateStatisSortLayoutBinding objects in place of views. A subclass
 * resolves all eleven from the tree and passes them to the protected constructor. The static
 * inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * deprecated twins, which call ViewDataBinding with this layout id.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_statis_clazz. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityStatisClazzBinding extends ViewDataBinding {
  /**
   * Unlike most fields here, typed as DateChooseLayoutBinding rather than a view class.
   */
  @NonNull
  public final DateChooseLayoutBinding dataChooseLayout;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlChooseGrade;

  @NonNull
  public final RecyclerView rv;

  /**
   * Also a binding type, QsRateStatisSortLayoutBinding, rather than a view.
   */
  @NonNull
  public final QsRateStatisSortLayoutBinding sortLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvHeaderSubTitle;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Stores each argument unchanged in the field of the same name; argument order must match the
   * subclass's call.
   */
  protected ActivityStatisClazzBinding(Object _bindingComponent, View _root, int _localFieldCount, DateChooseLayoutBinding dataChooseLayout, ImageButton ibBack, SmartRefreshLayout refreshLayout, RelativeLayout rlChooseGrade, RecyclerView rv, QsRateStatisSortLayoutBinding sortLayout, Toolbar toolbar, TextView tvGrade, TextView tvHeaderSubTitle, TextView tvHeaderTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataChooseLayout = dataChooseLayout;
    this.ibBack = ibBack;
    this.refreshLayout = refreshLayout;
    this.rlChooseGrade = rlChooseGrade;
    this.rv = rv;
    this.sortLayout = sortLayout;
    this.toolbar = toolbar;
    this.tvGrade = tvGrade;
    this.tvHeaderSubTitle = tvHeaderSubTitle;
    this.tvHeaderTitle = tvHeaderTitle;
    this.viewLine = viewLine;
  }

  /**
   * With attachToRoot true and root non-null the tree joins root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityStatisClazzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityStatisClazzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStatisClazzBinding>inflateInternal(inflater, R.layout.activity_statis_clazz, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attaches nothing.
   */
  @NonNull
  public static ActivityStatisClazzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityStatisClazzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStatisClazzBinding>inflateInternal(inflater, R.layout.activity_statis_clazz, null, false, component);
  }

  @NonNull
  public static ActivityStatisClazzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityStatisClazzBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding was built for this layout.
    return (ActivityStatisClazzBinding)bind(component, view, R.layout.activity_statis_clazz);
  }
}
