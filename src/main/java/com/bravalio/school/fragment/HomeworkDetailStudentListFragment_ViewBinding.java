/*
 * Connects a fragment to its inflated layout. The constructor looks up five required views by id
 * from the given root, casts each one to its expected widget type and stores it on the target. It
 * then makes the remind button forward clicks to the target's allRemind method. unbind undoes this
 * once, clearing those fields and the button's listener.
 */
package com.bravalio.school.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class HomeworkDetailStudentListFragment_ViewBinding implements Unbinder {
  private HomeworkDetailStudentListFragment target;

  /**
   * Kept only so unbind can detach the click listener; the button is not assigned to any field on
   * the target.
   */
  private View allRemindBtn;

  public HomeworkDetailStudentListFragment_ViewBinding(final HomeworkDetailStudentListFragment target,
      View source) {
    this.target = target;

    View view;
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    target.donenumText = Utils.findRequiredViewAsType(source, R.id.donenum_text, "field 'donenumText'", TextView.class);
    target.undonenumText = Utils.findRequiredViewAsType(source, R.id.undonenum_text, "field 'undonenumText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_remind_btn, "method 'allRemind'");
    allRemindBtn = view;
    // The debouncing listener filters rapid repeated taps so one gesture does not fire allRemind
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allRemind();
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkDetailStudentListFragment target = this.target;
    // A second unbind finds the target already null and fails here instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.mDataListView = null;
    target.dataLayout = null;
    target.donenumText = null;
    target.undonenumText = null;

    allRemindBtn.setOnClickListener(null);
    allRemindBtn = null;
  }
}
