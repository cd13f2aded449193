/*
 * Connects a LeaveHomeActivity to its layout. Four entry layouts are each stored on the activity
 * and also send their clicks to the one onClick(View) method. Two radio buttons, two date labels,
 * a search label and a custom-range layout are stored as plain fields with no listeners. unbind
 * nulls all ten fields, then detaches the four listeners, and throws if called a second time.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class LeaveHomeActivity_ViewBinding implements Unbinder {
  private LeaveHomeActivity target;

  /**
   * The four view fields keep the clickable layouts so that unbind can remove their listeners
   * after the activity's own fields have been nulled.
   */
  private View view7f090323;

  private View view7f090324;

  private View view7f090326;

  private View view7f090322;

  public LeaveHomeActivity_ViewBinding(LeaveHomeActivity target) {
    // Uses the decor view as the lookup root, so this constructor is valid only after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveHomeActivity_ViewBinding(final LeaveHomeActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener. findRequiredView fails if the id is
    // absent, and castView then fails if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.leave_apply_layout, "field 'mLeaveApplyLayout' and method 'onClick'");
    target.mLeaveApplyLayout = Utils.castView(view, R.id.leave_apply_layout, "field 'mLeaveApplyLayout'", LinearLayout.class);
    view7f090323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four layouts call the same onClick and pass the tapped view, so the activity must
        // tell them apart, for example by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_me_layout, "field 'mLeaveMeLayout' and method 'onClick'");
    target.mLeaveMeLayout = Utils.castView(view, R.id.leave_me_layout, "field 'mLeaveMeLayout'", LinearLayout.class);
    view7f090324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_receive_layout, "field 'mLeaveReceiveLayout' and method 'onClick'");
    target.mLeaveReceiveLayout = Utils.castView(view, R.id.leave_receive_layout, "field 'mLeaveReceiveLayout'", LinearLayout.class);
    view7f090326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_all_layout, "field 'mLeaveAllLayout' and method 'onClick'");
    target.mLeaveAllLayout = Utils.castView(view, R.id.leave_all_layout, "field 'mLeaveAllLayout'", LinearLayout.class);
    view7f090322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining lookups only fill fields; taps on these views are not wired here.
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
    // Taking a local copy and nulling this.target first means a repeated unbind fails fast at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Listeners are removed through the saved view fields because the activity's layout fields
    // were already set to null above.
    view7f090323.setOnClickListener(null);
    view7f090323 = null;
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
  }
}
