/*
 * Connects ChooseColleagueActivity's annotated fields to views in its layout, wires the confirm
 * button to toAdd, and undoes all of this in unbind. The constructor looks up each view by id
 * under the given root and fails if a view is missing or has the wrong type. unbind may be called
 * only once.
 */
package com.galvavia.school.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class ChooseColleagueActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ChooseColleagueActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View headerRightBtnView;

  public ChooseColleagueActivity_ViewBinding(ChooseColleagueActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseColleagueActivity_ViewBinding(final ChooseColleagueActivity target, View source) {
    this.target = target;

    target.groupNumberInput = Utils.findRequiredViewAsType(source, R.id.group_number_input, "field 'groupNumberInput'", EditText.class);
    target.selectedMemberList = Utils.findRequiredViewAsType(source, R.id.selected_member_list, "field 'selectedMemberList'", GridView.class);
    target.headerBackBtn = Utils.findRequiredViewAsType(source, R.id.header_back_btn, "field 'headerBackBtn'", ImageButton.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'toAdd'");
    target.headerRightBtn = Utils.castView(view, R.id.header_right_btn, "field 'headerRightBtn'", TextView.class);
    headerRightBtnView = view;
    // ButterKnife's debouncing listener ignores repeated clicks in quick succession, so a fast
    // double tap calls toAdd only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAdd();
      }
    });
    target.headerRightLayout = Utils.findRequiredViewAsType(source, R.id.header_right_layout, "field 'headerRightLayout'", LinearLayout.class);
    target.memberListView = Utils.findRequiredViewAsType(source, R.id.member_list_view, "field 'memberListView'", ExpandableListView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ChooseColleagueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupNumberInput = null;
    target.selectedMemberList = null;
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.memberListView = null;
    target.mainLayout = null;

    // Detaching the listener means the view no longer reaches target through the anonymous
    // listener.
    headerRightBtnView.setOnClickListener(null);
    headerRightBtnView = null;
  }
}
