/*
 * A bottom sheet offering three album actions. The first opens AddAlbumActivity with the album id
 * and ctId in a Bundle, the second posts the string event "addPhotosForHome" on the default
 * EventBus, and the third only closes the sheet. onCreateContentView fills in popupView, and
 * bindEvent attaches listeners only if that view already exists when the constructor runs, because
 * it checks for null.
 */
package com.galvavia.school.model.clazz_album;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.galvavia.school.R;
import com.galvavia.school.model.clazz_album.ui.AddAlbumActivity;
import com.galvavia.school.util.ActivityUtil;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class ChooseAlbumOrPhotoPopup extends BasePopupWindow implements View.OnClickListener {
	private View popupView;
	private String id;
	private Activity context;
	private String ctId;
	public ChooseAlbumOrPhotoPopup(Activity context, String id, String ctId) {
		super(context);
		this.id=id;
		this.context=context;
		this.ctId=ctId;
		bindEvent();
	}
	
	@Override
	protected Animation onCreateShowAnimation() {
		// Slides from offset 1 to 0 over 500 ms, and the dismiss animation runs the same path in
		// reverse from 0 to 1.
		return getTranslateVerticalAnimation(1, 0, 500);
	}
	
	@Override
	protected Animation onCreateDismissAnimation() {
		return getTranslateVerticalAnimation(0, 1, 500);
	}
	
	@Override
	public View onCreateAnimateView() {
		return popupView.findViewById(R.id.popup_anima);
	}
	
	private void bindEvent() {
		if (popupView != null) {
			popupView.findViewById(R.id.tx_1).setOnClickListener(this);
			popupView.findViewById(R.id.tx_2).setOnClickListener(this);
			popupView.findViewById(R.id.tx_3).setOnClickListener(this);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tx_1:
				dismiss();
				Bundle bundle=new Bundle();
				// The Bundle keys must match the names the receiving activity looks up, and the id
				// field travels under "albumId" rather than under its own name.
				bundle.putString("albumId",id);
				bundle.putString("ctId",ctId);
				ActivityUtil.goForward(context,AddAlbumActivity.class,bundle,false);
				break;
			case R.id.tx_2:
				dismiss();
				// Every String subscriber receives this event and can tell it apart only by
				// comparing this exact text.
				EventBus.getDefault().post("addPhotosForHome");
				break;
			case R.id.tx_3:
				dismiss();
				break;
		}
	}
	
	@Override
	public View onCreateContentView() {
		popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_choose_album_or_photo, null);
		return popupView;
	}
	
}
