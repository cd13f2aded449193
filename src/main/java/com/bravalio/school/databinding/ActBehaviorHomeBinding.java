/*
 * Gives the act_behavior_home layout's search field and list to callers as typed fields, through
 * the Android Data Binding library. A caller gets an instance in one of two ways: it inflates the
 * layout with an inflate overload, or it wraps an already inflated root with bind. Every path ends
 * in ViewDataBinding with this layout's id. ViewDataBinding builds the concrete subclass, and that
 * subclass finds the two views and passes them into the constructor.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_behavior_home. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActBehaviorHomeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rv;

  /**
   * Only a subclass calls this, after it has located the views. The count of observed local fields
   * goes straight to ViewDataBinding, and each view is stored exactly as passed.
   */
  protected ActBehaviorHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rv = rv;
  }

  @NonNull
  public static ActBehaviorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so the caller need not pass one, then delegates to
    // the four-argument overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActBehaviorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with root as its parent. When attachToRoot is false, root only supplies
    // layout params, and the caller must add the returned root view itself.
    return ViewDataBinding.<ActBehaviorHomeBinding>inflateInternal(inflater, R.layout.act_behavior_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActBehaviorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActBehaviorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach. The root element's layout_* attributes then have no
    // parent to resolve against, and the caller adds getRoot() to a container.
    return ViewDataBinding.<ActBehaviorHomeBinding>inflateInternal(inflater, R.layout.act_behavior_home, null, false, component);
  }

  @NonNull
  public static ActBehaviorHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActBehaviorHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from act_behavior_home instead of inflating a new
    // tree. The layout id tells ViewDataBinding which binding to build.
    return (ActBehaviorHomeBinding)bind(component, view, R.layout.act_behavior_home);
  }
}
