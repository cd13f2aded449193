/*
 * Connects SetMealAddActivity to its layout by setting its RecyclerView and ImageView fields and
 * routing clicks on two views to its handlers. One constructor takes the activity's decor view as
 * the root, and the other looks the views up under any given root; unbind later undoes all of it.
 */
package com.galvavia.school.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class SetMealAddActivity_ViewBinding implements Unbinder {
  private SetMealAddActivity target;

  private View viewChooseFoodLayout;

  private View viewChoosePhotoBtn;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have its content
   * view set when this runs.
   */
  public SetMealAddActivity_ViewBinding(SetMealAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is a required one, and the quoted description names the field or method that the
   * id belongs to.
   */
  public SetMealAddActivity_ViewBinding(final SetMealAddActivity target, View source) {
    this.target = target;

    View view;
    target.choosedFoodListView = Utils.findRequiredViewAsType(source, R.id.choosed_food_list_view, "field 'choosedFoodListView'", RecyclerView.class);
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'mainImage'", ImageView.class);
    // The two clickable views are kept in fields only so that unbind can later detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.choose_food_layout, "method 'onViewClicked'");
    viewChooseFoodLayout = view;
    // The debouncing listener drops a click that comes just after an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_photo_btn, "method 'onChoosePhoto'");
    viewChoosePhotoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChoosePhoto();
      }
    });
  }

  @Override
  public void unbind() {
    SetMealAddActivity target = this.target;
    // A second call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choosedFoodListView = null;
    target.mainImage = null;

    viewChooseFoodLayout.setOnClickListener(null);
    viewChooseFoodLayout = null;
    viewChoosePhotoBtn.setOnClickListener(null);
    viewChoosePhotoBtn = null;
  }
}
