/*
 * Shows a confirmation popup for deleting an album that shakes on appearance; confirming
 * broadcasts a "deleteAlbum" event and closes it, and cancelling only closes it.
 */
package com.bravalio.school.model.clazz_album;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.bravalio.school.R;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class IsDelAlbumDialogPopup extends BasePopupWindow {
    /**
     * Field initializers run right after super(context) returns, before the constructor body
     * attaches listeners to these views.
     */
    private TextView ok = findViewById(R.id.ok);
    private TextView cancel= findViewById(R.id.cancel);

    public IsDelAlbumDialogPopup(Activity context){
        super(context);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is deleted here; any EventBus subscriber taking a String receives this
                // text and must act on it.
                EventBus.getDefault().post("deleteAlbum");
                dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    protected Animation onCreateShowAnimation() {
        AnimationSet set = new AnimationSet(false);
        Animation shake = new RotateAnimation(0f, 15f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // The sine-based interpolator swings the angle between -15 and 15 degrees, five cycles in
        // 400 ms (80 ms each).
        shake.setInterpolator(new CycleInterpolator(5));
        shake.setDuration(400);
        set.addAnimation(shake);
        return set;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_dialog_is_del_album);
    }

    @Override
    public View onCreateAnimateView() {
        // Only this child of the content layout receives the shake.
        return findViewById(R.id.popup_anima);
    }



}
