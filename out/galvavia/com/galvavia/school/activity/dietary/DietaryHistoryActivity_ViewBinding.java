/*
 * Binds the history screen's five views by id and sends clicks on both arrows and the date label
 * to onViewClicked through ButterKnife debouncing listeners. unbind reverses all of this.
 */
package com.galvavia.school.activity.dietary;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class DietaryHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw IllegalStateException.
   */
  private DietaryHistoryActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0902c1;

  private View view7f090732;

  private View view7f0902da;

  public DietaryHistoryActivity_ViewBinding(DietaryHistoryActivity target) {
    // Uses the window's decor view as the root under which each id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public DietaryHistoryActivity_ViewBinding(final DietaryHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the id is missing from the layout or the view has
    // another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    // The description string names both the field and the click method, so an error message points
    // to both.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view7f0902c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f090732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f0902da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DietaryHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target before the fields so that a repeated call hits the check above.
    this.target = null;

    target.rv = null;
    target.mainLayout = null;
    target.ivLeft = null;
    target.tvTime = null;
    target.ivRight = null;

    // Removing the listeners drops their captured references to the activity.
    view7f0902c1.setOnClickListener(null);
    view7f0902c1 = null;
    view7f090732.setOnClickListener(null);
    view7f090732 = null;
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
  }
}
