/*
 * Builds request URLs by appending fixed paths to the app or cloud server base addresses from
 * BaseAppServerUrl.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

public class HomeAppCloudServerUrl extends BaseAppServerUrl {
    /**
     * Static fields are built once when the class loads.
     */
    public static String queryHome = getAppServerUrl() + "teacher/queryHome";

    public static String START_HOME_APPLY = getCloudServerUrl() + "/menu/enable";

    public static String STOP_HOME_APPLY = getCloudServerUrl() + "/menu/disable";

    /**
     * Reads the base address on every call instead.
     */
    public static String getHomeSlide() {
        return getAppServerUrl() + "/message/messageInfo/querySub";
    }
}
