/*
 * Returns two full addresses, each getAppServerUrl() followed by /message/messageInfo/querySub.
 * Both methods give the same address.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

public class SchedubleAppServerUrl extends BaseAppServerUrl {

    public static String getPERSON_SCHEDUBLE() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/message/messageInfo/querySub").toString();

        return url;
    }

    public static String getADD_SCHEDUBLE() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/message/messageInfo/querySub").toString();

        return url;
    }
}
