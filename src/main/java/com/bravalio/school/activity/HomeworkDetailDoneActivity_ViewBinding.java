/*
 * Connects HomeworkDetailDoneActivity's view fields to the views with matching ids, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view,
 * and the two-argument one searches any root it is given. Each lookup uses findRequiredViewAsType,
 * which throws if the id is missing or the view has another type.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class HomeworkDetailDoneActivity_ViewBinding implements Unbinder {
  private HomeworkDetailDoneActivity target;

  public HomeworkDetailDoneActivity_ViewBinding(HomeworkDetailDoneActivity target) {
    // The decor view holds the content, so setContentView must run before this constructor or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkDetailDoneActivity_ViewBinding(HomeworkDetailDoneActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message when the view cannot be found or cast.
    target.studentNameText = Utils.findRequiredViewAsType(source, R.id.student_name_text, "field 'studentNameText'", TextView.class);
    target.parentTimeText = Utils.findRequiredViewAsType(source, R.id.parent_time_text, "field 'parentTimeText'", TextView.class);
    target.doneStatusText = Utils.findRequiredViewAsType(source, R.id.done_status_text, "field 'doneStatusText'", TextView.class);
    target.parentText = Utils.findRequiredViewAsType(source, R.id.parent_text, "field 'parentText'", TextView.class);
    target.useTimeText = Utils.findRequiredViewAsType(source, R.id.use_time_text, "field 'useTimeText'", TextView.class);
    target.parentImagesLayout = Utils.findRequiredViewAsType(source, R.id.parent_images_layout, "field 'parentImagesLayout'", LinearLayout.class);
    target.homeworkGradeText = Utils.findRequiredViewAsType(source, R.id.homework_grade_text, "field 'homeworkGradeText'", TextView.class);
    target.teacherText = Utils.findRequiredViewAsType(source, R.id.teacher_text, "field 'teacherText'", TextView.class);
    target.teacherImagesLayout = Utils.findRequiredViewAsType(source, R.id.teacher_images_layout, "field 'teacherImagesLayout'", LinearLayout.class);
    target.teacherTimeText = Utils.findRequiredViewAsType(source, R.id.teacher_time_text, "field 'teacherTimeText'", TextView.class);
    target.parentHasFileLayout = Utils.findRequiredViewAsType(source, R.id.parent_hasFile_layout, "field 'parentHasFileLayout'", LinearLayout.class);
    target.teacherHasFileLayout = Utils.findRequiredViewAsType(source, R.id.teacher_hasFile_layout, "field 'teacherHasFileLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeworkDetailDoneActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views.
    target.studentNameText = null;
    target.parentTimeText = null;
    target.doneStatusText = null;
    target.parentText = null;
    target.useTimeText = null;
    target.parentImagesLayout = null;
    target.homeworkGradeText = null;
    target.teacherText = null;
    target.teacherImagesLayout = null;
    target.teacherTimeText = null;
    target.parentHasFileLayout = null;
    target.teacherHasFileLayout = null;
  }
}
