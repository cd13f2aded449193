// Stand-in for com.tencent.tauth.Tencent (QQ open SDK, a sign-in and sharing service that can't
// be had here): checks whether QQ is installed and shares a link by handing the title, summary
// and URL to QQ as plain text through ACTION_SEND.
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;

public class Tencent {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{QQShare.SHARE_TO_QQ_TITLE, QQShare.SHARE_TO_QQ_SUMMARY,
                QQShare.SHARE_TO_QQ_TARGET_URL}) {
            String value = params.getString(key);
            if (value != null && !value.isEmpty()) text.append(text.length() > 0 ? "\n" : "").append(value);
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(QQ_PACKAGE)
                .putExtra(Intent.EXTRA_SUBJECT, params.getString(QQShare.SHARE_TO_QQ_TITLE))
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            activity.startActivity(intent);
            if (listener != null) listener.onComplete(null);
        } catch (ActivityNotFoundException e) {
            if (listener != null) listener.onError(new UiError(-1, "未安装QQ", e.getMessage()));
        }
    }
}
