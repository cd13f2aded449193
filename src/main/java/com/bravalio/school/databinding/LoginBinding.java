/*
 * Holds the ten views of R.layout.login as public final fields and provides static factories that
 * create or look up that binding. The fields are filled only by the constructor, which a generated
 * subclass calls with views it cast from its bindings array. The non-deprecated inflate and bind
 * overloads add DataBindingUtil.getDefaultComponent() and forward to their deprecated twins. Those
 * twins do the real work through ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by
 * R.layout.login.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.login. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementText;

  @NonNull
  public final CheckBox ckAgreement;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final Button resetPwdBtn;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final EditText userNameEt;

  @NonNull
  public final LinearLayout userNameLayout;

  @NonNull
  public final TextView versionText;

  /**
   * The parameter order is a contract with the subclass: it passes array slots in exactly this
   * order. Reordering the parameters without changing the subclass would put the wrong view into a
   * field, or fail a cast.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView agreementText, CheckBox ckAgreement, Button loginBtn, EditText passwordEt, LinearLayout passwordLayout, Button resetPwdBtn, TextView tvPrivacyPolicy, EditText userNameEt, LinearLayout userNameLayout, TextView versionText) {
    // _localFieldCount tells the base class how many observable fields to track. The subclass
    // shown for this layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementText = agreementText;
    this.ckAgreement = ckAgreement;
    this.loginBtn = loginBtn;
    this.passwordEt = passwordEt;
    this.passwordLayout = passwordLayout;
    this.resetPwdBtn = resetPwdBtn;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.userNameEt = userNameEt;
    this.userNameLayout = userNameLayout;
    this.versionText = versionText;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.login and returns the binding created for that layout.
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view, from
    // getRoot(), to a hierarchy.
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, null, false, component);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View view) {
    // For a view already inflated from R.layout.login, returns its binding instead of inflating
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static LoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for R.layout.login being a LoginBinding.
    return (LoginBinding)bind(component, view, R.layout.login);
  }
}
