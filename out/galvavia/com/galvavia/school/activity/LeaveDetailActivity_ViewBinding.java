/*
 * Binds LeaveDetailActivity's nine view fields from a root view and routes clicks on the dispose
 * button to toDispose through a debounced listener. The binder keeps its own reference to that
 * button so unbind can remove the listener after nulling the activity's fields. A second unbind
 * throws IllegalStateException.
 */
package com.galvavia.school.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvavia.school.R;
import com.galvavia.school.widget.ListViewNoVScroll;

public class LeaveDetailActivity_ViewBinding implements Unbinder {
  private LeaveDetailActivity target;

  /**
   * Held only so unbind can detach the click listener; the activity's mDisposeBtn field is nulled
   * separately.
   */
  private View disposeBtnView;

  public LeaveDetailActivity_ViewBinding(LeaveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaveDetailActivity_ViewBinding(final LeaveDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", TextView.class);
    target.mCreateTimeText = Utils.findRequiredViewAsType(source, R.id.createTime_text, "field 'mCreateTimeText'", TextView.class);
    target.mBeforeProcessContentText = Utils.findRequiredViewAsType(source, R.id.before_process_content_text, "field 'mBeforeProcessContentText'", TextView.class);
    target.mTypeText = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'mTypeText'", TextView.class);
    target.mDaysText = Utils.findRequiredViewAsType(source, R.id.days_text, "field 'mDaysText'", TextView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'mTimeText'", TextView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'mContentText'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView and fails with the field description if it is not.
    view = Utils.findRequiredView(source, R.id.dispose_btn, "field 'mDisposeBtn' and method 'toDispose'");
    target.mDisposeBtn = Utils.castView(view, R.id.dispose_btn, "field 'mDisposeBtn'", TextView.class);
    disposeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDispose();
      }
    });
    // Looked up as ListViewNoVScroll, so the layout view with this id must be of that class.
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListViewNoVScroll.class);
  }

  @Override
  public void unbind() {
    LeaveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameText = null;
    target.mCreateTimeText = null;
    target.mBeforeProcessContentText = null;
    target.mTypeText = null;
    target.mDaysText = null;
    target.mTimeText = null;
    target.mContentText = null;
    target.mDisposeBtn = null;
    target.mDataListView = null;

    // Removing the listener stops the view from calling into an activity whose bindings are gone.
    disposeBtnView.setOnClickListener(null);
    disposeBtnView = null;
  }
}
