// Stand-in for Tencent Bugly (com.tencent.bugly), a crash-reporting service on outside servers
// that can't be reached here: init records nothing and sends nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String appId, boolean isDebug) {
    }
}
