/*
 * Receives the results that the WeChat app sends back through the WeChat open SDK, shows a toast
 * for the outcome of a share, then closes itself. onCreate builds an IWXAPI and passes it the
 * launching intent; onNewIntent passes it any later intent. In both cases this activity is the
 * event handler, so the SDK calls back into onReq or onResp.
 */
package com.bravalio.school.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bravalio.school.R;
import com.bravalio.school.util.ToastUtil;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI wxapi;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity may be reused for a later callback, so the new intent replaces the stored
        // one before it is handled.
        setIntent(intent);
        wxapi.handleIntent(intent, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);

        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }
    @Override
    public void onResp(BaseResp resp) {
        System.out.println("------------------------" + resp.getType());
        // Only send-message responses get a toast: success, cancel and denied map to the success,
        // info and error styles, and other codes show nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {// 分享后回调
            System.out.println("------------分享回调------------");
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtil.INSTANCE.success("分享成功",Toast.LENGTH_SHORT);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.INSTANCE.info("分享取消",Toast.LENGTH_SHORT);
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtil.INSTANCE.error("分享拒绝",Toast.LENGTH_SHORT);
                    break;
                default:
                    break;
            }
        }
        // Finishes for every response type, so the activity does not stay open after a callback.
        this.finish();
    }
}
