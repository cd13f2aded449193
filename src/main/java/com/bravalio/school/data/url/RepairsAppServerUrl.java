/*
 * Builds full repair-request addresses by appending a /repairs/ segment to getAppServerUrl() on
 * each call. It covers listing, repair types, detail, creating, complaint, transfer, appraisal,
 * the process flow and two statistics views. Several methods map to one address, so changing a
 * shared path here affects every method that returns it.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

public class RepairsAppServerUrl extends BaseAppServerUrl {

    public static String getALL_REPAIRS_LIST() {
        // getALL_REPAIRS_LIST, getMY_REPAIRS_LIST and getMY_RECEIVED_REPAIRS_LIST all append
        // /repairs/queryMyRepairs, so the three lists share one address.
        String url = new StringBuffer().append(getAppServerUrl()).append("/repairs/queryMyRepairs").toString();

        return url;
    }

    public static String getMY_REPAIRS_LIST() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/repairs/queryMyRepairs").toString();

        return url;
    }

    public static String getMY_RECEIVED_REPAIRS_LIST() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/repairs/queryMyRepairs").toString();

        return url;
    }

    public static String getREPAIRS_ADD_INFO() {
        // Despite ADD_INFO in its name, the address is the repair-type query; the insert address
        // comes from getREPAIRS_ADD.
        String url = new StringBuffer().append(getAppServerUrl()).append("/repairs/queryRepairsType").toString();

        return url;
    }

    public static String getREPAIRS_DETAILS() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/repairs/queryRepairsDetail").toString();

        return url;
    }
    public static String getREPAIRS_ADD() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/repairs/insertRepairs").toString();

        return url;
    }

    public static String getREPAIRS_COMPLAINT() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/repairs/repairsComplaint").toString();

        return url;
    }

    public static String getREPAIRS_TRANSFERRED() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/repairs/repairsTransferred").toString();

        return url;
    }

    public static String getREPAIRS_APPRAISE() {
        // Appraisals are posted to insertAppraise, and the satisfaction figures are read back
        // through getAPPRAISE_STATISTICS.
        String url = new StringBuffer().append(getAppServerUrl()).append("/repairs/insertAppraise").toString();

        return url;
    }

    public static String getDISPOSE_FLOW() {
        // The process flow of a repair is a separate query from its detail at queryRepairsDetail.
        String url = new StringBuffer().append(getAppServerUrl()).append("/repairs/queryRepairsProcess").toString();

        return url;
    }

    public static String getPEOPLE_STATISTICS() {
        // Both statistics methods sit under /repairs/statistics/, one for counts and one for
        // satisfaction.
        String url = new StringBuffer().append(getAppServerUrl()).append("/repairs/statistics/count").toString();

        return url;
    }

    public static String getAPPRAISE_STATISTICS() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/repairs/statistics/satisfaction").toString();

        return url;
    }

}
