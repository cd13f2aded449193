/*
 * Binds a FoodAddActivity's input form. Four fields are assigned: the title and price EditTexts,
 * the type TextView and the main ImageView. Three views that are never stored on the activity get
 * listeners for choosing a photo, choosing a food type and submitting with doAdd. Since those
 * three are held only here, unbind relies on its own references to clear them.
 */
package com.bravalio.school.activity.dietary;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class FoodAddActivity_ViewBinding implements Unbinder {
  private FoodAddActivity target;

  private View view7f090135;

  private View view7f09012f;

  private View view7f09014e;

  public FoodAddActivity_ViewBinding(FoodAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoodAddActivity_ViewBinding(final FoodAddActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", EditText.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", EditText.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'typeText'", TextView.class);
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'mainImage'", ImageView.class);
    // With only a method named in the description, a missing view is reported as "method
    // 'onChoosePhoto'" rather than as a field.
    view = Utils.findRequiredView(source, R.id.choose_photo_btn, "method 'onChoosePhoto'");
    view7f090135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoosePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_food_type_layout, "method 'onChooseType'");
    view7f09012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseType();
      }
    });
    // The commit button here runs doAdd, whereas the two food chooser activities bind the same id
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'doAdd'");
    view7f09014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAdd();
      }
    });
  }

  @Override
  public void unbind() {
    FoodAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four form fields live on the activity; the three click-only views are cleared below
    // through this binding's own fields.
    target.titleText = null;
    target.priceText = null;
    target.typeText = null;
    target.mainImage = null;

    view7f090135.setOnClickListener(null);
    view7f090135 = null;
    view7f09012f.setOnClickListener(null);
    view7f09012f = null;
    view7f09014e.setOnClickListener(null);
    view7f09014e = null;
  }
}
