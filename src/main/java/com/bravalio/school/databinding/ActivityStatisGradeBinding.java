/*
 * Declares typed, non-null handles to the id-tagged views and the two included bindings of the
 * activity_statis_grade layout, along with static factories. The constructor stores whatever a
 * subclass passes after it has resolved the views. The inflate overloads call
 * ViewDataBinding.inflateInternal with this layout, and bind wraps a view that is already
 * inflated. Overloads without a component argument use DataBindingUtil's default component.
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
 * This class holds all {@link View}s, {@link android.view.ViewStub}s and their ids that have been
 * tagged with an ID in the layout XML.
 *
 * <br><br>
 * The root layout of this binding is:
 * <pre>
 * &lt;LinearLayout&gt;
 *      <i>found at @layout/activity_statis_grade:0</i>
 * &lt;/LinearLayout&gt;
 * </pre>
 * <br>
 * For each id or ViewStub that needs to be bound, a public final field is generated that will be
 * assigned in a inheritor-specific way, according to its root tag.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityStatisGradeBinding extends ViewDataBinding {
    /**
     * This is an included binding, not a view; its views are reached through its own fields.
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
     * Also an included binding, built from the qs_rate_statis_sort_layout include.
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
     * Typed only as View, so only generic View methods are available without a cast.
     */
    @NonNull
  public final View viewLine;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; each
   * remaining argument is stored exactly as given.
   */
  protected ActivityStatisGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateChooseLayoutBinding dataChooseLayout, ImageButton ibBack,
      SmartRefreshLayout refreshLayout, RelativeLayout rlChooseGrade, RecyclerView rv,
      QsRateStatisSortLayoutBinding sortLayout, Toolbar toolbar, TextView tvGrade,
      TextView tvHeaderSubTitle, TextView tvHeaderTitle, View viewLine) {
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

  @NonNull
  public static ActivityStatisGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStatisGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_statis_grade; the type argument fixes the cast of the returned
    // binding.
    return ViewDataBinding.<ActivityStatisGradeBinding>inflateInternal(inflater, R.layout.activity_statis_grade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStatisGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent ViewGroup, so the root's layout params are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStatisGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStatisGradeBinding>inflateInternal(inflater, R.layout.activity_statis_grade, null, false, component);
  }

  public static ActivityStatisGradeBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as an activity's content view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStatisGradeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view against R.layout.activity_statis_grade and casts the result to this type.
    return (ActivityStatisGradeBinding)bind(component, view, R.layout.activity_statis_grade);
  }
}
