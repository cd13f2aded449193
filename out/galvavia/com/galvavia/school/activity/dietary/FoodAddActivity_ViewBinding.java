/*
 * Connects FoodAddActivity to its layout. The constructor looks up four views into the activity's
 * fields and wires three clickable views to onChoosePhoto, onChooseType and doAdd. It keeps those
 * three views so that unbind can detach their listeners and clear every reference.
 */
package com.galvavia.school.activity.dietary;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class FoodAddActivity_ViewBinding implements Unbinder {
  private FoodAddActivity target;

  private View view7f09012a;

  private View view7f090124;

  private View view7f090144;

  @UiThread
  public FoodAddActivity_ViewBinding(FoodAddActivity target) {
    // With no view given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodAddActivity_ViewBinding(final FoodAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", EditText.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", EditText.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'typeText'", TextView.class);
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'mainImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.choose_photo_btn, "method 'onChoosePhoto'");
    view7f09012a = view;
    // DebouncingOnClickListener ignores further clicks posted in the same frame, so a double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoosePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_food_type_layout, "method 'onChooseType'");
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseType();
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'doAdd'");
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodAddActivity target = this.target;
    // A second unbind fails at once instead of running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.priceText = null;
    target.typeText = null;
    target.mainImage = null;

    // Listeners are removed so the views no longer reach the activity after unbinding.
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
  }
}
