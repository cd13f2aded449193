/*
 * Holds one process-wide instance that keeps the application Context; init creates it once and
 * getInstance hands it out, returning null if init has not run. User and login data are not
 * cached: each getter reads a JSON string through SharedpreferencesUtil and parses it with Gson
 * into a fresh bean, or returns an empty bean when the string is blank. Setters write the string
 * back and report failure as false. The permission list is the only value kept in memory and
 * starts empty.
 */
package com.bravalio.school.sys;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.bravalio.school.bean.UserLoginInfo;
import com.bravalio.school.db.DbUserInfo;
import com.bravalio.school.util.MyTextUtils;
import com.bravalio.school.util.SharedpreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 管理APP各个Manager模块的
 * 确保只执行一次
 */
public final class AppHelper {
    /**
     * volatile with the synchronized init means the instance is built once even when several
     * threads call init; later calls with a different Context are ignored.
     */
    private static volatile AppHelper sInstance;

    //权限参数
    private String mPermissionList = "";

    /** APP上下文 */
    private final Context mContext;

    private AppHelper(Context context) {
        // Keeping the application context rather than the one passed in avoids holding an Activity
        // for the life of the process.
        mContext = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        if (sInstance == null) {
            sInstance = new AppHelper(context.getApplicationContext());
        }
    }

    public static synchronized AppHelper getInstance() {
        if (sInstance == null) {
            new RuntimeException("必须先调用init方法");
        }

        return sInstance;
    }


    /**
     * 获取包名
     */
    public String getPackageName() {
        return getContext().getPackageName();
    }

    /**
     * 获取版本号
     */
    public String getVersonName() {
        String versionName = "unknown";

        try {
            PackageManager packageManager = getContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
        }

        return versionName;
    }

    /**
     * 获取网络请求的域名地址
     */
    public NetworkManager getNetworkManager() {
        return NetworkManager.getInstance(mContext);
    }

    public String getUserId() {
        DbUserInfo userInfo = getUserInfo();
        String uid = "";
        // With nothing stored, getUserInfo gives an empty bean, so the result is then whatever
        // DbUserInfo holds by default rather than this empty string.
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        return uid;
    }

    public String getSchId() {
        DbUserInfo userInfo = getUserInfo();
        String schId = "";
        if (userInfo != null) {
            schId = userInfo.getSchId();
        }
        return schId;
    }

    public String getSchName() {
        DbUserInfo userInfo = getUserInfo();
        // getUserInfo returns an empty bean when nothing is stored, so an unset name comes back as
        // DbUserInfo's default.
        return userInfo.getSchName();
    }

    public String getUserName() {
        DbUserInfo userInfo = getUserInfo();
        return userInfo.getUsername();
    }

    /**
     * 获取用户信息
     */
    public DbUserInfo getUserInfo() {
        // Each call reads and parses again, so two getters in a row cost two preference reads and
        // two Gson parses.
        DbUserInfo userInfo = new DbUserInfo();
        String userInfoStr = SharedpreferencesUtil.getInstance(mContext).getUserInfo();
        if (MyTextUtils.isNotBlank(userInfoStr)) {
            userInfo = new Gson().fromJson(userInfoStr, DbUserInfo.class);
        }
        return userInfo;
    }

    /**
     * 保存用户信息
     */
    public boolean setUserInfo(String json) {
        try {
            SharedpreferencesUtil.getInstance(mContext).setUserInfo(json);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取用户登录账号密码
     */
    public UserLoginInfo getUserLoginInfo() {
        UserLoginInfo userLoginInfo = new UserLoginInfo();
        String userLoginInfoStr = SharedpreferencesUtil.getInstance(mContext).getUserLoginInfo();

        if (MyTextUtils.isNotBlank(userLoginInfoStr)) {
            userLoginInfo = new Gson().fromJson(userLoginInfoStr, UserLoginInfo.class);
        }
        return userLoginInfo;
    }

    /**
     * 保存用户登录账号密码
     */
    public boolean setUserLoginInfo(String loginName, String pwd) {
        try {
            // getUserLoginInfo parses this JSON back into UserLoginInfo, whose field names must
            // match userLoginName and userLoginPwd for Gson to fill them.
            Map<String, String> map = new HashMap<>();
            map.put("userLoginName", loginName);
            map.put("userLoginPwd", pwd);
            String json = new Gson().toJson(map);
            SharedpreferencesUtil.getInstance(mContext).setUserLoginInfo(json);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    public Context getContext() {
        return mContext;
    }

    public String getPermissionList() {
        return mPermissionList;
    }

    public void setPermissionList(String mPermissionList) {
        this.mPermissionList = mPermissionList;
    }
}
