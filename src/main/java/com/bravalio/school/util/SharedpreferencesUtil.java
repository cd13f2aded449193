/*
 * Lazily created, process-wide accessor to the app's main SharedPreferences file named by
 * AppConstans.SP_NAME, holding the user detail JSON, the login JSON and other values, all as
 * strings. The first getInstance call fixes the file; later calls reuse the same instance and
 * ignore their context.
 */
package com.bravalio.school.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.bravalio.school.sys.AppConstans;

/**
 * SharedPreferences存取
 */
public class SharedpreferencesUtil {
    /** 用户信息(json) */
    private static final String USER_DETAIL_INFO = "userDetailInfo";
    /** 用户登录账号密码(json) */
    private static final String USER_LOGIN_INFO = "userLoginInfo";

    private static volatile SharedpreferencesUtil sInstance;
    private final SharedPreferences mSp;

    private SharedpreferencesUtil(Context context) {
        // Keeps the application context, so the singleton does not hold on to the calling
        // activity.
        mSp = context.getApplicationContext().getSharedPreferences(AppConstans.SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized ensures that concurrent first calls create only one instance.
     */
    public static synchronized SharedpreferencesUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SharedpreferencesUtil(context);
        }
        return sInstance;
    }

    public String getUserInfo() {
        // A missing key returns an empty string, not null.
        return getValue(USER_DETAIL_INFO, "");
    }

    public void setUserInfo(String json) {
        put(USER_DETAIL_INFO, json);
    }

    public String getUserLoginInfo() {
        return getValue(USER_LOGIN_INFO, "");
    }

    public void setUserLoginInfo(String json) {
        put(USER_LOGIN_INFO, json);
    }

    /** A String is kept as it is, any other object as its JSON. */
    public void put(String key, Object value) {
        // A String is stored unchanged and anything else is serialized by Gson, e.g. a list of "a"
        // and "b" becomes ["a","b"]; a null value passed to putString acts like removing the key.
        String str = value == null || value instanceof String ? (String) value : new Gson().toJson(value);
        mSp.edit().putString(key, str).apply();
    }

    public String getValue(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    public void removePreferences(String key) {
        mSp.edit().remove(key).apply();
    }
}
