/*
 * Connects the done-rank fragment to its inflated layout. The constructor finds each required view
 * by id, casts it to its declared widget type and assigns it to the fragment's field. For eleven
 * clickable views it also installs a debouncing click listener that forwards to the fragment's
 * handler. The three period radio buttons pass the clicked view cast to RadioButton, while the two
 * order buttons pass the raw View. unbind runs once, clearing every field and every listener.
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

public class HomeworkDoneRankFragment_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind, so a second call is detected.
   */
  private HomeworkDoneRankFragment target;

  /**
   * Each of these View fields keeps a clickable view only so unbind can remove its listener.
   */
  private View searchBtnView;

  private View chooseSubjectView;

  private View chooseClassView;

  private View nowMonthView;

  private View beforeMonthView;

  private View customRbView;

  private View customSearchView;

  private View ascView;

  private View descView;

  private View beginDateView;

  private View endDateView;

  public HomeworkDoneRankFragment_ViewBinding(final HomeworkDoneRankFragment target,
      View source) {
    this.target = target;

    View view;
    // The quoted descriptions name the field or method in the error raised when a required id is
    // missing from the layout.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    target.subjectText = Utils.findRequiredViewAsType(source, R.id.subject_text, "field 'subjectText'", TextView.class);
    target.classText = Utils.findRequiredViewAsType(source, R.id.class_text, "field 'classText'", TextView.class);
    target.searchTitleEt = Utils.findRequiredViewAsType(source, R.id.search_title_et, "field 'searchTitleEt'", EditText.class);
    // One lookup serves both the field and the click handler; castView then checks the view's
    // type.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'doSearch'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_subject_layout, "field 'chooseSubjectLayout' and method 'toChooseSubject'");
    target.chooseSubjectLayout = Utils.castView(view, R.id.choose_subject_layout, "field 'chooseSubjectLayout'", LinearLayout.class);
    chooseSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChooseSubject();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_class_layout, "field 'chooseClassLayout' and method 'toChooseClass'");
    target.chooseClassLayout = Utils.castView(view, R.id.choose_class_layout, "field 'chooseClassLayout'", LinearLayout.class);
    chooseClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChooseClass();
      }
    });
    view = Utils.findRequiredView(source, R.id.now_month_rb, "field 'nowMonthRb' and method 'onRadioButtonClicked'");
    target.nowMonthRb = Utils.castView(view, R.id.now_month_rb, "field 'nowMonthRb'", RadioButton.class);
    nowMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam converts the clicked view to the handler's RadioButton parameter. All three
        // period buttons take this path into one handler, which switches on the id.
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.before_month_rb, "field 'beforeMonthRb' and method 'onRadioButtonClicked'");
    target.beforeMonthRb = Utils.castView(view, R.id.before_month_rb, "field 'beforeMonthRb'", RadioButton.class);
    beforeMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_rb, "field 'customRb' and method 'onRadioButtonClicked'");
    target.customRb = Utils.castView(view, R.id.custom_rb, "field 'customRb'", RadioButton.class);
    customRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_search_btn, "field 'customSearchBtn' and method 'customSearch'");
    target.customSearchBtn = Utils.castView(view, R.id.custom_search_btn, "field 'customSearchBtn'", TextView.class);
    customSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customSearch();
      }
    });
    // Bound as a field only, with no click handler; the fragment toggles its visibility.
    target.customLayout = Utils.findRequiredViewAsType(source, R.id.custom_layout, "field 'customLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.asc_rb, "field 'ascRb' and method 'onViewClicked'");
    target.ascRb = Utils.castView(view, R.id.asc_rb, "field 'ascRb'", RadioButton.class);
    ascView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes a plain View and reads its id to choose asc or desc.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.desc_rb, "field 'descRb' and method 'onViewClicked'");
    target.descRb = Utils.castView(view, R.id.desc_rb, "field 'descRb'", RadioButton.class);
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.beginDate_text, "field 'beginDateText' and method 'toDate'");
    target.beginDateText = Utils.castView(view, R.id.beginDate_text, "field 'beginDateText'", TextView.class);
    beginDateView = view;
    // toDate opens the begin-date picker and toTime the end-date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.endDate_text, "field 'endDateText' and method 'toTime'");
    target.endDateText = Utils.castView(view, R.id.endDate_text, "field 'endDateText'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTime();
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkDoneRankFragment target = this.target;
    // A repeated unbind fails at once rather than touching the views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target was copied into a local before the field was cleared, so these writes still reach
    // the fragment.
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

    // Removing the listeners drops the views' references to the anonymous handlers, which hold the
    // fragment.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    chooseSubjectView.setOnClickListener(null);
    chooseSubjectView = null;
    chooseClassView.setOnClickListener(null);
    chooseClassView = null;
    nowMonthView.setOnClickListener(null);
    nowMonthView = null;
    beforeMonthView.setOnClickListener(null);
    beforeMonthView = null;
    customRbView.setOnClickListener(null);
    customRbView = null;
    customSearchView.setOnClickListener(null);
    customSearchView = null;
    ascView.setOnClickListener(null);
    ascView = null;
    descView.setOnClickListener(null);
    descView = null;
    beginDateView.setOnClickListener(null);
    beginDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
  }
}
