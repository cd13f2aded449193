/*
 * Gives typed access to the three views of the add-account layout: a save button and two text
 * fields. Instances come from the static inflate and bind methods, which pass the layout id to
 * ViewDataBinding. The concrete subclass then maps view ids onto these fields. The overloads
 * without a component use DataBindingUtil's default component.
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
 * View holder for R.layout.account_add. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class AccountAddBinding extends ViewDataBinding {
  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton btnSave;

  @NonNull
  public final android.widget.EditText userNameEt;

  @NonNull
  public final android.widget.EditText passwordEt;

  /**
   * Protected, so only a subclass supplies the views, in the order save button, name field,
   * password field. The two fields share a type, so swapping them would compile but put each view
   * in the wrong field.
   */
  protected AccountAddBinding(Object _bindingComponent, View _root, int _localFieldCount, com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton btnSave, android.widget.EditText userNameEt, android.widget.EditText passwordEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.userNameEt = userNameEt;
    this.passwordEt = passwordEt;
  }

  @NonNull
  public static AccountAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater: true adds the inflated layout to root. The binding
    // refers to the layout's own root view either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static AccountAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountAddBinding>inflateInternal(inflater, R.layout.account_add, root, attachToRoot, component);
  }

  @NonNull
  public static AccountAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root element's layout params are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static AccountAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountAddBinding>inflateInternal(inflater, R.layout.account_add, null, false, component);
  }

  @NonNull
  public static AccountAddBinding bind(@NonNull View view) {
    // The view must be the root of a layout inflated from account_add.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static AccountAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup by R.layout.account_add returning this layout's binding class.
    return (AccountAddBinding)bind(component, view, R.layout.account_add);
  }
}
