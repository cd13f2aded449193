/*
 * Looks up the eight views that HomeworkStatisticsTimeRangeActivity declares with @BindView and
 * assigns them to its fields. unbind clears those fields again, works only once and throws if
 * called a second time. There are no click bindings, so the activity reference is the only other
 * state held.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class HomeworkStatisticsTimeRangeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private HomeworkStatisticsTimeRangeActivity target;

  public HomeworkStatisticsTimeRangeActivity_ViewBinding(HomeworkStatisticsTimeRangeActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkStatisticsTimeRangeActivity_ViewBinding(HomeworkStatisticsTimeRangeActivity target,
      View source) {
    this.target = target;

    // Throws if an id is missing or the view is not of the requested class; the quoted text names
    // the field in that message.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    target.titlePrefixText = Utils.findRequiredViewAsType(source, R.id.title_prefix_text, "field 'titlePrefixText'", TextView.class);
    target.timeRangeText = Utils.findRequiredViewAsType(source, R.id.time_range_text, "field 'timeRangeText'", TextView.class);
    target.typeNumText = Utils.findRequiredViewAsType(source, R.id.type_num_text, "field 'typeNumText'", TextView.class);
    target.subjectNameText = Utils.findRequiredViewAsType(source, R.id.subject_name_text, "field 'subjectNameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeworkStatisticsTimeRangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity stops referring to the released layout's views, while its other fields stay as
    // they are.
    target.mainLayout = null;
    target.mDataListView = null;
    target.dataLayout = null;
    target.titlePrefixText = null;
    target.timeRangeText = null;
    target.typeNumText = null;
    target.subjectNameText = null;
    target.timeText = null;
  }
}
