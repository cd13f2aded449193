/*
 * Bottom-sliding share sheet that sends shareUrl, titled with the photo count, either through
 * WxShareUtils for two of its buttons or through the Tencent QQ SDK. The constructor finds the
 * four buttons and routes them all to onClick, which switches on the view id. The two WxShareUtils
 * branches build a logo thumbnail, share, then dismiss. The QQ branch first checks that QQ is
 * installed.
 */
package com.bravalio.school.model.clazz_album;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;
import com.bravalio.school.R;
import com.bravalio.school.util.BaseUiListener;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.util.WxShareUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class ShareImageDialogPopup extends BasePopupWindow implements View.OnClickListener {
    private TextView toWechat;
    private TextView toFriends;
    private TextView toQQ;
    private TextView cancel;
    private String shareUrl;
    private Activity context;
    /**
     * Edge length in pixels of the square thumbnail. The logo is scaled to 150 by 150 whatever its
     * aspect ratio.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Photo count. It appears only in the share title, so a size of 3 puts 3 between the fixed
     * words of the title.
     */
    private int imgSize;
    public ShareImageDialogPopup(Activity context,String url,int size) {
        super(context);
        this.shareUrl = url;
        this.context = context;
        this.imgSize = size;
        toWechat = findViewById(R.id.btn_share_wechat);
        toFriends = findViewById(R.id.btn_share_circle_of_friends);
        toQQ = findViewById(R.id.btn_share_qq);
        cancel = findViewById(R.id.btn_cancel);
        // All four buttons share this one listener, and onClick tells them apart by id.
        setViewClickListener(this, toWechat,toFriends,toQQ,cancel);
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
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share_wechat: {
                Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
                // Scaled with filtering to 150 by 150. The decoded original is recycled right
                // after to free its pixels, leaving only the thumbnail for the share call.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                thumb.recycle();
                // Differs from the circle-of-friends branch only in the first argument, 2 here and
                // 1 there. Title and description are identical.
                WxShareUtils.shareWeb(2,context,"YOUR_WECHAT_APP_ID",shareUrl,"分享给您"+imgSize+"张照片","网页描述",thumbBmp);
                dismiss();
                break;
            }
            case R.id.btn_share_circle_of_friends: {
                Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                thumb.recycle();
                WxShareUtils.shareWeb(1,context,"YOUR_WECHAT_APP_ID",shareUrl,"分享给您"+imgSize+"张照片","网页描述",thumbBmp);
                dismiss();
                break;
            }
            case R.id.btn_share_qq: {
                Tencent mTencent;
                // A new Tencent instance is created on every QQ click instead of being kept in a
                // field.
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",context);
                if(!mTencent.isQQInstalled(context)){
                    ToastUtil.INSTANCE.warning("您还没有安装QQ", Toast.LENGTH_SHORT);
                    // Returns without dismiss, so the sheet stays open after the warning.
                    return;
                }
                Bundle params = new Bundle();
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                params.putString(QQShare.SHARE_TO_QQ_TITLE, "分享给您"+imgSize+"张照片");
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "网页描述");
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);
                // Unlike the other two share branches, this one does not dismiss, so the popup
                // stays shown after handing off to QQ. Callbacks go to a fresh BaseUiListener.
                mTencent.shareToQQ(context,params, new BaseUiListener());
                break;
            }
            case R.id.btn_cancel: {
                dismiss();
                break;
            }
        }
    }
}
