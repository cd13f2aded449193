/*
 * Keeps one process-wide helper around the application Context. It turns user and login data,
 * stored as JSON strings in SharedpreferencesUtil, into beans with Gson. init must run before
 * getInstance for the helper to exist. Nothing is cached: each user getter reads and parses the
 * stored string again, so a write through setUserInfo shows up on the next read. The permission
 * list lives only in memory.
 */
package com.galvavia.school.sys;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.galvavia.school.bean.UserInfo;
import com.galvavia.school.bean.UserLoginInfo;
import com.galvavia.school.util.MyTextUtils;
import com.galvavia.school.util.SharedpreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public final class AppHelper {

    /**
     * volatile together with the synchronized init and getInstance makes a thread that reads the
     * field see the fully built instance.
     */
    private static volatile AppHelper sInstance;
    private final Context mContext; // 仅仅只用全局Application Context
    private String mPermissionList = "";

    /**
     * Keeps only the application Context, so holding the helper statically never keeps an Activity
     * alive.
     */
    private AppHelper(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Only the first call creates the instance. Later calls with any other Context leave it
     * unchanged.
     */
    public static synchronized void init(Context context) {
        if (sInstance == null) {
            sInstance = new AppHelper(context.getApplicationContext());
        }
    }

    /**
     * Returns whatever init stored, so before init the result is null.
     */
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
     * 获取版本名
     */
    public String getVersonName() {
        // Any failure in the package lookup leaves the default "unknown" as the result.
        String versonName = "unknown";
        try {
            PackageManager pm = getContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            versonName = pi.versionName;
        } catch (Exception e) {

        }
        return versonName;
    }

    public NetworkManager getNetworkManager() {
        // Delegates to NetworkManager.getInstance on each call, passing the application Context
        // held here.
        return NetworkManager.getInstance(mContext);
    }

    /**
     * 获取userId
     */
    public String getUserId() {
        // Returns "" rather than null when no bean comes back.
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            return userInfo.getUserId();
        } else {
            return "";
        }
    }

    /**
     * 获取SchId
     */
    public String getSchId() {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            return userInfo.getSchId();
        } else {
            return "";
        }
    }
    /**
     * 获取SchName
     */
    public String getSchName() {
        // Reads the parsed bean directly. If nothing is stored, getUserInfo returns a new empty
        // UserInfo, and the result is whatever that default holds.
        UserInfo userInfo = getUserInfo();
        return userInfo.getSchName();
    }

    /**
     * 获取用户名
     */
    public String getUserName() {
        UserInfo userInfo = getUserInfo();
        return userInfo.getUserName();
    }
    /**
     * 获取用户邮箱
     */
    public String getUserEmail() {
        UserInfo userInfo = getUserInfo();
        return userInfo.getUserEmail();
    }

    /**
     * 获取用户地址
     */
    public String getUserAddress() {
        UserInfo userInfo = getUserInfo();
        return userInfo.getUserAddress();
    }

    public String getUserAvatar() {
        // Calls getUserInfo twice, so the stored JSON is parsed twice.
        if (getUserInfo() != null) {
            return getUserInfo().getAvatar();
        } else {
            return "";
        }
    }

    /**
     * 获取用户密码
     */
    public String getUserPassword() {
        UserInfo userInfo = getUserInfo();
        return userInfo.getPassword();
    }

    /**
     * 获取用户信息
     */
    public UserInfo getUserInfo() {
        // A blank stored string yields a freshly constructed UserInfo. Otherwise Gson builds one
        // from the JSON. Each call returns a new object, and changes made to it are not saved
        // unless new JSON is passed to setUserInfo.
        String info = SharedpreferencesUtil.getInstance(mContext).getUserInfo();
        UserInfo userInfo = new UserInfo();
        if (MyTextUtils.isNotBlank(info)) {
            userInfo = new Gson().fromJson(info, UserInfo.class);
        }
        return userInfo;
    }

    /**
     * 保存用户信息
     */
    public boolean setUserInfo(String userInfo) {
        // Takes the already-serialized JSON string and stores it as is. It returns false only when
        // the preferences call throws.
        try {
            SharedpreferencesUtil.getInstance(mContext).setUserInfo(userInfo);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取该用户登陆信息
     */
    public UserLoginInfo getUserLoginInfo() {
        // Works like getUserInfo: a blank store gives a new empty UserLoginInfo, and otherwise the
        // JSON written by setUserLoginInfo is parsed.
        String loginInfo = SharedpreferencesUtil
                .getInstance(mContext).getUserLoginInfo();
        UserLoginInfo userLoginInfo = new UserLoginInfo();

        if (MyTextUtils.isNotBlank(loginInfo)) {
            userLoginInfo = new Gson().fromJson(loginInfo, UserLoginInfo.class);
        }
        return userLoginInfo;
    }

    /**
     * 保存该用户登陆信息
     */
    public boolean setUserLoginInfo(String userLoginName, String userLoginPwd) {
        try {
            // Both credentials go into a map that Gson writes as one JSON object, with keys
            // userLoginName and userLoginPwd.
            Map<String, String> map = new HashMap<String, String>();
            map.put("userLoginName", userLoginName);
            map.put("userLoginPwd", userLoginPwd);
            String userLoginInfo = new Gson().toJson(map);
            SharedpreferencesUtil.getInstance(mContext).setUserLoginInfo(
                    userLoginInfo);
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

    public void setPermissionList(String permissionList) {
        // Replaces the in-memory list, which starts as "". Nothing is persisted, so a new process
        // starts from "" again.
        this.mPermissionList = permissionList;
    }
}
