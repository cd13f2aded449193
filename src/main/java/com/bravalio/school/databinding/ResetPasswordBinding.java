/*
 * Gives typed, final access to the two buttons and four text fields of R.layout.reset_password and
 * offers static inflate and bind factories for that layout. The non-deprecated factories fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those pass
 * R.layout.reset_password to ViewDataBinding. A concrete subclass produced by the library calls
 * the protected constructor with the views it found.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.reset_password. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText confirmationEt;

  @NonNull
  public final Button getVerifyBtn;

  @NonNull
  public final EditText newPasswordEt;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final EditText verifyEt;

  /**
   * btnSave and getVerifyBtn are both Button, and the four EditText parameters share one type.
   * Arguments swapped within either group compile but land in the wrong fields.
   */
  protected ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, EditText confirmationEt, Button getVerifyBtn, EditText newPasswordEt, EditText phoneEt, EditText verifyEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.confirmationEt = confirmationEt;
    this.getVerifyBtn = getVerifyBtn;
    this.newPasswordEt = newPasswordEt;
    this.phoneEt = phoneEt;
    this.verifyEt = verifyEt;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResetPasswordBinding>inflateInternal(inflater, R.layout.reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, leaving the new view detached.
    return ViewDataBinding.<ResetPasswordBinding>inflateInternal(inflater, R.layout.reset_password, null, false, component);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is filled in here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this type.
    return (ResetPasswordBinding)bind(component, view, R.layout.reset_password);
  }
}
