/*
 * A bottom menu over a photo view. The second option closes the menu and then posts the string
 * event "deletePhoto" on the default EventBus, and the third only closes. photoType decides
 * whether the first option is shown: it is hidden for "single" and for "list".
 */
package com.bravalio.school.model.clazz_album;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.bravalio.school.R;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class PhotoViewFromBottomPopup extends BasePopupWindow implements View.OnClickListener {
	private View popupView;
	private String photoType;
	public PhotoViewFromBottomPopup(Activity context,String photoType) {
		super(context);
		this.photoType=photoType;
		bindEvent();
	}
	
	@Override
	protected Animation onCreateShowAnimation() {
		return getTranslateVerticalAnimation(1, 0, 500);
	}
	
	@Override
	protected Animation onCreateDismissAnimation() {
		return getTranslateVerticalAnimation(0, 1, 500);
	}
	
	@Override
	public View onCreateContentView() {
		popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_slide_from_bottom, null);
		return popupView;
	}
	
	@Override
	public View onCreateAnimateView() {
		return popupView.findViewById(R.id.popup_anima);
	}
	
	/**
	 * Runs from the constructor and does nothing unless onCreateContentView has already set
	 * popupView. In that case photoType must be non-null, because equals is called on it.
	 */
	private void bindEvent() {
		if (popupView != null) {
			popupView.findViewById(R.id.tx_1).setOnClickListener(this);
			popupView.findViewById(R.id.tx_2).setOnClickListener(this);
			popupView.findViewById(R.id.tx_3).setOnClickListener(this);
			if (photoType.equals("single")||photoType.equals("list"))
				popupView.findViewById(R.id.tx_1).setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tx_2:
				dismiss();
				EventBus.getDefault().post("deletePhoto");
				break;
			case R.id.tx_3:
				dismiss();
				break;
		}
	}
	
}
