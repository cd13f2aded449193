/*
 * Holds the four id-bearing views of act_mj_clazz_info in public final fields assigned once by the
 * protected constructor: a search EditText, a SlidingTabLayout, a TextView and a ViewPager. Each
 * component-free factory forwards to a deprecated overload with DataBindingUtil's default
 * component. Those overloads hand the layout id to ViewDataBinding to inflate or bind.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View holder for R.layout.act_mj_clazz_info. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActMjClazzInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final ViewPager vp;

  /**
   * Assigns each resolved view exactly once; _localFieldCount is forwarded to ViewDataBinding.
   */
  protected ActMjClazzInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, SlidingTabLayout slidingTabLayout, TextView tvHistory, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.slidingTabLayout = slidingTabLayout;
    this.tvHistory = tvHistory;
    this.vp = vp;
  }

  /**
   * Use this when the view has a parent: root supplies layout parameters, and attachToRoot decides
   * whether the view is also added to it.
   */
  @NonNull
  public static ActMjClazzInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActMjClazzInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding registered for act_mj_clazz_info around the newly
    // inflated root.
    return ViewDataBinding.<ActMjClazzInfoBinding>inflateInternal(inflater, R.layout.act_mj_clazz_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActMjClazzInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attachment to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActMjClazzInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActMjClazzInfoBinding>inflateInternal(inflater, R.layout.act_mj_clazz_info, null, false, component);
  }

  @NonNull
  public static ActMjClazzInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActMjClazzInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class wraps view, so view must be a root inflated from
    // act_mj_clazz_info.
    return (ActMjClazzInfoBinding)bind(component, view, R.layout.act_mj_clazz_info);
  }
}
