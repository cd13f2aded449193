/*
 * Exposes the image, container and two radio buttons of R.layout.qs_rate_statis_sort_layout as
 * final fields, together with static inflate and bind factories for that layout. Each factory
 * without a component argument takes DataBindingUtil.getDefaultComponent() and calls its
 * deprecated counterpart. That counterpart passes the layout id to ViewDataBinding. The concrete
 * subclass created by the library hands the four views to the protected constructor in a fixed
 * order.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.qs_rate_statis_sort_layout. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class QsRateStatisSortLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RadioButton rbLeft;

  @NonNull
  public final RadioButton rbRight;

  /**
   * rbLeft and rbRight share the RadioButton type, so swapping those two arguments compiles but
   * puts each button in the other's field.
   */
  protected QsRateStatisSortLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSort, LinearLayout llSort, RadioButton rbLeft, RadioButton rbRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSort = ivSort;
    this.llSort = llSort;
    this.rbLeft = rbLeft;
    this.rbRight = rbRight;
  }

  @NonNull
  public static QsRateStatisSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view joins root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static QsRateStatisSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QsRateStatisSortLayoutBinding>inflateInternal(inflater, R.layout.qs_rate_statis_sort_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QsRateStatisSortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static QsRateStatisSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: null parent and attachToRoot false.
    return ViewDataBinding.<QsRateStatisSortLayoutBinding>inflateInternal(inflater, R.layout.qs_rate_statis_sort_layout, null, false, component);
  }

  @NonNull
  public static QsRateStatisSortLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static QsRateStatisSortLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast narrows the library's result.
    return (QsRateStatisSortLayoutBinding)bind(component, view, R.layout.qs_rate_statis_sort_layout);
  }
}
