/*
 * Connects HomeworkHomeActivity's annotated fields and click methods to views in its layout. The
 * constructor finds each required view, stores it in the activity field, and attaches a
 * DebouncingOnClickListener that calls the matching method. The view references are kept so that
 * unbind can detach those listeners and null every bound field, after which the binding cannot be
 * used again.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.bravalio.school.R;

public class HomeworkHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks it to reject a second call.
   */
  private HomeworkHomeActivity target;

  /**
   * Held only so that unbind can remove the click listener set on this view; the other view fields
   * below serve the same purpose.
   */
  private View view2131296429;

  private View view2131296739;

  private View view2131296633;

  private View view2131296868;

  private View view2131297731;

  private View view2131297738;

  private View view2131298341;

  private View view2131297227;

  private View view2131296632;

  public HomeworkHomeActivity_ViewBinding(HomeworkHomeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkHomeActivity_ViewBinding(final HomeworkHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'dataListView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipyRefreshLayout.class);
    // The begin-date view is both a field and a click target, so it is found once, cast for the
    // field, then given the listener.
    view = Utils.findRequiredView(source, R.id.beginDate_text, "field 'beginDateText' and method 'toDate'");
    target.beginDateText = Utils.castView(view, R.id.beginDate_text, "field 'beginDateText'", TextView.class);
    view2131296429 = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // opens the picker only once.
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
    view = Utils.findRequiredView(source, R.id.custom_search_btn, "field 'customSearchBtn' and method 'customSearch'");
    target.customSearchBtn = Utils.castView(view, R.id.custom_search_btn, "field 'customSearchBtn'", TextView.class);
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customSearch();
      }
    });
    target.customLayout = Utils.findRequiredViewAsType(source, R.id.custom_layout, "field 'customLayout'", LinearLayout.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    // The header and navigation buttons are only click targets; no field receives them.
    view = Utils.findRequiredView(source, R.id.header_right_btn, "method 'toAdd'");
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.statistics_btn, "method 'toStatistics'");
    view2131297731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toStatistics();
      }
    });
    view = Utils.findRequiredView(source, R.id.student_rank_btn, "method 'toRank'");
    view2131297738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRank();
      }
    });
    view = Utils.findRequiredView(source, R.id.week_rb, "method 'onRadioButtonClicked'");
    view2131298341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to RadioButton for onRadioButtonClicked, which all
        // three range buttons share.
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.month_rb, "method 'onRadioButtonClicked'");
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_rb, "method 'onRadioButtonClicked'");
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkHomeActivity target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataListView = null;
    target.refreshLayout = null;
    target.beginDateText = null;
    target.endDateText = null;
    target.customSearchBtn = null;
    target.customLayout = null;
    target.dataLayout = null;
    target.mainLayout = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity.
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131297731.setOnClickListener(null);
    view2131297731 = null;
    view2131297738.setOnClickListener(null);
    view2131297738 = null;
    view2131298341.setOnClickListener(null);
    view2131298341 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
  }
}
