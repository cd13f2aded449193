/*
 * Returns relative paths for daily attendance check-in and for points: the points goods list, a
 * user's points total and their points history, each a literal with no base address.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

public class IntegralAppServerUrl extends BaseAppServerUrl {

    //获取考勤首页考勤记录
    public static String getCheckInHome() {
        return "signin/selectMainSigninByUser";
    }

    //考勤签到
    public static String getCheckIn() {
        return "signin/signinForDay";
    }

    //获取积分商城
    public static String getIntegralMall() {
        return "integralGoods/queryIntegralGoods";
    }

    //获取积分总和
    public static String getMyIntegral() {
        return "integral/queryUserSumIntegral";
    }

    //用户积分明细
    public static String getMyIntegralDetail() {
        return "integral/queryIntegralDetailByUser";
    }

}
