/*
 * Binding for the act_view_video layout, which exposes no views by name, only the root through
 * getRoot(). The inflate overloads create a fresh tree from the layout, and bind wraps one already
 * inflated. Each passes the layout id to ViewDataBinding and returns the result as this type, and
 * the non-deprecated overloads always use the default binding component.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_view_video. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActViewVideoBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the class declares no view fields.
   */
  protected ActViewVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true, the new tree is added to root; otherwise root only supplies layout
   * parameters, and a null root supplies none.
   */
  @NonNull
  public static ActViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActViewVideoBinding>inflateInternal(inflater, R.layout.act_view_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the tree detached until the caller attaches getRoot().
   */
  @NonNull
  public static ActViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActViewVideoBinding>inflateInternal(inflater, R.layout.act_view_video, null, false, component);
  }

  /**
   * view must be the root of an inflated act_view_video layout, since the result is cast to this
   * type.
   */
  @NonNull
  public static ActViewVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActViewVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActViewVideoBinding)bind(component, view, R.layout.act_view_video);
  }
}
