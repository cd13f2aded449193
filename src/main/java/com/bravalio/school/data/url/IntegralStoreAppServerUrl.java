/*
 * Builds full addresses for the points store pages by appending a fixed segment to
 * getAppServerUrl(). A new StringBuffer is made on every call, so each result follows whatever the
 * base returns at that moment.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

public class IntegralStoreAppServerUrl extends BaseAppServerUrl {

    //获取积分商城
    public static String getINTEGRALSTORE() {
        // For a base B the result is B followed by /integralstore; the slash comes from the
        // segment, not from the base.
        String url = new StringBuffer().append(getAppServerUrl()).append("/integralstore").toString();
        return url;
    }

    //获取积分现金页面数据
    public static String getINTEGRALLIST() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/integrallist").toString();
        return url;
    }

    //获取积分商城商品详情页面数据
    public static String getINTEGRALDETAILS() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/integraldetails").toString();
        return url;
    }

    //积分商城商品兑换
    public static String getINTEGRALEXCHANGE() {
        String url = new StringBuffer().append(getAppServerUrl()).append("integralexchange").toString();
        return url;
    }
}
