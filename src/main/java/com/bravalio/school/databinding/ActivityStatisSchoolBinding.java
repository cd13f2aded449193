/*
 * Declares typed, non-null handles to the id-tagged views and the two included bindings of the
 * activity_statis_school layout, with static factories for inflating or binding it. Unlike the
 * grade binding, it has no grade-chooser RelativeLayout or grade TextView. The constructor stores
 * the arguments a subclass passes after resolving views. Overloads that take no component fall
 * back to DataBindingUtil's default.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
 * This class holds all {@link View}s, {@link android.view.ViewStub}s and their ids that have been
 * tagged with an ID in the layout XML.
 *
 * <br><br>
 * The root layout of this binding is:
 * <pre>
 * &lt;LinearLayout&gt;
 *      <i>found at @layout/activity_statis_school:0</i>
 * &lt;/LinearLayout&gt;
 * </pre>
 * <br>
 * For each id or ViewStub that needs to be bound, a public final field is generated that will be
 * assigned in a inheritor-specific way, according to its root tag.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityStatisSchoolBinding extends ViewDataBinding {
    /**
     * An included binding; its inner views are reached through its own fields.
     */
    @NonNull
  public final DateChooseLayoutBinding dataChooseLayout;
    @NonNull
  public final ImageButton ibBack;
    @NonNull
  public final SmartRefreshLayout refreshLayout;
    @NonNull
  public final RecyclerView rv;
    /**
     * The second included binding, from qs_rate_statis_sort_layout.
     */
    @NonNull
  public final QsRateStatisSortLayoutBinding sortLayout;
    @NonNull
  public final Toolbar toolbar;
    @NonNull
  public final TextView tvHeaderSubTitle;
    @NonNull
  public final TextView tvHeaderTitle;
    /**
     * Typed as plain View; a cast is needed for anything more specific.
     */
    @NonNull
  public final View viewLine;

  /**
   * _localFieldCount goes to the base class, and the other arguments are assigned unchanged in
   * declaration order.
   */
  protected ActivityStatisSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateChooseLayoutBinding dataChooseLayout, ImageButton ibBack,
      SmartRefreshLayout refreshLayout, RecyclerView rv, QsRateStatisSortLayoutBinding sortLayout,
      Toolbar toolbar, TextView tvHeaderSubTitle, TextView tvHeaderTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataChooseLayout = dataChooseLayout;
    this.ibBack = ibBack;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.sortLayout = sortLayout;
    this.toolbar = toolbar;
    this.tvHeaderSubTitle = tvHeaderSubTitle;
    this.tvHeaderTitle = tvHeaderTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityStatisSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated tree to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStatisSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_statis_school, and the type argument decides the cast of the
    // result.
    return ViewDataBinding.<ActivityStatisSchoolBinding>inflateInternal(inflater, R.layout.activity_statis_school, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStatisSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStatisSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStatisSchoolBinding>inflateInternal(inflater, R.layout.activity_statis_school, null, false, component);
  }

  public static ActivityStatisSchoolBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStatisSchoolBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view using R.layout.activity_statis_school and casts the result to this type.
    return (ActivityStatisSchoolBinding)bind(component, view, R.layout.activity_statis_school);
  }
}
