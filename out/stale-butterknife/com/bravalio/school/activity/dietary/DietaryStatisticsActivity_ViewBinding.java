/*
 * Binds a DietaryStatisticsActivity's period selector and custom date range. Four radio buttons,
 * rbToday, rbWeek, rbMonth and rbCustom, share onRadioButtonClicked, which receives the clicked
 * view cast to RadioButton. rbLeft, rbRight and tabGroup are assigned without listeners. The
 * begin-date, end-date and search views call toDate, toTime and customSearch. The seven clickable
 * views are kept in fields so that unbind can remove all seven listeners after nulling the
 * thirteen activity fields.
 */
package com.bravalio.school.activity.dietary;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class DietaryStatisticsActivity_ViewBinding implements Unbinder {
  private DietaryStatisticsActivity target;

  private View view7f0904b4;

  private View view7f0904b5;

  private View view7f0904b2;

  private View view7f0904b0;

  private View view7f090668;

  private View view7f0906ab;

  private View view7f090692;

  public DietaryStatisticsActivity_ViewBinding(DietaryStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every listener below captures this final target, which is why unbind detaches the listeners as
   * well as nulling the fields.
   */
  public DietaryStatisticsActivity_ViewBinding(final DietaryStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_today, "field 'rbToday' and method 'onRadioButtonClicked'");
    target.rbToday = Utils.castView(view, R.id.rb_today, "field 'rbToday'", RadioButton.class);
    view7f0904b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a RadioButton and throws an
        // IllegalStateException naming doClick and onRadioButtonClicked if it is not. Here p0 is
        // the rb_today view just cast above, so the check passes.
        target.onRadioButtonClicked(Utils.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_week, "field 'rbWeek' and method 'onRadioButtonClicked'");
    target.rbWeek = Utils.castView(view, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    view7f0904b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as rbToday; the activity learns which button was pressed only through the
        // argument.
        target.onRadioButtonClicked(Utils.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_month, "field 'rbMonth' and method 'onRadioButtonClicked'");
    target.rbMonth = Utils.castView(view, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    view7f0904b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(Utils.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_custom, "field 'rbCustom' and method 'onRadioButtonClicked'");
    target.rbCustom = Utils.castView(view, R.id.rb_custom, "field 'rbCustom'", RadioButton.class);
    view7f0904b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(Utils.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    // rbLeft, rbRight and tabGroup are only assigned; no listener is attached to them in this
    // binding, so unbind only nulls them.
    target.rbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'rbLeft'", RadioButton.class);
    target.rbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'rbRight'", RadioButton.class);
    target.tabGroup = Utils.findRequiredViewAsType(source, R.id.tab_group, "field 'tabGroup'", RadioGroup.class);
    // The begin-date view calls toDate with no argument; the view itself is not passed on.
    view = Utils.findRequiredView(source, R.id.tv_begin_date, "field 'tvBeginDate' and method 'toDate'");
    target.tvBeginDate = Utils.castView(view, R.id.tv_begin_date, "field 'tvBeginDate'", TextView.class);
    view7f090668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDate();
      }
    });
    // Clicks on the end-date view run toTime, not toDate, so the two date views reach different
    // methods.
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'toTime'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view7f0906ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTime();
      }
    });
    // customSearch takes no argument; tvCustomSearch is both a field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_custom_search, "field 'tvCustomSearch' and method 'customSearch'");
    target.tvCustomSearch = Utils.castView(view, R.id.tv_custom_search, "field 'tvCustomSearch'", TextView.class);
    view7f090692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customSearch();
      }
    });
    target.customLayout = Utils.findRequiredViewAsType(source, R.id.custom_layout, "field 'customLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    // mainLayout and flContainer are both FrameLayouts. Each is type-checked separately, so a view
    // of another type at either id throws.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DietaryStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbToday = null;
    target.rbWeek = null;
    target.rbMonth = null;
    target.rbCustom = null;
    target.rbLeft = null;
    target.rbRight = null;
    target.tabGroup = null;
    target.tvBeginDate = null;
    target.tvEndDate = null;
    target.tvCustomSearch = null;
    target.customLayout = null;
    target.mainLayout = null;
    target.flContainer = null;

    // Each of the seven listener views is detached and then its reference dropped, so no held view
    // keeps a listener that points at the activity.
    view7f0904b4.setOnClickListener(null);
    view7f0904b4 = null;
    view7f0904b5.setOnClickListener(null);
    view7f0904b5 = null;
    view7f0904b2.setOnClickListener(null);
    view7f0904b2 = null;
    view7f0904b0.setOnClickListener(null);
    view7f0904b0 = null;
    view7f090668.setOnClickListener(null);
    view7f090668 = null;
    view7f0906ab.setOnClickListener(null);
    view7f0906ab = null;
    view7f090692.setOnClickListener(null);
    view7f090692 = null;
  }
}
