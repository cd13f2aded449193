/*
 * Builds the points-store endpoint URLs by appending a fixed path to the base from
 * getAppServerUrl(); each getter rebuilds the string on every call, so later calls reflect any
 * change to that base.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

/**
 * Holds no state of its own; each member is static and only reads the base URL available through
 * BaseAppServerUrl.
 */
public class IntegralStoreAppServerUrl extends BaseAppServerUrl {

    //获取积分商城
    public static String getINTEGRALSTORE() {
        return new StringBuffer().append(getAppServerUrl()).append("/integralstore").toString();
    }

    //获取积分现金页面数据
    public static String getINTEGRALLIST() {
        return new StringBuffer().append(getAppServerUrl()).append("/integrallist").toString();
    }

    //获取积分商城商品详情页面数据
    public static String getINTEGRALDETAILS() {
        return new StringBuffer().append(getAppServerUrl()).append("/integraldetails").toString();
    }

    //积分商城商品兑换
    public static String getINTEGRALEXCHANGE() {
        return new StringBuffer().append(getAppServerUrl()).append("integralexchange").toString();
    }
}
