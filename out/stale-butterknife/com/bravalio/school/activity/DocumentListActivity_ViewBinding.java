/*
 * Binds a DocumentListActivity to its layout. It finds required views by id, stores them in the
 * activity's fields, and attaches debounced click listeners that call the activity's date, period
 * radio-button and search handlers. The two-argument constructor does all the work; the
 * one-argument form uses the window's decor view as the search root. unbind() reverses this: it
 * nulls the activity's view fields, removes every listener it attached and drops the views it
 * kept. It may run only once, since a second call throws IllegalStateException.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.EditText;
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

public class DocumentListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private DocumentListActivity target;

  /**
   * Each of these views is kept only so unbind() can detach the click listener set on it.
   */
  private View viewBeginDate;

  private View viewEndDate;

  private View viewTodayRb;

  private View viewWeekRb;

  private View viewMonthRb;

  private View viewCustomRb;

  private View viewCustomSearchBtn;

  /**
   * Searches the whole window, so the activity's content view must already be set or the required
   * lookups fail.
   */
  public DocumentListActivity_ViewBinding(DocumentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DocumentListActivity_ViewBinding(final DocumentListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
    target.searchTitleEt = Utils.findRequiredViewAsType(source, R.id.search_title_et, "field 'searchTitleEt'", EditText.class);
    target.mMaskView = Utils.findRequiredView(source, R.id.mask_view, "field 'mMaskView'");
    target.customLayout = Utils.findRequiredViewAsType(source, R.id.custom_layout, "field 'customLayout'", LinearLayout.class);
    // The begin-date view is both a field and a click target, so it is found once as a plain View,
    // cast for the field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.beginDate_text, "field 'beginDateText' and method 'toDate'");
    target.beginDateText = Utils.castView(view, R.id.beginDate_text, "field 'beginDateText'", TextView.class);
    viewBeginDate = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap calls
    // toDate only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDate();
      }
    });
    // The end-date view is wired to toTime, as named here.
    view = Utils.findRequiredView(source, R.id.endDate_text, "field 'endDateText' and method 'toTime'");
    target.endDateText = Utils.castView(view, R.id.endDate_text, "field 'endDateText'", TextView.class);
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTime();
      }
    });
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipyRefreshLayout.class);
    // The today, week, month and custom radio buttons bind no field, only a click. All four call
    // the same onRadioButtonClicked, which receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.today_rb, "method 'onRadioButtonClicked'");
    viewTodayRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to RadioButton and throws an error naming the method
        // and argument position if it is another type.
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.week_rb, "method 'onRadioButtonClicked'");
    viewWeekRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.month_rb, "method 'onRadioButtonClicked'");
    viewMonthRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_rb, "method 'onRadioButtonClicked'");
    viewCustomRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_search_btn, "method 'customSearch'");
    viewCustomSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customSearch();
      }
    });
  }

  @Override
  public void unbind() {
    DocumentListActivity target = this.target;
    // Reading and clearing target first makes a second unbind fail here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that reads these fields sees null.
    target.mDataListView = null;
    target.searchTitleEt = null;
    target.mMaskView = null;
    target.customLayout = null;
    target.beginDateText = null;
    target.endDateText = null;
    target.dataLayout = null;
    target.mainLayout = null;
    target.refreshLayout = null;

    // Listeners capture target, so they are removed before the kept views are dropped and no view
    // keeps the activity reachable through them.
    viewBeginDate.setOnClickListener(null);
    viewBeginDate = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
    viewTodayRb.setOnClickListener(null);
    viewTodayRb = null;
    viewWeekRb.setOnClickListener(null);
    viewWeekRb = null;
    viewMonthRb.setOnClickListener(null);
    viewMonthRb = null;
    viewCustomRb.setOnClickListener(null);
    viewCustomRb = null;
    viewCustomSearchBtn.setOnClickListener(null);
    viewCustomSearchBtn = null;
  }
}
