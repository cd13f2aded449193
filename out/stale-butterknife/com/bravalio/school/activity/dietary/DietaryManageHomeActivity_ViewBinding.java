/*
 * Attaches a DietaryManageHomeActivity to nine views. cookbookLayout, historyBtn, statisticsBtn
 * and tvSendCookbook are TextViews that fill a field and also send clicks, with the pressed view,
 * to onViewClicked. The list, the two layouts, todayText and the SmartRefreshLayout are only
 * looked up and assigned. Lookups run in order and throw at the first missing id or wrong type.
 * unbind nulls every field on the activity, then removes the four listeners and drops the views
 * kept for them.
 */
package com.bravalio.school.activity.dietary;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravalio.school.R;

public class DietaryManageHomeActivity_ViewBinding implements Unbinder {
  private DietaryManageHomeActivity target;

  private View view7f090167;

  private View view7f09026a;

  private View view7f0905c3;

  private View view7f09077c;

  public DietaryManageHomeActivity_ViewBinding(DietaryManageHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DietaryManageHomeActivity_ViewBinding(final DietaryManageHomeActivity target, View source) {
    this.target = target;

    View view;
    // The view at R.id.cookbook_layout must be a TextView or a subclass, since castView checks the
    // type and throws otherwise.
    view = Utils.findRequiredView(source, R.id.cookbook_layout, "field 'cookbookLayout' and method 'onViewClicked'");
    target.cookbookLayout = Utils.castView(view, R.id.cookbook_layout, "field 'cookbookLayout'", TextView.class);
    view7f090167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without handlers need only findRequiredViewAsType, which combines the lookup and the
    // type check.
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'dataListView'", RecyclerView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.history_btn, "field 'historyBtn' and method 'onViewClicked'");
    target.historyBtn = Utils.castView(view, R.id.history_btn, "field 'historyBtn'", TextView.class);
    view7f09026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.statistics_btn, "field 'statisticsBtn' and method 'onViewClicked'");
    target.statisticsBtn = Utils.castView(view, R.id.statistics_btn, "field 'statisticsBtn'", TextView.class);
    view7f0905c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_cookbook, "field 'tvSendCookbook' and method 'onViewClicked'");
    target.tvSendCookbook = Utils.castView(view, R.id.tv_send_cookbook, "field 'tvSendCookbook'", TextView.class);
    view7f09077c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.todayText = Utils.findRequiredViewAsType(source, R.id.today_text, "field 'todayText'", TextView.class);
    // The field name differs from the id smart_refresh, and the description string uses the field
    // name, so an error points at the activity field.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DietaryManageHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // The four listener views are cleared after the fields. The order between the two groups does
    // not matter, because the listeners are removed through these separate references, not through
    // the nulled fields.
    view7f090167.setOnClickListener(null);
    view7f090167 = null;
    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
    view7f0905c3.setOnClickListener(null);
    view7f0905c3 = null;
    view7f09077c.setOnClickListener(null);
    view7f09077c = null;
  }
}
