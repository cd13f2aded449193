/*
 * Wires the password-change screen's three text fields and save button from a view tree into the
 * activity, and sends debounced taps on the save button to the activity's toSave method. The
 * one-argument constructor looks the views up in the window's decor view. unbind clears every
 * bound field and removes the click listener, and it may run only once.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  /**
   * Holds the save button view so unbind can remove the click listener attached to it.
   */
  private View view7f0900e1;

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.new_password_et, "field 'newPasswordEt'", EditText.class);
    target.confirmationEt = Utils.findRequiredViewAsType(source, R.id.confirmation_et, "field 'confirmationEt'", EditText.class);
    // The save view is looked up once and serves as both the btnSave field and the listener host,
    // so the cast and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'toSave'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSave();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind finds target already null and throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEt = null;
    target.newPasswordEt = null;
    target.confirmationEt = null;
    target.btnSave = null;

    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
  }
}
