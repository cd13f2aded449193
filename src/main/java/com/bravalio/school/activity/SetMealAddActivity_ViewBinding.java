/*
 * Connects the food grid and main image of the set-meal screen to the activity's fields, and sends
 * debounced taps on the choose-food area and the photo button to onViewClicked and onChoosePhoto.
 * Both clickable views are kept in fields so that unbind can remove their listeners after nulling
 * the bound fields. A second call to unbind throws.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class SetMealAddActivity_ViewBinding implements Unbinder {
  private SetMealAddActivity target;

  /**
   * Holds the choose-food view so unbind can detach its listener.
   */
  private View view7f09012e;

  /**
   * Holds the photo button view so unbind can detach its listener.
   */
  private View view7f090135;

  public SetMealAddActivity_ViewBinding(SetMealAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetMealAddActivity_ViewBinding(final SetMealAddActivity target, View source) {
    this.target = target;

    View view;
    target.choosedFoodListView = Utils.findRequiredViewAsType(source, R.id.choosed_food_list_view, "field 'choosedFoodListView'", RecyclerView.class);
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'mainImage'", ImageView.class);
    // The choose-food view is looked up only to attach its listener; no activity field receives
    // it.
    view = Utils.findRequiredView(source, R.id.choose_food_layout, "method 'onViewClicked'");
    view7f09012e = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // does not open the chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_photo_btn, "method 'onChoosePhoto'");
    view7f090135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoosePhoto();
      }
    });
  }

  @Override
  public void unbind() {
    SetMealAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choosedFoodListView = null;
    target.mainImage = null;

    view7f09012e.setOnClickListener(null);
    view7f09012e = null;
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
  }
}
