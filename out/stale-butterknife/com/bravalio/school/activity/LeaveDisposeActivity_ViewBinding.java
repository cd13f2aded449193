/*
 * Connects a LeaveDisposeActivity to its layout. The constructor finds a text input and a list in
 * the given view tree and stores them on the activity. It also routes clicks on three buttons to
 * toCenterLeft, toCenterRight and toSubmit. unbind undoes both steps and works only once per
 * binding object.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class LeaveDisposeActivity_ViewBinding implements Unbinder {
  private LeaveDisposeActivity target;

  private View view7f0900c3;

  private View view7f0900c4;

  private View view7f0905cf;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or every
   * required lookup fails.
   */
  public LeaveDisposeActivity_ViewBinding(LeaveDisposeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaveDisposeActivity_ViewBinding(final LeaveDisposeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText; the
    // quoted text names the field in that error message.
    target.disposeText = Utils.findRequiredViewAsType(source, R.id.dispose_text, "field 'disposeText'", EditText.class);
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'dataListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btnCenterLeft, "method 'toCenterLeft'");
    view7f0900c3 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap runs toCenterLeft
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCenterLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCenterRight, "method 'toCenterRight'");
    view7f0900c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCenterRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'toSubmit'");
    view7f0905cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    LeaveDisposeActivity target = this.target;
    // A second unbind reaches this check with target already null and throws instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disposeText = null;
    target.dataListView = null;

    // Removing each listener stops the button from keeping a reference to the activity through the
    // anonymous listener once the binding is cleared.
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
    view7f0905cf.setOnClickListener(null);
    view7f0905cf = null;
  }
}
