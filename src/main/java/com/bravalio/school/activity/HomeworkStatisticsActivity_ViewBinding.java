/*
 * Connects HomeworkStatisticsActivity to its layout. The constructor looks up each required view
 * under the given root and stores it in the activity's fields. It also wires click listeners that
 * call toDate, toTime, onRadioButtonClicked or customSearch. Each clickable view is kept in a
 * field of its own, so that unbind can later remove its listener. unbind may run once: it clears
 * the activity's view fields and all six listeners, then drops the target.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class HomeworkStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private HomeworkStatisticsActivity target;

  /**
   * This field and the five after it hold the views that were given click listeners, one each, so
   * unbind can detach them.
   */
  private View view2131296429;

  private View view2131296739;

  private View view2131297287;

  private View view2131296426;

  private View view2131296632;

  private View view2131296633;

  public HomeworkStatisticsActivity_ViewBinding(HomeworkStatisticsActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkStatisticsActivity_ViewBinding(final HomeworkStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type; the quoted text names the field in that error.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    // beginDate_text is both a bound field and a click target, so it is looked up once as a plain
    // View and then cast.
    view = Utils.findRequiredView(source, R.id.beginDate_text, "field 'beginDateText' and method 'toDate'");
    target.beginDateText = Utils.castView(view, R.id.beginDate_text, "field 'beginDateText'", TextView.class);
    view2131296429 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // open the picker twice.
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
    target.customLayout = Utils.findRequiredViewAsType(source, R.id.custom_layout, "field 'customLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.now_month_rb, "method 'onRadioButtonClicked'");
    view2131297287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to RadioButton for onRadioButtonClicked and fails with
        // an error if it is not one.
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.before_month_rb, "method 'onRadioButtonClicked'");
    view2131296426 = view;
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
    view = Utils.findRequiredView(source, R.id.custom_search_btn, "method 'customSearch'");
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customSearch();
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkStatisticsActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.mDataListView = null;
    target.dataLayout = null;
    target.beginDateText = null;
    target.endDateText = null;
    target.customLayout = null;

    // Listeners are removed before the stored views are dropped, so none of them can call into the
    // released activity.
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
  }
}
