/*
 * Gives typed access to the views of act_common_mj_sch_statistics, including a nested binding for
 * an included type-select layout, and offers static ways to inflate the layout or bind a view that
 * already contains it. The plain overloads forward DataBindingUtil's default component to
 * deprecated overloads that pass R.layout.act_common_mj_sch_statistics to ViewDataBinding. The
 * subclass assigns every final field through the protected constructor before the binding is
 * returned, so callers may read them at once.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * Fourteen non-null final fields, thirteen views plus includeLayout, a child binding; all must be
 * supplied by a subclass.
 */
public abstract class ActCommonMjSchStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * A binding object rather than a view; its own fields reach the views inside the included
   * layout, and the enclosing binding forwards invalidation, lifecycle owner and execution to it.
   */
  @NonNull
  public final CommonMjTypeSelectLayoutBinding includeLayout;

  @NonNull
  public final LinearLayout llCd;

  @NonNull
  public final LinearLayout llQj;

  @NonNull
  public final LinearLayout llSm;

  @NonNull
  public final LinearLayout llTimeSelectLayout;

  @NonNull
  public final LinearLayout llWdk;

  @NonNull
  public final LinearLayout llZc;

  @NonNull
  public final LinearLayout llZt;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView tvBottomTip;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Arguments follow the fields' declaration order, which the subclass must match;
   * _localFieldCount sets how many observable local fields the base class tracks.
   */
  protected ActCommonMjSchStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout dataLayout, AppCompatEditText etSearch,
      CommonMjTypeSelectLayoutBinding includeLayout, LinearLayout llCd, LinearLayout llQj,
      LinearLayout llSm, LinearLayout llTimeSelectLayout, LinearLayout llWdk, LinearLayout llZc,
      LinearLayout llZt, LinearLayout mainLayout, RecyclerView rv, AppCompatTextView tvBottomTip,
      AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.etSearch = etSearch;
    this.includeLayout = includeLayout;
    this.llCd = llCd;
    this.llQj = llQj;
    this.llSm = llSm;
    this.llTimeSelectLayout = llTimeSelectLayout;
    this.llWdk = llWdk;
    this.llZc = llZc;
    this.llZt = llZt;
    this.mainLayout = mainLayout;
    this.rv = rv;
    this.tvBottomTip = tvBottomTip;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActCommonMjSchStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActCommonMjSchStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent and false attach leave the root detached, so the caller has to place getRoot()
    // in a hierarchy.
    return ViewDataBinding.<ActCommonMjSchStatisticsBinding>inflateInternal(inflater, R.layout.act_common_mj_sch_statistics, null, false, bindingComponent);
  }

  @NonNull
  public static ActCommonMjSchStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Same forwarding of the default component, keeping the parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActCommonMjSchStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActCommonMjSchStatisticsBinding>inflateInternal(inflater, R.layout.act_common_mj_sch_statistics, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActCommonMjSchStatisticsBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout instead of inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActCommonMjSchStatisticsBinding bind(@NonNull View view, Object bindingComponent) {
    // The layout id lets the base bind pick the binding to create; the result is cast back to this
    // type.
    return (ActCommonMjSchStatisticsBinding)bind(bindingComponent, view, R.layout.act_common_mj_sch_statistics);
  }
}
