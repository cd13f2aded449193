/*
 * Gives typed access to the views of the dietary_manage_home_act layout and creates bindings for
 * it. The inflate overloads load the layout through ViewDataBinding.inflateInternal, while bind
 * wraps a view tree that already exists; either way the concrete subclass locates the views and
 * fills the final fields. Each overload without a component argument forwards to the one that
 * takes it, passing DataBindingUtil.getDefaultComponent().
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.dietary_manage_home_act. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class DietaryManageHomeActBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cookbookLayout;

  @NonNull
  public final RecyclerView dataListView;

  @NonNull
  public final Button historyBtn;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final Button statisticsBtn;

  @NonNull
  public final TextView todayText;

  @NonNull
  public final TextView tvSendCookbook;

  /**
   * Only a subclass calls this, handing over views it has already found in the tree. Parameters
   * follow the alphabetical order of the field names, so the caller's arguments must follow that
   * order too. _localFieldCount is the number of observable fields the binding tracks.
   */
  protected DietaryManageHomeActBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cookbookLayout, RecyclerView dataListView, Button historyBtn, SmartRefreshLayout smartRefresh, Button statisticsBtn, TextView todayText, TextView tvSendCookbook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cookbookLayout = cookbookLayout;
    this.dataListView = dataListView;
    this.historyBtn = historyBtn;
    this.smartRefresh = smartRefresh;
    this.statisticsBtn = statisticsBtn;
    this.todayText = todayText;
    this.tvSendCookbook = tvSendCookbook;
  }

  /**
   * root supplies layout parameters for the inflated views; they are added to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static DietaryManageHomeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static DietaryManageHomeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DietaryManageHomeActBinding>inflateInternal(inflater, R.layout.dietary_manage_home_act, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static DietaryManageHomeActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static DietaryManageHomeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DietaryManageHomeActBinding>inflateInternal(inflater, R.layout.dietary_manage_home_act, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of creating a new one.
   */
  @NonNull
  public static DietaryManageHomeActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static DietaryManageHomeActBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, hence the cast to this type.
    return (DietaryManageHomeActBinding)bind(component, view, R.layout.dietary_manage_home_act);
  }
}
