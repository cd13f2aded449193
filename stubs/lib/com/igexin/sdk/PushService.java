// Stand-in for com.igexin.sdk.PushService (Getui push SDK): the push connection service; with no
// push server it does nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
