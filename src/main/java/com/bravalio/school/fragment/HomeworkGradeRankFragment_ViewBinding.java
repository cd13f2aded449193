/*
 * Connects HomeworkGradeRankFragment's view fields and click handlers to the inflated layout, and
 * undoes that on unbind. The constructor looks up each view by id in source and casts it to the
 * field's type. For clickable views it keeps the view in one of the view-prefixed fields and
 * attaches a DebouncingOnClickListener that calls the matching fragment method. unbind clears the
 * target, nulls each view field on the fragment, then detaches and drops each stored clickable
 * view. It can run only once per binding.
 */
package com.bravalio.school.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class HomeworkGradeRankFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. null marks the binding as cleared.
   */
  private HomeworkGradeRankFragment target;

  /**
   * This field and the other view-prefixed ones below keep the clickable views only so that unbind
   * can remove their listeners.
   */
  private View view2131297655;

  private View view2131296568;

  private View view2131296555;

  private View view2131297287;

  private View view2131296426;

  private View view2131296632;

  private View view2131296633;

  private View view2131296413;

  private View view2131296666;

  private View view2131296429;

  private View view2131296739;

  public HomeworkGradeRankFragment_ViewBinding(final HomeworkGradeRankFragment target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife throws an IllegalStateException, built from the description string, when the id
    // is missing or the view has another type. A layout change that drops one of these ids fails
    // here, at bind time.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    target.subjectText = Utils.findRequiredViewAsType(source, R.id.subject_text, "field 'subjectText'", TextView.class);
    target.classText = Utils.findRequiredViewAsType(source, R.id.class_text, "field 'classText'", TextView.class);
    target.searchTitleEt = Utils.findRequiredViewAsType(source, R.id.search_title_et, "field 'searchTitleEt'", EditText.class);
    // Looked up once and then cast, because the same view both fills the field and receives the
    // click listener. The description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'doSearch'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    view2131297655 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before its previous
    // click has finished being handled. Rapid taps therefore do not start doSearch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_subject_layout, "field 'chooseSubjectLayout' and method 'toChooseSubject'");
    target.chooseSubjectLayout = Utils.castView(view, R.id.choose_subject_layout, "field 'chooseSubjectLayout'", LinearLayout.class);
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChooseSubject();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_class_layout, "field 'chooseClassLayout' and method 'toChooseClass'");
    target.chooseClassLayout = Utils.castView(view, R.id.choose_class_layout, "field 'chooseClassLayout'", LinearLayout.class);
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChooseClass();
      }
    });
    view = Utils.findRequiredView(source, R.id.now_month_rb, "field 'nowMonthRb' and method 'onRadioButtonClicked'");
    target.nowMonthRb = Utils.castView(view, R.id.now_month_rb, "field 'nowMonthRb'", RadioButton.class);
    view2131297287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked View into the RadioButton that onRadioButtonClicked expects.
        // All three range buttons share that handler, which tells them apart by id.
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.before_month_rb, "field 'beforeMonthRb' and method 'onRadioButtonClicked'");
    target.beforeMonthRb = Utils.castView(view, R.id.before_month_rb, "field 'beforeMonthRb'", RadioButton.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    // This custom-range button only shows or hides the custom panel through onRadioButtonClicked.
    // The date search itself runs from custom_search_btn below.
    view = Utils.findRequiredView(source, R.id.custom_rb, "field 'customRb' and method 'onRadioButtonClicked'");
    target.customRb = Utils.castView(view, R.id.custom_rb, "field 'customRb'", RadioButton.class);
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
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
    // The custom panel has no handler, so it is only looked up and cast.
    target.customLayout = Utils.findRequiredViewAsType(source, R.id.custom_layout, "field 'customLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.asc_rb, "field 'ascRb' and method 'onViewClicked'");
    target.ascRb = Utils.castView(view, R.id.asc_rb, "field 'ascRb'", RadioButton.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes a plain View, so no cast is needed. Both order buttons go to it, and
        // it switches on the id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.desc_rb, "field 'descRb' and method 'onViewClicked'");
    target.descRb = Utils.castView(view, R.id.desc_rb, "field 'descRb'", RadioButton.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tapping the begin-date label opens the first picker through toDate, and the end-date label
    // below opens the second through toTime.
    view = Utils.findRequiredView(source, R.id.beginDate_text, "field 'beginDateText' and method 'toDate'");
    target.beginDateText = Utils.castView(view, R.id.beginDate_text, "field 'beginDateText'", TextView.class);
    view2131296429 = view;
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
  }

  @Override
  public void unbind() {
    HomeworkGradeRankFragment target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the guard above catches any later call.
    this.target = null;

    target.mainLayout = null;
    target.mDataListView = null;
    target.dataLayout = null;
    target.subjectText = null;
    target.classText = null;
    target.searchTitleEt = null;
    target.searchBtn = null;
    target.chooseSubjectLayout = null;
    target.chooseClassLayout = null;
    target.nowMonthRb = null;
    target.beforeMonthRb = null;
    target.customRb = null;
    target.customSearchBtn = null;
    target.customLayout = null;
    target.ascRb = null;
    target.descRb = null;
    target.beginDateText = null;
    target.endDateText = null;

    // The anonymous listeners capture the fragment. Removing them means these views no longer keep
    // a path back to it after the bindings are cleared.
    view2131297655.setOnClickListener(null);
    view2131297655 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
  }
}
