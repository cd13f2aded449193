/*
 * Connects a ResetPasswordActivity to its layout. The constructor stores four text inputs and two
 * buttons on the activity. The save button sends clicks to toSave and the verify button sends them
 * to onViewClicked. unbind nulls all six fields, detaches both listeners and allows only one call.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * These fields keep the two clickable buttons so that their listeners can be removed in unbind.
   */
  private View view7f0900e1;

  private View view7f09023c;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not an EditText; the quoted
    // field name appears in the error message.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.verifyEt = Utils.findRequiredViewAsType(source, R.id.verify_et, "field 'verifyEt'", EditText.class);
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.new_password_et, "field 'newPasswordEt'", EditText.class);
    target.confirmationEt = Utils.findRequiredViewAsType(source, R.id.confirmation_et, "field 'confirmationEt'", EditText.class);
    // A single lookup gives both the btnSave field and the view that gets the listener; castView
    // throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'toSave'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f0900e1 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap calls toSave only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSave();
      }
    });
    // The verify button is bound the same way, but its clicks go to onViewClicked with no view
    // argument.
    view = Utils.findRequiredView(source, R.id.get_verify_btn, "field 'getVerifyBtn' and method 'onViewClicked'");
    target.getVerifyBtn = Utils.castView(view, R.id.get_verify_btn, "field 'getVerifyBtn'", Button.class);
    view7f09023c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // Nulling this.target after the check makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.verifyEt = null;
    target.newPasswordEt = null;
    target.confirmationEt = null;
    target.btnSave = null;
    target.getVerifyBtn = null;

    // Listeners are removed through the saved view fields because btnSave and getVerifyBtn were
    // already set to null above.
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
    view7f09023c.setOnClickListener(null);
    view7f09023c = null;
  }
}
