package com.bravalio.school.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

/**
 * Binds the header views and list of HomeworkChooseClassActivity; any missing id throws during
 * construction.
 */
public class HomeworkChooseClassActivity_ViewBinding implements Unbinder {
  private HomeworkChooseClassActivity target;

  private View headerRightBtnView;

  public HomeworkChooseClassActivity_ViewBinding(HomeworkChooseClassActivity target) {
    // The lookup is rooted at the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkChooseClassActivity_ViewBinding(final HomeworkChooseClassActivity target,
      View source) {
    this.target = target;

    View view;
    target.headerBackBtn = Utils.findRequiredViewAsType(source, R.id.header_back_btn, "field 'headerBackBtn'", ImageButton.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // One view serves as both the headerRightBtn field and the doSubmit click target, so it is
    // found once and then cast.
    view = Utils.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'doSubmit'");
    target.headerRightBtn = Utils.castView(view, R.id.header_right_btn, "field 'headerRightBtn'", TextView.class);
    headerRightBtnView = view;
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
    HomeworkChooseClassActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.dataListView = null;

    // Removing the listener drops the view's reference to the activity.
    headerRightBtnView.setOnClickListener(null);
    headerRightBtnView = null;
  }
}
