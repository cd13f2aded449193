/*
 * Binds the home screen's nine views by id. The cookbook label, history, statistics and
 * send-cookbook views also send their clicks to onViewClicked through debouncing listeners. unbind
 * sets every bound field to null and removes those four listeners.
 */
package com.galvavia.school.activity.dietary;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvavia.school.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DietaryManageHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws IllegalStateException.
   */
  private DietaryManageHomeActivity target;

  /**
   * Each of the four clickable views is kept so unbind can detach its listener.
   */
  private View view7f09015b;

  private View view7f09025a;

  private View view7f09057d;

  private View view7f090718;

  public DietaryManageHomeActivity_ViewBinding(DietaryManageHomeActivity target) {
    // Looks up ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DietaryManageHomeActivity_ViewBinding(final DietaryManageHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView then castView: the lookup and the type check each report this field by name
    // if they fail.
    view = Utils.findRequiredView(source, R.id.cookbook_layout, "field 'cookbookLayout' and method 'onViewClicked'");
    target.cookbookLayout = Utils.castView(view, R.id.cookbook_layout, "field 'cookbookLayout'", TextView.class);
    view7f09015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are found and cast in one step.
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'dataListView'", RecyclerView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.history_btn, "field 'historyBtn' and method 'onViewClicked'");
    target.historyBtn = Utils.castView(view, R.id.history_btn, "field 'historyBtn'", TextView.class);
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.statistics_btn, "field 'statisticsBtn' and method 'onViewClicked'");
    target.statisticsBtn = Utils.castView(view, R.id.statistics_btn, "field 'statisticsBtn'", TextView.class);
    view7f09057d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_cookbook, "field 'tvSendCookbook' and method 'onViewClicked'");
    target.tvSendCookbook = Utils.castView(view, R.id.tv_send_cookbook, "field 'tvSendCookbook'", TextView.class);
    view7f090718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.todayText = Utils.findRequiredViewAsType(source, R.id.today_text, "field 'todayText'", TextView.class);
    // Every field is assigned inside this constructor, which is why the activity binds before init
    // uses todayText and smartRefreshLayout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DietaryManageHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails at the check above instead of nulling fields
    // twice.
    this.target = null;

    target.cookbookLayout = null;
    target.dataListView = null;
    target.dataLayout = null;
    target.mainLayout = null;
    target.historyBtn = null;
    target.statisticsBtn = null;
    target.tvSendCookbook = null;
    target.todayText = null;
    target.smartRefreshLayout = null;

    // Removing the listeners drops their captured references to the activity, so the closed screen
    // is not kept alive through its views.
    view7f09015b.setOnClickListener(null);
    view7f09015b = null;
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
    view7f09057d.setOnClickListener(null);
    view7f09057d = null;
    view7f090718.setOnClickListener(null);
    view7f090718 = null;
  }
}
