/*
 * Connects SetMealAddActivity to its layout. Two EditTexts, a RecyclerView and an ImageView are
 * looked up by id and stored in the activity's fields. Three debounced click listeners forward
 * taps to onViewClicked, onChoosePhoto and doAdd. The views that carry listeners are kept here
 * only so unbind can detach them. unbind clears the activity's fields and those listeners and may
 * run once per binding.
 */
package com.bravalio.school.activity.dietary;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class SetMealAddActivity_ViewBinding implements Unbinder {
  private SetMealAddActivity target;

  private View view2131755882;

  private View view2131755972;

  private View view2131755284;

  public SetMealAddActivity_ViewBinding(SetMealAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetMealAddActivity_ViewBinding(final SetMealAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails instead of returning null when the id is missing or the view is
    // of another type, and the quoted text names the field in that failure.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", EditText.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", EditText.class);
    target.choosedFoodListView = Utils.findRequiredViewAsType(source, R.id.choosed_food_list_view, "field 'choosedFoodListView'", RecyclerView.class);
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'mainImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.choose_food_layout, "method 'onViewClicked'");
    view2131755882 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_photo_btn, "method 'onChoosePhoto'");
    view2131755972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoosePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'doAdd'");
    view2131755284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAdd();
      }
    });
  }

  @Override
  public void unbind() {
    SetMealAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything makes any later unbind throw instead of touching
    // views that were already released.
    this.target = null;

    target.titleText = null;
    target.priceText = null;
    target.choosedFoodListView = null;
    target.mainImage = null;

    view2131755882.setOnClickListener(null);
    view2131755882 = null;
    view2131755972.setOnClickListener(null);
    view2131755972 = null;
    view2131755284.setOnClickListener(null);
    view2131755284 = null;
  }
}
