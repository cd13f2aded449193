/*
 * Connects LeaveDisposeActivity to its layout: the constructor stores the text input and list view
 * in the activity's fields and attaches debounced click listeners that call toCenterLeft,
 * toCenterRight and toSubmit. unbind clears those fields and listeners again. The binding must be
 * made after the layout is set, since each lookup throws if its view id is absent, and unbind may
 * run only once per binding.
 */
package com.galvavia.school.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class LeaveDisposeActivity_ViewBinding implements Unbinder {
  private LeaveDisposeActivity target;

  /**
   * Kept so unbind can detach each click listener, since each listener holds a reference to the
   * activity.
   */
  private View centerLeftView;
  private View centerRightView;
  private View submitBtnView;

  public LeaveDisposeActivity_ViewBinding(LeaveDisposeActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveDisposeActivity_ViewBinding(final LeaveDisposeActivity target, View source) {
    this.target = target;

    target.disposeText = Utils.findRequiredViewAsType(source, R.id.dispose_text, "field 'disposeText'", EditText.class);
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'dataListView'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.center_left_text, "method 'toCenterLeft'");
    centerLeftView = view;
    // The debouncing listener lets one tap through and drops taps that arrive before it resets, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toCenterLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.center_right_text, "method 'toCenterRight'");
    centerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toCenterRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'toSubmit'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    LeaveDisposeActivity target = this.target;
    // Clearing target first makes a second call fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disposeText = null;
    target.dataListView = null;

    centerLeftView.setOnClickListener(null);
    centerLeftView = null;
    centerRightView.setOnClickListener(null);
    centerRightView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
