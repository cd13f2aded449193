/*
 * Typed handle for the act_qs_manager_confirm layout, exposing three RelativeLayout containers and
 * six TextViews. The inflate and bind factories pass this layout's resource id to ViewDataBinding
 * and cast the result. The constructor only stores the views it is given, so the subclass decides
 * which view lands in which field.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_qs_manager_confirm. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActQsManagerConfirmBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlFloor;

  @NonNull
  public final RelativeLayout rlRoom;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoom;

  /**
   * The arguments arrive in parameter order, with the three RelativeLayouts first and then the six
   * TextViews. The subclass must follow this order, because swapping two TextView arguments would
   * compile but wire the wrong fields.
   */
  protected ActQsManagerConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlArea, RelativeLayout rlFloor, RelativeLayout rlRoom, TextView tvArea, TextView tvClass, TextView tvConfirm, TextView tvFloor, TextView tvName, TextView tvRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlArea = rlArea;
    this.rlFloor = rlFloor;
    this.rlRoom = rlRoom;
    this.tvArea = tvArea;
    this.tvClass = tvClass;
    this.tvConfirm = tvConfirm;
    this.tvFloor = tvFloor;
    this.tvName = tvName;
    this.tvRoom = tvRoom;
  }

  @NonNull
  public static ActQsManagerConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless DataBindingUtil.setDefaultComponent
    // registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActQsManagerConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // determines the LayoutParams of the new root.
    return ViewDataBinding.<ActQsManagerConfirmBinding>inflateInternal(inflater, R.layout.act_qs_manager_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActQsManagerConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActQsManagerConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both root and attachToRoot are fixed to null and false, so the caller must attach the
    // result.
    return ViewDataBinding.<ActQsManagerConfirmBinding>inflateInternal(inflater, R.layout.act_qs_manager_confirm, null, false, component);
  }

  @NonNull
  public static ActQsManagerConfirmBinding bind(@NonNull View view) {
    // For a view already inflated from act_qs_manager_confirm.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActQsManagerConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning the binding registered for
    // R.layout.act_qs_manager_confirm.
    return (ActQsManagerConfirmBinding)bind(component, view, R.layout.act_qs_manager_confirm);
  }
}
