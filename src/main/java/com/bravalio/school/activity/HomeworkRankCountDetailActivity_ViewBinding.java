/*
 * Binds the activity's views and click handlers. The constructor finds each required view by id,
 * sets the activity's view fields and attaches click listeners that call the activity's handler
 * methods. Each clicked view is kept in a field so that unbind can detach its listener later.
 * unbind clears every reference and may run once per binding.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class HomeworkRankCountDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private HomeworkRankCountDetailActivity target;

  /**
   * These view fields exist only so unbind can remove the listeners attached in the constructor.
   */
  private View view2131296429;

  private View view2131296739;

  private View view2131296633;

  private View view2131298286;

  private View view2131296689;

  private View view2131298299;

  private View view2131297814;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole activity
   * window.
   */
  public HomeworkRankCountDetailActivity_ViewBinding(HomeworkRankCountDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkRankCountDetailActivity_ViewBinding(final HomeworkRankCountDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if a view is missing or has the wrong type, instead of
    // leaving a null field.
    target.titlePrefixText = Utils.findRequiredViewAsType(source, R.id.title_prefix_text, "field 'titlePrefixText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.studentNameText = Utils.findRequiredViewAsType(source, R.id.student_name_text, "field 'studentNameText'", TextView.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
    target.undoneText = Utils.findRequiredViewAsType(source, R.id.undone_text, "field 'undoneText'", TextView.class);
    target.doneText = Utils.findRequiredViewAsType(source, R.id.done_text, "field 'doneText'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast to TextView
    // for the field.
    view = Utils.findRequiredView(source, R.id.beginDate_text, "field 'beginDateText' and method 'toDate'");
    target.beginDateText = Utils.castView(view, R.id.beginDate_text, "field 'beginDateText'", TextView.class);
    view2131296429 = view;
    // The debouncing listener drops rapid repeat clicks before the activity's handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.endDate_text, "field 'endDateText' and method 'toTime'");
    target.endDateText = Utils.castView(view, R.id.endDate_text, "field 'endDateText'", TextView.class);
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_search_btn, "method 'customSearch'");
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.undone_layout, "method 'toTypeListUndone'");
    view2131298286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTypeListUndone();
      }
    });
    view = Utils.findRequiredView(source, R.id.done_layout, "method 'toTypeListDone'");
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTypeListDone();
      }
    });
    // Both buttons call the same handler and pass the clicked view, so the handler can choose its
    // action by id.
    view = Utils.findRequiredView(source, R.id.user_time_btn, "method 'onViewClicked'");
    view2131298299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_statistics_btn, "method 'onViewClicked'");
    view2131297814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkRankCountDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the bound views.
    target.titlePrefixText = null;
    target.titleText = null;
    target.studentNameText = null;
    target.mDataListView = null;
    target.undoneText = null;
    target.doneText = null;
    target.beginDateText = null;
    target.endDateText = null;

    // Removing each listener drops the listener's reference to the activity, then the stored view
    // is released.
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131298286.setOnClickListener(null);
    view2131298286 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131298299.setOnClickListener(null);
    view2131298299 = null;
    view2131297814.setOnClickListener(null);
    view2131297814 = null;
  }
}
