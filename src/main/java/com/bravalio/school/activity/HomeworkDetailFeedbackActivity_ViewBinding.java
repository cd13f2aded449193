/*
 * Connects HomeworkDetailFeedbackActivity's annotated view fields to the views in its layout,
 * wires the submit button to onViewClicked, and undoes all of it on unbind. The one-argument
 * constructor searches from the window's decor view, and the two-argument one does the lookups and
 * keeps the submit view so its listener can be removed later. unbind may run only once: a second
 * call finds target null and throws IllegalStateException.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;
import com.bravalio.school.widget.MyGridView;

public class HomeworkDetailFeedbackActivity_ViewBinding implements Unbinder {
  private HomeworkDetailFeedbackActivity target;

  /**
   * Submit view kept so unbind can detach its click listener.
   */
  private View view7f0905cf;

  public HomeworkDetailFeedbackActivity_ViewBinding(HomeworkDetailFeedbackActivity target) {
    // Searches from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkDetailFeedbackActivity_ViewBinding(final HomeworkDetailFeedbackActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the view is missing or has
    // another type.
    target.headerBackBtn = Utils.findRequiredViewAsType(source, R.id.header_back_btn, "field 'headerBackBtn'", ImageButton.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.headerRightBtn = Utils.findRequiredViewAsType(source, R.id.header_right_btn, "field 'headerRightBtn'", TextView.class);
    target.headerRightLayout = Utils.findRequiredViewAsType(source, R.id.header_right_layout, "field 'headerRightLayout'", LinearLayout.class);
    target.studentNameText = Utils.findRequiredViewAsType(source, R.id.student_name_text, "field 'studentNameText'", TextView.class);
    target.parentTimeText = Utils.findRequiredViewAsType(source, R.id.parent_time_text, "field 'parentTimeText'", TextView.class);
    target.doneStatusText = Utils.findRequiredViewAsType(source, R.id.done_status_text, "field 'doneStatusText'", TextView.class);
    target.useTimeText = Utils.findRequiredViewAsType(source, R.id.use_time_text, "field 'useTimeText'", TextView.class);
    target.parentText = Utils.findRequiredViewAsType(source, R.id.parent_text, "field 'parentText'", TextView.class);
    target.parentImagesLayout = Utils.findRequiredViewAsType(source, R.id.parent_images_layout, "field 'parentImagesLayout'", LinearLayout.class);
    target.parentHasFileLayout = Utils.findRequiredViewAsType(source, R.id.parent_hasFile_layout, "field 'parentHasFileLayout'", LinearLayout.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.chooseImageGv = Utils.findRequiredViewAsType(source, R.id.choose_image_gv, "field 'chooseImageGv'", MyGridView.class);
    // The submit button is found once and serves both the submitBtn field and the click method.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    view7f0905cf = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkDetailFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the check above.
    this.target = null;

    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.studentNameText = null;
    target.parentTimeText = null;
    target.doneStatusText = null;
    target.useTimeText = null;
    target.parentText = null;
    target.parentImagesLayout = null;
    target.parentHasFileLayout = null;
    target.contentEt = null;
    target.chooseImageGv = null;
    target.submitBtn = null;

    view7f0905cf.setOnClickListener(null);
    view7f0905cf = null;
  }
}
