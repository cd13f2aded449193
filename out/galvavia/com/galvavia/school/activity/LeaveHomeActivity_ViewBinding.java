/*
 * Attaches LeaveHomeActivity's fields and click handling to its views. The four entry layouts are
 * each looked up once, cast to LinearLayout for the activity field and given a listener that
 * forwards the clicked view to the activity's shared onClick; the other six views are only
 * assigned to fields. Those four views are also kept here so unbind can remove their listeners
 * after clearing every activity field, and unbind works once per binding.
 */
package com.galvavia.school.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class LeaveHomeActivity_ViewBinding implements Unbinder {
  private LeaveHomeActivity target;

  private View leaveApplyLayoutView;
  private View leaveMeLayoutView;
  private View leaveReceiveLayoutView;
  private View leaveAllLayoutView;

  public LeaveHomeActivity_ViewBinding(LeaveHomeActivity target) {
    // Uses the window's decor view as the search root, so this constructor suits only an activity
    // whose content is already set.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveHomeActivity_ViewBinding(final LeaveHomeActivity target, View source) {
    this.target = target;

    View view;
    // Looking the view up first and casting it second lets one lookup serve both the field and the
    // listener; a missing id or a view of another type fails with an exception whose message uses
    // the description string naming the field and method.
    view = Utils.findRequiredView(source, R.id.leave_apply_layout, "field 'mLeaveApplyLayout' and method 'onClick'");
    target.mLeaveApplyLayout = Utils.castView(view, R.id.leave_apply_layout, "field 'mLeaveApplyLayout'", LinearLayout.class);
    leaveApplyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view on, rather than a fixed id, is what lets the activity's single
        // switch pick the destination.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_me_layout, "field 'mLeaveMeLayout' and method 'onClick'");
    target.mLeaveMeLayout = Utils.castView(view, R.id.leave_me_layout, "field 'mLeaveMeLayout'", LinearLayout.class);
    leaveMeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_receive_layout, "field 'mLeaveReceiveLayout' and method 'onClick'");
    target.mLeaveReceiveLayout = Utils.castView(view, R.id.leave_receive_layout, "field 'mLeaveReceiveLayout'", LinearLayout.class);
    leaveReceiveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_all_layout, "field 'mLeaveAllLayout' and method 'onClick'");
    target.mLeaveAllLayout = Utils.castView(view, R.id.leave_all_layout, "field 'mLeaveAllLayout'", LinearLayout.class);
    leaveAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These views get no click handling, so findRequiredViewAsType does the lookup and the type
    // check in one step, and nothing about them is kept for unbind.
    target.mWeekRb = Utils.findRequiredViewAsType(source, R.id.week_rb, "field 'mWeekRb'", RadioButton.class);
    target.mMonthRb = Utils.findRequiredViewAsType(source, R.id.month_rb, "field 'mMonthRb'", RadioButton.class);
    target.mBeginDateText = Utils.findRequiredViewAsType(source, R.id.beginDate_text, "field 'mBeginDateText'", TextView.class);
    target.mEndDateText = Utils.findRequiredViewAsType(source, R.id.endDate_text, "field 'mEndDateText'", TextView.class);
    target.mCustomSearchBtn = Utils.findRequiredViewAsType(source, R.id.custom_search_btn, "field 'mCustomSearchBtn'", TextView.class);
    target.mCustomLayout = Utils.findRequiredViewAsType(source, R.id.custom_layout, "field 'mCustomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LeaveHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means any later unbind call hits the check above and throws.
    this.target = null;

    target.mLeaveApplyLayout = null;
    target.mLeaveMeLayout = null;
    target.mLeaveReceiveLayout = null;
    target.mLeaveAllLayout = null;
    target.mWeekRb = null;
    target.mMonthRb = null;
    target.mBeginDateText = null;
    target.mEndDateText = null;
    target.mCustomSearchBtn = null;
    target.mCustomLayout = null;

    // Listeners are removed because each one holds the activity through its captured target, and
    // the view could otherwise keep the activity reachable after unbind.
    leaveApplyLayoutView.setOnClickListener(null);
    leaveApplyLayoutView = null;
    leaveMeLayoutView.setOnClickListener(null);
    leaveMeLayoutView = null;
    leaveReceiveLayoutView.setOnClickListener(null);
    leaveReceiveLayoutView = null;
    leaveAllLayoutView.setOnClickListener(null);
    leaveAllLayoutView = null;
  }
}
