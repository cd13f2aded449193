/*
 * Wires a LeaveApplyActivity to its layout: the constructor looks up each required view, stores it
 * in the activity's fields, and attaches listeners that forward to activity methods. The days
 * field gets a text watcher, and the type, begin-date, end-date and submit views get debounced
 * click listeners. Views that carry listeners are also kept in this binder's own fields, so unbind
 * can detach those listeners later. unbind may run once; it nulls the activity's fields and
 * removes every listener it added, and a second call throws IllegalStateException.
 */
package com.galvavia.school.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class LeaveApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a repeated unbind is detected.
   */
  private LeaveApplyActivity target;

  private View daysView;
  private TextWatcher daysTextWatcher;
  private View chooseTypeLayout;
  private View beginDateLayout;
  private View endDateLayout;
  private View submitBtn;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity window.
   */
  public LeaveApplyActivity_ViewBinding(LeaveApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaveApplyActivity_ViewBinding(final LeaveApplyActivity target, View source) {
    this.target = target;

    View view;
    target.mBeginDateText = Utils.findRequiredViewAsType(source, R.id.begin_date_text, "field 'mBeginDateText'", TextView.class);
    target.mEndDateText = Utils.findRequiredViewAsType(source, R.id.end_date_text, "field 'mEndDateText'", TextView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'mContentText'", EditText.class);
    target.mTypeText = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'mTypeText'", TextView.class);
    // One lookup serves both the mDaysText field and the watcher, and the description names both
    // uses, so a missing view reports both in its error.
    view = Utils.findRequiredView(source, R.id.days_text, "field 'mDaysText' and method 'onDaysChange'");
    target.mDaysText = Utils.castView(view, R.id.days_text, "field 'mDaysText'", EditText.class);
    daysView = view;
    // Only onTextChanged forwards to the activity, passing the full current text;
    // beforeTextChanged and afterTextChanged do nothing.
    daysTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onDaysChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(daysTextWatcher);
    target.mLeaveProcessRg = Utils.findRequiredViewAsType(source, R.id.leave_process_rg, "field 'mLeaveProcessRg'", RadioGroup.class);
    target.mChooseProcessLayout = Utils.findRequiredViewAsType(source, R.id.choose_process_layout, "field 'mChooseProcessLayout'", LinearLayout.class);
    // These four views are never stored on the activity; the binder keeps them only so unbind can
    // remove their click listeners.
    view = Utils.findRequiredView(source, R.id.choose_type_layout, "method 'chooseType'");
    chooseTypeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseType();
      }
    });
    view = Utils.findRequiredView(source, R.id.begin_date_layout, "method 'chooseBeginTime'");
    beginDateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBeginTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date_layout, "method 'chooseEndTime'");
    endDateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseEndTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'doAdd'");
    submitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAdd();
      }
    });
  }

  @Override
  public void unbind() {
    LeaveApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before anything else makes the null check above reject any later
    // call.
    this.target = null;

    target.mBeginDateText = null;
    target.mEndDateText = null;
    target.mContentText = null;
    target.mTypeText = null;
    target.mDaysText = null;
    target.mLeaveProcessRg = null;
    target.mChooseProcessLayout = null;

    ((TextView) daysView).removeTextChangedListener(daysTextWatcher);
    // Dropped only after the watcher was removed above; removeTextChangedListener must be given
    // the same instance that was added.
    daysTextWatcher = null;
    daysView = null;

    // A null listener detaches the activity's callbacks from views that may outlive this binding.
    chooseTypeLayout.setOnClickListener(null);
    chooseTypeLayout = null;
    beginDateLayout.setOnClickListener(null);
    beginDateLayout = null;
    endDateLayout.setOnClickListener(null);
    endDateLayout = null;
    submitBtn.setOnClickListener(null);
    submitBtn = null;
  }
}
