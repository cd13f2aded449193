/*
 * Wires SetMealAddActivity's annotated fields and click handlers to their views. It looks up each
 * view by id and assigns it to the matching field, and attaches debounced click listeners that
 * call onViewClicked, onChoosePhoto and doAdd. unbind reverses all of this.
 */
package com.galvavia.school.activity.dietary;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class SetMealAddActivity_ViewBinding implements Unbinder {
    private SetMealAddActivity target;

    /**
     * The clicked views are kept so unbind can detach their listeners.
     */
    private View view2131296547;
    private View view2131296554;
    private View view2131296580;

    public SetMealAddActivity_ViewBinding(SetMealAddActivity target) {
        // With an activity only, the window's decor view is used as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public SetMealAddActivity_ViewBinding(final SetMealAddActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception naming the field if the id is missing or has
        // the wrong type.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", EditText.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", EditText.class);
        target.choosedFoodListView = Utils.findRequiredViewAsType(source, R.id.choosed_food_list_view, "field 'choosedFoodListView'", RecyclerView.class);
        target.mainImage = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'mainImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.choose_food_layout, "method 'onViewClicked'");
        view2131296547 = view;
        // DebouncingOnClickListener drops extra clicks that arrive in quick succession, which
        // keeps doAdd from being sent twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_photo_btn, "method 'onChoosePhoto'");
        view2131296554 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChoosePhoto();
            }
        });
        view = Utils.findRequiredView(source, R.id.commit_btn, "method 'doAdd'");
        view2131296580 = view;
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
        // Nulling target makes a second unbind fail here instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.priceText = null;
        target.choosedFoodListView = null;
        target.mainImage = null;

        // The listeners are removed so the views no longer call back into the activity after
        // unbinding.
        view2131296547.setOnClickListener(null);
        view2131296547 = null;
        view2131296554.setOnClickListener(null);
        view2131296554 = null;
        view2131296580.setOnClickListener(null);
        view2131296580 = null;
    }
}
