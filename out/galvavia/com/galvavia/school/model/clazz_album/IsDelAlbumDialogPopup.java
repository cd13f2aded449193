/*
 * A confirmation dialog for deleting an album. ok posts the string event "deleteAlbum" on the
 * default EventBus and then closes, while cancel only closes. The deletion itself happens wherever
 * that string is handled.
 */
package com.galvavia.school.model.clazz_album;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.galvavia.school.R;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class IsDelAlbumDialogPopup extends BasePopupWindow implements View.OnClickListener {
	/**
	 * Field initializers run after super(context) returns and before the constructor body, so
	 * these lookups see whatever content the superclass has set up and are ready for
	 * setViewClickListener.
	 */
	private TextView ok = (TextView) findViewById(R.id.ok);
	private TextView cancel = (TextView) findViewById(R.id.cancel);
	
	public IsDelAlbumDialogPopup(Activity context){
		super(context);
		setViewClickListener(this,ok,cancel);
	}
	
	@Override
	protected Animation onCreateShowAnimation() {
		AnimationSet set = new AnimationSet(false);
		// Rotates up to 15 degrees about the centre. CycleInterpolator(5f) swings the rotation
		// back and forth five times within the 400 ms, about 80 ms per cycle, which gives a shake
		// alongside the default fade.
		Animation scale = new RotateAnimation(0, 15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setInterpolator(new CycleInterpolator(5f));
		scale.setDuration(400);
		
		set.addAnimation(getDefaultAlphaAnimation());
		set.addAnimation(scale);
		return set;
	}
	
	@Override
	public View onCreateContentView() {
		return createPopupById(R.layout.popup_dialog_is_del_album);
	}
	
	@Override
	public View onCreateAnimateView() {
		return findViewById(R.id.popup_anima);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.ok:
				EventBus.getDefault().post("deleteAlbum");
				dismiss();
				break;
			case R.id.cancel:
				dismiss();
				break;
		}
	}
}
