/*
 * Holds typed, non-null references to the thirteen id-bearing views of the
 * activity_vacate_un_approve layout. These include its own toolbar and header views, a search
 * field, a bottom action row, a refresh container and a list. The static inflate overloads create
 * that layout through ViewDataBinding.inflateInternal. The bind overloads wrap a tree already
 * inflated from it. Both forward to deprecated variants that take a binding component, defaulting
 * to DataBindingUtil's. A concrete subclass maps the tree and supplies the views by position.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravalio.school.R;

public abstract class ActivityVacateUnApproveBinding extends ViewDataBinding {
  /**
   * Kept as AppCompatEditText, so callers can read its text or attach watchers directly.
   */
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageButton headerBackBtn;

  /**
   * Declared as a TextView, not a button type, so only TextView methods are available without a
   * cast.
   */
  @NonNull
  public final TextView headerRightBtn;

  @NonNull
  public final LinearLayout headerRightLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final LinearLayout llAllChoose;

  @NonNull
  public final LinearLayout llBottomLayout;

  /**
   * Typed as the SmartRefreshLayout library class so its refresh API needs no cast.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * This is the androidx Toolbar, not the platform android.widget.Toolbar, which matters for any
   * call that expects one or the other.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvUnAgree;

  /**
   * Thirteen views arrive positionally in alphabetical field order. Three are TextViews and three
   * are LinearLayouts, so a misordered caller would compile and still wire the wrong views.
   */
  protected ActivityVacateUnApproveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etSearch, ImageButton headerBackBtn,
      TextView headerRightBtn, LinearLayout headerRightLayout, TextView headerTitle,
      ImageView ivChoose, LinearLayout llAllChoose, LinearLayout llBottomLayout,
      SmartRefreshLayout refreshLayout, RecyclerView rv, Toolbar toolbar, TextView tvAgree,
      TextView tvUnAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.headerBackBtn = headerBackBtn;
    this.headerRightBtn = headerRightBtn;
    this.headerRightLayout = headerRightLayout;
    this.headerTitle = headerTitle;
    this.ivChoose = ivChoose;
    this.llAllChoose = llAllChoose;
    this.llBottomLayout = llBottomLayout;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvAgree = tvAgree;
    this.tvUnAgree = tvUnAgree;
  }

  @NonNull
  public static ActivityVacateUnApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, which may be null, to the inflating overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityVacateUnApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ActivityVacateUnApproveBinding>inflateInternal(inflater, R.layout.activity_vacate_un_approve, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVacateUnApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityVacateUnApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVacateUnApproveBinding>inflateInternal(inflater, R.layout.activity_vacate_un_approve, null, false, component);
  }

  public static ActivityVacateUnApproveBinding bind(@NonNull View view) {
    // Uses the default component with the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityVacateUnApproveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_vacate_un_approve, because the result is cast to this type.
    return (ActivityVacateUnApproveBinding)bind(component, view, R.layout.activity_vacate_un_approve);
  }
}
