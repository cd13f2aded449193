/*
 * Relative paths for user and account actions: the device id update, permissions, the user's wage,
 * all grades, the phone password reset and adverts. No base address is added.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

public class UserAppServerUrl extends BaseAppServerUrl {

    public static String getUPDATE_DEVICE_ID() {

        // The device id update goes through the general system/sysuser/update path.
        return "system/sysuser/update";
    }

    public static String getGET_USER_PERMISSION() {

        return "user/permission";
    }

    public static String getMyWage() {
        return "wage/queryMyWage";
    }

    public static String getAllGradeList() {
        return "school/allGradeList";
    }

    public static String resetPwd() {
        return "system/sysuser/updatePhonePassword";
    }

    public static String getAdvertsUrl() {
        return "xadApp/xAdvert/getAdverts";
    }
}
