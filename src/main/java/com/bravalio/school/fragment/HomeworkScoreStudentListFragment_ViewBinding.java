/*
 * Binds HomeworkScoreStudentListFragment to its layout. The main frame, the ListView and the
 * LinearLayout data area are looked up by id into its fields, and the submit button is wired to
 * doAdd. unbind reverses both steps and throws if it is called a second time.
 */
package com.bravalio.school.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class HomeworkScoreStudentListFragment_ViewBinding implements Unbinder {
  private HomeworkScoreStudentListFragment target;

  /**
   * held only so unbind can remove the submit listener, which captures the fragment.
   */
  private View view2131297743;

  @UiThread
  public HomeworkScoreStudentListFragment_ViewBinding(
      final HomeworkScoreStudentListFragment target, View source) {
    this.target = target;

    View view;
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    // findRequiredView checks only that the id exists, not the view's type, since any View can
    // take a click listener.
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'doAdd'");
    view2131297743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkScoreStudentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.mDataListView = null;
    target.dataLayout = null;

    view2131297743.setOnClickListener(null);
    view2131297743 = null;
  }
}
