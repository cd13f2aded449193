/*
 * Reports whether an active network is connected, and forwards phone calls to DeviceUtil, which in
 * turn hands them to MyTools.
 */
package com.bravalio.school.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 设备相关
 */
public class DeviceUtils {

    /** 是否有网络连接 */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as not connected, so the
        // method returns false instead of throwing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void callPhone(Activity activity, String phone) {
        DeviceUtil.callPhone(activity, phone);
    }
}
