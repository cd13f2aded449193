/*
 * Wires a single-class chooser's header and list views into the activity's fields, and routes taps
 * on the header's right button to the activity's doSubmit method. The constructor finds each view
 * by id under one root view, so it must run after setContentView. unbind reverses every binding
 * and may be called only once.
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

public class HomeworkChooseSingleClassActivity_ViewBinding implements Unbinder {
  private HomeworkChooseSingleClassActivity target;

  /**
   * Kept only so unbind can detach the click listener that the constructor puts on this view.
   */
  private View headerRightBtnView;

  public HomeworkChooseSingleClassActivity_ViewBinding(HomeworkChooseSingleClassActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must be in the activity's
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkChooseSingleClassActivity_ViewBinding(final HomeworkChooseSingleClassActivity target,
      View source) {
    this.target = target;

    View view;
    target.headerBackBtn = Utils.findRequiredViewAsType(source, R.id.header_back_btn, "field 'headerBackBtn'", ImageButton.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // Fetched as a plain View because it serves both the field and the click handler. The
    // description text appears only in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'doSubmit'");
    target.headerRightBtn = Utils.castView(view, R.id.header_right_btn, "field 'headerRightBtn'", TextView.class);
    headerRightBtnView = view;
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
    HomeworkChooseSingleClassActivity target = this.target;
    // Nulling target before anything else makes a repeated unbind fail here instead of touching
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.dataListView = null;

    headerRightBtnView.setOnClickListener(null);
    headerRightBtnView = null;
  }
}
