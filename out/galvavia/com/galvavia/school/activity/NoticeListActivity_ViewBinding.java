/*
 * Binds NoticeListActivity's fields to views under a root view and routes clicks on twelve views
 * to the activity's handler methods. The handlers cover the date fields, the add button, the
 * search buttons, three checkboxes and four radio buttons. Each clickable view is kept in its own
 * field, so unbind() can detach every listener after nulling the activity's fields and its own
 * target. The constructor must run before the activity touches any bound field. unbind() may be
 * called once only.
 */
package com.galvavia.school.activity;

import android.view.View;
import android.widget.CheckBox;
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

import com.galvavia.school.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class NoticeListActivity_ViewBinding implements Unbinder {
  private NoticeListActivity target;

  /**
   * Each view-typed field below holds one clickable view until unbind(), so its listener can be
   * removed; the anonymous listeners capture the activity.
   */
  private View view2131296377;

  private View view2131296637;

  private View view2131296746;

  private View view2131297071;

  private View view2131296353;

  private View view2131297036;

  private View view2131297489;

  private View view2131297930;

  private View view2131297052;

  private View view2131296557;

  private View view2131297358;

  private View view2131296558;

  /**
   * Searches from the window's decor view, so any view in the activity's layout can be found.
   */
  public NoticeListActivity_ViewBinding(NoticeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up in order. A required view that is missing makes the lookup throw at that
   * point, so fields assigned before it stay set and later ones are never assigned.
   */
  public NoticeListActivity_ViewBinding(final NoticeListActivity target, View source) {
    this.target = target;

    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
    target.searchTitleEt = Utils.findRequiredViewAsType(source, R.id.search_title_et, "field 'searchTitleEt'", EditText.class);
    // mMaskView is bound as a plain View, so no type check is made for it.
    target.mMaskView = Utils.findRequiredView(source, R.id.mask_view, "field 'mMaskView'");
    target.customLayout = Utils.findRequiredViewAsType(source, R.id.custom_layout, "field 'customLayout'", LinearLayout.class);
    // beginDate_text is both a field and a click target. It is found once as a View, then castView
    // checks it is a TextView, so the field and the listener refer to the same instance.
    view2131296377 = Utils.findRequiredView(source, R.id.beginDate_text, "field 'beginDateText' and method 'toDate'");
    target.beginDateText = Utils.castView(view2131296377, R.id.beginDate_text, "field 'beginDateText'", TextView.class);
    view2131296377.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDate();
      }
    });
    // endDate_text is handled the same way; its clicks go to toTime, not a date-named handler.
    view2131296637 = Utils.findRequiredView(source, R.id.endDate_text, "field 'endDateText' and method 'toTime'");
    target.endDateText = Utils.castView(view2131296637, R.id.endDate_text, "field 'endDateText'", TextView.class);
    view2131296637.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTime();
      }
    });
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipyRefreshLayout.class);
    target.headerRightLayout = Utils.findRequiredViewAsType(source, R.id.header_right_layout, "field 'headerRightLayout'", LinearLayout.class);
    // Only header_right_btn gets the listener here. Its container, headerRightLayout, is bound as
    // a field above without one.
    view2131296746 = Utils.findRequiredView(source, R.id.header_right_btn, "method 'toAdd'");
    view2131296746.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAdd();
      }
    });
    // notice_cb, announcement_cb and me_cb all call onCheckBoxClicked. castParam casts the clicked
    // view to CheckBox, and the handler tells the three apart by the view it receives.
    view2131297071 = Utils.findRequiredView(source, R.id.notice_cb, "method 'onCheckBoxClicked'");
    view2131297071.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClicked((CheckBox) Utils.castParam(p0, "doClick", 0, "onCheckBoxClicked", 0));
      }
    });
    view2131296353 = Utils.findRequiredView(source, R.id.announcement_cb, "method 'onCheckBoxClicked'");
    view2131296353.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClicked((CheckBox) Utils.castParam(p0, "doClick", 0, "onCheckBoxClicked", 0));
      }
    });
    view2131297036 = Utils.findRequiredView(source, R.id.me_cb, "method 'onCheckBoxClicked'");
    view2131297036.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClicked((CheckBox) Utils.castParam(p0, "doClick", 0, "onCheckBoxClicked", 0));
      }
    });
    // today_rb, week_rb, month_rb and custom_rb share onRadioButtonClicked. Each click passes the
    // clicked view, cast to RadioButton by castParam.
    view2131297489 = Utils.findRequiredView(source, R.id.today_rb, "method 'onRadioButtonClicked'");
    view2131297489.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked((RadioButton) Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0));
      }
    });
    view2131297930 = Utils.findRequiredView(source, R.id.week_rb, "method 'onRadioButtonClicked'");
    view2131297930.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked((RadioButton) Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0));
      }
    });
    view2131297052 = Utils.findRequiredView(source, R.id.month_rb, "method 'onRadioButtonClicked'");
    view2131297052.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked((RadioButton) Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0));
      }
    });
    view2131296557 = Utils.findRequiredView(source, R.id.custom_rb, "method 'onRadioButtonClicked'");
    view2131296557.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked((RadioButton) Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0));
      }
    });
    // The handler is called by its name as spelled, searchByTitlte; renaming it means updating
    // this binding too.
    view2131297358 = Utils.findRequiredView(source, R.id.search_btn, "method 'searchByTitlte'");
    view2131297358.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchByTitlte();
      }
    });
    view2131296558 = Utils.findRequiredView(source, R.id.custom_search_btn, "method 'customSearch'");
    view2131296558.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customSearch();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local, then nulling the field, makes a repeated unbind() fail with
    // IllegalStateException instead of clearing twice.
    NoticeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDataListView = null;
    target.searchTitleEt = null;
    target.mMaskView = null;
    target.customLayout = null;
    target.beginDateText = null;
    target.endDateText = null;
    target.dataLayout = null;
    target.mainLayout = null;
    target.refreshLayout = null;
    target.headerRightLayout = null;

    // Each listener is set to null before its field is dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
    view2131297930.setOnClickListener(null);
    view2131297930 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
  }
}
