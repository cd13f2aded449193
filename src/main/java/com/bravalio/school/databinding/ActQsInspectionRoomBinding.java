/*
 * Typed handle for the act_qs_inspection_room layout, exposing its RecyclerView and
 * SmartRefreshLayout as final fields. The static inflate and bind overloads differ only in whether
 * a parent and a component are supplied. Each one funnels into ViewDataBinding with
 * R.layout.act_qs_inspection_room and returns the binding the generated subclass built.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_qs_inspection_room. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActQsInspectionRoomBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Only the generated subclass calls this, after mapBindings has found both views.
   * _localFieldCount is 0 because nothing is observed.
   */
  protected ActQsInspectionRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.smartLayout = smartLayout;
  }

  @NonNull
  public static ActQsInspectionRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that supplies the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActQsInspectionRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class gets built. root and attachToRoot follow the usual
    // LayoutInflater rules.
    return ViewDataBinding.<ActQsInspectionRoomBinding>inflateInternal(inflater, R.layout.act_qs_inspection_room, root, attachToRoot, component);
  }

  @NonNull
  public static ActQsInspectionRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot set to false, so the caller must attach the
    // returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActQsInspectionRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActQsInspectionRoomBinding>inflateInternal(inflater, R.layout.act_qs_inspection_room, null, false, component);
  }

  @NonNull
  public static ActQsInspectionRoomBinding bind(@NonNull View view) {
    // Wraps a view that was inflated from act_qs_inspection_room by other means.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActQsInspectionRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returned this layout's binding for the view.
    return (ActQsInspectionRoomBinding)bind(component, view, R.layout.act_qs_inspection_room);
  }
}
