/*
 * Confirmation popup shown before voiding a leave record: it inflates popup_vacate_cancel_tip,
 * sets a fixed warning text, and routes both buttons to onClick. The caller supplies an
 * OnPopupClickListener to act when the user confirms.
 */
package com.bravalio.school.model.vacate.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.bravalio.school.R;

import razerdp.basepopup.BasePopupWindow;

public class PopupVacateCancelTipDialog extends BasePopupWindow implements View.OnClickListener {

	public OnPopupClickListener getmOnPopupClickListener() {
		return mOnPopupClickListener;
	}

	public void setmOnPopupClickListener(OnPopupClickListener mOnPopupClickListener) {
		this.mOnPopupClickListener = mOnPopupClickListener;
	}

	private OnPopupClickListener mOnPopupClickListener;

	/**
	 * Called once for each confirm tap, before the popup dismisses itself.
	 */
	public interface OnPopupClickListener {
		void onConfirmClick();
	}

	private SuperButton left, right;
	private TextView tvContext;

	public PopupVacateCancelTipDialog(Activity content) {
		super(content);
		left = findViewById(R.id.tv_left);
		right = findViewById(R.id.tv_right);
		tvContext = findViewById(R.id.tv_content);
		tvContext.setText("作废后不可恢复，\n确定进行此操作吗？");
		setViewClickListener(this, left, right);
	}

	@Override
	public View onCreateContentView() {
		return createPopupById(R.layout.popup_vacate_cancel_tip);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// 取消
			case R.id.tv_left:
				dismiss();
				break;
			// 确定
			case R.id.tv_right:
				// Dismissal happens only inside this check, so with no listener set a confirm tap
				// leaves the popup open; set the listener before showing the popup.
				if (mOnPopupClickListener != null) {
					mOnPopupClickListener.onConfirmClick();
					dismiss();
				}
				break;
		}
	}
}
