/*
 * Wires a HomeworkStatisticsSubjectActivity to its layout. The constructor looks up ten views by
 * id and stores them in the activity's fields. It also attaches debounced click listeners that
 * pass taps on the two date texts, the three radio buttons and the search button to the activity's
 * toDate, toTime, onRadioButtonClicked and customSearch methods. The six clickable views are also
 * kept in this object's fields so that unbind can detach their listeners. Binding needs the
 * activity's content view to be set already, and unbind works once; a second call throws.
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

public class HomeworkStatisticsSubjectActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private HomeworkStatisticsSubjectActivity target;

  /**
   * Kept from the constructor so unbind can remove this view's listener; the five fields below do
   * the same for the other clickable views.
   */
  private View view7f0703a9;

  private View view7f070391;

  private View view7f0703a3;

  private View view7f070399;

  private View view7f070171;

  private View view7f070392;

  public HomeworkStatisticsSubjectActivity_ViewBinding(HomeworkStatisticsSubjectActivity target) {
    // Binds against the window's decor view, so the whole activity layout is searched; the layout
    // must already be inflated or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkStatisticsSubjectActivity_ViewBinding(final HomeworkStatisticsSubjectActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is not found under source or the view has
    // a different class; the quoted text only names the field in that error.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    target.titlePrefixText = Utils.findRequiredViewAsType(source, R.id.title_prefix_text, "field 'titlePrefixText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.classNameText = Utils.findRequiredViewAsType(source, R.id.class_name_text, "field 'classNameText'", TextView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'countText'", TextView.class);
    // The begin date text is both a bound field and a click target, so it is looked up once as a
    // plain View and then cast, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.beginDate_text, "field 'beginDateText' and method 'toDate'");
    target.beginDateText = Utils.castView(view, R.id.beginDate_text, "field 'beginDateText'", TextView.class);
    view7f0703a9 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // call toDate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDate();
      }
    });
    // Taps on the end date text go to toTime, not toDate.
    view = Utils.findRequiredView(source, R.id.endDate_text, "field 'endDateText' and method 'toTime'");
    target.endDateText = Utils.castView(view, R.id.endDate_text, "field 'endDateText'", TextView.class);
    view7f070391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTime();
      }
    });
    target.customLayout = Utils.findRequiredViewAsType(source, R.id.custom_layout, "field 'customLayout'", LinearLayout.class);
    // The three radio buttons share one handler; each listener casts the tapped view to
    // RadioButton and passes that button itself to onRadioButtonClicked.
    view = Utils.findRequiredView(source, R.id.now_month_rb, "method 'onRadioButtonClicked'");
    view7f0703a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.before_month_rb, "method 'onRadioButtonClicked'");
    view7f070399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_rb, "method 'onRadioButtonClicked'");
    view7f070171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    // The search button is looked up only for its click listener; the activity keeps no field for
    // it.
    view = Utils.findRequiredView(source, R.id.custom_search_btn, "method 'customSearch'");
    view7f070392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customSearch();
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkStatisticsSubjectActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are cleared, the activity no longer refers to the released layout's
    // views.
    target.mainLayout = null;
    target.mDataListView = null;
    target.dataLayout = null;
    target.titlePrefixText = null;
    target.titleText = null;
    target.classNameText = null;
    target.countText = null;
    target.beginDateText = null;
    target.endDateText = null;
    target.customLayout = null;

    // The listeners are removed because each anonymous listener captures target, so the views
    // would otherwise keep a reference to it.
    view7f0703a9.setOnClickListener(null);
    view7f0703a9 = null;
    view7f070391.setOnClickListener(null);
    view7f070391 = null;
    view7f0703a3.setOnClickListener(null);
    view7f0703a3 = null;
    view7f070399.setOnClickListener(null);
    view7f070399 = null;
    view7f070171.setOnClickListener(null);
    view7f070171 = null;
    view7f070392.setOnClickListener(null);
    view7f070392 = null;
  }
}
