/*
 * A bottom share sheet for a link to a set of photos, with two WeChat targets, QQ and a cancel
 * button. The constructor stores the URL, the activity and the photo count, then looks up the four
 * buttons and routes their clicks to onClick. Both WeChat paths build a square thumbnail from the
 * app logo and pass it to WxShareUtils.shareWeb, while QQ builds a parameter Bundle for
 * Tencent.shareToQQ.
 */
package com.galvavia.school.model.clazz_album;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.galvavia.school.R;
import com.galvavia.school.util.BaseUiListener;
import com.galvavia.school.util.WxShareUtils;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;

import es.dmoral.toasty.Toasty;

import razerdp.basepopup.BasePopupWindow;

public class ShareImageDialogPopup extends BasePopupWindow implements View.OnClickListener {
	private TextView toWechat;
	private TextView toFriends;
	private TextView toQQ;
	private TextView cancel;
	private String shareUrl;
	private Activity context;
	/**
	 * Used for both width and height, so the thumbnail is 150 by 150 pixels whatever the logo's
	 * shape.
	 */
	private static final int THUMB_SIZE = 150;
	private int imgSize;

	public ShareImageDialogPopup(Activity context,String shareUrl,int imgSize){
		super(context);
		this.shareUrl=shareUrl;
		this.context=context;
		this.imgSize=imgSize;
		toWechat = (TextView) findViewById(R.id.btn_share_wechat);
		toFriends = (TextView) findViewById(R.id.btn_share_circle_of_friends);
		toQQ = (TextView) findViewById(R.id.btn_share_qq);
		cancel = (TextView) findViewById(R.id.btn_cancel);
		setViewClickListener(this,toWechat,toFriends,toQQ,cancel);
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
		return createPopupById(R.layout.popup_dialog_share_image);
	}

	@Override
	public View onCreateAnimateView() {
		return findViewById(R.id.popup_anima);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btn_cancel:
				dismiss();
				break;
			case R.id.btn_share_circle_of_friends:
				// The full logo is decoded, scaled to the thumbnail size with filtering, then
				// recycled, since only the scaled copy is passed on. The first shareWeb argument,
				// 1 here and 2 in the chat branch, is the only difference between the two WeChat
				// paths.
				Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
				Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
				bmp.recycle();
				// With imgSize 3, the title becomes 分享给您3张照片.
				WxShareUtils.shareWeb(1,context,"YOUR_WX_APP_ID",shareUrl,"分享给您"+imgSize+"张照片","网页描述",thumbBmp);
				dismiss();
				break;
			case R.id.btn_share_qq:
				Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",context);
				boolean isInstall = mTencent.isQQInstalled(context);
				// When QQ is not installed, a warning toast is shown and the method returns early.
				// This branch never calls dismiss, so the sheet stays open in either case.
				if (isInstall == false) {
					Toasty.warning(context, "您还没有安装QQ").show();
					return;
				}
				Bundle params = new Bundle();
				params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);// 分享类型为图文
				params.putString(QQShare.SHARE_TO_QQ_TITLE, "分享给您"+imgSize+"张照片");// 标题
				params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "网页描述");// 摘要
				params.putString(QQShare.SHARE_TO_QQ_TARGET_URL,shareUrl);// 内容地址
				mTencent.shareToQQ(context, params, new BaseUiListener());
				break;
			case R.id.btn_share_wechat:
				Bitmap bmp2 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
				Bitmap thumbBmp2 = Bitmap.createScaledBitmap(bmp2, THUMB_SIZE, THUMB_SIZE, true);
				bmp2.recycle();
				WxShareUtils.shareWeb(2,context,"YOUR_WX_APP_ID",shareUrl,"分享给您"+imgSize+"张照片","网页描述",thumbBmp2);
				dismiss();
				break;
		}
	}

}
