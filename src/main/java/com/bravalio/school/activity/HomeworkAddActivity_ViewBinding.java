/*
 * Binds the add-homework form's subject, content, class and image-grid views to the activity's
 * fields. It also attaches click handlers that choose a subject, choose a class and submit. The
 * three clickable views get listeners but no field, so their references are held here. unbind
 * nulls the four fields, removes the three listeners and refuses a second call.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;
import com.bravalio.school.widget.MyGridView;

public class HomeworkAddActivity_ViewBinding implements Unbinder {
  private HomeworkAddActivity target;

  /**
   * Each of these three views is held only so its listener can be removed in unbind; the activity
   * has no field for any of them.
   */
  private View chooseSubjectLayoutView;
  private View chooseClassLayoutView;
  private View submitBtnView;

  public HomeworkAddActivity_ViewBinding(HomeworkAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkAddActivity_ViewBinding(final HomeworkAddActivity target, View source) {
    this.target = target;

    View view;
    target.subjectText = Utils.findRequiredViewAsType(source, R.id.subject_text, "field 'subjectText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", EditText.class);
    target.classText = Utils.findRequiredViewAsType(source, R.id.class_text, "field 'classText'", TextView.class);
    target.chooseImageGv = Utils.findRequiredViewAsType(source, R.id.choose_image_gv, "field 'chooseImageGv'", MyGridView.class);
    // The description names only the method because this view feeds a listener, not a field. A
    // missing id throws with that text.
    view = Utils.findRequiredView(source, R.id.choose_subject_layout, "method 'toChooseSubject'");
    chooseSubjectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChooseSubject();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_class_layout, "method 'toChooseClass'");
    chooseClassLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChooseClass();
      }
    });
    // Tapping submit_btn calls doAdd, and this handler also ignores a repeat tap until the first
    // one has been handled.
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'doAdd'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAdd();
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkAddActivity target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectText = null;
    target.contentText = null;
    target.classText = null;
    target.chooseImageGv = null;

    // Clearing the listeners drops the anonymous handlers, which capture the activity, so these
    // views stop keeping it reachable after unbind.
    chooseSubjectLayoutView.setOnClickListener(null);
    chooseSubjectLayoutView = null;
    chooseClassLayoutView.setOnClickListener(null);
    chooseClassLayoutView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
