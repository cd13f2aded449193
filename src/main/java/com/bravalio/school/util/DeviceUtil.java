/*
 * Opens the dialer through MyTools and reads the app's own version name from the package manager.
 */
package com.bravalio.school.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 设备相关
 */
public class DeviceUtil {

    /** 拨打电话 */
    public static void callPhone(Activity activity, String phone) {
        MyTools.callPhone(activity, phone);
    }

    /** 版本名 */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
