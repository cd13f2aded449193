/*
 * Each getter returns a fixed relative path for points features: the points mall under
 * "integralGoods/", a user's point total and history under "integral/", and daily check-in under
 * "signin/".
 */
package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

/**
 * 积分相关接口定义
 */

public class IntegralAppServerUrl extends BaseAppServerUrl {
    public static String getIntegralMall() {
        return "integralGoods/queryIntegralGoods";
    }

    public static String getMyIntegral() {
        return "integral/queryUserSumIntegral";
    }

    public static String getMyIntegralDetail() {
        return "integral/queryIntegralDetailByUser";
    }

    public static String getCheckInHome() {
        return "signin/selectMainSigninByUser";
    }

    public static String getCheckIn() {
        return "signin/signinForDay";
    }

}
