/*
 * Bottom-sliding popup with three choices for an album: open AddAlbumActivity with the album id
 * and ctId, broadcast an add-photos request, or simply close. Every choice dismisses the popup
 * first.
 */
package com.bravalio.school.model.clazz_album;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.bravalio.school.R;
import com.bravalio.school.model.clazz_album.ui.AddAlbumActivity;
import com.bravalio.school.util.ActivityUtil;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class ChooseAlbumOrPhotoPopup extends BasePopupWindow {
    /**
     * Passed to AddAlbumActivity under the key albumId, with ctId under its own name.
     */
    private String id;
    private Activity context;
    private String ctId;
    private View popupView;
    public ChooseAlbumOrPhotoPopup(Activity context ,String id,String ctId){
        super(context);
        this.id  = id;
        this.context = context;
        this.ctId = ctId;
        // Listeners are attached here, after super(context). They bind only if onCreateContentView
        // has already set popupView by then, since the guard skips everything while it is still
        // null.
        bindEvent();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    public View onCreateAnimateView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    private void bindEvent(){
        if(popupView != null){
            popupView.findViewById(R.id.tx_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    Bundle bd = new Bundle();
                    bd.putString("albumId",id);
                    bd.putString("ctId",ctId);
                    ActivityUtil.goForward(context, AddAlbumActivity.class, bd, false);
                }
            });

            popupView.findViewById(R.id.tx_2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Posted as a plain String on the default bus, so any subscriber to String
                    // events receives it and has to compare the text.
                    EventBus.getDefault().post("addPhotosForHome");
                }
            });

            popupView.findViewById(R.id.tx_3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        }
    }


    @Override
    public View onCreateContentView() {
        // Inflated with a null parent, so the layout root's own layout_ attributes are not
        // applied. The view is kept for the animate view and the button lookups.
        popupView =   LayoutInflater.from(getContext()).inflate(R.layout.popup_choose_album_or_photo, null);
        return popupView;
    }

}
