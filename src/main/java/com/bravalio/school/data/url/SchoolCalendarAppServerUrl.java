/*
 * Builds full school-calendar addresses under /schcalendar/ for the calendar list, term info,
 * detail, insert and update. Each is appended to getAppServerUrl() on every call.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

public class SchoolCalendarAppServerUrl extends BaseAppServerUrl {
    //查询校历
    public static String getSCHOOL_CALENDAR() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/schcalendar/queryList").toString();

        return url;
    }

    //查询学期信息
    public static String getSCHOOL_CALENDAR_ALL() {
        // ALL maps to queryTermInfo, the term data, not to a fuller version of queryList.
        String url = new StringBuffer().append(getAppServerUrl()).append("/schcalendar/queryTermInfo").toString();

        return url;
    }

    //查看校历详细
    public static String getSCHOOL_CALENDAR_DETAILS() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/schcalendar/queryDetail").toString();

        return url;
    }

    //添加校历详细
    public static String getSCHOOL_CALENDAR_UPDATE_DETAILS() {
        // Despite UPDATE in its name this appends /schcalendar/insert; the address that ends in
        // update comes from getSCHOOL_CALENDAR_UPDATE.
        String url = new StringBuffer().append(getAppServerUrl()).append("/schcalendar/insert").toString();

        return url;
    }
    //修改校历
    public static String getSCHOOL_CALENDAR_UPDATE() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/schcalendar/update").toString();

        return url;
    }
}
