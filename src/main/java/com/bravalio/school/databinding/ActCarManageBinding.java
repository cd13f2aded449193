/*
 * Gives typed access to act_car_manage's views: a search field, a SlidingTabLayout with a
 * ViewPager, a time label and a Button. Instances come from inflate or bind. Both go through
 * ViewDataBinding with this layout's id, and the concrete subclass passes the five views into the
 * constructor once. Every field is final, so the references hold for the whole life of the
 * binding.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_car_manage. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActCarManageBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as a Button. Button extends TextView, so text methods still work on it.
   */
  @NonNull
  public final Button tvTimeBtn;

  @NonNull
  public final ViewPager vp;

  /**
   * Arguments arrive in the order the subclass reads them from its bindings array. Reordering
   * parameters here means changing that order too.
   */
  protected ActCarManageBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, SlidingTabLayout slidingTabLayout, TextView tvTime, Button tvTimeBtn, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.slidingTabLayout = slidingTabLayout;
    this.tvTime = tvTime;
    this.tvTimeBtn = tvTimeBtn;
    this.vp = vp;
  }

  @NonNull
  public static ActCarManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and hands off to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActCarManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with root as parent so its layout params apply. attachToRoot decides whether the
    // tree is also added to root.
    return ViewDataBinding.<ActCarManageBinding>inflateInternal(inflater, R.layout.act_car_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActCarManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut for inflating with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActCarManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout_* attributes are not applied, and the view is
    // attached to nothing.
    return ViewDataBinding.<ActCarManageBinding>inflateInternal(inflater, R.layout.act_car_manage, null, false, component);
  }

  @NonNull
  public static ActCarManageBinding bind(@NonNull View view) {
    // Default-component shortcut for bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActCarManageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an act_car_manage root that is already inflated; the layout id selects the binding to
    // build.
    return (ActCarManageBinding)bind(component, view, R.layout.act_car_manage);
  }
}
