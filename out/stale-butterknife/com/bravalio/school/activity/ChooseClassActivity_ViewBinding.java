/*
 * Binds ChooseClassActivity's member list into its memberListView field and routes header right
 * button clicks to toAdd through a listener that filters rapid repeat clicks. unbind clears the
 * field, detaches the listener and may run only once. The one-argument constructor searches the
 * window's decor view, so the content view must be set first.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class ChooseClassActivity_ViewBinding implements Unbinder {
  private ChooseClassActivity target;

  private View view2131296868;

  public ChooseClassActivity_ViewBinding(ChooseClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseClassActivity_ViewBinding(final ChooseClassActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists or it is not an ExpandableListView; the quoted text
    // names the field in that error.
    target.memberListView = Utils.findRequiredViewAsType(source, R.id.member_list_view, "field 'memberListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.header_right_btn, "method 'toAdd'");
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAdd();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local first so the activity's field can still be nulled after
    // this.target is cleared.
    ChooseClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberListView = null;

    view2131296868.setOnClickListener(null);
    view2131296868 = null;
  }
}
