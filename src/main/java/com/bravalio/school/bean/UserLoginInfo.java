package com.bravalio.school.bean;

/**
 * The login name and password kept in the "userLoginInfo" preference (AppHelper).
 */
public class UserLoginInfo {
    public String userLoginName;
    public String userLoginPwd;
}
