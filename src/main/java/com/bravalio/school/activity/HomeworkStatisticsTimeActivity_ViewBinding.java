/*
 * Looks up the six views that HomeworkStatisticsTimeActivity declares with @BindView and assigns
 * them to its fields, and unbind clears those fields once. With no click bindings, the activity
 * reference is the only other state held.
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

public class HomeworkStatisticsTimeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the binding is already released, and a later unbind
   * throws.
   */
  private HomeworkStatisticsTimeActivity target;

  public HomeworkStatisticsTimeActivity_ViewBinding(HomeworkStatisticsTimeActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkStatisticsTimeActivity_ViewBinding(HomeworkStatisticsTimeActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws here, and the message names the field.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    target.titlePrefixText = Utils.findRequiredViewAsType(source, R.id.title_prefix_text, "field 'titlePrefixText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.studentNameText = Utils.findRequiredViewAsType(source, R.id.student_name_text, "field 'studentNameText'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeworkStatisticsTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.mDataListView = null;
    target.dataLayout = null;
    target.titlePrefixText = null;
    target.titleText = null;
    target.studentNameText = null;
  }
}
