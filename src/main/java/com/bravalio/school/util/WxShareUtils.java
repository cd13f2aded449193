/*
 * Shares a web page or plain text through the WeChat open SDK. Each method creates an API object
 * for the given app id, shows a short toast and returns early if the WeChat app is not installed,
 * wraps the content in a media message and sends it as a request.
 */
package com.bravalio.school.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareUtils {

    /**
     * A flag of 1 selects the timeline scene and 2 selects the chat session scene; any other value
     * leaves scene at the request's default.
     */
    public static void shareWeb(int flag, Context context, String appId, String url, String title, String desc, Bitmap thumbBmp) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.INSTANCE.info("您还没有安装微信",Toast.LENGTH_SHORT);
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        msg.setThumbImage(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The SDK echoes the transaction back in its response, so a response handler can match it;
        // here it is a fixed label for each content type.
        req.transaction = "webpage";
        req.message = msg;
        if (flag == 1) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        if (flag == 2) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
    }

    public static void shareText(Context context, String appId, String text) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.INSTANCE.info("您还没有安装微信",Toast.LENGTH_SHORT);
            return;
        }

        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        // The text is also used as the description, so the message carries the same string twice.
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "text";
        req.message = msg;
        // Text is always sent to a chat session and never to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);

    }
}
