/*
 * Connects ChooseStudentActivity to its views. The two-argument constructor finds each required
 * view in source, assigns it to the activity's fields, and wires header_right_btn to toAdd. unbind
 * clears those fields and the click listener, and can succeed only once.
 */
package com.bravalio.school.model.vacate.ui;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class ChooseStudentActivity_ViewBinding implements Unbinder {
  private ChooseStudentActivity target;

  private View headerRightBtnView;

  public ChooseStudentActivity_ViewBinding(ChooseStudentActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseStudentActivity_ViewBinding(final ChooseStudentActivity target, View source) {
    this.target = target;

    View view;
    target.memberListView = Utils.findRequiredViewAsType(source, R.id.member_list_view, "field 'memberListView'", ExpandableListView.class);
    target.qunLayout = Utils.findRequiredViewAsType(source, R.id.qun_layout, "field 'qunLayout'", LinearLayout.class);
    target.colleagueLayout = Utils.findRequiredViewAsType(source, R.id.colleague_layout, "field 'colleagueLayout'", LinearLayout.class);
    target.qunDataList = Utils.findRequiredViewAsType(source, R.id.qun_data_list, "field 'qunDataList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.header_right_btn, "method 'toAdd'");
    headerRightBtnView = view;
    // DebouncingOnClickListener ignores quick repeat clicks, so a double tap does not call toAdd
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAdd();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseStudentActivity target = this.target;
    // target is set to null on the first call, so a second unbind fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberListView = null;
    target.qunLayout = null;
    target.colleagueLayout = null;
    target.qunDataList = null;

    headerRightBtnView.setOnClickListener(null);
    headerRightBtnView = null;
  }
}
