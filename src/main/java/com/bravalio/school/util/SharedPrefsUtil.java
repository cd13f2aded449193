/*
 * Stores and reads long values in a named private SharedPreferences file; apply() writes
 * asynchronously, and a missing key returns the caller's default.
 */
package com.bravalio.school.util;

import android.content.Context;

/**
 * 指定SharedPreferences文件的存取
 */
public class SharedPrefsUtil {

    public static void putValue(Context context, String name, String key, long value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static long getValue(Context context, String name, String key, long defValue) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getLong(key, defValue);
    }
}
