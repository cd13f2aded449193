/*
 * Looks up seven views of a DietaryChooseTypeActivity and stores each in a field of the activity.
 * The header right button also triggers submission: its clicks run doSubmit. The constructor walks
 * the ids in order and stops with an exception at the first missing or wrongly typed view, leaving
 * the earlier fields already set. unbind nulls all seven fields and removes the one click
 * listener.
 */
package com.bravalio.school.activity.dietary;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class DietaryChooseTypeActivity_ViewBinding implements Unbinder {
  private DietaryChooseTypeActivity target;

  private View view7f090264;

  public DietaryChooseTypeActivity_ViewBinding(DietaryChooseTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DietaryChooseTypeActivity_ViewBinding(final DietaryChooseTypeActivity target, View source) {
    this.target = target;

    View view;
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.headerBackBtn = Utils.findRequiredViewAsType(source, R.id.header_back_btn, "field 'headerBackBtn'", ImageButton.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both.
    // castView then checks that the view is a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'doSubmit'");
    target.headerRightBtn = Utils.castView(view, R.id.header_right_btn, "field 'headerRightBtn'", TextView.class);
    view7f090264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSubmit();
      }
    });
    target.headerRightLayout = Utils.findRequiredViewAsType(source, R.id.header_right_layout, "field 'headerRightLayout'", LinearLayout.class);
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'dataListView'", ListView.class);
  }

  @Override
  public void unbind() {
    DietaryChooseTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataLayout = null;
    target.mainLayout = null;
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.dataListView = null;

    // The listener captures target, so removing it stops the button from keeping the activity
    // reachable after unbind.
    view7f090264.setOnClickListener(null);
    view7f090264 = null;
  }
}
