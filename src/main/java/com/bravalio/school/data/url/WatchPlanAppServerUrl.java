/*
 * Builds full duty-roster addresses under /arrDuty/ for the duty list, detail, statistics with
 * their detail, the people lookup, publishing and modifying. Each is appended to getAppServerUrl()
 * on every call.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

public class WatchPlanAppServerUrl extends BaseAppServerUrl {


    public static String getWatchPlan(){
        // With base B this yields B followed by /arrDuty/queryDuty.
        String url = new StringBuffer().append(getAppServerUrl()).append("/arrDuty/queryDuty").toString();

        return url;
    }

    public static String getWatchPlanDetails(){
        String url = new StringBuffer().append(getAppServerUrl()).append("/arrDuty/queryDutyDetail").toString();

        return url;
    }

    public static String getWatchPlanSee(){
        // This one maps to queryStatistical, and its detail counterpart is getWatchPlanSeeDetails.
        String url = new StringBuffer().append(getAppServerUrl()).append("/arrDuty/queryStatistical").toString();

        return url;
    }

    public static String getWatchPlanSeeDetails(){
        String url = new StringBuffer().append(getAppServerUrl()).append("/arrDuty/queryStatisticalDetails").toString();

        return url;
    }

    /**
     * Has the same name as the method in InformAnnouncementAppServerUrl, but this one returns a
     * full /arrDuty/ address, not a relative announcements path.
     */
    public static String getQUERY_PERSON_DETAIL() {

        String url = new StringBuffer().append(getAppServerUrl()).append("/arrDuty/queryDetailPerson").toString();

        return url;
    }

    public static String getWatchPlanPublish() {
        // Publishing inserts via insertDuty, and getWatchPlanModify updates via updateDuty.
        String url = new StringBuffer().append(getAppServerUrl()).append("/arrDuty/insertDuty").toString();

        return url;
    }

    public static String getWatchPlanModify(){
        String url = new StringBuffer().append(getAppServerUrl()).append("/arrDuty/updateDuty").toString();

        return url;
    }

}
