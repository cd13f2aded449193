/*
 * Binds DietaryChooseTypeActivity's header, layout and list views to its fields and sends clicks
 * on the header's right button to doSubmit. That button is both a field and a click target, so it
 * is looked up once, cast for the field and kept in view7f090253. unbind nulls every field,
 * detaches that listener, and throws if it is called twice.
 */
package com.galvavia.school.activity.dietary;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class DietaryChooseTypeActivity_ViewBinding implements Unbinder {
  private DietaryChooseTypeActivity target;

  private View view7f090253;

  public DietaryChooseTypeActivity_ViewBinding(DietaryChooseTypeActivity target) {
    // The decor view is used as the root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public DietaryChooseTypeActivity_ViewBinding(final DietaryChooseTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.headerBackBtn = Utils.findRequiredViewAsType(source, R.id.header_back_btn, "field 'headerBackBtn'", ImageButton.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // The view is found with findRequiredView and then castView, because the same view also gets a
    // listener. The description names both uses, for the error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'doSubmit'");
    target.headerRightBtn = Utils.castView(view, R.id.header_right_btn, "field 'headerRightBtn'", TextView.class);
    view7f090253 = view;
    // The debouncing listener drops the extra clicks of a burst, so doSubmit runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doSubmit();
      }
    });
    target.headerRightLayout = Utils.findRequiredViewAsType(source, R.id.header_right_layout, "field 'headerRightLayout'", LinearLayout.class);
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'dataListView'", ListView.class);
  }

  @Override public void unbind() {
    DietaryChooseTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call throw instead of clearing fields again.
    this.target = null;

    target.dataLayout = null;
    target.mainLayout = null;
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.dataListView = null;

    // Detaching the listener drops the button's reference to the activity, which the anonymous
    // listener captured through the final target parameter.
    view7f090253.setOnClickListener(null);
    view7f090253 = null;
  }
}
