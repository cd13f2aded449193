/*
 * Looks up eight views of ChooseColleagueActivity in the source view, stores each in the
 * activity's matching field and sends header right button clicks to toAdd. The header right button
 * serves both as the headerRightBtn field and as the click source, so it is found once, cast for
 * the field and then given the listener. unbind nulls every field set here and detaches the
 * listener. Clearing target marks the binding as released, so a second unbind throws. The
 * one-argument constructor searches the window's decor view and needs the content view set first.
 */
package com.bravalio.school.activity;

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

import com.bravalio.school.R;

public class ChooseColleagueActivity_ViewBinding implements Unbinder {
  private ChooseColleagueActivity target;

  /**
   * Held apart from target so unbind can reach the button and remove its listener once target is
   * cleared.
   */
  private View view2131296868;

  public ChooseColleagueActivity_ViewBinding(ChooseColleagueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseColleagueActivity_ViewBinding(final ChooseColleagueActivity target, View source) {
    this.target = target;

    View view;
    target.groupNumberInput = Utils.findRequiredViewAsType(source, R.id.group_number_input, "field 'groupNumberInput'", EditText.class);
    target.selectedMemberList = Utils.findRequiredViewAsType(source, R.id.selected_member_list, "field 'selectedMemberList'", GridView.class);
    target.headerBackBtn = Utils.findRequiredViewAsType(source, R.id.header_back_btn, "field 'headerBackBtn'", ImageButton.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // Found as a plain View first because the same instance feeds both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'toAdd'");
    // castView fails if the view found above is not a TextView.
    target.headerRightBtn = Utils.castView(view, R.id.header_right_btn, "field 'headerRightBtn'", TextView.class);
    view2131296868 = view;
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
    // The local copy lets the fields below be nulled after this.target is set to null, and that
    // null is what makes a repeat call throw.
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

    view2131296868.setOnClickListener(null);
    view2131296868 = null;
  }
}
