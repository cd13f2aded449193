// Stand-in for com.igexin.sdk.PushManager (Getui push SDK, a native client of Getui's servers,
// which can't be had here): no push connection exists, so push is reported off and every call
// to the service answers false (not sent).
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the push client; with no push service here, push stays off. */
    public void initialize(Context context) {
    }

    public boolean bindAlias(Context context, String alias, String sn) {
        return false;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf, String sn) {
        return false;
    }

    public boolean isPushTurnedOn(Context context) {
        return false;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
