/*
 * Binds the 17 view fields of HomeworkRankTypeListActivity by resource id and clears them again on
 * unbind. Either constructor looks each view up under a root view, checks it against the field's
 * type, and assigns it directly to the activity's package-visible fields. The quoted field names
 * are passed to the library only for its error messages when a view is missing or has the wrong
 * type. unbind nulls the same 17 fields, and a second call throws because the stored target has
 * already been cleared.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class HomeworkRankTypeListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private HomeworkRankTypeListActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public HomeworkRankTypeListActivity_ViewBinding(HomeworkRankTypeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout without one of these ids fails here instead of leaving a
   * field null.
   */
  public HomeworkRankTypeListActivity_ViewBinding(HomeworkRankTypeListActivity target, View source) {
    this.target = target;

    target.headerBackBtn = Utils.findRequiredViewAsType(source, R.id.header_back_btn, "field 'headerBackBtn'", ImageButton.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.headerRightBtn = Utils.findRequiredViewAsType(source, R.id.header_right_btn, "field 'headerRightBtn'", TextView.class);
    target.headerRightLayout = Utils.findRequiredViewAsType(source, R.id.header_right_layout, "field 'headerRightLayout'", LinearLayout.class);
    target.doneIv = Utils.findRequiredViewAsType(source, R.id.done_iv, "field 'doneIv'", ImageView.class);
    target.doneNumText = Utils.findRequiredViewAsType(source, R.id.done_num_text, "field 'doneNumText'", TextView.class);
    target.doneSubjectNameText = Utils.findRequiredViewAsType(source, R.id.done_subject_name_text, "field 'doneSubjectNameText'", TextView.class);
    target.doneTimeRangeText = Utils.findRequiredViewAsType(source, R.id.done_time_range_text, "field 'doneTimeRangeText'", TextView.class);
    target.doneLayout = Utils.findRequiredViewAsType(source, R.id.done_layout, "field 'doneLayout'", LinearLayout.class);
    target.titlePrefixText = Utils.findRequiredViewAsType(source, R.id.title_prefix_text, "field 'titlePrefixText'", TextView.class);
    target.gradeNumText = Utils.findRequiredViewAsType(source, R.id.grade_num_text, "field 'gradeNumText'", TextView.class);
    target.gradeSubjectNameText = Utils.findRequiredViewAsType(source, R.id.grade_subject_name_text, "field 'gradeSubjectNameText'", TextView.class);
    target.gradeTimeRangeText = Utils.findRequiredViewAsType(source, R.id.grade_time_range_text, "field 'gradeTimeRangeText'", TextView.class);
    target.gradeLayout = Utils.findRequiredViewAsType(source, R.id.grade_layout, "field 'gradeLayout'", LinearLayout.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeworkRankTypeListActivity target = this.target;
    // Guards against a double unbind; the target is cleared before the fields so a repeated call
    // fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to its views once they are no longer
    // needed.
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.doneIv = null;
    target.doneNumText = null;
    target.doneSubjectNameText = null;
    target.doneTimeRangeText = null;
    target.doneLayout = null;
    target.titlePrefixText = null;
    target.gradeNumText = null;
    target.gradeSubjectNameText = null;
    target.gradeTimeRangeText = null;
    target.gradeLayout = null;
    target.mDataListView = null;
    target.dataLayout = null;
    target.mainLayout = null;
  }
}
