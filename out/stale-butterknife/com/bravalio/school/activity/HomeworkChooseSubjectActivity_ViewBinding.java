/*
 * Binds a subject chooser's header controls and data list to the activity's fields, and sends
 * header right-button taps to doSubmit. Lookups run by id under a single root, so they need the
 * layout to be inflated first. A missing view, or one of the wrong type, fails at once with an
 * exception. unbind clears the fields and the listener.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class HomeworkChooseSubjectActivity_ViewBinding implements Unbinder {
  private HomeworkChooseSubjectActivity target;

  private View headerRightBtnView;

  public HomeworkChooseSubjectActivity_ViewBinding(HomeworkChooseSubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkChooseSubjectActivity_ViewBinding(final HomeworkChooseSubjectActivity target,
      View source) {
    this.target = target;

    View view;
    target.headerBackBtn = Utils.findRequiredViewAsType(source, R.id.header_back_btn, "field 'headerBackBtn'", ImageButton.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'doSubmit'");
    target.headerRightBtn = Utils.castView(view, R.id.header_right_btn, "field 'headerRightBtn'", TextView.class);
    headerRightBtnView = view;
    // The debouncing listener drops further taps until the first one has been handled, so a quick
    // double tap calls doSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSubmit();
      }
    });
    target.headerRightLayout = Utils.findRequiredViewAsType(source, R.id.header_right_layout, "field 'headerRightLayout'", LinearLayout.class);
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'dataListView'", ListView.class);
  }

  @Override
  public void unbind() {
    HomeworkChooseSubjectActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here rather than clearing
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.dataListView = null;

    // Removing the listener drops the anonymous handler, which captures the activity, so the
    // button no longer keeps it reachable.
    headerRightBtnView.setOnClickListener(null);
    headerRightBtnView = null;
  }
}
